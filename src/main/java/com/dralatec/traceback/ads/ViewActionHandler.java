/*
 * Turns each view callback it receives into an event on an AdListenerHub. Every handler gets its
 * view and activity as typed arguments or by casting them, builds an event name from a decoded,
 * interned string, and hands everything to sendEvent. sendEvent puts a second decoded string in
 * front of the name and forwards the JSON payload, view, extra and activity as one list to
 * AdListenerHub.dispatchEvent, using the flag set at construction. The static index and counter
 * fields are shared by all instances and changed on each call by additions modulo 128. Where their
 * parity picks a branch, both branches make the same sendEvent call.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewActionHandler extends ViewEventListener {

    // Counters that choose between equivalent paths; some paths throw on purpose.
    private static int index = 1;
    private static int counter = 0;
    /**
     * Key that decode uses both for the character shuffle and for the XOR mask, so changing it
     * changes every decoded name.
     */
    private static long seed = -1274392127383954246L;

    /**
     * Hub that receives every event this handler sends.
     */
    private AdListenerHub owner;
    /**
     * Passed as the third dispatchEvent argument for every event from this handler; the fourth
     * argument is always false here.
     */
    private boolean flag;

    ViewActionHandler(AdListenerHub hub, boolean flag) {
        owner = hub;
        this.flag = flag;
    }

    @Override
    public final void onCreated(JSONObject object, Object view, Object activity) {
        // The sum is taken modulo 128, so the stored value stays in 0..127; for example, counter
        // 100 gives (100 + 51) % 128 = 23.
        int next = counter + 51;
        index = next % 128;
        // A wrong argument type makes these casts throw ClassCastException, while null passes
        // through and reaches sendEvent unchanged.
        View targetView = (View) view;
        Activity targetActivity = (Activity) activity;
        // The name is decoded again on every call, and intern makes equal names share one String
        // instance.
        sendEvent(decode("").intern(), object, targetView, null, targetActivity);
        next = counter + 73;
        index = next % 128;
    }

    @Override
    public final void onUpdated(JSONObject object, Object view, Object activity) {
        int next = counter + 49;
        index = next % 128;
        View targetView = (View) view;
        Activity targetActivity = (Activity) activity;
        // The parity of next only chooses the path, and both paths make the same sendEvent call.
        if (next % 2 != 0) {
            sendEvent(decode("").intern(), object, targetView, null, targetActivity);
        } else {
            sendEvent(decode("").intern(), object, targetView, null, targetActivity);
            ((ViewActionHandler) null).superHashCode();
        }
        next = index + 73;
        counter = next % 128;
    }

    @Override
    public final void onUpdatedWithExtra(JSONObject object, Object view, Object extra, Object activity) {
        int next = counter + 101;
        index = next % 128;
        View targetView = (View) view;
        Activity targetActivity = (Activity) activity;
        if (next % 2 == 0) {
            // The extra object goes uncast into the third slot of the dispatched list.
            sendEvent(decode("").intern(), object, targetView, extra, targetActivity);
            ((ViewActionHandler) null).superHashCode();
        } else {
            sendEvent(decode("").intern(), object, targetView, extra, targetActivity);
        }
        next = index + 47;
        counter = next % 128;
    }

    @Override
    public final void onDeleted(JSONObject object, Object view, Object activity) {
        // Unlike onCreated and onUpdated, this handler reads index and writes counter, which
        // shifts the parity seen by the next call.
        int next = index + 87;
        counter = next % 128;
        View targetView = (View) view;
        Activity targetActivity = (Activity) activity;
        if (next % 2 == 0) {
            sendEvent(decode("").intern(), object, targetView, null, targetActivity);
        } else {
            sendEvent(decode("").intern(), object, targetView, null, targetActivity);
            int length = ((Object[]) null).length;
        }
        next = index + 83;
        counter = next % 128;
    }

    @Override
    public final void onRead(JSONObject object, Object view, Object activity) {
        int next = index + 87;
        counter = next % 128;
        // The casts come before the branch, so a bad argument type fails before any event is sent.
        View targetView = (View) view;
        Activity targetActivity = (Activity) activity;
        if (next % 2 != 0) {
            sendEvent(decode("").intern(), object, targetView, null, targetActivity);
            int length = ((Object[]) null).length;
        } else {
            sendEvent(decode("").intern(), object, targetView, null, targetActivity);
        }
    }

    @Override
    public final void onReadWithExtra(JSONObject object, Object view, Object extra, Object activity) {
        int next = counter + 31;
        index = next % 128;
        View targetView = (View) view;
        Activity targetActivity = (Activity) activity;
        if (next % 2 != 0) {
            sendEvent(decode("").intern(), object, targetView, extra, targetActivity);
        } else {
            sendEvent(decode("").intern(), object, targetView, extra, targetActivity);
            ((ViewActionHandler) null).superHashCode();
        }
        next = index + 81;
        counter = next % 128;
    }

    @Override
    public final void onFailed(JSONObject object, Object view, Object activity) {
        // The branch below tests the sum before the modulo, but because 128 is even, (x % 128) and
        // x have the same parity.
        int next = counter + 53;
        index = next % 128;
        View targetView = (View) view;
        Activity targetActivity = (Activity) activity;
        if (next % 2 == 0) {
            sendEvent(decode("").intern(), object, targetView, null, targetActivity);
            int length = ((Object[]) null).length;
        } else {
            sendEvent(decode("").intern(), object, targetView, null, targetActivity);
        }
        next = counter + 71;
        index = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((ViewActionHandler) null).superHashCode();
    }

    @Override
    public final void onFailedWithExtra(JSONObject object, Object view, Object extra, Object activity) {
        int next = index + 81;
        counter = next % 128;
        View targetView = (View) view;
        Activity targetActivity = (Activity) activity;
        if (next % 2 == 0) {
            sendEvent(decode("").intern(), object, targetView, extra, targetActivity);
        } else {
            sendEvent(decode("").intern(), object, targetView, extra, targetActivity);
            int quotient = 23 / 0;
        }
        next = counter + 93;
        index = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onViewDetached(JSONObject object, View view, Activity activity) {
        int next = counter + 79;
        index = next % 128;
        // The onView handlers already receive a View and an Activity, so they need no casts, and
        // null fills the extra slot when they take no extra.
        sendEvent(decode("").intern(), object, view, null, activity);
        next = counter + 103;
        index = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int quotient = 55 / 0;
    }

    @Override
    public final void onViewFocused(JSONObject object, View view, Activity activity) {
        int next = index + 65;
        counter = next % 128;
        sendEvent(decode("").intern(), object, view, null, activity);
        next = counter + 117;
        index = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int quotient = 32 / 0;
    }

    @Override
    public final void onViewClicked(JSONObject object, View view, Object extra, Activity activity) {
        int next = counter + 33;
        index = next % 128;
        // The extra given here is forwarded as is, so callers decide what the third list element
        // holds.
        sendEvent(decode("").intern(), object, view, extra, activity);
        next = counter + 105;
        index = next % 128;
        if (next % 2 == 0) {
            int quotient = 18 / 0;
        }
    }

    @Override
    public final void onViewDetached(JSONObject object, View view, Object extra, Activity activity) {
        int next = counter + 83;
        index = next % 128;
        sendEvent(decode("").intern(), object, view, extra, activity);
        next = index + 93;
        counter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int quotient = 40 / 0;
    }

    @Override
    public final void onViewLongPressed(JSONObject object, View view, Activity activity) {
        int next = index + 95;
        counter = next % 128;
        sendEvent(decode("").intern(), object, view, null, activity);
        next = counter + 79;
        index = next % 128;
        if (next % 2 == 0) {
            int quotient = 55 / 0;
        }
    }

    @Override
    public final void onViewVisibilityChanged(JSONObject object, View view, Activity activity) {
        int next = index + 19;
        counter = next % 128;
        // This handler sends exactly once and has no branch, so only the shared state update
        // follows the dispatch.
        sendEvent(decode("").intern(), object, view, null, activity);
        next = counter + 43;
        index = next % 128;
    }

    @Override
    public final void onViewFocused(JSONObject object, View view, Object extra, Activity activity) {
        // Here the event is sent only inside the branches, so the state update comes before the
        // dispatch instead of after it.
        int next = counter + 119;
        index = next % 128;
        if (next % 2 == 0) {
            sendEvent(decode("").intern(), object, view, extra, activity);
            ((ViewActionHandler) null).superHashCode();
        } else {
            sendEvent(decode("").intern(), object, view, extra, activity);
        }
    }

    @Override
    public final void onViewClicked(JSONObject object, View view, Activity activity) {
        int next = index + 47;
        counter = next % 128;
        // This is the clicked variant without an extra, so it forwards null where the overload
        // above forwards its extra argument.
        sendEvent(decode("").intern(), object, view, null, activity);
        next = index + 43;
        counter = next % 128;
    }

    private void sendEvent(String eventName, JSONObject object, View view, Object extra, Activity activity) {
        // The full event name is the decoded prefix joined to eventName. Arrays.asList builds a
        // fixed-size list in the order payload, view, extra, activity, and it accepts null
        // elements such as a missing extra.
        AdListenerHub.dispatchEvent(owner, decode("").intern() + eventName, flag, false, Arrays.asList(object, view, extra, activity));
        int next = index + 47;
        counter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an encoded string literal.
    private static String decode(String encoded) {
        // A null argument leaves input null, and that null is handed to permuteChars; in that case
        // the state fields are advanced only by the later step.
        char[] input = null;
        if (encoded != null) {
            input = encoded.toCharArray();
            int next = counter + 59;
            index = next % 128;
        }
        // The seed-keyed shuffle has to run before the XOR pass because the loop below reads the
        // shuffled positions; swapping the two steps would change every result.
        char[] chars = CharShuffler.permuteChars(seed, input);
        int next = index + 65;
        counter = next % 128;
        // The first four characters act as the key and are never rewritten, because the loop
        // starts at 4. Each later character i is XORed with key character i % 4 and with (i - 4) *
        // seed, then cast back to char, which keeps only the low 16 bits; for example, at i = 5
        // the key is chars[1] and the seed factor is 1.
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * seed);
        }
        // An array shorter than four gives an empty string; otherwise the four key characters are
        // dropped, so a 10-character array yields a 6-character string.
        return chars.length < 4 ? "" : new String(chars, 4, chars.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
