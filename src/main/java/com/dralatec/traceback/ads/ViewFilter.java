/*
 * Adapts a hub-supplied MethodRef into a ViewPredicate by running it with the hub's session data,
 * the hub itself and the tested view.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.Collections;

final class ViewFilter implements ViewPredicate {

    private AdListenerHub owner;
    private MethodRef query;

    ViewFilter(AdListenerHub hub, MethodRef action) {
        owner = hub;
        query = action;
    }

    @Override
    public final boolean test(View view) {
        return query.execute(AdListenerHub.sessionDataOf(owner), owner, Collections.singletonList(view)).toBoolean();
    }
}
