/*
 * This interface lists what a connector reaches through getAgent. It covers remote fetches that
 * return a cached string at once and later pass a fresh one to a StringHandler, and JSON copy and
 * lookup helpers. It also has reflection helpers that find fields and objects inside classes, and
 * hooks that replace view and media listeners or follow frames.
 */
package com.dralatec.traceback;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.ads.Action2;
import com.dralatec.traceback.ads.AdEventTracker;
import com.dralatec.traceback.ads.ClassMatcher;
import com.dralatec.traceback.ads.KeyParts;
import com.dralatec.traceback.ads.StringHandler;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The services the SDK hands to its ad connectors, their handlers and the network bridges.
 */
public interface IAgent {

    AdEventTracker getAdEventSender();

    Handler getConnectorHandler();

    void shutdown();

    /** Returns the cached text of the module (or null) and hands a fresh copy to the handler when it arrives. */
    String loadModule(KeyParts module, StringHandler handler);

    /**
     * Like loadModule, both fetches return a value at once and may call the handler later.
     * DralatecConnector stores each non-empty result, the returned one first.
     */
    String getConfig(String userToken, String deviceToken, StringHandler handler);

    String getWebViewJs(String userToken, String deviceToken, StringHandler handler);

    JSONObject getCommonConfig();

    JSONObject copyJSONObject(JSONObject json);

    JSONObject copyJSONObject(JSONObject json, boolean deep);

    /**
     * DralatecConnector calls this with its copy of the common config as the target and its remote
     * config as the source, to build the merged config.
     */
    void copyJSONEntries(JSONObject to, JSONObject from);

    String getFirstKey(JSONObject json, JSONArray keys);

    String getFirstQueryParam(String uri, JSONArray names);

    String getFirstRegexMatch(String text, JSONArray regexes);

    boolean matchesOne(String text, JSONArray regexes);

    MediaPlayer getMediaPlayer(VideoView view);

    <T> T getObject(Class type, Object data, ClassMatcher matcher, T fallback);

    void setupFrameListener(Action2 listener);

    void removeFrameListener(Action2 listener);

    void replaceOnClickListener(View view, View.OnClickListener listener);

    void replaceOnTouchListener(View view, View.OnTouchListener listener);

    void replaceOnMediaCompletionListener(View view, MediaPlayer.OnCompletionListener listener);

    void replaceOnMediaCompletionListener(MediaPlayer player, MediaPlayer.OnCompletionListener listener);

    void replaceOnMediaPreparedListener(View view, MediaPlayer.OnPreparedListener listener);

    void replaceOnMediaPreparedListener(MediaPlayer player, MediaPlayer.OnPreparedListener listener);

    void replaceOnMediaInfoListener(MediaPlayer player, MediaPlayer.OnInfoListener listener);

    void sendErrorForIntegration(String tag, String message, String sessionKey, Throwable throwable);

    String getFirstString(Class cls, String pattern);

    Field getFirstFieldOfType(Class cls, Class type);

    Field getFirstFieldOfType(Class cls, Class type, int requiredModifiers, int excludedModifiers);

    List<Field> getFields(Class cls, ClassMatcher matcher);

    ClassMatcher.Builder createFieldDefBuilder();
}
