/*
 * Turns ad lifecycle callbacks, each carrying a JSONObject of event fields, into named events that
 * dispatchEvent posts to the handler for publish from EventReporter. Maps keyed by impression id
 * keep display times, click counts, the touch time of the last click, impression counts and
 * pending flags, so repeated displays and clicks can be collapsed or counted. Several handlers add
 * an elapsed time measured from sessionStart and fill advertiser ids parsed from the ad URLs.
 * Entries saved in the ExpiringCache are re-dispatched by refreshCache at most once per 10 s, on
 * each dispatch and on app background or foreground changes. Event names and log texts are decoded
 * from a static char table, so loadCharTable must run in the static initializer before any of them
 * are built, and several handlers choose between two decoded names by the parity of the static
 * counters.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventTracker extends EventReporter {

    // Counters that drive the opaque branches throughout this class
    private static int counter;
    /**
     * Key mixed into every decoded char as i * xorKey; assigned by loadCharTable together with
     * charTable2.
     */
    private static long xorKey;
    /**
     * Packed table of 846 chars read by decryptString; it stays null until loadCharTable runs in
     * the static initializer.
     */
    private static char[] charTable2;
    /**
     * Minimum gap, 10 000 ms, between two reloads in refreshCache.
     */
    private static final long intervalMillis;
    /**
     * Event names that dispatchEvent may echo to the log in test mode; they are built by the same
     * decryptString calls that onAdDisplayed, onAdClicked and onAdClosed use for their main
     * events.
     */
    private static final List<String> restrictedEvents;
    private static int stateIndex;

    /**
     * Receives adDisplayed and adClosed; may be null, in which case both calls are skipped.
     */
    private AdListener adListener;
    /**
     * Wall-clock time of the last reload in refreshCache; starting at 0 makes the first call
     * always reload.
     */
    private long lastCheck;

    /**
     * Base subtracted from an event TIMESTAMP to give ELAPSED_TIME; reset by resetTimestamp and by
     * onAdDisplayed for ad types other than BANNER, NATIVE, NATIVE_HTML and EXTERNAL.
     */
    private long sessionStart = System.currentTimeMillis();
    /**
     * TIMESTAMP of the last onAdClosed; onAdClosed only synthesizes a display when more than 2000
     * ms have passed since it.
     */
    private long lastActivity = 0L;

    /**
     * Impression id to the time of its last display; removed in onAdClosed, so a present key means
     * the ad still counts as shown.
     */
    private Map<String, Long> shownTimes = new HashMap<>();
    /**
     * Impression id to the number of counted clicks; zeroed by each new display in onAdDisplayed.
     */
    private Map<String, Integer> requestCounts = new HashMap<>();
    /**
     * Impression id to the touch timestamp behind its last click, compared in onAdClicked to spot
     * a second report of the same touch.
     */
    private Map<String, Long> lastRequestTime = new HashMap<>();
    /**
     * Impression id to a count raised by onAdClickedAlt and onAdPlaybackEnded and attached by
     * putImpressionCount once it exceeds 1.
     */
    private Map<String, Integer> displayCounts = new HashMap<>();
    /**
     * Impression id to true after onAdClickedAlt, which stops onAdPlaybackEnded counting the same
     * impression again; set back to false on a new display.
     */
    private Map<String, Boolean> pendingFlags = new HashMap<>();

    /**
     * This app's own package, excluded when a URL parameter would name it as advertiser or target.
     */
    private String packageName;
    /**
     * Thread on which publish runs for each dispatched event.
     */
    private Handler handler;
    /**
     * Holds per-advertiser event data with an expiry; filled by resolveAdvertiser and read back in
     * refreshCache.
     */
    private ExpiringCache store;

    /**
     * Replaces the current listener; passing null turns off the adDisplayed and adClosed
     * notifications.
     */
    public final void setAdListener(AdListener l) {
        int i = stateIndex + 111;
        counter = i % 128;
        if (i % 2 == 0) {
            adListener = l;
        } else {
            adListener = l;
            ((AdEventTracker) null).superHashCode();
        }
        int i1 = stateIndex + 99;
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            ((AdEventTracker) null).superHashCode();
        }
    }

    /**
     * Restarts the base for ELAPSED_TIME at the current wall-clock time, so later events measure
     * from here.
     */
    public final void resetTimestamp() {
        int i = counter + 99;
        stateIndex = i % 128;
        sessionStart = System.currentTimeMillis();
        int i2 = counter + 67;
        stateIndex = i2 % 128;
    }

    /**
     * Registers for app background and foreground changes so cached events get a chance to be
     * re-sent on each switch, still subject to the 10 s throttle in refreshCache.
     */
    public AdEventTracker(Context context, Handler handler, TracebackManager tracker) {
        super(tracker);
        this.packageName = context.getPackageName();
        this.handler = handler;
        // store is assigned before the listener is added, so a state change that arrives right
        // away finds it set when refreshCache reads it.
        this.store = new ExpiringCache(context);

        AdEventTracker tracker1 = this;

        ActivityTracker.getInstance().addListener(new AppStateListener() {
            @Override
            public final void onAppSentToBackground(Activity activity) {
                tracker1.refreshCache();
            }

            @Override
            public final void onAppReturnedToForeground(Activity activity) {
                tracker1.refreshCache();
            }
        });
    }

    /**
     * Records a display of an impression and decides whether it is new enough to report. RESTORED
     * and ELAPSED_TIME are stripped from the payload first, so neither reaches the dispatched
     * event.
     */
    public final void onAdDisplayed(JSONObject jonsData) {
        // A missing impression id becomes the empty string, so all id-less ads share one entry in
        // each map.
        String name = jonsData.optString(EventKeys.IMPRESSION_ID, "");

        boolean restored = jonsData.optBoolean(EventKeys.RESTORED);
        jonsData.remove(EventKeys.RESTORED);
        jonsData.remove(EventKeys.ELAPSED_TIME);

        int type = jonsData.optInt(EventKeys.AD_TYPE);

        // EXTERNAL ads get a fixed suffix on their id, also written back to the payload, so their
        // map entries are keyed apart from a non-EXTERNAL ad with the same id.
        if (Advertising.AdType.fromInt(type) == Advertising.AdType.EXTERNAL) {
            name += decryptString(4, '\0', 0).intern();
            try {
                jonsData.put(EventKeys.IMPRESSION_ID, name);
            } catch (JSONException e) {
            }
        }

        // Stored in shownTimes and compared against the 250 ms window below.
        Long currentTime = UrlUtils.getElapsedRealtime();

        // A restored display skips the repeat check and is always treated as new.
        if (!restored) {
            int i = counter + 3;
            stateIndex = i % 128;
            boolean known = shownTimes.containsKey(name);
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // An id already in shownTimes is a repeat display that may be collapsed instead of
            // reported.
            if (known) {
                int i1 = counter + 65;
                stateIndex = i1 % 128;

                Advertising.AdType adType = Advertising.AdType.fromInt(type);
                boolean otherType = false;
                if (adType != Advertising.AdType.BANNER) {
                    int i4 = stateIndex + 81;
                    counter = i4 % 128;
                    if (adType != Advertising.AdType.NATIVE && adType != Advertising.AdType.NATIVE_HTML) {
                        int i6 = counter + 63;
                        stateIndex = i6 % 128;
                        if (i6 % 2 == 0) {
                            ((AdEventTracker) null).superHashCode();
                        }
                        if (adType != Advertising.AdType.EXTERNAL) {
                            int i7 = counter + 1;
                            stateIndex = i7 % 128;
                            otherType = true;
                        }
                    }
                }

                // A repeated display of these types only refreshes the timestamp
                if (otherType) {
                    shownTimes.put(name, currentTime);
                    return;
                }

                // For BANNER, NATIVE, NATIVE_HTML and EXTERNAL, a repeat no more than 250 ms after
                // the stored time only refreshes that time; e.g. stored 1000 and now 1200 gives
                // 200, so the method returns without dispatching.
                boolean greaterThanInterval = false;
                if (currentTime.longValue() - shownTimes.get(name).longValue() > 250L) {
                    int i5 = stateIndex + 93;
                    counter = i5 % 128;
                    greaterThanInterval = i5 % 2 == 0;
                }

                if (!greaterThanInterval) {
                    shownTimes.put(name, currentTime);
                    return;
                }
            }
        }

        // From here the display counts as new: click counting and the stored click touch restart
        // at 0 for this id.
        requestCounts.put(name, 0);
        lastRequestTime.put(name, 0L);

        Advertising.AdType at = Advertising.AdType.fromInt(type);
        // Only types outside the four listed start a new session base, taken from the event
        // TIMESTAMP or now, and start impression counting afresh.
        if (at != Advertising.AdType.BANNER && at != Advertising.AdType.NATIVE && at != Advertising.AdType.NATIVE_HTML && at != Advertising.AdType.EXTERNAL) {
            sessionStart = jonsData.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis());
            displayCounts.put(name, 0);
            pendingFlags.put(name, Boolean.FALSE);
        }

        // With SUPPRESS_DISPLAY present the state above is still reset and the time stored, but no
        // listener call or event is made.
        if (!jonsData.has(EventKeys.SUPPRESS_DISPLAY)) {
            if (adListener != null) {
                int i = stateIndex + 97;
                counter = i % 128;
                adListener.adDisplayed(jonsData.optString(EventKeys.SLOT_ID), Advertising.AdType.fromInt(type));
            }
            // Fills ADVERTISER_ID from the ad URLs before the payload is dispatched.
            resolveAdvertiserId(jonsData);
            dispatchEvent(decryptString(12, '\0', 4).intern(), jonsData);
        }

        // Reached on both the suppressed and the reported path, so the next display is compared
        // against this one.
        shownTimes.put(name, currentTime);
    }

    /**
     * Dispatches a load event; the name passed depends on the parity of the shared counter.
     */
    public final void onAdLoaded(JSONObject data) {
        int i = counter + 11;
        stateIndex = i % 128;
        int length;
        int offset;
        if (i % 2 != 0) {
            length = 19;
            offset = 16;
        } else {
            length = 24;
            offset = 45;
        }
        dispatchEvent(decryptString(length, '\u8ae1', offset).intern(), data);
        int i3 = counter + 115;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((AdEventTracker) null).superHashCode();
        }
    }

    /**
     * Adds ELAPSED_TIME and ADVERTISER_ID before dispatching a ready event under a name chosen by
     * counter parity.
     */
    public final void onAdReady(JSONObject data) {
        int i = counter + 89;
        stateIndex = i % 128;
        putElapsedTime(data);
        resolveAdvertiserId(data);
        int length;
        int offset;
        if (i % 2 != 0) {
            length = 12;
            offset = 35;
        } else {
            length = 69;
            offset = 27;
        }
        dispatchEvent(decryptString(length, '\u5cea', offset).intern(), data);
        int i5 = counter + 91;
        stateIndex = i5 % 128;
        if (i5 % 2 == 0) {
            ((AdEventTracker) null).superHashCode();
        }
    }

    /**
     * Reports a start after a 5 ms delay rather than at once. A present TIMESTAMP is first moved 5
     * ms later, e.g. 10 000 becomes 10 005, in step with the delay.
     */
    public final void onAdStarted(JSONObject data) {
        int i = counter + 55;
        stateIndex = i % 128;
        putElapsedTime(data);
        resolveAdvertiserId(data);
        try {
            if (data.has(EventKeys.TIMESTAMP)) {
                data.put(EventKeys.TIMESTAMP, data.optLong(EventKeys.TIMESTAMP) + 5L);
            }
            int i2 = stateIndex + 69;
            counter = i2 % 128;
        } catch (JSONException e) {
            LogUtils.LogError(decryptString(20, '\0', 69).intern(), decryptString(23, '\ube64', 733).intern(), e);
        }

        AdEventTracker tracker = this;

        // new Handler() binds to the calling thread's Looper, so this method has to be called on a
        // thread that has one; the runnable then dispatches the same data object.
        new Handler().postDelayed(new SafeRunnable() {

            private static int state = 1;
            private static int counter;
            private static char[] charTable = {};
            private static long xorKey = 5843266337444731074L;

            @Override
            public final void safeRun() {
                int i4 = state + 111;
                counter = i4 % 128;
                tracker.dispatchEvent(decryptString(9, '\u38f1', 0).intern(), data);
                int i6 = state + 71;
                counter = i6 % 128;
            }

            // Same decoding scheme as the outer decryptString, but over this runnable's own table
            // and key.
            private static String decryptString(int length, char mask, int offset) {
                int i2 = state + 43;
                counter = i2 % 128;
                char[] result = new char[length];
                int i = 0;

                while (i < length) {
                    result[i] = (char) ((offset + i < charTable.length ? charTable[offset + i] : 0) ^ i * xorKey ^ mask); // a missing table reads as zeros
                    i++;
                    int i5 = state + 15;
                    counter = i5 % 128;
                }
                return new String(result);
            }
        }, 5L);
    }

    /**
     * Dispatches a load request event, choosing between two decoded names by counter parity.
     */
    public final void onAdLoadRequested(JSONObject data) {
        int i = counter + 119;
        stateIndex = i % 128;

        String type = i % 2 != 0 ? decryptString(11, '\0', 47) : decryptString(119, '\0', 111);

        dispatchEvent(type.intern(), data);

        int i1 = stateIndex + 125;
        counter = i1 % 128;
    }

    /**
     * Adds ELAPSED_TIME on either branch, then dispatches an impression event.
     */
    public final void onAdImpression(JSONObject data) {
        int i = counter + 123;
        stateIndex = i % 128;
        int length;
        int offset;
        if (i % 2 == 0) {
            putElapsedTime(data);
            length = 74;
            offset = 109;
        } else {
            putElapsedTime(data);
            length = 11;
            offset = 58;
        }
        dispatchEvent(decryptString(length, '\0', offset).intern(), data);
        int i3 = stateIndex + 33;
        counter = i3 % 128;
    }

    /**
     * Fills TARGET_PACKAGE and tracking flags from the click URL, adds ELAPSED_TIME for types
     * outside the four listed when absent, then dispatches. The event name is the same one
     * onAdClicked uses for a duplicate click that carries a CLICK_URL.
     */
    public final void onAdError(JSONObject jsonData) {
        int i = stateIndex + 29;
        counter = i % 128;

        resolveAdvertiser(jsonData);
        try {
            // getInt throws JSONException when AD_TYPE is missing or not a number; the error is
            // logged and the event is still dispatched without ELAPSED_TIME.
            Advertising.AdType fromInt = Advertising.AdType.fromInt(jsonData.getInt(EventKeys.AD_TYPE));
            boolean otherType = true;
            if (fromInt == Advertising.AdType.BANNER || fromInt == Advertising.AdType.NATIVE) {
                otherType = false;
            } else {
                int i3 = stateIndex + 97;
                counter = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 89 / 0;
                }
                if (fromInt == Advertising.AdType.NATIVE_HTML || fromInt == Advertising.AdType.EXTERNAL) {
                    otherType = false;
                } else {
                    int i4 = counter + 63;
                    stateIndex = i4 % 128;
                    if (i4 % 2 == 0) {
                        otherType = false;
                    }
                }
            }
            if (!jsonData.has(EventKeys.ELAPSED_TIME) && otherType) {
                jsonData.put(EventKeys.ELAPSED_TIME, jsonData.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - this.sessionStart);
            }
        } catch (JSONException e3) {
            LogUtils.LogError(decryptString(20, '\0', 69).intern(), decryptString(50, '\u4714', 89).intern());
        }

        dispatchEvent(decryptString(11, '\u09ec', 139).intern(), jsonData);
    }

    /**
     * Counts a click once per touch and reports it. A click is a duplicate either by its DUPLICATE
     * flag or when the last touch timestamp equals the one stored for this id from its previous
     * click.
     */
    public final void onAdClicked(JSONObject data) {
        // Taken from data before any key is added below; it is what a synthesized display
        // receives.
        JSONObject clean = JsonUtils.cleanCopy(data);
        String name = data.optString(EventKeys.IMPRESSION_ID, "");
        boolean mark = data.optBoolean(EventKeys.DUPLICATE);

        if (!mark) {
            int i1 = stateIndex + 1;
            counter = i1 % 128;
            Long lastTime = lastRequestTime.get(name);
            // The timestamp of the last recorded touch identifies the gesture behind this click.
            long currentTime = TouchTracker.getInstance().getLastTouch().getTimestamp();
            // The same touch was already counted for this ad
            if (lastTime != null && currentTime == lastTime.longValue()) {
                mark = true;
            }
            // Stored even when it matched, so the next click compares against the latest touch.
            lastRequestTime.put(name, currentTime);
        }

        // Only non-duplicate clicks raise the count; a missing entry counts from 0, e.g. null
        // becomes 1 and a later click with a new touch makes it 2.
        if (!mark) {
            Integer oldCount = requestCounts.get(name);
            requestCounts.put(name, (oldCount == null ? 0 : oldCount.intValue()) + 1);
        }

        resolveAdvertiserId(data);
        resolveAdvertiser(data);

        boolean otherType = false;
        try {
            Advertising.AdType typeEnum = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            if (typeEnum != Advertising.AdType.BANNER && typeEnum != Advertising.AdType.NATIVE) {
                int i2 = counter + 125;
                stateIndex = i2 % 128;
                otherType = typeEnum != Advertising.AdType.NATIVE_HTML && typeEnum != Advertising.AdType.EXTERNAL;
            }
            if (!otherType) {
                int i2 = counter + 71;
                stateIndex = i2 % 128;
            }

            if (!data.has(EventKeys.ELAPSED_TIME)) {
                int i2 = stateIndex + 3;
                counter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i4 = 76 / 0;
                }
                if (otherType) {
                    data.put(EventKeys.ELAPSED_TIME, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - this.sessionStart);
                }
            }

            // From the second counted click on, the count is attached under a decoded key; the get
            // is not null here because the count was just put above.
            if (!mark && requestCounts.get(name).intValue() > 1) {
                int i2 = stateIndex + 15;
                counter = i2 % 128;
                data.put(decryptString(8, '\uaa54', 150).intern(), requestCounts.get(name));
            }
        } catch (JSONException e4) {
            LogUtils.LogError(decryptString(20, '\0', 69).intern(), decryptString(49, '\0', 158).intern());
        }

        // A click with IMPLICIT_DISPLAY on an ad not yet shown first reports a display from the
        // earlier payload; onAdDisplayed also resets requestCounts and lastRequestTime for this id
        // to 0.
        if (data.optBoolean(EventKeys.IMPLICIT_DISPLAY) && otherType && !shownTimes.containsKey(name)) {
            int i2 = stateIndex + 5;
            counter = i2 % 128;
            onAdDisplayed(clean);
        }

        // A duplicate is not reported as a click; only when it carries a CLICK_URL is it
        // dispatched, under the same name onAdError uses.
        if (mark) {
            if (data.has(EventKeys.CLICK_URL)) {
                dispatchEvent(decryptString(11, '\u09ec', 139).intern(), data);
            }
            return;
        }

        // A counted click is dispatched under a name chosen by counter parity.
        int i2 = counter + 27;
        stateIndex = i2 % 128;
        int length;
        int offset;
        if (i2 % 2 == 0) {
            length = 45;
            offset = 30690;
        } else {
            length = 10;
            offset = 207;
        }
        dispatchEvent(decryptString(length, '\0', offset).intern(), data);
    }

    /**
     * Removes one decoded key from the payload before dispatching a dismiss event.
     */
    public final void onAdDismissed(JSONObject data) {
        int i = stateIndex + 95;
        counter = i % 128;

        data.remove(decryptString(9, '\uaf5d', 217).intern());
        dispatchEvent(decryptString(13, '\ub7ec', 226).intern(), data);

        int i2 = counter + 57;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Adds ELAPSED_TIME for types outside BANNER, NATIVE, NATIVE_HTML and EXTERNAL when absent,
     * then dispatches; a missing AD_TYPE only logs and skips that step.
     */
    public final void onAdCancelled(JSONObject data) {
        int i = stateIndex + 85;
        counter = i % 128;

        try {
            Advertising.AdType fromInt = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            if (i % 2 != 0) {
                ((AdEventTracker) null).superHashCode();
            }
            boolean otherType = false;
            if (fromInt != Advertising.AdType.BANNER && fromInt != Advertising.AdType.NATIVE) {
                int i3 = stateIndex + 31;
                counter = i3 % 128;
                if (i3 % 2 != 0) {
                    ((AdEventTracker) null).superHashCode();
                }
                if (fromInt != Advertising.AdType.NATIVE_HTML) {
                    int i5 = stateIndex + 125;
                    counter = i5 % 128;
                    otherType = fromInt != Advertising.AdType.EXTERNAL;
                }
            }
            if (!data.has(EventKeys.ELAPSED_TIME)) {
                int i3 = counter + 119;
                stateIndex = i3 % 128;
                if (otherType) {
                    data.put(EventKeys.ELAPSED_TIME, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - this.sessionStart);
                }
            }
            int i3 = stateIndex + 79;
            counter = i3 % 128;
        } catch (JSONException e2) {
            LogUtils.LogError(decryptString(20, '\0', 69).intern(), decryptString(51, '\ud872', 239).intern());
        }

        dispatchEvent(decryptString(12, '\u6f46', 290).intern(), data);
    }

    /**
     * Same elapsed-time step as onAdCancelled, followed by an expiry event; the event is
     * dispatched even when AD_TYPE cannot be read.
     */
    public final void onAdExpired(JSONObject data) {
        try {
            Advertising.AdType fromInt = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            boolean otherType = false;
            if (fromInt != Advertising.AdType.BANNER && fromInt != Advertising.AdType.NATIVE) {
                int i1 = counter + 115;
                stateIndex = i1 % 128;
                if (fromInt != Advertising.AdType.NATIVE_HTML) {
                    int i3 = stateIndex + 49;
                    counter = i3 % 128;
                    otherType = fromInt != Advertising.AdType.EXTERNAL;
                }
            }
            if (!data.has(EventKeys.ELAPSED_TIME) && otherType) {
                data.put(EventKeys.ELAPSED_TIME, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - this.sessionStart);
            }
            int i1 = counter + 67;
            stateIndex = i1 % 128;
        } catch (JSONException e2) {
            LogUtils.LogError(decryptString(20, '\0', 69).intern(), decryptString(50, '\0', 302).intern());
        }

        dispatchEvent(decryptString(11, '\uc4b9', 352).intern(), data);
    }

    /**
     * Checks the ad type and, for types outside the four listed, may add ELAPSED_TIME before
     * dispatching a finish event.
     */
    public final void onAdFinished(JSONObject data) {
        int i = counter + 75;
        stateIndex = i % 128;

        try {
            Advertising.AdType fromInt = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            boolean otherType = false;
            if (fromInt != Advertising.AdType.BANNER && fromInt != Advertising.AdType.NATIVE) {
                int i3 = stateIndex + 51;
                counter = i3 % 128;
                if (i3 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (fromInt != Advertising.AdType.NATIVE_HTML && fromInt != Advertising.AdType.EXTERNAL) {
                    int i4 = stateIndex + 59;
                    counter = i4 % 128;
                    int i5 = stateIndex + 7;
                    counter = i5 % 128;
                    otherType = true;
                }
            }
            if (!data.has(EventKeys.ELAPSED_TIME) && otherType) {
                int i3 = stateIndex + 1;
                counter = i3 % 128;
                if (i3 % 2 != 0) {
                    data.put(EventKeys.ELAPSED_TIME, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) / this.sessionStart);
                } else {
                    data.put(EventKeys.ELAPSED_TIME, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - this.sessionStart);
                }
            }
        } catch (JSONException e2) {
            LogUtils.LogError(decryptString(20, '\0', 69).intern(), decryptString(48, '\0', 363).intern());
        }

        dispatchEvent(decryptString(9, '\0', 411).intern(), data);
    }

    /**
     * Works out the advertiser package for a click, error or skip and records it. The package
     * comes from TARGET_PACKAGE, filled from the click URL parameter named by the primary settings
     * key, or else from ADVERTISER_ID when its type is PACKAGE_NAME.
     */
    private void resolveAdvertiser(JSONObject jsonData) {
        int i = counter + 83;
        stateIndex = i % 128;
        // The URL is only parsed when no TARGET_PACKAGE is present, so a value supplied by the
        // caller wins.
        if (jsonData.has(EventKeys.CLICK_URL) && !jsonData.has(EventKeys.TARGET_PACKAGE)) {
            int i2 = stateIndex + 115;
            counter = i2 % 128;
            try {
                String delimited = UrlUtils.getUrlParameter(jsonData.optString(EventKeys.CLICK_URL),
                        SyncManager.getInstance().getSettingsStore().getPrimaryKey());
                // A parameter naming this app itself is not stored as the target.
                if (!packageName.equals(delimited)) {
                    jsonData.put(EventKeys.TARGET_PACKAGE, delimited);
                    int i4 = stateIndex + 115;
                    counter = i4 % 128;
                }
                int i4 = counter + 97;
                stateIndex = i4 % 128;
            } catch (JSONException e) {
                LogUtils.LogError(decryptString(20, '\0', 69).intern(),
                        decryptString(35, '\u1ef6', 420).intern() + e.getLocalizedMessage());
            }
        }

        String advertiserId = jsonData.optString(EventKeys.TARGET_PACKAGE);
        if (TextUtils.isEmpty(advertiserId)) {
            int i2 = counter + 19;
            stateIndex = i2 % 128;
            if (jsonData.optInt(EventKeys.ADVERTISER_ID_TYPE, -1) == Advertising.AdvertiserIdType.PACKAGE_NAME.getValue()) {
                advertiserId = jsonData.optString(EventKeys.ADVERTISER_ID);
            }
        }

        // An empty id leaves the payload without the flags set below.
        if (!TextUtils.isEmpty(advertiserId)) {
            int i2 = stateIndex + 39;
            counter = i2 % 128;
            boolean known = store.getExpiryStore().isInstalled(advertiserId);
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // When the expiry store reports the advertiser as installed, a flag is set and nothing
            // is cached.
            if (known) {
                try {
                    jsonData.put(decryptString(9, '\u5e14', 455).intern(), true);
                } catch (JSONException e) {
                    LogUtils.LogError(decryptString(20, '\0', 69).intern(),
                            decryptString(38, '\u25c7', 464).intern() + e.getLocalizedMessage());
                }
                return;
            }
            // Otherwise the payload is cached under the advertiser with its TIMESTAMP, so
            // refreshCache can send it again later, and TRACKED is then set on the payload.
            store.putWithExpiry(advertiserId, jsonData.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()), jsonData);
            try {
                jsonData.put(EventKeys.TRACKED, true);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * Fills ADVERTISER_ID and ADVERTISER_ID_TYPE from the ad URL when ADVERTISER_ID is absent. The
     * URL is DESTINATION_URL, or FALLBACK_URL when that is empty. Precedence: the primary-key
     * parameter as PACKAGE_NAME unless it names this app, then the secondary-key parameter as
     * AMAZON_ID, then the URL host as DOMAIN.
     */
    private void resolveAdvertiserId(JSONObject jsonData) {
        if (!jsonData.has(EventKeys.ADVERTISER_ID)) {
            try {
                String urlPath = jsonData.optString(EventKeys.DESTINATION_URL);
                if (TextUtils.isEmpty(urlPath)) {
                    int i = stateIndex + 77;
                    counter = i % 128;
                    urlPath = jsonData.optString(EventKeys.FALLBACK_URL);
                }

                String primaryId = UrlUtils.getUrlParameter(urlPath, SyncManager.getInstance().getSettingsStore().getPrimaryKey());
                if (!TextUtils.isEmpty(primaryId)) {
                    int i = counter + 11;
                    stateIndex = i % 128;
                    // A primary value equal to this app's package falls through to the secondary
                    // parameter instead of returning.
                    if (!packageName.equals(primaryId)) {
                        jsonData.put(EventKeys.ADVERTISER_ID, primaryId);
                        jsonData.put(EventKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
                        return;
                    }
                }

                String secondaryId = UrlUtils.getUrlParameter(urlPath, SyncManager.getInstance().getSettingsStore().getSecondaryKey());
                if (TextUtils.isEmpty(secondaryId)) {
                    String host = UrlUtils.extractHost(urlPath);
                    // Neither parameter and no host: the payload is left without an advertiser id.
                    if (TextUtils.isEmpty(host)) {
                        return;
                    }
                    int i = stateIndex + 35;
                    counter = i % 128;
                    jsonData.put(EventKeys.ADVERTISER_ID, host);
                    jsonData.put(EventKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.DOMAIN.getValue());
                    if (i % 2 != 0) {
                        int x1 = 20 / 0;
                    }
                    return;
                }

                int i = stateIndex + 47;
                counter = i % 128;
                jsonData.put(EventKeys.ADVERTISER_ID, secondaryId);
                jsonData.put(EventKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.AMAZON_ID.getValue());
            } catch (JSONException e3) {
                LogUtils.LogError(decryptString(20, '\0', 69).intern(), decryptString(33, '\0', 502).intern(), e3);
            }
        }
    }

    /**
     * Reports the close of an impression and ends its display record. If IMPLICIT_DISPLAY is set,
     * the ad was never recorded as shown, and more than 2000 ms passed since the previous close, a
     * display is reported first; e.g. previous close at 10 000 and this one at 11 500 gives 1500,
     * so no display is synthesized.
     */
    public final void onAdClosed(JSONObject data) {
        int i = counter + 103;
        stateIndex = i % 128;

        String name = data.optString(EventKeys.IMPRESSION_ID, "");

        boolean rewarded = data.optBoolean(EventKeys.IMPLICIT_DISPLAY);

        if (rewarded && !shownTimes.containsKey(name)
                && data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - lastActivity > 2000L) {
            // The display gets a payload taken before ELAPSED_TIME and ADVERTISER_ID are added
            // below.
            onAdDisplayed(JsonUtils.cleanCopy(data));
        }

        putElapsedTime(data);

        resolveAdvertiserId(data);

        if (adListener != null) {
            int i2 = counter + 5;
            stateIndex = i2 % 128;
            adListener.adClosed(data.optString(EventKeys.SLOT_ID), Advertising.AdType.fromInt(data.optInt(EventKeys.AD_TYPE)));
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        dispatchEvent(decryptString(9, '\0', 535).intern(), data);

        // Removing the id lets the next display of it count as new, and lastActivity anchors the
        // 2000 ms window for the next close.
        shownTimes.remove(name);
        lastActivity = data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Marks the impression as pending and counts it; from the second count on, e.g. 1 then 2, the
     * count is attached to the payload before the event is dispatched.
     */
    public final void onAdClickedAlt(JSONObject data) {
        String name = data.optString(EventKeys.IMPRESSION_ID, "");

        // Set before counting so a following onAdPlaybackEnded for this id does not add a second
        // count.
        pendingFlags.put(name, Boolean.TRUE);

        Map<String, Integer> map = displayCounts;
        Integer oldCount = map.get(name);
        map.put(name, (oldCount != null ? oldCount.intValue() : 0) + 1);

        Integer currentCount = displayCounts.get(name);
        int count;
        if (currentCount == null) {
            count = 0;
        } else {
            int i1 = stateIndex + 61;
            counter = i1 % 128;
            count = currentCount.intValue();
            if (i1 % 2 != 0) {
                int i2 = 6 / 0;
            }
        }

        if (count > 1) {
            int i1 = stateIndex + 117;
            counter = i1 % 128;
            putImpressionCount(data);
            if (i1 % 2 != 0) {
                ((AdEventTracker) null).superHashCode();
            }
        }

        putElapsedTime(data);
        dispatchEvent(decryptString(13, '\0', 544).intern(), data);
    }

    /**
     * Attaches the current count when above 1 without changing it, then adds ELAPSED_TIME and
     * dispatches.
     */
    public final void onAdRetry(JSONObject data) {
        String name = data.optString(EventKeys.IMPRESSION_ID, "");

        Integer currentCount = displayCounts.get(name);
        int a = 0;
        if (currentCount != null) {
            int i1 = counter + 77;
            stateIndex = i1 % 128;
            a = currentCount.intValue();
        }

        if (a > 1) {
            putImpressionCount(data);
        }

        putElapsedTime(data);

        dispatchEvent(decryptString(13, '\uf38f', 557).intern(), data);

        int i2 = counter + 9;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Counts a playback end unless onAdClickedAlt already marked the impression since its last
     * display, then attaches the count when above 1, fills ELAPSED_TIME and ADVERTISER_ID and
     * dispatches.
     */
    public final void onAdPlaybackEnded(JSONObject data) {
        String name = data.optString(EventKeys.IMPRESSION_ID, "");

        boolean pending = false;
        // A missing flag counts as not pending; onAdDisplayed sets it to false only for the types
        // outside the four listed.
        if (pendingFlags.get(name) != null) {
            int i1 = counter + 69;
            stateIndex = i1 % 128;
            pending = pendingFlags.get(name).booleanValue();
            if (i1 % 2 == 0) {
                ((AdEventTracker) null).superHashCode();
            }
        }

        if (!pending) {
            Map<String, Integer> map = displayCounts;
            Integer currentCount = map.get(name);
            int i;
            if (currentCount == null) {
                i = 0;
            } else {
                i = currentCount.intValue();
                int i2 = stateIndex + 95;
                counter = i2 % 128;
            }
            map.put(name, i + 1);
            int i2 = counter + 73;
            stateIndex = i2 % 128;
        }

        int count = 0;
        Integer finalCount = displayCounts.get(name);
        if (finalCount != null) {
            count = finalCount.intValue();
        } else {
            int i1 = counter + 55;
            stateIndex = i1 % 128;
        }

        if (count > 1) {
            putImpressionCount(data);
        }

        putElapsedTime(data);

        resolveAdvertiserId(data);

        dispatchEvent(decryptString(15, '\u4ac7', 570).intern(), data);
    }

    /**
     * Adds ELAPSED_TIME, then dispatches a measurement event under a name chosen by counter
     * parity.
     */
    public final void onAdMeasured(JSONObject data) {
        int i = counter + 9;
        stateIndex = i % 128;
        int length;
        int offset;
        if (i % 2 == 0) {
            putElapsedTime(data);
            length = 70;
            offset = 8108;
        } else {
            putElapsedTime(data);
            length = 11;
            offset = 585;
        }
        dispatchEvent(decryptString(length, '\u1130', offset).intern(), data);
        int i3 = counter + 117;
        stateIndex = i3 % 128;
    }

    /**
     * Dispatches a viewable event with the payload unchanged.
     */
    public final void onAdViewable(JSONObject data) {
        int i = stateIndex + 5;
        counter = i % 128;

        dispatchEvent(decryptString(12, '\0', 596).intern(), data);

        int i2 = stateIndex + 117;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 29 / 0;
        }
    }

    /**
     * Dispatches an invalid-ad event with the payload unchanged, under a name chosen by counter
     * parity.
     */
    public final void onAdInvalid(JSONObject data) {
        int i = counter + 85;
        stateIndex = i % 128;
        int length;
        int offset;
        if (i % 2 == 0) {
            length = 43;
            offset = 15923;
        } else {
            length = 13;
            offset = 720;
        }

        dispatchEvent(decryptString(length, '\0', offset).intern(), data);

        int i5 = stateIndex + 35;
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            int l1 = ((Object[]) null).length;
        }
    }

    /**
     * Runs resolveAdvertiser on either branch before dispatching, so a skip can cache or flag the
     * advertiser the same way an error does.
     */
    public final void onAdSkipped(JSONObject data) {
        int i = counter + 3;
        stateIndex = i % 128;
        int length;
        int offset;
        if (i % 2 != 0) {
            resolveAdvertiser(data);
            length = 11;
            offset = 630;
        } else {
            resolveAdvertiser(data);
            length = 96;
            offset = 14110;
        }
        dispatchEvent(decryptString(length, '\0', offset).intern(), data);
    }

    /**
     * Dispatches a replay event with the payload unchanged, under a name chosen by counter parity.
     */
    public final void onAdReplayed(JSONObject data) {
        int i = stateIndex + 47;
        counter = i % 128;
        int length;
        int offset;
        if (i % 2 == 0) {
            length = 10;
            offset = 641;
        } else {
            length = 119;
            offset = 28262;
        }
        dispatchEvent(decryptString(length, '\u1ef5', offset).intern(), data);

        int i3 = stateIndex + 9;
        counter = i3 % 128;
    }

    /**
     * Dispatches a buffering event with the payload unchanged.
     */
    public final void onAdBuffering(JSONObject data) {
        int i = stateIndex + 103;
        counter = i % 128;

        dispatchEvent(decryptString(11, '\u451e', 651).intern(), data);

        int i2 = counter + 35;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 31 / 0;
        }
    }

    /**
     * Dispatches a progress event with the payload unchanged, under a name chosen by counter
     * parity.
     */
    public final void onAdProgress(JSONObject data) {
        int i = counter + 117;
        stateIndex = i % 128;
        int length;
        int offset;
        if (i % 2 == 0) {
            length = 6;
            offset = 13821;
        } else {
            length = 11;
            offset = 662;
        }
        dispatchEvent(decryptString(length, '\ufee8', offset).intern(), data);
    }

    /**
     * Dispatches a visible event with the payload unchanged.
     */
    public final void onAdVisible(JSONObject data) {
        int i = stateIndex + 85;
        counter = i % 128;

        dispatchEvent(decryptString(11, '\u2105', 673).intern(), data);

        int i2 = counter + 77;
        stateIndex = i2 % 128;
    }

    /**
     * Dispatches a hidden event with the payload unchanged.
     */
    public final void onAdHidden(JSONObject data) {
        int i = counter + 113;
        stateIndex = i % 128;

        dispatchEvent(decryptString(10, '\u8195', 684).intern(), data);

        int i2 = stateIndex + 117;
        counter = i2 % 128;
    }

    /**
     * Dispatches a pause event with the payload unchanged, under a name chosen by counter parity.
     */
    public final void onAdPaused(JSONObject data) {
        int i = stateIndex + 37;
        counter = i % 128;
        int length;
        int offset;
        if (i % 2 == 0) {
            length = 11;
            offset = 694;
        } else {
            length = 107;
            offset = 28893;
        }
        dispatchEvent(decryptString(length, '\0', offset).intern(), data);
    }

    /**
     * Dispatches a completion event with the payload unchanged, under a name chosen by counter
     * parity.
     */
    public final void onAdCompleted(JSONObject data) {
        int i = counter + 39;
        stateIndex = i % 128;
        int length;
        int offset;
        if (i % 2 == 0) {
            length = 83;
            offset = 1352;
        } else {
            length = 15;
            offset = 705;
        }
        dispatchEvent(decryptString(length, '\udb26', offset).intern(), data);
        int i3 = counter + 101;
        stateIndex = i3 % 128;
    }

    /**
     * Dispatches a stop event with the payload unchanged.
     */
    public final void onAdStopped(JSONObject data) {
        int i = stateIndex + 5;
        counter = i % 128;
        dispatchEvent(decryptString(9, '\0', 608).intern(), data);
        int i2 = stateIndex + 99;
        counter = i2 % 128;
    }

    /**
     * Dispatches a resume event with the payload unchanged, under a name chosen by counter parity.
     */
    public final void onAdResumed(JSONObject data) {
        int i = counter + 111;
        stateIndex = i % 128;
        int length;
        int offset;
        if (i % 2 == 0) {
            length = 89;
            offset = 19861;
        } else {
            length = 13;
            offset = 617;
        }
        dispatchEvent(decryptString(length, '\uc005', offset).intern(), data);
    }

    /**
     * Writes the impression's displayCounts value under a decoded key, 0 when the id has no entry;
     * callers only invoke it once the count exceeds 1.
     */
    private void putImpressionCount(JSONObject data) {
        String adName = data.optString(EventKeys.IMPRESSION_ID, "");

        try {
            String impressionCountTag = decryptString(7, '\0', 756).intern();
            Integer count = displayCounts.get(adName);
            int countValue;
            int i = counter + 41;
            stateIndex = i % 128;
            if (count == null) {
                countValue = 0;
            } else {
                countValue = count.intValue();
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            data.put(impressionCountTag, countValue);
        } catch (JSONException e1) {
            LogUtils.LogError(decryptString(20, '\0', 69).intern(),
                    decryptString(30, '\u3aa8', 763).intern() + e1.getLocalizedMessage());
        }
    }

    /**
     * Adds ELAPSED_TIME as TIMESTAMP, or now, minus sessionStart, only when absent and only for
     * types outside BANNER, NATIVE, NATIVE_HTML and EXTERNAL; e.g. sessionStart 1000 and TIMESTAMP
     * 4500 give 3500. A missing AD_TYPE makes getInt throw, which is logged.
     */
    private void putElapsedTime(JSONObject data) {
        try {
            // An existing value, such as one sent by the caller, is never overwritten.
            if (data.has(EventKeys.ELAPSED_TIME)) {
                return;
            }
            Advertising.AdType parsedType = Advertising.AdType.fromInt(data.getInt(EventKeys.AD_TYPE));
            if (parsedType == Advertising.AdType.BANNER || parsedType == Advertising.AdType.NATIVE
                    || parsedType == Advertising.AdType.NATIVE_HTML || parsedType == Advertising.AdType.EXTERNAL) {
                int i1 = counter + 95;
                stateIndex = i1 % 128;
                return;
            }
            int i1 = counter + 117;
            stateIndex = i1 % 128;

            data.put(EventKeys.ELAPSED_TIME, data.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - this.sessionStart);
            int i2 = counter + 45;
            stateIndex = i2 % 128;
        } catch (JSONException e1) {
            LogUtils.LogError(decryptString(20, '\0', 69).intern(),
                    decryptString(13, '\u7284', 793).intern() + EventKeys.ELAPSED_TIME
                            + decryptString(10, '\0', 806).intern() + e1.getLocalizedMessage());
        }
    }

    /**
     * Common exit for every event: refreshes the cache, normalizes the payload, may log, and
     * queues publish on the handler thread.
     */
    public final void dispatchEvent(String event, JSONObject data) {
        // Called on every dispatch; the 10 s throttle inside keeps it from reloading each time.
        refreshCache();

        // An empty impression id is dropped rather than sent as an empty string.
        if (data.optString(EventKeys.IMPRESSION_ID, "").equals("")) {
            data.remove(EventKeys.IMPRESSION_ID);
        }

        data.optBoolean(EventKeys.IMPLICIT_DISPLAY, false);
        // IMPLICIT_DISPLAY is read by this class only and never reaches publish.
        data.remove(EventKeys.IMPLICIT_DISPLAY);

        boolean shouldLog = false;
        // Only in test mode and only for names in restrictedEvents may the event be logged, and
        // then only when the counter check allows it.
        if (SyncManager.getInstance().isTestMode() && restrictedEvents.contains(event)) {
            int i2 = counter + 103;
            stateIndex = i2 % 128;
            shouldLog = i2 % 2 != 0;
        }
        if (shouldLog) {
            logAdEvent(event, data);
        }

        AdEventTracker tracker = this;
        // publish runs later on the handler's thread with the same data object, so changes made to
        // it after this call can still show up in the published event.
        handler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                tracker.publish(event, data);
            }
        });
        int i2 = counter + 11;
        stateIndex = i2 % 128;
    }

    /**
     * Logs slot id, lowercase ad type name and event name through one decoded format, with one
     * decoded character in the message replaced by another, when isLoggable allows.
     */
    private static void logAdEvent(String eventType, JSONObject data) {
        String slotId = data.optString(EventKeys.SLOT_ID);
        Advertising.AdType adType = Advertising.AdType.fromInt(data.optInt(EventKeys.AD_TYPE, -1));

        if (isLoggable(data)) {
            int i = counter + 61;
            stateIndex = i % 128;
            String message = String.format(decryptString(8, '\u8da6', 816).intern(), slotId, adType.name().toLowerCase(), eventType);
            LogUtils.ExtLogInfo(decryptString(16, '\0', 824).intern(),
                    message.replace(decryptString(1, '\0', 840).intern(), decryptString(1, '\ubc67', 841).intern()));
            int i2 = counter + 49;
            stateIndex = i2 % 128;
        }
    }

    /**
     * Returns false only when the decoded network key holds a value equal, ignoring case, to one
     * decoded one-character string; a missing network is loggable.
     */
    private static boolean isLoggable(JSONObject data) {
        String network = data.optString(decryptString(3, '\ud83c', 842).intern());
        if (!TextUtils.isEmpty(network)) {
            int i = counter + 73;
            stateIndex = i % 128;
            if (network.equalsIgnoreCase(decryptString(1, '\0', 845).intern())) {
                return false;
            }
        }
        int i = counter + 41;
        stateIndex = i % 128;
        return true;
    }

    /**
     * Re-dispatches every cached entry, at most once per intervalMillis; e.g. lastCheck 50 000 and
     * now 58 000 gives 8000, under 10 000, so nothing is loaded.
     */
    private void refreshCache() {
        long elapsedSinceLastCheck = System.currentTimeMillis() - lastCheck;
        if (elapsedSinceLastCheck > intervalMillis) {
            // Set before loadAll so that dispatchEvent, called from onLoaded, re-enters
            // refreshCache and finds less than 10 s passed instead of loading again.
            lastCheck = System.currentTimeMillis();
            AdEventTracker tracker = this;
            store.loadAll(new ExpiringCache.LoadCallback() {

                private static int counter;
                private static int state = 1;
                private static char[] charTable = {};
                private static long xorKey = -4817456333930041219L;

                @Override
                public final void onLoaded(Map<String, JSONObject> map) {
                    int i3 = state + 101;
                    counter = i3 % 128;
                    Iterator<JSONObject> iterator = map.values().iterator();
                    if (i3 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    int i4 = counter + 51;
                    state = i4 % 128;
                    // Each cached payload is sent again under one fixed decoded name.
                    while (iterator.hasNext()) {
                        JSONObject data = iterator.next();
                        tracker.dispatchEvent(decryptString(13, '\0', 0).intern(), data);
                    }
                }

                // Same scheme as the outer decryptString, with this callback's own table and key.
                private static String decryptString(int length, char mask, int offset) {
                    char[] result = new char[length];
                    int i2 = state + 75;
                    counter = i2 % 128;
                    int i = 0;

                    while (i < length) {
                        int i4 = counter + 29;
                        state = i4 % 128;
                        result[i] = (char) ((offset + i < charTable.length ? charTable[offset + i] : 0) ^ i * xorKey ^ mask); // a missing table reads as zeros
                        i++;
                        int i6 = state + 1;
                        counter = i6 % 128;
                    }
                    return new String(result);
                }

            });
            int i1 = stateIndex + 65;
            counter = i1 % 128;
        }
        int i1 = stateIndex + 25;
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            int o = 64 / 0;
        }
    }

    static {
        // stateIndex is set and the table loaded before restrictedEvents is built, because
        // decryptString reads charTable2 and xorKey.
        stateIndex = 1;
        loadCharTable();

        intervalMillis = TimeUnit.SECONDS.toMillis(10L);

        restrictedEvents = Arrays.asList(
                decryptString(12, '\0', 4).intern(),
                decryptString(10, '\0', 207).intern(),
                decryptString(9, '\0', 535).intern());

        int i = counter + 123;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an entry of the packed string table
    private static String decryptString(int length, char mask, int offset) {
        // The returned string always has exactly length chars, whatever branch fills them.
        char[] result = new char[length];
        int i = 0;

        while (i < length) {
            int i3 = stateIndex + 117;
            counter = i3 % 128;
            // On this branch output char i is charTable2[offset + i] XOR i * xorKey XOR mask, cut
            // to its low 16 bits by the char cast.
            if (i3 % 2 == 0) {
                result[i] = (char) ((offset + i < charTable2.length ? charTable2[offset + i] : 0) ^ i * xorKey ^ mask); // a missing table reads as zeros
                i++;
            } else {
                result[i] = (char) (charTable2[offset * i] & (i | xorKey) & mask);
                i += 107;
            }
            int i4 = stateIndex + 57;
            counter = i4 % 128;
        }
        return new String(result);
    }

    /**
     * Fills charTable2 with 846 chars, each read from two bytes in big-endian order as ByteBuffer
     * defaults, out of the ISO-8859-1 bytes of the embedded text. Any failure, including the
     * checked UnsupportedEncodingException that getBytes declares, is rethrown unchecked.
     */
    static void loadCharTable() {
        try {
            char[] chars = new char[846];
            byte[] bytes = ""
                    .getBytes("ISO-8859-1");
            java.nio.CharBuffer buffer = ByteBuffer.wrap(bytes).asCharBuffer();
            // Math.min keeps the copy within the buffer, so shorter data leaves the rest of the
            // table at 0 instead of throwing BufferUnderflowException.
            buffer.get(chars, 0, Math.min(846, buffer.remaining()));
            charTable2 = chars;
            xorKey = -7812429289341551404L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the same throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
