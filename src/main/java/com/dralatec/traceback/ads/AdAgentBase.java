package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoViewCore;
import com.dralatec.traceback.IAgent;
import java.util.List;
import java.util.Map;

public abstract class AdAgentBase extends AdNetwork {
    AdAgentBase(String rewrittenFrom, IAgent agent) {
        super(rewrittenFrom, agent);
    }

    public static final class InneractiveVideoAdapter extends EventRelays {
        private static int branchState = 1;
        private static long decodeKey = 9116930636690690495L;
        private static int branchCounter;

        public InneractiveVideoAdapter(String rewrittenFrom, IAgent agent) {
            super(rewrittenFrom, agent);
        }

        @Override
        final Class loadClassByName(String s) {
            int hashCode = s.hashCode();
            if (hashCode == 2082429859 && s.equals(decodeString19("").intern())) {
                return IArichMediaVideoViewCore.BaseVideoViewListener.class;
            }
            if (hashCode == -855650033 && s.equals(decodeString19("").intern())) {
                return IArichMediaVideoViewCore.class;
            }
            if (hashCode == -2099265035 && s.equals(decodeString19("").intern())) {
                return VideoListenerProxy.class;
            }
            return super.loadClassByName(s);
        }

        @Override
        final Map<String, Handler2> createFunctionMap() {
            Map<String, Handler2> methodMap = super.createFunctionMap();
            methodMap.put(decodeString19("").intern(),
                    new Handler2() {
                        @Override
                        public final Object execute(List<Object> parameters, CallContext callContext) {
                            IArichMediaVideoViewCore.BaseVideoViewListener listener = (IArichMediaVideoViewCore.BaseVideoViewListener) parameters.get(0);
                            return new VideoListenerProxy(listener, callContext);
                        }
                    });
            return methodMap;
        }

        // The first char is the salt; each following char is XORed with salt * position and the key.
        private static String decodeString19(String s) {
            char[] c = (s != null)?s.toCharArray():null;
            char salt = c[0];

            char[] text = new char[c.length - 1];
            for(int i = 1; i < c.length; i++) {
                text[i - 1] = (char)((c[i]) ^ (salt * i) ^ decodeKey);
            }

            return new String(text);
        }

        class VideoListenerProxy implements IArichMediaVideoViewCore.BaseVideoViewListener, ListenerSupplier {
            private static int branchState = 1;
            private static int branchCounter;
            private static int[] blockKey = {};
            private InneractiveVideoAdapter owner =
                    InneractiveVideoAdapter.this;
            private IArichMediaVideoViewCore.BaseVideoViewListener listener;
            private CallContext context;

            VideoListenerProxy(IArichMediaVideoViewCore.BaseVideoViewListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onVideoError(boolean b) {
                owner.invokeCallback2(this, context, decodeBlocks(new int[]{}, 34).intern(), b);
                if (null != listener) {
                    listener.onVideoError(b);
                }
            }

            @Override
            public void onVideoCompleted(boolean b) {
                owner.invokeCallback2(this, context, decodeBlocks(new int[]{}, 38).intern(), b);
                if (null != listener) {
                    listener.onVideoCompleted(b);
                }
            }

            @Override
            public final Object getListener() {
                return this.listener;
            }

            // Each pair of ints holds four chars that are deciphered as one block.
            private static String decodeBlocks(int[] data, int length) {
                char[] block = new char[4];
                char[] result = new char[data.length << 1];
                int[] key = (int[]) blockKey.clone();
                int i = 0;
                while (i < data.length) {
                    block[0] = (char) (data[i] >> 16);
                    block[1] = (char) data[i];
                    int next = i + 1;
                    block[2] = (char) (data[next] >> 16);
                    block[3] = (char) data[next];
                    BlockCipher.apply(block, key, false);
                    int offset = i << 1;
                    result[offset] = block[0];
                    result[offset + 1] = block[1];
                    result[offset + 2] = block[2];
                    result[offset + 3] = block[3];
                    i += 2;
                }
                return new String(result, 0, length);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }

    public static final class RichMediaVideoAdapter extends EventRelays {
        private static int branchState = 1;
        private static int branchCounter;
        private static short[] shortTable;
        private static byte[] byteTable = {};
        private static int charOffset = 1373924682;
        private static int lengthOffset = 81;
        private static int indexOffset = 1533780820;

        public RichMediaVideoAdapter(String rewrittenFrom, IAgent agent) {
            super(rewrittenFrom, agent);
        }

        @Override
        final Class loadClassByName(String s) {
            int hashCode = s.hashCode();
            if (hashCode == 2082429859
                    && s.equals(decodeStringWithKey((byte)0, -60, -1373924616, (short)0, -1533780801).intern())) {
                return IArichMediaVideoView.BaseVideoViewListener.class;
            }
            if (hashCode == 334157136
                    && s.equals(decodeStringWithKey((byte)0, -61, -1373924609, (short)0, -1533780820).intern())) {
                return IArichMediaVideoView.class;
            }
            if (hashCode == -2099265035
                    && s.equals(decodeStringWithKey((byte)0, -58, -1373924598, (short)0, -1533780781).intern())) {
                return RichMediaVideoListenerProxy.class;
            }
            return super.loadClassByName(s);
        }

        @Override
        final Map<String, Handler2> createFunctionMap() {
            Map<String, Handler2> methodMap = super.createFunctionMap();
            methodMap.put(decodeStringWithKey((byte)0, -52, -1373924583, (short)0, -1533780759).intern(),
                    new Handler2() {
                        @Override
                        public final Object execute(List<Object> parameters, CallContext callContext) {
                            IArichMediaVideoView.BaseVideoViewListener listener = (IArichMediaVideoView.BaseVideoViewListener) parameters.get(0);
                            return new RichMediaVideoListenerProxy(listener, callContext);
                        }
                    });

            return methodMap;
        }

        // Builds the string from a start char and running deltas read backwards from the table.
        private static String decodeStringWithKey(byte mask, int lengthDelta, int firstChar, short shift, int index) {
            StringBuilder builder = new StringBuilder();
            int length = lengthDelta + lengthOffset;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[indexOffset + index] + lengthOffset);
                } else {
                    length = (short) (shortTable[indexOffset + index] + lengthOffset);
                }
            }
            if (length > 0) {
                int position = index + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                char c = (char) (firstChar + charOffset);
                builder.append(c);
                for (int i = 1; i < length; i++) {
                    if (byteTable != null) {
                        c += (byte) (byteTable[position] + shift) ^ mask;
                    } else {
                        c += (short) (shortTable[position] + shift) ^ mask;
                    }
                    position--;
                    builder.append(c);
                }
            }
            return builder.toString();
        }

        class RichMediaVideoListenerProxy implements IArichMediaVideoView.BaseVideoViewListener, ListenerSupplier {
            private static int branchCounter;
            private static char key4 = '\u4e60';
            private static int branchState = 1;
            private static char key3 = '\u6379';
            private static char key2 = '\u27c0';
            private static char key1 = '\u7c39';
            private RichMediaVideoAdapter owner =
                    RichMediaVideoAdapter.this;
            private IArichMediaVideoView.BaseVideoViewListener listener;
            private CallContext context;

            RichMediaVideoListenerProxy(IArichMediaVideoView.BaseVideoViewListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onVideoError(boolean b) {
                owner.invokeCallback2(this, context, decodePairs("").intern(), b);
                if (null != listener) {
                    listener.onVideoError(b);
                }
            }

            @Override
            public void onVideoCompleted(boolean b) {
                owner.invokeCallback2(this, context, decodePairs("").intern(), b);
                if (null != listener) {
                    listener.onVideoCompleted(b);
                }
            }

            @Override
            public final Object getListener() {
                return this.listener;
            }

            // Deciphers two chars at a time; the first result char holds the length.
            private static String decodePairs(String s) {
                char[] input = (s != null) ? s.toCharArray() : null;
                char[] output = new char[input.length];
                char[] pair = new char[2];
                for (int i = 0; i < input.length; i += 2) {
                    pair[0] = input[i];
                    int next = i + 1;
                    pair[1] = input[next];
                    PairCipher.apply(pair, key1, key2, key3, key4);
                    output[i] = pair[0];
                    output[next] = pair[1];
                }
                char length = output[0];
                return new String(output, 1, length);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class EventRelays extends AdAgentBase {
        private static int branchState = 1;
        private static int branchCounter;
        private static char[] decodeChars;
        private static long decodeKey;
    }
}
