package com.dralatec.traceback.ads;
import com.millennialmedia.InlineAd;
import com.millennialmedia.XIncentivizedEventListener;

/**
 * Millennial ad network implementation.
 */
public final class MillennialAdapterImpl extends AdNetwork {

    // Control-flow state shared with the rest of the class.
    private static int flowIndex;
    private static int flowStep = 1;

    class IncentivizedListenerWrapper implements XIncentivizedEventListener,
            ListenerSupplier {
        private static short[] shortTable;
        private static byte[] byteTable = {};
        private static int charBase = -911374718;
        private static int lengthBase = 65;
        private static int tableOffset = -620048499;
        private MillennialAdapterImpl outer;
        private XIncentivizedEventListener delegate;
        private CallContext tracker;

        IncentivizedListenerWrapper(XIncentivizedEventListener delegate, CallContext tracker) {
            outer = MillennialAdapterImpl.this;
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public boolean onVideoComplete() {
            outer.invokeCallback(this, tracker,
                    decodeEventName((byte) -4, -23, 911374806, (short) 0, 620048499).intern());
            return (delegate != null) && delegate.onVideoComplete();
        }

        @Override
        public boolean onCustomEvent(XIncentivizedEventListener.XIncentiveEvent event) {
            outer.invokeCallback(this, tracker,
                    decodeEventName((byte) -116, -25, 911374806, (short) 0, 620048540).intern(),
                    event);

            return (delegate != null) && delegate.onCustomEvent(event);
        }

        @Override
        public final Object getListener() {
            return delegate;
        }

        // Decodes a callback name from the encoded tables.
        private static String decodeEventName(byte mask, int lengthSeed, int charSeed,
                short shift, int index) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + lengthBase;
            boolean fromTable = length == -1;
            if (fromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[tableOffset + index] + lengthBase);
                } else {
                    length = (short) (shortTable[tableOffset + index] + lengthBase);
                }
            }
            if (length > 0) {
                int position = index + length - 2 + tableOffset + (fromTable ? 1 : 0);
                char current = (char) (charSeed + charBase);
                builder.append(current);
                for (int n = 1; n < length; n++) {
                    if (byteTable == null) {
                        current += (short) (shortTable[position] + shift) ^ mask;
                    } else {
                        current += (byte) (byteTable[position] + shift) ^ mask;
                    }
                    position--;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    }

    class InlineListenerWrapper implements InlineAd.InlineListener, ListenerSupplier {
        private static long decodeKey = 8562160850657815516L;
        private MillennialAdapterImpl outer;
        private InlineAd.InlineListener delegate;
        private CallContext tracker;

        InlineListenerWrapper(InlineAd.InlineListener delegate, CallContext tracker) {
            outer = MillennialAdapterImpl.this;
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public void onRequestSucceeded(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onRequestSucceeded(inlineAd);
            }
        }

        @Override
        public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus errorStatus) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd, errorStatus);

            if (delegate != null) {
                delegate.onRequestFailed(inlineAd, errorStatus);
            }
        }

        @Override
        public void onClicked(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onClicked(inlineAd);
            }
        }

        @Override
        public void onResize(InlineAd inlineAd, int width, int height) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd, width, height);

            if (delegate != null) {
                delegate.onResize(inlineAd, width, height);
            }
        }

        @Override
        public void onResized(InlineAd inlineAd, int width, int height, boolean toOriginalSize) {
            outer.invokeCallback(this, tracker, decodeName("").intern(),
                    inlineAd, width, height, toOriginalSize);

            if (delegate != null) {
                delegate.onResized(inlineAd, width, height, toOriginalSize);
            }
        }

        @Override
        public void onExpanded(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onExpanded(inlineAd);
            }
        }

        @Override
        public void onCollapsed(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onCollapsed(inlineAd);
            }
        }

        @Override
        public void onAdLeftApplication(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onAdLeftApplication(inlineAd);
            }
        }

        @Override
        public final Object getListener() {
            return delegate;
        }

        // Decodes a callback name; the first char seeds the XOR mask.
        private static String decodeName(String encoded) {
            char[] chars = encoded.toCharArray();
            char seed = chars[0];
            char[] result = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                result[i - 1] = (char) (chars[i] ^ i * seed ^ decodeKey);
            }
            return new String(result);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
