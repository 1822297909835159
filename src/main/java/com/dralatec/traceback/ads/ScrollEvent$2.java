/*
 * Adapts KeevaStore.JsonCallback to ScrollEvent. Each of the eight callbacks passes its payload to
 * the ScrollEvent method of the same name, casting the untyped view argument to View and the
 * activity argument to Activity. The extra argument of the WithExtra variants passes through
 * uncast. A view or activity of another type makes the cast throw ClassCastException before
 * ScrollEvent is reached.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

final class ScrollEvent$2 implements KeevaStore.JsonCallback {
    /**
     * The single ScrollEvent that receives every callback, fixed by the constructor.
     */
    private ScrollEvent scroll;

    ScrollEvent$2(ScrollEvent scroll) {
        this.scroll = scroll;
    }

    @Override
    public final void onCreated(JSONObject payload, Object view, Object activity) {
        this.scroll.onCreated(payload, (View) view, (Activity) activity);
    }

    @Override
    public final void onUpdated(JSONObject payload, Object view, Object activity) {
        this.scroll.onUpdated(payload, (View) view, (Activity) activity);
    }

    @Override
    public final void onUpdatedWithExtra(JSONObject payload, Object view, Object extra, Object activity) {
        this.scroll.onUpdatedWithExtra(payload, (View) view, extra, (Activity) activity);
    }

    @Override
    public final void onDeleted(JSONObject payload, Object view, Object activity) {
        this.scroll.onDeleted(payload, (View) view, (Activity) activity);
    }

    @Override
    public final void onRead(JSONObject payload, Object view, Object activity) {
        this.scroll.onRead(payload, (View) view, (Activity) activity);
    }

    @Override
    public final void onReadWithExtra(JSONObject payload, Object view, Object extra, Object activity) {
        this.scroll.onReadWithExtra(payload, (View) view, extra, (Activity) activity);
    }

    @Override
    public final void onFailed(JSONObject payload, Object view, Object activity) {
        this.scroll.onFailed(payload, (View) view, (Activity) activity);
    }

    @Override
    public final void onFailedWithExtra(JSONObject payload, Object view, Object extra, Object activity) {
        this.scroll.onFailedWithExtra(payload, (View) view, extra, (Activity) activity);
    }
}
