/*
 * Turns web-view ad lifecycle and interaction callbacks into named events on the owning
 * AdListenerHub. Callbacks that take Object arguments cast them to WebView and View. Every
 * callback builds an event name with decode and passes it to notifyWebView, which adds another
 * decoded string in front and forwards the name, the constructor's flag and a four-element
 * argument list to AdListenerHub.callDispatchEvent. The static counters guardState and guardIndex
 * are shared by all instances and stepped modulo 128 on each call. In several callbacks their
 * parity chooses the mod argument, so the string sent depends on the calls made before it.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebEventDispatcher extends WebViewEventListener
{
    // Rolling counters; their parity picks the string index used and, on some paths, deliberately throws.
    private static int guardState = 1;
    private static int guardIndex;
    /**
     * Subtracted from every character taken from the table in decode.
     */
    private static int shift = 210;
    /**
     * Table that decode indexes into; every computed index must fall within its length.
     */
    private static char[] alphabet = {};
    /**
     * Checked only after useBytes, so while useBytes is true decode reads the key alone and
     * ignores str and enc.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Hub that receives every event from this dispatcher; set once in the constructor.
     */
    private AdListenerHub outer;
    /**
     * Passed unchanged as the third argument of callDispatchEvent for every event.
     */
    private boolean flag;

    WebEventDispatcher(AdListenerHub outer, boolean flag)
    {
        super();
        this.outer = outer;
        this.flag = flag;
    }

    @Override
    public final void onCreated(JSONObject eventData, Object webViewObj, Object adViewObj)
    {
        // Worked steps: guardIndex 3 gives next 8, so guardState becomes 8 and after becomes 13,
        // which is then stored in guardIndex.
        int next = guardIndex + 5;
        guardState = next % 128;
        WebView webView = (WebView) webViewObj;
        View view = (View) adViewObj;
        notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, null, view);
        int after = guardState + 5;
        guardIndex = after % 128;
        if (after % 2 == 0)
        {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onUpdated(JSONObject eventData, Object webViewObj, Object adViewObj)
    {
        // Example: with guardState 10, next is 43 (odd), so guardIndex becomes 43 and mod 103 is
        // used; with guardState 11, next is 44 (even) and mod 127 is used.
        int next = guardState + 33;
        guardIndex = next % 128;
        WebView webView = (WebView) webViewObj;
        View view = (View) adViewObj;
        if (next % 2 == 0)
        {
            notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, null, view);
        }
        else
        {
            notifyWebView(decode(null, null, 103, "").intern(), eventData, webView, null, view);
        }
    }

    @Override
    public final void onUpdatedWithExtra(JSONObject eventData, Object webViewObj, Object initiator, Object adViewObj)
    {
        // An odd sum selects mod 77 and an even sum selects 127. The initiator goes into the third
        // list slot, where the variants without it send null.
        int next = guardState + 73;
        guardIndex = next % 128;
        WebView webView = (WebView) webViewObj;
        View view = (View) adViewObj;
        if (next % 2 != 0)
        {
            notifyWebView(decode(null, null, 77, "").intern(), eventData, webView, initiator, view);
        }
        else
        {
            notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, initiator, view);
        }
    }

    @Override
    public final void onDeleted(JSONObject eventData, Object webViewObj, Object adViewObj)
    {
        int next = guardIndex + 71;
        guardState = next % 128;
        WebView webView = (WebView) webViewObj;
        View view = (View) adViewObj;
        notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, null, view);
        int after = guardIndex + 95;
        guardState = after % 128;
    }

    @Override
    public final void onRead(JSONObject eventData, Object webViewObj, Object adViewObj)
    {
        // guardIndex 0 gives next 35 (odd), which selects mod 127; guardIndex 1 gives 36 (even),
        // which selects mod 123.
        int next = guardIndex + 35;
        guardState = next % 128;
        WebView webView = (WebView) webViewObj;
        View view = (View) adViewObj;
        if (next % 2 == 0)
        {
            notifyWebView(decode(null, null, 123, "").intern(), eventData, webView, null, view);
        }
        else
        {
            notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, null, view);
        }
    }

    @Override
    public final void onReadWithExtra(JSONObject eventData, Object webViewObj, Object initiator, Object adViewObj)
    {
        int next = guardState + 55;
        guardIndex = next % 128;
        WebView webView = (WebView) webViewObj;
        View view = (View) adViewObj;
        notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, initiator, view);
        int after = guardIndex + 49;
        guardState = after % 128;
        if (after % 2 == 0)
        {
            ((WebEventDispatcher) null).superHashCode();
        }
    }

    @Override
    public final void onFailed(JSONObject eventData, Object webViewObj, Object adViewObj)
    {
        int next = guardIndex + 121;
        guardState = next % 128;
        WebView webView = (WebView) webViewObj;
        View view = (View) adViewObj;
        notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, null, view);
        int after = guardState + 65;
        guardIndex = after % 128;
    }

    @Override
    public final void onFailedWithExtra(JSONObject eventData, Object webViewObj, Object initiator, Object adViewObj)
    {
        // An odd sum selects mod 119, otherwise 127; the initiator is forwarded as given.
        int next = guardState + 75;
        guardIndex = next % 128;
        WebView webView = (WebView) webViewObj;
        View view = (View) adViewObj;
        if (next % 2 != 0)
        {
            notifyWebView(decode(null, null, 119, "").intern(), eventData, webView, initiator, view);
        }
        else
        {
            notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, initiator, view);
        }
    }

    /**
     * The overload without an initiator puts null in that list slot.
     */
    @Override
    public final void onWebViewShown(JSONObject eventData, WebView webView, View view)
    {
        int next = guardIndex + 71;
        guardState = next % 128;
        notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, null, view);
        int after = guardState + 15;
        guardIndex = after % 128;
    }

    @Override
    public final void onWebViewClicked(JSONObject eventData, WebView webView, View view)
    {
        int next = guardIndex + 55;
        guardState = next % 128;
        // Mod is chosen inline: an even next gives 21 and an odd one gives 127.
        notifyWebView(decode(null, null, next % 2 == 0 ? 21 : 127, "").intern(), eventData, webView, null, view);
        int after = guardIndex + 75;
        guardState = after % 128;
        if (after % 2 != 0)
        {
            return;
        }
        int trap = 17 / 0;
    }

    @Override
    public final void onWebViewShown(JSONObject eventData, WebView webView, Object initiator, View view)
    {
        int next = guardIndex + 111;
        guardState = next % 128;
        notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, initiator, view);
        int after = guardState + 85;
        guardIndex = after % 128;
        if (after % 2 != 0)
        {
            ((WebEventDispatcher) null).superHashCode();
        }
    }

    @Override
    public final void onWebViewClosed(JSONObject eventData, WebView webView, Object initiator, View view)
    {
        int next = guardIndex + 81;
        guardState = next % 128;
        notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, initiator, view);
        int after = guardIndex + 73;
        guardState = after % 128;
    }

    @Override
    public final void onWebViewClosed(JSONObject eventData, WebView webView, View view)
    {
        int next = guardIndex + 21;
        guardState = next % 128;
        // An even next gives mod 40, otherwise 127. The result is read from guardIndex, so an
        // earlier call that changed guardIndex changes the event sent here.
        notifyWebView(decode(null, null, next % 2 == 0 ? 40 : 127, "").intern(), eventData, webView, null, view);
        int after = guardIndex + 93;
        guardState = after % 128;
    }

    @Override
    public final void onWebViewLoaded(JSONObject eventData, WebView webView, View view)
    {
        int next = guardState + 111;
        guardIndex = next % 128;
        notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, null, view);
        int after = guardState + 19;
        guardIndex = after % 128;
        if (after % 2 != 0)
        {
            ((WebEventDispatcher) null).superHashCode();
        }
    }

    @Override
    public final void onWebViewClicked(JSONObject eventData, WebView webView, Object initiator, View view)
    {
        int next = guardState + 111;
        guardIndex = next % 128;
        // The parity test is the reverse of the two-argument click: here an odd next gives 93.
        notifyWebView(decode(null, null, next % 2 != 0 ? 93 : 127, "").intern(), eventData, webView, initiator, view);
    }

    @Override
    public final void onWebViewScrolled(JSONObject eventData, WebView webView, View view)
    {
        int next = guardIndex + 91;
        guardState = next % 128;
        notifyWebView(decode(null, null, 127, "").intern(), eventData, webView, null, view);
        int after = guardIndex + 29;
        guardState = after % 128;
        if (after % 2 == 0)
        {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The name sent is the mod-127 string followed by event. When event was also built with mod
     * 127 and decode's static inputs are unchanged, the same text appears twice.
     */
    private void notifyWebView(String event, JSONObject eventData, WebView webView, Object initiator, View view)
    {
        AdListenerHub.callDispatchEvent(outer, decode(null, null, 127, "").intern() + event, this.flag, false,
                Arrays.asList(eventData, webView, initiator, view));
        // Stepped after dispatch, so the parity seen by the next callback depends on this call.
        int next = guardState + 117;
        guardIndex = next % 128;
    }

    /**
     * Builds the string in reverse. Output position i takes the source element at length-1-i,
     * shifts it by mod to get a table index, then subtracts shift. The key path adds mod, while
     * the str and enc paths subtract it.
     */
    private static String decode(String str, int[] enc, int mod, String key)
    {
        try
        {
            int next = guardState + 107;
            guardIndex = next % 128;
            if (next % 2 != 0)
            {
                int length = ((Object[]) null).length;
            }
            byte[] keyBytes = null;
            if (key != null)
            {
                // ISO-8859-1 encodes each char up to 255 as a single byte. Java bytes are signed,
                // so values above 127 turn negative before mod is added to them.
                keyBytes = key.getBytes("ISO-8859-1");
            }
            char[] strChars = null;
            if (str != null)
            {
                int step = guardIndex + 59;
                guardState = step % 128;
                strChars = str.toCharArray();
            }
            // The static table and offset are read into locals once, so all three paths use the
            // same values.
            char[] chars = alphabet;
            int offset = shift;

            if (useBytes)
            {
                char[] name = new char[keyBytes.length];
                for (int i = 0; i < keyBytes.length; i++)
                    name[i] = (char) (chars[keyBytes[keyBytes.length - 1 - i] + mod] - offset);
                return new String(name);
            }
            if (useChars)
            {
                char[] name = new char[strChars.length];
                for (int i = 0; i < strChars.length; i++)
                    name[i] = (char) (chars[strChars[strChars.length - 1 - i] - mod] - offset);
                return new String(name);
            }
            char[] name = new char[enc.length];
            for (int i = 0; i < enc.length; i++)
                name[i] = (char) (chars[enc[enc.length - 1 - i] - mod] - offset);
            return new String(name);
        }
        catch (Throwable t)
        {
            // Any failure goes out unchanged through sneakyThrow, including the checked
            // UnsupportedEncodingException from getBytes, so decode needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is unchecked and erased, so nothing is converted at runtime; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
