package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;

import java.io.UnsupportedEncodingException;

/**
 * Ad network descriptors whose strings
 * are stored in obfuscated form within
 * this class.
 */
public final class AdapterDescriptors {

    // Unity Ads
    public static final class UnityAdsDescriptor implements NetworkProvider {

        // state for the opaque branch predicates
        private static int branchCounter = 1;
        private static int branchToggle;
        private static final char[] encryptedChars = {};

        //
        // NetworkProvider methods for
        // Unity Ads
        //

        @Override
        public String getSdkName() throws UnsupportedEncodingException {
            int next = branchCounter + 115;
            branchToggle = next % 128;
            return decrypt(false, new int[]{}, "").intern();
        }

        @Override
        public Class getSdkClass() {
            int next = branchToggle + 23;
            branchCounter = next % 128;
            Class<UnityAds> sdkClass = UnityAds.class;
            int check = branchToggle + 1;
            branchCounter = check % 128;
            if (check % 2 != 0) {
                return sdkClass;
            }
            // deliberately throws a NullPointerException
            ((UnityAdsDescriptor) null).superHashCode();
            return sdkClass;
        }

        @Override
        public AdapterKeys getSdkInfo() {
            int next = branchToggle + 65;
            branchCounter = next % 128;
            if (next % 2 == 0) {
                // deliberately throws an ArithmeticException
                int trap = 3 / 0;
            }
            return null;
        }

        @Override
        public AdNetwork createTracker(final IAgent agent) {
            int next = branchCounter + 57;
            branchToggle = next % 128;
            int check = branchToggle + 71;
            branchCounter = check % 128;
            if (check % 2 == 0) {
                // deliberately throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            return null;
        }

        @Override
        public String getTrackerName() {
            int next = branchToggle + 17;
            branchCounter = next % 128;
            int check = branchToggle + 57;
            branchCounter = check % 128;
            return null;
        }

        private static String decrypt(boolean reverse, int[] params, String mask) throws UnsupportedEncodingException {
            int index = 0;
            byte[] bits = mask != null ? mask.getBytes("ISO-8859-1") : null;
            params = java.util.Arrays.copyOf(params, Math.max(4, params.length)); // a missing table reads as zeros
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encryptedChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);

            char[] decoded;
            if (bits != null) {
                decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    int next = branchToggle + 97;
                    branchCounter = next % 128;
                    if (bits[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
            } else {
                decoded = chars;
            }

            // rotate the characters left by the given amount
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }

            char[] result;
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }

            if (shift > 0) {
                int next = branchCounter + 51;
                branchToggle = next % 128;
                while (index < length) {
                    int step = branchCounter + 113;
                    branchToggle = step % 128;
                    if (step % 2 != 0) {
                        result[index] += params[2];
                        index += 57;
                        continue;
                    }
                    result[index] -= params[2];
                    index++;
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Unity Services (Unity Ads Environment)
    public static final class UnityServicesDescriptor implements NetworkProvider {

        // state for the opaque branch predicates
        private static int branchCounter = 1;
        private static int branchToggle;
        private static final int[] encryptedChars = {};

        //
        // NetworkProvider methods for
        // Unity Services
        //

        @Override
        public String getSdkName() {
            int next = branchToggle + 97;
            branchCounter = next % 128;
            String name = decryptIds(new int[]{}, 34).intern();
            int check = branchCounter + 35;
            branchToggle = check % 128;
            return name;
        }

        @Override
        public Class getSdkClass() {
            int next = branchToggle + 97;
            branchCounter = next % 128;
            if (next % 2 == 0) {
                // deliberately throws a NullPointerException
                ((UnityServicesDescriptor) null).superHashCode();
            }
            int check = branchCounter + 67;
            branchToggle = check % 128;
            return UnityServices.class;
        }

        @Override
        public AdapterKeys getSdkInfo() {
            AdapterKeys keys = new AdapterKeys(
                    decryptIds(new int[]{}, 22).intern(),
                    decryptIds(new int[]{}, 3).intern()
            );
            int next = branchCounter + 115;
            branchToggle = next % 128;
            return keys;
        }

        @Override
        public AdNetwork createTracker(final IAgent agent) {
            UnityAdsBridge.WebViewBridge tracker = new UnityAdsBridge.WebViewBridge(
                    decryptIds(new int[]{}, 11).intern(),
                    agent
            );
            int next = branchCounter + 47;
            branchToggle = next % 128;
            if (next % 2 != 0) {
                // deliberately throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            return tracker;
        }

        @Override
        public String getTrackerName() {
            int next = branchCounter + 107;
            branchToggle = next % 128;
            int[] ids;
            int count;
            if (next % 2 == 0) {
                ids = new int[]{};
                count = 8;
            } else {
                ids = new int[]{};
                count = 73;
            }
            return decryptIds(ids, count).intern();
        }

        private static String decryptIds(int[] ids, int count) {
            char[] block = new char[4];
            char[] decryptedIds = new char[Math.max(ids.length << 1, count)]; // a missing table reads as zeros
            int[] key = encryptedChars.clone();
            for (int i = 0; i < ids.length; i += 2) {
                int next = branchToggle + 45;
                branchCounter = next % 128;

                block[0] = (char) (ids[i] >> 16);
                block[1] = (char) (ids[i]);
                block[2] = (char) (ids[i + 1] >> 16);
                block[3] = (char) (ids[i + 1]);

                BlockCipher.process(block, key, false);

                decryptedIds[2 * i] = block[0];
                decryptedIds[2 * i + 1] = block[1];
                decryptedIds[2 * i + 2] = block[2];
                decryptedIds[2 * i + 3] = block[3];
            }

            String result = new String(decryptedIds, 0, count);
            int check = branchToggle + 101;
            branchCounter = check % 128;
            if (check % 2 == 0) {
                // deliberately throws a NullPointerException
                ((UnityServicesDescriptor) null).superHashCode();
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Unity AdUnitActivity
    public static final class AdUnitActivityDescriptor implements NetworkProvider {

        // state for the opaque branch predicates
        private static int branchToggle;
        private static int branchCounter = 1;
        private static final char xorKey = '\u0005';
        private static final char[] substitutionTable = {};

        //
        // NetworkProvider methods for
        // AdUnitActivity (for Unity Ads)
        //

        @Override
        public String getSdkName() {
            int next = branchCounter + 35;
            branchToggle = next % 128;
            int shift;
            int length;
            if (next % 2 != 0) {
                shift = 4;
                length = 44;
            } else {
                shift = 80;
                length = 37;
            }
            String name = decrypt((byte) shift, "", length).intern();
            int check = branchCounter + 107;
            branchToggle = check % 128;
            return name;
        }

        @Override
        public Class getSdkClass() {
            int next = branchToggle + 95;
            branchCounter = next % 128;
            Class<AdUnitActivity> sdkClass = AdUnitActivity.class;
            if (next % 2 == 0) {
                // deliberately throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            int check = branchCounter + 111;
            branchToggle = check % 128;
            if (check % 2 != 0) {
                // deliberately throws a NullPointerException
                ((AdUnitActivityDescriptor) null).superHashCode();
            }
            return sdkClass;
        }

        @Override
        public AdapterKeys getSdkInfo() {
            AdapterKeys keys = new AdapterKeys(
                    decrypt((byte) 87, "", 22).intern(),
                    decrypt((byte) 70, "", 3).intern()
            );
            int next = branchCounter + 33;
            branchToggle = next % 128;
            return keys;
        }

        @Override
        public AdNetwork createTracker(final IAgent agent) {
            UnityAdsBridge.LegacyWebViewBridge tracker = new UnityAdsBridge.LegacyWebViewBridge(
                    decrypt((byte) 112, "", 11).intern(),
                    agent
            );
            int next = branchCounter + 33;
            branchToggle = next % 128;
            if (next % 2 != 0) {
                // deliberately throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            return tracker;
        }

        @Override
        public String getTrackerName() {
            int next = branchToggle + 85;
            branchCounter = next % 128;
            String name = decrypt((byte) 31, "", 8).intern();
            int check = branchCounter + 59;
            branchToggle = check % 128;
            return name;
        }

        private static String decrypt(byte shiftVal, String data, int loc) {
            int next = branchCounter + 121;
            branchToggle = next % 128;
            if (next % 2 != 0) {
                // deliberately throws a NullPointerException
                ((AdUnitActivityDescriptor) null).superHashCode();
            }

            char[] cData = data == null ? null : data.toCharArray();
            cData = java.util.Arrays.copyOf(cData, Math.max(loc, cData.length)); // a missing table reads as zeros
            char[] sTable = AdapterDescriptors
                    .AdUnitActivityDescriptor.substitutionTable;
            char xor = AdapterDescriptors
                    .AdUnitActivityDescriptor.xorKey;
            char[] ret = new char[loc];

            if ((loc % 2) != 0) {
                int check = branchToggle + 123;
                branchCounter = check % 128;
                if (check % 2 == 0) {
                    loc += 14;
                    ret[loc] = (char) (cData[loc] * shiftVal);
                } else {
                    loc--;
                    ret[loc] = (char) (cData[loc] - shiftVal);
                }
            }

            if (loc > 1) {
                int check = branchCounter + 51;
                branchToggle = check % 128;
                for (int i = 0; i < loc; i += 2) {
                    char a = cData[i];
                    char b = cData[i + 1];

                    if (a == b) {
                        // simple shift if the characters are identical
                        ret[i] = (char) (a - shiftVal);
                        ret[i + 1] = (char) (b - shiftVal);
                    } else {
                        int aFactor = ModularMath.divide(a, xor);
                        int aShift = ModularMath.remainder(a, xor);
                        int bFactor = ModularMath.divide(b, xor);
                        int bShift = ModularMath.remainder(b, xor);

                        if (aShift == bShift) {
                            int nPrevA = ModularMath.previousIndex(aFactor, xor);
                            int nPrevB = ModularMath.previousIndex(bFactor, xor);
                            int newA = ModularMath.linearCombine(nPrevA, aShift, xor);
                            int newB = ModularMath.linearCombine(nPrevB, bShift, xor);
                            ret[i] = sTable[newA];
                            ret[i + 1] = sTable[newB];
                        } else if (aFactor == bFactor) {
                            int nPrevA = ModularMath.previousIndex(aShift, xor);
                            int nPrevB = ModularMath.previousIndex(bShift, xor);
                            int newA = ModularMath.linearCombine(aFactor, nPrevA, xor);
                            int newB = ModularMath.linearCombine(bFactor, nPrevB, xor);
                            ret[i] = sTable[newA];
                            ret[i + 1] = sTable[newB];
                        } else {
                            // swap the indices
                            int newA = ModularMath.linearCombine(aFactor, bShift, xor);
                            int newB = ModularMath.linearCombine(bFactor, aShift, xor);
                            ret[i] = sTable[newA];
                            ret[i + 1] = sTable[newB];
                            int step = branchCounter + 89;
                            branchToggle = step % 128;
                        }
                    }
                }
            }

            return new String(ret);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
