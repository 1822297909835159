package com.dralatec.traceback.ads;

import android.view.ViewGroup;
import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

public abstract class AdAgentBase  extends  AdNetwork {

    public static class EventRelays extends AdAgentBase {

        // Control-flow state; branches that depend on it may throw on purpose.
        private static int counterA = 1;
        private static int counterB;
        private static char[] keyChars;
        private static long keySeed;

        static boolean isVideoAd(InneractiveAdSpot spot) {
            int step = counterB + 41;
            counterA = step % 128;
            boolean videoAd = spot.getAdContent().isVideoAd();
            int next = counterA + 59;
            counterB = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return videoAd;
        }

        static String getClickThroughUrl(InneractiveAdSpot spot) {
            int step = counterB + 37;
            counterA = step % 128;
            String clickThroughUrl = spot.getAdContent().getClickThroughUrl();
            int next = counterB + 33;
            counterA = next % 128;
            return clickThroughUrl;
        }

        static Object getLayout(InneractiveFullscreenAdActivity activity) {
            int step = counterA + 69;
            counterB = step % 128;
            ViewGroup layout = activity.getLayout();
            if (step % 2 != 0) {
                ((EventRelays) null).superHashCode();
            }
            int next = counterA + 65;
            counterB = next % 128;
            if (next % 2 != 0) {
                ((EventRelays) null).superHashCode();
            }
            return layout;
        }

        static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot spot) {
            int step = counterA + 45;
            counterB = step % 128;
            InneractiveUnitController selectedUnitController = spot.getSelectedUnitController();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return selectedUnitController;
        }

        static Object getSelectedContentController(InneractiveUnitController controller) {
            int step = counterB + 59;
            counterA = step % 128;
            InneractiveContentController selectedContentController = controller.getSelectedContentController();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int next = counterB + 7;
            counterA = next % 128;
            if (next % 2 != 0) {
                return selectedContentController;
            }
            int trap = 40 / 0;
            return selectedContentController;
        }

        static InneractiveContentController.EventsListener getEventsListener(InneractiveFullscreenVideoContentController controller) {
            int step = counterA + 59;
            counterB = step % 128;
            InneractiveContentController.EventsListener eventsListener = controller.getEventsListener();
            int next = counterB + 75;
            counterA = next % 128;
            if (next % 2 == 0) {
                int trap = 37 / 0;
            }
            return eventsListener;
        }

        static void setEventsListener(InneractiveContentController controller,
                InneractiveContentController.EventsListener listener) {
            int step = counterA + 59;
            counterB = step % 128;
            controller.setEventsListener(listener);
            if (step % 2 != 0) {
                int trap = 20 / 0;
            }
        }

        static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController controller) {
            int step = counterB + 85;
            counterA = step % 128;
            InneractiveAdSpot adSpot = controller.getAdSpot();
            int next = counterA + 77;
            counterB = next % 128;
            if (next % 2 == 0) {
                return adSpot;
            }
            ((EventRelays) null).superHashCode();
            return adSpot;
        }

        // Maps a unit type name to its UnitDisplayType, or null when unknown.
        static Enum parseUnitDisplayType(String s) {
            int step = counterA + 49;
            counterB = step % 128;
            int hashCode = s.hashCode();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int index = -1;
            switch (hashCode) {
                case -1372958932:
                    if (s.equals(decodeString18(12, '\0', 1411).intern())) {
                        index = 0;
                    }
                    break;
                case -77725029:
                    if (s.equals(decodeString18(9, '\0', 1423).intern())) {
                        int inner = counterA + 87;
                        counterB = inner % 128;
                        index = 1;
                    }
                    break;
                case 73622449:
                    if (s.equals(decodeString18(5, '\0', 1432).intern())) {
                        index = 2;
                    }
                    break;
                case 1951953708:
                    if (s.equals(decodeString18(6, '\0', 1437).intern())) {
                        index = 3;
                    }
                    break;
                case 543046670:
                    if (s.equals(decodeString18(8, '\uf518', 1443).intern())) {
                        index = 4;
                    }
                    break;
                case -1841345251:
                    if (s.equals(decodeString18(6, '\uf0db', 1451).intern())) {
                        index = 5;
                    }
                    break;
                case -1201514634:
                    if (s.equals(decodeString18(8, '\u8e18', 1457).intern())) {
                        int inner = counterA + 11;
                        counterB = inner % 128;
                        index = inner % 2 != 0 ? 35 : 6;
                    }
                    break;
                case -2032180703:
                    if (s.equals(decodeString18(7, '\0', 1465).intern())) {
                        index = 7;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return UnitDisplayType.INTERSTITIAL;
                case 1:
                    return UnitDisplayType.LANDSCAPE;
                case 2:
                    return UnitDisplayType.MRECT;
                case 3:
                    return UnitDisplayType.BANNER;
                case 4:
                    return UnitDisplayType.REWARDED;
                case 5:
                    return UnitDisplayType.SQUARE;
                case 6: {
                    UnitDisplayType type = UnitDisplayType.VERTICAL;
                    int inner = counterA + 75;
                    counterB = inner % 128;
                    return type;
                }
                case 7:
                    return UnitDisplayType.DEFAULT;
                default:
                    return null;
            }
        }

        static int getMraidWebViewId() {
            int step = counterA + 61;
            counterB = step % 128;
            int webViewId = R.id.inneractive_webview_mraid;
            int next = counterA + 21;
            counterB = next % 128;
            if (next % 2 == 0) {
                return webViewId;
            }
            int length = ((Object[]) null).length;
            return webViewId;
        }

        static FullscreenListenerBridge newFullscreenListener(EventRelays owner,
                InneractiveFullscreenAdEventsListener listener, CallContext adRequest) {
            FullscreenListenerBridge bridge = owner.new FullscreenListenerBridge(listener, adRequest);
            int step = counterB + 101;
            counterA = step % 128;
            return bridge;
        }

        static EventRelays.VideoListenerBridge newVideoListener(EventRelays owner,
                VideoContentListener listener, CallContext adRequest) {
            EventRelays.VideoListenerBridge bridge = owner.new VideoListenerBridge(listener, adRequest);
            int step = counterB + 65;
            counterA = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return bridge;
        }

        static Object newBrowserListener(EventRelays owner,
                InneractiveInternalBrowserActivity.InternalBrowserListener listener, CallContext adRequest) {
            EventRelays.BrowserListenerBridge bridge = owner.new BrowserListenerBridge(listener, adRequest);
            int step = counterA + 39;
            counterB = step % 128;
            if (step % 2 == 0) {
                return bridge;
            }
            int trap = 20 / 0;
            return bridge;
        }

        // Decodes a string from the shared key table.
        private static String decodeString18(int length, char key, int offset) {
            int step = counterB + 115;
            counterA = step % 128;
            char[] decoded = new char[length];
            for (int i = 0; i < length; i++) {
                int inner = counterA + 53;
                counterB = inner % 128;
                decoded[i] = (char) (int) (keyChars[offset + i] ^ i * keySeed ^ key);
            }
            return new String(decoded);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Reports internal browser events and then passes them on to the wrapped listener.
         */
        class BrowserListenerBridge
                implements InneractiveInternalBrowserActivity.InternalBrowserListener, ListenerSupplier {

            private static int counterC = 1;
            private static int counterD;
            private static char value = '\u0005';
            private static char[] charTable = {};
            private EventRelays owner = EventRelays.this;
            private InneractiveInternalBrowserActivity.InternalBrowserListener delegate;
            private CallContext adRequest;

            BrowserListenerBridge(InneractiveInternalBrowserActivity.InternalBrowserListener delegate,
                                         CallContext adRequest)
            { this.delegate = delegate; this.adRequest = adRequest; }

            @Override
            public void onApplicationInBackground() {
                int step = counterC + 83;
                counterD = step % 128;
                owner.invokeCallback(this, adRequest, decodeString((byte) 3, "", 49).intern());
                if (delegate!=null) { delegate.onApplicationInBackground(); }
                int next = counterC + 3;
                counterD = next % 128;
                if (next % 2 == 0) {
                    return;
                }
                int trap = 59 / 0;
            }

            @Override
            public void onInternalBrowserDismissed() {
                int step = counterD + 67;
                counterC = step % 128;
                owner.invokeCallback(this, adRequest, decodeString((byte) 84, "", 50).intern());
                if (delegate != null) {
                    int inner = counterD + 53;
                    counterC = inner % 128;
                    delegate.onInternalBrowserDismissed();
                    if (inner % 2 == 0) {
                        int trap = 3 / 0;
                    }
                }
                int next = counterD + 113;
                counterC = next % 128;
                if (next % 2 != 0) {
                    return;
                }
                ((BrowserListenerBridge) null).superHashCode();
            }

            @Override
            public final Object getListener() {
                int step = counterD + 83;
                counterC = step % 128;
                InneractiveInternalBrowserActivity.InternalBrowserListener listener = delegate;
                if (step % 2 == 0) {
                    int trap = 63 / 0;
                }
                int next = counterD + 77;
                counterC = next % 128;
                if (next % 2 == 0) {
                    ((BrowserListenerBridge) null).superHashCode();
                }
                return listener;
            }

            // Decodes character pairs by their row and column in a square table.
            private static String decodeString(byte shift, String encoded, int length) {
                char[] source = null;
                if (encoded != null) {
                    int step = counterC + 83;
                    counterD = step % 128;
                    source = encoded.toCharArray();
                    if (step % 2 != 0) {
                        ((BrowserListenerBridge) null).superHashCode();
                    }
                }
                char[] table = charTable;
                char size = value;
                char[] decoded = new char[length];
                if (length % 2 != 0) {
                    length--;
                    decoded[length] = (char) (source[length] - shift);
                }
                if (length > 1) {
                    for (int i = 0; i < length; i += 2) {
                        char first = source[i];
                        char second = source[i + 1];
                        if (first == second) {
                            decoded[i] = (char) (first - shift);
                            decoded[i + 1] = (char) (second - shift);
                        } else {
                            int firstRow = CharMath.divide(first, size);
                            int firstColumn = CharMath.remainder(first, size);
                            int secondRow = CharMath.divide(second, size);
                            int secondColumn = CharMath.remainder(second, size);
                            if (firstColumn == secondColumn) {
                                int inner = counterC + 19;
                                counterD = inner % 128;
                                int firstPrevRow = CharMath.previousIndex(firstRow, size);
                                int secondPrevRow = CharMath.previousIndex(secondRow, size);
                                decoded[i] = table[CharMath.linearCombine(firstPrevRow, firstColumn, size)];
                                decoded[i + 1] = table[CharMath.linearCombine(secondPrevRow, secondColumn, size)];
                            } else if (firstRow != secondRow) {
                                decoded[i] = table[CharMath.linearCombine(firstRow, secondColumn, size)];
                                decoded[i + 1] = table[CharMath.linearCombine(secondRow, firstColumn, size)];
                            } else {
                                int firstPrevColumn = CharMath.previousIndex(firstColumn, size);
                                int secondPrevColumn = CharMath.previousIndex(secondColumn, size);
                                decoded[i] = table[CharMath.linearCombine(firstRow, firstPrevColumn, size)];
                                decoded[i + 1] = table[CharMath.linearCombine(secondRow, secondPrevColumn, size)];
                            }
                        }
                    }
                }
                return new String(decoded);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }
}
