package com.dralatec.traceback.ads;

import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.video.VASTVideoView;

import java.io.UnsupportedEncodingException;

public final class MillennialAdapterImpl extends AdNetwork {

    private static int eventSeed;
    private static int counter = 1;

    class VideoListenerProxy2 implements VASTVideoView.VASTVideoViewListener, ListenerSupplier {

        // Counters that pick the branches taken in the methods below
        private static int branchCounterA = 1;
        private static int branchCounterB;
        private static char[] decodeTable = {};

        private CallContext adData;
        private VASTVideoView.VASTVideoViewListener delegate;
        private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

        VideoListenerProxy2(VASTVideoView.VASTVideoViewListener delegate, CallContext adData) {
            this.delegate = delegate;
            this.adData = adData;
        }

        @Override
        public void onLoaded() {
            int step = branchCounterB + 87;
            branchCounterA = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback2(this, adData, decodeString(false, new int[]{}, "").intern());
                if (delegate == null) return;
            } else {
                owner.invokeCallback2(this, adData, decodeString(true, new int[]{}, "").intern());
                if (delegate == null) return;
            }
            delegate.onLoaded();
            step = branchCounterA + 57;
            branchCounterB = step % 128;
        }

        @Override
        public void onFailed() {
            int step = branchCounterA + 65;
            branchCounterB = step % 128;
            if (step % 2 != 0) {
                owner.invokeCallback2(this, adData, decodeString(false, new int[]{}, "").intern());
            } else {
                owner.invokeCallback2(this, adData, decodeString(true, new int[]{}, "").intern());
            }
            if ((delegate != null ? 2 : 73) != 73) delegate.onFailed();
            step = branchCounterA + 11;
            branchCounterB = step % 128;
        }

        @Override
        public void onClicked() {
            owner.invokeCallback2(this, adData, decodeString(true, new int[] {}, "").intern());
            if ((delegate != null ? 63 : 92) == 63) {
                int clickStep = branchCounterA + 125;
                branchCounterB = clickStep % 128;
                delegate.onClicked();
                if (clickStep % 2 != 0) {
                    int guard = 47 / 0;
                }
            }
            int step = branchCounterB + 59;
            branchCounterA = step % 128;
            if (step % 2 == 0) {
                ((VideoListenerProxy2) null).superHashCode();
            }
        }

        @Override
        public void onIncentiveEarned(final XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            owner.invokeCallback2(this, adData, decodeString(false, new int[]{}, "").intern(), xIncentiveEvent);
            if ((delegate != null ? 48 : 84) != 84) {
                int eventStep = branchCounterA + 101;
                branchCounterB = eventStep % 128;
                delegate.onIncentiveEarned(xIncentiveEvent);
            }
            int step = branchCounterB + 107;
            branchCounterA = step % 128;
        }

        @Override
        public void onAdLeftApplication() {
            int step = branchCounterA + 19;
            branchCounterB = step % 128;
            owner.invokeCallback2(this, adData, decodeString(true, new int[] {}, "").intern());
            if ((delegate != null ? 2 : 74) != 74) delegate.onAdLeftApplication();
            step = branchCounterA + 111;
            branchCounterB = step % 128;
        }

        @Override
        public void close() {
            int step = branchCounterB + 21;
            branchCounterA = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback2(this, adData, decodeString(false, new int[] {}, "").intern(), new Object[1]);
                if (delegate == null) return;
            } else {
                owner.invokeCallback2(this, adData, decodeString(true, new int[] {}, "").intern());
                if (delegate == null) return;
            }
            delegate.close();
            step = branchCounterA + 13;
            branchCounterB = step % 128;
        }

        @Override
        public final Object getListener() {
            int step = branchCounterB + 63;
            branchCounterA = step % 128;
            final VASTVideoView.VASTVideoViewListener listener = delegate;
            step = branchCounterA + 97;
            branchCounterB = step % 128;
            if (step % 2 != 0) {
                int guard = 76 / 0;
            }
            return listener;
        }

        // Decodes a string from the table: mask bits, rotation, optional reversal and shift
        private static String decodeString(boolean reverse, int[] params, String mask) {
            Object maskData = mask;
            int step = branchCounterA + 31;
            branchCounterB = step % 128;
            int index = 0;
            try {
                if (step % 2 != 0) {
                    ((VideoListenerProxy2) null).superHashCode();
                    if (mask != null) maskData = mask.getBytes("");
                } else if ((mask != null ? 3 : 5) == 3) {
                    maskData = mask.getBytes("");
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            byte[] bits = (byte[]) maskData;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = decodeTable;
            char[] source = new char[length];
            System.arraycopy(table, offset, source, 0, length);
            char[] decoded;
            if (bits != null) {
                int next = branchCounterA + 75;
                branchCounterB = next % 128;
                int start;
                char previous;
                decoded = new char[length];
                if (next % 2 != 0) {
                    start = 1;
                    previous = '\u0001';
                } else {
                    start = 0;
                    previous = '\u0000';
                }
                for (int n = start; n < length; n++) {
                    if (bits[n] == 1) decoded[n] = (char) ((source[n] << 1) + 1 - previous);
                    else decoded[n] = (char) ((source[n] << 1) - previous);
                    previous = decoded[n];
                }
            } else decoded = source;
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, decoded, rest, rotation);
                System.arraycopy(copy, rotation, decoded, 0, rest);
            }
            char[] result;
            if (!reverse) {
                result = decoded;
            } else {
                result = new char[length];
                int next = branchCounterB + 77;
                branchCounterA = next % 128;
                for (int r = 0; r < length; r++) {
                    result[r] = decoded[length - r - 1];
                }
                next = branchCounterA + 23;
                branchCounterB = next % 128;
            }
            if (shift > 0) {
                for (; index < length; index++) {
                    result[index] -= params[2];
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
