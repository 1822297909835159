package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAbaseWebView;
import com.fyber.inneractive.sdk.ui.IAmraidWebView;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.video.IAVideoKit;
import com.dralatec.traceback.IAgent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base type for per-network agents. The only part here is EventRelays, which binds Inneractive SDK
 * classes and calls to string lookup keys.
 */
public abstract class AdAgentBase extends AdNetwork {
    /**
     * Agent for the Inneractive SDK. It exposes SDK classes through loadClassByName and SDK calls
     * through createFunctionMap, and it has no instance state of its own.
     */
    public static class EventRelays extends AdAgentBase {
        /**
         * counterA and counterB are static, so every instance and every static helper below shares
         * them. Each update sets one counter from the other modulo 128, which keeps both within
         * 0..127.
         */
        private static int counterA = 1;
        private static int counterB;
        private static long keySeed;

        /**
         * Package-private, so instances are created from inside this package. The class name and
         * agent are handed unchanged to AdNetwork.
         */
        EventRelays(final String className, final IAgent agentRef) {
            super(className, agentRef);
        }

        @Override
        public final String getSdkVersion() {
            counterA = (counterB + 15) % 128;
            final boolean z = (counterB + 15) % 2 == 0;
            // The returned string is whatever InneractiveAdManager reports for the linked SDK at
            // runtime.
            String version = InneractiveAdManager.getVersion();
            counterA = (counterB + 37) % 128;
            if (((counterB + 37) % 2 == 0 ? 'P' : 'K') != 'K') {
                try {
                    int i = 73 / 0;
                    return version;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                return version;
            }
        }

        // Resolves an SDK class from its lookup key; unknown keys give null.
        @Override
        Class loadClassByName(String str) {
            int i;
            // This is a two-step lookup. The switch on hashCode only narrows the candidates, and
            // the equals check in each case confirms the key. Without that check, a different
            // string with the same hash would map to a class. A null key throws
            // NullPointerException here.
            switch (str.hashCode()) {
                case -2005361359:
                    // The decoded key is interned, but equals compares contents, so interning does
                    // not change which keys match.
                    if (str.equals(decodeString18(25, '\u948e', 834).intern())) {
                        i = 27;
                        break;
                    }
                    // A hash hit whose text differs falls through to -1, which ends in the default
                    // branch and returns null.
                    i = -1;
                    break;
                case -1764994669:
                    if (str.equals(decodeString18(10, '\0', 1062).intern())) {
                        counterA = (counterB + 95) % 128;
                        if ((counterB + 95) % 2 == 0) {
                            i = 98;
                            break;
                        } else {
                            i = 36;
                            break;
                        }
                    }
                    i = -1;
                    break;
                case -1757761411:
                    if (str.equals(decodeString18(27, '\u724c', 1001).intern())) {
                        i = 33;
                        break;
                    }
                    i = -1;
                    break;
                case -1751837367:
                    if (str.equals(decodeString18(31, '\0', 105).intern())) {
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                case -1661930846:
                    if (str.equals(decodeString18(80, '\0', 247).intern())) {
                        i = 5;
                        break;
                    }
                    i = -1;
                    break;
                case -1642705440:
                    if (str.equals(decodeString18(22, '\u3c8b', 812).intern())) {
                        i = 26;
                        break;
                    }
                    i = -1;
                    break;
                case -1611796569:
                    if (str.equals(decodeString18(37, '\u5364', 693).intern())) {
                        i = 22;
                        break;
                    }
                    i = -1;
                    break;
                case -1594706929:
                    if (str.equals(decodeString18(43, '\uaf22', 341).intern())) {
                        i = 7;
                        break;
                    }
                    i = -1;
                    break;
                case -1452673136:
                    if (str.equals(decodeString18(20, '\u571d', 456).intern())) {
                        i = 11;
                        break;
                    }
                    i = -1;
                    break;
                case -1416924679:
                    if (str.equals(decodeString18(39, '\u7f18', 773).intern())) {
                        i = 25;
                        break;
                    }
                    i = -1;
                    break;
                case -1264220508:
                    if (str.equals(decodeString18(31, '\u5889', 589).intern())) {
                        counterA = (counterB + 25) % 128;
                        boolean z = (counterB + 25) % 2 == 0;
                        i = 17;
                        break;
                    }
                    i = -1;
                    break;
                case -1205203919:
                    if (str.equals(decodeString18(43, '\0', 650).intern())) {
                        i = 21;
                        break;
                    }
                    i = -1;
                    break;
                case -1190251081:
                    if (str.equals(decodeString18(35, '\0', 906).intern())) {
                        counterB = (counterA + 73) % 128;
                        if ((counterA + 73) % 2 != 0) {
                            i = 115;
                            break;
                        } else {
                            i = 30;
                            break;
                        }
                    }
                    i = -1;
                    break;
                case -955341033:
                    if (str.equals(decodeString18(10, '\0', 1028).intern())) {
                        i = 34;
                        break;
                    }
                    i = -1;
                    break;
                case -913179664:
                    if (str.equals(decodeString18(13, '\uc242', 384).intern())) {
                        i = 8;
                        break;
                    }
                    i = -1;
                    break;
                case -758374370:
                    if (str.equals(decodeString18(39, '\0', 941).intern())) {
                        i = 31;
                        break;
                    }
                    i = -1;
                    break;
                case -587023626:
                    if (str.equals(decodeString18(24, '\u79aa', 1038).intern())) {
                        i = 35;
                        break;
                    }
                    i = -1;
                    break;
                case -312786562:
                    if (str.equals(decodeString18(34, '\u247e', 0).intern())) {
                        i = 0;
                        break;
                    }
                    i = -1;
                    break;
                case -50587944:
                    if (str.equals(decodeString18(15, '\u1166', 620).intern())) {
                        i = 18;
                        break;
                    }
                    i = -1;
                    break;
                case 82:
                    if (str.equals(decodeString18(1, '\u8092', 649).intern())) {
                        i = 20;
                        break;
                    }
                    i = -1;
                    break;
                case 83843:
                    if (str.equals(decodeString18(3, '\ue3f4', 859).intern())) {
                        counterB = (counterA + 81) % 128;
                        if ((counterA + 81) % 2 != 0) {
                            i = 6;
                            break;
                        } else {
                            i = 28;
                            break;
                        }
                    }
                    i = -1;
                    break;
                case 114221977:
                    if (str.equals(decodeString18(28, '\0', 536).intern())) {
                        i = 15;
                        break;
                    }
                    i = -1;
                    break;
                case 218220615:
                    if (str.equals(decodeString18(24, '\0', 497).intern())) {
                        i = 13;
                        break;
                    }
                    i = -1;
                    break;
                case 294386593:
                    if (str.equals(decodeString18(17, '\0', 439).intern())) {
                        counterB = (counterA + 103) % 128;
                        boolean z3 = (counterA + 103) % 2 != 0;
                        i = 10;
                        break;
                    }
                    i = -1;
                    break;
                case 598324252:
                    if (str.equals(decodeString18(25, '\u59a2', 564).intern())) {
                        i = 16;
                        break;
                    }
                    i = -1;
                    break;
                case 652259752:
                    if (str.equals(decodeString18(44, '\0', 862).intern())) {
                        i = 29;
                        break;
                    }
                    i = -1;
                    break;
                // This case tests the key in negated form, but it has the same effect as the other
                // cases: a mismatch gives -1, and a match picks an index.
                case 738089914:
                    if (!str.equals(decodeString18(14, '\uba06', 327).intern())) {
                        i = -1;
                        break;
                    } else {
                        counterA = (counterB + 109) % 128;
                        boolean z4 = (counterB + 109) % 2 != 0;
                        i = 6;
                        break;
                    }
                case 778319234:
                    if (str.equals(decodeString18(21, '\uc3a3', 980).intern())) {
                        counterB = (counterA + 33) % 128;
                        if ((counterA + 33) % 2 != 0) {
                            i = 121;
                            break;
                        } else {
                            i = 32;
                            break;
                        }
                    }
                    i = -1;
                    break;
                case 809010015:
                    if (!str.equals(decodeString18(23, '\0', 750).intern())) {
                        i = -1;
                        break;
                    } else {
                        i = 24;
                        break;
                    }
                case 986039922:
                    if (str.equals(decodeString18(20, '\0', 730).intern())) {
                        i = 23;
                        break;
                    }
                    i = -1;
                    break;
                case 996606931:
                    if (str.equals(decodeString18(15, '\u1044', 521).intern())) {
                        i = 14;
                        break;
                    }
                    i = -1;
                    break;
                case 1228326139:
                    if (str.equals(decodeString18(42, '\u3db3', 397).intern())) {
                        counterA = (counterB + 117) % 128;
                        boolean z6 = (counterB + 117) % 2 != 0;
                        i = 9;
                        break;
                    }
                    i = -1;
                    break;
                case 1840053850:
                    if (str.equals(decodeString18(71, '\ubcac', 34).intern())) {
                        i = 1;
                        break;
                    }
                    i = -1;
                    break;
                case 1945237502:
                    if (str.equals(decodeString18(43, '\0', 204).intern())) {
                        i = 4;
                        break;
                    }
                    i = -1;
                    break;
                case 1956883725:
                    if (str.equals(decodeString18(14, '\0', 635).intern())) {
                        i = 19;
                        break;
                    }
                    i = -1;
                    break;
                case 2019288557:
                    if (str.equals(decodeString18(68, '\ua21b', 136).intern())) {
                        i = 3;
                        break;
                    }
                    i = -1;
                    break;
                case 2110184418:
                    if (str.equals(decodeString18(21, '\ua678', 476).intern())) {
                        counterA = (counterB + 43) % 128;
                        boolean z7 = (counterB + 43) % 2 != 0;
                        i = 12;
                        break;
                    }
                    i = -1;
                    break;
                default:
                    i = -1;
                    break;
            }
            // The second switch turns the index from the first switch into a class. Several index
            // pairs (0/1, 2/3, 4/5, 6/7, 8/9) return the same class, so two different keys can
            // resolve to one class. Any index not listed, including -1, returns null.
            switch (i) {
                case 0:
                case 1:
                    return InneractiveInternalBrowserActivity.class;
                case 2:
                case 3:
                    return InneractiveFullscreenAdActivity.class;
                case 4:
                case 5:
                    return InneractiveRichMediaVideoPlayerActivityCore.class;
                case 6:
                case 7:
                    return IAmraidWebView.class;
                case 8:
                case 9:
                    return IAbaseWebView.class;
                case 10:
                    return InneractiveAdSpot.class;
                case 11:
                    return InneractiveAdRequest.class;
                case 12:
                    return InneractiveAdRenderer.class;
                case 13:
                    return InneractiveMediationName.class;
                case 14:
                    return IAConfigManager.class;
                case 15:
                    return InneractiveContentController.class;
                case 16:
                    return InneractiveUnitController.class;
                case 17:
                    return InneractiveAdViewUnitController.class;
                case 18:
                    return UnitDisplayType.class;
                case 19:
                    return InneractiveUnitController.EventsListener.class;
                case 20:
                    return R.class;
                case 21:
                    return InneractiveFullscreenVideoContentController.class;
                case 22:
                    return InneractiveFullscreenAdEventsListener.class;
                case 23:
                    return VideoContentListener.class;
                case 24:
                    return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                case 25:
                    // These three types are nested classes in this package, not SDK classes, so
                    // the same lookup serves both SDK types and this agent's own listener types.
                    return InterstitialVideoAdapter.class;
                case 26:
                    return VideoListenerHandler.class;
                case 27:
                    return BrowserListenerBridge.class;
                case 28:
                    return Tap.class;
                case 29:
                    return InneractiveFullscreenAdEventsListenerAdapter.class;
                case 30:
                    return InneractiveFullscreenUnitController.class;
                case 31:
                    return InneractiveAdViewVideoContentController.class;
                case 32:
                    return InneractiveUnitController.EventsListenerAdapter.class;
                case 33:
                    return VideoContentListenerAdapter.class;
                case 34:
                    // The class literal is taken before the counter update, so the value returned
                    // does not depend on the counter.
                    Class<IAMraidKit> cls = IAMraidKit.class;
                    counterA = (counterB + 77) % 128;
                    if ((counterB + 77) % 2 == 0) {
                        try {
                            int i2 = ((Object[]) null).length;
                            return cls;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        return cls;
                    }
                case 35:
                    return IAmraidWebViewController.class;
                case 36:
                    return IAVideoKit.class;
                default:
                    return null;
            }
        }

        // Functions reachable by lookup key; each unpacks its arguments from the list.
        @Override
        Map<String, Handler2> createFunctionMap() {
            // A fresh map is built on every call, so callers that cache it must call again to see
            // new handlers. Each key is a decoded name, and adding a key with the same name would
            // replace the earlier handler.
            Map<String, Handler2> hashMap = new HashMap<>();
            // The handlers capture this instance so the wrap* helpers receive the agent that built
            // the map.
            EventRelays eventRelays = this;
            hashMap.put(decodeString18(26, '\0', 1072).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // Every handler unpacks its arguments by position and casts them. A list that
                    // is too short throws IndexOutOfBoundsException, and an element of the wrong
                    // type throws ClassCastException, before the SDK is called.
                    return EventRelays.getCurrentRequest((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(9, '\uea51', 1098).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getSpotId((InneractiveAdRequest) list.get(0));
                }
            });
            hashMap.put(decodeString18(12, '\u381c', 1107).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getAdContent((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(14, '\ue4e5', 1119).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.isFullscreenAd((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(9, '\u4664', 1133).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.checkAdSpot((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(18, '\u0de7', 1142).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.describeAdSpot((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(9, '\uff2a', 1160).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getFromActivity((InneractiveFullscreenAdActivity) list.get(0));
                }
            });
            hashMap.put(decodeString18(25, '\0', 1169).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getUnitController((InneractiveAdSpot) list.get(0));
                }
            });
            hashMap.put(decodeString18(28, '\ub8d9', 1194).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getFromUnitController((InneractiveUnitController) list.get(0));
                }
            });
            hashMap.put(decodeString18(17, '\u256b', 1222).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getEventsListener((InneractiveFullscreenVideoContentController) list.get(0));
                }
            });
            hashMap.put(decodeString18(17, '\u935f', 1239).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // This is the only handler that reads two arguments: index 0 is the controller
                    // and index 1 is the listener. It always returns null because the helper
                    // returns nothing.
                    EventRelays.setEventsListener((InneractiveContentController) list.get(0), (VideoContentListener) list.get(1));
                    return null;
                }
            });
            hashMap.put(decodeString18(9, '\u5a73', 1256).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.getAdSpot((InneractiveAdViewUnitController) list.get(0));
                }
            });
            hashMap.put(decodeString18(22, '\0', 1265).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // The handler passes the string at index 0 straight through. What happens with
                    // a null or unknown name depends on parseEnum.
                    return EventRelays.parseEnum((String) list.get(0));
                }
            });
            hashMap.put(decodeString18(20, '\u74aa', 1287).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // The handler takes no arguments and ignores the list, so an empty list is
                    // accepted.
                    return EventRelays.readIntValue();
                }
            });
            hashMap.put(decodeString18(45, '\0', 1307).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    // The three wrap* handlers also forward the CallContext from the caller along
                    // with this agent. They are the only handlers that use ctx.
                    return EventRelays.wrapFullscreenListener(eventRelays, (InneractiveFullscreenAdEventsListener) list.get(0), ctx);
                }
            });
            hashMap.put(decodeString18(28, '\u6fda', 1352).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.wrapVideoListener(eventRelays, (VideoContentListener) list.get(0), ctx);
                }
            });
            hashMap.put(decodeString18(31, '\0', 1380).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> list, CallContext ctx) {
                    return EventRelays.wrapBrowserListener(eventRelays,
                            (InneractiveInternalBrowserActivity.InternalBrowserListener) list.get(0), ctx);
                }
            });
            counterA = (counterB + 17) % 128;
            if (((counterB + 17) % 2 == 0 ? 94 : 11) != 11) {
                try {
                    ((EventRelays) null).superHashCode();
                    return hashMap;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                return hashMap;
            }
        }

        /**
         * Returns the request the spot is currently processing. Both branches make the same getter
         * call, so the result comes from the spot alone. A null spot throws NullPointerException.
         */
        static InneractiveAdRequest getCurrentRequest(InneractiveAdSpot spot) {
            counterA = (counterB + 15) % 128;
            InneractiveAdRequest currentProcessedRequest;
            if ((counterB + 15) % 2 != 0) {
                currentProcessedRequest = spot.getCurrentProcessedRequest();
            } else {
                currentProcessedRequest = spot.getCurrentProcessedRequest();
                try {
                    ((EventRelays) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return currentProcessedRequest;
        }

        /**
         * Reads the spot id from the request, and both branches read it the same way. A null
         * request throws NullPointerException.
         */
        static String getSpotId(InneractiveAdRequest request) {
            counterA = (counterB + 41) % 128;
            String spotId;
            if ((counterB + 41) % 2 == 0) {
                spotId = request.getSpotId();
                try {
                    int i = 85 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                spotId = request.getSpotId();
            }
            counterA = (counterB + 39) % 128;
            boolean z = (counterB + 39) % 2 == 0;
            return spotId;
        }

        /**
         * The return type is Object, so callers need not reference the SDK's content class. The
         * spot's own null handling carries through: a null spot throws, and a spot without content
         * returns whatever getAdContent yields.
         */
        static Object getAdContent(InneractiveAdSpot spot) {
            counterB = (counterA + 49) % 128;
            boolean z = (counterA + 49) % 2 == 0;
            com.fyber.inneractive.sdk.c.f adContent = spot.getAdContent();
            counterB = (counterA + 19) % 128;
            boolean z2 = (counterA + 19) % 2 == 0;
            return adContent;
        }

        /**
         * Reads the content first and then asks it whether it is fullscreen. If the spot has no
         * content yet, this throws NullPointerException instead of returning false. The handler
         * map boxes the result to Boolean.
         */
        static boolean isFullscreenAd(InneractiveAdSpot spot) {
            counterB = (counterA + 71) % 128;
            boolean z = (counterA + 71) % 2 == 0;
            boolean fullscreenAd = spot.getAdContent().isFullscreenAd();
            counterA = (counterB + 51) % 128;
            boolean z2 = (counterB + 51) % 2 == 0;
            return fullscreenAd;
        }
    }

}
