/*
 * Exposes HyprMX SDK classes, field readers and listener wrappers to an agent, keyed by names that
 * are produced at run time by decode. loadClassByName turns a name into a Class: OfferBridge and
 * AdBridge test their own names first and pass any other name to this class's table, which returns
 * null when nothing matches. createFunctionMap builds a map from names to Handler2 objects. Each
 * handler casts its list arguments to SDK types and calls one static accessor. The subclasses
 * start from the base map and add their own entries. The three listener adapters report each SDK
 * callback to the owning bridge's invokeCallback2 before passing it to the wrapped listener. Each
 * class keeps its own static seed and round counters, which nearly every method advances.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.DralatecBridge;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base for OfferBridge and AdBridge. Its constructor is package-private, so only classes
 * in this package can extend it. Both subclasses override loadClassByName and createFunctionMap.
 * They handle their own names and map entries and call the super version for everything else, so
 * this class's lookups are the shared fallback.
 */
public abstract class HyprMXBridge extends FunctionBridge {
    /**
     * seed and round are static counters for this class only, since each nested class declares its
     * own pair. A method typically reads one counter, adds a constant and stores the sum modulo
     * 128 in the other. In several places the parity of that sum chooses which branch runs.
     */
    private static int seed = 1;
    private static int round;
    /**
     * charTable and tableKey are set once in the static initializer, before any instance exists.
     * Every name this class decodes is read from a slice of charTable.
     */
    private static char[] charTable;
    private static long tableKey;

    static {
        // The bytes of the literal are taken as ISO-8859-1 and viewed through ByteBuffer's default
        // big-endian order, so every two bytes form one char of the table. Math.min limits the
        // copy to the chars the buffer actually holds. Any table slots beyond that keep the char
        // default.
        try {
            char[] table = new char[991];
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            buffer.get(table, 0, Math.min(991, buffer.remaining()));
            charTable = table;
            tableKey = -7143474075130631212L;
        } catch (Throwable thrown) {
            // A failure here, such as an unsupported charset, is rethrown through sneakyThrow.
            // That lets a checked exception leave a static initializer, and the class then fails
            // to initialise.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments go straight to FunctionBridge. The nested adapters reach this instance
     * through HyprMXBridge.this rather than through fields of their own.
     */
    HyprMXBridge(String path, IAgent agent) {
        super(path, agent);
    }

    // Reads a String field of BuildConfig, falling back to the agent's lookup.
    @Override
    public final String getBuildConfigValue() {
        // The field is read with get(null), so it must be a static String of BuildConfig. On the
        // first call seed is 1, so step is 2, round becomes 2 and variant is 0. That call
        // therefore tries the 12-char name decoded from offset 0, and on an odd step the 74-char
        // name from offset 1 is tried instead.
        int step = seed + 1;
        round = step % 128;
        int variant = step % 2 != 0 ? 1 : 0;
        String value;
        try {
            value = (String) (variant != 1 ? BuildConfig.class.getDeclaredField(decode(12, '\u397d', 0).intern())
                    : BuildConfig.class.getDeclaredField(decode(74, '\u397d', 1).intern())).get(null);
        } catch (Exception e) {
            // Reached only when the reflective read throws. This covers a missing field, denied
            // access and a failed String cast alike, because the cast sits inside the try. The
            // agent's getFirstString is then asked with a third decoded name. Any exception from
            // it is swallowed and reported as null, so callers must handle a null result.
            try {
                return getAgent().getFirstString(BuildConfig.class, decode(12, '\ua33d', 12).intern());
            } catch (Exception fallbackError) {
                return null;
            }
        }
        int nextStep = seed + 45;
        round = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    // Maps an encoded class key to the bridged class.
    @Override
    Class loadClassByName(String name) {
        // The lookup works in two stages. A switch on hashCode selects at most one candidate, and
        // equals confirms it, because different strings can share a hash. Index stays -1 when
        // there is no match, and the second switch turns that into null. A null name throws
        // NullPointerException at hashCode.
        int index = -1;
        int hashCode = name.hashCode();
        int zero = 0;
        // Each case label is compared against name.hashCode(). A name that has a listed hash but
        // different text leaves the case with index still -1.
        switch (hashCode) {
            case -2115661176:
                if (name.equals(decode(30, '\0', 438).intern())) {
                    int step = seed + 125;
                    round = step % 128;
                    int parity = step % 2;
                    index = 11;
                }
                break;
            case -2082076211:
                if (name.equals(decode(28, '\0', 720).intern())) {
                    int step = round + 101;
                    seed = step % 128;
                    index = step % 2 == 0 ? 100 : 24;
                }
                break;
            case -1983556162:
                if (name.equals(decode(28, '\0', 748).intern())) {
                    index = 25;
                }
                break;
            case -1783324338:
                if (name.equals(decode(54, '\u8b28', 156).intern())) {
                    index = 4;
                }
                break;
            case -1711062568:
                // Here and below, tests written as (cond ? a : b) compared against one arm reduce
                // to cond itself or to its negation. For example, the -1531986516 case accepts the
                // name when equals is true, because 2 != 71.
                if ((name.equals(decode(31, '\0', 40).intern()) ? 0 : 1) != 1) {
                    int step = round + 31;
                    seed = step % 128;
                    if (step % 2 == 0) {
                        index = 0;
                        break;
                    }
                    index = 1;
                }
                break;
            case -1632261541:
                if (name.equals(decode(13, '\0', 591).intern())) {
                    index = 18;
                }
                break;
            case -1625751435:
                if (name.equals(decode(65, '\0', 325).intern())) {
                    index = 8;
                }
                break;
            case -1531986516:
                if ((name.equals(decode(29, '\ud38e', 776).intern()) ? 2 : 71) != 71) {
                    index = 26;
                }
                break;
            case -1429076201:
                if (name.equals(decode(28, '\u131b', 563).intern())) {
                    index = 17;
                }
                break;
            case -1345825871:
                // This case and the -1711062568 case can both set index 0, so HyprMXProperties is
                // reachable through two different names.
                if (name.equals(decode(16, '\u1412', 24).intern())) {
                    index = 0;
                }
                break;
            case -1289932600:
                {
                    if ((name.equals(decode(16, '\0', 484).intern()) ? 25 : 46) != 25) {
                        break;
                    }
                    int step = round + 39;
                    seed = step % 128;
                    index = step % 2 == 0 ? 93 : 13;
                    break;
                }
            case -1102538544:
                if (name.equals(decode(26, '\0', 674).intern())) {
                    index = 22;
                }
                break;
            case -1056910325:
                if (name.equals(decode(63, '\uea49', 71).intern())) {
                    int step = seed + 29;
                    round = step % 128;
                    int parity = step % 2;
                    index = 2;
                }
                break;
            case -793729563:
                if (name.equals(decode(22, '\0', 134).intern())) {
                    index = 3;
                }
                break;
            case -684201479:
                // zero is the constant 0, so this tests name.equals(...) directly. The same holds
                // in the 1056638846, 1663517499 and 1775126662 cases.
                if ((name.equals(decode(20, '\0', 700).intern()) ? 1 : zero) != 0) {
                    index = 23;
                }
                break;
            case -411143178:
                if (name.equals(decode(57, '\u2bfe', 235).intern())) {
                    int step = round + 113;
                    seed = step % 128;
                    int parity = step % 2;
                    index = 6;
                }
                break;
            case -58290677:
                if (name.equals(decode(24, '\ud3a1', 414).intern())) {
                    index = 10;
                }
                break;
            case -48720897:
                if (name.equals(decode(25, '\0', 210).intern())) {
                    index = 5;
                }
                break;
            case 9755866:
                if (name.equals(decode(27, '\u05f0', 623).intern())) {
                    index = 20;
                }
                break;
            case 748493318:
                if (name.equals(decode(19, '\0', 604).intern())) {
                    index = 19;
                }
                break;
            case 902272186:
                if (name.equals(decode(25, '\0', 538).intern())) {
                    index = 16;
                }
                break;
            case 1056638846:
                {
                    if ((name.equals(decode(33, '\u8af8', 292).intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    int step = seed + 53;
                    round = step % 128;
                    index = step % 2 != 0 ? 122 : 7;
                    break;
                }
            case 1527993897:
                if (name.equals(decode(16, '\u845a', 468).intern())) {
                    index = 12;
                }
                break;
            case 1564846544:
                if (name.equals(decode(24, '\0', 390).intern())) {
                    index = 9;
                }
                break;
            case 1575934042:
                if (name.equals(decode(24, '\ua747', 650).intern())) {
                    index = 21;
                }
                break;
            case 1663517499:
                // The test is negated: the case breaks with index -1 when the name differs, and
                // otherwise sets 27.
                if ((!name.equals(decode(30, '\udfb6', 805).intern()) ? 1 : zero) != 0) {
                    break;
                }
                index = 27;
                break;
            case 1775126662:
                if ((name.equals(decode(13, '\u8094', 500).intern()) ? 1 : zero) != 0) {
                    int step = round + 15;
                    seed = step % 128;
                    int parity = step % 2;
                    index = 14;
                }
                break;
            case 1872662391:
                if (name.equals(decode(25, '\uc306', 513).intern())) {
                    index = 15;
                }
                break;
            default:
                break;
        }
        // Indices 1 and 2, 3 and 4, 5 and 6, and 7 and 8 each share a class, so two names can
        // resolve to the same type. Indices 25 to 27 return this file's own adapter classes, so
        // the agent can look up the wrapper types as well as SDK types. Any other index, including
        // -1, returns null, and the subclasses reach that result through super.
        switch (index) {
            case 0:
                {
                    Class<HyprMXProperties> propertiesClass = HyprMXProperties.class;
                    int step = seed + 111;
                    round = step % 128;
                    int parity = step % 2;
                    return propertiesClass;
                }
            case 1:
            case 2:
                return HyprMXWebViewWithClosableNavBar.class;
            case 3:
            case 4:
                return HyprMXNoOffersActivity.class;
            case 5:
            case 6:
                return HyprMXOfferViewerActivity.class;
            case 7:
            case 8:
                return HyprMXRequiredInformationActivity.class;
            case 9:
                return HyprMXBaseViewController.class;
            case 10:
                return HyprMXVastViewController.class;
            case 11:
                return HyprMXWebTrafficViewController.class;
            case 12:
                return OfferCacheEntity.class;
            case 13:
                return WebTrafficObject.class;
            case 14:
                return WebTrafficObject.WebTrafficURL.class;
            case 15:
                return HyprMXLearnMoreController.class;
            case 16:
                return HyprMXMraidViewController.class;
            case 17:
                return HyprMXOfferWebViewController.class;
            case 18:
                return HyprMXWebView.class;
            case 19:
                return HyprMXWebViewClient.class;
            case 20:
                return HyprMXWebViewClient.HyprMXWebViewClientListener.class;
            case 21:
                return OfferViewerHandler.class;
            case 22:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 23:
                return HyprMXSkipController.class;
            case 24:
                return HyprMXSkipController.Listener.class;
            case 25:
                return OfferViewerListenerAdapter.class;
            case 26:
                return WebClientListenerAdapter.class;
            case 27:
                return SkipListenerAdapter.class;
            default:
                return null;
        }
    }

    /**
     * An inner, non-static class, so every instance is bound to an enclosing HyprMXBridge. It is
     * created through bridge.new in newOfferViewerListenerAdapter, which passes it the listener
     * and CallContext of the handler call that made it.
     */
    class OfferViewerListenerAdapter implements OfferViewerHandler.OfferViewerHandlerListener, ListenerSupplier {
        private static int seed = 1;
        private static int round;
        /**
         * The key is cloned at the start of every decode call, so BlockCipher.process works on a
         * private array and cannot alter the shared one.
         */
        private static int[] cipherKey = {};
        /**
         * Captured when the adapter is constructed, so every callback reports to the bridge that
         * created the adapter, not to any other bridge.
         */
        private HyprMXBridge owner = HyprMXBridge.this;
        private OfferViewerHandler.OfferViewerHandlerListener listener;
        /**
         * The context of the handler call that built this adapter. It is passed back unchanged
         * with every callback, so the agent can tie later events to that call.
         */
        private CallContext callContext;

        OfferViewerListenerAdapter(OfferViewerHandler.OfferViewerHandlerListener listener, CallContext callContext) {
            this.listener = listener;
            this.callContext = callContext;
        }

        @Override
        public void onHandleMessageTimeOut() {
            // The agent is told first and the wrapped listener second. The agent therefore sees
            // the event even if the listener later throws. If invokeCallback2 itself throws, the
            // wrapped listener is never reached.
            HyprMXBridge bridge = this.owner;
            CallContext context = callContext;
            // decode returns exactly 49 chars here, because it cuts its result to the requested
            // length.
            String callbackName = decode(new int[]{}, 49).intern();
            int zero = 0;
            bridge.invokeCallback2(this, context, callbackName);
            // A null listener is allowed. In that case the event is only reported to the agent.
            if ((listener != null ? 91 : 94) == 91) {
                listener.onHandleMessageTimeOut();
                int step = round + 13;
                seed = step % 128;
                int parity = step % 2;
            }
            int endStep = seed + 49;
            round = endStep % 128;
            if ((endStep % 2 != 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Object getListener() {
            int step = round + 19;
            seed = step % 128;
            int parity = step % 2;
            OfferViewerHandler.OfferViewerHandlerListener current = listener;
            int nextStep = round + 21;
            seed = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                return current;
            }
            try {
                int trap = 75 / 0;
                return current;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes a string packed as pairs of ints, four chars per cipher block.
        private static String decode(int[] encoded, int length) {
            // Each pair of ints carries four chars: the high and then the low 16 bits of the first
            // int, followed by those of the second. The block is transformed in place and copied
            // to result starting at 2 × index, so the pair at index 2 fills result[4] to
            // result[7]. encoded must have an even length, because each step reads encoded[index +
            // 1]. Only the first length chars are returned.
            int step = round + 71;
            seed = step % 128;
            int parity = step % 2;
            char[] block = new char[4];
            char[] result = new char[Math.max(encoded.length << 1, length)]; // a missing string reads as zeros
            int[] key = cipherKey.clone();
            int nextStep = round + 43;
            seed = nextStep % 128;
            int nextParity = nextStep % 2;
            for (int index = 0; (index < encoded.length ? 0 : 1) == 0; index += 2) {
                int loopStep = seed + 61;
                round = loopStep % 128;
                int loopParity = loopStep % 2;
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                int next = index + 1;
                block[2] = (char) (encoded[next] >> 16);
                block[3] = (char) encoded[next];
                BlockCipher.process(block, key, false);
                int offset = index << 1;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                result[offset + 2] = block[2];
                result[offset + 3] = block[3];
            }
            return new String(result, 0, length);
        }
    }

    /**
     * Wraps an HyprMXWebViewClientListener. Each of its four page callbacks hands the SDK's own
     * arguments to invokeCallback2, in the SDK's order, before passing them to the wrapped
     * listener.
     */
    class WebClientListenerAdapter implements HyprMXWebViewClient.HyprMXWebViewClientListener, ListenerSupplier {
        private static int seed = 1;
        /**
         * Used only by decode. The XOR there is computed as a long and then cast through int to
         * char, so only the low 16 bits of this key affect the output.
         */
        private static long cipherKey = 4128368023851696814L;
        private static int round;
        private HyprMXBridge owner = HyprMXBridge.this;
        private HyprMXWebViewClient.HyprMXWebViewClientListener listener;
        private CallContext callContext;

        WebClientListenerAdapter(HyprMXWebViewClient.HyprMXWebViewClientListener listener, CallContext callContext) {
            this.listener = listener;
            this.callContext = callContext;
        }

        @Override
        public void onWebViewClientPageFinished(WebView view, String url) {
            // The agent receives view and then url, in the order the SDK supplied them. The
            // callback name is decoded anew on every call.
            int step = seed + 81;
            round = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, this.callContext,
                    decode("")
                    .intern(), view, url);
            // 97 != 73 holds exactly when listener is non-null, so a missing listener means the
            // page-finished event is only reported.
            if ((listener != null ? 97 : 73) != 73) {
                listener.onWebViewClientPageFinished(view, url);
                int nextStep = seed + 123;
                round = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onWebViewClientReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            int step = seed + 117;
            round = step % 128;
            int parity = step % 2;
            // errorCode, description and failingUrl follow view in the same order the SDK passed
            // them. The wrapped listener receives the identical values.
            owner.invokeCallback2(this, this.callContext,
                    decode("")
                    .intern(), view, errorCode, description, failingUrl);
            if ((listener != null ? 51 : 0) != 0) {
                listener.onWebViewClientReceivedError(view, errorCode, description, failingUrl);
                int nextStep = round + 75;
                seed = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The result comes only from the wrapped listener, and any value the agent's callback
            // produces is not used. With no listener the method returns false, so the WebView is
            // not told to override the load.
            owner.invokeCallback2(this, this.callContext,
                    decode("")
                    .intern(), view, url);
            if ((listener != null ? 0 : 1) != 0) {
                return false;
            }
            int step = seed + 125;
            round = step % 128;
            int parity = step % 2;
            boolean shouldOverride = listener.shouldOverrideUrlLoading(view, url);
            int nextStep = seed + 1;
            round = nextStep % 128;
            int nextParity = nextStep % 2;
            return shouldOverride;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // favicon is passed through untouched to both the agent and the wrapped listener,
            // whatever its value.
            int step = seed + 123;
            round = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, this.callContext,
                    decode("")
                    .intern(), view, url, favicon);
            if ((listener != null ? 3 : 85) == 3) {
                int nextStep = round + 7;
                seed = nextStep % 128;
                int nextParity = nextStep % 2;
                listener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped listener unchanged and possibly null, the same contract as the
            // other adapters' getListener.
            int step = seed + 35;
            round = step % 128;
            int parity = step % 2;
            HyprMXWebViewClient.HyprMXWebViewClientListener current = this.listener;
            int nextStep = seed + 85;
            round = nextStep % 128;
            if ((nextStep % 2 != 0 ? 41 : 89) != 89) {
                try {
                    ((WebClientListenerAdapter) null).superHashCode();
                    return current;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return current;
        }

        // Decodes a string whose first char is the per-string key.
        private static String decode(String encoded) {
            // The first char is the key for that string. Every later char at position i is XORed
            // with i × first and with cipherKey, and the sum is cut to 16 bits. For a 3-char input
            // the result has 2 chars: result[0] comes from chars[1] with 1 × first, and result[1]
            // from chars[2] with 2 × first.
            int step = round + 107;
            seed = step % 128;
            int parity = step % 2;
            // A non-null String becomes its char array. A null argument passes through as null,
            // and chars.length then throws NullPointerException.
            char[] chars = (char[]) ((encoded != null ? 73 : 94) == 73 ? encoded.toCharArray() : encoded);
            // the hidden text is missing here: an empty value decodes to an empty string
            char first = chars.length > 0 ? chars[0] : 0;
            char[] result = new char[Math.max(chars.length - 1, 0)];
            for (int index = 1; (index < chars.length ? 49 : 97) != 97; index++) {
                int loopStep = round + 39;
                seed = loopStep % 128;
                int loopParity = loopStep % 2;
                result[index - 1] = (char) (int) (chars[index] ^ index * first ^ cipherKey);
            }
            return new String(result);
        }

        /**
         * Calls Object.hashCode on this adapter directly, bypassing any override, because the
         * adapter's superclass is Object.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an HyprMXSkipController.Listener. The skip-offset event is reported to the owning
     * bridge with the adapter's CallContext, then passed to the wrapped listener when that
     * listener is non-null.
     */
    class SkipListenerAdapter implements HyprMXSkipController.Listener, ListenerSupplier {
        private static int seed = 1;
        private static int round;
        private static int[] cipherKey = {};
        private HyprMXBridge owner = HyprMXBridge.this;
        private HyprMXSkipController.Listener listener;
        private CallContext callContext;

        SkipListenerAdapter(HyprMXSkipController.Listener listener, CallContext callContext) {
            this.listener = listener;
            this.callContext = callContext;
        }

        @Override
        public void onSkipOffsetReached() {
            // The callback name is a 48-char string decoded from an int array. The agent hears
            // about the event before the wrapped listener does.
            int step = round + 91;
            seed = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, this.callContext,
                    decode(new int[]{}, 48).intern());
            // 75 == 75 only for a non-null listener. Without a listener the event is reported and
            // nothing is forwarded.
            if ((listener != null ? 75 : 58) == 75) {
                int nextStep = round + 81;
                seed = nextStep % 128;
                if ((nextStep % 2 == 0 ? 98 : 38) != 98) {
                    listener.onSkipOffsetReached();
                } else {
                    listener.onSkipOffsetReached();
                    try {
                        int trap = 30 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped skip listener unchanged and possibly null.
            int step = seed + 29;
            round = step % 128;
            int parity = step % 2;
            HyprMXSkipController.Listener current = listener;
            int nextStep = round + 91;
            seed = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
                return current;
            }
            try {
                int length = ((Object[]) null).length;
                return current;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes a string packed as pairs of ints, four chars per cipher block.
        private static String decode(int[] encoded, int length) {
            // Works like OfferViewerListenerAdapter.decode but uses this class's own key and
            // counters. Each step unpacks two ints into four chars, transforms them with a private
            // copy of the key, and writes them from 2 × index onward. Only the first length chars
            // are returned.
            int step = seed + 105;
            round = step % 128;
            char[] block;
            int size;
            if ((step % 2 != 0 ? 7 : 91) != 7) {
                block = new char[4];
                size = encoded.length << 1;
            } else {
                block = new char[3];
                size = encoded.length + 0;
            }
            char[] result = new char[Math.max(size, length)]; // a missing string reads as zeros
            int[] key = cipherKey.clone();
            for (int index = 0; (index < encoded.length ? 1 : 0) != 0; index += 2) {
                int loopStep = round + 79;
                seed = loopStep % 128;
                int loopParity = loopStep % 2;
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                int next = index + 1;
                block[2] = (char) (encoded[next] >> 16);
                block[3] = (char) encoded[next];
                BlockCipher.process(block, key, false);
                int offset = index << 1;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                result[offset + 2] = block[2];
                result[offset + 3] = block[3];
            }
            return new String(result, 0, length);
        }
    }

    /**
     * A concrete bridge that adds two names, one for HyprMXHelper and one for Offer, plus six
     * handlers reading offer and helper data. Every other name or function comes from
     * HyprMXBridge.
     */
    public static final class OfferBridge extends HyprMXBridge {
        private static int round;
        private static int seed = 1;
        /**
         * XOR key for this class's decode. It is independent of the keys in the other nested
         * classes.
         */
        private static long cipherKey = -2437749739714347225L;

        public OfferBridge(String path, IAgent agent) {
            super(path, agent);
        }
    
        @Override
        final Class loadClassByName(String name) {
            // index starts at 0, so a name with hash 1596441900 that matches keeps 0 and resolves
            // to HyprMXHelper. A name with hash 76098108 that matches sets 1 and resolves to
            // Offer. Every other name ends at -1 and is looked up in HyprMXBridge's table. A null
            // name throws NullPointerException at hashCode.
            int step = seed + 9;
            round = step % 128;
            int parity = step % 2;
            int hashCode = name.hashCode();
            int index = 0;
            // Suppose a name has hash 76098108 but its text differs from the decoded string. It
            // lands in the final else, index becomes -1, and super.loadClassByName decides the
            // result.
            if (hashCode != 76098108) {
                if (hashCode == 1596441900
                        && (name.equals(decode("")
                        .intern()) ? 55 : 40) != 40) {
                    int matchStep = seed + 97;
                    round = matchStep % 128;
                    int matchParity = matchStep % 2;
                } else {
                    index = -1;
                }
            } else if ((name.equals(decode("").intern()) ? 46 : 93) != 93) {
                int matchStep = seed + 3;
                round = matchStep % 128;
                int matchParity = matchStep % 2;
                index = 1;
            } else {
                index = -1;
            }
            if (index != 0) {
                if (index != 1) {
                    return super.loadClassByName(name);
                }
                return Offer.class;
            }
            return HyprMXHelper.class;
        }
    
        @Override
        final Map<String, FunctionBridge.Handler2> createFunctionMap() {
            // Starting from the base map keeps its five handlers. The six added here use put, so a
            // key equal to a base key would replace that base handler.
            Map<String, FunctionBridge.Handler2> map = super.createFunctionMap();
            OfferBridge owner = this;
            // Each handler casts parameters.get(0) to the type its accessor expects and ignores
            // the CallContext. An empty list throws IndexOutOfBoundsException, and an argument of
            // the wrong type throws ClassCastException.
            map.put(decode("").intern(),
                    new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return OfferBridge.getOfferType((Offer) parameters.get(0));
                }
            });
            map.put(decode("")
                    .intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    // getRewardQuantity returns an int, which is boxed to an Integer because
                    // execute returns Object.
                    return OfferBridge.getRewardQuantity((Offer) parameters.get(0));
                }
            });
            map.put(decode("").intern(),
                    new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return OfferBridge.getRewardText((Offer) parameters.get(0));
                }
            });
            map.put(decode("")
                    .intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return OfferBridge.getDistributorId((HyprMXHelper) parameters.get(0));
                }
            });
            map.put(decode("").intern(),
                    new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return OfferBridge.getPropertyId((HyprMXHelper) parameters.get(0));
                }
            });
            map.put(decode("")
                    .intern(), new FunctionBridge.Handler2() {
                // The only handler here that reads no parameters, so an empty list is acceptable
                // for it.
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return OfferBridge.getHelperInstance();
                }
            });
            int step = seed + 49;
            round = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return map;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return map;
        }

        /**
         * Reads the Offer's public type field directly. A null offer throws NullPointerException,
         * and both parity branches read the same field.
         */
        static String getOfferType(Offer offer) {
            int step = round + 17;
            seed = step % 128;
            String type;
            if ((step % 2 == 0 ? 74 : 37) != 37) {
                type = offer.type;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                type = offer.type;
            }
            return type;
        }

        /**
         * Both parity branches take the value from offer.getRewardQuantity().
         */
        static int getRewardQuantity(Offer offer) {
            int step = round + 89;
            seed = step % 128;
            int rewardQuantity;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                rewardQuantity = offer.getRewardQuantity();
            } else {
                rewardQuantity = offer.getRewardQuantity();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return rewardQuantity;
        }

        /**
         * Returns offer.getRewardText() unchanged. The counter updates around the call do not
         * affect the result.
         */
        static String getRewardText(Offer offer) {
            int step = seed + 9;
            round = step % 128;
            int parity = step % 2;
            String rewardText = offer.getRewardText();
            int nextStep = seed + 31;
            round = nextStep % 128;
            int nextParity = nextStep % 2;
            return rewardText;
        }

        /**
         * Both parity branches take the ID from helper.getDistributorId(). A null helper throws
         * NullPointerException.
         */
        static String getDistributorId(HyprMXHelper helper) {
            int step = seed + 15;
            round = step % 128;
            String distributorId;
            if ((step % 2 != 0 ? 13 : 49) != 13) {
                distributorId = helper.getDistributorId();
            } else {
                distributorId = helper.getDistributorId();
                try {
                    ((OfferBridge) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = seed + 23;
            round = nextStep % 128;
            if ((nextStep % 2 != 0 ? 36 : 35) != 36) {
                return distributorId;
            }
            try {
                int trap = 17 / 0;
                return distributorId;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns helper.getPropertyId() unchanged. This is the property counterpart of
         * getDistributorId above.
         */
        static String getPropertyId(HyprMXHelper helper) {
            int step = seed + 79;
            round = step % 128;
            int parity = step % 2;
            String propertyId = helper.getPropertyId();
            int nextStep = seed + 49;
            round = nextStep % 128;
            int nextParity = nextStep % 2;
            return propertyId;
        }

        /**
         * Takes no argument and returns whatever HyprMXHelper.getInstance() yields. Both parity
         * branches make the same call.
         */
        static HyprMXHelper getHelperInstance() {
            int step = round + 99;
            seed = step % 128;
            HyprMXHelper instance;
            if ((step % 2 == 0 ? 63 : 24) != 24) {
                instance = HyprMXHelper.getInstance();
                try {
                    ((OfferBridge) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                instance = HyprMXHelper.getInstance();
            }
            return instance;
        }

        // Decodes a string whose first char is the per-string key.
        private static String decode(String encoded) {
            // Both parity branches turn a non-null string into its chars. A null string leaves
            // source null, and chars.length then throws NullPointerException.
            Object source = encoded;
            int step = seed + 43;
            round = step % 128;
            int parity = step % 2;
            int index = 1;
            if ((parity != 0 ? 1 : 0) != 1) {
                if (encoded != null) {
                    source = encoded.toCharArray();
                }
            } else {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (encoded != null) {
                    source = encoded.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            // the hidden text is missing here: an empty value decodes to an empty string
            char first = chars.length > 0 ? chars[0] : 0;
            char[] result = new char[Math.max(chars.length - 1, 0)];
            // The loop runs over positions 1 to length - 1, writing each result one slot lower.
            // For position 3 it writes result[2] = chars[3] ^ 3 × first ^ cipherKey, cut to 16
            // bits.
            while (index < chars.length) {
                int loopStep = seed + 15;
                round = loopStep % 128;
                int loopParity = loopStep % 2;
                result[index - 1] = (char) (int) (chars[index] ^ index * first ^ cipherKey);
                index++;
                int endStep = round + 69;
                seed = endStep % 128;
                if (endStep % 2 == 0) {}
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * A concrete bridge that adds four names, for PlacementType, Ad, DependencyHolder and
     * PreloadedVastData, plus ten handlers. Every other name or function comes from HyprMXBridge.
     */
    public static final class AdBridge extends HyprMXBridge {
        private static int round;
        private static int seed = 1;
        /**
         * Separate from HyprMXBridge.charTable. decode pads a copy of this table on every call, so
         * offset + length may exceed its length.
         */
        private static char[] charTable = {};
        private static long tableKey = 341388118984677087L;

        public AdBridge(String path, IAgent agent) {
            super(path, agent);
        }
    
        @Override
        final Class loadClassByName(String name) {
            // The labeled blocks act as a switch: breaking a label jumps to the test just after
            // that block. Hash 2115 breaks adCase and reaches the 2-char test, which sets 1 for
            // Ad. Hash -352824194 reaches the 17-char test. Hash -2060981001 reaches the 16-char
            // test, which sets 2 for DependencyHolder. Hash 99044255 falls through to the 13-char
            // test, which sets 0 for PlacementType. Any other hash leaves lookup with index -1.
            int step = seed + 125;
            round = step % 128;
            int parity = step % 2;
            int zero = 0;
            int index = -1;
            lookup: {
                dependencyHolderCase: {
                    preloadedDataCase: {
                        adCase: {
                            if (parity != 0) {
                                int hashCode = name.hashCode();
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (hashCode == -2060981001) {
                                    break dependencyHolderCase;
                                }
                                if (hashCode == -352824194) {
                                    break preloadedDataCase;
                                }
                                if (hashCode == 2115) {
                                    break adCase;
                                }
                                if (hashCode != 99044255) {
                                    break lookup;
                                }
                            } else {
                                int hashCode = name.hashCode();
                                if (hashCode == -2060981001) {
                                    break dependencyHolderCase;
                                }
                                if (hashCode == -352824194) {
                                    break preloadedDataCase;
                                }
                                if (hashCode == 2115) {
                                    break adCase;
                                }
                                if (hashCode != 99044255) {
                                    break lookup;
                                }
                            }
                            if (name.equals(decode(13, '\ue7aa', 0).intern())) {
                                int matchStep = round + 7;
                                seed = matchStep % 128;
                                int matchParity = matchStep % 2;
                                index = 0;
                            }
                            break lookup;
                        }
                        if (name.equals(decode(2, '\0', 13).intern())) {
                            int matchStep = seed + 55;
                            round = matchStep % 128;
                            int matchParity = matchStep % 2;
                            index = 1;
                        }
                        break lookup;
                    }
                    if (name.equals(decode(17, '\0', 31).intern())) {
                        int matchStep = seed + 117;
                        round = matchStep % 128;
                        if ((matchStep % 2 != 0 ? 86 : 35) != 35) {
                            index = 5;
                        } else {
                            index = 3;
                        }
                    }
                    break lookup;
                }
                // The negated test sets index 2 only when the name equals the decoded string.
                if ((!name.equals(decode(16, '\ufb89', 15).intern()) ? 1 : zero) != 1) {
                    index = 2;
                }
            }
            // Index 0 returns PlacementType, 1 returns Ad, 2 returns DependencyHolder and 3
            // returns PreloadedVastData. Any other value is passed to
            // HyprMXBridge.loadClassByName.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            return super.loadClassByName(name);
                        }
                        return PreloadedVastData.class;
                    }
                    return DependencyHolder.class;
                }
                return Ad.class;
            }
            return PlacementType.class;
        }
    
        @Override
        final Map<String, FunctionBridge.Handler2> createFunctionMap() {
            // Extends the base map with ten handlers. As in OfferBridge, a key equal to an
            // existing one would replace that handler.
            Map<String, FunctionBridge.Handler2> map = super.createFunctionMap();
            AdBridge owner = this;
            map.put(decode(9, '\ufb4b', 48).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return AdBridge.getAdType((Ad) parameters.get(0));
                }
            });
            map.put(decode(20, '\u994d', 57).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    // This handler casts its argument to String rather than to an SDK type. An
                    // unknown name yields null rather than an exception.
                    return AdBridge.toPlacementType((String) parameters.get(0));
                }
            });
            map.put(decode(25, '\u623e', 77).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    // The int returned by DralatecBridge.ﾒ is boxed to an Integer for execute's
                    // Object result.
                    return AdBridge.getAdIntFromBridge((Ad) parameters.get(0));
                }
            });
            map.put(decode(21, '\0', 102).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return AdBridge.getAdStringFromBridge((Ad) parameters.get(0));
                }
            });
            map.put(decode(27, '\u4fc7', 123).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    // Like HyprMXController's handler below, it takes no parameters, so its list
                    // may be empty.
                    return AdBridge.getDependencyHolder();
                }
            });
            map.put(decode(16, '\u25f5', 150).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return AdBridge.getDistributorId((DependencyHolder) parameters.get(0));
                }
            });
            map.put(decode(19, '\u7f96', 166).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return AdBridge.getHyprMXController();
                }
            });
            map.put(decode(22, '\0', 185).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return AdBridge.getPlacementController((HyprMXController) parameters.get(0));
                }
            });
            map.put(decode(16, '\uce2a', 207).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return AdBridge.getPreloadedData((DependencyHolder) parameters.get(0));
                }
            });
            map.put(decode(13, '\0', 223).intern(), new FunctionBridge.Handler2() {
                @Override
                public final Object execute(List<Object> parameters, CallContext callContext) {
                    return AdBridge.getParameters((PreloadedVastData) parameters.get(0));
                }
            });
            int step = seed + 7;
            round = step % 128;
            int parity = step % 2;
            return map;
        }

        /**
         * Reads the Ad's public type field. A null ad throws NullPointerException.
         */
        static String getAdType(Ad ad) {
            int step = round + 15;
            seed = step % 128;
            int parity = step % 2;
            String type = ad.type;
            int nextStep = round + 49;
            seed = nextStep % 128;
            int nextParity = nextStep % 2;
            return type;
        }

        /**
         * Maps a name to one of four PlacementType constants, or to null when nothing matches,
         * using the same hash-then-equals pattern. A matching name with hash 543046670 gives index
         * 0, which is REWARDED. -1372958932 gives INTERSTITIAL and -65580248 gives
         * NOT_INITIALIZED. A null name throws NullPointerException.
         */
        static Object toPlacementType(String name) {
            int index = -1;
            int hashCode = name.hashCode();
            int zero = 0;
            switch (hashCode) {
                case -1617199657:
                    if (name.equals(decode(7, '\uda0c', 256).intern())) {
                        int step = round + 73;
                        seed = step % 128;
                        if ((step % 2 == 0 ? 95 : 81) != 81) {
                            index = 3;
                            break;
                        }
                        index = 2;
                    }
                    break;
                case -1372958932:
                    if (name.equals(decode(12, '\u9a87', 244).intern())) {
                        index = 1;
                    }
                    break;
                case -65580248:
                    if ((name.equals(decode(15, '\0', 263).intern()) ? 1 : zero) != 0) {
                        int step = round + 107;
                        seed = step % 128;
                        int parity = step % 2;
                        index = 3;
                    }
                    break;
                case 543046670:
                    {
                        if ((name.equals(decode(8, '\0', 236).intern()) ? 74 : 85) != 74) {
                            break;
                        }
                        int step = seed + 101;
                        round = step % 128;
                        int parity = step % 2;
                        index = 0;
                        break;
                    }
                default:
                    break;
            }
            // The nested ifs map index 1 to INTERSTITIAL, 2 to INVALID and 3 to NOT_INITIALIZED,
            // and any other nonzero value to null. Only index 0 reaches the REWARDED return below.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            return null;
                        }
                        return PlacementType.NOT_INITIALIZED;
                    }
                    return PlacementType.INVALID;
                }
                return PlacementType.INTERSTITIAL;
            }
            PlacementType type = PlacementType.REWARDED;
            int step = seed + 91;
            round = step % 128;
            if (step % 2 != 0) {
                try {
                    ((AdBridge) null).superHashCode();
                    return type;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return type;
        }

        /**
         * Both parity branches take the value from DralatecBridge.ﾒ, called with the Ad.
         */
        static int getAdIntFromBridge(Ad ad) {
            int step = seed + 79;
            round = step % 128;
            int value;
            if ((step % 2 != 0 ? 42 : 81) != 42) {
                value = DralatecBridge.ﾒ(ad);
            } else {
                value = DralatecBridge.ﾒ(ad);
                try {
                    ((AdBridge) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = seed + 17;
            round = nextStep % 128;
            if ((nextStep % 2 != 0 ? 39 : 19) != 19) {
                try {
                    int length = ((Object[]) null).length;
                    return value;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        }

        /**
         * Returns the String that DralatecBridge.ﻐ gives for the Ad, unchanged.
         */
        static String getAdStringFromBridge(Ad ad) {
            int step = round + 71;
            seed = step % 128;
            int parity = step % 2;
            String value = DralatecBridge.ﻐ(ad);
            int nextStep = round + 13;
            seed = nextStep % 128;
            if ((nextStep % 2 == 0 ? 18 : 40) != 18) {
                return value;
            }
            try {
                ((AdBridge) null).superHashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads the static DependencyHolder.INSTANCE in both parity branches. It takes no
         * argument, so the result does not depend on the caller.
         */
        static DependencyHolder getDependencyHolder() {
            int step = seed + 123;
            round = step % 128;
            DependencyHolder holder;
            if ((step % 2 != 0 ? 50 : 1) != 1) {
                holder = DependencyHolder.INSTANCE;
                try {
                    ((AdBridge) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                holder = DependencyHolder.INSTANCE;
            }
            int nextStep = seed + 119;
            round = nextStep % 128;
            int nextParity = nextStep % 2;
            return holder;
        }

        /**
         * Returns holder.getDistributorId(). A null holder throws NullPointerException.
         */
        static String getDistributorId(DependencyHolder holder) {
            int step = round + 45;
            seed = step % 128;
            int parity = step % 2;
            String distributorId = holder.getDistributorId();
            int nextStep = round + 9;
            seed = nextStep % 128;
            if ((nextStep % 2 == 0 ? 81 : 50) != 81) {
                return distributorId;
            }
            try {
                int length = ((Object[]) null).length;
                return distributorId;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * This DralatecBridge is the class in com.hyprmx.android.sdk.core. It shares its simple
         * name with the imported data-package class, which is why the name is fully qualified
         * here.
         */
        static HyprMXController getHyprMXController() {
            int step = round + 63;
            seed = step % 128;
            HyprMXController controller;
            if ((step % 2 == 0 ? 23 : 4) != 4) {
                controller = com.hyprmx.android.sdk.core.DralatecBridge.ﻐ();
                try {
                    ((AdBridge) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                controller = com.hyprmx.android.sdk.core.DralatecBridge.ﻐ();
            }
            int nextStep = round + 85;
            seed = nextStep % 128;
            int nextParity = nextStep % 2;
            return controller;
        }

        /**
         * Returns controller.getPlacementController() unchanged. A null controller throws
         * NullPointerException.
         */
        static PlacementController getPlacementController(HyprMXController controller) {
            int step = seed + 61;
            round = step % 128;
            int parity = step % 2;
            PlacementController placementController = controller.getPlacementController();
            int nextStep = seed + 93;
            round = nextStep % 128;
            int nextParity = nextStep % 2;
            return placementController;
        }

        /**
         * Returns holder.getPreloadedData() as it is. The handler chain can pass this result to
         * getParameters.
         */
        static PreloadedVastData getPreloadedData(DependencyHolder holder) {
            int step = round + 13;
            seed = step % 128;
            int parity = step % 2;
            PreloadedVastData preloadedData = holder.getPreloadedData();
            int nextStep = seed + 111;
            round = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                return preloadedData;
            }
            try {
                ((AdBridge) null).superHashCode();
                return preloadedData;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the JSONObject from data.getParameters() without reading or altering it.
         */
        static JSONObject getParameters(PreloadedVastData data) {
            int step = seed + 111;
            round = step % 128;
            int parity = step % 2;
            JSONObject parameters = data.getParameters();
            int nextStep = round + 21;
            seed = nextStep % 128;
            if ((nextStep % 2 == 0 ? 16 : 53) != 16) {
                return parameters;
            }
            try {
                int length = ((Object[]) null).length;
                return parameters;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes a string from the character table.
        private static String decode(int length, char key, int offset) {
            int step = round + 51;
            seed = step % 128;
            if (step % 2 == 0) {}
            char[] chars = new char[length];
            char[] charTable = java.util.Arrays.copyOf(AdBridge.charTable, Math.max(AdBridge.charTable.length, offset + length)); // a missing table reads as zeros
            int index = 0;
            while (index < length) {
                int loopStep = round + 109;
                seed = loopStep % 128;
                if ((loopStep % 2 == 0 ? 44 : 83) != 83) {
                    chars[index] = (char) (int) (charTable[offset >>> index] % (index * tableKey) & key);
                    index += 12;
                    continue;
                }
                chars[index] = (char) (int) (charTable[offset + index] ^ index * tableKey ^ key);
                index++;
            }
            String decoded = new String(chars);
            int endStep = seed + 1;
            round = endStep % 128;
            if ((endStep % 2 != 0 ? 7 : 43) != 7) {
                return decoded;
            }
            try {
                int trap = 52 / 0;
                return decoded;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    @Override
    Map<String, FunctionBridge.Handler2> createFunctionMap() {
        // A new HashMap is built on every call, so each caller gets its own map, which the
        // subclasses then extend. It holds two field readers and three adapter factories.
        Map<String, FunctionBridge.Handler2> map = new HashMap<>();
        HyprMXBridge owner = this;
        // Each handler casts parameters.get(0) to its accessor's type, so an empty list or a wrong
        // type throws before the accessor runs.
        map.put(decode(23, '\0', 835).intern(), new FunctionBridge.Handler2() {
            @Override
            public final Object execute(List<Object> parameters, CallContext callContext) {
                return HyprMXBridge.getUrls((WebTrafficObject) parameters.get(0));
            }
        });
        map.put(decode(28, '\0', 858).intern(), new FunctionBridge.Handler2() {
            @Override
            public final Object execute(List<Object> parameters, CallContext callContext) {
                return HyprMXBridge.getClickThroughUrl((OfferCacheEntity) parameters.get(0));
            }
        });
        map.put(decode(34, '\u04d2', 886).intern(), new FunctionBridge.Handler2() {
            @Override
            public final Object execute(List<Object> parameters, CallContext callContext) {
                // owner is this bridge, so the adapter reports to the bridge whose map made it. It
                // also keeps the CallContext of this call. A null listener element is accepted,
                // because the adapters check for null before forwarding.
                return HyprMXBridge.newOfferViewerListenerAdapter(owner,
                        (OfferViewerHandler.OfferViewerHandlerListener) parameters.get(0), callContext);
            }
        });
        map.put(decode(35, '\0', 920).intern(), new FunctionBridge.Handler2() {
            @Override
            public final Object execute(List<Object> parameters, CallContext callContext) {
                return HyprMXBridge.newWebClientListenerAdapter(owner,
                        (HyprMXWebViewClient.HyprMXWebViewClientListener) parameters.get(0), callContext);
            }
        });
        map.put(decode(36, '\ub97f', 955).intern(), new FunctionBridge.Handler2() {
            @Override
            public final Object execute(List<Object> parameters, CallContext callContext) {
                return HyprMXBridge.newSkipListenerAdapter(owner,
                        (HyprMXSkipController.Listener) parameters.get(0), callContext);
            }
        });
        int step = HyprMXBridge.seed + 119;
        round = step % 128;
        int parity = step % 2;
        return map;
    }

    /**
     * Reads the public urls field and returns it as a raw List. A null object throws
     * NullPointerException.
     */
    static List getUrls(WebTrafficObject object) {
        int step = seed + 89;
        round = step % 128;
        int parity = step % 2;
        List urls = object.urls;
        int nextStep = round + 29;
        seed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 62 / 0;
                return urls;
            } catch (Throwable e) {
                throw e;
            }
        }
        return urls;
    }

    /**
     * Reads the public clickThroughUrl field, and both parity branches read the same field.
     */
    static String getClickThroughUrl(OfferCacheEntity entity) {
        int step = round + 69;
        seed = step % 128;
        String clickThroughUrl;
        if ((step % 2 == 0 ? 40 : 83) != 40) {
            clickThroughUrl = entity.clickThroughUrl;
        } else {
            clickThroughUrl = entity.clickThroughUrl;
            try {
                int trap = 45 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = round + 37;
        seed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 79 : 25) != 25) {
            try {
                int trap = 9 / 0;
                return clickThroughUrl;
            } catch (Throwable e) {
                throw e;
            }
        }
        return clickThroughUrl;
    }

    /**
     * Qualified creation through bridge.new makes bridge the adapter's enclosing instance, so its
     * owner field refers to bridge. A null bridge throws NullPointerException here.
     */
    static OfferViewerListenerAdapter newOfferViewerListenerAdapter(HyprMXBridge bridge,
            OfferViewerHandler.OfferViewerHandlerListener listener, CallContext callContext) {
        OfferViewerListenerAdapter adapter = bridge.new OfferViewerListenerAdapter(listener, callContext);
        int step = round + 57;
        seed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 71 / 0;
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapter;
    }

    static WebClientListenerAdapter newWebClientListenerAdapter(HyprMXBridge bridge,
            HyprMXWebViewClient.HyprMXWebViewClientListener listener, CallContext callContext) {
        // Binds the new adapter to bridge in the same way. The counter update afterwards does not
        // change what is returned.
        WebClientListenerAdapter adapter = bridge.new WebClientListenerAdapter(listener, callContext);
        int step = round + 23;
        seed = step % 128;
        int parity = step % 2;
        return adapter;
    }

    static SkipListenerAdapter newSkipListenerAdapter(HyprMXBridge bridge,
            HyprMXSkipController.Listener listener, CallContext callContext) {
        // Builds the skip adapter around listener and callContext with bridge as its owner.
        SkipListenerAdapter adapter = bridge.new SkipListenerAdapter(listener, callContext);
        int step = seed + 17;
        round = step % 128;
        int parity = step % 2;
        return adapter;
    }

    // Decodes a string from the character table.
    private static String decode(int length, char key, int offset) {
        int step = seed + 3;
        round = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 0 : 1) != 1) {
            int loopStep = round + 29;
            seed = loopStep % 128;
            if ((loopStep % 2 == 0 ? 3 : 17) != 3) {
                chars[index] = (char) (int) (charTable[offset + index] ^ index * tableKey ^ key);
                index++;
            } else {
                chars[index] = (char) (int) (charTable[offset % index] * (index * tableKey) + key);
                index += 116;
            }
            int endStep = seed + 121;
            round = endStep % 128;
            int endParity = endStep % 2;
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown as it is. The
        // declared RuntimeException return lets callers write throw sneakyThrow(...), which tells
        // the compiler the path ends there.
        throw (T) thrown;
    }
}
