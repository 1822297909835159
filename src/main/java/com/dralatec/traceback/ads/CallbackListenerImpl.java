/*
 * Takes an event name and argument list through onEvent and passes it to the owning AdListenerHub
 * three times: once dispatched directly, then as two CallbackTask objects that differ only in
 * their flag.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class CallbackListenerImpl implements CallContext {

    final AdListenerHub owner;

    CallbackListenerImpl(AdListenerHub adListenerHub) {
        owner = adListenerHub;
    }

    @Override
    public final void onEvent(String str, List<Object> list) {
        AdListenerHub.dispatchEvent(owner, str, true, false, list);
        owner.onCallbackReceived(new CallbackTask(this, str, false, list), false);
        owner.onCallbackReceived(new CallbackTask(this, str, true, list), true);
    }
}
