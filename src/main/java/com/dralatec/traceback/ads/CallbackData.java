package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/** A reported SDK callback that the hub runs on its connector thread (see AbstractAdHandler.onCallbackReceived). */
public abstract class CallbackData extends SafeRunnable {
}
