/*
 * Turns app background and foreground transitions into named events for the AdListenerHub it is
 * built with. Both transition callbacks pass the activity and the URL list to notifyWebViews. That
 * method acts only when the hub reports the activity as tracked against those URLs. It then
 * dispatches the event twice for that one activity: once right away and once through
 * runOnConnectorThread.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

import java.util.Collections;
import java.util.List;

final class HubStateListener implements ActivityStateListener
{
    private static char key1 = '\u4316';
    private static int guardState = 1;
    private static int guardIndex;
    private static char key2 = '\u7e87';
    private static char key3 = '\u7705';
    private static char key4 = '\ub02d';
    final AdListenerHub outer;
    /**
     * The URL list from the constructor, passed unchanged to the hub's tracked-activity check on
     * every transition.
     */
    private List urls;

    HubStateListener(AdListenerHub outer, List urls)
    {
        super();
        this.outer = outer;
        this.urls = urls;
    }

    @Override
    public final void onAppBackgrounded(Activity activity)
    {
        int next = guardIndex + 21;
        guardState = next % 128;
        notifyWebViews(decode("").intern(), activity, this.urls);
        int after = guardState + 1;
        guardIndex = after % 128;
    }

    @Override
    public final void onAppForegrounded(Activity activity)
    {
        int next = guardIndex + 79;
        guardState = next % 128;
        notifyWebViews(decode("").intern(), activity, this.urls);
        if (next % 2 == 0)
        {
            ((HubStateListener) null).superHashCode();
        }
        int after = guardIndex + 47;
        guardState = after % 128;
        if (after % 2 != 0)
        {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private void notifyWebViews(String event, final Activity activity, final List<String> urls)
    {
        int next = guardIndex + 111;
        guardState = next % 128;
        // Untracked activities get no event at all, so neither dispatch below happens.
        if (AdListenerHub.callIsTrackedActivity(activity, urls))
        {
            // The full name is a decoded prefix plus the per-transition name. It is computed once,
            // so both dispatches use the same string.
            final String fullEventName = decode("").intern() + event;
            AdListenerHub.callDispatchEvent(outer, fullEventName, true, false, Collections.singletonList(activity));
            // The second dispatch differs from the first only in its first flag (false instead of
            // true) and in running through the hub's connector-thread runner.
            outer.runOnConnectorThread(new SafeRunnable() {
                @Override
                public final void safeRun() throws Exception {
                    AdListenerHub.callDispatchEvent(outer, fullEventName, false, false, Collections.singletonList(activity));
                }
            });
            int after = guardState + 11;
            guardIndex = after % 128;
        }
    }

    private static String decode(String key)
    {
        char[] chars = null;
        if (key != null)
        {
            int next = guardIndex + 97;
            guardState = next % 128;
            chars = key.toCharArray();
        }
        // The output buffer has the input's length. Input chars are consumed in pairs, so an
        // odd-length key would read past its end.
        char[] v = new char[chars.length];
        char[] k = new char[2];
        // Decrypts the input two chars at a time; the first result char holds the length.
        for (int j = 0; j < chars.length; j += 2)
        {
            int step = guardState + 9;
            guardIndex = step % 128;
            k[0] = chars[j];
            k[1] = chars[j + 1];

            PairCipher.transform(k, key3, key2, key4, key1);
            v[j] = k[0];
            v[j + 1] = k[1];
        }

        // After decoding, the first char holds the string length. The string starts at index 1,
        // and an empty input gives "".
        return v.length == 0 ? "" : new String(v, 1, v[0]);
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
