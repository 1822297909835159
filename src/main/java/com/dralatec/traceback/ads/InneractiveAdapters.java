/*
 * Supplies two NetworkProvider implementations: one for the older SDK whose manager class lives in
 * com.inneractive.api.ads.sdk, and one for the newer com.fyber.inneractive SDK. Each adapter
 * rebuilds its SDK name, tracker name and key pair with its own private decodeString, and returns
 * the SDK's manager class. createTracker hands a decoded name and the IAgent to an AdAgentBase
 * tracker. The Fyber side first calls isSdkAvailable to choose between a rich-media video tracker
 * and an event-relay tracker. Each adapter keeps static counters that every method updates with %
 * 128, so their parity, and with it some branch choices, depends on which calls came before.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.dralatec.traceback.IAgent;

/**
 * Network providers for the legacy Inneractive SDK and the Fyber Inneractive SDK.
 */
public final class InneractiveAdapters {

    /**
     * Provider for the SDK whose manager class is
     * com.inneractive.api.ads.sdk.InneractiveAdManager.
     */
    public static final class LegacyInneractiveAdapter implements NetworkProvider {
        /**
         * counter and flowIndex are shared by every method of this class; each update takes a
         * non-negative sum % 128, so both stay within 0..127.
         */
        private static int counter;
        /**
         * Subtracted from every char that decodeString produces.
         */
        private static int xorKey = 37;
        private static int flowIndex = 1;

        // Rebuilds an encoded string: offsets each char, rotates by shift and optionally reverses it.
        private static String decodeString(int shift, int xorValue, boolean reverse, int length, String input) {
            Object chars = input;
            int step = flowIndex + 69;
            counter = step % 128;
            if (step % 2 != 0) {
                try {
                    int unused = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (input != null) {
                    chars = input.toCharArray();
                }
            } else if (input != null) {
                chars = input.toCharArray();
            }
            char[] arr = (char[]) chars;
            arr = java.util.Arrays.copyOf(arr, Math.max(arr.length, length)); // a missing string reads as zeros
            char[] decoded = new char[length];
            int i = 0;
            while (true) {
                // Once every char has been offset, control leaves through this branch to rotate,
                // optionally reverse, and return.
                if ((i < length ? 1 : 0) != 1) {
                    // Rotates left by shift: temp[0..shift) lands at the tail and
                    // temp[shift..length) at the front, so with length 5 and shift 2 "abcde"
                    // becomes "cdeab". shift must lie in 0..length, or a negative tail makes
                    // arraycopy throw IndexOutOfBoundsException.
                    if (shift > 0) {
                        int shiftStep = counter + 51;
                        flowIndex = shiftStep % 128;
                        int shiftParity = shiftStep % 2;
                        char[] temp = new char[length];
                        System.arraycopy(decoded, 0, temp, 0, length);
                        int tail = length - shift;
                        System.arraycopy(temp, 0, decoded, tail, shift);
                        System.arraycopy(temp, shift, decoded, 0, tail);
                    }
                    char[] result;
                    // Reversal runs after rotation, so the "cdeab" above comes out as "baedc".
                    if (reverse) {
                        result = new char[length];
                        int j = 0;
                        while ((j < length ? 27 : 28) == 27) {
                            result[j] = decoded[length - j - 1];
                            j++;
                            int loopStep = flowIndex + 13;
                            counter = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                        int endStep = counter + 1;
                        flowIndex = endStep % 128;
                        if (endStep % 2 == 0) {}
                    } else {
                        result = decoded;
                    }
                    String text = new String(result);
                    int returnStep = flowIndex + 99;
                    counter = returnStep % 128;
                    if ((returnStep % 2 != 0 ? 38 : 98) != 98) {
                        try {
                            ((LegacyInneractiveAdapter) null).superHashCode();
                            return text;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return text;
                }
                // Each char is input plus xorValue minus xorKey, wrapped to 16 bits by char
                // arithmetic: input 'A' (65) with an xorValue of 100 gives 65 + 100 - 37 = 128.
                decoded[i] = (char) (arr[i] + xorValue);
                decoded[i] -= xorKey;
                i++;
                int loopStep = counter + 9;
                flowIndex = loopStep % 128;
                int loopParity = loopStep % 2;
            }
        }

        /**
         * The parity of counter + 57 picks one of two parameter sets. With counter at 0 the sum 57
         * is odd, so the 48-char call with shift 11 runs; an even sum selects the 47-char call.
         * Interning makes equal names share one String instance.
         */
        @Override
        public final String getSdkName() {
            int step = counter + 57;
            flowIndex = step % 128;
            String name = ((step % 2 == 0 ? 0 : 1) != 1
                    ? decodeString(124, 6098, false, 47,
                    "")
                    : decodeString(11, 134, false, 48,
                    ""))
                    .intern();
            int nextStep = flowIndex + 11;
            counter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 80 : 12) != 80) {
                return name;
            }
            try {
                ((LegacyInneractiveAdapter) null).superHashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the legacy manager class literal. Resolving it throws NoClassDefFoundError when
         * that SDK is not on the classpath, so callers get the error rather than a null.
         */
        @Override
        public final Class getSdkClass() {
            int step = flowIndex + 105;
            counter = step % 128;
            int parity = step % 2;
            Class<com.inneractive.api.ads.sdk.InneractiveAdManager> sdkClass = com.inneractive.api.ads.sdk.InneractiveAdManager.class;
            int nextStep = flowIndex + 109;
            counter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 66 : 38) != 66) {
                return sdkClass;
            }
            try {
                ((LegacyInneractiveAdapter) null).superHashCode();
                return sdkClass;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Decodes an 11-char name rotated by 11 and then reversed. A shift equal to the length
         * brings every char back to its place, so only the reversal changes the order.
         */
        @Override
        public final String getTrackerName() {
            int step = counter + 115;
            flowIndex = step % 128;
            int parity = step % 2;
            String name = decodeString(11, 143, true, 11, "").intern();
            int nextStep = flowIndex + 1;
            counter = nextStep % 128;
            int nextParity = nextStep % 2;
            return name;
        }

        /**
         * Both key parts are decoded and interned before KeyParts.AdapterKeys is built: a 25-char
         * part rotated by 7 and reversed, and a 3-char part rotated left by one.
         */
        @Override
        public final KeyParts.AdapterKeys getSdkInfo() {
            KeyParts.AdapterKeys retVal = new KeyParts.AdapterKeys(decodeString(7, 138, true, 25,
                    "")
                    .intern(), decodeString(1, 84, false, 3, "").intern());
            int step = counter + 37;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 31 : 2) != 31) {
                try {
                    int quotient = 73 / 0;
                    return retVal;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return retVal;
        }

        /**
         * Wraps the agent in an AdAgentBase.ClassResolver named by a 13-char decoded string; the
         * agent is passed on unchecked.
         */
        @Override
        public final AdNetwork createTracker(IAgent agent) {
            AdAgentBase.ClassResolver retVal = new AdAgentBase.ClassResolver(decodeString(12, 138, false, 13, "")
                    .intern(), agent);
            int step = flowIndex + 117;
            counter = step % 128;
            int parity = step % 2;
            return retVal;
        }

        /**
         * Returns Object's identity-based hash code through super.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Provider for the newer SDK, whose manager class is
     * com.fyber.inneractive.sdk.external.InneractiveAdManager.
     */
    public static final class FyberAdapter implements NetworkProvider {
        /**
         * seedA is a fixed offset applied to each decoded char; seedB and flowIndex are shared
         * step counters that each update keeps in 0..127 with % 128.
         */
        private static int seedA = 179;
        private static int seedB;
        private static int flowIndex = 1;

        // Rebuilds an encoded string: offsets each char, rotates by shift and optionally reverses it.
        private static String decodeString(int shift, int xorValue, boolean reverse, int length, String input) {
            int step = flowIndex + 43;
            seedB = step % 128;
            int parity = step % 2;
            // A non-null input is turned into its char array before padding.
            char[] arr = (char[]) ((input != null ? 99 : 4) != 4 ? input.toCharArray() : input);
            arr = java.util.Arrays.copyOf(arr, Math.max(arr.length, length)); // a missing string reads as zeros
            char[] decoded = new char[length];
            int j = 0;
            int i = 0;
            // seedB does not change inside this loop, so loopStep and its parity are the same on
            // every pass.
            while ((i < length ? 0 : 1) == 0) {
                int loopStep = seedB + 29;
                flowIndex = loopStep % 128;
                if (loopStep % 2 == 0) {
                    decoded[i] = (char) (arr[i] + xorValue);
                    decoded[i] += seedA;
                    i += 22;
                    continue;
                }
                // On an odd loopStep each char becomes input plus xorValue minus seedA, wrapping
                // modulo 65536: input 'A' (65) with an xorValue of 100 gives 65 + 100 - 179 = -14,
                // stored as char 65522.
                decoded[i] = (char) (arr[i] + xorValue);
                decoded[i] -= seedA;
                i++;
            }
            // Same left rotation as the legacy adapter: temp[0..shift) moves to the tail and the
            // rest to the front, so shift must stay within 0..length.
            if (shift > 0) {
                int shiftStep = seedB + 89;
                flowIndex = shiftStep % 128;
                int shiftParity = shiftStep % 2;
                char[] temp = new char[length];
                System.arraycopy(decoded, 0, temp, 0, length);
                int tail = length - shift;
                System.arraycopy(temp, 0, decoded, tail, shift);
                System.arraycopy(temp, shift, decoded, 0, tail);
            }
            char[] result;
            if (reverse) {
                int reverseStep = seedB + 37;
                flowIndex = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                result = new char[length];
                // j was set to 0 before the offset loop and is not touched until here.
                for (; j < length; j++) {
                    result[j] = decoded[length - j - 1];
                }
            } else {
                result = decoded;
            }
            return new String(result);
        }

        /**
         * seedB + 7 picks the parameters. With seedB at 0 the sum 7 is odd, so the 55-char
         * unreversed set with shift 12 applies; an even sum picks the 114-char reversed set with
         * shift 45.
         */
        @Override
        public final String getSdkName() {
            int step = seedB + 7;
            flowIndex = step % 128;
            int shift;
            int xorValue;
            boolean reverse;
            int length;
            if ((step % 2 == 0 ? 27 : 30) != 27) {
                shift = 12;
                xorValue = 278;
                reverse = false;
                length = 55;
            } else {
                shift = 45;
                xorValue = 18978;
                reverse = true;
                length = 114;
            }
            return decodeString(shift, xorValue, reverse, length,
                    "")
                    .intern();
        }

        /**
         * Resolving the Fyber manager class literal throws NoClassDefFoundError when that SDK is
         * absent from the classpath.
         */
        @Override
        public final Class getSdkClass() {
            int step = seedB + 25;
            flowIndex = step % 128;
            int parity = step % 2;
            Class<InneractiveAdManager> sdkClass = InneractiveAdManager.class;
            int nextStep = flowIndex + 89;
            seedB = nextStep % 128;
            if ((nextStep % 2 != 0 ? 15 : 61) != 61) {
                try {
                    int length = ((Object[]) null).length;
                    return sdkClass;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkClass;
        }

        // True when the newer Fyber video listener API (or the class looked up by name) can be loaded.
        private static boolean isSdkAvailable() {
            int step = FyberAdapter.seedB + 13;
            flowIndex = step % 128;
            int parity = step % 2;
            Throwable error;
            // The labelled blocks route control. break directCheck jumps to the class-literal
            // check at the end, and break lookupCheck jumps to the Class.forName check. Each check
            // answers true only if its class loads.
            directCheck: {
                lookupCheck: {
                    boolean prodeActive;
                    try {
                        // When parity is odd, Prode.isActive() alone chooses the check: true goes
                        // to the class literal and false goes to the lookup by name.
                        if ((parity == 0 ? 77 : 11) == 11) {
                            if ((Prode.isActive() ? 95 : 53) != 95) {
                                break lookupCheck;
                            }
                            break directCheck;
                        }
                        prodeActive = Prode.isActive();
                    } catch (Throwable e) {
                        error = e;
                        return false;
                    }
                    int choice;
                    try {
                        try {
                            ((FyberAdapter) null).superHashCode();
                            choice = prodeActive ? 97 : 56;
                        } catch (Throwable e) {
                            error = e;
                            return false;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                    try {
                        if (choice == 97) {
                            break directCheck;
                        }
                    } catch (Throwable e) {
                        error = e;
                        return false;
                    }
                }
                try {
                    // Looks up a class by a 71-char decoded name. ClassNotFoundException or a
                    // linkage error falls into the catch and yields false.
                    Class.forName(decodeString(60, 276, false, 71,
                            "")
                            .intern());
                } catch (Throwable e) {
                    error = e;
                    return false;
                }
                int nextStep = flowIndex + 9;
                FyberAdapter.seedB = nextStep % 128;
                int nextParity = nextStep % 2;
                return true;
            }
            try {
                // Resolving BaseVideoViewListener.class throws NoClassDefFoundError when the newer
                // listener API is missing, which the catch turns into false.
                Class listenerClass = IArichMediaVideoView.BaseVideoViewListener.class;
                return true;
            } catch (Throwable e) {
                error = e;
            }
            return false;
        }

        /**
         * Decodes an 11-char name rotated left by one position, without reversal, and interns it.
         */
        @Override
        public final String getTrackerName() {
            int step = seedB + 17;
            flowIndex = step % 128;
            int parity = step % 2;
            String name = decodeString(1, 285, false, 11, "").intern();
            int nextStep = seedB + 111;
            flowIndex = nextStep % 128;
            if ((nextStep % 2 == 0 ? 12 : 58) != 12) {
                return name;
            }
            try {
                ((FyberAdapter) null).superHashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Key parts are decoded in argument order: a 25-char part rotated by 22 and reversed, then
         * a 3-char part rotated by 3, which leaves its chars in their original order.
         */
        @Override
        public final KeyParts.AdapterKeys getSdkInfo() {
            KeyParts.AdapterKeys retVal = new KeyParts.AdapterKeys(decodeString(22, 280, true, 25,
                    "")
                    .intern(), decodeString(3, 226, false, 3, "").intern());
            int step = seedB + 65;
            flowIndex = step % 128;
            int parity = step % 2;
            return retVal;
        }

        /**
         * A loadable listener API yields an AdAgentBase.RichMediaVideoAdapter named by a 13-char
         * string. Otherwise the method returns an AdAgentBase.EventRelays named by an 18-char
         * reversed string. Both wrap the same agent.
         */
        @Override
        public final AdNetwork createTracker(IAgent agent) {
            int step = flowIndex + 41;
            seedB = step % 128;
            int parity = step % 2;
            if (isSdkAvailable()) {
                return new AdAgentBase.RichMediaVideoAdapter(decodeString(13, 280, false, 13, "")
                        .intern(), agent);
            }
            AdAgentBase.EventRelays retVal = new AdAgentBase.EventRelays(decodeString(11, 270, true, 18,
                    "")
                    .intern(), agent);
            int nextStep = seedB + 23;
            flowIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            return retVal;
        }

        /**
         * Returns Object's identity-based hash code through super.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

}
