package com.dralatec.traceback.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Listeners binder provider.
 */

public interface ListenerBinder {

    /**
     * Binds a click handler to a target view.
     *
     * @param target to bind the handler to
     * @param clickHandler click handler to use
     */
    void bindClickListener(View target, ClickListenerWrapper.ClickHandler clickHandler);


    /**
     * Binds a touch event handler to a target view.
     *
     * @param target to bind the handler to
     * @param touchEventHandler touch event handler to use
     */
    void bindTouchListener(View target, TouchListenerWrapper.TouchEventHandler touchEventHandler);

    /**
     * Binds a completion handler to a player instance.
     *
     * @param player to bind the handler to
     * @param completionHandler completion handler to use
     */
    void bindCompletionListener(MediaPlayer player, CompletionListenerWrapper.CompletionHandler completionHandler);

    /**
     * Binds an info handler to a player instance.
     *
     * @param player to bind the handler to
     * @param infoHandler info handler to use
     */
    void bindInfoListener(MediaPlayer player, InfoListenerWrapper.InfoHandler infoHandler);

    /**
     * Binds a seek event handler to a player instance.
     *
     * @param player to bind the handler to
     * @param seekHandler seek handler to use
     */
    void bindPlayerListener(MediaPlayer player, SeekCompleteWrapper.SeekEventHandler seekHandler);

    /**
     * Binds a prepared handler to a player instance.
     *
     * @param player to bind the handler to
     * @param preparedHandler prepared handler to use
     */
    void bindPreparedListener(MediaPlayer player, PreparedListenerWrapper.PreparedHandler preparedHandler);

    /**
     * Returns an accessor for the target object.
     *
     * @param target to operate on
     * @param memberQuery member query to use
     * @return accessor for the target
     */
    <T> FieldAccessor<T> wrap(Object target, MemberQuery memberQuery);

    /**
     * Resolves a name from the provided adapter keys.
     *
     * @param adapterKeys adapter keys to use
     * @param stringHandler string handler to use
     * @return the resolved name
     */
    String resolveName(KeyParts.AdapterKeys adapterKeys, StringHandler stringHandler);

    View findView(Activity activity);
}
