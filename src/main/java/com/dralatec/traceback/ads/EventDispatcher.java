/*
 * Turns caller events and batches into JSON reports on a private handler thread. sendEvent and
 * sendBatch post EventDispatcher$4 and EventDispatcher$2 runnables to that thread. Those runnables
 * call the static counter helpers and collect, which adds timestamps, channel, source id, sequence
 * and, on request, last-touch timing to the parent's output. The static seed pair is stepped
 * modulo 128 across the class, and its parity picks between branches.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.AnyThread;

import com.dralatec.traceback.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher extends DeviceInfoCollector {

    // Counters that are stepped throughout the class and pick between equivalent branches.
    static int rotatingSeed;

    static int rotatingSeedAlt = 1;
    private static char[] decodeKey = {};
    private static long decodeMultiplier = 2067966397807324373L;

    public interface EventListener {
        void onEventGenerated(JSONObject event);
    }

	/**
	 * Per-event index; it starts at 1 and is read, then stepped, for each event EventDispatcher$4
	 * builds.
	 */
	int nextIndex;
	private String channel;
	/**
	 * Starts at 0 and is stepped by EventDispatcher$4 for one event name. collect reports 0 as 1,
	 * so the values 0 and 1 both appear as 1.
	 */
	int sequence;
	private int sourceId;
	private Handler handler;

    // Returns the current sequence value and increments it.
    static int incrementSequence(EventDispatcher dispatcher) {
        int newRotatingSeedAlt = rotatingSeed + 1;
        rotatingSeedAlt = newRotatingSeedAlt % 128;
        int i = newRotatingSeedAlt % 2;
        int previous = dispatcher.sequence;
        dispatcher.sequence = previous + 1;
        int newRotatingSeedAlt2 = rotatingSeed + 29;
        rotatingSeedAlt = newRotatingSeedAlt2 % 128;
        if ((newRotatingSeedAlt2 % 2 == 0 ? 0 : 1) != 1) {
            int value = 26 / 0;
            return previous;
        }
        return previous;
    }

    static int getNextIndex(EventDispatcher dispatcher) {
        int newRotatingSeed = rotatingSeedAlt + 73;
        rotatingSeed = newRotatingSeed % 128;
        int index;
        if ((newRotatingSeed % 2 != 0 ? 25 : 60) != 60) {
            index = dispatcher.nextIndex;
            Object nullObject = null;
            nullObject.hashCode();
        } else {
            index = dispatcher.nextIndex;
        }
        return index;
    }

    // Returns the current index value and increments it.
    static int incrementNextIndex(EventDispatcher dispatcher) {
        int newRotatingSeed = rotatingSeedAlt + 39;
        rotatingSeed = newRotatingSeed % 128;
        int i = newRotatingSeed % 2;
        // With nextIndex at 1, this returns 1 and leaves nextIndex at 2.
        int previous = dispatcher.nextIndex++;
        int newRotatingSeed2 = rotatingSeedAlt + 37;
        rotatingSeed = newRotatingSeed2 % 128;
        int i1 = newRotatingSeed2 % 2;
        return previous;
    }

    EventDispatcher(Context context, SessionState sessionState, int sourceId, String channel) {
		super(context, sessionState);
        this.sourceId = sourceId;
		this.sequence = 0;
		this.nextIndex = 1;
		this.channel = channel;

        String name = decodeString17(23, '\0', 0).intern();
		// A dedicated thread whose looper backs handler, so posted runnables run one at a time in
		// the order they were posted.
		HandlerThread thread = new HandlerThread(name);
		thread.start();
		handler = new Handler(thread.getLooper());
	}

    @Override
    @AnyThread
    public final JSONObject collect(final JSONObject object, final boolean isTracking, final boolean includeDeviceInfo, final boolean partOfRotate) throws JSONException {
        long current;
        long realtime;
        // Both readings are taken while holding the monitor that addDeviceInfo and sendEvent also
        // use.
        synchronized (this) {
            current = UrlUtils.getCurrentTimeMillis();
            realtime = UrlUtils.getElapsedRealtime();
        }

        JSONObject out = super.collect(object, isTracking, includeDeviceInfo, partOfRotate);

        try {
            // optLong gives 0 when the key is absent, so the rebasing below runs only when the
            // parent output carried a nonzero value; the key is removed either way.
            long storedCurrent = out.optLong(StringTable.encodedString50);
            out.remove(StringTable.encodedString50);
            if (storedCurrent != 0) {
                // Shifts realtime back by the same gap as the wall clock: with current 10000,
                // storedCurrent 9000 and realtime 5000, storedRealtime is 4000.
                long storedRealtime = realtime - (current - storedCurrent);

                // The freshly read pair is kept under separate keys before the stored pair
                // replaces current and realtime.
                out.put(decodeString17(3, '\u9869', 23).intern(), current);
                out.put(decodeString17(3, '\0', 26).intern(), realtime);
                current = storedCurrent;
                realtime = storedRealtime;
            }

            out.put(decodeString17(3, '\0', 29).intern(), current);
            out.put(decodeString17(2, '\ua399', 32).intern(), realtime);
            out.put(decodeString17(4, '\u8580', 34).intern(), channel);
            out.put(decodeString17(3, '\0', 38).intern(), sourceId);
            out.put(decodeString17(3, '\u34bd', 41).intern(), sequence == 0 ? 1 : sequence);

            if (includeDeviceInfo) {
                addDeviceInfo(out);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString17(30, '\0', 44).intern(), decodeString17(24, '\u2f90', 74).intern(), e);
        }
        return out;
	}

	/**
	 * Adds the last touch's timing from TouchTracker as a nested object, holding the same monitor
	 * as collect's clock block and sendEvent.
	 */
	private synchronized void addDeviceInfo(JSONObject object) {
        int newRotatingSeedAlt = rotatingSeed + 53;
        rotatingSeedAlt = newRotatingSeedAlt % 128;
        int i1 = newRotatingSeedAlt % 2;

        AdVersion adVersion = TouchTracker.getInstance().getLastTouch();
        JSONObject touchTiming = JsonUtils.buildTimingJson(adVersion.getMajor(), adVersion.getMinor(), adVersion.getStartTime(), adVersion.getEndTime());

        try {
            object.put(decodeString17(9, '\u9273', 98).intern(), touchTiming);
        } catch (JSONException e) {
            LogUtils.LogError(decodeString17(30, '\0', 44).intern(), decodeString17(30, '\0', 107).intern(), e);
            return;
        }
        int newRotatingSeedAlt1 = rotatingSeed + 117;
        rotatingSeedAlt = newRotatingSeedAlt1 % 128;
        int i = newRotatingSeedAlt1 % 2;
    }

    /** The session id holder of the server configuration; a flush waits for its id. */
    final UniqueIdHolder getSessionInfo() {
        return SyncManager.getInstance().uniqueId;
    }

	public final synchronized void sendEvent(final String argument, final JSONObject properties, final JSONObject extras, final boolean argument1, final EventListener eventListener) {
        // Only queues work and returns at once; the listener gets the built event later, after the
        // runnable has run on the handler thread.
        handler.post(new EventDispatcher$4(this, argument, properties, extras, argument1, eventListener));
        int newRotatingSeedAlt = rotatingSeedAlt + 97;
        rotatingSeed = newRotatingSeedAlt % 128;
        int i = newRotatingSeedAlt % 2;
    }

    public final void sendBatch(final JSONArray cache, final boolean argument, final EventListener eventListener) {
        // Unlike sendEvent, this method is not synchronized; it queues an EventDispatcher$2 that
        // builds the batch on the handler thread.
        handler.post(new EventDispatcher$2(this, argument, cache, eventListener));
        int newRotatingSeedAlt = rotatingSeed + 83;
        rotatingSeedAlt = newRotatingSeedAlt % 128;
        int i = newRotatingSeedAlt % 2;
    }

    // Decodes a string from the key table by XOR with a position-dependent mask.
    static String decodeString17(int length, char key, int offset) {
        int newRotatingSeedAlt = rotatingSeed + 59;
        rotatingSeedAlt = newRotatingSeedAlt % 128;
        int i1 = newRotatingSeedAlt % 2;

        char[] chars = new char[length];
        int i = 0;
        // The ternary is true exactly while i is below length.
        while ((i < length ? 129 : 4) == 129) {
            // Uses the same mask scheme as the decoder in EventDispatcher$4: the table char XOR
            // the low 16 bits of i times decodeMultiplier XOR key, with positions past the table
            // read as 0.
            chars[i] = (char) ((offset + i < decodeKey.length ? decodeKey[offset + i] : 0) ^ (long) i * decodeMultiplier ^ key);
            ++i;
            int newRotatingSeed = rotatingSeedAlt + 119;
            rotatingSeed = newRotatingSeed % 128;
            if (!(newRotatingSeed % 2 == 0))
            {

            }
        }

        return new String(chars);
    }
}
