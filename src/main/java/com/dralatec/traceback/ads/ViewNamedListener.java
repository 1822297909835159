/*
 * Turns each ViewEventListener callback into a call on one of AbstractAdHandler's static
 * dispatchers. Each call passes the owner, a string naming the callback and the fixed eventName.
 * The three overloads that carry a data object use the extra-data dispatcher and add "WithData" to
 * the callback name. This keeps them apart from the plain click, focus and detach events.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

// Reports each view event to the owner's local events under this listener's name.
final class ViewNamedListener extends ViewEventListener {
    /**
     * Both fields are set once in the constructor and passed unchanged with every dispatch.
     */
    private final AbstractAdHandler owner;
    private final String eventName;

    ViewNamedListener(AbstractAdHandler owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onViewVisibilityChanged(JSONObject object, View view, Activity activity) {
        // Visibility and long-press have no data-carrying variant here, so they always go through
        // the plain dispatcher.
        AbstractAdHandler.dispatchWebViewEvent(owner, "onViewVisibilityChanged", eventName, object, view, activity);
    }

    @Override
    public void onViewClicked(JSONObject object, View view, Activity activity) {
        AbstractAdHandler.dispatchWebViewEvent(owner, "onViewClicked", eventName, object, view, activity);
    }

    @Override
    public void onViewLongPressed(JSONObject object, View view, Activity activity) {
        AbstractAdHandler.dispatchWebViewEvent(owner, "onViewLongPressed", eventName, object, view, activity);
    }

    @Override
    public void onViewFocused(JSONObject object, View view, Activity activity) {
        AbstractAdHandler.dispatchWebViewEvent(owner, "onViewFocused", eventName, object, view, activity);
    }

    @Override
    public void onViewDetached(JSONObject object, View view, Activity activity) {
        AbstractAdHandler.dispatchWebViewEvent(owner, "onViewDetached", eventName, object, view, activity);
    }

    @Override
    public void onViewClicked(JSONObject object, View view, Object data, Activity activity) {
        // The "WithData" suffix tells this overload apart from onViewClicked without data, which
        // has the same Java name.
        AbstractAdHandler.dispatchWebViewEventWithExtra(owner, "onViewClickedWithData", eventName, object, view, data, activity);
    }

    @Override
    public void onViewFocused(JSONObject object, View view, Object data, Activity activity) {
        AbstractAdHandler.dispatchWebViewEventWithExtra(owner, "onViewFocusedWithData", eventName, object, view, data, activity);
    }

    @Override
    public void onViewDetached(JSONObject object, View view, Object data, Activity activity) {
        AbstractAdHandler.dispatchWebViewEventWithExtra(owner, "onViewDetachedWithData", eventName, object, view, data, activity);
    }
}
