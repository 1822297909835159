package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.UidReadyCallback;

/**
 * Looks up the UID and delivers it to the callback on the main thread.
 */
final class DralatecTracebackImpl$1 extends SafeRunnable {
    
    /**
     * Creates a runnable that looks up the UID.
     * @param instance  the owning implementation
     * @param context   the Context, used to retrieve the UID
     * @param callback  the callback, invoked along with the UID
     */
    DralatecTracebackImpl$1(DralatecTracebackImpl instance, Context context, UidReadyCallback callback) {
        super();
        this.instance = instance;
        this.context = context;
        this.callback = callback;
    }
    
    private DralatecTracebackImpl instance;
    
    private Context context;
    
    final UidReadyCallback callback;

    @Override
    public final void safeRun() {
        // The lookup runs on whatever thread runs this task; only the delivery below moves to the
        // main thread.
        final String uid = DeviceInfo.getDeviceId(context);
        // The UID is captured before posting, so the lookup is not repeated on the main thread.
        new Handler(Looper.getMainLooper()).post(new DralatecTracebackImpl$1$1(this, uid));
    }

}
