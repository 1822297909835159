/*
 * Holds one event name, flag and argument list so the hub can receive it as a task and run the
 * dispatch through safeRun.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class CallbackTask extends CallbackData {

    private CallbackListenerImpl owner;
    private String action;
    private boolean flag;
    private List args;

    CallbackTask(CallbackListenerImpl callbackListener, String str, boolean flag, List args) {
        owner = callbackListener;
        action = str;
        this.flag = flag;
        this.args = args;
    }

    @Override
    public final void safeRun() {
        // Reaches the hub through the listener's owner field, passing false as the third argument
        // and the stored flag as the fourth.
        AdListenerHub.dispatchEvent(owner.owner, action, false, flag, args);
    }
}
