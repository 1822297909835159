package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DralatecTracebackImpl$10 extends BroadcastReceiver {
    DralatecTracebackImpl$10(DralatecTracebackImpl owner) {
        super();
        this.owner = owner;
    }

    private DralatecTracebackImpl owner;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Battery state is read from the received intent. The owner reference is kept but never
        // used here.
        DeviceInfo.updateBatteryInfo(intent);
    }
}
