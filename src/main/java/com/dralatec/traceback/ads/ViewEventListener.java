/*
 * Turns the untyped KeevaStore.JsonCallback events into typed view hooks. The interface is
 * implemented as a raw type, so every argument arrives as Object and is cast before dispatch.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Casts the generic callback arguments to a View and an Activity and forwards them to
 * overridable no-op hooks.
 */
public class ViewEventListener implements KeevaStore.JsonCallback {

    /**
     * Routing crosses names: created goes to the visibility hook, updated to clicked or the
     * four-argument detached, read to long press or the four-argument clicked, and failed to
     * detached or the four-argument focused.
     */
    @Override
    public void onCreated(JSONObject errorModel, Object view, Object activity) {
        // A null view or activity passes the cast. An argument of any other type throws
        // ClassCastException before the hook runs.
        this.onViewVisibilityChanged(errorModel, (View) view, (Activity) activity);
    }

    @Override
    public void onUpdated(JSONObject errorModel, Object view, Object activity) {
        this.onViewClicked(errorModel, (View) view, (Activity) activity);
    }

    @Override
    public void onUpdatedWithExtra(JSONObject errorModel, Object view, Object object, Object activity) {
        // The extra argument is passed on uncast, as Object.
        this.onViewDetached(errorModel, (View) view, object, (Activity) activity);
    }

    @Override
    public void onDeleted(JSONObject errorModel, Object view, Object activity) {
        // Shares the onViewFocused name with onFailedWithExtra, but they reach different overloads
        // because of the extra parameter.
        this.onViewFocused(errorModel, (View) view, (Activity) activity);
    }

    @Override
    public void onRead(JSONObject errorModel, Object view, Object activity) {
        this.onViewLongPressed(errorModel, (View) view, (Activity) activity);
    }

    @Override
    public void onReadWithExtra(JSONObject errorModel, Object view, Object object, Object activity) {
        // Binds to the four-argument onViewClicked overload because of the extra Object, not the
        // three-argument one that onUpdated calls.
        this.onViewClicked(errorModel, (View) view, object, (Activity) activity);
    }

    @Override
    public void onFailed(JSONObject errorModel, Object view, Object activity) {
        // Both this and onUpdatedWithExtra end in onViewDetached overloads. A subclass must
        // override both overloads to see every detach.
        this.onViewDetached(errorModel, (View) view, (Activity) activity);
    }

    @Override
    public void onFailedWithExtra(JSONObject errorModel, Object view, Object object, Object activity) {
        this.onViewFocused(errorModel, (View) view, object, (Activity) activity);
    }

    /**
     * Every hook is empty, so an event whose hook is not overridden is dropped without effect.
     */
    public void onViewVisibilityChanged(JSONObject errorModel, View view, Activity activity) {
    }

    public void onViewClicked(JSONObject errorModel, View view, Activity activity) {
    }

    public void onViewLongPressed(JSONObject errorModel, View view, Activity activity) {
    }

    public void onViewClicked(JSONObject errorModel, View view, Object object, Activity activity) {
    }

    public void onViewFocused(JSONObject errorModel, View view, Activity activity) {
    }

    public void onViewDetached(JSONObject errorModel, View view, Activity activity) {
    }

    public void onViewFocused(JSONObject errorModel, View view, Object object, Activity activity) {
    }

    public void onViewDetached(JSONObject errorModel, View view, Object object, Activity activity) {
    }
}
