package com.dralatec.traceback.ads;

import com.applovin.adview.AdViewController;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialActivity;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.impl.adview.AdViewControllerImpl;
import com.applovin.impl.adview.AppLovinOrientationAwareInterstitialActivity;
import com.applovin.impl.adview.AppLovinVideoView;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.MaxInterstitialImpl;
import com.applovin.impl.mediation.ads.MaxRewardedImpl;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.mediation.adapters.AppLovinMediationAdapter;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.mediation.adapters.MediationAdapterRouter;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinWebViewActivity;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppLovinBridge extends FunctionBridge {

    // Encoded character table and mask used by decode(int, char, int)
    private static char[] chars;
    private static long mask;

    static {
        try {
            char[] table = new char[1749];
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            buffer.get(table, 0, Math.min(1749, buffer.remaining()));
            chars = table;
            mask = 4258984611016710365L;
        } catch (UnsupportedEncodingException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppLovinBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final Class loadClassByName(String name) {
        int index = -1;
        switch (name.hashCode()) {
            case -2043340463:
                if (name.equals(decode(26, '\0', 1058).intern())) {
                    index = 52;
                }
                break;
            case -2004957298:
                if (name.equals(decode(24, '\0', 749).intern())) {
                    index = 39;
                }
                break;
            case -1712600651:
                if (name.equals(decode(21, '\u5926', 1289).intern())) {
                    index = 61;
                }
                break;
            case -1556091712:
                if (name.equals(decode(44, '\u9531', 448).intern())) {
                    index = 21;
                }
                break;
            case -1532243455:
                if (name.equals(decode(29, '\u4b71', 1222).intern())) {
                    index = 58;
                }
                break;
            case -1471968876:
                if (name.equals(decode(25, '\0', 1138).intern())) {
                    index = 55;
                }
                break;
            case -1467734148:
                if (name.equals(decode(25, '\0', 164).intern())) {
                    index = 8;
                }
                break;
            case -1375681914:
                if (name.equals(decode(22, '\0', 304).intern())) {
                    index = 14;
                }
                break;
            case -1352001524:
                if (name.equals(decode(13, '\u8e4a', 531).intern())) {
                    index = 25;
                }
                break;
            case -1229948432:
                if (name.equals(decode(31, '\u5bd4', 213).intern())) {
                    index = 10;
                }
                break;
            case -1201363365:
                if (name.equals(decode(13, '\u747c', 667).intern())) {
                    index = 34;
                }
                break;
            case -1109694355:
                if (name.equals(decode(32, '\ufabf', 272).intern())) {
                    index = 13;
                }
                break;
            case -1073613085:
                if (name.equals(decode(19, '\u7790', 680).intern())) {
                    index = 35;
                }
                break;
            case -1046364472:
                if (name.equals(decode(20, '\ubbc3', 729).intern())) {
                    index = 38;
                }
                break;
            case -922738309:
                if (name.equals(decode(34, '\u8548', 35).intern())) {
                    index = 3;
                }
                break;
            case -914804528:
                if (name.equals(decode(19, '\0', 544).intern())) {
                    index = 26;
                }
                break;
            case -812800838:
                if (name.equals(decode(10, '\0', 11).intern())) {
                    index = 1;
                }
                break;
            case -781635730:
                if (name.equals(decode(28, '\uc0c9', 113).intern())) {
                    index = 6;
                }
                break;
            case -558305015:
                if (name.equals(decode(21, '\0', 708).intern())) {
                    index = 37;
                }
                break;
            case -515103971:
                if (name.equals(decode(17, '\u03c4', 851).intern())) {
                    index = 44;
                }
                break;
            case -445032613:
                if (name.equals(decode(23, '\u7a26', 1266).intern())) {
                    index = 60;
                }
                break;
            case -388222861:
                if (name.equals(decode(30, '\ua728', 1028).intern())) {
                    index = 51;
                }
                break;
            case -313801005:
                if (name.equals(decode(17, '\0', 501).intern())) {
                    index = 23;
                }
                break;
            case -294317262:
                if (name.equals(decode(28, '\0', 85).intern())) {
                    index = 5;
                }
                break;
            case -265039036:
                if (name.equals(decode(16, '\0', 69).intern())) {
                    index = 4;
                }
                break;
            case -249228082:
                if (name.equals(decode(27, '\u876b', 1111).intern())) {
                    index = 54;
                }
                break;
            case -155576673:
                if (name.equals(decode(22, '\uf0b2', 811).intern())) {
                    index = 42;
                }
                break;
            case -119986510:
                if (name.equals(decode(15, '\0', 563).intern())) {
                    index = 27;
                }
                break;
            case -62837376:
                if (name.equals(decode(22, '\0', 773).intern())) {
                    index = 40;
                }
                break;
            case 9498927:
                if (name.equals(decode(27, '\0', 370).intern())) {
                    index = 17;
                }
                break;
            case 74118279:
                if (name.equals(decode(5, '\0', 651).intern())) {
                    index = 32;
                }
                break;
            case 113294717:
                if (name.equals(decode(18, '\0', 833).intern())) {
                    index = 43;
                }
                break;
            case 113748919:
                if (name.equals(decode(24, '\uca80', 1004).intern())) {
                    index = 50;
                }
                break;
            case 378248395:
                if (name.equals(decode(26, '\u2c21', 1196).intern())) {
                    index = 57;
                }
                break;
            case 501916098:
                if (name.equals(decode(33, '\0', 1163).intern())) {
                    index = 56;
                }
                break;
            case 572995203:
                if (name.equals(decode(11, '\u6709', 0).intern())) {
                    index = 0;
                }
                break;
            case 605983675:
                if (name.equals(decode(36, '\ub1d4', 916).intern())) {
                    index = 47;
                }
                break;
            case 729244021:
                if (name.equals(decode(24, '\0', 597).intern())) {
                    index = 29;
                }
                break;
            case 735058557:
                if (name.equals(decode(20, '\0', 621).intern())) {
                    index = 30;
                }
                break;
            case 794586549:
                if (name.equals(decode(20, '\0', 868).intern())) {
                    index = 45;
                }
                break;
            case 896010188:
                if (name.equals(decode(9, '\ud1ab', 492).intern())) {
                    index = 22;
                }
                break;
            case 983006005:
                if (name.equals(decode(34, '\0', 952).intern())) {
                    index = 48;
                }
                break;
            case 1003087195:
                if (name.equals(decode(21, '\u43a2', 349).intern())) {
                    index = 16;
                }
                break;
            case 1072916356:
                if (name.equals(decode(20, '\0', 414).intern())) {
                    index = 19;
                }
                break;
            case 1234617814:
                if (name.equals(decode(28, '\u2ee7', 888).intern())) {
                    index = 46;
                }
                break;
            case 1265496546:
                if (name.equals(decode(19, '\u6b75', 578).intern())) {
                    index = 28;
                }
                break;
            case 1278030609:
                if (name.equals(decode(23, '\u0154', 326).intern())) {
                    index = 15;
                }
                break;
            case 1318309173:
                if (name.equals(decode(13, '\u0f41', 518).intern())) {
                    index = 24;
                }
                break;
            case 1337781577:
                if (name.equals(decode(17, '\u1d1e', 397).intern())) {
                    index = 18;
                }
                break;
            case 1342402498:
                if (name.equals(decode(23, '\0', 141).intern())) {
                    index = 7;
                }
                break;
            case 1383609003:
                if (name.equals(decode(14, '\u2a1d', 434).intern())) {
                    index = 20;
                }
                break;
            case 1384123355:
                if (name.equals(decode(14, '\0', 244).intern())) {
                    index = 11;
                }
                break;
            case 1384168212:
                if (name.equals(decode(14, '\u224d', 258).intern())) {
                    index = 12;
                }
                break;
            case 1384212095:
                if (name.equals(decode(14, '\uc5f8', 21).intern())) {
                    index = 2;
                }
                break;
            case 1384605075:
                if (name.equals(decode(9, '\u02d6', 699).intern())) {
                    index = 36;
                }
                break;
            case 1620186974:
                if (name.equals(decode(11, '\u47a0', 656).intern())) {
                    index = 33;
                }
                break;
            case 1724415069:
                if (name.equals(decode(24, '\u5a3f', 189).intern())) {
                    index = 9;
                }
                break;
            case 1753212735:
                if (name.equals(decode(18, '\ucc3c', 986).intern())) {
                    index = 49;
                }
                break;
            case 1871806125:
                if (name.equals(decode(15, '\0', 1251).intern())) {
                    index = 59;
                }
                break;
            case 1944524259:
                if (name.equals(decode(16, '\0', 795).intern())) {
                    index = 41;
                }
                break;
            case 1991372702:
                if (name.equals(decode(27, '\0', 1084).intern())) {
                    index = 53;
                }
                break;
            case 2016893291:
                if (name.equals(decode(10, '\0', 641).intern())) {
                    index = 31;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return AppLovinSdk.class;
            case 1:
                return AppLovinAd.class;
            case 2:
            case 3:
                return AppLovinAdView.class;
            case 4:
                return AdViewController.class;
            case 5:
                return AppLovinInterstitialActivity.class;
            case 6:
                return AppLovinInterstitialAdDialog.class;
            case 7:
                return AppLovinAdClickListener.class;
            case 8:
                return AppLovinAdDisplayListener.class;
            case 9:
                return AppLovinAdRewardListener.class;
            case 10:
                return AppLovinAdVideoPlaybackListener.class;
            case 11:
                return AppLovinAdSize.class;
            case 12:
                return AppLovinAdType.class;
            case 13:
                return AppLovinIncentivizedInterstitial.class;
            case 14:
                return AppLovinInterstitialAd.class;
            case 15:
                return AppLovinWebViewActivity.class;
            case 16:
                return AppLovinAdServiceImpl.class;
            case 17:
                return AppLovinAdViewEventListener.class;
            case 18:
                return AppLovinVideoView.class;
            case 19:
                return AdViewControllerImpl.class;
            case 20:
                return AppLovinAdBase.class;
            case 21:
                return AppLovinOrientationAwareInterstitialActivity.class;
            case 22:
                return MaxAdView.class;
            case 23:
                return MaxInterstitialAd.class;
            case 24:
                return MaxRewardedAd.class;
            case 25:
                return MaxAdViewImpl.class;
            case 26:
                return MaxInterstitialImpl.class;
            case 27:
                return MaxRewardedImpl.class;
            case 28:
                return MaxFullscreenAdImpl.class;
            case 29:
                return MaxAdapterParametersImpl.class;
            case 30:
                return MediationServiceImpl.class;
            case 31:
                return MaxAdapter.class;
            case 32:
                return MaxAd.class;
            case 33:
                return MaxAdFormat.class;
            case 34:
                return MaxAdListener.class;
            case 35:
                return MaxAdViewAdListener.class;
            case 36:
                return MaxReward.class;
            case 37:
                return MaxRewardedAdListener.class;
            case 38:
                return MediationAdapterBase.class;
            case 39:
                return AppLovinMediationAdapter.class;
            case 40:
                return MediationAdapterRouter.class;
            case 41:
                return MaxAdViewAdapter.class;
            case 42:
                return MaxInterstitialAdapter.class;
            case 43:
                return MaxRewardedAdapter.class;
            case 44:
                return MaxSignalProvider.class;
            case 45:
                return MaxAdapterParameters.class;
            case 46:
                return MaxAdapterResponseParameters.class;
            case 47:
                return MaxAdapterSignalCollectionParameters.class;
            case 48:
                return MaxAdapterInitializationParameters.class;
            case 49:
                return MaxAdapterListener.class;
            case 50:
                return MaxAdViewAdapterListener.class;
            case 51:
                return MaxInterstitialAdapterListener.class;
            case 52:
                return MaxRewardedAdapterListener.class;
            case 53:
                return MaxSignalCollectionListener.class;
            case 54:
                return AdDisplayListener.class;
            case 55:
                return AdClickListener.class;
            case 56:
                return VideoPlaybackListener.class;
            case 57:
                return AdRewardListener.class;
            case 58:
                return AdViewEventListener.class;
            case 59:
                return AdListener2.class;
            case 60:
                return RewardedListener.class;
            case 61:
                return AdViewListener.class;
            default:
                // The web-view wrapper has no hidden key in the table: it is looked up under its simple class name.
                return name.equals("WebViewEventListener") ? WebViewEventListener.class : null;
        }
    }

    @Override
    public final String getSdkValue() {
        String value;
        try {
            value = (String) AppLovinSdk.class
                    .getDeclaredField(decode(7, '\u6a2f', 1310).intern()).get(null);
        } catch (Exception ex) {
            try {
                return getAgent().getFirstString(AppLovinSdk.class, decode(12, '\0', 1317).intern());
            } catch (Exception ex1) {
                return null;
            }
        }
        return value;
    }

    @Override
    final Map<String, Handler2> createFunctionMap() {
        Map<String, Handler2> handlers = new HashMap<String, Handler2>();
        AppLovinBridge owner = this;
        handlers.put(decode(31, '\0', 1329).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        return owner.new AdClickListener(
                                (AppLovinAdClickListener) args.get(0), context);
                    }
                });
        handlers.put(decode(18, '\u9116', 1360).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinInterstitialAdDialog dialog
                                = (AppLovinInterstitialAdDialog) args.get(0);
                        AdClickListener listener = (AdClickListener) args.get(1);
                        dialog.setAdClickListener(listener);
                        return null;
                    }
                });
        handlers.put(decode(39, '\ua711', 1378).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        return owner.new VideoPlaybackListener(
                                (AppLovinAdVideoPlaybackListener) args.get(0), context);
                    }
                });
        handlers.put(decode(26, '\0', 1417).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinInterstitialAdDialog dialog
                                = (AppLovinInterstitialAdDialog) args.get(0);
                        VideoPlaybackListener listener = (VideoPlaybackListener) args.get(1);
                        dialog.setAdVideoPlaybackListener(listener);
                        return null;
                    }
                });
        handlers.put(decode(33, '\uaf30', 1443).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        return owner.new AdDisplayListener(
                                (AppLovinAdDisplayListener) args.get(0), context);
                    }
                });
        handlers.put(decode(20, '\ue4bc', 1476).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AdViewController controller = (AdViewController) args.get(0);
                        AdDisplayListener listener = (AdDisplayListener) args.get(1);
                        controller.setAdDisplayListener(listener);
                        return null;
                    }
                });
        handlers.put(decode(32, '\ud7d3', 1496).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        return owner.new AdRewardListener(
                                (AppLovinAdRewardListener) args.get(0), context);
                    }
                });
        handlers.put(decode(21, '\ub735', 1528).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        return owner.new WebViewEventListener(
                                (AppLovinWebViewActivity.EventListener) args.get(0), context);
                    }
                });
        handlers.put(decode(35, '\\', 1549).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        return owner.new AdViewEventListener(
                                (AppLovinAdViewEventListener) args.get(0), context);
                    }
                });
        handlers.put(decode(19, '\ufec7', 1584).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinAdView adView = (AppLovinAdView) args.get(0);
                        return adView.getAdViewController();
                    }
                });
        handlers.put(decode(13, '\u6396', 1603).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinAd ad = (AppLovinAd) args.get(0);
                        return ad.getAdIdNumber();
                    }
                });
        handlers.put(decode(7, '\u301a', 1616).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinAd ad = (AppLovinAd) args.get(0);
                        return ad.getSize();
                    }
                });
        handlers.put(decode(7, '\0', 1623).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinAd ad = (AppLovinAd) args.get(0);
                        return ad.getType();
                    }
                });
        handlers.put(decode(9, '\u9cfe', 1630).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinAd ad = (AppLovinAd) args.get(0);
                        return ad.getZoneId();
                    }
                });
        handlers.put(decode(9, '\u2381', 1639).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinAd ad = (AppLovinAd) args.get(0);
                        return ad.isVideoAd();
                    }
                });
        handlers.put(decode(8, '\0', 1648).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinAd ad = (AppLovinAd) args.get(0);
                        if (ad != null) {
                            if (ad.getSize() == AppLovinAdSize.BANNER
                                    || ad.getSize() == AppLovinAdSize.LEADER
                                    || ad.getSize() == AppLovinAdSize.MREC) {
                                return true;
                            }
                        }
                        return false;
                    }
                });
        handlers.put(decode(16, '\0', 1656).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        AppLovinAd ad = (AppLovinAd) args.get(0);
                        return ad != null && ad.getType().equals(AppLovinAdType.INCENTIVIZED);
                    }
                });
        handlers.put(decode(21, '\u0f7c', 1672).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        return owner.new AdListener2(
                                (MaxAdListener) args.get(0), context);
                    }
                });
        handlers.put(decode(29, '\u5b8a', 1693).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        return owner.new RewardedListener(
                                (MaxRewardedAdListener) args.get(0), context);
                    }
                });
        handlers.put(decode(27, '\0', 1722).intern(),
                new Handler2() {
                    @Override
                    public final Object execute(List<Object> args, CallContext context) {
                        return owner.new AdViewListener(
                                (MaxAdViewAdListener) args.get(0), context);
                    }
                });
        return handlers;
    }

    // Decodes a string from the shared encoded table
    private static String decode(int length, char salt, int offset) {
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (chars[offset + index] ^ index * mask ^ salt);
        }
        return new String(result);
    }

    class AdViewListener implements MaxAdViewAdListener, ListenerSupplier {

        // Grid key and alphabet for the pairwise decoder
        private static char cipherKey = '\u0006';
        private static char[] alphabet = {};

        private AppLovinBridge outer = AppLovinBridge.this;

        private MaxAdViewAdListener listener;

        private CallContext context;

        AdViewListener(MaxAdViewAdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 83, "", 32).intern(), ad);
            if (listener != null) {
                listener.onAdExpanded(ad);
            }
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 77, "", 33).intern(), ad);
            if (listener != null) {
                listener.onAdCollapsed(ad);
            }
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 12, "", 30).intern(), ad);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            outer.invokeCallback2(this, context,
                    decode((byte) 52, "", 34).intern(), adUnitId, errorCode);
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, errorCode);
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 36, "", 33).intern(), ad);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 8, "", 30).intern(), ad);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 53, "", 31).intern(), ad);
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            outer.invokeCallback2(this, context,
                    decode((byte) 107, "", 37).intern(), ad, errorCode);
            if (listener != null) {
                listener.onAdDisplayFailed(ad, errorCode);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes a string character pair by character pair on a key grid
        private static String decode(byte delta, String encoded, int length) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            source = java.util.Arrays.copyOf(source, Math.max(source.length, length)); // a missing table reads as zeros
            char[] table = alphabet;
            char key = cipherKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - delta);
            }
            if (length > 1) {
                for (int index = 0; index < length; index += 2) {
                    char first = source[index];
                    int next = index + 1;
                    char second = source[next];
                    if (first == second) {
                        result[index] = (char) (first - delta);
                        result[next] = (char) (second - delta);
                    } else {
                        int firstX = ModularMath.divide(first, key);
                        int firstY = ModularMath.remainder(first, key);
                        int secondX = ModularMath.divide(second, key);
                        int secondY = ModularMath.remainder(second, key);
                        if (firstY == secondY) {
                            int shiftedFirstX = ModularMath.previousIndex(firstX, key);
                            int shiftedSecondX = ModularMath.previousIndex(secondX, key);
                            int firstCell = ModularMath.linearCombine(shiftedFirstX, firstY, key);
                            int secondCell = ModularMath.linearCombine(shiftedSecondX, secondY, key);
                            result[index] = table[firstCell];
                            result[next] = table[secondCell];
                        } else if (firstX == secondX) {
                            int shiftedFirstY = ModularMath.previousIndex(firstY, key);
                            int shiftedSecondY = ModularMath.previousIndex(secondY, key);
                            int firstCell = ModularMath.linearCombine(firstX, shiftedFirstY, key);
                            int secondCell = ModularMath.linearCombine(secondX, shiftedSecondY, key);
                            result[index] = table[firstCell];
                            result[next] = table[secondCell];
                        } else {
                            int firstCell = ModularMath.linearCombine(firstX, secondY, key);
                            int secondCell = ModularMath.linearCombine(secondX, firstY, key);
                            result[index] = table[firstCell];
                            result[next] = table[secondCell];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    class RewardedListener implements MaxRewardedAdListener, ListenerSupplier {

        // Grid key and alphabet for the pairwise decoder
        private static char cipherKey = '\u0006';
        private static char[] alphabet = {};

        private AppLovinBridge outer = AppLovinBridge.this;

        private MaxRewardedAdListener listener;

        private CallContext context;

        RewardedListener(MaxRewardedAdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onRewardedVideoStarted(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 56, "", 44).intern(), ad);
            if (listener != null) {
                listener.onRewardedVideoStarted(ad);
            }
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 15, "", 46).intern(), ad);
            if (listener != null) {
                listener.onRewardedVideoCompleted(ad);
            }
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            outer.invokeCallback2(this, context,
                    decode((byte) 40, "", 36).intern(), ad, reward);
            if (listener != null) {
                listener.onUserRewarded(ad, reward);
            }
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 39, "", 32).intern(), ad);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            outer.invokeCallback2(this, context,
                    decode((byte) 27, "", 36).intern(), adUnitId, errorCode);
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, errorCode);
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 60, "", 35).intern(), ad);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 73, "", 32).intern(), ad);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode((byte) 6, "", 33).intern(), ad);
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            outer.invokeCallback2(this, context,
                    decode((byte) 109, "", 39).intern(), ad, errorCode);
            if (listener != null) {
                listener.onAdDisplayFailed(ad, errorCode);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes a string character pair by character pair on a key grid
        private static String decode(byte delta, String encoded, int length) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            source = java.util.Arrays.copyOf(source, Math.max(source.length, length)); // a missing table reads as zeros
            char[] table = alphabet;
            char key = cipherKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - delta);
            }
            if (length > 1) {
                for (int index = 0; index < length; index += 2) {
                    char first = source[index];
                    int next = index + 1;
                    char second = source[next];
                    if (first == second) {
                        result[index] = (char) (first - delta);
                        result[next] = (char) (second - delta);
                    } else {
                        int firstX = ModularMath.divide(first, key);
                        int firstY = ModularMath.remainder(first, key);
                        int secondX = ModularMath.divide(second, key);
                        int secondY = ModularMath.remainder(second, key);
                        if (firstY == secondY) {
                            int shiftedFirstX = ModularMath.previousIndex(firstX, key);
                            int shiftedSecondX = ModularMath.previousIndex(secondX, key);
                            int firstCell = ModularMath.linearCombine(shiftedFirstX, firstY, key);
                            int secondCell = ModularMath.linearCombine(shiftedSecondX, secondY, key);
                            result[index] = table[firstCell];
                            result[next] = table[secondCell];
                        } else if (firstX == secondX) {
                            int shiftedFirstY = ModularMath.previousIndex(firstY, key);
                            int shiftedSecondY = ModularMath.previousIndex(secondY, key);
                            int firstCell = ModularMath.linearCombine(firstX, shiftedFirstY, key);
                            int secondCell = ModularMath.linearCombine(secondX, shiftedSecondY, key);
                            result[index] = table[firstCell];
                            result[next] = table[secondCell];
                        } else {
                            int firstCell = ModularMath.linearCombine(firstX, secondY, key);
                            int secondCell = ModularMath.linearCombine(secondX, firstY, key);
                            result[index] = table[firstCell];
                            result[next] = table[secondCell];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    class AdListener2 implements MaxAdListener, ListenerSupplier {

        // Keys for the two-character block decoder
        private static char key0 = '\uddd5';
        private static char key1 = '\ue187';
        private static char key2 = '\ud12b';
        private static char key3 = '\u4a89';

        private AppLovinBridge outer = AppLovinBridge.this;

        private MaxAdListener listener;

        private CallContext context;

        AdListener2(MaxAdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode("")
                            .intern(),
                    ad);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            outer.invokeCallback2(this, context,
                    decode("")
                            .intern(),
                    adUnitId, errorCode);
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, errorCode);
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode("")
                            .intern(),
                    ad);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode("")
                            .intern(),
                    ad);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            outer.invokeCallback2(this, context,
                    decode("")
                            .intern(),
                    ad);
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            outer.invokeCallback2(this, context,
                    decode("")
                            .intern(),
                    ad, errorCode);
            if (listener != null) {
                listener.onAdDisplayFailed(ad, errorCode);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes two characters at a time; the first decoded character holds the length
        private static String decode(String encoded) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            source = java.util.Arrays.copyOf(source, Math.max(source.length, 2)); // a missing table reads as zeros
            char[] result = new char[source.length];
            char[] pair = new char[2];
            for (int index = 0; index < source.length; index += 2) {
                pair[0] = source[index];
                int next = index + 1;
                pair[1] = source[next];
                PairCipher.transform(pair, key0, key1, key2, key3);
                result[index] = pair[0];
                result[next] = pair[1];
            }
            char length = result[0];
            return new String(result, 1, length);
        }
    }

    class AdViewEventListener implements AppLovinAdViewEventListener, ListenerSupplier {

        // Offset subtracted from each shifted character while decoding
        private static int charOffset = 70;

        private AppLovinBridge outer = AppLovinBridge.this;

        private AppLovinAdViewEventListener listener;

        private CallContext context;

        AdViewEventListener(AppLovinAdViewEventListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
            outer.invokeCallback2(this, context,
                    decode(36, 170, true, 46,
                            "")
                            .intern(),
                    ad, adView);
            if (listener != null) {
                listener.adOpenedFullscreen(ad, adView);
            }
        }

        @Override
        public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
            outer.invokeCallback2(this, context,
                    decode(30, 170, true, 46,
                            "")
                            .intern(),
                    ad, adView);
            if (listener != null) {
                listener.adClosedFullscreen(ad, adView);
            }
        }

        @Override
        public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
            outer.invokeCallback2(this, context,
                    decode(7, 170, false, 45,
                            "")
                            .intern(),
                    ad, adView);
            if (listener != null) {
                listener.adLeftApplication(ad, adView);
            }
        }

        @Override
        public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView,
                AppLovinAdViewDisplayErrorCode code) {
            outer.invokeCallback2(this, context,
                    decode(25, 169, true, 45,
                            "")
                            .intern(),
                    ad, adView, code);
            if (listener != null) {
                listener.adFailedToDisplay(ad, adView, code);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Shifts each character, rotates the result and optionally reverses it
        private static String decode(int rotation, int delta, boolean reverse, int length, String encoded) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            source = java.util.Arrays.copyOf(source, Math.max(source.length, length)); // a missing table reads as zeros
            char[] shifted = new char[length];
            for (int index = 0; index < length; index++) {
                shifted[index] = (char) (source[index] + delta);
                shifted[index] -= charOffset;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, shifted, rest, rotation);
                System.arraycopy(copy, rotation, shifted, 0, rest);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = shifted[length - index - 1];
                }
            } else {
                result = shifted;
            }
            return new String(result);
        }
    }

    final class WebViewEventListener implements AppLovinWebViewActivity.EventListener, ListenerSupplier {

        // Encoded character table and mask for this listener's decoder
        private static char[] chars = {};
        private static long mask = -1900502942060299935L;

        private AppLovinBridge outer = AppLovinBridge.this;

        private AppLovinWebViewActivity.EventListener listener;

        private CallContext context;

        WebViewEventListener(AppLovinWebViewActivity.EventListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final void onReceivedEvent(String s) {
            outer.invokeCallback2(this, context, decode(29, '\u52cc', 0).intern(), s);
            if (listener != null) {
                listener.onReceivedEvent(s);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        private static String decode(int length, char salt, int offset) {
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) ((offset + index < chars.length ? chars[offset + index] : 0) ^ index * mask ^ salt);
            }
            return new String(result);
        }
    }

    class AdRewardListener implements AppLovinAdRewardListener, ListenerSupplier {

        // Encoded character table and mask for this listener's decoder
        private static char[] chars = {};
        private static long mask = -1538771447600084723L;

        private AppLovinBridge outer = AppLovinBridge.this;

        private AppLovinAdRewardListener listener;

        private CallContext context;

        AdRewardListener(AppLovinAdRewardListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void userRewardVerified(AppLovinAd ad, Map map) {
            outer.invokeCallback2(this, context, decode(43, '\0', 0).intern(), ad, map);
            if (listener != null) {
                listener.userRewardVerified(ad, map);
            }
        }

        @Override
        public void userOverQuota(AppLovinAd ad, Map map) {
            outer.invokeCallback2(this, context, decode(38, '\0', 43).intern(), ad, map);
            if (listener != null) {
                listener.userOverQuota(ad, map);
            }
        }

        @Override
        public void userRewardRejected(AppLovinAd ad, Map map) {
            outer.invokeCallback2(this, context, decode(43, '\0', 81).intern(), ad, map);
            if (listener != null) {
                listener.userRewardRejected(ad, map);
            }
        }

        @Override
        public void validationRequestFailed(AppLovinAd ad, int code) {
            outer.invokeCallback2(this, context, decode(48, '\u02c3', 124).intern(), ad, code);
            if (listener != null) {
                listener.validationRequestFailed(ad, code);
            }
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd ad) {
            outer.invokeCallback2(this, context, decode(45, '\ue033', 172).intern(), ad);
            if (listener != null) {
                listener.userDeclinedToViewAd(ad);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        private static String decode(int length, char salt, int offset) {
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) ((offset + index < chars.length ? chars[offset + index] : 0) ^ index * mask ^ salt);
            }
            return new String(result);
        }
    }

    class VideoPlaybackListener implements AppLovinAdVideoPlaybackListener, ListenerSupplier {

        // Values mixed into every decoded character
        private static char xorChar = '\u0544';
        private static long xorLong;
        private static int xorInt;

        private AppLovinBridge outer = AppLovinBridge.this;

        private AppLovinAdVideoPlaybackListener listener;

        private CallContext context;

        VideoPlaybackListener(AppLovinAdVideoPlaybackListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {
            outer.invokeCallback2(this, context,
                    decode(0, "", "", '\0',
                            "")
                            .intern(),
                    ad);
            if (listener != null) {
                listener.videoPlaybackBegan(ad);
            }
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
            outer.invokeCallback2(this, context,
                    decode(0, "", "", '\0',
                            "")
                            .intern(),
                    ad, percentViewed, fullyWatched);
            if (listener != null) {
                listener.videoPlaybackEnded(ad, percentViewed, fullyWatched);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes with a key stream built from the seed and state strings
        private static String decode(int increment, String seed, String state, char seedMask, String encoded) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] seedCopy = java.util.Arrays.copyOf(seed.toCharArray(), Math.max(4, seed.length())); // a missing table reads as zeros
            char[] stateCopy = java.util.Arrays.copyOf(stateChars, Math.max(4, stateChars.length));
            seedCopy[0] = (char) (seedMask ^ seedCopy[0]);
            stateCopy[2] += (char) increment;
            int length = source.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                CipherMixer.mix(seedCopy, stateCopy, index);
                result[index] = (char) (source[index] ^ seedCopy[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
            }
            return new String(result);
        }
    }

    class AdClickListener implements AppLovinAdClickListener, ListenerSupplier {

        // Keys for the two-character block decoder
        private static char key0 = '\ua180';
        private static char key1 = '\ue35e';
        private static char key2 = '\u1440';
        private static char key3 = '\u80ed';

        private AppLovinBridge outer = AppLovinBridge.this;

        private AppLovinAdClickListener listener;

        private CallContext context;

        AdClickListener(AppLovinAdClickListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void adClicked(AppLovinAd ad) {
            outer.invokeCallback2(this, context,
                    decode("")
                            .intern(),
                    ad);
            if (listener != null) {
                listener.adClicked(ad);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes two characters at a time; the first decoded character holds the length
        private static String decode(String encoded) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            source = java.util.Arrays.copyOf(source, Math.max(source.length, 2)); // a missing table reads as zeros
            char[] result = new char[source.length];
            char[] pair = new char[2];
            for (int index = 0; index < source.length; index += 2) {
                pair[0] = source[index];
                int next = index + 1;
                pair[1] = source[next];
                PairCipher.transform(pair, key0, key1, key2, key3);
                result[index] = pair[0];
                result[next] = pair[1];
            }
            char length = result[0];
            return new String(result, 1, length);
        }
    }

    class AdDisplayListener implements AppLovinAdDisplayListener, ListenerSupplier {

        // Key schedule for the block decoder
        private static int[] cipherKey = {};

        private AppLovinBridge outer = AppLovinBridge.this;

        private AppLovinAdDisplayListener listener;

        private CallContext context;

        AdDisplayListener(AppLovinAdDisplayListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void adDisplayed(AppLovinAd ad) {
            outer.invokeCallback2(this, context,
                    decode(new int[]{}, 37).intern(), ad);
            if (listener != null) {
                listener.adDisplayed(ad);
            }
        }

        @Override
        public void adHidden(AppLovinAd ad) {
            outer.invokeCallback2(this, context,
                    decode(new int[]{}, 34).intern(), ad);
            if (listener != null) {
                listener.adHidden(ad);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Each pair of ints holds four characters that are decoded as one block
        private static String decode(int[] data, int length) {
            char[] block = new char[4];
            char[] result = new char[Math.max(data.length << 1, length)]; // a missing table reads as zeros
            int[] key = (int[]) cipherKey.clone();
            for (int index = 0; index < data.length; index += 2) {
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.process(block, key, false);
                int position = index << 1;
                result[position] = block[0];
                result[position + 1] = block[1];
                result[position + 2] = block[2];
                result[position + 3] = block[3];
            }
            return new String(result, 0, length);
        }
    }
}
