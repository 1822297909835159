package com.dralatec.traceback.ads;

import com.smaato.soma.VideoInterface;
import com.smaato.soma.VideoListener;
import com.smaato.soma.exception.StartingVideoFailed;

public final class ConfiguredAdapter extends AdNetwork {
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static char[] keyChars;
    private static long key;

    // XOR-decodes a string from the key table.
    private static String decodeString(int length, char seed, int offset) {
        int next = cursorA + 43;
        cursorB = next % 128;
        char[] chars;
        int index;
        if (next % 2 == 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        while (index < length) {
            chars[index] = (char)(keyChars[offset + index] ^ key * index ^ seed);
            index++;
            int next2 = cursorA + 121;
            cursorB = next2 % 128;
            if (next2 % 2 == 0) {
                continue;
            }
        }

        String result = new String(chars);
        int next3 = cursorB + 7;
        cursorA = next3 % 128;
        int mod = next3 % 2;
        return result;
    }

    final class VideoInterfaceWrapper implements VideoInterface, ListenerSupplier {
        private static int stepCounter = 1;
        private static int stepIndex = 0;
        private static char[] charTable = {};
        private static long keyMask = -2283282461957438963L;
        private ConfiguredAdapter owner = ConfiguredAdapter.this;
        private VideoInterface delegate;
        private CallContext tracker;

        VideoInterfaceWrapper(VideoInterface vi, CallContext cj1) {
            delegate = vi;
            tracker = cj1;
        }

        @Override
        public final void start() {
            owner.trackCall(this, tracker, decryptText(20, '\0', 0).intern(), new Object[0]);
            boolean flag = delegate == null;
            if (!flag) {
                int next = stepIndex + 45;
                stepCounter = next % 128;
                int mod = next % 2;
                delegate.start();
            }

            int next = stepCounter + 93;
            stepIndex = next % 128;
            int mod = next % 2;
        }

        @Override
        public final void stop() {
            int next = stepCounter + 11;
            stepIndex = next % 128;
            if (next % 2 != 0) {
                owner.trackCall(this, tracker, decryptText(13, '\u2d1e', 61).intern(), new Object[0]);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.trackCall(this, tracker, decryptText(19, '\u2d1e', 20).intern(), new Object[0]);
                boolean flag = delegate != null;
                if (flag != true) {
                    return;
                }
            }

            delegate.stop();
            next = stepIndex + 63;
            stepCounter = next % 128;
            if (next % 2 == 0) {
            }
        }

        @Override
        public final void pause() {
            int next = stepCounter + 75;
            stepIndex = next % 128;
            int mod = next % 2;
            owner.trackCall(this, tracker, decryptText(20, '\u1642', 39).intern(), new Object[0]);
            boolean flag = delegate != null;
            byte byte0;
            byte0 = flag ? (byte)50 : (byte)7;
            if (byte0 != 7) {
                next = stepIndex + 41;
                stepCounter = next % 128;
                mod = next % 2;
                delegate.pause();
            }

            next = stepCounter + 53;
            stepIndex = next % 128;
            mod = next % 2;
        }

        @Override
        public final VideoInterface.VideoState getState() {
            owner.trackCall(this, tracker, decryptText(23, '\0', 59).intern(), new Object[0]);
            VideoInterface delegate1 = delegate;
            byte byte0;
            byte0 = delegate1 != null ? (byte)19 : (byte)65;
            if (byte0 != 65) {
                int next = stepCounter + 13;
                stepIndex = next % 128;
                int mod = next % 2;
                VideoInterface.VideoState state = delegate.getState();
                next = stepCounter + 51;
                stepIndex = next % 128;
                mod = next % 2;
                return state;
            }

            return null;
        }

        @Override
        public final Object getListener() {
            int next = stepCounter + 39;
            stepIndex = next % 128;
            int mod = next % 2;
            VideoInterface vi = delegate;
            next = stepCounter + 7;
            stepIndex = next % 128;
            byte byte0;
            byte0 = next % 2 != 0 ? (byte)38 : (byte)43;
            if (byte0 != 43) {
                Object aobj[] = null;
                try {
                    int i = aobj.length;
                    return vi;
                } catch (Throwable e1) {
                    throw e1;
                }
            }

            return vi;
        }

        // XOR-decodes a string from the character table.
        private static String decryptText(int length, char seed, int offset) {
            char[] chars = new char[length];
            int index = 0;
            while (index < length) {
                int next = stepCounter + 75;
                stepIndex = next % 128;
                int mod = next % 2;
                chars[index] = (char)(charTable[offset + index] ^ keyMask * index ^ seed);
                index++;
                next = stepIndex + 57;
                stepCounter = next % 128;
                if (next % 2 == 0) {
                }
            }

            return new String(chars);
        }
    }

    class VideoListenerAdapter implements VideoListener, ListenerSupplier {
        private static int stepCounter = 1;
        private static int stepIndex = 0;
        private static short[] shortTable;
        private static byte[] byteTable = {};
        private static int baseOffset = -1654211023;
        private static int keyOffset = 12;
        private static int keyIndex = -1938675907;
        private ConfiguredAdapter owner = ConfiguredAdapter.this;
        private VideoListener listener;
        private CallContext tracker;

        VideoListenerAdapter(VideoListener listener, CallContext cj1) {
            this.listener = listener;
            tracker = cj1;
        }

        @Override
        public void onVideoPrepared(VideoInterface vi) throws StartingVideoFailed {
            int next = stepIndex + 23;
            stepCounter = next % 128;
            int mod = next % 2;
            ConfiguredAdapter owner = this.owner;
            CallContext cj1 = tracker;
            String s = decryptText((byte)-7, -13, 1654211109, (short)0, 1938675907).intern();
            int one = 1;
            owner.trackCall(this, cj1, s, vi);
            boolean flag = listener == null;
            if (!flag) {
                int next2 = stepIndex + 123;
                stepCounter = next2 % 128;
                if (next2 % 2 != 0) {
                    one = 0;
                }

                if (one != 0) {
                    listener.onVideoPrepared(vi);
                    try {
                        Object aobj[] = null;
                        int i = aobj.length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    listener.onVideoPrepared(vi);
                }
            }

            int next3 = stepCounter + 59;
            stepIndex = next3 % 128;
            int mod3 = next3 % 2;
        }

        @Override
        public void onVideoFinished(VideoInterface vi) {
            int next = stepIndex + 83;
            stepCounter = next % 128;
            int mod = next % 2;
            owner.trackCall(this, tracker, decryptText((byte)108, -13, 1654211109, (short)0, 1938675936).intern(), vi);
            boolean flag = listener == null;
            byte byte0;
            byte0 = flag ? (byte)96 : (byte)13;
            if (byte0 != 96) {
                next = stepIndex + 43;
                stepCounter = next % 128;
                mod = next % 2;
                listener.onVideoFinished(vi);
            }

            next = stepIndex + 117;
            stepCounter = next % 128;
            byte0 = next % 2 == 0 ? (byte)50 : (byte)43;
            if (byte0 != 43) {
                try {
                    ((VideoListenerAdapter) null).super$hashCode();
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        @Override
        public final Object getListener() {
            int next = stepCounter + 1;
            stepIndex = next % 128;
            int mod = next % 2;
            VideoListener videoListener = listener;
            next = stepIndex + 61;
            stepCounter = next % 128;
            mod = next % 2;
            return videoListener;
        }

        // Decodes a string by running deltas from the byte (or short) table.
        private static String decryptText(byte seedByte, int length, int offset, short shortSeed, int extra) {
            StringBuilder text = new StringBuilder();
            int len = length + keyOffset;
            boolean sentinel = len == -1;
            if (sentinel) {
                if (byteTable != null) {
                    int step = stepIndex + 77;
                    stepCounter = step % 128;
                    int mod = step % 2;
                    len = (byte)(byteTable[keyIndex + extra] + keyOffset);
                } else {
                    len = (short)(shortTable[keyIndex + extra] + keyOffset);
                }
            }

            if (len > 0) {
                int start = extra + len - 2 + keyIndex;
                int adjust;
                if (sentinel) {
                    adjust = 1;
                } else {
                    int step = stepIndex + 99;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                    }
                    adjust = 0;
                }

                int pos = start + adjust;
                char current = (char)(offset + baseOffset);
                text.append(current);

                for (int i = 1; i < len; i++) {
                    int step = stepCounter + 117;
                    stepIndex = step % 128;
                    int mod = step % 2;
                    byte[] bs = byteTable;
                    int prev;
                    if (bs != null) {
                        prev = pos - 1;
                        current += (byte)(bs[pos] + shortSeed) ^ seedByte;
                        int step2 = stepCounter + 111;
                        stepIndex = step2 % 128;
                        if (step2 % 2 != 0) {
                        }
                    } else {
                        short[] ss = shortTable;
                        prev = pos - 1;
                        current += (short)(ss[pos] + shortSeed) ^ seedByte;
                    }
                    pos = prev;
                    text.append(current);
                }
            }

            return text.toString();
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
