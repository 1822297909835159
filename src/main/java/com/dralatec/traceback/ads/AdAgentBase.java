package com.dralatec.traceback.ads;

import android.view.ViewGroup;
import com.dralatec.traceback.IAgent;
import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAbaseWebView;
import com.fyber.inneractive.sdk.ui.IAmraidWebView;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoViewCore;
import com.fyber.inneractive.sdk.video.IAVideoKit;
import com.inneractive.api.ads.sdk.DralatecBridge;
import com.inneractive.api.ads.sdk.InneractiveAdView;
import com.inneractive.api.ads.sdk.InneractiveBaseVideoViewConfig;
import com.inneractive.api.ads.sdk.InneractiveErrorCode;
import com.inneractive.api.ads.sdk.InneractiveFullscreenVideoConfig;
import com.inneractive.api.ads.sdk.InneractiveGlobalConfig;
import com.inneractive.api.ads.sdk.InneractiveInterstitialAdActivity;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView;
import com.inneractive.api.ads.sdk.InneractiveVideoConfig;
import com.inneractive.api.ads.sdk.InneractiveVideoProgressListener;
import com.inneractive.api.ads.sdk.data.types.InneractiveBannerType;
import com.inneractive.api.ads.sdk.data.types.InneractiveCreativeType;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdAgentBase extends AdNetwork {
    AdAgentBase(String rewrittenFrom, IAgent agent) {
        super(rewrittenFrom, agent);
    }

    public static final class InneractiveVideoAdapter extends EventRelays {
        private static int branchState = 1;
        private static long decodeKey = 9116930636690690495L;
        private static int branchCounter;

        public InneractiveVideoAdapter(String rewrittenFrom, IAgent agent) {
            super(rewrittenFrom, agent);
        }

        @Override
        final Class loadClassByName(String s) {
            int hashCode = s.hashCode();
            if (hashCode == 2082429859 && s.equals(decodeString19("").intern())) {
                return IArichMediaVideoViewCore.BaseVideoViewListener.class;
            }
            if (hashCode == -855650033 && s.equals(decodeString19("").intern())) {
                return IArichMediaVideoViewCore.class;
            }
            if (hashCode == -2099265035 && s.equals(decodeString19("").intern())) {
                return VideoListenerProxy.class;
            }
            return super.loadClassByName(s);
        }

        @Override
        final Map<String, Handler2> createFunctionMap() {
            Map<String, Handler2> methodMap = super.createFunctionMap();
            methodMap.put(decodeString19("").intern(),
                    new Handler2() {
                        @Override
                        public final Object execute(List<Object> parameters, CallContext callContext) {
                            IArichMediaVideoViewCore.BaseVideoViewListener listener = (IArichMediaVideoViewCore.BaseVideoViewListener) parameters.get(0);
                            return new VideoListenerProxy(listener, callContext);
                        }
                    });
            return methodMap;
        }

        // The first char is the salt; each following char is XORed with salt * position and the key.
        private static String decodeString19(String s) {
            char[] c = (s != null)?s.toCharArray():null;
            char salt = c.length > 0 ? c[0] : 0; // a missing string reads as empty

            char[] text = new char[Math.max(c.length - 1, 0)];
            for(int i = 1; i < c.length; i++) {
                text[i - 1] = (char)((c[i]) ^ (salt * i) ^ decodeKey);
            }

            return new String(text);
        }

        class VideoListenerProxy implements IArichMediaVideoViewCore.BaseVideoViewListener, ListenerSupplier {
            private static int branchState = 1;
            private static int branchCounter;
            private static int[] blockKey = {};
            private InneractiveVideoAdapter owner =
                    InneractiveVideoAdapter.this;
            private IArichMediaVideoViewCore.BaseVideoViewListener listener;
            private CallContext context;

            VideoListenerProxy(IArichMediaVideoViewCore.BaseVideoViewListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onVideoError(boolean b) {
                owner.invokeCallback2(this, context, decodeBlocks(new int[]{}, 34).intern(), b);
                if (null != listener) {
                    listener.onVideoError(b);
                }
            }

            @Override
            public void onVideoCompleted(boolean b) {
                owner.invokeCallback2(this, context, decodeBlocks(new int[]{}, 38).intern(), b);
                if (null != listener) {
                    listener.onVideoCompleted(b);
                }
            }

            @Override
            public final Object getListener() {
                return this.listener;
            }

            // Each pair of ints holds four chars that are deciphered as one block.
            private static String decodeBlocks(int[] data, int length) {
                char[] block = new char[4];
                char[] result = new char[Math.max(data.length << 1, length)]; // a missing table reads as zeros
                int[] key = (int[]) blockKey.clone();
                int i = 0;
                while (i < data.length) {
                    block[0] = (char) (data[i] >> 16);
                    block[1] = (char) data[i];
                    int next = i + 1;
                    block[2] = (char) (data[next] >> 16);
                    block[3] = (char) data[next];
                    BlockCipher.process(block, key, false);
                    int offset = i << 1;
                    result[offset] = block[0];
                    result[offset + 1] = block[1];
                    result[offset + 2] = block[2];
                    result[offset + 3] = block[3];
                    i += 2;
                }
                return new String(result, 0, length);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }

    public static final class RichMediaVideoAdapter extends EventRelays {
        private static int branchState = 1;
        private static int branchCounter;
        private static short[] shortTable;
        private static byte[] byteTable = {};
        private static int charOffset = 1373924682;
        private static int lengthOffset = 81;
        private static int indexOffset = 1533780820;

        public RichMediaVideoAdapter(String rewrittenFrom, IAgent agent) {
            super(rewrittenFrom, agent);
        }

        @Override
        final Class loadClassByName(String s) {
            int hashCode = s.hashCode();
            if (hashCode == 2082429859
                    && s.equals(decodeStringWithKey((byte)0, -60, -1373924616, (short)0, -1533780801).intern())) {
                return IArichMediaVideoView.BaseVideoViewListener.class;
            }
            if (hashCode == 334157136
                    && s.equals(decodeStringWithKey((byte)0, -61, -1373924609, (short)0, -1533780820).intern())) {
                return IArichMediaVideoView.class;
            }
            if (hashCode == -2099265035
                    && s.equals(decodeStringWithKey((byte)0, -58, -1373924598, (short)0, -1533780781).intern())) {
                return RichMediaVideoListenerProxy.class;
            }
            return super.loadClassByName(s);
        }

        @Override
        final Map<String, Handler2> createFunctionMap() {
            Map<String, Handler2> methodMap = super.createFunctionMap();
            methodMap.put(decodeStringWithKey((byte)0, -52, -1373924583, (short)0, -1533780759).intern(),
                    new Handler2() {
                        @Override
                        public final Object execute(List<Object> parameters, CallContext callContext) {
                            IArichMediaVideoView.BaseVideoViewListener listener = (IArichMediaVideoView.BaseVideoViewListener) parameters.get(0);
                            return new RichMediaVideoListenerProxy(listener, callContext);
                        }
                    });

            return methodMap;
        }

        // Builds the string from a start char and running deltas read backwards from the table.
        private static String decodeStringWithKey(byte mask, int lengthDelta, int firstChar, short shift, int index) {
            StringBuilder builder = new StringBuilder();
            int length = lengthDelta + lengthOffset;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[indexOffset + index] + lengthOffset);
                } else {
                    length = (short) (shortTable[indexOffset + index] + lengthOffset);
                }
            }
            if (length > 0) {
                int position = index + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                char c = (char) (firstChar + charOffset);
                builder.append(c);
                for (int i = 1; i < length; i++) {
                    if (byteTable != null) {
                        c += (byte) ((position < byteTable.length ? byteTable[position] : 0) + shift) ^ mask; // a missing table reads as zeros
                    } else {
                        c += (short) (shortTable[position] + shift) ^ mask;
                    }
                    position--;
                    builder.append(c);
                }
            }
            return builder.toString();
        }

        class RichMediaVideoListenerProxy implements IArichMediaVideoView.BaseVideoViewListener, ListenerSupplier {
            private static int branchCounter;
            private static char key4 = '\u4e60';
            private static int branchState = 1;
            private static char key3 = '\u6379';
            private static char key2 = '\u27c0';
            private static char key1 = '\u7c39';
            private RichMediaVideoAdapter owner =
                    RichMediaVideoAdapter.this;
            private IArichMediaVideoView.BaseVideoViewListener listener;
            private CallContext context;

            RichMediaVideoListenerProxy(IArichMediaVideoView.BaseVideoViewListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onVideoError(boolean b) {
                owner.invokeCallback2(this, context, decodePairs("").intern(), b);
                if (null != listener) {
                    listener.onVideoError(b);
                }
            }

            @Override
            public void onVideoCompleted(boolean b) {
                owner.invokeCallback2(this, context, decodePairs("").intern(), b);
                if (null != listener) {
                    listener.onVideoCompleted(b);
                }
            }

            @Override
            public final Object getListener() {
                return this.listener;
            }

            // Deciphers two chars at a time; the first result char holds the length.
            private static String decodePairs(String s) {
                char[] input = (s != null) ? s.toCharArray() : null;
                char[] output = new char[input.length];
                char[] pair = new char[2];
                for (int i = 0; i < input.length; i += 2) {
                    pair[0] = input[i];
                    int next = i + 1;
                    pair[1] = input[next];
                    PairCipher.transform(pair, key1, key2, key3, key4);
                    output[i] = pair[0];
                    output[next] = pair[1];
                }
                if (output.length == 0) {
                    return ""; // a missing string reads as empty
                }
                char length = output[0];
                return new String(output, 1, length);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Agent for the Inneractive SDK. It exposes SDK classes through loadClassByName and SDK calls
     * through createFunctionMap, and it has no instance state of its own.
     */
    public static class EventRelays extends AdAgentBase {
        /**
         * counterA and counterB are static, so every instance and every static helper below shares
         * them. Each update sets one counter from the other modulo 128, which keeps both within
         * 0..127.
         */
        private static int counterA = 1;
        private static int counterB;
        private static long keySeed;

        private static char[] keyChars;
        // Unpack the character table from its ISO-8859-1 byte form.
        static {
            try {
                char[] cs = new char[1472];
                java.nio.CharBuffer buffer = ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer();
                buffer.get(cs, 0, Math.min(1472, buffer.remaining()));
                keyChars = cs;
                keySeed = -4819222623510728287L;
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * Package-private, so instances are created from inside this package. The class name and
         * agent are handed unchanged to AdNetwork.
         */
        EventRelays(final String className, final IAgent agentRef) {
            super(className, agentRef);
        }

        @Override
        public final String getSdkVersion() {
            counterA = (counterB + 15) % 128;
            final boolean z = (counterB + 15) % 2 == 0;
            // The returned string is whatever InneractiveAdManager reports for the linked SDK at
            // runtime.
            String version = InneractiveAdManager.getVersion();
            counterA = (counterB + 37) % 128;
            if (((counterB + 37) % 2 == 0 ? 'P' : 'K') != 'K') {
                try {
                    int i = 73 / 0;
                    return version;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                return version;
            }
        }

        // Resolves an SDK class from its lookup key; unknown keys give null.
        @Override
        Class loadClassByName(String str) {
            int i;
            // This is a two-step lookup. The switch on hashCode only narrows the candidates, and
            // the equals check in each case confirms the key. Without that check, a different
            // string with the same hash would map to a class. A null key throws
            // NullPointerException here.
            switch (str.hashCode()) {
                case -2005361359:
                    // The decoded key is interned, but equals compares contents, so interning does
                    // not change which keys match.
                    if (str.equals(decodeString18(25, '\u948e', 834).intern())) {
                        i = 27;
                        break;
                    }
                    // A hash hit whose text differs falls through to -1, which ends in the default
                    // branch and returns null.
                    i = -1;
                    break;
                case -1764994669:
                    if (str.equals(decodeString18(10, '\0', 1062).intern())) {
                        counterA = (counterB + 95) % 128;
                        if ((counterB + 95) % 2 == 0) {
                            i = 98;
                            break;
                        } else {
                            i = 36;
                            break;
                        }
                    }
                    i = -1;
                    break;
                case -1757761411:
                    if (str.equals(decodeString18(27, '\u724c', 1001).intern())) {
                        i = 33;
                        break;
                    }
                    i = -1;
                    break;
                case -1751837367:
                    if (str.equals(decodeString18(31, '\0', 105).intern())) {
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                case -1661930846:
                    if (str.equals(decodeString18(80, '\0', 247).intern())) {
                        i = 5;
                        break;
                    }
                    i = -1;
                    break;
                case -1642705440:
                    if (str.equals(decodeString18(22, '\u3c8b', 812).intern())) {
                        i = 26;
                        break;
                    }
                    i = -1;
                    break;
                case -1611796569:
                    if (str.equals(decodeString18(37, '\u5364', 693).intern())) {
                        i = 22;
                        break;
                    }
                    i = -1;
                    break;
                case -1594706929:
                    if (str.equals(decodeString18(43, '\uaf22', 341).intern())) {
                        i = 7;
                        break;
                    }
                    i = -1;
                    break;
                case -1452673136:
                    if (str.equals(decodeString18(20, '\u571d', 456).intern())) {
                        i = 11;
                        break;
                    }
                    i = -1;
                    break;
                case -1416924679:
                    if (str.equals(decodeString18(39, '\u7f18', 773).intern())) {
                        i = 25;
                        break;
                    }
                    i = -1;
                    break;
                case -1264220508:
                    if (str.equals(decodeString18(31, '\u5889', 589).intern())) {
                        counterA = (counterB + 25) % 128;
                        boolean z = (counterB + 25) % 2 == 0;
                        i = 17;
                        break;
                    }
                    i = -1;
                    break;
                case -1205203919:
                    if (str.equals(decodeString18(43, '\0', 650).intern())) {
                        i = 21;
                        break;
                    }
                    i = -1;
                    break;
                case -1190251081:
                    if (str.equals(decodeString18(35, '\0', 906).intern())) {
                        counterB = (counterA + 73) % 128;
                        if ((counterA + 73) % 2 != 0) {
                            i = 115;
                            break;
                        } else {
                            i = 30;
                            break;
                        }
                    }
                    i = -1;
                    break;
                case -955341033:
                    if (str.equals(decodeString18(10, '\0', 1028).intern())) {
                        i = 34;
                        break;
                    }
                    i = -1;
                    break;
                case -913179664:
                    if (str.equals(decodeString18(13, '\uc242', 384).intern())) {
                        i = 8;
                        break;
                    }
                    i = -1;
                    break;
                case -758374370:
                    if (str.equals(decodeString18(39, '\0', 941).intern())) {
                        i = 31;
                        break;
                    }
                    i = -1;
                    break;
                case -587023626:
                    if (str.equals(decodeString18(24, '\u79aa', 1038).intern())) {
                        i = 35;
                        break;
                    }
                    i = -1;
                    break;
                case -312786562:
                    if (str.equals(decodeString18(34, '\u247e', 0).intern())) {
                        i = 0;
                        break;
                    }
                    i = -1;
                    break;
                case -50587944:
                    if (str.equals(decodeString18(15, '\u1166', 620).intern())) {
                        i = 18;
                        break;
                    }
                    i = -1;
                    break;
                case 82:
                    if (str.equals(decodeString18(1, '\u8092', 649).intern())) {
                        i = 20;
                        break;
                    }
                    i = -1;
                    break;
                case 83843:
                    if (str.equals(decodeString18(3, '\ue3f4', 859).intern())) {
                        counterB = (counterA + 81) % 128;
                        if ((counterA + 81) % 2 != 0) {
                            i = 6;
                            break;
                        } else {
                            i = 28;
                            break;
                        }
                    }
                    i = -1;
                    break;
                case 114221977:
                    if (str.equals(decodeString18(28, '\0', 536).intern())) {
                        i = 15;
                        break;
                    }
                    i = -1;
                    break;
                case 218220615:
                    if (str.equals(decodeString18(24, '\0', 497).intern())) {
                        i = 13;
                        break;
                    }
                    i = -1;
                    break;
                case 294386593:
                    if (str.equals(decodeString18(17, '\0', 439).intern())) {
                        counterB = (counterA + 103) % 128;
                        boolean z3 = (counterA + 103) % 2 != 0;
                        i = 10;
                        break;
                    }
                    i = -1;
                    break;
                case 598324252:
                    if (str.equals(decodeString18(25, '\u59a2', 564).intern())) {
                        i = 16;
                        break;
                    }
                    i = -1;
                    break;
                case 652259752:
                    if (str.equals(decodeString18(44, '\0', 862).intern())) {
                        i = 29;
                        break;
                    }
                    i = -1;
                    break;
                // This case tests the key in negated form, but it has the same effect as the other
                // cases: a mismatch gives -1, and a match picks an index.
                case 738089914:
                    if (!str.equals(decodeString18(14, '\uba06', 327).intern())) {
                        i = -1;
                        break;
                    } else {
                        counterA = (counterB + 109) % 128;
                        boolean z4 = (counterB + 109) % 2 != 0;
                        i = 6;
                        break;
                    }
                case 778319234:
                    if (str.equals(decodeString18(21, '\uc3a3', 980).intern())) {
                        counterB = (counterA + 33) % 128;
                        if ((counterA + 33) % 2 != 0) {
                            i = 121;
                            break;
                        } else {
                            i = 32;
                            break;
                        }
                    }
                    i = -1;
                    break;
                case 809010015:
                    if (!str.equals(decodeString18(23, '\0', 750).intern())) {
                        i = -1;
                        break;
                    } else {
                        i = 24;
                        break;
                    }
                case 986039922:
                    if (str.equals(decodeString18(20, '\0', 730).intern())) {
                        i = 23;
                        break;
                    }
                    i = -1;
                    break;
                case 996606931:
                    if (str.equals(decodeString18(15, '\u1044', 521).intern())) {
                        i = 14;
                        break;
                    }
                    i = -1;
                    break;
                case 1228326139:
                    if (str.equals(decodeString18(42, '\u3db3', 397).intern())) {
                        counterA = (counterB + 117) % 128;
                        boolean z6 = (counterB + 117) % 2 != 0;
                        i = 9;
                        break;
                    }
                    i = -1;
                    break;
                case 1840053850:
                    if (str.equals(decodeString18(71, '\ubcac', 34).intern())) {
                        i = 1;
                        break;
                    }
                    i = -1;
                    break;
                case 1945237502:
                    if (str.equals(decodeString18(43, '\0', 204).intern())) {
                        i = 4;
                        break;
                    }
                    i = -1;
                    break;
                case 1956883725:
                    if (str.equals(decodeString18(14, '\0', 635).intern())) {
                        i = 19;
                        break;
                    }
                    i = -1;
                    break;
                case 2019288557:
                    if (str.equals(decodeString18(68, '\ua21b', 136).intern())) {
                        i = 3;
                        break;
                    }
                    i = -1;
                    break;
                case 2110184418:
                    if (str.equals(decodeString18(21, '\ua678', 476).intern())) {
                        counterA = (counterB + 43) % 128;
                        boolean z7 = (counterB + 43) % 2 != 0;
                        i = 12;
                        break;
                    }
                    i = -1;
                    break;
                default:
                    i = -1;
                    break;
            }
            // The second switch turns the index from the first switch into a class. Several index
            // pairs (0/1, 2/3, 4/5, 6/7, 8/9) return the same class, so two different keys can
            // resolve to one class. Any index not listed, including -1, returns null.
            switch (i) {
                case 0:
                case 1:
                    return InneractiveInternalBrowserActivity.class;
                case 2:
                case 3:
                    return InneractiveFullscreenAdActivity.class;
                case 4:
                case 5:
                    return InneractiveRichMediaVideoPlayerActivityCore.class;
                case 6:
                case 7:
                    return IAmraidWebView.class;
                case 8:
                case 9:
                    return IAbaseWebView.class;
                case 10:
                    return InneractiveAdSpot.class;
                case 11:
                    return InneractiveAdRequest.class;
                case 12:
                    return InneractiveAdRenderer.class;
                case 13:
                    return InneractiveMediationName.class;
                case 14:
                    return IAConfigManager.class;
                case 15:
                    return InneractiveContentController.class;
                case 16:
                    return InneractiveUnitController.class;
                case 17:
                    return InneractiveAdViewUnitController.class;
                case 18:
                    return UnitDisplayType.class;
                case 19:
                    return InneractiveUnitController.EventsListener.class;
                case 20:
                    return R.class;
                case 21:
                    return InneractiveFullscreenVideoContentController.class;
                case 22:
                    return InneractiveFullscreenAdEventsListener.class;
                case 23:
                    return VideoContentListener.class;
                case 24:
                    return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                case 25:
                    // These three types are nested classes in this package, not SDK classes, so
                    // the same lookup serves both SDK types and this agent's own listener types.
                    return FullscreenListenerWrapper.class;
                case 26:
                    return VideoListenerHandler.class;
                case 27:
                    return BrowserListenerBridge.class;
                case 28:
                    return Tap.class;
                case 29:
                    return InneractiveFullscreenAdEventsListenerAdapter.class;
                case 30:
                    return InneractiveFullscreenUnitController.class;
                case 31:
                    return InneractiveAdViewVideoContentController.class;
                case 32:
                    return InneractiveUnitController.EventsListenerAdapter.class;
                case 33:
                    return VideoContentListenerAdapter.class;
                case 34:
                    // The class literal is taken before the counter update, so the value returned
                    // does not depend on the counter.
                    Class<IAMraidKit> cls = IAMraidKit.class;
                    counterA = (counterB + 77) % 128;
                    if ((counterB + 77) % 2 == 0) {
                        try {
                            int i2 = ((Object[]) null).length;
                            return cls;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        return cls;
                    }
                case 35:
                    return IAmraidWebViewController.class;
                case 36:
                    return IAVideoKit.class;
                default:
                    return null;
            }
        }

        // Functions reachable by lookup key; each unpacks its arguments from the list.
        @Override
        Map<String, Handler2> createFunctionMap() {
            // A fresh map is built on every call, so callers that cache it must call again to see
            // new handlers. Each key is a decoded name, and adding a key with the same name would
            // replace the earlier handler.
            Map<String, Handler2> hashMap = new HashMap<>();
            // The handlers capture this instance so the wrap* helpers receive the agent that built
            // the map.
            EventRelays eventRelays = this;
            hashMap.put(decodeString18(26, '\0', 1072).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // Every handler unpacks its arguments by position and casts them. A list that
                    // is too short throws IndexOutOfBoundsException, and an element of the wrong
                    // type throws ClassCastException, before the SDK is called.
                    return EventRelays.getCurrentRequest((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(9, '\uea51', 1098).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getSpotId((InneractiveAdRequest) list.get(0));
                }
            });
            hashMap.put(decodeString18(12, '\u381c', 1107).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getAdContent((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(14, '\ue4e5', 1119).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.isFullscreenAd((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(9, '\u4664', 1133).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.isVideoAd((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(18, '\u0de7', 1142).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getClickThroughUrl((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(9, '\uff2a', 1160).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getLayout((InneractiveFullscreenAdActivity) list.get(0));
                }
            });
            hashMap.put(decodeString18(25, '\0', 1169).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getSelectedUnitController((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(28, '\ub8d9', 1194).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getSelectedContentController((InneractiveUnitController) list.get(0));
                }
            });
            hashMap.put(decodeString18(17, '\u256b', 1222).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getEventsListener((InneractiveFullscreenVideoContentController) list.get(0));
                }
            });
            hashMap.put(decodeString18(17, '\u935f', 1239).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // This is the only handler that reads two arguments: index 0 is the controller
                    // and index 1 is the listener. It always returns null because the helper
                    // returns nothing.
                    EventRelays.setEventsListener((InneractiveContentController) list.get(0), (VideoContentListener) list.get(1));
                    return null;
                }
            });
            hashMap.put(decodeString18(9, '\u5a73', 1256).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getAdSpot((InneractiveAdViewUnitController) list.get(0));
                }
            });
            hashMap.put(decodeString18(22, '\0', 1265).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // The handler passes the string at index 0 straight through. What happens with
                    // a null or unknown name depends on parseEnum.
                    return EventRelays.parseUnitDisplayType((String) list.get(0));
                }
            });
            hashMap.put(decodeString18(20, '\u74aa', 1287).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // The handler takes no arguments and ignores the list, so an empty list is
                    // accepted.
                    return EventRelays.getMraidWebViewId();
                }
            });
            hashMap.put(decodeString18(45, '\0', 1307).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // The three wrap* handlers also forward the CallContext from the caller along
                    // with this agent. They are the only handlers that use ctx.
                    return EventRelays.newFullscreenListener(eventRelays, (InneractiveFullscreenAdEventsListener) list.get(0), ctx);
                }
            });
            hashMap.put(decodeString18(28, '\u6fda', 1352).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.newVideoListener(eventRelays, (VideoContentListener) list.get(0), ctx);
                }
            });
            hashMap.put(decodeString18(31, '\0', 1380).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.newBrowserListener(eventRelays,
                            (InneractiveInternalBrowserActivity.InternalBrowserListener) list.get(0), ctx);
                }
            });
            counterA = (counterB + 17) % 128;
            if (((counterB + 17) % 2 == 0 ? 94 : 11) != 11) {
                try {
                    ((EventRelays) null).superHashCode();
                    return hashMap;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                return hashMap;
            }
        }

        /**
         * Returns the request the spot is currently processing. Both branches make the same getter
         * call, so the result comes from the spot alone. A null spot throws NullPointerException.
         */
        static InneractiveAdRequest getCurrentRequest(InneractiveAdSpot spot) {
            counterA = (counterB + 15) % 128;
            InneractiveAdRequest currentProcessedRequest;
            if ((counterB + 15) % 2 != 0) {
                currentProcessedRequest = spot.getCurrentProcessedRequest();
            } else {
                currentProcessedRequest = spot.getCurrentProcessedRequest();
                try {
                    ((EventRelays) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return currentProcessedRequest;
        }

        /**
         * Reads the spot id from the request, and both branches read it the same way. A null
         * request throws NullPointerException.
         */
        static String getSpotId(InneractiveAdRequest request) {
            counterA = (counterB + 41) % 128;
            String spotId;
            if ((counterB + 41) % 2 == 0) {
                spotId = request.getSpotId();
                try {
                    int i = 85 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                spotId = request.getSpotId();
            }
            counterA = (counterB + 39) % 128;
            boolean z = (counterB + 39) % 2 == 0;
            return spotId;
        }

        /**
         * The return type is Object, so callers need not reference the SDK's content class. The
         * spot's own null handling carries through: a null spot throws, and a spot without content
         * returns whatever getAdContent yields.
         */
        static Object getAdContent(InneractiveAdSpot spot) {
            counterB = (counterA + 49) % 128;
            boolean z = (counterA + 49) % 2 == 0;
            com.fyber.inneractive.sdk.c.f adContent = spot.getAdContent();
            counterB = (counterA + 19) % 128;
            boolean z2 = (counterA + 19) % 2 == 0;
            return adContent;
        }

        /**
         * Reads the content first and then asks it whether it is fullscreen. If the spot has no
         * content yet, this throws NullPointerException instead of returning false. The handler
         * map boxes the result to Boolean.
         */
        static boolean isFullscreenAd(InneractiveAdSpot spot) {
            counterB = (counterA + 71) % 128;
            boolean z = (counterA + 71) % 2 == 0;
            boolean fullscreenAd = spot.getAdContent().isFullscreenAd();
            counterA = (counterB + 51) % 128;
            boolean z2 = (counterB + 51) % 2 == 0;
            return fullscreenAd;
        }

        static boolean isVideoAd(InneractiveAdSpot spot) {
            int step = counterB + 41;
            counterA = step % 128;
            boolean videoAd = spot.getAdContent().isVideoAd();
            int next = counterA + 59;
            counterB = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return videoAd;
        }

        static String getClickThroughUrl(InneractiveAdSpot spot) {
            int step = counterB + 37;
            counterA = step % 128;
            String clickThroughUrl = spot.getAdContent().getClickThroughUrl();
            int next = counterB + 33;
            counterA = next % 128;
            return clickThroughUrl;
        }

        static Object getLayout(InneractiveFullscreenAdActivity activity) {
            int step = counterA + 69;
            counterB = step % 128;
            ViewGroup layout = activity.getLayout();
            if (step % 2 != 0) {
                ((EventRelays) null).superHashCode();
            }
            int next = counterA + 65;
            counterB = next % 128;
            if (next % 2 != 0) {
                ((EventRelays) null).superHashCode();
            }
            return layout;
        }

        static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot spot) {
            int step = counterA + 45;
            counterB = step % 128;
            InneractiveUnitController selectedUnitController = spot.getSelectedUnitController();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return selectedUnitController;
        }

        static Object getSelectedContentController(InneractiveUnitController controller) {
            int step = counterB + 59;
            counterA = step % 128;
            InneractiveContentController selectedContentController = controller.getSelectedContentController();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int next = counterB + 7;
            counterA = next % 128;
            if (next % 2 != 0) {
                return selectedContentController;
            }
            int trap = 40 / 0;
            return selectedContentController;
        }

        static InneractiveContentController.EventsListener getEventsListener(InneractiveFullscreenVideoContentController controller) {
            int step = counterA + 59;
            counterB = step % 128;
            InneractiveContentController.EventsListener eventsListener = controller.getEventsListener();
            int next = counterB + 75;
            counterA = next % 128;
            if (next % 2 == 0) {
                int trap = 37 / 0;
            }
            return eventsListener;
        }

        static void setEventsListener(InneractiveContentController controller,
                InneractiveContentController.EventsListener listener) {
            int step = counterA + 59;
            counterB = step % 128;
            controller.setEventsListener(listener);
            if (step % 2 != 0) {
                int trap = 20 / 0;
            }
        }

        static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController controller) {
            int step = counterB + 85;
            counterA = step % 128;
            InneractiveAdSpot adSpot = controller.getAdSpot();
            int next = counterA + 77;
            counterB = next % 128;
            if (next % 2 == 0) {
                return adSpot;
            }
            ((EventRelays) null).superHashCode();
            return adSpot;
        }

        // Maps a unit type name to its UnitDisplayType, or null when unknown.
        static Enum parseUnitDisplayType(String s) {
            int step = counterA + 49;
            counterB = step % 128;
            int hashCode = s.hashCode();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int index = -1;
            switch (hashCode) {
                case -1372958932:
                    if (s.equals(decodeString18(12, '\0', 1411).intern())) {
                        index = 0;
                    }
                    break;
                case -77725029:
                    if (s.equals(decodeString18(9, '\0', 1423).intern())) {
                        int inner = counterA + 87;
                        counterB = inner % 128;
                        index = 1;
                    }
                    break;
                case 73622449:
                    if (s.equals(decodeString18(5, '\0', 1432).intern())) {
                        index = 2;
                    }
                    break;
                case 1951953708:
                    if (s.equals(decodeString18(6, '\0', 1437).intern())) {
                        index = 3;
                    }
                    break;
                case 543046670:
                    if (s.equals(decodeString18(8, '\uf518', 1443).intern())) {
                        index = 4;
                    }
                    break;
                case -1841345251:
                    if (s.equals(decodeString18(6, '\uf0db', 1451).intern())) {
                        index = 5;
                    }
                    break;
                case -1201514634:
                    if (s.equals(decodeString18(8, '\u8e18', 1457).intern())) {
                        int inner = counterA + 11;
                        counterB = inner % 128;
                        index = inner % 2 != 0 ? 35 : 6;
                    }
                    break;
                case -2032180703:
                    if (s.equals(decodeString18(7, '\0', 1465).intern())) {
                        index = 7;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return UnitDisplayType.INTERSTITIAL;
                case 1:
                    return UnitDisplayType.LANDSCAPE;
                case 2:
                    return UnitDisplayType.MRECT;
                case 3:
                    return UnitDisplayType.BANNER;
                case 4:
                    return UnitDisplayType.REWARDED;
                case 5:
                    return UnitDisplayType.SQUARE;
                case 6: {
                    UnitDisplayType type = UnitDisplayType.VERTICAL;
                    int inner = counterA + 75;
                    counterB = inner % 128;
                    return type;
                }
                case 7:
                    return UnitDisplayType.DEFAULT;
                default:
                    return null;
            }
        }

        static int getMraidWebViewId() {
            int step = counterA + 61;
            counterB = step % 128;
            int webViewId = R.id.inneractive_webview_mraid;
            int next = counterA + 21;
            counterB = next % 128;
            if (next % 2 == 0) {
                return webViewId;
            }
            int length = ((Object[]) null).length;
            return webViewId;
        }

        static FullscreenListenerWrapper newFullscreenListener(EventRelays owner,
                InneractiveFullscreenAdEventsListener listener, CallContext adRequest) {
            FullscreenListenerWrapper bridge = owner.new FullscreenListenerWrapper(listener, adRequest);
            int step = counterB + 101;
            counterA = step % 128;
            return bridge;
        }

        static EventRelays.VideoListenerHandler newVideoListener(EventRelays owner,
                VideoContentListener listener, CallContext adRequest) {
            EventRelays.VideoListenerHandler bridge = owner.new VideoListenerHandler(listener, adRequest);
            int step = counterB + 65;
            counterA = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return bridge;
        }

        static Object newBrowserListener(EventRelays owner,
                InneractiveInternalBrowserActivity.InternalBrowserListener listener, CallContext adRequest) {
            EventRelays.BrowserListenerBridge bridge = owner.new BrowserListenerBridge(listener, adRequest);
            int step = counterA + 39;
            counterB = step % 128;
            if (step % 2 == 0) {
                return bridge;
            }
            int trap = 20 / 0;
            return bridge;
        }

        // Decodes a string from the shared key table.
        private static String decodeString18(int length, char key, int offset) {
            int step = counterB + 115;
            counterA = step % 128;
            char[] decoded = new char[length];
            for (int i = 0; i < length; i++) {
                int inner = counterA + 53;
                counterB = inner % 128;
                decoded[i] = (char) (int) (keyChars[offset + i] ^ i * keySeed ^ key);
            }
            return new String(decoded);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Reports internal browser events and then passes them on to the wrapped listener.
         */
        class BrowserListenerBridge
                implements InneractiveInternalBrowserActivity.InternalBrowserListener, ListenerSupplier {

            private static int counterC = 1;
            private static int counterD;
            private static char value = '\u0005';
            private static char[] charTable = {};
            private EventRelays owner = EventRelays.this;
            private InneractiveInternalBrowserActivity.InternalBrowserListener delegate;
            private CallContext adRequest;

            BrowserListenerBridge(InneractiveInternalBrowserActivity.InternalBrowserListener delegate,
                                         CallContext adRequest)
            { this.delegate = delegate; this.adRequest = adRequest; }

            @Override
            public void onApplicationInBackground() {
                int step = counterC + 83;
                counterD = step % 128;
                owner.invokeCallback(this, adRequest, decodeString((byte) 3, "", 49).intern());
                if (delegate!=null) { delegate.onApplicationInBackground(); }
                int next = counterC + 3;
                counterD = next % 128;
                if (next % 2 == 0) {
                    return;
                }
                int trap = 59 / 0;
            }

            @Override
            public void onInternalBrowserDismissed() {
                int step = counterD + 67;
                counterC = step % 128;
                owner.invokeCallback(this, adRequest, decodeString((byte) 84, "", 50).intern());
                if (delegate != null) {
                    int inner = counterD + 53;
                    counterC = inner % 128;
                    delegate.onInternalBrowserDismissed();
                    if (inner % 2 == 0) {
                        int trap = 3 / 0;
                    }
                }
                int next = counterD + 113;
                counterC = next % 128;
                if (next % 2 != 0) {
                    return;
                }
                ((BrowserListenerBridge) null).superHashCode();
            }

            @Override
            public final Object getListener() {
                int step = counterD + 83;
                counterC = step % 128;
                InneractiveInternalBrowserActivity.InternalBrowserListener listener = delegate;
                if (step % 2 == 0) {
                    int trap = 63 / 0;
                }
                int next = counterD + 77;
                counterC = next % 128;
                if (next % 2 == 0) {
                    ((BrowserListenerBridge) null).superHashCode();
                }
                return listener;
            }

            // Decodes character pairs by their row and column in a square table.
            private static String decodeString(byte shift, String encoded, int length) {
                char[] source = null;
                if (encoded != null) {
                    int step = counterC + 83;
                    counterD = step % 128;
                    source = encoded.toCharArray();
                    if (step % 2 != 0) {
                        ((BrowserListenerBridge) null).superHashCode();
                    }
                }
                source = java.util.Arrays.copyOf(source, Math.max(source.length, length)); // a missing table reads as zeros
                char[] table = charTable;
                char size = value;
                char[] decoded = new char[length];
                if (length % 2 != 0) {
                    length--;
                    decoded[length] = (char) (source[length] - shift);
                }
                if (length > 1) {
                    for (int i = 0; i < length; i += 2) {
                        char first = source[i];
                        char second = source[i + 1];
                        if (first == second) {
                            decoded[i] = (char) (first - shift);
                            decoded[i + 1] = (char) (second - shift);
                        } else {
                            int firstRow = ModularMath.divide(first, size);
                            int firstColumn = ModularMath.remainder(first, size);
                            int secondRow = ModularMath.divide(second, size);
                            int secondColumn = ModularMath.remainder(second, size);
                            if (firstColumn == secondColumn) {
                                int inner = counterC + 19;
                                counterD = inner % 128;
                                int firstPrevRow = ModularMath.previousIndex(firstRow, size);
                                int secondPrevRow = ModularMath.previousIndex(secondRow, size);
                                decoded[i] = table[ModularMath.linearCombine(firstPrevRow, firstColumn, size)];
                                decoded[i + 1] = table[ModularMath.linearCombine(secondPrevRow, secondColumn, size)];
                            } else if (firstRow != secondRow) {
                                decoded[i] = table[ModularMath.linearCombine(firstRow, secondColumn, size)];
                                decoded[i + 1] = table[ModularMath.linearCombine(secondRow, firstColumn, size)];
                            } else {
                                int firstPrevColumn = ModularMath.previousIndex(firstColumn, size);
                                int secondPrevColumn = ModularMath.previousIndex(secondColumn, size);
                                decoded[i] = table[ModularMath.linearCombine(firstRow, firstPrevColumn, size)];
                                decoded[i + 1] = table[ModularMath.linearCombine(secondRow, secondPrevColumn, size)];
                            }
                        }
                    }
                }
                return new String(decoded);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Event relay wrapper for Inneractive fullscreen ad callbacks.
         */
        class FullscreenListenerWrapper
        implements InneractiveFullscreenAdEventsListener, ListenerSupplier {
            private static int branchState = 1;
            private static int branchSeed;
            private static int charOffset = 256;
            private static char[] charTable = {};
            private static boolean decodeFromChars = true;
            private static boolean decodeFromBytes = true;

            private InneractiveFullscreenAdEventsListener listener;
            private CallContext session;
            
            private AdAgentBase.EventRelays owner = AdAgentBase.EventRelays.this;

            FullscreenListenerWrapper(InneractiveFullscreenAdEventsListener l, CallContext c) {
                this.listener = l;
                this.session = c;
            }

            // ---- InneractiveFullscreenAdEventsListener methods ----

            @Override
            public void onAdImpression(InneractiveAdSpot adSpot) {
                int step = branchSeed + 17;
                branchState = step % 128;
                if ((step % 2 == 0 ? 0 : 1) != 1) {
                    owner.invokeCallback(this, session,
                            decodeString(null, null, 0,
                            "")
                            .intern(), adSpot);
                    if ((listener != null ? 78 : 6) != 78) {
                        return;
                    }
                } else {
                    owner.invokeCallback(this, session,
                            decodeString(null, null, 127,
                            "")
                            .intern(), adSpot);
                    if ((listener != null ? 19 : 13) != 19) {
                        return;
                    }
                }
                listener.onAdImpression(adSpot);
                int nextStep = branchSeed + 69;
                branchState = nextStep % 128;
                if (nextStep % 2 == 0) {}
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
                owner.invokeCallback(this, session,
                        decodeString(null, null, 127,
                        "")
                        .intern(), adSpot);
                if ((listener != null ? 1 : 0) == 1) {
                    listener.onAdWillOpenExternalApp(adSpot);
                    int step = branchState + 51;
                    branchSeed = step % 128;
                    int parity = step % 2;
                }
                int nextStep = branchState + 93;
                branchSeed = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                    return;
                }
                try {
                    int trap = 24 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onAdClicked(InneractiveAdSpot adSpot) {
                int step = branchState + 61;
                branchSeed = step % 128;
                int parity = step % 2;
                owner.invokeCallback(this, session,
                        decodeString(null, null, 127,
                        "")
                        .intern(), adSpot);
                if ((listener == null ? 1 : 0) != 1) {
                    int nextStep = branchSeed + 33;
                    branchState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    listener.onAdClicked(adSpot);
                    int lastStep = branchSeed + 33;
                    branchState = lastStep % 128;
                    int lastParity = lastStep % 2;
                }
            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
                int step = branchSeed + 7;
                branchState = step % 128;
                if (step % 2 == 0) {
                    AdAgentBase.EventRelays relays = owner;
                    CallContext context = session;
                    String event = decodeString(null, null, 37,
                            "")
                            .intern();
                    Object[] args = new Object[0];
                    args[0] = adSpot;
                    relays.invokeCallback(this, context, event, args);
                    if ((listener != null ? 38 : 84) == 38) {
                        listener.onAdWillCloseInternalBrowser(adSpot);
                    }
                } else {
                    owner.invokeCallback(this, session,
                            decodeString(null, null, 127,
                            "")
                            .intern(), adSpot);
                    if ((listener != null ? 81 : 20) != 20) {
                        listener.onAdWillCloseInternalBrowser(adSpot);
                    }
                }
                int nextStep = branchSeed + 9;
                branchState = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
                    return;
                }
                try {
                    int trap = 61 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot adSpot) {
                int step = branchSeed + 49;
                branchState = step % 128;
                int parity = step % 2;
                owner.invokeCallback(this, session,
                        decodeString(null, null, 127,
                        "")
                        .intern(), adSpot);
                if ((listener != null ? 42 : 11) == 42) {
                    int nextStep = branchSeed + 97;
                    branchState = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
                        listener.onAdDismissed(adSpot);
                        try {
                            int trap = 61 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        listener.onAdDismissed(adSpot);
                    }
                }
                int lastStep = branchSeed + 89;
                branchState = lastStep % 128;
                int lastParity = lastStep % 2;
            }

            @Override
            public final Object getListener() {
                int step = branchSeed + 55;
                branchState = step % 128;
                int parity = step % 2;
                InneractiveFullscreenAdEventsListener current = this.listener;
                int nextStep = branchSeed + 35;
                branchState = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                    return current;
                }
                try {
                    int length = ((Object[]) null).length;
                    return current;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Decodes an obfuscated string by looking up each input code in the character table.
            private static String decodeString(String text, int[] codes, int offset, String encoded) {
                Object source = text;
                int index = 0;
                byte[] data;
                try {
                    data = (byte[]) ((encoded != null ? 0 : 1) == 0 ? encoded.getBytes("ISO-8859-1") : encoded);
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                if (text != null) {
                    int step = branchState + 3;
                    branchSeed = step % 128;
                    if ((step % 2 != 0 ? 13 : 65) != 13) {
                        source = text.toCharArray();
                    } else {
                        source = text.toCharArray();
                        try {
                            int trap = 89 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                char[] input = (char[]) source;
                char[] table = charTable;
                int base = charOffset;
                if (decodeFromBytes) {
                    int length = data.length;
                    char[] out = new char[length];
                    while (index < length) {
                        int step = branchState + 73;
                        branchSeed = step % 128;
                        if (step % 2 != 0) {
                            out[index] = (char) (table[data[length * 0 >>> index] >>> offset] >>> base);
                            index += 73;
                            continue;
                        }
                        out[index] = (char) (table[data[length - 1 - index] + offset] - base);
                        index++;
                    }
                    return new String(out);
                }
                if ((decodeFromChars ? 0 : 1) != 1) {
                    int step = branchState + 29;
                    branchSeed = step % 128;
                    int length;
                    char[] out;
                    if (step % 2 != 0) {
                        length = input.length;
                        out = new char[length];
                        index = 1;
                    } else {
                        length = input.length;
                        out = new char[length];
                    }
                    for (; index < length; index++) {
                        out[index] = (char) (table[input[length - 1 - index] - offset] - base);
                    }
                    return new String(out);
                }
                int length = codes.length;
                char[] out = new char[length];
                int step = branchState + 99;
                branchSeed = step % 128;
                int parity = step % 2;
                for (; index < length; index++) {
                    int nextStep = branchSeed + 73;
                    branchState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    out[index] = (char) (table[codes[length - 1 - index] - offset] - base);
                }
                return new String(out);
            }

        }

        /**
         * Event relay wrapper for Inneractive video content callbacks.
         */
        class VideoListenerHandler implements VideoContentListener, ListenerSupplier {
            private VideoContentListener listener;
            private CallContext session;
            
            private AdAgentBase.EventRelays owner = AdAgentBase.EventRelays.this;

            VideoListenerHandler(VideoContentListener l, CallContext c) {
                this.listener = l;
                this.session = c;
            }

            // ---- VideoContentListener methods ----

            @Override
            public void onProgress(int pos, int total) {
                int step = branchSeed + 101;
                branchState = step % 128;
                int parity = step % 2;
                owner.invokeCallback(this, session, decodeXor(31, '\ua3a4', 0).intern(), pos, total);
                if ((listener != null ? 1 : 0) == 1) {
                    listener.onProgress(pos, total);
                }
                int nextStep = branchSeed + 49;
                branchState = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 31 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onCompleted() {
                int step = branchState + 79;
                branchSeed = step % 128;
                int parity = step % 2;
                owner.invokeCallback(this, session, decodeXor(32, (char)0, 31).intern());
                if ((listener == null ? 1 : 0) == 0) {
                    listener.onCompleted();
                    int nextStep = branchState + 113;
                    branchSeed = nextStep % 128;
                    if (nextStep % 2 != 0) {}
                }
            }

            @Override
            public void onPlayerError() {
                int step = branchSeed + 79;
                branchState = step % 128;
                if ((step % 2 == 0 ? 83 : 79) != 83) {
                    owner.invokeCallback(this, session, decodeXor(34, '\u1e36', 63).intern());
                    if ((listener != null ? 1 : 0) == 1) {
                        listener.onPlayerError();
                    }
                } else {
                    owner.invokeCallback(this, session, decodeXor(95, '\u1e36', 25).intern(), new Object[1]);
                    if (listener != null) {
                        listener.onPlayerError();
                    }
                }
                int nextStep = branchState + 113;
                branchSeed = nextStep % 128;
                if (nextStep % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final Object getListener() {
                int step = branchState + 79;
                branchSeed = step % 128;
                int parity = step % 2;
                VideoContentListener current = this.listener;
                int nextStep = branchState + 75;
                branchSeed = nextStep % 128;
                int nextParity = nextStep % 2;
                return current;
            }

            // Decodes an XOR-obfuscated string from the cipher table.
            private static String decodeXor(int length, char key, int base) {
                int step = branchSeed + 113;
                branchState = step % 128;
                int parity = step % 2;
                char[] result = new char[length];
                int i = 0;
                while ((i < length ? 92 : 71) != 71) {
                    char encoded = base + i < cipherTable.length ? cipherTable[base + i] : 0; // a missing table reads as zeros
                    result[i] = (char) (int) (encoded ^ i * keySeed ^ key);
                    i++;
                    int nextStep = branchSeed + 117;
                    branchState = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                return new String(result);
            }

            private static int branchSeed;
            private static int branchState = 1;
            private static char[] cipherTable = {};
            private static long keySeed = 5772320368310590136L;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Maps names to Inneractive SDK classes and enum values, and exposes
     * accessors on Inneractive objects as named functions.
     */
    public static final class ClassResolver extends AdAgentBase {
        private static int flowCounter;
        private static int flowState = 1;
        private static char[] encodedChars;
        private static long decodeKey;


        /**
         * This counter and counterB are rewritten by nearly every method here as (other counter +
         * constant) % 128. Both start non-negative, so each stays within 0..127 and the additions
         * cannot overflow. They are static, so all instances and threads share them.
         */
        private static int callDepth = 0;

        private static int counterB = 1;

        private static long keySeed = 0;
        // parity and toggle are control-flow counters that only steer the branches below
        private static int parity;
        private static int toggle = 1;

        static {
            try {
                char[] cArr = new char[1233];
                java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer();
                buffer.get(cArr, 0, Math.min(1233, buffer.remaining()));
                encodedChars = cArr;
                decodeKey = -3278801301003987689L;
            } catch (Throwable th) {
                throw rethrow$(th);
            }
        }

        public ClassResolver(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        public final String getSdkVersion() {
            int i = flowCounter + 95;
            flowState = i % 128;
            int i2 = i % 2;
            String version = com.inneractive.api.ads.sdk.InneractiveAdManager.getVersion();
            int i3 = flowCounter + 75;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return version;
        }

        @Override
        final Map<String, Handler2> createFunctionMap() {
            Map<String, Handler2> ret = new HashMap<>();
            // This instance is captured so the listener wrappers registered below are tied to the
            // agent that built the map, not to a static context.
            ClassResolver h = this;
            ret.put(decodeString(17, '\0', 0).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    // The string argument goes straight to bannerTypeOf, so a null name throws
                    // NullPointerException there, and an unrecognised name yields null.
                    return ClassResolver.bannerTypeOf((String) args.get(0));
                }
            });
            ret.put(decodeString(19, '\0', 17).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.creativeTypeOf((String) args.get(0));
                }
            });
            ret.put(decodeString(8, '\0', 36).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.bridgeStringOf((InneractiveInterstitialView) args.get(0));
                }
            });
            ret.put(decodeString(20, '\u5ad6', 44).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.globalConfigAppId((InneractiveGlobalConfig) args.get(0));
                }
            });
            ret.put(decodeString(17, '\ubdb6', 64).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.adRequestAppId((com.inneractive.api.ads.sdk.InneractiveAdRequest) args.get(0));
                }
            });
            ret.put(decodeString(21, '\u0e9d', 81).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.bridgeClass();
                }
            });
            ret.put(decodeString(25, '\ub599', 102).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.interstitialAdListenerOf((InneractiveInterstitialView) args.get(0));
                }
            });
            ret.put(decodeString(25, '\u9edf', 127).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    // A setter with nothing to return, so the handler returns null to fit the
                    // Handler2 contract.
                    ClassResolver.assignInterstitialAdListener((InneractiveInterstitialView) args.get(0),
                            (InneractiveInterstitialView.InneractiveInterstitialAdListener) args.get(1));
                    return null;
                }
            });
            ret.put(decodeString(19, '\0', 152).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.getActiveAdListener();
                }
            });
            ret.put(decodeString(41, '\u720a', 171).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    // The first argument is the listener to wrap. The call context is forwarded so
                    // the wrapper can report back through it.
                    return ClassResolver.newInterstitialForwarder(h,
                            (InneractiveInterstitialView.InneractiveInterstitialAdListener) args.get(0), context);
                }
            });
            ret.put(decodeString(40, '\u2007', 212).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    // Mirrors the interstitial wrapper above, but for video progress callbacks.
                    return ClassResolver.newVideoProgressForwarder(h, (InneractiveVideoProgressListener) args.get(0), context);
                }
            });
            // counter-driven branch; the odd path faults on purpose
            int next = counterB + 81;
            callDepth = next % 128;
            if ((next % 2 != 0 ? 23 : 81) != 23) {
                return ret;
            }
            try {
                ((ClassResolver) null).superHashCode();
                return ret;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        final Class loadClassByName(String className) {
            int index = -1;
            // Lookup happens in two stages. The hash picks a candidate, then equals confirms it.
            // Two names with the same hash still resolve only on an exact match.
            int hashCode = className.hashCode();
            int marker = 23;
            int one = 1;
            int zero = 0;
            int step;
            // Each case only sets an index, and the second switch turns that index into a class.
            // An index left at -1 falls through to the default and returns null.
            switch (hashCode) {
                case -1997571777:
                    if (className.equals(decodeString(45, '\0', 503).intern())) {
                        int next = callDepth + 85;
                        counterB = next % 128;
                        index = (next % 2 != 0 ? 76 : marker) != 76 ? 34 : 7;
                    }
                    break;
                case -1713105746:
                    if ((className.equals(decodeString(20, '\uf65f', 568).intern()) ? 19 : 81) != 81) {
                        index = 9;
                    }
                    break;
                case -1617311539:
                    if (className.equals(decodeString(27, '\u0527', 608).intern())) {
                        index = 11;
                    }
                    break;
                case -1590183615:
                    if (className.equals(decodeString(22, '\0', 788).intern())) {
                        index = 17;
                    }
                    break;
                case -1574757451:
                    if (className.equals(decodeString(30, '\0', 703).intern())) {
                        index = 14;
                        step = counterB + 107;
                        callDepth = step % 128;
                        int parity = step % 2;
                    }
                    break;
                case -1452673136:
                    if (className.equals(decodeString(20, '\u8565', 548).intern())) {
                        int next = counterB + 67;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 8;
                    }
                    break;
                case -1076888987:
                    if ((className.equals(decodeString(23, '\0', 273).intern()) ? 1 : zero) != 0) {
                        index = 1;
                    }
                    break;
                case -762853771:
                    if (className.equals(decodeString(61, '\0', 425).intern())) {
                        int next = counterB + 45;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 5;
                    }
                    break;
                case -715148769:
                    if ((className.equals(decodeString(33, '\u7600', 635).intern()) ? 0 : one) != 0) {
                        break;
                    }
                    index = 12;
                    break;
                case -547485086:
                    {
                        if ((className.equals(decodeString(21, '\0', 252).intern()) ? 0 : one) != 0) {
                            break;
                        }
                        int next = callDepth + 5;
                        counterB = next % 128;
                        int parity = next % 2;
                        index = 0;
                        break;
                    }
                case -312786562:
                    if (className.equals(decodeString(34, '\ufc4a', 296).intern())) {
                        index = 2;
                    }
                    break;
                case -178687680:
                    if (className.equals(decodeString(32, '\u4566', 810).intern())) {
                        index = 18;
                    }
                    break;
                case 294468932:
                    if (className.equals(decodeString(17, '\0', 486).intern())) {
                        index = 6;
                    }
                    break;
                case 317383585:
                    if (className.equals(decodeString(23, '\0', 765).intern())) {
                        index = 16;
                    }
                    break;
                case 577691770:
                    if (className.equals(decodeString(33, '\0', 392).intern())) {
                        index = 4;
                    }
                    break;
                case 581244294:
                    if ((className.equals(decodeString(32, '\u9e98', 733).intern()) ? 58 : one) != 58) {
                        break;
                    }
                    index = 15;
                    break;
                case 1079974627:
                    if ((!className.equals(decodeString(62, '\u928c', 330).intern()) ? 1 : zero) != 1) {
                        int next = counterB + 107;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 3;
                    }
                    break;
                case 1453033145:
                    if (className.equals(decodeString(20, '\0', 588).intern())) {
                        index = 10;
                        step = callDepth + 51;
                        counterB = step % 128;
                        int parity = step % 2;
                    }
                    break;
                case 1454321009:
                    if (className.equals(decodeString(35, '\u6076', 668).intern())) {
                        index = 13;
                    }
                    break;
                default:
                    break;
            }
            // Several indexes share one class, so more than one accepted name resolves to the same
            // type. For example, 2 and 3 both give the internal browser activity.
            switch (index) {
                case 0:
                    return InneractiveBannerType.class;
                case 1:
                    return InneractiveCreativeType.class;
                case 2:
                case 3:
                    return com.inneractive.api.ads.sdk.InneractiveInternalBrowserActivity.class;
                case 4:
                // Both names that set index 4 or 5 resolve to the interstitial ad activity.
                case 5:
                    return InneractiveInterstitialAdActivity.class;
                case 6:
                // Indexes 6 and 7 both resolve to the banner ad view class.
                case 7:
                    return InneractiveAdView.class;
                case 8:
                    return com.inneractive.api.ads.sdk.InneractiveAdRequest.class;
                case 9:
                    return com.inneractive.api.ads.sdk.InneractiveAdManager.class;
                case 10:
                    return InneractiveErrorCode.class;
                case 11:
                    return InneractiveInterstitialView.class;
                case 12:
                    return InneractiveInterstitialView.InneractiveInterstitialAdListener.class;
                case 13:
                    // This is the one entry that resolves to a type outside the SDK, the local
                    // listener wrapper, so callers can refer to it by name like the SDK classes.
                    return InterstitialForwarder.class;
                case 14:
                    return InneractiveBaseVideoViewConfig.class;
                case 15:
                    return InneractiveFullscreenVideoConfig.class;
                case 16:
                    {
                        Class<InneractiveGlobalConfig> configClass = InneractiveGlobalConfig.class;
                        int next = counterB + 29;
                        callDepth = next % 128;
                        if ((next % 2 != 0 ? 15 : 9) != 15) {
                            return configClass;
                        }
                        try {
                            int length = ((Object[]) null).length;
                            return configClass;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                case 17:
                    return InneractiveVideoConfig.class;
                case 18:
                    return InneractiveVideoProgressListener.class;
                // Any name whose hash matched but whose text did not also ends here, because index
                // stays -1.
                default:
                    return null;
            }
        }

        /**
         * Converts a name to an InneractiveBannerType constant. Anything unrecognised returns null
         * rather than throwing, so callers must check for null. A null name throws
         * NullPointerException.
         */
        static Enum bannerTypeOf(String name) {
            int index = -1;
            // Same hash-then-equals lookup as loadClassByName. Only four names are accepted.
            switch (name.hashCode()) {
                case -2137885020:
                    if ((name.equals(decodeString(6, '\0', 883).intern()) ? 16 : 51) != 16) {
                        break;
                    }
                    index = 3;
                    break;
                case -1502407627:
                    if (name.equals(decodeString(13, '\0', 870).intern())) {
                        int next = counterB + 89;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 2;
                    }
                    break;
                case -481522631:
                    if (name.equals(decodeString(13, '\0', 842).intern())) {
                        index = 0;
                    }
                    break;
                case 426000602:
                    if (name.equals(decodeString(15, '\0', 855).intern())) {
                        int next = callDepth + 83;
                        counterB = next % 128;
                        int parity = next % 2;
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            // The nested checks map index 0 to XHTML_TEXT_AD, 1 to XHTML_BANNER_AD, 2 to
            // JAVASCRIPT_AD and 3 to IFRAME. Any other index returns null.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            return null;
                        }
                        InneractiveBannerType type = InneractiveBannerType.IFRAME;
                        int next = counterB + 41;
                        callDepth = next % 128;
                        int parity = next % 2;
                        return type;
                    }
                    return InneractiveBannerType.JAVASCRIPT_AD;
                }
                return InneractiveBannerType.XHTML_BANNER_AD;
            }
            return InneractiveBannerType.XHTML_TEXT_AD;
        }

        /**
         * Converts a name to an InneractiveCreativeType constant. The return is declared as Enum,
         * so callers cast. Unknown names return null, and a null name throws NullPointerException.
         */
        static Enum creativeTypeOf(String name) {
            int index = -1;
            // The hash is read once and switched on. Every case still compares the full text
            // before it assigns an index.
            int hashCode = name.hashCode();
            int marker = 33;
            int one = 1;
            int zero = 0;
            switch (hashCode) {
                case -1791582592:
                    if ((!name.equals(decodeString(20, '\0', 930).intern()) ? 1 : zero) != 1) {
                        index = 2;
                    }
                    break;
                case -1665434628:
                    if (name.equals(decodeString(33, '\0', 1068).intern())) {
                        int next = callDepth + 23;
                        counterB = next % 128;
                        index = (next % 2 != 0 ? 1 : zero) != 1 ? 37 : 8;
                    }
                    break;
                case -1530131311:
                    if ((name.equals(decodeString(18, '\0', 889).intern()) ? 1 : 0) != 0) {
                        int next = callDepth + 39;
                        counterB = next % 128;
                        if (next % 2 == 0) {
                            index = 1;
                            break;
                        }
                        index = 0;
                    }
                    break;
                case -1421800346:
                    {
                        if ((name.equals(decodeString(22, '\0', 969).intern()) ? 70 : marker) != 70) {
                            break;
                        }
                        int next = callDepth + 115;
                        counterB = next % 128;
                        if ((next % 2 == 0 ? 69 : 52) != 69) {
                            index = 4;
                            break;
                        }
                        index = 3;
                        break;
                    }
                case -1134768071:
                    if (name.equals(decodeString(7, '\u0ce6', 1134).intern())) {
                        int next = counterB + 17;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 10;
                    }
                    break;
                case -351058732:
                    if ((!name.equals(decodeString(30, '\0', 1015).intern()) ? 0 : one) != 0) {
                        index = 6;
                    }
                    break;
                case 256882447:
                    if (name.equals(decodeString(22, '\0', 1194).intern())) {
                        index = 14;
                    }
                    break;
                case 267856186:
                    if (name.equals(decodeString(28, '\0', 1166).intern())) {
                        index = 13;
                    }
                    break;
                case 394021966:
                    if ((name.equals(decodeString(16, '\0', 1150).intern()) ? 0 : one) != 0) {
                        break;
                    }
                    index = 12;
                    break;
                case 476367676:
                    if ((name.equals(decodeString(23, '\u2bda', 1045).intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    index = 7;
                    break;
                case 665544685:
                    if ((name.equals(decodeString(33, '\u8bd3', 1101).intern()) ? 0 : one) != 0) {
                        break;
                    }
                    index = 9;
                    break;
                case 743935647:
                    if (name.equals(decodeString(17, '\u9ad4', 1216).intern())) {
                        index = 15;
                    }
                    break;
                case 1252972531:
                    if (name.equals(decodeString(19, '\0', 950).intern())) {
                        index = 3;
                    }
                    break;
                case 1429611168:
                    if (name.equals(decodeString(24, '\0', 991).intern())) {
                        int next = counterB + 51;
                        callDepth = next % 128;
                        if (next % 2 != 0) {
                            index = 3;
                            break;
                        }
                        index = 5;
                    }
                    break;
                case 1687008426:
                    if (name.equals(decodeString(23, '\0', 907).intern())) {
                        index = 1;
                    }
                    break;
                case 1778435966:
                    if ((name.equals(decodeString(9, '\0', 1141).intern()) ? 41 : 16) != 16) {
                        index = 11;
                    }
                    break;
                default:
                    break;
            }
            // The index order here follows the enum names, AUDIO first and AD_CAN_BE_SKIPPED last.
            // Adding a name means adding both a hash case and an index branch.
            switch (index) {
                case 0:
                    return InneractiveCreativeType.AUDIO_AD_AUTO_PLAY;
                case 1:
                    return InneractiveCreativeType.AUDIO_AD_USER_INITIATED;
                case 2:
                    return InneractiveCreativeType.EXPANDABLE_AUTOMATIC;
                case 3:
                    return InneractiveCreativeType.EXPANDABLE_ON_CLICK;
                case 4:
                    return InneractiveCreativeType.EXPANDABLE_ON_ROLLOVER;
                case 5:
                    return InneractiveCreativeType.IN_BANNER_VIDEO_AUTOPLAY;
                case 6:
                    return InneractiveCreativeType.IN_BANNER_VIDEO_USER_INITIATED;
                case 7:
                    return InneractiveCreativeType.POP_OVER_UNDER_UPONEXIT;
                case 8:
                    return InneractiveCreativeType.PROVOCATIVE_OR_SUGGESTIVE_IMAGERY;
                case 9:
                    return InneractiveCreativeType.SHAKY_FLASHING_FLICKERING_SMILIES;
                case 10:
                    return InneractiveCreativeType.SURVEYS;
                case 11:
                    return InneractiveCreativeType.TEXT_ONLY;
                case 12:
                    return InneractiveCreativeType.USER_INTERACTIVE;
                case 13:
                    return InneractiveCreativeType.WINDOW_DIALOG_OR_ALERT_STYLE;
                case 14:
                    return InneractiveCreativeType.HAS_AUDIO_ONOFF_BUTTON;
                case 15:
                    {
                        InneractiveCreativeType type = InneractiveCreativeType.AD_CAN_BE_SKIPPED;
                        int next = callDepth + 77;
                        counterB = next % 128;
                        int parity = next % 2;
                        return type;
                    }
                // Reached for an unmatched name and for any index no case handles. In both
                // situations the caller gets null.
                default:
                    return null;
            }
        }

        /**
         * Delegates to DralatecBridge for the given interstitial view. The counter updates around
         * the call do not change the value returned.
         */
        static String bridgeStringOf(InneractiveInterstitialView view) {
            int next = counterB + 83;
            callDepth = next % 128;
            int parity = next % 2;
            String s = DralatecBridge.ｋ(view);
            int after = callDepth + 91;
            counterB = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                return s;
            }
            try {
                int length = ((Object[]) null).length;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the app id held by the global config. A null config throws NullPointerException
         * at getAppId.
         */
        static String globalConfigAppId(InneractiveGlobalConfig config) {
            int next = callDepth + 73;
            counterB = next % 128;
            int parity = next % 2;
            String appId = config.getAppId();
            int after = counterB + 25;
            callDepth = after % 128;
            int afterParity = after % 2;
            return appId;
        }

        /**
         * Same as globalConfigAppId, but reads the app id carried by a single ad request. A null
         * request throws NullPointerException.
         */
        static String adRequestAppId(com.inneractive.api.ads.sdk.InneractiveAdRequest request) {
            int next = callDepth + 113;
            counterB = next % 128;
            int parity = next % 2;
            String appId = request.getAppId();
            int after = counterB + 45;
            callDepth = after % 128;
            int afterParity = after % 2;
            return appId;
        }

        /**
         * Both branches obtain the bridge class from the same DralatecBridge call, so the value
         * returned does not depend on the counter.
         */
        static Object bridgeClass() {
            int next = counterB + 29;
            callDepth = next % 128;
            Class bridge;
            if ((next % 2 != 0 ? 46 : 34) != 34) {
                bridge = DralatecBridge.ﻐ();
                try {
                    int quotient = 31 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                bridge = DralatecBridge.ﻐ();
            }
            return bridge;
        }

        /**
         * Reads the listener currently installed on the view, so it can be kept or wrapped before
         * a replacement is set.
         */
        static InneractiveInterstitialView.InneractiveInterstitialAdListener interstitialAdListenerOf(InneractiveInterstitialView view) {
            int next = counterB + 43;
            callDepth = next % 128;
            int parity = next % 2;
            InneractiveInterstitialView.InneractiveInterstitialAdListener interstitialAdListener = view.getInterstitialAdListener();
            int after = callDepth + 9;
            counterB = after % 128;
            int afterParity = after % 2;
            return interstitialAdListener;
        }

        /**
         * Installs the given listener on the view, replacing whatever was there. Reading the old
         * one first through interstitialAdListenerOf is how callers avoid losing it.
         */
        static void assignInterstitialAdListener(InneractiveInterstitialView view,
                InneractiveInterstitialView.InneractiveInterstitialAdListener listener) {
            int next = counterB + 29;
            callDepth = next % 128;
            int parity = next % 2;
            view.setInterstitialAdListener(listener);
            int after = callDepth + 121;
            counterB = after % 128;
            if ((after % 2 == 0 ? 43 : 35) != 35) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        static Object getActiveAdListener() {
            int i1 = toggle + 63;
            parity = i1 % 128;
            int i2 = i1 % 2;
            Object activeAdListener = InneractiveInterstitialAdActivity.getActiveAdListener();
            int i3 = toggle + 11;
            parity = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : 0) != 1) {
                return activeAdListener;
            }
            try {
                int length = ((Object[]) null).length;
                return activeAdListener;
            } catch (Throwable th) {
                throw th;
            }
        }

        static Object newInterstitialForwarder(ClassResolver resolver,
                InneractiveInterstitialView.InneractiveInterstitialAdListener listener, CallContext callContext) {
            InterstitialForwarder forwarder = resolver.new InterstitialForwarder(listener, callContext);
            int i1 = toggle + 3;
            parity = i1 % 128;
            int i2 = i1 % 2;
            return forwarder;
        }

        static Object newVideoProgressForwarder(ClassResolver resolver, InneractiveVideoProgressListener listener,
                CallContext callContext) {
            VideoProgressForwarder forwarder = resolver.new VideoProgressForwarder(listener, callContext);
            int i1 = toggle + 19;
            parity = i1 % 128;
            int i2 = i1 % 2;
            return forwarder;
        }

        // XORs a slice of encodedChars with the position-dependent key and the given char
        private static String decodeString(int length, char key, int offset) {
            int i3 = parity + 115;
            toggle = i3 % 128;
            int i4 = i3 % 2;
            char[] cArr = new char[length];
            int i5 = parity + 83;
            toggle = i5 % 128;
            int i6 = i5 % 2;
            for (int i7 = 0; (i7 < length ? 1 : 0) == 1; i7++) {
                cArr[i7] = (char) (int) (encodedChars[offset + i7] ^ i7 * decodeKey ^ key);
            }
            return new String(cArr);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        final class VideoProgressForwarder implements InneractiveVideoProgressListener, ListenerSupplier {
            private static int toggle = 1;
            private static int parity;
            private static char[] table = {};
            private ClassResolver owner = ClassResolver.this;
            private InneractiveVideoProgressListener listener;
            private CallContext callContext;

            VideoProgressForwarder(InneractiveVideoProgressListener listener, CallContext callContext) {
                this.listener = listener;
                this.callContext = callContext;
            }

            @Override // com.inneractive.api.ads.sdk.InneractiveVideoProgressListener
            public final void onProgressVideoInSeconds(int i, int i2) {
                owner.invokeCallback2(this, callContext,
                        unscramble(false, new int[]{},
                        "")
                        .intern(), Integer.valueOf(i), Integer.valueOf(i2));
                if ((listener != null ? 59 : 21) != 21) {
                    int i3 = toggle + 3;
                    parity = i3 % 128;
                    int i4 = i3 % 2;
                    listener.onProgressVideoInSeconds(i, i2);
                    int i5 = toggle + 65;
                    parity = i5 % 128;
                    int i6 = i5 % 2;
                }
            }

            @Override // com.dralatec.traceback.ads.ListenerSupplier
            public final Object getListener() {
                int i1 = parity + 5;
                toggle = i1 % 128;
                int i2 = i1 % 2;
                int i3 = 0;
                InneractiveVideoProgressListener current;
                if ((i2 == 0 ? 0 : 1) != 1) {
                    current = this.listener;
                    try {
                        int i4 = 51 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    current = this.listener;
                }
                int i4 = parity + 83;
                toggle = i4 % 128;
                if ((i4 % 2 == 0 ? 1 : i3) != 1) {
                    return current;
                }
                try {
                    ((VideoProgressForwarder) null).superHashCode();
                    return current;
                } catch (Throwable th) {
                    throw th;
                }
            }

            // Rebuilds a string from a slice of table: unmask, rotate, optionally reverse, then shift down
            private static String unscramble(boolean reverse, int[] params, String mask) {
                byte[] maskBytes = null;
                int i1 = 65;
                if (mask != null) {
                    int i2 = toggle + 65;
                    parity = i2 % 128;
                    int i3 = i2 % 2;
                    try {
                        maskBytes = mask.getBytes("ISO-8859-1");
                    } catch (UnsupportedEncodingException ex) {
                        throw rethrow(ex);
                    }
                }
                int i2 = 0;
                params = java.util.Arrays.copyOf(params, Math.max(params.length, 4)); // missing parameters read as zeros
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chunk = new char[length];
                System.arraycopy(source, start, chunk, 0, length);
                char[] unmasked;
                if (maskBytes != null) {
                    unmasked = new char[length];
                    char previous = '\0';
                    for (int i7 = 0; (i7 < length ? 87 : 84) != 84; i7++) {
                        if (maskBytes[i7] == 1) {
                            int i8 = parity + 101;
                            toggle = i8 % 128;
                            int i9 = i8 % 2;
                            unmasked[i7] = (char) ((chunk[i7] << 1) + 1 - previous);
                        } else {
                            unmasked[i7] = (char) ((chunk[i7] << 1) - previous);
                        }
                        previous = unmasked[i7];
                    }
                } else {
                    unmasked = chunk;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(unmasked, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, unmasked, split, rotation);
                    System.arraycopy(copy, rotation, unmasked, 0, split);
                }
                char[] result;
                if ((reverse ? 63 : 69) != 69) {
                    int i7 = toggle + 69;
                    parity = i7 % 128;
                    int i8;
                    if (i7 % 2 != 0) {
                        result = new char[length];
                        i8 = 1;
                    } else {
                        result = new char[length];
                        i8 = 0;
                    }
                    for (; (i8 < length ? 0 : 1) == 0; i8++) {
                        result[i8] = unmasked[length - i8 - 1];
                    }
                } else {
                    result = unmasked;
                }
                if ((shift > 0 ? 82 : i1) == 82) {
                    for (; i2 < length; i2++) {
                        result[i2] -= params[2];
                    }
                }
                return new String(result);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        class InterstitialForwarder implements InneractiveInterstitialView.InneractiveInterstitialAdListener, ListenerSupplier {
            private static int toggle = 1;
            private static int parity;
            private ClassResolver owner = ClassResolver.this;
            private InneractiveInterstitialView.InneractiveInterstitialAdListener listener;
            private CallContext callContext;
            private static int flowState = 1;
            private static int flowCounter;
            private static long decodeKey = 2609178936551679863L;

            InterstitialForwarder(InneractiveInterstitialView.InneractiveInterstitialAdListener listener, CallContext callContext) {
                this.listener = listener;
                this.callContext = callContext;
            }

            @Override // com.inneractive.api.ads.sdk.InneractiveInterstitialView.InneractiveInterstitialAdListener
            public void inneractiveInterstitialLoaded(InneractiveInterstitialView inneractiveInterstitialView) {
                int current = InterstitialForwarder.parity;
                int i1 = 25;
                int i2 = current + 25;
                toggle = i2 % 128;
                int i3 = i2 % 2;
                owner.invokeCallback2(this, callContext,
                        decode("")
                        .intern(), inneractiveInterstitialView);
                if ((listener != null ? 26 : 50) == 26) {
                    int i4 = toggle + 15;
                    InterstitialForwarder.parity = i4 % 128;
                    if ((i4 % 2 != 0 ? 37 : i1) != 37) {
                        listener.inneractiveInterstitialLoaded(inneractiveInterstitialView);
                    } else {
                        listener.inneractiveInterstitialLoaded(inneractiveInterstitialView);
                        try {
                            ((InterstitialForwarder) null).superHashCode();
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
            }

            @Override // com.inneractive.api.ads.sdk.InneractiveInterstitialView.InneractiveInterstitialAdListener
            public void inneractiveInterstitialFailed(InneractiveInterstitialView inneractiveInterstitialView, InneractiveErrorCode inneractiveErrorCode) {
                int i1 = toggle + 117;
                parity = i1 % 128;
                int i2 = i1 % 2;
                int i3 = 0;
                if (i2 != 0) {
                    ClassResolver resolver = owner;
                    CallContext context = callContext;
                    String intern = decode("")
                            .intern();
                    Object[] objArr = new Object[3];
                    objArr[0] = inneractiveInterstitialView;
                    objArr[1] = inneractiveErrorCode;
                    resolver.invokeCallback2(this, context, intern, objArr);
                    if ((listener != null ? 78 : 86) == 78) {
                        listener.inneractiveInterstitialFailed(inneractiveInterstitialView, inneractiveErrorCode);
                    }
                } else {
                    owner.invokeCallback2(this, callContext,
                            decode("")
                            .intern(), inneractiveInterstitialView, inneractiveErrorCode);
                    if ((listener != null ? 1 : i3) == 1) {
                        listener.inneractiveInterstitialFailed(inneractiveInterstitialView, inneractiveErrorCode);
                    }
                }
                int i4 = parity + 35;
                toggle = i4 % 128;
                int i5 = i4 % 2;
            }

            @Override // com.inneractive.api.ads.sdk.InneractiveInterstitialView.InneractiveInterstitialAdListener
            public void inneractiveInterstitialShown(InneractiveInterstitialView inneractiveInterstitialView) {
                int i1 = toggle + 63;
                parity = i1 % 128;
                if ((i1 % 2 != 0 ? 10 : 49) != 49) {
                    ClassResolver resolver = owner;
                    CallContext context = callContext;
                    String intern = decode("")
                            .intern();
                    Object[] objArr = new Object[0];
                    objArr[0] = inneractiveInterstitialView;
                    resolver.invokeCallback2(this, context, intern, objArr);
                    if (listener == null) {
                        return;
                    }
                } else {
                    owner.invokeCallback2(this, callContext,
                            decode("")
                            .intern(), inneractiveInterstitialView);
                    if ((listener != null ? 46 : 48) == 48) {
                        return;
                    }
                }
                int i2 = toggle + 125;
                parity = i2 % 128;
                int i3 = i2 % 2;
                listener.inneractiveInterstitialShown(inneractiveInterstitialView);
            }

            @Override // com.inneractive.api.ads.sdk.InneractiveInterstitialView.InneractiveInterstitialAdListener
            public void inneractiveInterstitialClicked(InneractiveInterstitialView inneractiveInterstitialView) {
                int i1 = toggle + 123;
                parity = i1 % 128;
                int i2 = i1 % 2;
                int i3 = 0;
                if ((i2 != 0 ? 0 : 1) != 0) {
                    owner.invokeCallback2(this, callContext,
                            decode("")
                            .intern(), inneractiveInterstitialView);
                    if (listener == null) {
                        return;
                    }
                } else {
                    ClassResolver resolver = owner;
                    CallContext context = callContext;
                    String intern = decode("")
                            .intern();
                    Object[] objArr = new Object[0];
                    objArr[1] = inneractiveInterstitialView;
                    resolver.invokeCallback2(this, context, intern, objArr);
                    if ((listener == null ? 1 : i3) != 0) {
                        return;
                    }
                }
                int i4 = parity + 23;
                toggle = i4 % 128;
                if ((i4 % 2 == 0 ? 74 : 8) != 74) {
                    listener.inneractiveInterstitialClicked(inneractiveInterstitialView);
                } else {
                    listener.inneractiveInterstitialClicked(inneractiveInterstitialView);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }

            @Override // com.inneractive.api.ads.sdk.InneractiveInterstitialView.InneractiveInterstitialAdListener
            public void inneractiveInterstitialDismissed(InneractiveInterstitialView inneractiveInterstitialView) {
                int i1 = toggle + 89;
                parity = i1 % 128;
                int i2 = i1 % 2;
                ClassResolver resolver = owner;
                CallContext context = callContext;
                String intern = decode("")
                        .intern();
                int i3 = 1;
                resolver.invokeCallback2(this, context, intern, inneractiveInterstitialView);
                if ((listener != null ? 94 : 93) != 93) {
                    int i4 = parity + 83;
                    toggle = i4 % 128;
                    if ((i4 % 2 != 0 ? 0 : i3) != 0) {
                        listener.inneractiveInterstitialDismissed(inneractiveInterstitialView);
                        try {
                            ((InterstitialForwarder) null).superHashCode();
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        listener.inneractiveInterstitialDismissed(inneractiveInterstitialView);
                    }
                }
            }

            @Override
            public void inneractiveAdWillOpenExternalApp(InneractiveAdView adView) {
                int step = flowState + 37;
                flowCounter = step % 128;
                int n = step % 2;
                this.owner.invokeCallback2(this, this.callContext, decode("").intern(), adView);
                int n2 = (this.listener != null) ? 1 : 0;
                if (n2 == 1) {
                    int n3 = flowState + 9;
                    flowCounter = n3 % 128;
                    int n4 = n3 % 2;
                    this.listener.inneractiveAdWillOpenExternalApp(adView);
                    int n5 = flowCounter + 31;
                    flowState = n5 % 128;
                    n5 %= 2;
                }
            }

            @Override
            public void inneractiveInternalBrowserDismissed(InneractiveAdView adView) {
                int n = flowState + 67;
                flowCounter = n % 128;
                n %= 2;
                if (n != 0) {
                    String name = decode("").intern();
                    Object[] args = new Object[0];
                    args[1] = adView;
                    this.owner.invokeCallback2(this, this.callContext, name, args);
                    int n2 = (this.listener != null) ? 93 : 91;
                    if (n2 == 93) {
                        this.listener.inneractiveInternalBrowserDismissed(adView);
                    }
                } else {
                    this.owner.invokeCallback2(this, this.callContext, decode("").intern(), adView);
                    if (this.listener != null) {
                        this.listener.inneractiveInternalBrowserDismissed(adView);
                    }
                }
                int n3 = flowCounter + 37;
                flowState = n3 % 128;
                n3 %= 2;
            }

            @Override
            public void inneractiveInterstitialVideoCompleted(InneractiveInterstitialView adView) {
                int n = flowState + 69;
                flowCounter = n % 128;
                n %= 2;
                if (n != 0) {
                    String name = decode("").intern();
                    Object[] args = new Object[0];
                    args[1] = adView;
                    this.owner.invokeCallback2(this, this.callContext, name, args);
                    int n2 = (this.listener != null) ? 52 : 17;
                    if (n2 != 17) {
                        this.listener.inneractiveInterstitialVideoCompleted(adView);
                    }
                } else {
                    this.owner.invokeCallback2(this, this.callContext, decode("").intern(), adView);
                    if (this.listener != null) {
                        this.listener.inneractiveInterstitialVideoCompleted(adView);
                    }
                }
                int n3 = flowCounter + 53;
                flowState = n3 % 128;
                int n4 = n3 % 2;
            }

            @Override
            public final Object getListener() {
                int n = flowCounter + 53;
                flowState = n % 128;
                int n2 = n % 2;
                final InneractiveInterstitialView.InneractiveInterstitialAdListener current = this.listener;
                int n3 = flowState + 29;
                flowCounter = n3 % 128;
                int n4 = n3 % 2;
                return current;
            }

            // Decodes an obfuscated string constant
            private static String decode(final String encoded) {
                int n = flowCounter + 29;
                flowState = n % 128;
                int n2 = n % 2;
                char[] charArray;
                if (n2 != 0) {
                    charArray = ((encoded != null) ? encoded.toCharArray() : null);
                }
                else {
                    try {
                        final int n3 = 84 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    charArray = ((encoded != null) ? encoded.toCharArray() : null);
                }
                final char[] array = CharShuffler.permuteChars(decodeKey, charArray);
                int n4 = flowState + 31;
                flowCounter = n4 % 128;
                int n5 = n4 % 2;
                final char[] array2 = array;
                final long key = decodeKey;
                int i = 4;
                while (true) {
                    int more = (i < array2.length) ? 1 : 0;
                    if (more == 0) {
                        break;
                    }
                    array2[i] ^= (array2[i % 4] ^ key * (i - 4));
                    ++i;
                }
                return array.length < 4 ? "" : new String(array, 4, array.length - 4); // a missing string reads as empty
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
