/*
 * Bridges the host's ad layer to the io.presage ads library. loadClassByName resolves encoded
 * names to library and wrapper classes, and the two version methods report the library's SDK
 * version, trying a reflective lookup before the direct API. createFunctionMap registers named
 * handlers that fetch the Presage singleton, attach callbacks to interstitial and opt-in video
 * ads, and wrap callbacks. Each wrapper reports every ad event to this bridge through
 * invokeCallback2, along with the request it was created with, and then passes the event on to the
 * wrapped callback when there is one. Several static counters are advanced on almost every call,
 * and their parity picks between branches.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AdNetwork subclass for the io.presage library. Its inner wrapper classes read the enclosing
 * instance, so a wrapper must be created through an instance of this bridge.
 */
public final  class PresageAdsBridge  extends AdNetwork {

    /**
     * Maps a name to a class constant with a switch on the name's hash. Any name that matches no
     * case returns null.
     */
    @Override
    final Class loadClassByName(String name){
        // Stays null unless a case both matches the hash and passes the equals check. A null name
        // throws NullPointerException at name.hashCode() before any case runs.
        Class clazz = null;

        // Each key is decoded only when its hash matches.
        switch (name.hashCode()) {
            case -2101347995: {
                // Distinct strings can share a hashCode, so equals against the decoded key
                // confirms the match. A name with a matching hash but different text falls through
                // to break and yields null.
                if (name.equals(decodeString(8, '\0', 304).intern())) {
                    clazz = AdConfig.class;
                }
                break;
            }
            case -1907784110: {
                if (name.equals(decodeString(17, '\0', 225).intern())) {
                    clazz = PresageOptinVideo.class;
                }
                break;
            }
            case -1704786309: {
                if (name.equals(decodeString(20, '\0', 44).intern())) {
                    clazz = InterstitialActivity.class;
                }
                break;
            }
            case -947485175: {
                if (name.equals(decodeString(27, '\0', 267).intern())) {
                    clazz = OptinVideoCallbackWrapper.class;
                    int step = opCounter + 109;
                    opIndex = step % 128;
                }
                break;
            }
            case -938422005: {
                if (name.equals(decodeString(10, '\ue461', 140).intern())) {
                    int step = opIndex + 81;
                    opCounter = step % 128;
                    clazz = PresageSdk.class;
                }
                break;
            }
            case -610604286: {
                if (name.equals(decodeString(10, '\u6825', 294).intern())) {
                    clazz = RewardItem.class;
                }
                break;
            }
            case -474093646: {
                if (name.equals(decodeString(29, '\u02c0', 196).intern())) {
                    int step = opIndex + 47;
                    opCounter = step % 128;
                    clazz = InterstitialCallbackWrapper.class;
                }
                break;
            }
            // A second key that also resolves to io.presage.interstitial.InterstitialActivity, so
            // two different names map to the same class.
            case -126768170: {
                if (name.equals(decodeString(44, '\u4818', 0).intern())) {
                    clazz = InterstitialActivity.class;
                }
                break;
            }
            case 698887547: {
                if (name.equals(decodeString(19, '\0', 150).intern())) {
                    clazz = PresageInterstitial.class;
                    int step = opIndex + 13;
                    opCounter = step % 128;
                }
                break;
            }
            case 1067648736: {
                if (name.equals(decodeString(27, '\0', 169).intern())) {
                    clazz = PresageInterstitialCallback.class;
                }
                break;
            }
            case 1346371759: {
                if (name.equals(decodeString(7, '\0', 133).intern())) {
                    int step = opIndex + 21;
                    opCounter = step % 128;
                    clazz = Presage.class;
                }
                break;
            }
            case 1871097647: {
                if (name.equals(decodeString(22, '\u1ee8', 111).intern())) {
                    clazz = io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            }
            // Like the case just above, this key resolves to
            // io.presage.interstitial.ui.InterstitialActivity. That class is different from the
            // one in io.presage.interstitial, even though the simple name is the same.
            case 2109755994: {
                if (name.equals(decodeString(47, '\u1aa6', 64).intern())) {
                    clazz = io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            }
            case 2128976055: {
                if (name.equals(decodeString(25, '\0', 242).intern())) {
                    int step = opIndex + 9;
                    opCounter = step % 128;
                    clazz = PresageOptinVideoCallback.class;
                }
                break;
            }
            default:
                break;
        }

        return clazz;

    }

    /**
     * Passes the namespace and owning agent unchanged to AdNetwork. No Presage call is made here,
     * so building the bridge does not touch the SDK.
     */
    public PresageAdsBridge(String namespace, IAgent owner) {
        super(namespace, owner);
    }

    /**
     * Shortens the full SDK version to its leading part. It returns null when getFullSdkVersion
     * gives null.
     */
    @Override
    public final String getShortVersion() {
        int step = opCounter + 81;
        opIndex = step % 128;
        String ver = getFullSdkVersion();
        if (ver != null) {
            // split reads its argument as a regular expression, so the decoded separator is
            // matched as a regex and not as literal text.
            String[] p = ver.split(decodeString(1, '\u1c2f', 424).intern());
            // Returns the text before the first separator match. A version with no match comes
            // back whole, because split then returns a one-element array.
            return p[0];
        }
        int next = opIndex + 113;
        opCounter = next % 128;
        if (next % 2 == 0) {
            // Integrity trap: throws when reached.
            int trap = 96 / 0;
        }
        return null;
    }

    /**
     * Reads the SDK version reflectively first and falls back to PresageSdk.getAdsSdkVersion. The
     * lookup order matters: the direct call runs only when some part of the reflective path
     * throws.
     */
    @Override
    public final String getFullSdkVersion() {
        int step = opCounter + 33;
        opIndex = step % 128;
        String ver;
        try {
            // Class.forName throws ClassNotFoundException when the named class is absent. The
            // catch below then sends control to the fallback.
            Class adNet = Class.forName(decodeString(47, '\0', 425).intern());
            Method m = adNet.getMethod(decodeString(1, '\0', 472).intern());
            // getMethod was given no parameter types, so it finds a public no-argument method, and
            // invoke(null) works only if that method is static. If the method returns something
            // other than a String, the cast throws ClassCastException, which the same catch
            // handles. A null return is passed on as null.
            ver = (String) m.invoke(null);
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable t) {
                return null;
            }
        }
        int next = opIndex + 15;
        opCounter = next % 128;
        if (next % 2 == 0) {
            // Integrity trap: throws when reached.
            ((PresageAdsBridge) null).superHashCode();
        }
        return ver;
    }

    /**
     * Static counters shared by every method in this class. Each update stores a value reduced by
     * % 128, and the parity of the intermediate sum picks a branch in several methods.
     */
    private static int opCounter = 1;
    private static int opIndex = 0;
    /**
     * Table of chars read by decodeString from offset through offset + length - 1.
     */
    private static char[] keyChars = {};
    /**
     * Multiplier that decodeString mixes with each char index.
     */
    private static long keyLong = -3946157664200432657L;

    // Decodes a string from the key table, starting at the given offset.
    private static String decodeString(int length, char key, int offset) {
        // The result has exactly length chars, one for each table position starting at offset.
        char[] chars = new char[length];
        char[] keyChars = java.util.Arrays.copyOf(PresageAdsBridge.keyChars, Math.max(PresageAdsBridge.keyChars.length, offset + length)); // a missing table reads as zeros
        int step = opIndex + 71;
        opCounter = step % 128;
        int index = 0;
        while (index < length) {
            int next = opIndex + 123;
            opCounter = next % 128;
            if (next % 2 == 0) {
                chars[index] = (char) (keyChars[offset >>> index] / (index + keyLong) - key);
                index += 67;
                continue;
            }
            // Each output char is the table char at offset + index, XORed with index * keyLong and
            // with the per-call key char, then narrowed to 16 bits. The key argument therefore
            // changes every char in the same way.
            chars[index] = (char) (keyChars[offset + index] ^ index * keyLong ^ key);
            index++;
        }
        // Callers intern the result, so repeated decodes of the same key share a single String
        // instance.
        String result = new String(chars);
        int after = opCounter + 27;
        opIndex = after % 128;
        return result;
    }

    /**
     * Builds a new name-to-handler map on each call. Each of the five entries wraps one SDK
     * operation that the host can call by name, with its arguments in params and its call context
     * in request.
     */
    @Override
    final Map<String, Handler2> createFunctionMap() {
        Map<String, Handler2> map = new HashMap<>();
        // Captured because inside the anonymous Handler2 classes, this refers to the handler.
        // Creating the inner wrappers needs an explicit enclosing bridge for the bridge.new
        // expressions.
        PresageAdsBridge bridge = this;

        // Ignores params and request and returns the Presage singleton from Presage.getInstance.
        map.put(decodeString(18, '\u0d0a', 312).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> params, CallContext request) {
                        int step = opCounter + 105;
                        opIndex = step % 128;
                        Presage instance;
                        if (step % 2 == 0) {
                            instance = Presage.getInstance();
                        } else {
                            instance = Presage.getInstance();
                            int trap = 33 / 0;
                        }
                        int next = opCounter + 91;
                        opIndex = next % 128;
                        if (next % 2 != 0) {
                            ((PresageAdsBridge) null).superHashCode();
                        }
                        return instance;
                    }
                });


        // Expects params[0] to be a PresageInterstitial and params[1] a
        // PresageInterstitialCallback. Fewer elements throw IndexOutOfBoundsException, and other
        // types throw ClassCastException. The callback is attached, and the handler returns null.
        map.put(decodeString(23, '\uff0e', 330).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> params, CallContext request) {
                        PresageInterstitial presageInterstitial = (PresageInterstitial)params.get(0);
                        PresageInterstitialCallback presageInterstitialCallback = (PresageInterstitialCallback)params.get(1);
                        int step = opIndex + 23;
                        opCounter = step % 128;
                        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
                        if (step % 2 == 0) {
                            int trap = ((Object[]) null).length;
                        }
                        int after = opCounter + 21;
                        opIndex = after % 128;
                        return null;
                    }
                });

        // Same contract as the interstitial handler, for opt-in video: params[0] is the
        // PresageOptinVideo and params[1] its callback, attached through setOptinVideoCallback.
        map.put(decodeString(21, '\u5132', 353).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> params, CallContext request) {
                        PresageOptinVideo presageOptinVideo = (PresageOptinVideo)params.get(0);
                        PresageOptinVideoCallback presageOptinVideoCallback = (PresageOptinVideoCallback)params.get(1);
                        int step = opCounter + 99;
                        opIndex = step % 128;
                        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
                        int after = opIndex + 125;
                        opCounter = after % 128;
                        return null;
                    }
                });

        // Wraps params[0], which may be a null callback, in an InterstitialCallbackWrapper tied to
        // this request. Passing the returned wrapper to the SDK, for example through the handler
        // above, routes each event back through invokeCallback2 before the original callback sees
        // it.
        map.put(decodeString(26, '\0', 374).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> params, CallContext request) {
                        InterstitialCallbackWrapper wrapper = bridge.new InterstitialCallbackWrapper((PresageInterstitialCallback)params.get(0), request);
                        int step = opIndex + 29;
                        opCounter = step % 128;
                        if (step % 2 == 0) {
                            int trap = 92 / 0;
                        }
                        return wrapper;
                    }
                });

        // Opt-in video counterpart of the handler above. It returns an OptinVideoCallbackWrapper
        // that reports events for this request.
        map.put(decodeString(24, '\0', 400).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> params, CallContext request) {
                        OptinVideoCallbackWrapper wrapper = bridge.new OptinVideoCallbackWrapper((PresageOptinVideoCallback)params.get(0), request);
                        int step = opIndex + 81;
                        opCounter = step % 128;
                        if (step % 2 == 0) {
                            int trap = 22 / 0;
                        }
                        return wrapper;
                    }
                });

        int step = opCounter + 87;
        opIndex = step % 128;
        // The map is a fresh, non-shared HashMap, so a caller may change it without affecting
        // later calls.
        return map;
    }


    /**
     * Interstitial callback that reports each SDK event to the owning bridge and then passes it
     * on. It also supplies the wrapped callback through getListener.
     */
    class  InterstitialCallbackWrapper implements ListenerSupplier, PresageInterstitialCallback{

        /**
         * Static step counters shared by all instances of this wrapper; the parity of their sums
         * selects which decoded event name is sent.
         */
        private static int stepIndex = 0;
        private static int stepCounter = 1;
        /**
         * Key array handed, after cloning, to BlockCipher.process when event names are decoded.
         */
        private static int[] stepFactorArray = {};
        /**
         * Bound to the enclosing bridge at construction. All event reports go to invokeCallback2
         * on this instance.
         */
        private PresageAdsBridge owner = PresageAdsBridge.this;
        /**
         * May be null. Every event method checks it and then only reports to the owner.
         */
        private PresageInterstitialCallback callback;
        /**
         * Call context captured when the wrapper was created and passed back with every event, so
         * the owner can link events to the originating call.
         */
        private CallContext request;

        InterstitialCallbackWrapper(PresageInterstitialCallback callback, CallContext r) {
            super();
            this.callback = callback;
            this.request = r;
        }

        /**
         * Reports to the owner first and then calls the wrapped callback. If invokeCallback2
         * throws, the wrapped callback is not reached for this event.
         */
        @Override
        public void onAdAvailable() {
            int step = stepCounter + 53;
            stepIndex = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback2(this, request, decodeString(new int[]{}, 41).intern());
            } else {
                owner.invokeCallback2(this, request, decodeString(new int[]{}, 32).intern());
            }
            if (callback != null) {
                int next = stepIndex + 111;
                stepCounter = next % 128;
                callback.onAdAvailable();
                if (next % 2 == 0) {
                    int trap = 31 / 0;
                }
            }

            int after = stepCounter + 23;
            stepIndex = after % 128;
            if (after % 2 != 0) {
                ((InterstitialCallbackWrapper) null).superHashCode();
            }
        }

        /**
         * With a null callback it returns right after reporting to the owner; the counter updates
         * below are skipped in that case.
         */
        @Override
        public void onAdNotAvailable() {
            int step = stepIndex + 103;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback2(this, request, decodeString(new int[]{}, 58).intern());
                if (callback == null) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, request, decodeString(new int[]{}, 44).intern());
                if (callback == null) {
                    return;
                }
            }

            int next = stepIndex + 115;
            stepCounter = next % 128;
            callback.onAdNotAvailable();
            if (next % 2 == 0) {
                ((InterstitialCallbackWrapper) null).superHashCode();
            }
        }

        /**
         * The owner report is unconditional, while the wrapped onAdLoaded call depends on callback
         * being non-null.
         */
        @Override
        public void onAdLoaded() {
            owner.invokeCallback2(this, request, decodeString(new int[]{}, 38).intern());
            if (callback != null) {
                int step = stepCounter + 45;
                stepIndex = step % 128;
                callback.onAdLoaded();
                if (step % 2 != 0) {
                    int trap = 3 / 0;
                }
                int after = stepIndex + 71;
                stepCounter = after % 128;
            }
        }

        /**
         * Same report-then-forward order as the other events, with the event name picked by the
         * parity of stepIndex + 121.
         */
        @Override
        public void onAdNotLoaded() {
            int step = stepIndex + 121;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                owner.invokeCallback2(this, request, decodeString(new int[]{}, 41).intern());
                if (callback == null) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, request, decodeString(new int[]{}, 48).intern());
                if (callback == null) {
                    return;
                }
            }

            int next = stepCounter + 15;
            stepIndex = next % 128;
            callback.onAdNotLoaded();
            int after = stepIndex + 79;
            stepCounter = after % 128;
        }

        @Override
        public void onAdDisplayed() {
            owner.invokeCallback2(this, request, decodeString(new int[]{}, 41).intern());
            if (callback != null) {
                int step = stepIndex + 27;
                stepCounter = step % 128;
                callback.onAdDisplayed();
                if (step % 2 == 0) {
                    int trap = ((Object[]) null).length;
                }

                int after = stepCounter + 47;
                stepIndex = after % 128;
            }
        }

        @Override
        public void onAdClosed() {
            int step = stepIndex + 73;
            stepCounter = step % 128;
            owner.invokeCallback2(this, request, decodeString(new int[]{}, 38).intern());
            if (callback != null) {
                int next = stepIndex + 107;
                stepCounter = next % 128;
                callback.onAdClosed();
                if (next % 2 == 0) {
                    ((InterstitialCallbackWrapper) null).superHashCode();
                }
            }

        }

        /**
         * The error code is boxed and sent to the owner as an extra argument, then passed
         * unchanged to the wrapped callback.
         */
        @Override
        public void onAdError(int code) {
            owner.invokeCallback2(this, request, decodeString(new int[]{}, 37).intern(), Integer.valueOf(code));
            if (callback != null) {
                int step = stepCounter + 67;
                stepIndex = step % 128;
                callback.onAdError(code);
            }

            int after = stepIndex + 79;
            stepCounter = after % 128;
        }

        // Decodes a string stored as packed 4-char blocks.
        private static String decodeString(int[] string, int offset) {
            // Unpacks ints in pairs, with each pair becoming one block of four 16-bit chars that
            // is run through BlockCipher.process.
            int step = stepCounter + 109;
            stepIndex = step % 128;
            char[] target = new char[4];
            char[] out = new char[Math.max(string.length << 1, offset)]; // a missing string reads as zeros
            // Cloned so that any change the cipher makes to its key stays local to this call and
            // does not alter stepFactorArray.
            int[] key = stepFactorArray.clone();
            int sourceOffset = 0;
            // Reads string[sourceOffset + 1] on every pass, so the array must have an even length;
            // an odd length throws ArrayIndexOutOfBoundsException on the last block.
            while (sourceOffset < string.length) {
                int next = stepIndex + 117;
                stepCounter = next % 128;
                // The high 16 bits of the first int become char 0 and its low 16 bits char 1. The
                // second int fills chars 2 and 3 the same way.
                target[0] = (char)(string[sourceOffset] >> 16);
                target[1] = (char)string[sourceOffset];
                int targetOffset = sourceOffset + 1;
                target[2] = (char)(string[targetOffset] >> 16);
                target[3] = (char)string[targetOffset];
                com.dralatec.traceback.ads.BlockCipher.process(target, key, false);
                // Two ints yield four chars, so the block goes to index 2 * sourceOffset. For
                // example, the pair at sourceOffset 2 fills out[4] through out[7].
                targetOffset = sourceOffset << 1;
                out[targetOffset] = target[0];
                out[targetOffset + 1] = target[1];
                out[targetOffset + 2] = target[2];
                out[targetOffset + 3] = target[3];
                sourceOffset += 2;
                int after = stepCounter + 17;
                stepIndex = after % 128;
            }
            // The offset argument sets how many chars are returned, from index 0. out was sized to
            // hold at least that many chars.
            return new String(out, 0, offset);
        }

        /**
         * Returns the wrapped callback as given to the constructor, which may be null.
         */
        @Override
        public final Object getListener() {
            int step = stepIndex + 35;
            stepCounter = step % 128;
            PresageInterstitialCallback listener = callback;
            if (step % 2 == 0) {
                ((InterstitialCallbackWrapper) null).superHashCode();
            }
            return listener;
        }

        /**
         * Calls Object.hashCode, since the wrapper has no superclass other than Object.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Opt-in video counterpart of InterstitialCallbackWrapper. It also passes on reward events
     * with their RewardItem.
     */
    class  OptinVideoCallbackWrapper implements  ListenerSupplier, PresageOptinVideoCallback {
        private static int stepIndex = 0;
        private static int stepCounter = 1;
        /**
         * Subtracted from every char in the forward decoding path.
         */
        private static int stepFactor = 98;

        private PresageAdsBridge owner = PresageAdsBridge.this;

        private PresageOptinVideoCallback callback;
        private CallContext request;

        // Decodes a string by shifting, rotating and optionally reversing its chars.
        private static String decodeString(int rotation, int delta, boolean reverse, int length, String string) {
            // The source chars are padded to length, so indexes past the given string read as
            // zero.
            char[] source = string != null ? string.toCharArray() : null;
            source = java.util.Arrays.copyOf(source, Math.max(source.length, length)); // a missing string reads as zeros
            char[] chars = new char[length];

            int index = 0;
            while (index < length) {
                int step = stepCounter + 37;
                stepIndex = step % 128;
                if (step % 2 == 0) {
                    // Each char becomes source + delta - stepFactor, narrowed to 16 bits. For
                    // example, a source char of 100 with delta 196 and stepFactor 98 gives 198.
                    chars[index] = (char)(source[index] + delta);
                    chars[index] -= stepFactor;
                    index++;
                    continue;
                }
                chars[index] = (char)(delta << source[index]);
                chars[index] <<= stepFactor;
                index += 41;
            }

            // Moves the first rotation chars to the end. With length 5 and rotation 2, "abcde"
            // becomes "cdeab": temp[0..1] is copied to positions 3 and 4, and temp[2..4] to
            // positions 0 through 2.
            if (rotation > 0) {
                char[] temp = new char[length];
                System.arraycopy(chars, 0, temp, 0, length);
                int split = length - rotation;
                System.arraycopy(temp, 0, chars, split, rotation);
                System.arraycopy(temp, rotation, chars, 0, split);
            }

            char[] result;
            if (reverse) {
                result = new char[length];
                index = 0;

                while (index < length) {
                    int step = stepCounter + 125;
                    stepIndex = step % 128;
                    if (step % 2 != 0) {
                        result[index] = chars[length * index];
                        index += 121;
                        continue;
                    }
                    // Fills the result back to front. With length 4, index 0 takes chars[3] and
                    // index 3 takes chars[0].
                    result[index] = chars[length - index - 1];
                    index++;
                }
            } else {
                result = chars;
            }

            String decoded = new String(result);
            int after = stepIndex + 105;
            stepCounter = after % 128;
            if (after % 2 != 0) {
                return decoded;
            }
            int trap = 75 / 0;
            return decoded;
        }

        /**
         * Stores the possibly null callback and the request context. The owner field is already
         * bound to the enclosing bridge.
         */
        OptinVideoCallbackWrapper(PresageOptinVideoCallback callback, CallContext r) {
            super();
            this.callback = callback;
            this.request = r;
        }

        /**
         * Reports to the owner before calling the wrapped callback, the same order the
         * interstitial wrapper uses.
         */
        @Override
        public void onAdAvailable() {
            this.owner.invokeCallback2(this, this.request, decodeString(12, 196, false, 39, "").intern());

            if (this.callback != null) {
                this.callback.onAdAvailable();
                int step = stepCounter + 63;
                stepIndex = step % 128;
            }

            int after = stepCounter + 109;
            stepIndex = after % 128;
            if (after % 2 != 0) {
                ((OptinVideoCallbackWrapper) null).superHashCode();
            }
        }

        @Override
        public void onAdNotAvailable() {
            int step = stepCounter + 33;
            stepIndex = step % 128;
            // The owner is notified even when no callback is wrapped. The callback is called only
            // when it is non-null.
            this.owner.invokeCallback2(this, this.request, decodeString(23, 196, false, 42, "").intern());
            if (this.callback != null) {
                int next = stepCounter + 5;
                stepIndex = next % 128;
                this.callback.onAdNotAvailable();
            }

            int after = stepIndex + 97;
            stepCounter = after % 128;
            if (after % 2 == 0) {
                ((OptinVideoCallbackWrapper) null).superHashCode();
            }
        }

        @Override
        public void onAdLoaded() {
            this.owner.invokeCallback2(this, this.request, decodeString(6, 196, true, 36, "").intern());
            if (this.callback != null) {
                this.callback.onAdLoaded();
                int step = stepCounter + 39;
                stepIndex = step % 128;
            }

            int after = stepIndex + 71;
            stepCounter = after % 128;
            if (after % 2 == 0) {
                ((OptinVideoCallbackWrapper) null).superHashCode();
            }
        }

        @Override
        public void onAdNotLoaded() {
            int step = stepCounter + 41;
            stepIndex = step % 128;
            this.owner.invokeCallback2(this, this.request, decodeString(7, 196, false, 39, "").intern());
            if (this.callback != null) {
                int next = stepIndex + 53;
                stepCounter = next % 128;
                this.callback.onAdNotLoaded();
                int after = stepCounter + 99;
                stepIndex = after % 128;
            }

        }

        /**
         * Parity of stepIndex + 89 picks between two owner reports. Both branches return early
         * when no callback is wrapped.
         */
        @Override
        public void onAdDisplayed() {
            int step = stepIndex + 89;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                this.owner.invokeCallback2(this, request, decodeString(15, 197, true, 39, "").intern());
                if (callback == null) {
                    return;
                }
            } else {
                this.owner.invokeCallback2(this, request, decodeString(103, 4146, false, 94, "").intern(), new Object[1]);
                if (callback == null) {
                    return;
                }
            }

            int next = stepIndex + 27;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                callback.onAdDisplayed();
                int trap = ((Object[]) null).length;
            } else {
                callback.onAdDisplayed();
            }

        }

        @Override
        public void onAdClosed() {
            int step = stepCounter + 69;
            stepIndex = step % 128;
            this.owner.invokeCallback2(this, this.request, decodeString(14, 196, false, 36, "").intern());
            if (this.callback != null) {
                this.callback.onAdClosed();
            }

            int after = stepIndex + 35;
            stepCounter = after % 128;
            if (after % 2 != 0) {
                return;
            }
            ((OptinVideoCallbackWrapper) null).superHashCode();
        }

        /**
         * Boxes the error code for the owner report and then passes the raw code to the wrapped
         * callback.
         */
        @Override
        public void onAdError(int errorCode) {
            int step = stepCounter + 77;
            stepIndex = step % 128;
            this.owner.invokeCallback2(this, request, decodeString(18, 197, true, 35, "").intern(), Integer.valueOf(errorCode));
            if (callback != null) {
                callback.onAdError(errorCode);
                int after = stepIndex + 45;
                stepCounter = after % 128;
            }
        }

        /**
         * Sends the RewardItem unchanged to both the owner and the wrapped callback, so both see
         * the same reward object.
         */
        @Override
        public void onAdRewarded(RewardItem reward) {
            int step = stepCounter + 17;
            stepIndex = step % 128;
            this.owner.invokeCallback2(this, this.request, decodeString(23, 197, false, 38, "").intern(), reward);
            if (this.callback != null) {
                int next = stepIndex + 3;
                stepCounter = next % 128;
                if (next % 2 == 0) {
                    this.callback.onAdRewarded(reward);
                    ((OptinVideoCallbackWrapper) null).superHashCode();
                } else {
                    this.callback.onAdRewarded(reward);
                }
            }
        }

        /**
         * Returns the callback given at construction, or null if none was given.
         */
        @Override
        public final Object getListener() {
            int step = stepIndex + 85;
            stepCounter = step % 128;
            PresageOptinVideoCallback listener = this.callback;
            int next = stepCounter + 83;
            stepIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 45 / 0;
            }
            return listener;
        }

        /**
         * Calls Object.hashCode, as this wrapper's only superclass is Object.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls the hashCode inherited from AdNetwork, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
