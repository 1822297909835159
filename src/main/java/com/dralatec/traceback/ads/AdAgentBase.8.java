package com.dralatec.traceback.ads;

import com.inneractive.api.ads.sdk.InneractiveErrorCode;
import com.inneractive.api.ads.sdk.InneractiveInterstitialAdActivity;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView;
import com.inneractive.api.ads.sdk.InneractiveVideoProgressListener;
import java.io.UnsupportedEncodingException;

public abstract class AdAgentBase extends AdNetwork {

    // Wraps Inneractive listeners so that every callback is reported before it is forwarded.
    public static final class ClassResolver extends AdAgentBase {
        // parity and toggle are control-flow counters that only steer the branches below
        private static int parity;
        private static int toggle = 1;
        private static char[] cipherChars;
        private static long cipherKey;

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

        // XORs a slice of cipherChars with the position-dependent key and the given char
        private static String xorDecode(int length, char key, int offset) {
            int i3 = parity + 115;
            toggle = i3 % 128;
            int i4 = i3 % 2;
            char[] cArr = new char[length];
            int i5 = parity + 83;
            toggle = i5 % 128;
            int i6 = i5 % 2;
            for (int i7 = 0; (i7 < length ? 1 : 0) == 1; i7++) {
                cArr[i7] = (char) (int) (cipherChars[offset + i7] ^ i7 * cipherKey ^ key);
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
                        maskBytes = mask.getBytes("");
                    } catch (UnsupportedEncodingException ex) {
                        throw rethrow(ex);
                    }
                }
                int i2 = 0;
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
            private static long seed = 2609178936551679863L;
            private ClassResolver owner = ClassResolver.this;
            private InneractiveInterstitialView.InneractiveInterstitialAdListener listener;
            private CallContext callContext;

            InterstitialForwarder(InneractiveInterstitialView.InneractiveInterstitialAdListener listener, CallContext callContext) {
                this.listener = listener;
                this.callContext = callContext;
            }

            @Override // com.dralatec.traceback.ads.ListenerSupplier
            public final Object getListener() {
                return this.listener;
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
        }
    }
}
