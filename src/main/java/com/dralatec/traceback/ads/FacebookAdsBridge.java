package com.dralatec.traceback.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;
import com.dralatec.traceback.IAgent;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bridge for the Facebook AdSDK.
 */
public final class FacebookAdsBridge extends FunctionBridge {

        private static char[] stringTable;
        private static long stringKey;

        static {
                try {
                        char[] table = new char[826];
                        java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                                        .getBytes("ISO-8859-1")).asCharBuffer();
                        buffer.get(table, 0, Math.min(826, buffer.remaining()));
                        stringTable = table;
                        stringKey = -4412492281306953295L;
                } catch (Throwable t) {
                        throw sneakyThrow(t);
                }
        }

        public FacebookAdsBridge(String sdkHandle, IAgent traceAgent) {
                super(sdkHandle, traceAgent);
        }

        // Maps an encoded class name to the SDK class or wrapper it stands for.
        @Override
        final Class loadClassByName(String n) {
                switch (n.hashCode()) {
                        case -2107186802: if (n.equals(decodeString8(16, '\0', 294).intern())) return NativeAdListener.class; else break;
                        case -1585374524: if (n.equals(decodeString8(23, '\0', 127).intern())) return RewardedVideoAdListener.class; else break;
                        case -1513928064: if (n.equals(decodeString8(40, '\u3d7d', 188).intern())) return AudienceNetworkActivity.class; else break;
                        case -1282232751: if (n.equals(decodeString8(24, '\0', 342).intern())) return InterstitialAdListenerWrapper.class; else break;
                        case -1256969519: if (n.equals(decodeString8(20, '\udddd', 310).intern())) return CircularProgressView.class; else break;
                        case -837791748: if (n.equals(decodeString8(18, '\0', 366).intern())) return NativeAdListenerWrapper.class; else break;
                        case -501313640: if (n.equals(decodeString8(20, '\0', 228).intern())) return DynamicLoaderFactory.class; else break;
                        case -498709917: if (n.equals(decodeString8(22, '\u6490', 91).intern())) return InterstitialAdListener.class; else break;
                        case -105717264: if (n.equals(decodeString8(15, '\u0460', 150).intern())) return RewardedVideoAd.class; else break;
                        case -104778602: if (n.equals(decodeString8(25, '\u9a3c', 405).intern())) return RewardedVideoListenerWrapper.class; else break;
                        case 2115: if (n.equals(decodeString8(2, '\0', 0).intern())) return Ad.class; else break;
                        case 289409084: if (n.equals(decodeString8(15, '\0', 57).intern())) return AdPlacementType.class; else break;
                        case 320151695: if (n.equals(decodeString8(14, '\ue01b', 113).intern())) return InterstitialAd.class; else break;
                        case 435867927: if (n.equals(decodeString8(21, '\0', 430).intern())) return FallbackBridge.fallbackClass(); else break;
                        case 488344453: if (n.equals(decodeString8(7, '\0', 11).intern())) return AdError.class; else break;
                        case 535330969: if (n.equals(decodeString8(23, '\ufd57', 165).intern())) return AudienceNetworkActivity.class; else break;
                        case 553704929: if (n.equals(decodeString8(19, '\u2859', 72).intern())) return DisplayAdController.class; else break;
                        case 783849221: if (n.equals(decodeString8(12, '\0', 330).intern())) return AdListenerWrapper.class; else break;
                        case 1165508119: if (n.equals(decodeString8(10, '\ua424', 18).intern())) return AdListener.class; else break;
                        case 1237162638: if (n.equals(decodeString8(21, '\u2567', 384).intern())) return ViewAdMapWrapper.class; else break;
                        case 1476063628: if (n.equals(decodeString8(9, '\0', 2).intern())) return AdAdapter.class; else break;
                        case 1838933446: if (n.equals(decodeString8(14, '\ub190', 260).intern())) return NativeBannerAd.class; else break;
                        case 1908493505: if (n.equals(decodeString8(23, '\ucf6d', 34).intern())) return AdView.class; else break;
                        case 1955913096: if (n.equals(decodeString8(6, '\0', 28).intern())) return AdView.class; else break;
                        case 2035065003: if (n.equals(decodeString8(12, '\u726e', 248).intern())) return NativeAdBase.class; else break;
                        case 2035668095: if (n.equals(decodeString8(12, '\u73b8', 282).intern())) return NativeAdView.class; else break;
                        case 2110329530: if (n.equals(decodeString8(8, '\u828d', 274).intern())) return NativeAd.class; else break;
                        default: return null;
                }
                return null;
        }

        @Override
        final Map<String, Handler2> createFunctionMap() {
                Map<String, Handler2> m = new HashMap<String, Handler2>();
                {
                        m.put(decodeString8(24, '\0', 451).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return ((AdView) arr.get(0)).getPlacementId();
                                }
                        });
                }
                {
                        m.put(decodeString8(20, '\u5f86', 475).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return ((Ad) arr.get(0)).getPlacementId();
                                }
                        });
                }
                {
                        m.put(decodeString8(18, '\ua731', 495).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return new AdListenerWrapper((AdListener) arr.get(0), h);
                                }
                        });
                }
                {
                        m.put(decodeString8(13, '\0', 513).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        ((AdView) arr.get(0)).setAdListener((AdListenerWrapper) arr.get(1));
                                        return null;
                                }
                        });
                }
                {
                        m.put(decodeString8(37, '\0', 526).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return decodeString8(8, '\u600f', 784).intern();
                                }
                        });
                }
                {
                        m.put(decodeString8(42, '\0', 563).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return decodeString8(34, '\0', 792).intern();
                                }
                        });
                }
                {
                        m.put(decodeString8(30, '\0', 605).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return new InterstitialAdListenerWrapper((InterstitialAdListener) arr.get(0), h);
                                }
                        });
                }
                {
                        m.put(decodeString8(24, '\u34fe', 635).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        ((InterstitialAd) arr.get(0)).setAdListener((InterstitialAdListenerWrapper) arr.get(1));
                                        return null;
                                }
                        });
                }
                {
                        m.put(decodeString8(16, '\ua715', 659).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory.getDynamicLoader();
                                }
                        });
                }
                {
                        m.put(decodeString8(16, '\u6247', 675).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return ((AdAdapter) arr.get(0)).getPlacementType();
                                }
                        });
                }
                {
                        m.put(decodeString8(24, '\u065f', 691).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return new NativeAdListenerWrapper((NativeAdListener) arr.get(0), h);
                                }
                        });
                }
                {
                        m.put(decodeString8(27, '\0', 715).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return new ViewAdMapWrapper((WeakHashMap) arr.get(0), h);
                                }
                        });
                }
                {
                        m.put(decodeString8(31, '\ube9e', 742).intern(), new Handler2() {
                                @Override
                                public Object execute(List<Object> arr, CallContext h) {
                                        return new RewardedVideoListenerWrapper((RewardedVideoAdListener) arr.get(0), h);
                                }
                        });
                }
                return m;
        }

        // Reads the SDK version, falling back to the BuildConfig field.
        @Override
        public final String getSdkVersion() {
                try {
                        return (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
                } catch (Throwable t) {
                        try {
                                return getAgent().getFirstString(BuildConfig.class, decodeString8(11, '\ua150', 773).intern());
                        } catch (Throwable t2) {
                                return null;
                        }
                }
        }

        class RewardedVideoListenerWrapper implements RewardedVideoAdListener, ListenerSupplier {
                private FacebookAdsBridge bridge;

                RewardedVideoListenerWrapper(RewardedVideoAdListener inner, CallContext h) {
                        bridge = FacebookAdsBridge.this;
                        listener = inner;
                        handler = h;
                }

                @Override
                public void onRewardedVideoCompleted() {
                        bridge.invokeCallback2(this, handler, decodeText((byte) 0, -64, -227873517, (short) 0, 151740582).intern());
                        if (listener != null) listener.onRewardedVideoCompleted();
                }

                @Override
                public void onError(Ad arg0, AdError arg1) {
                        bridge.invokeCallback2(this, handler, decodeText((byte) 0, -81, -227873517, (short) 0, 151740629).intern(), arg0, arg1);
                        if (listener != null) listener.onError(arg0, arg1);
                }

                @Override
                public void onAdLoaded(Ad arg0) {
                        bridge.invokeCallback2(this, handler, decodeText((byte) 0, -78, -227873517, (short) 0, 151740659).intern(), arg0);
                        if (listener != null) listener.onAdLoaded(arg0);
                }

                @Override
                public void onAdClicked(Ad arg0) {
                        bridge.invokeCallback2(this, handler, decodeText((byte) 0, -77, -227873517, (short) 0, 151740692).intern(), arg0);
                        if (listener != null) listener.onAdClicked(arg0);
                }

                @Override
                public void onLoggingImpression(Ad arg0) {
                        bridge.invokeCallback2(this, handler, decodeText((byte) 0, -69, -227873517, (short) 0, 151740726).intern(), arg0);
                        if (listener != null) listener.onLoggingImpression(arg0);
                }

                @Override
                public void onRewardedVideoClosed() {
                        bridge.invokeCallback2(this, handler, decodeText((byte) 0, -67, -227873517, (short) 0, 151740768).intern());
                        if (listener != null) listener.onRewardedVideoClosed();
                }

                @Override
                public final Object getListener() {
                        return listener;
                }

                private RewardedVideoAdListener listener;
                private CallContext handler;
                private static short[] shortTable;
                private static byte[] byteTable = {};
                private static int charBase = 227873599;
                private static int lengthBase = 112;
                private static int indexBase = -151740582;

                // Decodes a string constant from the delta table, walking it backwards.
                private static String decodeText(byte mask, int lengthOffset, int charOffset, short shift, int index) {
                        StringBuilder builder = new StringBuilder();
                        int length = lengthOffset + lengthBase;
                        boolean lengthFromTable = length == -1;
                        if (lengthFromTable) {
                                byte[] bytes = byteTable;
                                if (bytes != null) {
                                        length = (byte) (bytes[indexBase + index] + lengthBase);
                                } else {
                                        length = (short) (shortTable[indexBase + index] + lengthBase);
                                }
                        }
                        if (length > 0) {
                                int position = index + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                                char current = (char) (charOffset + charBase);
                                builder.append(current);
                                for (int i = 1; i < length; i++) {
                                        byte[] bytes = byteTable;
                                        if (bytes != null) {
                                                current += (byte) ((position >= 0 && position < bytes.length ? bytes[position] : 0) + shift) ^ mask; // missing data reads as zeros
                                        } else {
                                                current += (short) (shortTable[position] + shift) ^ mask;
                                        }
                                        position--;
                                        builder.append(current);
                                }
                        }
                        return builder.toString();
                }

        }

        class ViewAdMapWrapper extends WeakHashMap implements ListenerSupplier {
                private FacebookAdsBridge bridge;

                public ViewAdMapWrapper(WeakHashMap<View, WeakReference<Object>> inner, CallContext h) {
                        super();
                        bridge = FacebookAdsBridge.this;
                        handler = h;
                        putAll(inner);
                }

                @Override
                public Object put(Object arg0, Object arg1) {
                        View paramArg0 = (View) arg0;
                        WeakReference<Object> paramArg1 = (WeakReference<Object>) arg1;

                        bridge.invokeCallback2(this, handler, decodeText((byte) 85, "", 23).intern(), paramArg0, paramArg1);
                        WeakReference<Object> r = (WeakReference<Object>) super.put(paramArg0, paramArg1);
                        return r;
                }
                @Override
                public final Object getListener() {
                        return this;
                }

                private CallContext handler;
                private static char[] charTable = {};
                private static char charSeed = '\u0005';

                // Decodes a string constant pairwise against the character table.
                private static String decodeText(final byte cipher, String origStr, final int origLen) {
                        // missing data reads as zeros
                        final char[] buf = origStr != null ? java.util.Arrays.copyOf(origStr.toCharArray(), Math.max(origLen, origStr.length())) : null;
                        final char[] table = charTable;
                        final char seed = charSeed;
                        final char[] text = new char[origLen];
                        int limit = origLen;
                        if (origLen % 2 != 0) {
                                limit = origLen - 1;
                                text[limit] = (char) (buf[limit] - cipher);
                        }
                        for (int index = 0; index < limit; index += 2) {
                                final char first = buf[index];
                                final char second = buf[index + 1];
                                if (first == second) {
                                        text[index] = (char) (first - cipher);
                                        text[index + 1] = (char) (second - cipher);
                                } else {
                                        final int div1 = ModularMath.divide(first, seed);
                                        final int mod1 = ModularMath.remainder(first, seed);
                                        final int div2 = ModularMath.divide(second, seed);
                                        final int mod2 = ModularMath.remainder(second, seed);
                                        if (mod1 != mod2) {
                                                if (div1 == div2) {
                                                        final int nFirst = ModularMath.previousIndex(mod1, seed);
                                                        final int nSecond = ModularMath.previousIndex(mod2, seed);
                                                        final int tmp1 = ModularMath.linearCombine(div1, nFirst, seed);
                                                        final int tmp2 = ModularMath.linearCombine(div2, nSecond, seed);
                                                        text[index] = table[tmp1];
                                                        text[index + 1] = table[tmp2];
                                                } else {
                                                        final int tmp1 = ModularMath.linearCombine(div1, mod2, seed);
                                                        final int tmp2 = ModularMath.linearCombine(div2, mod1, seed);
                                                        text[index] = table[tmp1];
                                                        text[index + 1] = table[tmp2];
                                                }
                                        } else {
                                                final int nFirst = ModularMath.previousIndex(div1, seed);
                                                final int nSecond = ModularMath.previousIndex(div2, seed);
                                                final int tmp1 = ModularMath.linearCombine(nFirst, mod1, seed);
                                                final int tmp2 = ModularMath.linearCombine(nSecond, mod2, seed);
                                                text[index] = table[tmp1];
                                                text[index + 1] = table[tmp2];
                                        }
                                }
                        }
                        return new String(text);
                }

        }

        class NativeAdListenerWrapper implements NativeAdListener, ListenerSupplier {
                private FacebookAdsBridge bridge;

                NativeAdListenerWrapper(NativeAdListener inner, CallContext h) {
                        bridge = FacebookAdsBridge.this;
                        listener = inner;
                        handler = h;
                }

                @Override
                public void onMediaDownloaded(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onMediaDownloaded(paramArg0);
                }



                @Override
                public void onError(Ad arg0, AdError arg1) {
                        Ad paramArg0 = (Ad) arg0;
                        AdError paramArg1 = (AdError) arg1;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0, paramArg1);
                        if (listener != null) listener.onError(paramArg0, paramArg1);
                }



                @Override
                public void onAdLoaded(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onAdLoaded(paramArg0);
                }



                @Override
                public void onAdClicked(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onAdClicked(paramArg0);
                }



                @Override
                public void onLoggingImpression(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onLoggingImpression(paramArg0);
                }
                @Override
                public final Object getListener() {
                        return listener;
                }

                private NativeAdListener listener;
                private CallContext handler;
                private static long longKey = 4041682209213553177L;

                // The first character is the key for the rest.
                private static String decodeText(String origText) {
                        final char[] chars = origText != null ? origText.toCharArray() : null;
                        final char key = chars.length > 0 ? chars[0] : 0; // an empty value decodes to an empty string
                        final char[] out = new char[Math.max(0, chars.length - 1)];
                        for (int i = 1; i < chars.length; ++i) {
                                out[i - 1] = (char) (chars[i] ^ i * key ^ longKey);
                        }
                        return new String(out);
                }

        }

        class InterstitialAdListenerWrapper implements InterstitialAdListener, ListenerSupplier {
                private FacebookAdsBridge bridge;

                InterstitialAdListenerWrapper(InterstitialAdListener inner, CallContext h) {
                        bridge = FacebookAdsBridge.this;
                        listener = inner;
                        handler = h;
                }

                @Override
                public void onInterstitialDisplayed(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onInterstitialDisplayed(paramArg0);
                }



                @Override
                public void onInterstitialDismissed(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onInterstitialDismissed(paramArg0);
                }



                @Override
                public void onError(Ad arg0, AdError arg1) {
                        Ad paramArg0 = (Ad) arg0;
                        AdError paramArg1 = (AdError) arg1;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0, paramArg1);
                        if (listener != null) listener.onError(paramArg0, paramArg1);
                }



                @Override
                public void onAdLoaded(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onAdLoaded(paramArg0);
                }



                @Override
                public void onAdClicked(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onAdClicked(paramArg0);
                }



                @Override
                public void onLoggingImpression(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onLoggingImpression(paramArg0);
                }
                @Override
                public final Object getListener() {
                        return listener;
                }

                private InterstitialAdListener listener;
                private CallContext handler;
                private static char keyD = '\u3d92';
                private static char keyC = '\ud921';
                private static char keyB = '\u735b';
                private static char keyA = '\uadc6';

                // Decodes character pairs; the first decoded char holds the length.
                private static String decodeText(String origText) {
                        final char[] chars = origText != null ? origText.toCharArray() : null;
                        final char[] out = new char[chars.length];
                        final char[] pair = new char[2];
                        for (int i = 0; i < chars.length; i += 2) {
                                pair[0] = chars[i];
                                pair[1] = chars[i + 1];
                                PairCipher.transform(pair, keyD, keyC, keyB, keyA);
                                out[i] = pair[0];
                                out[i + 1] = pair[1];
                        }
                        final int len = out.length > 0 ? out[0] : 0; // an empty value decodes to an empty string
                        return new String(out, Math.min(1, out.length), len);
                }

        }

        class AdListenerWrapper implements AdListener, ListenerSupplier {
                private FacebookAdsBridge bridge;

                AdListenerWrapper(AdListener inner, CallContext h) {
                        bridge = FacebookAdsBridge.this;
                        listener = inner;
                        handler = h;
                }

                @Override
                public void onError(Ad arg0, AdError arg1) {
                        Ad paramArg0 = (Ad) arg0;
                        AdError paramArg1 = (AdError) arg1;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0, paramArg1);
                        if (listener != null) listener.onError(paramArg0, paramArg1);
                }



                @Override
                public void onAdLoaded(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onAdLoaded(paramArg0);
                }



                @Override
                public void onAdClicked(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;

                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        if (listener != null) listener.onAdClicked(paramArg0);
                }

                @Override
                public void onLoggingImpression(Ad arg0) {
                        Ad paramArg0 = (Ad) arg0;
                        bridge.invokeCallback2(this, handler, decodeText("").intern(), paramArg0);
                        AdListener theListener = listener;
                        if (theListener != null) {
                                theListener.onLoggingImpression(paramArg0);
                        }
                }
                @Override
                public final Object getListener() {
                        return listener;
                }

                private AdListener listener;
                private CallContext handler;
                private static char keyD = '\u1a02';
                private static char keyC = '\u9e1d';
                private static char keyA = '\u9992';
                private static char keyB = '\u1bef';

                // Decodes character pairs; the first decoded char holds the length.
                private static String decodeText(String origText) {
                        final char[] chars = origText != null ? origText.toCharArray() : null;
                        final char[] out = new char[chars.length];
                        final char[] pair = new char[2];
                        for (int i = 0; i < chars.length; i += 2) {
                                pair[0] = chars[i];
                                pair[1] = chars[i + 1];
                                PairCipher.transform(pair, keyD, keyC, keyA, keyB);
                                out[i] = pair[0];
                                out[i + 1] = pair[1];
                        }
                        final int len = out.length > 0 ? out[0] : 0; // an empty value decodes to an empty string
                        return new String(out, Math.min(1, out.length), len);
                }

        }

        // Decodes a string constant from the static table.
        private static String decodeString8(final int total, final char seed, int offset) {
                final char[] buffer = new char[total];
                for (int i = 0; i < total; ++i) {
                        buffer[i] = (char) (seed ^ (i * stringKey) ^ (offset + i < stringTable.length ? stringTable[offset + i] : 0)); // missing data reads as zeros
                }
                return new String(buffer);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
        }
}
