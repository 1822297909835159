/*
 * Connects an ad SDK to the agent behind AdNetwork by resolving names to SDK classes, exposing
 * named handlers that call SDK getters and enum lookups, and building listener wrappers. Each
 * wrapper implements one SDK listener interface. On every event it first reports an event name and
 * the event's arguments to the enclosing AdBridge through invokeCallback, along with the
 * CallContext it was built with, and then passes the same event to the wrapped listener if there
 * is one. All names and keys are rebuilt at run time by per-class decoders from static tables, so
 * each class's static initialiser has to finish before any of its decoders runs. Handlers take
 * their arguments as a positional list and cast each element to the SDK type they expect.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.lifestreet.android.lsmsdk.AdType;
import com.lifestreet.android.lsmsdk.BannerAdapter;
import com.lifestreet.android.lsmsdk.IntegrationType;
import com.lifestreet.android.lsmsdk.InterstitialAdapter;
import com.lifestreet.android.lsmsdk.InterstitialAdapterController;
import com.lifestreet.android.lsmsdk.InterstitialAdapterListener;
import com.lifestreet.android.lsmsdk.InterstitialSlot;
import com.lifestreet.android.lsmsdk.SlotContext;
import com.lifestreet.android.lsmsdk.SlotController;
import com.lifestreet.android.lsmsdk.SlotListener;
import com.lifestreet.android.lsmsdk.SlotResponse;
import com.lifestreet.android.lsmsdk.SlotType;
import com.lifestreet.android.lsmsdk.SlotView;
import com.lifestreet.android.lsmsdk.VideoPlayerActivity;
import com.lifestreet.android.lsmsdk.ads.AbstractAdActivity;
import com.lifestreet.android.lsmsdk.ads.AdListener;
import com.lifestreet.android.lsmsdk.ads.AdView;
import com.lifestreet.android.lsmsdk.ads.AdWebView;
import com.lifestreet.android.lsmsdk.ads.InterstitialAdActivity;
import com.lifestreet.android.lsmsdk.commons.StringUtils;
import com.lifestreet.android.lsmsdk.commons.Utils;
import com.lifestreet.android.lsmsdk.exceptions.AdapterException;
import com.lifestreet.android.lsmsdk.mraid.MRAIDController;
import com.lifestreet.android.lsmsdk.mraid.MRAIDInterstitialActivity;
import com.lifestreet.android.lsmsdk.mraid.MRAIDView;
import com.lifestreet.android.lsmsdk.mraid.MRAIDViewListener;
import com.lifestreet.android.lsmsdk.mraid.MRAIDWebView;
import com.lifestreet.android.lsmsdk.vast.VASTVideoViewController;
import com.lifestreet.android.lsmsdk.vast.representation.VASTAdRepresentation;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdBridge extends AdNetwork {
    /**
     * Character table read by decodeString10; the static block fills it once and nothing in this
     * class writes it afterwards.
     */
    private static char[] encoded;
    /**
     * Per-position mask factor: decodeString10 XORs the char at index i with i times this value,
     * cut to its low 16 bits, as well as with the per-call key.
     */
    private static long multiplier;

    static {
        try {
            // The table holds exactly 1479 chars, and every offset plus length passed to
            // decodeString10 stays inside it; the last span, 1473 + 6, ends exactly at 1479. Any
            // new constant must fit within this size, or decoding throws
            // ArrayIndexOutOfBoundsException.
            char[] chars = new char[1479];
            // asCharBuffer reads the bytes as big-endian UTF-16 pairs, because ByteBuffer defaults
            // to big-endian, so every two source bytes make one table char.
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Math.min stops get from throwing BufferUnderflowException when the source has fewer
            // than 1479 chars; any slots left unfilled keep the default char value.
            buffer.get(chars, 0, Math.min(1479, buffer.remaining()));
            encoded = chars;
            multiplier = 4739589925522584269L;
        } catch (Throwable error) {
            // A checked UnsupportedEncodingException from getBytes, or any other failure, is
            // passed through unchecked. A non-Error exception therefore reaches the first user of
            // the class as ExceptionInInitializerError.
            throw rethrow(error);
        }
    }

    /**
     * Hands the licence key and agent to AdNetwork unchanged and keeps no state of its own.
     */
    public AdBridge(String licenceKey, IAgent agent) {
        super(licenceKey, agent);
    }

    @Override
    public final String getSdkString() {
        // The agent looks up a string tied to SlotController under a decoded key, and the result
        // is returned as is, including null if that is what the agent gives back.
        return getAgent().getFirstString(
                SlotController.class,
                decodeString10(16, '\0', 0).intern());
    }

    @Override
    final Class loadClassByName(String name) {
        // Checks the name against each decoded constant in turn and returns the class of the first
        // match, or null if none match. Several constants resolve to the same class, such as
        // MRAIDInterstitialActivity, SlotView, AdWebView and AdView, and the three nested bridge
        // classes can also be reached here. A null name throws NullPointerException at the first
        // equals.
        if (name.equals(decodeString10(61, '\u7ce3', 578).intern())) return MRAIDInterstitialActivity.class;
        if (name.equals(decodeString10(19, '\u9fff', 941).intern())) return MRAIDListenerBridge.class;
        if (name.equals(decodeString10(12, '\ua911', 708).intern())) return MRAIDWebView.class;
        if (name.equals(decodeString10(25, '\u32e9', 553).intern())) return MRAIDInterstitialActivity.class;
        if (name.equals(decodeString10(16, '\u7459', 423).intern())) return InterstitialSlot.class;
        if (name.equals(decodeString10(19, '\u8a7a', 86).intern())) return VideoPlayerActivity.class;
        if (name.equals(decodeString10(38, '\ud10c', 330).intern())) return SlotView.class;
        if (name.equals(decodeString10(12, '\0', 439).intern())) return SlotListener.class;
        if (name.equals(decodeString10(8, '\0', 368).intern())) return SlotType.class;
        if (name.equals(decodeString10(8, '\u778f', 322).intern())) return SlotView.class;
        if (name.equals(decodeString10(43, '\uc305', 823).intern())) return AdWebView.class;
        if (name.equals(decodeString10(9, '\0', 654).intern())) return MRAIDView.class;
        if (name.equals(decodeString10(52, '\ud6d1', 34).intern())) return AbstractAdActivity.class;
        if (name.equals(decodeString10(18, '\0', 16).intern())) return AbstractAdActivity.class;
        if (name.equals(decodeString10(29, '\u318f', 960).intern())) return InterstitialListenerBridge.class;
        if (name.equals(decodeString10(48, '\0', 720).intern())) return MRAIDWebView.class;
        // Uses the same decoded constant, 18 chars at offset 866, as the third branch of
        // placementTypeByName.
        if (name.equals(decodeString10(18, '\0', 866).intern())) return MRAIDController.MRAIDPlacementType.class;
        if (name.equals(decodeString10(29, '\0', 501).intern())) return InterstitialAdapterController.class;
        if (name.equals(decodeString10(9, '\u6225', 814).intern())) return AdWebView.class;
        if (name.equals(decodeString10(23, '\0', 232).intern())) return VASTVideoViewController.class;
        if (name.equals(decodeString10(5, '\0', 306).intern())) return Utils.class;
        if (name.equals(decodeString10(11, '\u75dc', 311).intern())) return StringUtils.class;
        if (name.equals(decodeString10(31, '\u23df', 275).intern())) return VASTVideoViewController.VASTVideoViewControllerListener.class;
        if (name.equals(decodeString10(19, '\0', 404).intern())) return InterstitialAdapter.class;
        if (name.equals(decodeString10(27, '\0', 474).intern())) return InterstitialAdapterListener.class;
        if (name.equals(decodeString10(22, '\0', 154).intern())) return InterstitialAdActivity.class;
        if (name.equals(decodeString10(15, '\uc094', 389).intern())) return IntegrationType.class;
        if (name.equals(decodeString10(20, '\ube44', 255).intern())) return VASTAdRepresentation.class;
        if (name.equals(decodeString10(13, '\uc697', 376).intern())) return BannerAdapter.class;
        if (name.equals(decodeString10(14, '\0', 884).intern())) return SlotController.class;
        if (name.equals(decodeString10(10, '\u91c7', 898).intern())) return AdListener.class;
        if (name.equals(decodeString10(15, '\0', 639).intern())) return MRAIDController.class;
        if (name.equals(decodeString10(11, '\u3bba', 463).intern())) return SlotContext.class;
        if (name.equals(decodeString10(40, '\0', 774).intern())) return AdView.class;
        if (name.equals(decodeString10(14, '\u0c5a', 989).intern())) return SlotListenerBridge.class;
        if (name.equals(decodeString10(12, '\uf1ff', 451).intern())) return SlotResponse.class;
        if (name.equals(decodeString10(17, '\udbe7', 536).intern())) return MRAIDViewListener.class;
        if (name.equals(decodeString10(45, '\u7679', 663).intern())) return MRAIDView.class;
        if (name.equals(decodeString10(49, '\0', 105).intern())) return VideoPlayerActivity.class;
        if (name.equals(decodeString10(33, '\uf21d', 908).intern())) return VastListenerBridge.class;
        if (name.equals(decodeString10(6, '\ubd9f', 530).intern())) return AdType.class;
        if (name.equals(decodeString10(6, '\u756c', 768).intern())) return AdView.class;
        if (name.equals(decodeString10(56, '\0', 176).intern())) return InterstitialAdActivity.class;
        return null;
    }

    @Override
    final Map<String, Handler2> createFunctionMap() {
        // Each call builds a new HashMap. Every handler reads ps by position, so a list that is
        // too short throws IndexOutOfBoundsException, and an element of the wrong type throws
        // ClassCastException before any SDK call is made.
        Map<String, Handler2> map = new HashMap<String, Handler2>();

        // The keys sit back to back in the table: 1003 + 15 = 1018, 1018 + 19 = 1037, and so on up
        // to 1408 + 20 = 1428, which is where the constants used by slotTypeOf begin.
        map.put(decodeString10(15, '\u40da', 1003).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return getClickThroughOf((VASTAdRepresentation)ps.get(0));
            }
        });
        map.put(decodeString10(19, '\uc21a', 1018).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return decompressBytes((byte[])ps.get(0));
            }
        });
        map.put(decodeString10(18, '\ub0eb', 1037).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                // The primitive result is boxed to Boolean because execute returns Object; the
                // same holds for the boolean handler below.
                return containsIgnoreCase((String)ps.get(0), (String)ps.get(1));
            }
        });
        map.put(decodeString10(15, '\0', 1055).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return slotTypeOf((String)ps.get(0));
            }
        });
        map.put(decodeString10(22, '\u8735', 1070).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return integrationTypeOf((String)ps.get(0));
            }
        });
        map.put(decodeString10(22, '\0', 1092).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return slotTagOf((InterstitialSlot)ps.get(0));
            }
        });
        map.put(decodeString10(13, '\0', 1114).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return adTypeOf((String)ps.get(0));
            }
        });
        map.put(decodeString10(19, '\ua2dd', 1127).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return isInterstitialController((MRAIDController)ps.get(0));
            }
        });
        map.put(decodeString10(31, '\0', 1146).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return placementTypeOf((MRAIDController)ps.get(0));
            }
        });
        map.put(decodeString10(21, '\u3aca', 1177).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return placementTypeByName((String)ps.get(0));
            }
        });
        map.put(decodeString10(17, '\0', 1198).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return listenerOf((com.lifestreet.android.lsmsdk.ads.AdView)ps.get(0));
            }
        });
        map.put(decodeString10(17, '\0', 1215).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                // setListenerOf has no result, so this handler always gives null back to its
                // caller.
                setListenerOf((com.lifestreet.android.lsmsdk.ads.AdView)ps.get(0), (AdListener)ps.get(1));
                return null;
            }
        });
        map.put(decodeString10(18, '\u2f99', 1232).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return slotTypeOfContext((SlotContext)ps.get(0));
            }
        });
        map.put(decodeString10(17, '\u91dc', 1250).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return slotUrlOf((SlotContext)ps.get(0));
            }
        });
        map.put(decodeString10(17, '\0', 1267).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return slotTagOfContext((SlotContext)ps.get(0));
            }
        });
        map.put(decodeString10(25, '\u2b7c', 1284).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return slotQueryParamsOf((SlotContext)ps.get(0));
            }
        });
        map.put(decodeString10(39, '\0', 1309).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                // The four bridge-building handlers are written inside an instance method, so each
                // new inner bridge gets this AdBridge as its enclosing instance. Each bridge also
                // keeps the CallContext of the call that created it, and later events from that
                // bridge are reported under that context. A null listener in ps is accepted,
                // because the bridges check for null before forwarding.
                return new VastListenerBridge((VASTVideoViewController.VASTVideoViewControllerListener)ps.get(0), __callContext);
            }
        });
        map.put(decodeString10(25, '\ufa29', 1348).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return new MRAIDListenerBridge((MRAIDViewListener)ps.get(0), __callContext);
            }
        });
        map.put(decodeString10(35, '\ud719', 1373).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return new InterstitialListenerBridge((InterstitialAdapterListener)ps.get(0), __callContext);
            }
        });
        map.put(decodeString10(20, '\0', 1408).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> ps, CallContext __callContext) {
                return new SlotListenerBridge((SlotListener)ps.get(0), __callContext);
            }
        });
        return map;
    }

    /**
     * These three wrappers pass their arguments straight to the SDK; a null vast throws
     * NullPointerException here, while the other two pass null on to the SDK utilities.
     */
    static String getClickThroughOf(VASTAdRepresentation vast) { return vast.getClickThrough(); }
    static String decompressBytes(byte[] b) { return Utils.decompress(b); }
    static boolean containsIgnoreCase(String first, String second) { return StringUtils.containsIgnoreCase(first, second); }
    /**
     * Maps a name to a SlotType constant and returns null for any other name; a null typeName
     * throws NullPointerException. The interstitial constant, 12 chars at offset 1434, is shared
     * with adTypeOf and placementTypeByName, so one input string selects the interstitial value in
     * all three lookups.
     */
    static Enum slotTypeOf(String typeName) {
        if (typeName.equals(decodeString10(6, '\u89e9', 1428).intern())) {
            return SlotType.NORMAL;
        }
        if (typeName.equals(decodeString10(12, '\uddf6', 1434).intern())) {
            return SlotType.INTERSTITIAL;
        }
        return null;
    }
    /**
     * Same pattern for IntegrationType, with two recognised names and null for anything else.
     */
    static Enum integrationTypeOf(String typeName) {
        if (typeName.equals(decodeString10(5, '\0', 1446).intern())) {
            return IntegrationType.ADMOB;
        }
        if (typeName.equals(decodeString10(6, '\0', 1451).intern())) {
            return IntegrationType.DIRECT;
        }
        return null;
    }

    static String slotTagOf(InterstitialSlot slot) { return slot.getSlotTag(); }
    /**
     * Checks four names in a fixed order and returns the AdType of the first match, or null if
     * none match.
     */
    static Enum adTypeOf(String typeName) {
        if (typeName.equals(decodeString10(6, '\u7d02', 1457).intern())) {
            return AdType.BANNER;
        }
        if (typeName.equals(decodeString10(12, '\uddf6', 1434).intern())) {
            return AdType.INTERSTITIAL;
        }
        if (typeName.equals(decodeString10(5, '\0', 1463).intern())) {
            return AdType.VIDEO;
        }
        if (typeName.equals(decodeString10(5, '\u49e3', 1468).intern())) {
            return AdType.AUDIO;
        }
        return null;
    }

    static boolean isInterstitialController(MRAIDController controller) { return controller.isInterstitial(); }
    static MRAIDController.MRAIDPlacementType placementTypeOf(MRAIDController controller) { return controller.getPlacementType(); }
    /**
     * The third name is the same decoded constant that loadClassByName maps to the placement-type
     * enum class. Here it selects the enum constant that is also called MRAIDPlacementType.
     */
    static Enum placementTypeByName(String typeName) {
        if (typeName.equals(decodeString10(6, '\0', 1473).intern())) {
            return MRAIDController.MRAIDPlacementType.INLINE;
        }
        if (typeName.equals(decodeString10(12, '\uddf6', 1434).intern())) {
            return MRAIDController.MRAIDPlacementType.INTERSTITIAL;
        }
        if (typeName.equals(decodeString10(18, '\0', 866).intern())) {
            return MRAIDController.MRAIDPlacementType.MRAIDPlacementType;
        }
        return null;
    }

    /**
     * Reads and writes the listener stored on an AdView. Together with the bridge handlers, this
     * lets a caller wrap a view's current listener and put the wrapper back on the view.
     */
    static AdListener listenerOf(AdView adView) {
        return adView.getListener();
    }

    static void setListenerOf(AdView adView, AdListener listener) {
        adView.setListener(listener);
    }

    /**
     * These four getters just read a SlotContext field, and a null context throws
     * NullPointerException.
     */
    static SlotType slotTypeOfContext(SlotContext context) {
        return context.getSlotType();
    }
    static String slotUrlOf(SlotContext context) {
        return context.getSlotUrl();
    }
    static String slotTagOfContext(SlotContext context) {
        return context.getSlotTag();
    }
    static Map slotQueryParamsOf(SlotContext context) {
        return context.getSlotQueryParams();
    }

    // Decodes a string from the packed character table.
    private static String decodeString10(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is the table char XOR (i * multiplier) XOR key; the long result is
            // cut to 16 bits by the cast. At i = 0 the middle term is 0, so the first char is the
            // table char XOR key alone.
            chars[i] = (char) (encoded[offset + i] ^ i * multiplier ^ key);
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type lets callers write "throw rethrow(e)", which tells the
        // compiler the block ends there.
        throw (T) thrown;
    }

    // Listener bridges

    class InterstitialListenerBridge implements InterstitialAdapterListener, ListenerSupplier {
        /**
         * Shared key schedule. decode clones it before every use, so BlockCipher.process works on
         * a copy and cannot change the shared array.
         */
        private static int[] keySchedule = {};
        /**
         * Keeps the enclosing AdBridge so that each event is reported to the bridge that created
         * this wrapper.
         */
        private AdBridge bridge = AdBridge.this;
        /**
         * May be null, in which case events are only reported and not forwarded.
         */
        private InterstitialAdapterListener delegate;
        private CallContext callContext;

        InterstitialListenerBridge(InterstitialAdapterListener delegate, CallContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        /**
         * The agent callback always runs before the delegate sees the event. If invokeCallback
         * throws, the delegate is not called for that event.
         */
        @Override public void onReceiveInterstitialAd(Object response) { bridge.invokeCallback(this, callContext, decode(new int[]{}, 51).intern(), response); if (delegate != null) { delegate.onReceiveInterstitialAd(response); } }
        @Override public void onFailedToReceiveInterstitialAd(Object response) { bridge.invokeCallback(this, callContext, decode(new int[]{}, 59).intern(), response); if (delegate != null) { delegate.onFailedToReceiveInterstitialAd(response); } }
        @Override public void onPresentInterstitialScreen(Object response) { bridge.invokeCallback(this, callContext, decode(new int[]{}, 55).intern(), response); if (delegate != null) { delegate.onPresentInterstitialScreen(response); } }
        @Override public void onDismissInterstitialScreen(Object response) { bridge.invokeCallback(this, callContext, decode(new int[]{}, 55).intern(), response); if (delegate != null) { delegate.onDismissInterstitialScreen(response); } }
        @Override public void onLeaveApplicationInterstitial(Object response) { bridge.invokeCallback(this, callContext, decode(new int[]{}, 58).intern(), response); if (delegate != null) { delegate.onLeaveApplicationInterstitial(response); } }
        @Override public void onClickInterstitialAd(Object response) { bridge.invokeCallback(this, callContext, decode(new int[]{}, 49).intern(), response); if (delegate != null) { delegate.onClickInterstitialAd(response); } }

        /**
         * An AdapterException thrown by the delegate goes to the SDK caller, after the event has
         * already been reported.
         */
        @Override public void onReceiveCustomMethod(String s1, String s2) throws AdapterException { bridge.invokeCallback(this, callContext, decode(new int[]{}, 49).intern(), s1, s2); if (delegate != null) { delegate.onReceiveCustomMethod(s1, s2); } }
        @Override public void onDestroyCustomEventAdapter(String adapterName) { bridge.invokeCallback(this, callContext, decode(new int[]{}, 55).intern(), adapterName); if (delegate != null) { delegate.onDestroyCustomEventAdapter(adapterName); } }

        /**
         * Gives ListenerSupplier callers the wrapped listener, which may be null, so they can
         * reach the original past this wrapper.
         */
        @Override public final Object getListener() { return delegate; }

        // Decodes a string from pairs of packed ints, four chars per block.
        private static String decode(int[] data, int length) {
            char[] block = new char[4];
            // Each pair of ints becomes four chars, so 2 * data.length chars are needed; for
            // example, 4 ints fill positions 0 to 7.
            char[] chars = new char[Math.max(data.length << 1, length)]; // a missing string reads as zeros
            int[] key = keySchedule.clone();
            // data must have an even length, because the last pair reads data[i + 1].
            for (int i = 0; i < data.length; i += 2) {
                // Each int holds two chars, with the high 16 bits first; for example, 0x00410042
                // gives 'A' and then 'B'.
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                int next = i + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                // The block is changed in place with the cloned key, and its four chars are copied
                // out below.
                BlockCipher.process(block, key, false);
                int position = i << 1;
                chars[position] = block[0];
                chars[position + 1] = block[1];
                chars[position + 2] = block[2];
                chars[position + 3] = block[3];
            }
            // Only the first length chars are kept; a length greater than the buffer size throws
            // StringIndexOutOfBoundsException.
            return new String(chars, 0, length);
        }
    }
    class MRAIDListenerBridge implements MRAIDViewListener, ListenerSupplier {
        /**
         * The four keys are declared in a different order from the one used in decode, which
         * passes them to PairCipher.transform as first, second, third, fourth.
         */
        private static char thirdKey = '\uc8c4';
        private static char fourthKey = '\ufda8';
        private static char secondKey = '\u1285';
        private static char firstKey = '\u72f8';
        private AdBridge bridge = AdBridge.this;
        private  MRAIDViewListener delegate;
        private CallContext callContext;

        MRAIDListenerBridge(MRAIDViewListener delegate, CallContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        /**
         * Same ordering as the other bridges: the agent sees each MRAID event before the delegate
         * does.
         */
        @Override public void onReceiveAd(MRAIDView mraidView) { bridge.invokeCallback(this, callContext, decode("").intern(), mraidView); if (delegate != null) { delegate.onReceiveAd(mraidView); } }
        @Override public void onFailedToReceiveAd(MRAIDView mraidView) { bridge.invokeCallback(this, callContext, decode("").intern(), mraidView); if (delegate != null) { delegate.onFailedToReceiveAd(mraidView); } }
        @Override public void onLeaveApplication(MRAIDView mraidView) { bridge.invokeCallback(this, callContext, decode("").intern(), mraidView); if (delegate != null) { delegate.onLeaveApplication(mraidView); } }
        @Override public void onClick(MRAIDView mraidView) { bridge.invokeCallback(this, callContext, decode("").intern(), mraidView); if (delegate != null) { delegate.onClick(mraidView); } }
        @Override public void onExpand(MRAIDView mraidView) { bridge.invokeCallback(this, callContext, decode("").intern(), mraidView); if (delegate != null) { delegate.onExpand(mraidView); } }
        @Override public void onClose(MRAIDView mraidView) { bridge.invokeCallback(this, callContext, decode("").intern(), mraidView); if (delegate != null) { delegate.onClose(mraidView); } }

        /**
         * Returns the wrapped listener, which may be null.
         */
        @Override public final Object getListener() { return delegate; }

        // Decodes a string two chars at a time; the first decoded char holds the length.
        private static String decode(String encoded) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // The output buffer is at least one char long, so decoded[0] can always be read.
            char[] decoded = new char[Math.max(chars.length, 1)]; // a missing string reads as zeros
            char[] pair = new char[2];
            // Input is processed in pairs, so an odd-length string throws at chars[i + 1] on the
            // last pair.
            for (int i = 0; i < chars.length; i += 2) {
                pair[0] = chars[i];
                int next = i + 1;
                pair[1] = chars[next];
                // transform changes pair in place, and its two chars are copied back to the same
                // positions.
                PairCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
                decoded[i] = pair[0];
                decoded[next] = pair[1];
            }
            char length = decoded[0];
            // decoded[0] is the count of chars that follow it. For example, a decoded buffer of
            // {3, 'a', 'b', 'c'} gives "abc". A count larger than the chars remaining throws
            // StringIndexOutOfBoundsException.
            return new String(decoded, 1, length);
        }
    }
    class VastListenerBridge implements VASTVideoViewController.VASTVideoViewControllerListener, ListenerSupplier {
        /**
         * The short table is read only when the copied byte table is null.
         */
        private static short[] shorts;
        private static byte[] bytes = {};
        /**
         * These bases are added to the arguments of each call: firstChar + charBase gives the
         * first char, length + lengthBase gives the count, and index + indexBase gives the table
         * position.
         */
        private static int charBase = -364496420;
        private static int lengthBase = 24;
        private static int indexBase = -1425029300;
        private AdBridge bridge = AdBridge.this;
        private  VASTVideoViewController.VASTVideoViewControllerListener delegate;
        private CallContext callContext;

        VastListenerBridge(VASTVideoViewController.VASTVideoViewControllerListener delegate, CallContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        /**
         * The index arguments lay the strings out one after another. The first call has index 0
         * and count 24 + 24 = 48, so it uses entries 0 to 46. The next call has index 47 and count
         * 47, so it starts right after.
         */
        @Override public void onSetContentView(View view) { bridge.invokeCallback(this, callContext, decode((byte) 32, 24, 364496506, (short) 0, 1425029300).intern(), view); if (delegate != null) { delegate.onSetContentView(view); } }
        @Override public void onStartActivity() { bridge.invokeCallback(this, callContext, decode((byte) -11, 23, 364496506, (short) 0, 1425029347).intern()); if (delegate != null) { delegate.onStartActivity(); } }
        @Override public void onClick() { bridge.invokeCallback(this, callContext, decode((byte) -55, 15, 364496506, (short) 0, 1425029393).intern()); if (delegate != null) { delegate.onClick(); } }
        @Override public void onFinish() { bridge.invokeCallback(this, callContext, decode((byte) 125, 16, 364496506, (short) 0, 1425029431).intern()); if (delegate != null) { delegate.onFinish(); } }
        @Override public void onFail() { bridge.invokeCallback(this, callContext, decode((byte) -26, 14, 364496506, (short) 0, 1425029470).intern()); if (delegate != null) { delegate.onFail(); } }
        /**
         * Same pattern; the int argument is passed on to invokeCallback and to the delegate as is.
         */
        @Override public void onSetRequestedOrientation(int reqOrientation) { bridge.invokeCallback(this, callContext, decode((byte) -42, 33, 364496506, (short) 0, 1425029507).intern(), reqOrientation); if (delegate != null) { delegate.onSetRequestedOrientation(reqOrientation); } }

        @Override public final Object getListener() { return delegate; }

        // Decodes a string as running char deltas read backwards from the byte or short table.
        private static String decode(byte mask, int length, int firstChar, short shift, int index) {
            // The copy is extended to at least index + indexBase + count + 1 entries, which is 49
            // for the first call, so every read below stays inside the array.
            byte[] bytes = VastListenerBridge.bytes == null ? null : java.util.Arrays.copyOf(VastListenerBridge.bytes,
                    Math.max(VastListenerBridge.bytes.length, index + indexBase + length + lengthBase + 1)); // a missing table reads as zeros
            StringBuilder builder = new StringBuilder();
            int count = length + lengthBase;
            // A combined count of -1 means the real length is stored in the table at the index,
            // and the first delta is then read one slot further on.
            boolean fromTable = count == -1;
            if (fromTable) {
                if (bytes == null) {
                    // The stored length is also offset by lengthBase and then narrowed to short or
                    // byte.
                    count = (short) (shorts[indexBase + index] + lengthBase);
                } else {
                    count = (byte) (bytes[indexBase + index] + lengthBase);
                }
            }
            // A count of zero or less gives an empty string.
            if (count > 0) {
                // Deltas are read from the end of the span backward. With index 0 and count 48,
                // position starts at 46 and goes down to 0, giving 47 deltas after the first char.
                int position = index + count - 2 + indexBase + (fromTable ? 1 : 0);
                // The first char is never read from the table; it comes only from firstChar +
                // charBase.
                char current = (char) (firstChar + charBase);
                builder.append(current);
                for (int i = 1; i < count; i++) {
                    short delta;
                    if (bytes != null) {
                        // The entry plus shift is narrowed to a byte, so 127 + 1 becomes -128.
                        delta = (byte) (bytes[position] + shift);
                    } else {
                        delta = (short) (shorts[position] + shift);
                    }
                    position--;
                    // The delta is XORed with mask and added to the running char; the compound
                    // assignment casts the sum back to char, so it wraps modulo 65536.
                    current += delta ^ mask;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    }

    class SlotListenerBridge implements SlotListener, ListenerSupplier {
        /**
         * Separate table and multiplier for this bridge; they hide the outer AdBridge fields of
         * the same names, so decode reads only these.
         */
        private static char[] encoded;
        private static long multiplier;

        static {
            try {
                // This table is 553 chars long, and the event names fill it exactly: 0 + 35 = 35,
                // 35 + 24 = 59, and so on up to 501 + 52 = 553.
                char[] chars = new char[553];
                java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer();
                buffer.get(chars, 0, Math.min(553, buffer.remaining()));
                encoded = chars;
                multiplier = 563587492561744971L;
            } catch (Throwable error) {
                // Uses the outer class's private rethrow, which a nested class may call.
                throw rethrow(error);
            }
        }

        private AdBridge bridge = AdBridge.this;
        private  SlotListener delegate;
        private CallContext callContext;

        SlotListenerBridge(SlotListener delegate, CallContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        /**
         * As in the other bridges, each event is reported first and then passed on to the delegate
         * if it is not null.
         */
        @Override public void onFailedToLoadSlotView(SlotView slotView)                       { bridge.invokeCallback(this, callContext, decode(35, '\0', 0).intern(), slotView); if (delegate != null) { delegate.onFailedToLoadSlotView(slotView); } }

        @Override public void onReceiveAd(BannerAdapter<?> bannerAdapter, View view)         { bridge.invokeCallback(this, callContext, decode(24, '\uf176', 35).intern(), bannerAdapter, view); if (delegate != null) { delegate.onReceiveAd(bannerAdapter, view); } }

        @Override public void onFailedToReceiveAd(BannerAdapter<?> bannerAdapter, View view) { bridge.invokeCallback(this, callContext, decode(32, '\u828d', 59).intern(), bannerAdapter, view); if (delegate != null) { delegate.onFailedToReceiveAd(bannerAdapter, view); } }
        @Override public void onPresentScreen(BannerAdapter<?> bannerAdapter, View view)      { bridge.invokeCallback(this, callContext, decode(28, '\0', 91).intern(), bannerAdapter, view); if (delegate != null) { delegate.onPresentScreen(bannerAdapter, view); } }
        @Override public void onDismissScreen(BannerAdapter<?> bannerAdapter, View view)      { bridge.invokeCallback(this, callContext, decode(28, '\0', 119).intern(), bannerAdapter, view); if (delegate != null) { delegate.onDismissScreen(bannerAdapter, view); } }
        @Override public void onLeaveApplication(BannerAdapter<?> bannerAdapter, View view)   { bridge.invokeCallback(this, callContext, decode(31, '\0', 147).intern(), bannerAdapter, view); if (delegate != null) { delegate.onLeaveApplication(bannerAdapter, view); } }
        @Override public void onClick(BannerAdapter<?> bannerAdapter, View view)              { bridge.invokeCallback(this, callContext, decode(20, '\u972f', 178).intern(), bannerAdapter, view); if (delegate != null) { delegate.onClick(bannerAdapter, view); } }

        /**
         * Same pattern for close events; the adapter and view are passed on unchanged.
         */
        @Override public void onClose(BannerAdapter<?> interstitialAdapter, View view) { bridge.invokeCallback(this, callContext, decode(20, '\u0f67', 198).intern(), interstitialAdapter, view);if (delegate != null){delegate.onClose(interstitialAdapter, view);} }
        @Override public void onDestroyCustomEventBannerAdapter(BannerAdapter<?> bannerAdapter, String adapterName)      { bridge.invokeCallback(this, callContext, decode(46, '\0', 218).intern(), bannerAdapter, adapterName); if (delegate != null) { delegate.onDestroyCustomEventBannerAdapter(bannerAdapter, adapterName); } }

        /**
         * Interstitial events carry the adapter and the SDK's response object, and both go to the
         * agent and then to the delegate.
         */
        @Override public void onReceiveInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object response)         { bridge.invokeCallback(this, callContext, decode(36, '\0', 264).intern(), interstitialAdapter, response); if (delegate != null) { delegate.onReceiveInterstitialAd(interstitialAdapter, response); } }
        @Override public void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object response) { bridge.invokeCallback(this, callContext, decode(44, '\0', 300).intern(), interstitialAdapter, response); if (delegate != null) { delegate.onFailedToReceiveInterstitialAd(interstitialAdapter, response); } }
        @Override public void onPresentInterstitialScreen(InterstitialAdapter<?> interstitialAdapter, Object response)      { bridge.invokeCallback(this, callContext, decode(40, '\0', 344).intern(), interstitialAdapter, response); if (delegate != null) { delegate.onPresentInterstitialScreen(interstitialAdapter, response); } }
        @Override public void onDismissInterstitialScreen(InterstitialAdapter<?> interstitialAdapter, Object response)      { bridge.invokeCallback(this, callContext, decode(40, '\u4cab', 384).intern(), interstitialAdapter, response); if (delegate != null) { delegate.onDismissInterstitialScreen(interstitialAdapter, response); } }
        @Override public void onLeaveApplicationInterstitial(InterstitialAdapter<?> interstitialAdapter, Object response)  { bridge.invokeCallback(this, callContext, decode(43, '\0', 424).intern(), interstitialAdapter, response); if (delegate != null) { delegate.onLeaveApplicationInterstitial(interstitialAdapter, response); } }
        @Override public void onClickInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object response)           { bridge.invokeCallback(this, callContext, decode(34, '\ud44c', 467).intern(), interstitialAdapter, response); if (delegate != null) { delegate.onClickInterstitialAd(interstitialAdapter, response); } }
        @Override public void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> interstitialAdapter, String adapterName) { bridge.invokeCallback(this, callContext, decode(52, '\u3ee6', 501).intern(), interstitialAdapter, adapterName); if (delegate != null) { delegate.onDestroyCustomEventInterstitialAdapter(interstitialAdapter, adapterName); } }

        /**
         * Returns the wrapped listener, which may be null.
         */
        @Override public final Object getListener() { return delegate; }

        // Decodes a string from this bridge's packed character table.
        private static String decode(int length, char key, int offset) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // Uses the same formula as AdBridge.decodeString10, but with this bridge's own
                // table and multiplier.
                chars[i] = (char) (encoded[offset + i] ^ i * multiplier ^ key);
            }
            return new String(chars);
        }
    }
}
