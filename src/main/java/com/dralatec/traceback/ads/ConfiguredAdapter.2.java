package com.dralatec.traceback.ads;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.AdType;
import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.ExpandedBannerActivity;
import com.smaato.soma.FullScreenBanner;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.SentryClient;
import com.smaato.soma.ToasterBanner;
import com.smaato.soma.VideoInterface;
import com.smaato.soma.VideoListener;
import com.smaato.soma.bannerutilities.constant.Values;
import com.smaato.soma.internal.ReceivedBanner;
import com.smaato.soma.internal.VideoPlayerView;
import com.smaato.soma.internal.vast.CompanionAd;
import com.smaato.soma.internal.vast.VASTAd;
import com.smaato.soma.internal.views.CustomWebView;
import com.smaato.soma.interstitial.BaseActivity;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialActivity;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.interstitial.InterstitialBannerView;
import com.smaato.soma.toaster.ToasterLayout;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.RewardedVideoListener;
import com.smaato.soma.video.VASTAdActivity;
import com.smaato.soma.video.VASTAdListener;
import com.smaato.soma.video.VASTView;
import com.smaato.soma.video.Video;
import com.dralatec.traceback.IAgent;

/**
 * Ad network adapter that reads one configured string through the agent and maps names to Smaato
 * SDK classes or to adapter classes in this package.
 */
public final class ConfiguredAdapter extends AdNetwork {

    // Mixing counters, updated on each call.
    private static int adIndex;
    /**
     * adIndex and nextADIndex are shared by every instance, and each write reduces a sum modulo
     * 128, so both stay in 0..127. Their parity picks between branches in these methods.
     */
    private static int nextADIndex = 1;
    private static char[] keyChars;
    private static long key;

    public ConfiguredAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Returns the string from getName2 with every occurrence of one decoded string replaced by
     * another. Returns null when getName2 yields null. String.replace here is a literal replace,
     * not a regex one.
     */
    @Override
    public final String getListener() {
        int interstitialIndex = adIndex + 61;
        nextADIndex = interstitialIndex % 128;
        String name2;
        if ((interstitialIndex % 2 == 0 ? 0 : 1) != 1) {
            name2 = getName2();
            int missing;
            try {
                int length = ((Object[]) null).length;
                missing = name2 != null ? 0 : 1;
            } catch (Throwable th) {
                throw th;
            }
            if (missing != 0) {
                return null;
            }
        } else {
            name2 = getName2();
            // A null here covers both a null value and any failure inside getName2, so callers
            // cannot tell the two apart.
            if (name2 == null) {
                return null;
            }
        }
        String replace = name2.replace(decodeString10(1, '\u81fb', 0).intern(), decodeString10(1, '\0', 1).intern());
        // Every counter write in this call derives from adIndex, and getName2 writes in between.
        // After a call, nextADIndex ends as (adIndex + 81) % 128. With adIndex 0 it goes to 61,
        // then 71, then 81.
        int interstitialIndex2 = adIndex + 81;
        nextADIndex = interstitialIndex2 % 128;
        int parity = interstitialIndex2 % 2;
        return replace;
    }

    /**
     * Reads one string from the agent, keyed by Values.class and a decoded lookup key. Which of
     * the two keys is used depends on the parity of adIndex + 71.
     */
    @Override
    public final String getName2() {
        int interstitialIndex = adIndex + 71;
        nextADIndex = interstitialIndex % 128;
        // An even sum gives 84 and the key built from 125. An odd sum gives 36 and the key built
        // from 13. For example, adIndex 0 gives 71, which is odd, so the second key is used.
        int i = interstitialIndex % 2 == 0 ? 84 : 36;
        try {
            IAgent agent;
            Class<Values> valuesClass;
            String lookupKey;
            if (i != 36) {
                agent = getAgent();
                valuesClass = Values.class;
                lookupKey = decodeString10(125, '\0', 2);
            } else {
                agent = getAgent();
                valuesClass = Values.class;
                lookupKey = decodeString10(13, '\0', 2);
            }
            return agent.getFirstString(valuesClass, lookupKey.intern());
        } catch (Throwable th) {
            // Any Throwable, including the NullPointerException from a null agent, becomes null.
            // getListener therefore treats a failure the same as an absent value.
            return null;
        }
    }

    // Resolves the given name to a Smaato SDK class or one of this adapter's listener classes.
    @Override
    final Class loadClassByName(String str) {
        // A null str throws NullPointerException here, before any lookup. The hashCode switch only
        // narrows the candidates. Each case still checks equals, so a different string with the
        // same hash does not match.
        int hashCode = str.hashCode();
        int one = 1;
        int x = 0;
        // Inside this block, "break matched" keeps the x a case chose. A plain break out of the
        // switch falls through to x = -1, which ends in null.
        matched: {
            switch (hashCode) {
                case -2091447408:
                    if (str.equals(decodeString10(41, '\u1611', 684).intern())) {
                        x = 33;
                        int counter = nextADIndex + 105;
                        adIndex = counter % 128;
                        int parity = counter % 2;
                        break matched;
                    }
                    break;
                case -1965392927:
                    if (str.equals(decodeString10(15, '\0', 806).intern())) {
                        int counter = nextADIndex + 103;
                        adIndex = counter % 128;
                        int parity = counter % 2;
                        x = 40;
                        break matched;
                    }
                    break;
                case -1931998284:
                    if ((!str.equals(decodeString10(21, '\uc7d4', 985).intern()) ? 0 : one) != 0) {
                        x = 49;
                        break matched;
                    }
                    break;
                case -1770275953:
                    if (str.equals(decodeString10(6, '\uf138', 763).intern())) {
                        x = 36;
                        break matched;
                    }
                    break;
                case -1739945662:
                    if (str.equals(decodeString10(6, '\u901c', 542).intern())) {
                        x = 25;
                        break matched;
                    }
                    break;
                case -1704786309:
                    // On a match x stays 0, which resolves to InterstitialActivity, the same as x
                    // = 1.
                    if (str.equals(decodeString10(20, '\u593f', 15).intern())) {
                        break matched;
                    }
                    break;
                case -1656796874:
                    // The 12 set on a match is overwritten with 5 below, so this name resolves to
                    // BaseView and not ExpandedBannerActivity. Without a match x stays 0 and the
                    // lookup fails through x = -1.
                    if (str.equals(decodeString10(8, '\0', 170).intern())) {
                        x = 12;
                    }
                    if (x != 0) {
                        x = 5;
                        break matched;
                    }
                    break;
                case -1520900308:
                    // Here x serves as a flag. A mismatch sets it to 1 and leads to x = -1. A
                    // match leaves it at 0, and it becomes 8.
                    if (!str.equals(decodeString10(23, '\0', 216).intern())) {
                        x = 1;
                    }
                    if (x != 1) {
                        int counter = nextADIndex + 27;
                        adIndex = counter % 128;
                        int parity = counter % 2;
                        x = 8;
                        break matched;
                    }
                    break;
                case -1474736959:
                    if (str.equals(decodeString10(21, '\u5b30', 601).intern())) {
                        x = 29;
                        break matched;
                    }
                    break;
                case -1411677694:
                    if (str.equals(decodeString10(40, '\0', 821).intern())) {
                        x = 41;
                        break matched;
                    }
                    break;
                case -1361464557:
                    if (str.equals(decodeString10(23, '\u07f0', 1006).intern())) {
                        x = 50;
                        break matched;
                    }
                    break;
                case -1293010718:
                    if (str.equals(decodeString10(19, '\u2d84', 548).intern())) {
                        x = 26;
                        break matched;
                    }
                    break;
                case -1282232751:
                    if (str.equals(decodeString10(24, '\u5c32', 945).intern())) {
                        x = 47;
                        break matched;
                    }
                    break;
                case -1255122104:
                    if (str.equals(decodeString10(13, '\0', 157).intern())) {
                        x = 4;
                        break matched;
                    }
                    break;
                case -1189273781:
                    if (str.equals(decodeString10(21, '\0', 898).intern())) {
                        int counter = nextADIndex + 33;
                        adIndex = counter % 128;
                        int parity = counter % 2;
                        x = 45;
                        break matched;
                    }
                    break;
                case -860204611:
                    if (str.equals(decodeString10(24, '\0', 466).intern())) {
                        x = 20;
                        break matched;
                    }
                    break;
                case -800820083:
                    if (str.equals(decodeString10(14, '\0', 202).intern())) {
                        x = 7;
                        break matched;
                    }
                    break;
                case -759672597:
                    if (str.equals(decodeString10(49, '\u2747', 35).intern())) {
                        x = 1;
                        break matched;
                    }
                    break;
                case -702373795:
                    if (str.equals(decodeString10(22, '\u0f93', 84).intern())) {
                        x = 2;
                        break matched;
                    }
                    break;
                case -550286215:
                    if (str.equals(decodeString10(19, '\ud4e6', 255).intern())) {
                        x = 11;
                        break matched;
                    }
                    break;
                case -498709917:
                    if (str.equals(decodeString10(22, '\0', 490).intern())) {
                        x = 21;
                        break matched;
                    }
                    break;
                case -427507951:
                    if (str.equals(decodeString10(8, '\0', 725).intern())) {
                        // Unlike most matches, which update adIndex, this branch updates
                        // nextADIndex. Either parity yields VASTView, so the result does not
                        // depend on the counter.
                        int counter = adIndex + 35;
                        nextADIndex = counter % 128;
                        if (counter % 2 == 0) {
                            x = 35;
                            break matched;
                        }
                        x = 34;
                        break matched;
                    }
                    break;
                case -265014976:
                    if (str.equals(decodeString10(13, '\u6518', 588).intern())) {
                        x = 28;
                        break matched;
                    }
                    break;
                case -182575330:
                    if (str.equals(decodeString10(14, '\0', 884).intern())) {
                        x = 44;
                        break matched;
                    }
                    break;
                case -2218525:
                    {
                        if ((str.equals(decodeString10(36, '\0', 636).intern()) ? 40 : 5) != 40) {
                            break;
                        }
                        int counter = nextADIndex + 43;
                        adIndex = counter % 128;
                        if (counter % 2 != 0) {}
                        x = 31;
                        break matched;
                    }
                case 21605694:
                    if (str.equals(decodeString10(13, '\0', 344).intern())) {
                        x = 15;
                        break matched;
                    }
                    break;
                case 82650203:
                    if (str.equals(decodeString10(5, '\0', 524).intern())) {
                        x = 23;
                        break matched;
                    }
                    break;
                case 249685347:
                    if (str.equals(decodeString10(14, '\0', 792).intern())) {
                        x = 39;
                        break matched;
                    }
                    break;
                case 364523766:
                    // Same flag use as above: only a match reaches x = 42.
                    if (!str.equals(decodeString10(10, '\0', 861).intern())) {
                        x = 1;
                    }
                    if (x != 1) {
                        x = 42;
                        break matched;
                    }
                    break;
                case 505725813:
                    if (str.equals(decodeString10(47, '\ud2ee', 419).intern())) {
                        x = 19;
                        break matched;
                    }
                    break;
                case 519301290:
                    if (str.equals(decodeString10(12, '\u4517', 769).intern())) {
                        int counter = nextADIndex + 57;
                        adIndex = counter % 128;
                        if (counter % 2 != 0) {
                            x = 113;
                            break matched;
                        }
                        x = 37;
                        break matched;
                    }
                    break;
                case 656448129:
                    if (str.equals(decodeString10(15, '\0', 1029).intern())) {
                        x = 51;
                        break matched;
                    }
                    break;
                case 732853337:
                    if (str.equals(decodeString10(32, '\0', 373).intern())) {
                        x = 17;
                        break matched;
                    }
                    break;
                case 769047372:
                    if (str.equals(decodeString10(12, '\0', 512).intern())) {
                        x = 22;
                        break matched;
                    }
                    break;
                case 799966983:
                    if ((str.equals(decodeString10(16, '\0', 357).intern()) ? 38 : 48) != 48) {
                        x = 16;
                        break matched;
                    }
                    break;
                case 837188928:
                    if (str.equals(decodeString10(14, '\0', 405).intern())) {
                        x = 18;
                        break matched;
                    }
                    break;
                case 961844241:
                    if (str.equals(decodeString10(10, '\0', 334).intern())) {
                        x = 14;
                        break matched;
                    }
                    break;
                case 1028659025:
                    {
                        if ((str.equals(decodeString10(16, '\0', 969).intern()) ? 0 : 1) != 0) {
                            break;
                        }
                        int counter = nextADIndex + 113;
                        adIndex = counter % 128;
                        if ((counter % 2 == 0 ? 0 : one) != 0) {
                            x = 98;
                            break matched;
                        }
                        x = 48;
                        break matched;
                    }
                case 1120337766:
                    if (str.equals(decodeString10(38, '\0', 296).intern())) {
                        x = 13;
                        break matched;
                    }
                    break;
                case 1134055712:
                    if (str.equals(decodeString10(12, '\0', 672).intern())) {
                        x = 32;
                        break matched;
                    }
                    break;
                case 1145503791:
                    if (str.equals(decodeString10(11, '\ua868', 781).intern())) {
                        x = 38;
                        break matched;
                    }
                    break;
                case 1227008136:
                    if (str.equals(decodeString10(24, '\u9954', 178).intern())) {
                        x = 6;
                        break matched;
                    }
                    break;
                case 1253979526:
                    if (str.equals(decodeString10(10, '\u9dc2', 245).intern())) {
                        x = 10;
                        break matched;
                    }
                    break;
                case 1263558721:
                    if (str.equals(decodeString10(21, '\ubc88', 567).intern())) {
                        x = 27;
                        break matched;
                    }
                    break;
                case 1313803981:
                    if (str.equals(decodeString10(51, '\u68a4', 106).intern())) {
                        x = 3;
                        break matched;
                    }
                    break;
                case 1542525886:
                    if (str.equals(decodeString10(14, '\0', 622).intern())) {
                        // Like the branch for VASTView, this one advances nextADIndex from adIndex
                        // rather than the other way round.
                        int counter = adIndex + 117;
                        nextADIndex = counter % 128;
                        int parity = counter % 2;
                        x = 30;
                        break matched;
                    }
                    break;
                case 1577541869:
                    if (str.equals(decodeString10(13, '\u49a2', 529).intern())) {
                        int counter = adIndex + 125;
                        nextADIndex = counter % 128;
                        int parity = counter % 2;
                        x = 24;
                        break matched;
                    }
                    break;
                case 1802360724:
                    if (str.equals(decodeString10(22, '\0', 274).intern())) {
                        x = 12;
                        break matched;
                    }
                    break;
                case 1878245935:
                    if (str.equals(decodeString10(13, '\0', 871).intern())) {
                        x = 43;
                        break matched;
                    }
                    break;
                case 1955869213:
                    if (str.equals(decodeString10(6, '\0', 239).intern())) {
                        x = 9;
                        break matched;
                    }
                    break;
                case 2088596011:
                    if ((str.equals(decodeString10(26, '\u3669', 919).intern()) ? 79 : 92) != 92) {
                        x = 46;
                        break matched;
                    }
                    break;
                case 2107609334:
                    if (str.equals(decodeString10(30, '\0', 733).intern())) {
                        x = 35;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            x = -1;
        }
        // Several x values map to one class, so distinct names can resolve to the same class. For
        // example, 34 and 35 both give VASTView, and 12 and 13 both give ExpandedBannerActivity.
        switch (x) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return InterstitialBannerView.class;
            case 4:
                return CustomWebView.class;
            case 5:
            case 6:
                return BaseView.class;
            case 7:
                return ReceivedBanner.class;
            case 8:
                return ReceivedBannerInterface.class;
            case 9:
                return AdType.class;
            case 10:
                return AdSettings.class;
            case 11:
                return BannerStateListener.class;
            case 12:
            case 13:
                return ExpandedBannerActivity.class;
            case 14:
                return BannerView.class;
            case 15:
                return ToasterLayout.class;
            case 16:
            case 17:
                return FullScreenBanner.class;
            case 18:
            case 19:
                return FullScreenBanner.FullScreenView.class;
            case 20:
                return AlertBannerStateListener.class;
            case 21:
                return InterstitialAdListener.class;
            case 22:
                return Interstitial.class;
            case 23:
                return Video.class;
            case 24:
                return RewardedVideo.class;
            case 25:
                return Values.class;
            case 26:
                return AdListenerInterface.class;
            case 27:
                return AdDownloaderInterface.class;
            case 28:
                return ToasterBanner.class;
            case 29:
                return RewardedVideoListener.class;
            case 30:
            case 31:
                return VASTAdActivity.class;
            case 32:
            case 33:
                return BaseActivity.class;
            case 34:
            case 35:
                return VASTView.class;
            case 36:
                return VASTAd.class;
            case 37:
                return SentryClient.class;
            case 38:
                return CompanionAd.class;
            case 39:
                return VASTAdListener.class;
            case 40:
            case 41:
                return VideoPlayerView.class;
            case 42:
                return VideoInterface.VideoState.class;
            case 43:
                return VideoListener.class;
            case 44:
                return VideoInterface.class;
            case 45:
                return InterstitialVideoAdapter.class;
            case 46:
                return CharShuffler.class;
            case 47:
                return CipherMixer.class;
            case 48:
                return WebViewBridge.class;
            case 49:
                return BlockCipher.class;
            case 50:
                return ConfiguredAdapter.RewardedVideoAdapter.class;
            case 51:
                return ListenerBinder.class;
            // Unknown names give null rather than an exception. Every unmatched name arrives here
            // as x = -1.
            default:
                return null;
        }
    }
}
