package com.dralatec.traceback.ads;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes Mintegral campaign fields and listener wrappers to callers through string-keyed handlers
 * built in createFunctionMap.
 */
public final class AdEventBridge extends FunctionBridge {
    // Two counters that steer the branches below; which path runs depends on their parity.
    private static int branchSeed = 1;
    private static int branchState;
    // Source table and key for decodeString.
    private static char[] encodedChars;
    private static long decodeKey;

    @Override
    final Map<String, Handler> createFunctionMap() {
        // Each key comes from decodeString and is interned. Entries sit back to back in
        // encodedChars, so each offset is the previous offset plus the previous length: 2469 + 13
        // = 2482, then 2482 + 14 = 2496, and so on up to 2780 + 27 = 2807 for a new entry. Putting
        // a key that is already present replaces the earlier handler.
        Map<String, Handler> map = new HashMap<String, Handler>();
        // The anonymous handlers use this as the enclosing instance when they construct the inner
        // wrapper classes.
        final AdEventBridge bridge = this;

                        map.put(decodeString(13, '\u93c5', 2469).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										// Every handler reads only args.get(0) and casts it. An
										// empty list throws IndexOutOfBoundsException, and an
										// argument of the wrong type throws ClassCastException
										// before the SDK object is touched.
										return AdEventBridge.campaignOf((MTGRewardVideoActivity) args.get(0));
									}
                                });

                        map.put(decodeString(14, '\0', 2482).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.packageNameOf((CampaignEx) args.get(0));
									}
                                });

                        map.put(decodeString(11, '\0', 2496).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.clickUrlOf((CampaignEx) args.get(0));
									}
                                });

						map.put(decodeString(11, '\u0667', 2507).intern(),
								new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.linkTypeOf((CampaignEx) args.get(0));
									}
								});

                        map.put(decodeString(11, '\u254c', 2518).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.imageUrlOf((CampaignEx) args.get(0));
									}
                                });

                        map.put(decodeString(10, '\u0316', 2529).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.iconUrlOf((CampaignEx) args.get(0));
									}
                                });

                        map.put(decodeString(9, '\0', 2539).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.adTypeOf((CampaignEx) args.get(0));
									}
                                });

                        map.put(decodeString(29, '\u4c0d', 2548).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										// Returns a new wrapper holding the given listener and
										// ctx. It is built as an inner instance of bridge, so it
										// keeps a reference to that bridge.
										return AdEventBridge.wrapInterVideoOutListener(bridge, (InterVideoOutListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(28, '\0', 2577).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapInterstitialListener(bridge, (InterstitialListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(30, '\0', 2605).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapInteractiveAdsListener(bridge, (InteractiveAdsListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(33, '\ue557', 2635).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapInterstitialVideoListener(bridge, (InterstitialVideoListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(27, '\u21f8', 2668).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapRewardVideoListener(bridge, (RewardVideoListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(30, '\0', 2695).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapNativeTrackingListener(bridge, (NativeListener.NativeTrackingListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(24, '\0', 2725).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapNativeAdListener(bridge, (NativeListener.NativeAdListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(31, '\u2f80', 2749).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapAppWallTrackingListener(bridge, (AppWallTrackingListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(27, '\uc5e6', 2780).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapMediaViewListener(bridge, (OnMTGMediaViewListener) args.get(0), ctx);
									}
                                });

        int next = branchSeed + 123;
        // Taking the sum modulo 128 keeps branchState within 0..127, because both counters start
        // non-negative and only small positive constants are added.
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return map;
    }

    /**
     * Returns whatever the activity reports, null included. A null activity throws
     * NullPointerException at getCampaignEx.
     */
    static CampaignEx campaignOf(MTGRewardVideoActivity activity) {
        branchState = (branchSeed + 121) % 128;
        CampaignEx campaignEx = activity.getCampaignEx();
        int next = branchSeed + 33;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return campaignEx;
    }

    /**
     * Like the other CampaignEx getters, this passes the SDK value through unchanged. A null
     * campaign throws NullPointerException.
     */
    static String packageNameOf(CampaignEx ex) {
        int next = branchSeed + 105;
        branchState = next % 128;
        String packageName = ex.getPackageName();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return packageName;
    }

    static String clickUrlOf(CampaignEx ex) {
        // Unlike most getters, this one sets branchSeed from branchState twice and has no parity
        // check, so it never branches.
        branchSeed = (branchState + 25) % 128;
        String clickURL = ex.getClickURL();
        branchSeed = (branchState + 5) % 128;
        return clickURL;
    }

    /**
     * Here the parity test is reversed: an even sum takes the branch, and branchState is
     * recomputed from the new branchSeed afterwards.
     */
    static int linkTypeOf(CampaignEx ex) {
        int next = branchState + 39;
        branchSeed = next % 128;
        int linkType = ex.getLinkType();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        branchState = (branchSeed + 77) % 128;
        return linkType;
    }

    static String imageUrlOf(CampaignEx ex) {
        branchState = (branchSeed + 65) % 128;
        String imageUrl = ex.getImageUrl();
        int next = branchSeed + 77;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return imageUrl;
    }

    static String iconUrlOf(CampaignEx ex) {
        branchSeed = (branchState + 11) % 128;
        String iconUrl = ex.getIconUrl();
        branchState = (branchSeed + 39) % 128;
        return iconUrl;
    }

    static int adTypeOf(CampaignEx ex) {
        int next = branchState + 113;
        branchSeed = next % 128;
        int adType = ex.getAdType();
        if (next % 2 == 0) {
            ((AdEventBridge) null).superHashCode();
        }
        return adType;
    }

    /**
     * Uses bridge.new, so each wrapper is bound to the bridge passed in, which need not be the one
     * that built the map.
     */
    static AdEventBridge.InterVideoOutListenerWrapper wrapInterVideoOutListener(AdEventBridge bridge, InterVideoOutListener listener, CallContext ctx) {
        AdEventBridge.InterVideoOutListenerWrapper wrapper = bridge.new InterVideoOutListenerWrapper(listener, ctx);
        int next = branchState + 77;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((AdEventBridge) null).superHashCode();
        }
        return wrapper;
    }

    static InterstitialListenerWrapper wrapInterstitialListener(AdEventBridge bridge, InterstitialListener listener, CallContext ctx) {
        InterstitialListenerWrapper wrapper = bridge.new InterstitialListenerWrapper(listener, ctx);
        int next = branchState + 69;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((AdEventBridge) null).superHashCode();
        }
        return wrapper;
    }

    static InteractiveAdsListenerWrapper wrapInteractiveAdsListener(AdEventBridge bridge, InteractiveAdsListener listener, CallContext ctx) {
        InteractiveAdsListenerWrapper wrapper = bridge.new InteractiveAdsListenerWrapper(listener, ctx);
        int next = branchState + 103;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    static InterstitialVideoListenerWrapper wrapInterstitialVideoListener(AdEventBridge bridge, InterstitialVideoListener listener, CallContext ctx) {
        InterstitialVideoListenerWrapper wrapper = bridge.new InterstitialVideoListenerWrapper(listener, ctx);
        int next = branchState + 55;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    static RewardVideoListenerWrapper wrapRewardVideoListener(AdEventBridge bridge, RewardVideoListener listener, CallContext ctx) {
        // Like the app-wall variant, this only advances a counter after building the wrapper and
        // has no parity check.
        RewardVideoListenerWrapper wrapper = bridge.new RewardVideoListenerWrapper(listener, ctx);
        branchSeed = (branchState + 53) % 128;
        return wrapper;
    }

    static NativeTrackingListenerWrapper wrapNativeTrackingListener(AdEventBridge bridge, NativeListener.NativeTrackingListener listener, CallContext ctx) {
        NativeTrackingListenerWrapper wrapper = bridge.new NativeTrackingListenerWrapper(listener, ctx);
        int next = branchSeed + 45;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    static NativeAdListenerWrapper wrapNativeAdListener(AdEventBridge bridge, NativeListener.NativeAdListener listener, CallContext ctx) {
        NativeAdListenerWrapper wrapper = bridge.new NativeAdListenerWrapper(listener, ctx);
        int next = branchSeed + 9;
        branchState = next % 128;
        if (next % 2 != 0) {
            int quotient = 69 / 0;
        }
        return wrapper;
    }

    static AppWallTrackingListenerWrapper wrapAppWallTrackingListener(AdEventBridge bridge, AppWallTrackingListener listener, CallContext ctx) {
        AppWallTrackingListenerWrapper wrapper = bridge.new AppWallTrackingListenerWrapper(listener, ctx);
        branchState = (branchSeed + 27) % 128;
        return wrapper;
    }

    static MediaViewListenerWrapper wrapMediaViewListener(AdEventBridge bridge, OnMTGMediaViewListener listener, CallContext ctx) {
        MediaViewListenerWrapper wrapper = bridge.new MediaViewListenerWrapper(listener, ctx);
        int next = branchState + 97;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int quotient = 43 / 0;
        }
        return wrapper;
    }

    // Decodes a string of the given length from encodedChars, starting at offset, using key.
    private static String decodeString(int length, char key, int offset) {
        // The two counters are advanced on every call. Decoding therefore changes branchState and
        // branchSeed, which the handlers built afterwards observe.
        branchSeed = (branchState + 41) % 128;
        // A length of zero returns an empty string without reading encodedChars.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int next = branchSeed + 67;
            branchState = next % 128;
            if (next % 2 != 0) {
                chars[index] = (char) (int) ((encodedChars[offset << index] + (index - decodeKey)) % key);
                index += 58;
                continue;
            }
            // On the even path, each output char is encodedChars[offset + index] XORed with index
            // * decodeKey and with key. For example, length 13 at offset 2469 reads
            // encodedChars[2469] through encodedChars[2481].
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
            index++;
        }
        return new String(chars);
    }

    /**
     * The cast to the inferred type T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
     * that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
