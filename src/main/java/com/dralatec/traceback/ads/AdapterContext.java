package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.al.sdk.AppLovinSdk;

import java.util.HashSet;
import java.util.Set;

public final class AdapterContext<T> {
    private boolean enabled;

    private Set<Object> objects;

    private FieldScopeStack store;

    private MemberQuery config;

    private Set<T> items;

    public AdapterContext() {
    }

    public AdapterContext(MemberQuery subscription) {
        this.config = subscription;
        this.store = new FieldScopeStack();
        this.objects = new HashSet<>();
        this.items = new HashSet<>();
    }

    public final MemberQuery getConfig() {
        return this.config;
    }

    public final FieldScopeStack getStore() {
        return this.store;
    }

    public final Set<Object> getObjects() {
        return this.objects;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final AdapterContext enable() {
        this.enabled = true;
        return this;
    }

    public final void add(T t) {
        this.items.add(t);
    }

    public final Set<T> getItems() {
        return this.items;
    }

    public static final class UpsightAppLovinAdapter implements NetworkProvider {
        // Step counters: seedIndex stays odd and tempIndex even, so the trap branches never run.
        private static int seedIndex = 1;
        private static char gridSize = '\u0005';
        private static int tempIndex;
        private static char[] table = {};

        @Override
        public final String getSdkName() {
            int next = seedIndex + 97;
            tempIndex = next % 128;
            int parity = next % 2;
            String name = decrypt((byte) 122, "", 40).intern();
            int after = seedIndex + 67;
            tempIndex = after % 128;
            if ((after % 2 != 0 ? 74 : 28) != 74) {
                return name;
            }
            try {
                ((UpsightAppLovinAdapter) null).superHashCode();
                return name;
            } catch (Throwable t) {
                throw t;
            }
        }

        @Override
        public final Class getSdkClass() {
            int next = seedIndex + 77;
            tempIndex = next % 128;
            int parity = next % 2;
            Class<AppLovinSdk> sdkClass = AppLovinSdk.class;
            int after = tempIndex + 49;
            seedIndex = after % 128;
            int afterParity = after % 2;
            return sdkClass;
        }

        @Override
        public final KeyParts.AdapterKeys getSdkInfo() {
            int next = seedIndex + 75;
            tempIndex = next % 128;
            int parity = next % 2;
            int after = tempIndex + 37;
            seedIndex = after % 128;
            if ((after % 2 == 0 ? 88 : 33) != 88) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable t) {
                throw t;
            }
        }

        @Override
        public final FunctionBridge createTracker(IAgent agent) {
            int next = seedIndex + 47;
            tempIndex = next % 128;
            if ((next % 2 != 0 ? 33 : 98) != 98) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int after = seedIndex + 1;
            tempIndex = after % 128;
            int parity = after % 2;
            return null;
        }

        @Override
        public final String getTrackerName() {
            int next = tempIndex + 39;
            seedIndex = next % 128;
            if ((next % 2 == 0 ? 1 : 36) == 1) {
                try {
                    int trap = 29 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return null;
        }

        // Decodes an obfuscated string using a character grid, two characters at a time.
        private static String decrypt(byte offset, String data, int length) {
            Object chars = data;
            int next = seedIndex + 11;
            tempIndex = next % 128;
            convert: {
                if (next % 2 != 0) {
                    int check;
                    try {
                        ((UpsightAppLovinAdapter) null).superHashCode();
                        check = data != null ? 70 : 49;
                    } catch (Throwable t) {
                        throw t;
                    }
                    if (check != 70) {
                        break convert;
                    }
                } else if (data == null) {
                    break convert;
                }
                int inner = tempIndex + 77;
                seedIndex = inner % 128;
                if (inner % 2 == 0) {
                    chars = data.toCharArray();
                    try {
                        int trap = 37 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    chars = data.toCharArray();
                }
            }
            char[] input = (char[]) chars;
            input = java.util.Arrays.copyOf(input, Math.max(input.length, length)); // a missing table reads as zeros
            char[] grid = table;
            char size = gridSize;
            char[] output = new char[length];
            if ((length % 2 != 0 ? 1 : 0) != 0) {
                int inner = tempIndex + 47;
                seedIndex = inner % 128;
                int parity = inner % 2;
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                int inner = tempIndex + 107;
                seedIndex = inner % 128;
                int parity = inner % 2;
                for (int pos = 0; pos < length; pos += 2) {
                    int step = tempIndex + 45;
                    seedIndex = step % 128;
                    char first;
                    char second;
                    if ((step % 2 == 0 ? 3 : 8) != 8) {
                        first = input[pos];
                        second = input[pos >>> 0];
                        if ((first == second ? 0 : 1) != 1) {
                            output[pos] = (char) (first - offset);
                            output[pos + 1] = (char) (second - offset);
                            continue;
                        }
                    } else {
                        first = input[pos];
                        second = input[pos + 1];
                        if ((first == second ? 54 : 87) != 87) {
                            output[pos] = (char) (first - offset);
                            output[pos + 1] = (char) (second - offset);
                            continue;
                        }
                    }
                    int firstColumn = ModularMath.divide(first, size);
                    int firstRow = ModularMath.remainder(first, size);
                    int secondColumn = ModularMath.divide(second, size);
                    int secondRow = ModularMath.remainder(second, size);
                    if (firstRow == secondRow) {
                        int branch = tempIndex + 53;
                        seedIndex = branch % 128;
                        int branchParity = branch % 2;
                        int shiftedFirst = ModularMath.previousIndex(firstColumn, size);
                        int shiftedSecond = ModularMath.previousIndex(secondColumn, size);
                        int firstIndex = ModularMath.linearCombine(shiftedFirst, firstRow, size);
                        int secondIndex = ModularMath.linearCombine(shiftedSecond, secondRow, size);
                        output[pos] = grid[firstIndex];
                        output[pos + 1] = grid[secondIndex];
                    } else if (firstColumn == secondColumn) {
                        int branch = tempIndex + 31;
                        seedIndex = branch % 128;
                        int branchParity = branch % 2;
                        int shiftedFirst = ModularMath.previousIndex(firstRow, size);
                        int shiftedSecond = ModularMath.previousIndex(secondRow, size);
                        int firstIndex = ModularMath.linearCombine(firstColumn, shiftedFirst, size);
                        int secondIndex = ModularMath.linearCombine(secondColumn, shiftedSecond, size);
                        output[pos] = grid[firstIndex];
                        output[pos + 1] = grid[secondIndex];
                    } else {
                        int firstIndex = ModularMath.linearCombine(firstColumn, secondRow, size);
                        int secondIndex = ModularMath.linearCombine(secondColumn, firstRow, size);
                        output[pos] = grid[firstIndex];
                        output[pos + 1] = grid[secondIndex];
                        int branch = seedIndex + 79;
                        tempIndex = branch % 128;
                        int branchParity = branch % 2;
                    }
                }
            }
            return new String(output);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class AppLovinAdapter implements NetworkProvider {
        private static long keyLong = -369079075375352068L;
        // Step counters: seedIndex stays odd and tempIndex even, so the trap branches never run.
        private static int tempIndex;
        private static char[] keyChars = {};
        private static int seedIndex = 1;

        @Override
        public final String getSdkName() {
            int next = seedIndex + 25;
            tempIndex = next % 128;
            int parity = next % 2;
            String name = decrypt(28, '\u0000', 0x0000).intern();
            int after = seedIndex + 7;
            tempIndex = after % 128;
            int afterParity = after % 2;
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int next = seedIndex + 71;
            tempIndex = next % 128;
            if ((next % 2 != 0 ? 99 : 41) != 41) {
                try {
                    ((AppLovinAdapter) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            int after = seedIndex + 105;
            tempIndex = after % 128;
            if ((after % 2 != 0 ? 34 : 93) != 93) {
                try {
                    ((AppLovinAdapter) null).superHashCode();
                    return com.applovin.sdk.AppLovinSdk.class;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return com.applovin.sdk.AppLovinSdk.class;
        }

        @Override
        public final KeyParts.AdapterKeys getSdkInfo() {
            KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(
                    decrypt(19, '\u0000', 0x001c).intern(),
                    decrypt(3, '\ubfeb', 0x002F).intern()
            );
            int next = tempIndex + 51;
            seedIndex = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                return adapterKeys;
            }
            try {
                int length = ((Object[]) null).length;
                return adapterKeys;
            } catch (Throwable t) {
                throw t;
            }
        }

        @Override
        public final FunctionBridge createTracker(IAgent agent) {
            AppLovinBridge appLovinBridge = new AppLovinBridge(decrypt(8, '\ua2d3', 0x0032).intern(), agent);
            int next = tempIndex + 63;
            seedIndex = next % 128;
            int parity = next % 2;
            return appLovinBridge;
        }

        @Override
        public final String getTrackerName() {
            int next = seedIndex + 123;
            tempIndex = next % 128;
            int parity = next % 2;
            String intern = decrypt(8, '\ua2d3', 0x0032).intern();
            int after = seedIndex + 115;
            tempIndex = after % 128;
            if ((after % 2 != 0 ? 55 : 25) != 55) {
                return intern;
            }
            try {
                int length = ((Object[]) null).length;
                return intern;
            } catch (Throwable t) {
                throw t;
            }
        }

        // Decodes an obfuscated string from a slice of keyChars.
        private static String decrypt(int length, char salt, int offset) {
            char[] output = new char[length];
            int next = tempIndex + 53;
            seedIndex = next % 128;
            if (next % 2 == 0) {}
            for (int pos = 0; (pos < length ? 1 : 0) == 1; pos++) {
                int step = tempIndex + 23;
                seedIndex = step % 128;
                int parity = step % 2;
                output[pos] = (char) (int) ((offset + pos < keyChars.length ? keyChars[offset + pos] : 0) ^ pos * keyLong ^ salt);
            }
            return new String(output);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
