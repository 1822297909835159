/*
 * Two NetworkProvider implementations describe SDK types to the rest of the program.
 * PlacementTypeAdapter reports PlacementType and builds an AdBridge tracker, and OfferAdapter
 * reports Offer and builds an OfferBridge tracker. Each name or key they return comes from the
 * class's own decode and is interned. Every method also steps that class's static counter and
 * seed, each kept in 0 to 127 by modulo 128, and reads their parity to choose a branch. The two
 * nested classes share none of this state.
 */
package com.dralatec.traceback.ads;

import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.dralatec.traceback.IAgent;

/**
 * Only a holder for the two nested adapters; it declares no members of its own.
 */
public final class HyprMxAdapters {
    public static final class PlacementTypeAdapter implements NetworkProvider {
        /**
         * counter and seed are written alternately by the methods and by decode, starting from 0
         * and 1; each write is a sum taken modulo 128.
         */
        private static int counter;
        private static int seed = 1;
        /**
         * Only the low 16 bits of this key reach decode's output, because each XOR result is cast
         * to char.
         */
        private static long key = 3181025524178068355L;

        @Override
        public final String getSdkName() {
            int next = seed + 87;
            counter = next % 128;
            String name;
            // Both branches decode the same literal, so the returned name does not depend on the
            // parity of next.
            if ((next % 2 != 0 ? 96 : 90) != 90) {
                name = decode("")
                        .intern();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                name = decode("")
                        .intern();
            }
            int after = counter + 19;
            seed = after % 128;
            int parity = after % 2;
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int next = counter + 91;
            seed = next % 128;
            Class<PlacementType> sdkClass;
            if ((next % 2 == 0 ? 47 : 49) != 49) {
                sdkClass = PlacementType.class;
                try {
                    int quotient = 20 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                sdkClass = PlacementType.class;
            }
            int after = counter + 17;
            seed = after % 128;
            int parity = after % 2;
            return sdkClass;
        }

        @Override
        public final KeyParts.AdapterKeys getSdkInfo() {
            // Both key strings are decoded before the parity check, so every call runs decode
            // twice and advances counter and seed through it.
            KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decode("")
                    .intern(), decode("").intern());
            int next = counter + 69;
            seed = next % 128;
            if ((next % 2 == 0 ? 38 : 68) != 38) {
                return adapterKeys;
            }
            try {
                ((PlacementTypeAdapter) null).superHashCode();
                return adapterKeys;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final FunctionBridge createTracker(IAgent agent) {
            // The tracker receives a decoded name and the caller's agent as given; decode runs
            // before the counters are stepped here.
            HyprMXBridge.AdBridge tracker = new HyprMXBridge.AdBridge(decode("").intern(), agent);
            int next = seed + 39;
            counter = next % 128;
            if ((next % 2 != 0 ? 31 : 29) != 31) {
                return tracker;
            }
            try {
                int quotient = 30 / 0;
                return tracker;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getTrackerName() {
            int next = counter + 81;
            seed = next % 128;
            String name;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                name = decode("").intern();
                try {
                    int quotient = 18 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                name = decode("").intern();
            }
            return name;
        }

        // XORs each char after the first with its position times the first char and the key
        private static String decode(String encoded) {
            // chars stays null when encoded is null, so the cast below gives null and input.length
            // then throws; every caller in this class passes a literal.
            Object chars = encoded;
            int next = counter + 21;
            seed = next % 128;
            int parity = next % 2;
            if ((encoded != null ? 1 : 0) != 0) {
                int branch = seed + 65;
                counter = branch % 128;
                if ((branch % 2 != 0 ? 0 : 1) != 1) {
                    chars = encoded.toCharArray();
                    try {
                        ((PlacementTypeAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    chars = encoded.toCharArray();
                }
            }
            char[] input = (char[]) chars;
            // the hidden text is missing here: an empty value decodes to an empty string
            char first = input.length > 0 ? input[0] : 0;
            // The output is one char shorter than the input because the first char only sets the
            // per-string multiplier. An input of length 3 gives 2 chars, and an empty input gives
            // an empty array, so the loop never runs and the result is "".
            char[] output = new char[Math.max(input.length - 1, 0)];
            int loopEntry = seed + 51;
            counter = loopEntry % 128;
            int loopParity = loopEntry % 2;
            int index = 1;
            while ((index < input.length ? 1 : 0) != 0) {
                int step = seed + 93;
                counter = step % 128;
                if (step % 2 != 0) {
                    output[index * 1] = (char) (int) (input[index] & index >>> first | key);
                    index += 73;
                    continue;
                }
                // Writing to index - 1 packs the text from slot 0. Worked example: for index 2
                // with a first char of 10, the char is input[2] XOR 20 XOR the key, truncated to
                // 16 bits.
                output[index - 1] = (char) (int) (input[index] ^ index * first ^ key);
                index++;
            }
            return new String(output);
        }

        /**
         * Returns Object's hashCode for this instance, since the class declares no superclass of
         * its own.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Same shape as PlacementTypeAdapter but for Offer, with its own key, counter and seed, so
     * calls on one class never change the other's state.
     */
    public static final class OfferAdapter implements NetworkProvider {
        private static int counter;
        private static long key = 6647079169925377278L;
        private static int seed = 1;

        @Override
        public final String getSdkName() {
            int next = seed + 59;
            counter = next % 128;
            String name;
            if ((next % 2 != 0 ? 55 : 98) != 98) {
                name = decode("")
                        .intern();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                name = decode("")
                        .intern();
            }
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int next = counter + 81;
            seed = next % 128;
            int parity = next % 2;
            // Offer.class is returned on every call; the steps before and after it only update
            // counter and seed.
            Class<Offer> sdkClass = Offer.class;
            int after = seed + 105;
            counter = after % 128;
            int afterParity = after % 2;
            return sdkClass;
        }

        @Override
        public final KeyParts.AdapterKeys getSdkInfo() {
            // As in the placement adapter, both strings of the pair are decoded up front, in
            // argument order, before seed is updated.
            KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decode("")
                    .intern(), decode("").intern());
            int next = counter + 113;
            seed = next % 128;
            int parity = next % 2;
            return adapterKeys;
        }

        @Override
        public final FunctionBridge createTracker(IAgent agent) {
            // An OfferBridge is used here where the placement adapter builds an AdBridge; the
            // agent is passed through unchanged.
            HyprMXBridge.OfferBridge tracker = new HyprMXBridge.OfferBridge(decode("").intern(), agent);
            int next = seed + 77;
            counter = next % 128;
            if ((next % 2 != 0 ? 37 : 6) != 6) {
                try {
                    int length = ((Object[]) null).length;
                    return tracker;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return tracker;
        }

        @Override
        public final String getTrackerName() {
            int next = seed + 11;
            counter = next % 128;
            String name;
            // The same literal is decoded on either branch, so the parity of next does not change
            // the returned name.
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                name = decode("").intern();
            } else {
                name = decode("").intern();
                try {
                    ((OfferAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return name;
        }

        // XORs each char after the first with its position times the first char and the key
        private static String decode(String encoded) {
            // In this decoder the entry step writes counter, and the loop step reads counter and
            // writes seed.
            Object chars = encoded;
            int next = seed + 5;
            counter = next % 128;
            int parity = next % 2;
            int index = 1;
            if ((encoded != null ? 1 : 0) != 0) {
                int branch = seed + 11;
                counter = branch % 128;
                if ((branch % 2 != 0 ? 1 : 0) != 1) {
                    chars = encoded.toCharArray();
                } else {
                    chars = encoded.toCharArray();
                    try {
                        ((OfferAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] input = (char[]) chars;
            // the hidden text is missing here: an empty value decodes to an empty string
            char first = input.length > 0 ? input[0] : 0;
            // The sizing is the same as in the placement decoder: one char fewer than the input,
            // and zero for an empty input.
            char[] output = new char[Math.max(input.length - 1, 0)];
            while (index < input.length) {
                int step = counter + 75;
                seed = step % 128;
                if (step % 2 == 0) {
                    output[index * 0] = (char) (int) ((input[index] & index + first) % key);
                    index += 122;
                    continue;
                }
                // The rule matches the placement decoder, but the key differs in its low bits, so
                // the same encoded string yields different text in the two classes.
                output[index - 1] = (char) (int) (input[index] ^ index * first ^ key);
                index++;
            }
            return new String(output);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
