/*
 * Connects the Tapjoy ad SDK to an agent through the FunctionBridge base class. loadClassByName
 * maps a requested class name to a Tapjoy type or to one of the inner wrapper classes.
 * createFunctionMap registers handlers, keyed by names rebuilt at run time, that either read
 * values from Tapjoy objects or wrap a Tapjoy listener together with a CallContext. Each wrapper
 * implements both its Tapjoy interface and ListenerSupplier: on a callback it first reports the
 * event name and arguments through invokeCallback2, then forwards the call to the wrapped object
 * when there is one. The static initializer must fill stringData before decodeString can run, and
 * each wrapper class rebuilds its event names with its own private decode routine.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridges the Tapjoy SDK to the agent: resolves Tapjoy classes by name, exposes
 * accessor functions and wraps Tapjoy listeners so that their callbacks are reported.
 */
public final class TapjoyBridge extends FunctionBridge {

    /**
     * Character table that decodeString slices by offset and length; it is filled once by the
     * static initializer and only read afterwards.
     */
    private static char[] stringData;
    /**
     * Multiplier mixed into each decoded character by its index within the slice.
     */
    private static long stringKey;

    static {
        try {
            char[] chars = new char[878];
            // The bytes are read back one-to-one as ISO-8859-1, and the buffer views each pair of
            // bytes as one big-endian char.
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Math.min limits the copy to what the buffer holds, so a shorter input leaves the
            // remaining slots as '\0' instead of throwing BufferUnderflowException.
            buffer.get(chars, 0, Math.min(878, buffer.remaining()));
            stringData = chars;
            stringKey = 7304782100727000593L;
        } catch (Throwable t) {
            // Any failure is rethrown unchecked, so class initialization fails outright rather
            // than leaving stringData null for later calls.
            throw rethrow(t);
        }
    }

    /**
     * Both arguments go unchanged to FunctionBridge, which keeps the session name and the agent
     * used for reporting.
     */
    public TapjoyBridge(String sessionName, IAgent agent) {
        super(sessionName, agent);
    }

    /**
     * Returns the class for a known name, or null otherwise. Several different names resolve to
     * the same class: MraidView, Browser, ActionHandler, TJWebView, TJAdUnitActivity and
     * TJContentActivity each appear under two cases.
     */
    @Override
    final Class loadClassByName(String className) {
        // Matched by hash first, then against the decoded name
        switch (className.hashCode()) {
            case -2068051531:
                // The equals check guards against hash collisions. A name whose hash matches but
                // whose text differs falls through to break and ends with null.
                if (className.equals(decodeString(21, '\0', 441).intern())) {
                    return PlacementCallback.class;
                }
                break;
            case -1983375197:
                if (className.equals(decodeString(15, '\uefdb', 403).intern())) {
                    return TJActionRequest.class;
                }
                break;
            case -1982331486:
                if (className.equals(decodeString(25, '\0', 479).intern())) {
                    return AdUnitWebViewCallback.class;
                }
                break;
            case -1687314074:
                if (className.equals(decodeString(29, '\u264f', 158).intern())) {
                    return Browser.class;
                }
                break;
            case -1640254126:
                if (className.equals(decodeString(17, '\0', 43).intern())) {
                    return TJContentActivity.class;
                }
                break;
            case -1628534628:
                if (className.equals(decodeString(9, '\u1c23', 187).intern())) {
                    return MraidView.class;
                }
                break;
            case -1429063965:
                if (className.equals(decodeString(19, '\0', 264).intern())) {
                    return TJPlacementListener.class;
                }
                break;
            case -1414965228:
                if (className.equals(decodeString(13, '\u7ea7', 103).intern())) {
                    return ActionHandler.class;
                }
                break;
            case -1147119309:
                if (className.equals(decodeString(20, '\u35a1', 236).intern())) {
                    return TJWebView.class;
                }
                break;
            case -1018346002:
                if (className.equals(decodeString(26, '\0', 527).intern())) {
                    return PlacementVideoCallback.class;
                }
                break;
            case -872754855:
                if (className.equals(decodeString(15, '\0', 88).intern())) {
                    return TJPlacementData.class;
                }
                break;
            case -721136035:
                if (className.equals(decodeString(8, '\0', 256).intern())) {
                    return TJAdUnit.class;
                }
                break;
            case -714673333:
                if (className.equals(decodeString(17, '\u552e', 462).intern())) {
                    return VideoCallback.class;
                }
                break;
            case -668579974:
                if (className.equals(decodeString(31, '\u273d', 196).intern())) {
                    return MraidView.class;
                }
                break;
            case -593336436:
                if (className.equals(decodeString(23, '\0', 418).intern())) {
                    return TJAwardCurrencyListener.class;
                }
                break;
            case -217417742:
                if (className.equals(decodeString(35, '\0', 116).intern())) {
                    return ActionHandler.class;
                }
                break;
            case 206635148:
                if (className.equals(decodeString(16, '\u9b30', 0).intern())) {
                    return TJAdUnitActivity.class;
                }
                break;
            case 268330895:
                if (className.equals(decodeString(16, '\u03f9', 366).intern())) {
                    return TJAdUnitJSBridge.class;
                }
                break;
            case 327820672:
                if (className.equals(decodeString(24, '\u112f', 342).intern())) {
                    return TJPlacementVideoListener.class;
                }
                break;
            case 689972341:
                if (className.equals(decodeString(17, '\u40b9', 553).intern())) {
                    return ActionRequestCallback.class;
                }
                break;
            case 705136807:
                if (className.equals(decodeString(10, '\0', 382).intern())) {
                    return TJCurrency.class;
                }
                break;
            case 741045788:
                if (className.equals(decodeString(27, '\0', 16).intern())) {
                    return TJAdUnitActivity.class;
                }
                break;
            case 832039888:
                if (className.equals(decodeString(23, '\0', 298).intern())) {
                    return TJAdUnit.TJAdUnitWebViewListener.class;
                }
                break;
            case 887259486:
                if (className.equals(decodeString(25, '\0', 570).intern())) {
                    return AwardCurrencyCallback.class;
                }
                break;
            case 906946425:
                if (className.equals(decodeString(15, '\0', 283).intern())) {
                    return TJVideoListener.class;
                }
                break;
            case 1504750787:
                if (className.equals(decodeString(9, '\ucb06', 227).intern())) {
                    return TJWebView.class;
                }
                break;
            case 1519750415:
                if (className.equals(decodeString(11, '\0', 392).intern())) {
                    return TJPlacement.class;
                }
                break;
            case 1815593736:
                if (className.equals(decodeString(7, '\u08c7', 151).intern())) {
                    return Browser.class;
                }
                break;
            case 1891461874:
                if (className.equals(decodeString(21, '\0', 321).intern())) {
                    return TJAdUnit.TJAdUnitVideoListener.class;
                }
                break;
            case 2004734276:
                if (className.equals(decodeString(23, '\0', 504).intern())) {
                    return AdUnitVideoCallback.class;
                }
                break;
            case 2041573826:
                if (className.equals(decodeString(28, '\0', 60).intern())) {
                    return TJContentActivity.class;
                }
                break;
            // Unknown hashes fall through to the shared null return below.
            default:
                break;
        }
        return null;
    }

    /**
     * Reports the version string of the loaded Tapjoy SDK rather than any listener object.
     */
    @Override
    public final String getListener() {
        return Tapjoy.getVersion();
    }

    @Override
    final Map<String, FunctionBridge.Handler2> createFunctionMap() {
        final Map<String, FunctionBridge.Handler2> map = new HashMap<>();

        // These three handlers take a TJPlacementData as argument 0 and return one of its values
        // unchanged.
        map.put(decodeString(16, '\uf54b', 595).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJPlacementData tjPlacementData = (TJPlacementData) params.get(0);
                        Object result = tjPlacementData.getPlacementName();
                        return result;
                    }
                });

        map.put(decodeString(6, '\0', 611).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJPlacementData tjPlacementData = (TJPlacementData) params.get(0);
                        Object result = tjPlacementData.getUrl();
                        return result;
                    }
                });

        map.put(decodeString(15, '\0', 617).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJPlacementData tjPlacementData = (TJPlacementData) params.get(0);
                        Object result = tjPlacementData.getHttpResponse();
                        return result;
                    }
                });

        // These handlers take a TJPlacement as argument 0 and return its name, its listener or its
        // video listener as the SDK reports them.
        map.put(decodeString(7, '\0', 632).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJPlacement tjPlacement = (TJPlacement) params.get(0);
                        Object result = tjPlacement.getName();
                        return result;
                    }
                });

        map.put(decodeString(11, '\ube84', 639).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJPlacement tjPlacement = (TJPlacement) params.get(0);
                        Object result = tjPlacement.getListener();
                        return result;
                    }
                });

        map.put(decodeString(16, '\u5ba5', 650).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJPlacement tjPlacement = (TJPlacement) params.get(0);
                        Object result = tjPlacement.getVideoListener();
                        return result;
                    }
                });

        // Setter handler: argument 0 is the placement and argument 1 the video listener to
        // install. It returns null because there is no result.
        map.put(decodeString(16, '\0', 666).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJPlacement tjPlacement = (TJPlacement) params.get(0);
                        TJPlacementVideoListener listener = (TJPlacementVideoListener) params.get(1);
                        tjPlacement.setVideoListener(listener);
                        return null;
                    }
                });

        // Factory handlers: each wraps the listener in argument 0 with the call's context. A null
        // listener is accepted; the wrapper then only reports events and forwards nothing.
        map.put(decodeString(27, '\u5a97', 682).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJPlacementListener listener = (TJPlacementListener) params.get(0);
                        return new PlacementCallback(listener, ctx);
                    }
                });

        map.put(decodeString(23, '\uf2e5', 709).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJVideoListener listener = (TJVideoListener) params.get(0);
                        return new VideoCallback(listener, ctx);
                    }
                });

        map.put(decodeString(31, '\u72fd', 732).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJAdUnit.TJAdUnitWebViewListener listener = (TJAdUnit.TJAdUnitWebViewListener) params.get(0);
                        return new AdUnitWebViewCallback(listener, ctx);
                    }
                });

        map.put(decodeString(29, '\0', 763).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJAdUnit.TJAdUnitVideoListener listener = (TJAdUnit.TJAdUnitVideoListener) params.get(0);
                        return new AdUnitVideoCallback(listener, ctx);
                    }
                });

        map.put(decodeString(32, '\0', 792).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJPlacementVideoListener listener = (TJPlacementVideoListener) params.get(0);
                        return new PlacementVideoCallback(listener, ctx);
                    }
                });

        // Same pattern for an action request: the request object itself is wrapped, and the
        // wrapper reports each call made on it.
        map.put(decodeString(23, '\u601d', 824).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJActionRequest listener = (TJActionRequest) params.get(0);
                        return new ActionRequestCallback(listener, ctx);
                    }
                });

        map.put(decodeString(31, '\0', 847).intern(),
                new Handler2() {
                    @Override
                    public Object execute(List<Object> params, CallContext ctx) {
                        TJAwardCurrencyListener listener = (TJAwardCurrencyListener) params.get(0);
                        return new AwardCurrencyCallback(listener, ctx);
                    }
                });

        // Keys come from decoded names, so two handlers that decoded to the same key would leave
        // only the later one in the map.
        return map;
    }

    // XOR-decodes a slice of the string table
    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (stringData[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    // Throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps a TJPlacementListener. Every placement event is reported under its own name with the
     * same arguments the SDK passed, then handed to the original listener.
     */
    class PlacementCallback implements ListenerSupplier, TJPlacementListener {

        /**
         * Key schedule shared by every decode call; decode works on a clone, so the shared copy is
         * never the one passed to BlockCipher.
         */
        private static int[] keySchedule = {};
        /**
         * The listener may be null. The callbacks below check for that and then only report.
         */
        private TJPlacementListener listener;
        private CallContext callback;

        PlacementCallback(TJPlacementListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onRequestSuccess(TJPlacement tjPlacement) {
            // Reporting comes before forwarding, so the agent sees the event before the app's
            // listener runs. If invokeCallback2 throws, the listener is never reached.
            invokeCallback2(this, callback, decode(new int[]{}, 36).intern(), tjPlacement);
            if (listener != null) {
                listener.onRequestSuccess(tjPlacement);
            }
        }

        @Override
        public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
            invokeCallback2(this, callback, decode(new int[]{}, 36).intern(), tjPlacement, tjError);
            if (listener != null) {
                listener.onRequestFailure(tjPlacement, tjError);
            }
        }

        @Override
        public void onContentReady(TJPlacement tjPlacement) {
            invokeCallback2(this, callback, decode(new int[]{}, 34).intern(), tjPlacement);
            if (listener != null) {
                listener.onContentReady(tjPlacement);
            }
        }

        @Override
        public void onContentShow(TJPlacement tjPlacement) {
            invokeCallback2(this, callback, decode(new int[]{}, 33).intern(), tjPlacement);
            if (listener != null) {
                listener.onContentShow(tjPlacement);
            }
        }

        @Override
        public void onContentDismiss(TJPlacement tjPlacement) {
            invokeCallback2(this, callback, decode(new int[]{}, 36).intern(), tjPlacement);
            if (listener != null) {
                listener.onContentDismiss(tjPlacement);
            }
        }

        @Override
        public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
            invokeCallback2(this, callback, decode(new int[]{}, 37).intern(), tjPlacement, tjActionRequest, s);
            if (listener != null) {
                listener.onPurchaseRequest(tjPlacement, tjActionRequest, s);
            }
        }

        @Override
        public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
            // The reward amount is passed as an int and is boxed into the reported argument list.
            invokeCallback2(this, callback, decode(new int[]{}, 35).intern(), tjPlacement, tjActionRequest, s, i);
            if (listener != null) {
                listener.onRewardRequest(tjPlacement, tjActionRequest, s, i);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Unpacks two chars per int, decrypts them in blocks of four and keeps the first chars
        private static String decode(int[] packed, int length) {
            char[] block = new char[4];
            char[] result = new char[Math.max(packed.length << 1, length)]; // a missing string reads as zeros
            int[] keys = keySchedule.clone();
            for (int i = 0; i < packed.length; i += 2) {
                block[0] = (char) (packed[i] >> 16);
                block[1] = (char) packed[i];
                block[2] = (char) (packed[i + 1] >> 16);
                block[3] = (char) packed[i + 1];
                // The false flag is passed on to BlockCipher.process with the cloned keys; the
                // four chars are transformed in place before being copied out.
                BlockCipher.process(block, keys, false);
                int position = i << 1;
                result[position] = block[0];
                result[position + 1] = block[1];
                result[position + 2] = block[2];
                result[position + 3] = block[3];
            }
            return new String(result, 0, length);
        }
    }

    /**
     * Wraps a TJVideoListener. It reports start, error (with its code) and complete, then forwards
     * each one.
     */
    class VideoCallback implements ListenerSupplier, TJVideoListener {

        /**
         * Key used both to permute the chars and as the per-index multiplier in decode.
         */
        private static long cipherKey = -8693695424753406731L;
        private TJVideoListener listener;
        private CallContext callback;

        public VideoCallback(TJVideoListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onVideoStart() {
            invokeCallback2(this, callback, decode("").intern());
            if (listener != null) {
                listener.onVideoStart();
            }
        }

        @Override
        public void onVideoError(int i) {
            invokeCallback2(this, callback, decode("").intern(), i);
            if (listener != null) {
                listener.onVideoError(i);
            }
        }

        @Override
        public void onVideoComplete() {
            invokeCallback2(this, callback, decode("").intern());
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // The first four decoded chars are a header that keys the rest
        private static String decode(String s) {
            char[] chars = s != null ? s.toCharArray() : null;
            char[] decoded = CharShuffler.permuteChars(cipherKey, chars);
            decoded = java.util.Arrays.copyOf(decoded, Math.max(decoded.length, 4)); // a missing string reads as zeros
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * cipherKey);
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Wraps a TJAdUnitWebViewListener. It reports content-ready and closed events without
     * arguments, then forwards them.
     */
    class AdUnitWebViewCallback implements ListenerSupplier, TJAdUnit.TJAdUnitWebViewListener {

        /**
         * Four static key chars passed to PairCipher for every pair; all instances share them.
         */
        private static char key0 = '\uaf4a';
        private static char key1 = '\u00c1';
        private static char key2 = '\u6bd0';
        private static char key3 = '\ufb8f';
        private TJAdUnit.TJAdUnitWebViewListener listener;
        private CallContext callback;

        public AdUnitWebViewCallback(TJAdUnit.TJAdUnitWebViewListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onContentReady() {
            invokeCallback2(this, callback, decode("").intern());
            if (listener != null) {
                listener.onContentReady();
            }
        }

        @Override
        public void onClosed() {
            invokeCallback2(this, callback, decode("").intern());
            if (listener != null) {
                listener.onClosed();
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decrypts the chars in pairs; the first decoded char holds the length
        private static String decode(String s) {
            char[] chars = s != null ? s.toCharArray() : null;
            char[] result = new char[Math.max(chars.length, 1)]; // a missing string reads as zeros
            char[] pair = new char[2];
            for (int i = 0; i < chars.length; i += 2) {
                pair[0] = chars[i];
                pair[1] = chars[i + 1];
                PairCipher.transform(pair, key0, key1, key2, key3);
                result[i] = pair[0];
                result[i + 1] = pair[1];
            }
            return new String(result, 1, result[0]);
        }
    }

    /**
     * Wraps a TJAdUnitVideoListener. Start and completed are reported without arguments; error is
     * reported with its message. Each is then forwarded.
     */
    class AdUnitVideoCallback implements ListenerSupplier, TJAdUnit.TJAdUnitVideoListener {

        /**
         * shortTable is consulted only when byteTable is null. The two tables hold the per-step
         * deltas that decode adds.
         */
        private static short[] shortTable;
        private static byte[] byteTable = {};
        private static int charBase = -2091336478;
        /**
         * Added to every requested length, so a call asks for three fewer chars than it produces.
         */
        private static int lengthShift = 3;
        /**
         * Added to each call's index to find where that call's deltas sit in the table.
         */
        private static int indexBase = 564089399;
        private TJAdUnit.TJAdUnitVideoListener listener;
        private CallContext callback;

        public AdUnitVideoCallback(TJAdUnit.TJAdUnitVideoListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onVideoStart() {
            invokeCallback2(this, callback, decode((byte) 0, 31, 2091336562, (short) 117, -564089399).intern());
            if (listener != null) {
                listener.onVideoStart();
            }
        }

        @Override
        public void onVideoCompleted() {
            invokeCallback2(this, callback, decode((byte) 0, 35, 2091336562, (short) 100, -564089366).intern());
            if (listener != null) {
                listener.onVideoCompleted();
            }
        }

        @Override
        public void onVideoError(String s) {
            invokeCallback2(this, callback, decode((byte) 0, 31, 2091336562, (short) 28, -564089329).intern(), s);
            if (listener != null) {
                listener.onVideoError(s);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Builds the string from a start char and table deltas read backwards
        private static String decode(byte mask, int length, int first, short delta, int index) {
            // The copy is long enough for the highest position read, index + indexBase + length +
            // lengthShift, so the loop cannot index past it.
            byte[] byteTable = AdUnitVideoCallback.byteTable == null ? null : java.util.Arrays.copyOf(AdUnitVideoCallback.byteTable,
                    Math.max(AdUnitVideoCallback.byteTable.length, index + indexBase + length + lengthShift + 1)); // a missing table reads as zeros
            StringBuilder builder = new StringBuilder();
            int count = length + lengthShift;
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    count = (byte) (byteTable[indexBase + index] + lengthShift);
                } else {
                    count = (short) (shortTable[indexBase + index] + lengthShift);
                }
            }
            if (count > 0) {
                // When the count came from the table, reading starts one slot higher, because the
                // slot at index + indexBase holds the count itself.
                int position = index + count - 2 + indexBase + (lengthFromTable ? 1 : 0);
                char c = (char) (first + charBase);
                builder.append(c);
                for (int i = 1; i < count; i++) {
                    if (byteTable == null) {
                        c += (short) (shortTable[position] + delta) ^ mask;
                    } else {
                        // The sum is cast to byte before the XOR, so each byte-table step wraps
                        // into −128..127 before being added to the char.
                        c = (char) (c + ((byte) (byteTable[position] + delta) ^ mask));
                    }
                    position--;
                    builder.append(c);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Wraps a TJPlacementVideoListener. Each video event is reported with its placement, and with
     * the message on error, then forwarded.
     */
    class PlacementVideoCallback implements ListenerSupplier, TJPlacementVideoListener {

        /**
         * Four key chars for PairCipher, separate from the ones in AdUnitWebViewCallback.
         */
        private static char key0 = '\u4192';
        private static char key1 = '\ueb79';
        private static char key2 = '\ub3a2';
        private static char key3 = '\u2758';
        private TJPlacementVideoListener listener;
        private CallContext callback;

        public PlacementVideoCallback(TJPlacementVideoListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onVideoStart(TJPlacement tjPlacement) {
            invokeCallback2(this, callback, decode("").intern(), tjPlacement);
            if (listener != null) {
                listener.onVideoStart(tjPlacement);
            }
        }

        @Override
        public void onVideoError(TJPlacement tjPlacement, String s) {
            invokeCallback2(this, callback, decode("").intern(), tjPlacement, s);
            if (listener != null) {
                listener.onVideoError(tjPlacement, s);
            }
        }


        @Override
        public void onVideoComplete(TJPlacement tjPlacement) {
            invokeCallback2(this, callback, decode("").intern(), tjPlacement);
            if (listener != null) {
                listener.onVideoComplete(tjPlacement);
            }
        }


        @Override
        public final Object getListener() {
            return listener;
        }

        // Decrypts the chars in pairs; the first decoded char holds the length
        private static String decode(String s) {
            char[] chars = s != null ? s.toCharArray() : null;
            char[] result = new char[Math.max(chars.length, 1)]; // a missing string reads as zeros
            char[] pair = new char[2];
            for (int i = 0; i < chars.length; i += 2) {
                pair[0] = chars[i];
                pair[1] = chars[i + 1];
                PairCipher.transform(pair, key0, key1, key2, key3);
                result[i] = pair[0];
                result[i + 1] = pair[1];
            }
            return new String(result, 1, result[0]);
        }
    }

    /**
     * Wraps a TJActionRequest rather than a listener. Each getter or completion call is reported
     * first, then passed on. With no request, the getters return null and completed or cancelled
     * only report.
     */
    class ActionRequestCallback implements ListenerSupplier, TJActionRequest {

        private static char xorChar = '\ua90f';
        /**
         * xorInt and xorLong are never assigned in this class, so they keep the default 0, and
         * only xorChar changes the output.
         */
        private static int xorInt;
        private static long xorLong;
        private TJActionRequest request;
        private CallContext callback;

        public ActionRequestCallback(TJActionRequest request, CallContext callback) {
            this.request = request;
            this.callback = callback;
        }

        /**
         * Even a plain read such as getRequestId is reported to the agent, so every access to the
         * request shows up as an event.
         */
        @Override
        public String getRequestId() {
            invokeCallback2(this, callback, decode(0, "", "", '\u9f75', "").intern());
            if (request != null) {
                return request.getRequestId();
            }
            return null;
        }

        @Override
        public String getToken() {
            invokeCallback2(this, callback, decode(0, "", "", '\0', "").intern());
            if (request != null) {
                return request.getToken();
            }
            return null;
        }

        @Override
        public void completed() {
            invokeCallback2(this, callback, decode(-1753712398, "", "", '\0', "").intern());
            if (request != null) {
                request.completed();
            }
        }

        @Override
        public void cancelled() {
            invokeCallback2(this, callback, decode(-153664331, "", "", '\0', "").intern());
            if (request != null) {
                request.cancelled();
            }
        }


        @Override
        public final Object getListener() {
            // getListener returns the wrapped request, so ListenerSupplier callers get the
            // original TJActionRequest back.
            return request;
        }

        // Stream decryption: the state advances once per char
        private static String decode(int keyOffset, String state, String key, char stateMask, String data) {
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            // a missing key reads as zeros
            char[] stateCopy = java.util.Arrays.copyOf(stateChars, Math.max(stateChars.length, 4));
            char[] keyCopy = java.util.Arrays.copyOf(keyChars, Math.max(keyChars.length, 4));
            stateCopy[0] = (char) (stateMask ^ stateCopy[0]);
            keyCopy[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                CipherMixer.mix(stateCopy, keyCopy, i);
                result[i] = (char) (dataChars[i] ^ stateCopy[(i + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
            }
            return new String(result);
        }
    }

    /**
     * Wraps a TJAwardCurrencyListener. A success is reported with the currency name and amount, a
     * failure with its message, and each is then forwarded.
     */
    class AwardCurrencyCallback implements ListenerSupplier, TJAwardCurrencyListener {

        /**
         * Shared character table; each decode call copies the slice it needs.
         */
        private static char[] charTable = {};
        private TJAwardCurrencyListener listener;
        private CallContext callback;

        public AwardCurrencyCallback(TJAwardCurrencyListener listener, CallContext callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onAwardCurrencyResponse(String s, int i) {
            invokeCallback2(this, callback, decode(false, new int[]{}, "").intern(), s, i);
            if (listener != null) {
                listener.onAwardCurrencyResponse(s, i);
            }
        }

        @Override
        public void onAwardCurrencyResponseFailure(String s) {
            // A null bits argument skips the low-bit step in decode, and true reverses the chars.
            invokeCallback2(this, callback, decode(true, new int[]{}, null).intern(), s);
            if (listener != null) {
                listener.onAwardCurrencyResponseFailure(s);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // params: offset, length, shift, rotation; bits restores the low bit of each char
        private static String decode(boolean reverse, int[] params, String bits) {
            byte[] bitBytes;
            try {
                bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
            params = java.util.Arrays.copyOf(params, Math.max(params.length, 4)); // a missing spec reads as zeros
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(charTable, offset, chars, 0, length);
            if (bitBytes != null) {
                char[] unfolded = new char[length];
                char previous = '\0';
                // The chars form a running sum: each output is twice the stored char, plus the low
                // bit, minus the previous output. For example, stored [3, 5] with bits [0, 1]
                // gives 6, then 10 + 1 − 6 = 5.
                for (int i = 0; i < length; i++) {
                    if (bitBytes[i] != 1) {
                        unfolded[i] = (char) ((chars[i] << 1) - previous);
                    } else {
                        unfolded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                    previous = unfolded[i];
                }
                chars = unfolded;
            }
            // This is a left rotation. For example, "abcde" with rotation 2 has rest 3; "ab" moves
            // to positions 3–4 and "cde" to positions 0–2, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            char[] result;
            if (reverse) {
                // The reversal writes into a new array, so the rotated chars stay intact while
                // they are read.
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = chars[length - i - 1];
                }
            } else {
                result = chars;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    // params[2] is the same value as shift, checked above; it is taken off every
                    // char only when shift is positive.
                    result[i] -= params[2];
                }
            }
            return new String(result);
        }
    }

}
