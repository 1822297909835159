package com.dralatec.traceback.ads;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.video.RewardedVideoListener;

// Wraps Smaato listeners so that each callback is reported to the owning bridge
// before it is forwarded to the wrapped listener.
public final class ConfiguredAdapter extends FunctionBridge
{
    private static int cursorB = 1;
    private static char[] keyChars;
    private static long key;

    class RewardedVideoAdapter
        implements RewardedVideoListener, ListenerSupplier
    {

        private static int recentIndex;
        private static int nextIndex = 1;
        private static char[] decodeChars = {};
        private static long decodeKey = -2831805125505371697L;

        private ConfiguredAdapter owner;
        private RewardedVideoListener listener;
        private CallContext callContext;

        RewardedVideoAdapter(RewardedVideoListener rewardedvideolistener, CallContext callcontext)
        {
            owner = ConfiguredAdapter.this;
            listener = rewardedvideolistener;
            callContext = callcontext;
        }

        @Override
        public void onRewardedVideoStarted()
        {
            int next = recentIndex + 103;
            nextIndex = next % 128;
            owner.invokeCallback2(this, callContext, decodeString(44, '\0', 0).intern(), new Object[0]);
            if (listener != null) {
                listener.onRewardedVideoStarted();
            }
            next = recentIndex + 79;
            nextIndex = next % 128;
        }

        @Override
        public void onFirstQuartileCompleted()
        {
            int next = nextIndex + 123;
            recentIndex = next % 128;
            owner.invokeCallback2(this, callContext, decodeString(46, '\0', 44).intern(), new Object[0]);
            if (listener != null) {
                next = nextIndex + 123;
                recentIndex = next % 128;
                if (next % 2 == 0) {
                    listener.onFirstQuartileCompleted();
                } else {
                    listener.onFirstQuartileCompleted();
                    int trap = 87 / 0;
                }
            }
        }

        @Override
        public void onSecondQuartileCompleted()
        {
            int next = recentIndex + 75;
            nextIndex = next % 128;
            owner.invokeCallback2(this, callContext, decodeString(47, '\0', 90).intern(), new Object[0]);
            if (listener != null) {
                listener.onSecondQuartileCompleted();
                next = nextIndex + 81;
                recentIndex = next % 128;
            }
            next = recentIndex + 75;
            nextIndex = next % 128;
            if (next % 2 == 0) {
                ((RewardedVideoAdapter) null).superHashCode();
            }
        }

        @Override
        public void onThirdQuartileCompleted()
        {
            int next = recentIndex + 45;
            nextIndex = next % 128;
            owner.invokeCallback2(this, callContext, decodeString(46, '\u0A12', 137).intern(), new Object[0]);
            if (listener != null) {
                next = nextIndex + 101;
                recentIndex = next % 128;
                if (next % 2 == 0) {
                    listener.onThirdQuartileCompleted();
                } else {
                    listener.onThirdQuartileCompleted();
                    int length = ((Object[]) null).length;
                }
            }
            next = recentIndex + 75;
            nextIndex = next % 128;
        }

        @Override
        public void onRewardedVideoCompleted()
        {
            int next = nextIndex + 59;
            recentIndex = next % 128;
            if (next % 2 != 0) {
                owner.invokeCallback2(this, callContext, decodeString(78, '\0', 28036).intern(), new Object[1]);
                if (listener == null) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, callContext, decodeString(46, '\0', 183).intern(), new Object[0]);
                if (listener == null) {
                    return;
                }
            }
            next = nextIndex + 53;
            recentIndex = next % 128;
            if (next % 2 != 0) {
                listener.onRewardedVideoCompleted();
                ((RewardedVideoAdapter) null).superHashCode();
            } else {
                listener.onRewardedVideoCompleted();
            }
        }

        @Override
        public void onReadyToShow()
        {
            int next = nextIndex + 123;
            recentIndex = next % 128;
            if (next % 2 == 0) {
                owner.invokeCallback2(this, callContext, decodeString(35, '\u3261', 229).intern(), new Object[0]);
                if (listener != null) {
                    listener.onReadyToShow();
                }
            } else {
                owner.invokeCallback2(this, callContext, decodeString(79, '\u3261', 22689).intern(), new Object[1]);
                if (listener != null) {
                    listener.onReadyToShow();
                }
            }
            next = nextIndex + 5;
            recentIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 7 / 0;
            }
        }

        @Override
        public void onWillShow()
        {
            int next = recentIndex + 41;
            nextIndex = next % 128;
            owner.invokeCallback2(this, callContext, decodeString(32, '\uA2F9', 264).intern(), new Object[0]);
            if (listener != null) {
                next = recentIndex + 55;
                nextIndex = next % 128;
                listener.onWillShow();
            }
        }

        @Override
        public void onWillOpenLandingPage()
        {
            owner.invokeCallback2(this, callContext, decodeString(43, '\u3632', 296).intern(), new Object[0]);
            if (listener != null) {
                int next = nextIndex + 41;
                recentIndex = next % 128;
                listener.onWillOpenLandingPage();
            }
            int next = nextIndex + 59;
            recentIndex = next % 128;
        }

        @Override
        public void onWillClose()
        {
            int next = nextIndex + 101;
            recentIndex = next % 128;
            owner.invokeCallback2(this, callContext, decodeString(33, '\uCF54', 339).intern(), new Object[0]);
            if (listener != null) {
                listener.onWillClose();
            }
            next = nextIndex + 15;
            recentIndex = next % 128;
        }

        @Override
        public void onFailedToLoadAd()
        {
            owner.invokeCallback2(this, callContext, decodeString(38, '\0', 372).intern(), new Object[0]);
            if (listener != null) {
                int next = recentIndex + 109;
                nextIndex = next % 128;
                listener.onFailedToLoadAd();
            }
            int next = recentIndex + 15;
            nextIndex = next % 128;
            if (next % 2 == 0) {
                ((RewardedVideoAdapter) null).superHashCode();
            }
        }

        @Override
        public final Object getListener()
        {
            int next = recentIndex + 17;
            nextIndex = next % 128;
            RewardedVideoListener current = listener;
            if (next % 2 == 0) {
                int trap = 44 / 0;
            }
            return current;
        }

        // Decodes a string from the nested character table.
        private static String decodeString(int length, char mask, int offset)
        {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (int) (decodeChars[offset + index] ^ index * decodeKey ^ mask);
                int next = nextIndex + 21;
                recentIndex = next % 128;
            }
            String s = new String(chars);
            int next = nextIndex + 91;
            recentIndex = next % 128;
            if (next % 2 == 0) {
                return s;
            }
            ((RewardedVideoAdapter) null).superHashCode();
            return s;
        }

        private int superHashCode()
        {
            return super.hashCode();
        }
    }


    class AdListenerAdapter
        implements AdListenerInterface, ListenerSupplier
    {

        private static int recentIndex = 1;
        private static int nextIndex;
        private static int[] decodeInts = {};

        private ConfiguredAdapter owner;
        private AdListenerInterface listener;
        private CallContext callContext;

        AdListenerAdapter(AdListenerInterface adlistenerinterface, CallContext callcontext)
        {
            owner = ConfiguredAdapter.this;
            listener = adlistenerinterface;
            callContext = callcontext;
        }

        @Override
        public void onReceiveAd(AdDownloaderInterface addownloaderinterface, ReceivedBannerInterface receivedbannerinterface)
            throws AdReceiveFailed
        {
            int next = nextIndex + 75;
            recentIndex = next % 128;
            if (next % 2 == 0) {
                Object[] args = new Object[4];
                args[1] = addownloaderinterface;
                args[0] = receivedbannerinterface;
                owner.invokeCallback2(this, callContext, decodeString(new int[]{}, 41).intern(), args);
                if (listener == null) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, callContext,
                        decodeString(new int[]{}, 31).intern(), addownloaderinterface, receivedbannerinterface);
                if (listener == null) {
                    return;
                }
            }
            next = recentIndex + 113;
            nextIndex = next % 128;
            if (next % 2 == 0) {
                listener.onReceiveAd(addownloaderinterface, receivedbannerinterface);
            } else {
                listener.onReceiveAd(addownloaderinterface, receivedbannerinterface);
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public final Object getListener()
        {
            int next = recentIndex + 39;
            nextIndex = next % 128;
            AdListenerInterface adlistenerinterface = listener;
            next = recentIndex + 51;
            nextIndex = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return adlistenerinterface;
        }

        // Decodes a string packed as pairs of chars per int, block by block.
        private static String decodeString(int[] encoded, int length)
        {
            int next = recentIndex + 95;
            nextIndex = next % 128;
            char[] block = new char[4];
            char[] out = new char[encoded.length << 1];
            int[] keys = decodeInts.clone();
            next = recentIndex + 67;
            nextIndex = next % 128;
            for (int index = 0; index < encoded.length; index += 2) {
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                int second = index + 1;
                block[2] = (char) (encoded[second] >> 16);
                block[3] = (char) encoded[second];
                BlockCipher.process(block, keys, false);
                int outIndex = index << 1;
                out[outIndex] = block[0];
                out[outIndex + 1] = block[1];
                out[outIndex + 2] = block[2];
                out[outIndex + 3] = block[3];
            }
            return new String(out, 0, length);
        }
    }
}
