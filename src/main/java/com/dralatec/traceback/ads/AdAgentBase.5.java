package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.VideoContentListener;

import java.io.UnsupportedEncodingException;

public abstract class AdAgentBase extends FunctionBridge {

    public static class EventRelays extends AdAgentBase {
        private static int branchState = 1;
        private static char[] cipherTable;
        private static long keySeed;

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
            private InvocationContext session;
            
            private AdAgentBase.EventRelays owner = AdAgentBase.EventRelays.this;

            FullscreenListenerWrapper(InneractiveFullscreenAdEventsListener l, InvocationContext c) {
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
                    InvocationContext context = session;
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
                    data = (byte[]) ((encoded != null ? 0 : 1) == 0 ? encoded.getBytes("") : encoded);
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
            private InvocationContext session;
            
            private AdAgentBase.EventRelays owner = AdAgentBase.EventRelays.this;

            VideoListenerHandler(VideoContentListener l, InvocationContext c) {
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
                    result[i] = (char) (int) (cipherTable[base + i] ^ i * keySeed ^ key);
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

    public static final class ClassResolver extends AdAgentBase {
        private static int branchSeed;
        private static int branchState = 1;
        private static char[] cipherTable;
        private static long keySeed;
    }
}
