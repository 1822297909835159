/*
 * Gives scripts access to the Smaato ad SDK through three things: a table of named handlers, a
 * lookup from names to classes, and a set of listener wrappers. createFunctionMap registers
 * handlers that cast entries of a positional argument list and call the static accessors below,
 * which forward to one SDK getter or setter each. The wrapper factories bind an SDK listener to
 * this adapter, so each wrapped callback is reported through trackCall or invokeCallback2 before
 * it reaches the wrapped listener. Every name compared or reported here comes from decodeString10
 * or a nested decoder, and the static initializer must fill decodeString10's table before any
 * lookup. The static counters are shared by all of these calls and are rewritten as they run.
 */
package com.dralatec.traceback.ads;

import android.net.Uri;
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
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.exception.StartingVideoFailed;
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
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The Smaato bridge. It reads one configured string through the agent, maps names to Smaato SDK
 * classes or to its own listener wrappers, and offers the scripts static accessors wrapping calls
 * into the Smaato SDK as named functions taking a positional argument list. Its nested wrappers
 * report each Smaato callback to the owning bridge before forwarding it to the wrapped listener;
 * each decodes its own string constants.
 */
public final class ConfiguredAdapter extends AdNetwork {

    static {
        // Runs once at class load, before any decodeString10 call can read keyChars or key. A
        // failure here goes to rethrow$, and whatever that returns is thrown, so the class fails
        // to initialize instead of carrying on with keyChars unset.
        try {
            // Decode the packed character table from its byte form
            char[] cs = new char[2085];
            // ISO-8859-1 turns each char below 256 into one byte. asCharBuffer then joins each
            // pair of bytes into one char in the buffer's default big-endian order, so n bytes
            // give n / 2 chars.
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Math.min keeps get from throwing BufferUnderflowException when the buffer holds
            // fewer than 2085 chars. Slots it does not reach keep the array's default '\0'.
            buffer.get(cs, 0, Math.min(2085, buffer.remaining()));
            keyChars = cs;
            // decodeString10 multiplies this key by the char index, and only the low 16 bits of
            // that long product survive the cast to char.
            key = 2724549907343764939L;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Mixing counters, updated on each call.
    private static int adIndex;
    /**
     * Both counters start at 0 and 1. They are only ever assigned a non-negative sum taken modulo
     * 128, so they stay within 0 to 127.
     */
    private static int nextADIndex = 1;
    /**
     * Written once, by the static initializer, and only read afterwards, by decodeString10.
     */
    private static char[] keyChars;
    private static long key;

    /**
     * Hands the name and agent to AdNetwork; getFullSdkVersion reads the agent back through
     * getAgent.
     */
    public ConfiguredAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Returns the string from getFullSdkVersion with every occurrence of one decoded string replaced by
     * another. Returns null when getFullSdkVersion yields null. String.replace here is a literal replace,
     * not a regex one.
     */
    @Override
    public final String getListener() {
        // The parity of adIndex + 61 picks the branch below. With adIndex at 0 the sum is 61,
        // which is odd, so the else branch runs and nextADIndex becomes 61.
        int interstitialIndex = adIndex + 61;
        nextADIndex = interstitialIndex % 128;
        String fullVersion;
        if ((interstitialIndex % 2 == 0 ? 0 : 1) != 1) {
            fullVersion = getFullSdkVersion();
            int missing;
            try {
                int length = ((Object[]) null).length;
                missing = fullVersion != null ? 0 : 1;
            } catch (Throwable th) {
                throw th;
            }
            // A missing version ends the call with null before replace could dereference it.
            if (missing != 0) {
                return null;
            }
        } else {
            // getFullSdkVersion also updates nextADIndex from adIndex, so the value written above
            // is overwritten before this method writes it again.
            fullVersion = getFullSdkVersion();
            // A null here covers both a null value and any failure inside getFullSdkVersion, so callers
            // cannot tell the two apart.
            if (fullVersion == null) {
                return null;
            }
        }
        String replace = fullVersion.replace(decodeString10(1, '\u81fb', 0).intern(), decodeString10(1, '\0', 1).intern());
        // Every counter write in this call derives from adIndex, and getFullSdkVersion writes in between.
        // After a call, nextADIndex ends as (adIndex + 81) % 128. With adIndex 0 it goes to 61,
        // then 71, then 81.
        int interstitialIndex2 = adIndex + 81;
        nextADIndex = interstitialIndex2 % 128;
        int parity = interstitialIndex2 % 2;
        // The replaced string goes back as is; the counter update before it has no effect on the
        // result.
        return replace;
    }

    @Override
    public final String getFullSdkVersion() {
        // With adIndex at 0 the sum is 71, which is odd, so i becomes 36 and the branch with the
        // 13-char key runs. An even sum gives 84 and the 125-char key instead.
        int interstitialIndex = adIndex + 71;
        nextADIndex = interstitialIndex % 128;
        int i = interstitialIndex % 2 == 0 ? 84 : 36;
        try {
            IAgent agent;
            Class<Values> valuesClass;
            String lookupKey;
            if (i != 36) {
                agent = getAgent();
                valuesClass = Values.class;
                // This branch decodes 125 chars from offset 2 with seed '\0'. The other decodes 13
                // chars from the same offset and seed, ending at 15, where the class names of
                // loadClassByName begin.
                lookupKey = decodeString10(125, '\0', 2);
            } else {
                agent = getAgent();
                valuesClass = Values.class;
                lookupKey = decodeString10(13, '\0', 2);
            }
            // The agent receives Values.class and the interned key. Whatever getFirstString
            // returns comes back unchanged, including its own null.
            return agent.getFirstString(valuesClass, lookupKey.intern());
        } catch (Throwable th) {
            // Catching Throwable also absorbs Errors, so callers get either a string or null and
            // never an exception from this lookup.
            return null;
        }
    }

    // Resolves the given name to a Smaato SDK class or one of this adapter's listener classes.
    @Override
    final Class loadClassByName(String str) {
        // A null name throws NullPointerException here, since nothing guards it. The switch on
        // hashCode narrows the name to one candidate, and equals then confirms it. A different
        // string that happens to share the hash still falls through to -1.
        int hashCode = str.hashCode();
        int one = 1;
        int x = 0;
        // A match breaks out of this labelled block and keeps its x. A plain break leaves only the
        // switch and reaches the assignment of -1 below, which the second switch turns into null.
        matched: {
            switch (hashCode) {
                case -2091447408:
                    if (str.equals(decodeString10(41, '\u1611', 684).intern())) {
                        x = 33;
                        // Matches that touch the counters change only adIndex or nextADIndex here,
                        // and the parity value is not used, so x is 33 either way.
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
                    // A match leaves x at its starting 0. The second switch maps 0 to
                    // InterstitialActivity, the same class as the name that sets 1.
                    if (str.equals(decodeString10(20, '\u593f', 15).intern())) {
                        break matched;
                    }
                    break;
                case -1656796874:
                    // x starts at 0 and a match raises it to 12. The next test turns any non-zero
                    // x into 5, BaseView, while a mismatch leaves 0 and breaks to -1.
                    if (str.equals(decodeString10(8, '\0', 170).intern())) {
                        x = 12;
                    }
                    if (x != 0) {
                        x = 5;
                        break matched;
                    }
                    break;
                case -1520900308:
                    // The test is inverted: a mismatch sets x to 1 and breaks, so only a match
                    // reaches 8, ReceivedBannerInterface. The counter update on that path does not
                    // affect x.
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
                        // Either parity lands on 34 or 35, and both map to VASTView, so the
                        // counter cannot change the class returned for this name.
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
                        // The ternary only restates equals. A match gives 40 and goes on to set
                        // 31, VASTAdActivity, while any other string gives 5 and breaks to -1.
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
                    // This is the same inverted pattern: a mismatch sets 1 and breaks, and only a
                    // match keeps 0 and reaches 42, VideoInterface.VideoState.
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
                    // 38 versus 48 restates equals, so a match sets 16, which maps to
                    // FullScreenBanner.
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
                        // 0 versus 1 restates equals: a mismatch breaks out, and only a match
                        // reaches the counter update.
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
                        // This case advances nextADIndex from adIndex instead of the other way
                        // round, but sets 30, VASTAdActivity, whatever the parity.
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
                    // 79 versus 92 restates equals, so a match sets 46, which maps to
                    // BannerListener.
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
            // Reached only when no case matched, including a hash hit whose equals check failed.
            x = -1;
        }
        // Some classes appear under two indexes because two different names resolve to them, for
        // example 16 and 17 for FullScreenBanner.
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
            // Indexes 45 to 51 give the bridge's own wrappers, in the order the function map builds them.
            case 45:
                return AlertBannerListener.class;
            case 46:
                return BannerListener.class;
            case 47:
                return InterstitialListenerWrapper.class;
            case 48:
                return VastAdListenerWrapper.class;
            case 49:
                return AdListenerAdapter.class;
            case 50:
                return ConfiguredAdapter.RewardedVideoAdapter.class;
            case 51:
                return VideoListenerAdapter.class;
            default:
                // Any index not listed, including the -1 of an unknown name, gives null, so
                // callers have to handle a null class.
                return null;
        }
    }

    // Call counters; their parity selects among the branches below.
    private static int cursorA;
    /**
     * cursorA and cursorB start at 0 and 1. Like the pair above, they are only assigned sums
     * modulo 128, so they stay in 0 to 127. decodeString10 and most of the static accessors below
     * share them.
     */
    private static int cursorB = 1;

    // Maps each decoded function key to a handler that forwards its arguments.
    @Override
    final Map<String, Handler2> createFunctionMap() {
        // A fresh map is built on every call, so two maps never share handler instances. If two
        // keys ever decoded to the same string, the later put would replace the earlier handler.
        Map<String, Handler2> functions = new HashMap<>();
        // Inside the anonymous handlers this would mean the Handler2 itself, so the adapter is
        // captured here for the wrapper factories.
        ConfiguredAdapter instance = this;
        // Each handler casts its list entries to the types the accessor needs. A wrong type throws
        // ClassCastException, and a list shorter than the highest index read fails in args.get. A
        // null entry passes the cast and reaches the accessor.
        functions.put(decodeString10(13, (char) 28913, 1044).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.parseAdType((String) args.get(0));
            }
        });
        // The keys are read from consecutive slices: 13 chars at 1044 end at 1057, where this
        // 9-char key starts, and this key ends at 1066, where the next one starts.
        functions.put(decodeString10(9, (char) 0, 1057).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.adTypeOf((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString10(18, (char) 28821, 1066).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                // The accessor's boolean is boxed to Boolean, because execute returns Object.
                return ConfiguredAdapter.isMediationSuccess((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString10(16, (char) 18329, 1084).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getRichMediaData((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString10(21, (char) 0, 1100).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getBaseViewAdSettings((BaseView) args.get(0));
            }
        });
        functions.put(decodeString10(23, (char) 0, 1121).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                // The publisher id comes back as a long, which is boxed to Long for the script.
                return ConfiguredAdapter.getPublisherId((AdSettings) args.get(0));
            }
        });
        functions.put(decodeString10(21, (char) 17302, 1144).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getAdspaceId((AdSettings) args.get(0));
            }
        });
        functions.put(decodeString10(23, (char) 0, 1165).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getAdType((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString10(25, (char) 0, 1188).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getClickUrl((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString10(22, (char) 0, 1213).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getBannerStateListener((BaseView) args.get(0));
            }
        });
        functions.put(decodeString10(22, (char) 0, 1235).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                // The setter returns nothing, so the handler answers the script with null; the
                // alert and VAST setters below do the same.
                ConfiguredAdapter.setBannerStateListener((BaseView) args.get(0), (BannerStateListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeString10(27, (char) 13161, 1257).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getAlertBannerStateListener((FullScreenBanner) args.get(0));
            }
        });
        functions.put(decodeString10(27, (char) 5507, 1284).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                ConfiguredAdapter.setAlertBannerStateListener((FullScreenBanner) args.get(0), (AlertBannerStateListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeString10(25, (char) 0, 1311).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getInterstitialAdSettings((Interstitial) args.get(0));
            }
        });
        functions.put(decodeString10(18, (char) 59221, 1336).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getVideoAdSettings((Video) args.get(0));
            }
        });
        functions.put(decodeString10(26, (char) 56923, 1354).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getRewardedVideoAdSettings((RewardedVideo) args.get(0));
            }
        });
        functions.put(decodeString10(23, (char) 0, 1380).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getBannerViewAdSettings((BannerView) args.get(0));
            }
        });
        functions.put(decodeString10(26, (char) 17213, 1403).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getToasterBannerAdSettings((ToasterBanner) args.get(0));
            }
        });
        functions.put(decodeString10(17, (char) 42853, 1429).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.isRewardedVideo((VASTView) args.get(0));
            }
        });
        functions.put(decodeString10(9, (char) 0, 1446).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getVastAd((VASTView) args.get(0));
            }
        });
        functions.put(decodeString10(24, (char) 0, 1455).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getVideoClickThrough((VASTAd) args.get(0));
            }
        });
        // This handler reads no arguments, so any list is accepted, including an empty one.
        functions.put(decodeString10(23, (char) 0, 1479).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getSentryClient();
            }
        });
        functions.put(decodeString10(30, (char) 58268, 1502).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getSentryPublisherId((SentryClient) args.get(0));
            }
        });
        functions.put(decodeString10(17, (char) 28692, 1532).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getVastAdListener((VASTView) args.get(0));
            }
        });
        functions.put(decodeString10(17, (char) 40458, 1549).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                ConfiguredAdapter.setVastAdListener((VASTView) args.get(0), (VASTAdListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeString10(24, (char) 0, 1566).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getRewardedVideoListener((VASTView) args.get(0));
            }
        });
        functions.put(decodeString10(24, (char) 2250, 1590).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                // Unlike the other setters, this one reports success as a Boolean. false means
                // VASTView had no setRewardedVideoListener at run time.
                return ConfiguredAdapter.setRewardedVideoListenerSafe((VASTView) args.get(0), (RewardedVideoListener) args.get(1));
            }
        });
        functions.put(decodeString10(14, (char) 0, 1614).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getCompanionAd((VASTAd) args.get(0));
            }
        });
        functions.put(decodeString10(11, (char) 24643, 1628).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getVideoUrl((VASTAd) args.get(0));
            }
        });
        functions.put(decodeString10(21, (char) 62681, 1639).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getVideoClickTracking((VASTAd) args.get(0));
            }
        });
        functions.put(decodeString10(20, (char) 18650, 1660).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getImpressionTracker((VASTAd) args.get(0));
            }
        });
        functions.put(decodeString10(24, (char) 0, 1680).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getCompanionClickThrough((CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString10(26, (char) 45106, 1704).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getStaticResource((CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString10(18, (char) 63577, 1730).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getCompanionEvents((CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString10(24, (char) 62147, 1748).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.getHtmlResource((CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString10(17, (char) 56367, 1772).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.parseVideoState((String) args.get(0));
            }
        });
        functions.put(decodeString10(32, (char) 0, 1789).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                // sdkContext, which the other handlers ignore, is stored in the new wrapper and
                // passed back unchanged in every report the wrapper makes.
                return ConfiguredAdapter.newAlertBannerListenerWrapper(instance, (AlertBannerStateListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString10(27, (char) 63884, 1821).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.newBannerListenerWrapper(instance, (BannerStateListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString10(30, (char) 0, 1848).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.newInterstitialListenerWrapper(instance, (InterstitialAdListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString10(22, (char) 54693, 1878).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.newVastAdListenerWrapper(instance, (VASTAdListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString10(27, (char) 63474, 1900).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapAdListener(instance, (AdListenerInterface) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString10(29, (char) 19718, 1927).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapRewardedVideoListener(instance, (RewardedVideoListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString10(21, (char) 0, 1956).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapVideoListener(instance, (VideoListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString10(22, (char) 0, 1977).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                // The last key, 22 chars at 1977, ends at 1999, which is where the ad type names
                // of parseAdType begin.
                return ConfiguredAdapter.wrapVideoInterface(instance, (VideoInterface) args.get(0), sdkContext);
            }
        });
        int a2 = cursorA + 117;
        cursorB = a2 % 128;
        if (a2 % 2 == 0) {
            int zero = 71 / 0;
            return functions;
        }
        // The map goes back to the caller, who owns it; nothing here keeps a reference to it.
        return functions;
    }

    // Maps an ad type name to its AdType constant; yields null for unknown names.
    private static Enum parseAdType(String adType) {
        // -1 stays when no case matches and falls through to the default null below.
        int index = -1;
        // The try covers only the lookup. A null adType makes hashCode throw NullPointerException,
        // and the catch turns that into null instead of passing it to the handler.
        try {
            switch (adType.hashCode()) {
                case -1999289321:
                    if (adType.equals(decodeString10(6, (char) 17941, 2028).intern())) {
                        int i = cursorA + 43;
                        cursorB = i % 128;
                        index = i % 2 != 0 ? 6 : 126;
                    }
                    break;
                case 64897:
                    if (adType.equals(decodeString10(3, (char) 0, 1999).intern())) {
                        int i = cursorA + 23;
                        cursorB = i % 128;
                        index = i % 2 == 0 ? 1 : 0;
                    }
                    break;
                case 2571565:
                    // This case sets 2, TEXT, on a match; the counter update beside it does not
                    // affect the index.
                    if (adType.equals(decodeString10(4, (char) 0, 2007).intern())) {
                        int i = cursorB + 99;
                        cursorA = i % 128;
                        index = 2;
                    }
                    break;
                case 2627148:
                    if (adType.equals(decodeString10(4, (char) 0, 2024).intern())) {
                        int i = cursorA + 41;
                        cursorB = i % 128;
                        index = i % 2 != 0 ? 5 : 2;
                    }
                    break;
                case 69775675:
                    // A match sets 1, IMAGE.
                    if (adType.equals(decodeString10(5, (char) 0, 2002).intern())) {
                        index = 1;
                    }
                    break;
                case 81665115:
                    // A match sets 3, VIDEO.
                    if (adType.equals(decodeString10(5, (char) 0, 2011).intern())) {
                        index = 3;
                    }
                    break;
                case 543046670:
                    // A match sets 4, REWARDED.
                    if (adType.equals(decodeString10(8, (char) 26222, 2016).intern())) {
                        index = 4;
                    }
                    break;
                case 633028824:
                    if (adType.equals(decodeString10(9, (char) 0, 2034).intern())) {
                        int i = cursorA + 49;
                        cursorB = i % 128;
                        index = i % 2 == 0 ? 84 : 7;
                    }
                    break;
                case 1956462696:
                    // A match sets 8, RICHMEDIA, whatever the counter.
                    if (adType.equals(decodeString10(9, (char) 0, 2043).intern())) {
                        int i = cursorB + 73;
                        cursorA = i % 128;
                        index = 8;
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            return null;
        }
        // Keeping the index-to-constant step apart from the lookup means that hash collisions,
        // unknown names and caught failures all end at the same default.
        switch (index) {
            case 0:
                return AdType.ALL;
            case 1:
                return AdType.IMAGE;
            case 2:
                return AdType.TEXT;
            case 3:
                return AdType.VIDEO;
            case 4:
                return AdType.REWARDED;
            case 5:
                return AdType.VAST;
            case 6:
                return AdType.NATIVE;
            case 7:
                return AdType.MEDIATION;
            case 8:
                return AdType.RICHMEDIA;
            default:
                return null;
        }
    }

    private static VASTAdListener getVastAdListener(VASTView vastView) {
        int i = cursorA + 29;
        cursorB = i % 128;
        i %= 2;
        VASTAdListener vastAdListener;
        // NoSuchMethodError is thrown at run time when the loaded SDK has no getVastAdListener, so
        // such an SDK yields null instead of a linkage error reaching the script. A null vastView
        // still throws NullPointerException, which this catch does not handle.
        try {
            vastAdListener = vastView.getVastAdListener();
        } catch (NoSuchMethodError e) {
            return null;
        }
        int i2 = cursorA + 83;
        cursorB = i2 % 128;
        if (i2 % 2 == 0) {
            ConfiguredAdapter configuredAdapter = null;
            configuredAdapter.superHashCode();
        }
        return vastAdListener;
    }

    private static RewardedVideoListener getRewardedVideoListener(VASTView vastView) {
        // Only NoSuchMethodError is caught, on both levels. Other exceptions from
        // getRewardedVideoListener, or a null vastView, pass through to the caller.
        try {
            int i = cursorA + 35;
            cursorB = i % 128;
            int i2 = i % 2;
            if (i2 != 0) {
                return vastView.getRewardedVideoListener();
            }
            RewardedVideoListener rewardedVideoListener = vastView.getRewardedVideoListener();
            try {
                Object[] objArr = null;
                int length = objArr.length;
                return rewardedVideoListener;
            } catch (NoSuchMethodError e) {
                return null;
            }
        } catch (NoSuchMethodError e2) {
            return null;
        }
    }

    private static boolean setRewardedVideoListenerSafe(VASTView vastView, RewardedVideoListener rewardedVideoListener) {
        // Only NoSuchMethodError is caught and turned into false. A null vastView throws
        // NullPointerException to the caller.
        try {
            int i = cursorA + 107;
            cursorB = i % 128;
            int i2 = i % 2;
            vastView.setRewardedVideoListener(rewardedVideoListener);
            int i3 = cursorA + 91;
            cursorB = i3 % 128;
            if ((i3 % 2 != 0 ? (char) 1 : 0) == 1) {
                return true;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return true;
        } catch (NoSuchMethodError e) {
            return false;
        }
    }

    /**
     * This is the same SDK call as getAdType below; each is registered under its own name in the
     * function map.
     */
    static AdType adTypeOf(ReceivedBanner banner) {
        int i = cursorB + 51;
        cursorA = i % 128;
        i %= 2;
        // A null banner throws NullPointerException here.
        AdType adType = banner.getAdType();
        int i2 = cursorA + 27;
        cursorB = i2 % 128;
        if (i2 % 2 == 0) {
            int zero = 10 / 0;
            return adType;
        }
        return adType;
    }

    static boolean isMediationSuccess(ReceivedBanner banner) {
        int i = cursorA + 125;
        cursorB = i % 128;
        // The flag is read before the counter's parity is tested, so the value returned does not
        // depend on the counter.
        boolean mediationSuccess = banner.isMediationSuccess();
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return mediationSuccess;
    }

    /**
     * Both parity branches make the same getRichMediaData call. The counter is then advanced again
     * from cursorB before the data is returned.
     */
    static String getRichMediaData(ReceivedBanner banner) {
        int step = cursorB + 5;
        cursorA = step % 128;
        String richMediaData;
        if ((step % 2 != 0 ? 45 : 22) != 45) {
            richMediaData = banner.getRichMediaData();
        } else {
            richMediaData = banner.getRichMediaData();
            try {
                int trap = 54 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorB + 115;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
        return richMediaData;
    }

    /**
     * This accepts any BaseView. getBannerViewAdSettings below makes the same kind of call typed
     * to BannerView.
     */
    static AdSettings getBaseViewAdSettings(BaseView view) {
        int step = cursorB + 125;
        cursorA = step % 128;
        AdSettings adSettings;
        if ((step % 2 != 0 ? 9 : 34) != 9) {
            adSettings = view.getAdSettings();
        } else {
            adSettings = view.getAdSettings();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    /**
     * Publisher and adspace ids come back as primitive long, so an absent id cannot show up as
     * null here.
     */
    static long getPublisherId(AdSettings settings) {
        int step = cursorA + 25;
        cursorB = step % 128;
        long publisherId;
        if ((step % 2 == 0 ? 56 : 7) != 56) {
            publisherId = settings.getPublisherId();
        } else {
            publisherId = settings.getPublisherId();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return publisherId;
    }

    /**
     * Both branches call getAdspaceId on the same settings, so the id read does not depend on the
     * counter.
     */
    static long getAdspaceId(AdSettings settings) {
        int step = cursorA + 15;
        cursorB = step % 128;
        long adspaceId;
        if ((step % 2 == 0 ? 58 : 88) != 88) {
            adspaceId = settings.getAdspaceId();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            adspaceId = settings.getAdspaceId();
        }
        return adspaceId;
    }

    /**
     * The type is read once; the later counter update only decides what follows the read.
     */
    static AdType getAdType(ReceivedBanner banner) {
        int step = cursorB + 3;
        cursorA = step % 128;
        int parity = step % 2;
        AdType adType = banner.getAdType();
        int nextStep = cursorB + 5;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((ConfiguredAdapter) null).superHashCode();
                return adType;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adType;
    }

    /**
     * The click URL is passed through as the SDK's String, null included.
     */
    static String getClickUrl(ReceivedBanner banner) {
        int step = cursorA + 85;
        cursorB = step % 128;
        String clickUrl;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            clickUrl = banner.getClickUrl();
        } else {
            clickUrl = banner.getClickUrl();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return clickUrl;
    }

    /**
     * This returns the listener currently set on the view. If the script set one of this class's
     * BannerListener wrappers, its getListener gives back the listener inside.
     */
    static BannerStateListener getBannerStateListener(BaseView view) {
        int step = cursorA + 7;
        cursorB = step % 128;
        BannerStateListener bannerStateListener;
        if ((step % 2 == 0 ? 96 : 69) != 96) {
            bannerStateListener = view.getBannerStateListener();
        } else {
            bannerStateListener = view.getBannerStateListener();
            try {
                int trap = 56 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorB + 85;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return bannerStateListener;
        }
        try {
            int trap = 9 / 0;
            return bannerStateListener;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Replaces the view's listener. Passing a wrapper from newBannerListenerWrapper makes the
     * view's callbacks go through the report step first.
     */
    static void setBannerStateListener(BaseView view, BannerStateListener listener) {
        int step = cursorB + 95;
        cursorA = step % 128;
        int parity = step % 2;
        view.setBannerStateListener(listener);
        int nextStep = cursorB + 85;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * This is the alert-banner counterpart of the getter above, read from a FullScreenBanner.
     */
    static AlertBannerStateListener getAlertBannerStateListener(FullScreenBanner banner) {
        int step = cursorA + 97;
        cursorB = step % 128;
        AlertBannerStateListener alertBannerStateListener;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            alertBannerStateListener = banner.getAlertBannerStateListener();
            try {
                int trap = 54 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            alertBannerStateListener = banner.getAlertBannerStateListener();
        }
        int nextStep = cursorA + 17;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return alertBannerStateListener;
    }

    /**
     * This is the alert counterpart of the setter above; pass an AlertBannerListener wrapper to
     * have its callbacks reported.
     */
    static void setAlertBannerStateListener(FullScreenBanner banner, AlertBannerStateListener listener) {
        int step = cursorB + 41;
        cursorA = step % 128;
        if ((step % 2 != 0 ? 6 : 57) != 6) {
            banner.setAlertBannerStateListener(listener);
        } else {
            banner.setAlertBannerStateListener(listener);
            try {
                int trap = 58 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * The interstitial's AdSettings are returned without change; the counter steps after the call
     * do not alter the value.
     */
    static AdSettings getInterstitialAdSettings(Interstitial interstitial) {
        int step = cursorA + 77;
        cursorB = step % 128;
        int parity = step % 2;
        AdSettings adSettings = interstitial.getAdSettings();
        int nextStep = cursorA + 109;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return adSettings;
    }

    /**
     * Video, RewardedVideo, BannerView and ToasterBanner each get their own accessor because the
     * map's handlers cast to one concrete type each.
     */
    static AdSettings getVideoAdSettings(Video video) {
        int step = cursorB + 69;
        cursorA = step % 128;
        AdSettings adSettings;
        if ((step % 2 != 0 ? 2 : 75) != 2) {
            adSettings = video.getAdSettings();
        } else {
            adSettings = video.getAdSettings();
            try {
                ((ConfiguredAdapter) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorA + 119;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 39 : 5) != 5) {
            try {
                ((ConfiguredAdapter) null).superHashCode();
                return adSettings;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    /**
     * Reads the settings of a RewardedVideo; a null argument throws NullPointerException.
     */
    static AdSettings getRewardedVideoAdSettings(RewardedVideo video) {
        int step = cursorB + 57;
        cursorA = step % 128;
        int parity = step % 2;
        AdSettings adSettings = video.getAdSettings();
        int nextStep = cursorA + 99;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return adSettings;
        }
        try {
            int trap = 71 / 0;
            return adSettings;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Reads the settings of a BannerView.
     */
    static AdSettings getBannerViewAdSettings(BannerView view) {
        int step = cursorA + 93;
        cursorB = step % 128;
        int parity = step % 2;
        AdSettings adSettings = view.getAdSettings();
        int nextStep = cursorB + 91;
        cursorA = nextStep % 128;
        if ((nextStep % 2 == 0 ? 79 : 93) != 79) {
            try {
                int length = ((Object[]) null).length;
                return adSettings;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    /**
     * Reads the settings of a ToasterBanner.
     */
    static AdSettings getToasterBannerAdSettings(ToasterBanner banner) {
        int step = cursorB + 15;
        cursorA = step % 128;
        AdSettings adSettings;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            adSettings = banner.getAdSettings();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            adSettings = banner.getAdSettings();
        }
        int nextStep = cursorA + 55;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 24 / 0;
                return adSettings;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    /**
     * The flag comes from the VASTView itself, not from its VASTAd.
     */
    static boolean isRewardedVideo(VASTView view) {
        int step = cursorA + 31;
        cursorB = step % 128;
        boolean rewardedVideo;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            rewardedVideo = view.isRewardedVideo();
        } else {
            rewardedVideo = view.isRewardedVideo();
            try {
                int trap = 63 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorB + 55;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 18 : 9) != 18) {
            return rewardedVideo;
        }
        try {
            int trap = 36 / 0;
            return rewardedVideo;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The VASTAd returned here is the object that getVideoClickThrough, getCompanionAd,
     * getVideoUrl, getVideoClickTracking and getImpressionTracker read.
     */
    static VASTAd getVastAd(VASTView view) {
        int step = cursorB + 3;
        cursorA = step % 128;
        int parity = step % 2;
        VASTAd vastAd = view.getVastAd();
        int nextStep = cursorB + 89;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
        return vastAd;
    }

    /**
     * The click-through comes back as the SDK's String.
     */
    static String getVideoClickThrough(VASTAd ad) {
        int step = cursorA + 117;
        cursorB = step % 128;
        String videoClickThrough;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            videoClickThrough = ad.getVideoClickThrough();
        } else {
            videoClickThrough = ad.getVideoClickThrough();
            try {
                ((ConfiguredAdapter) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorA + 95;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 3 / 0;
                return videoClickThrough;
            } catch (Throwable error) {
                throw error;
            }
        }
        return videoClickThrough;
    }

    /**
     * Takes no argument; the SDK's getInstance supplies the client.
     */
    static SentryClient getSentryClient() {
        int step = cursorA + 63;
        cursorB = step % 128;
        int parity = step % 2;
        SentryClient instance = SentryClient.getInstance();
        int nextStep = cursorA + 15;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return instance;
    }

    static String getSentryPublisherId(SentryClient client) {
        int step = cursorA + 15;
        cursorB = step % 128;
        int parity = step % 2;
        // publisherId is a field read directly, not a getter, so no SDK code runs for this value.
        String publisherId = client.publisherId;
        int nextStep = cursorB + 55;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
        return publisherId;
    }

    /**
     * Unlike setRewardedVideoListenerSafe, this catches no NoSuchMethodError, so a missing method
     * reaches the caller.
     */
    static void setVastAdListener(VASTView view, VASTAdListener listener) {
        int step = cursorA + 59;
        cursorB = step % 128;
        if ((step % 2 == 0 ? 15 : 4) != 4) {
            view.setVastAdListener(listener);
            try {
                int trap = 13 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            view.setVastAdListener(listener);
        }
    }

    /**
     * The companion ad read here is what getCompanionClickThrough, getStaticResource,
     * getCompanionEvents and getHtmlResource expect.
     */
    static CompanionAd getCompanionAd(VASTAd ad) {
        int step = cursorB + 5;
        cursorA = step % 128;
        int parity = step % 2;
        CompanionAd companionAd = ad.getCompanionAd();
        int nextStep = cursorB + 29;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
        return companionAd;
    }

    /**
     * The video location comes back as an android.net.Uri, not a String.
     */
    static Uri getVideoUrl(VASTAd ad) {
        int step = cursorA + 111;
        cursorB = step % 128;
        Uri videoURL;
        if ((step % 2 == 0 ? 95 : 71) != 71) {
            videoURL = ad.getVideoURL();
            try {
                ((ConfiguredAdapter) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        } else {
            videoURL = ad.getVideoURL();
        }
        int nextStep = cursorA + 93;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return videoURL;
        }
        try {
            ((ConfiguredAdapter) null).superHashCode();
            return videoURL;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The SDK returns a Vector, which implements List, so the script gets the same object under
     * the List type without a copy.
     */
    static List getVideoClickTracking(VASTAd ad) {
        int step = cursorB + 3;
        cursorA = step % 128;
        Vector videoClickTracking;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            videoClickTracking = ad.getVideoClickTracking();
        } else {
            videoClickTracking = ad.getVideoClickTracking();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorA + 5;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return videoClickTracking;
    }

    /**
     * This is the same pass-through as above, for the impression trackers.
     */
    static List getImpressionTracker(VASTAd ad) {
        int step = cursorB + 117;
        cursorA = step % 128;
        Vector impressionTracker;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            impressionTracker = ad.getImpressionTracker();
            try {
                int trap = 84 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            impressionTracker = ad.getImpressionTracker();
        }
        int nextStep = cursorB + 95;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 55 : 18) != 18) {
            try {
                ((ConfiguredAdapter) null).superHashCode();
                return impressionTracker;
            } catch (Throwable error) {
                throw error;
            }
        }
        return impressionTracker;
    }

    /**
     * The companion's click-through comes back as a String.
     */
    static String getCompanionClickThrough(CompanionAd ad) {
        int step = cursorA + 71;
        cursorB = step % 128;
        String companionClickThrough;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            companionClickThrough = ad.getCompanionClickThrough();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            companionClickThrough = ad.getCompanionClickThrough();
        }
        return companionClickThrough;
    }

    /**
     * The static resource is returned unchanged.
     */
    static String getStaticResource(CompanionAd ad) {
        int step = cursorA + 45;
        cursorB = step % 128;
        String staticResource;
        if ((step % 2 == 0 ? 4 : 1) != 4) {
            staticResource = ad.getStaticResource();
        } else {
            staticResource = ad.getStaticResource();
            try {
                ((ConfiguredAdapter) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        return staticResource;
    }

    /**
     * The companion's events are returned as the SDK's Vector under the List type.
     */
    static List getCompanionEvents(CompanionAd ad) {
        int step = cursorA + 51;
        cursorB = step % 128;
        int parity = step % 2;
        Vector events = ad.getEvents();
        int nextStep = cursorB + 19;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return events;
        }
        try {
            ((ConfiguredAdapter) null).superHashCode();
            return events;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The HTML resource is returned as a String.
     */
    static String getHtmlResource(CompanionAd ad) {
        int step = cursorB + 109;
        cursorA = step % 128;
        int parity = step % 2;
        String htmlResource = ad.getHTMLResource();
        int nextStep = cursorA + 17;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return htmlResource;
            } catch (Throwable error) {
                throw error;
            }
        }
        return htmlResource;
    }

    // Maps a state name to the matching VideoInterface.VideoState, or null when unknown.
    static Enum parseVideoState(String s) {
        // Unlike parseAdType, this has no try, so a null name makes hashCode throw
        // NullPointerException to the caller.
        int index = -1;
        int hashCode = s.hashCode();
        int one = 1;
        switch (hashCode) {
            case -2026200673:
                // Like the other names, these read consecutive slices: 5 chars at 2052 end at
                // 2057, and the last, 7 chars at 2078, ends at the table's 2085.
                if (s.equals(decodeString10(7, '\0', 2078).intern())) {
                    int step = cursorA + 123;
                    cursorB = step % 128;
                    int parity = step % 2;
                    index = 4;
                }
                break;
            case -1941992146:
                if (s.equals(decodeString10(6, '\0', 2065).intern())) {
                    index = 2;
                }
                break;
            case -1166336595:
                // 80 versus 97 restates equals, so only a match reaches index 3.
                if ((s.equals(decodeString10(7, '\0', 2071).intern()) ? 80 : 97) != 80) {
                    break;
                }
                index = 3;
                break;
            case 66096429:
                if (s.equals(decodeString10(5, '\0', 2052).intern())) {
                    int step = cursorA + 53;
                    cursorB = step % 128;
                    int parity = step % 2;
                    int nextStep = cursorB + 13;
                    cursorA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    index = 0;
                }
                break;
            case 108966002:
                if (s.equals(decodeString10(8, '\0', 2057).intern())) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        // The nested tests map 0 to EMPTY, 1 to FINISHED, 2 to PAUSED, 3 to STOPPED and 4 to
        // RUNNING, while -1 for an unknown name gives null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return null;
                        }
                        return VideoInterface.VideoState.RUNNING;
                    }
                    VideoInterface.VideoState state = VideoInterface.VideoState.STOPPED;
                    int step = cursorB + 5;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        try {
                            int trap = 45 / 0;
                            return state;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    return state;
                }
                VideoInterface.VideoState state = VideoInterface.VideoState.PAUSED;
                int step = cursorB + 3;
                cursorA = step % 128;
                if ((step % 2 != 0 ? 0 : one) != 0) {
                    return state;
                }
                try {
                    int length = ((Object[]) null).length;
                    return state;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return VideoInterface.VideoState.FINISHED;
        }
        return VideoInterface.VideoState.EMPTY;
    }

    /**
     * AlertBannerListener is an inner class and needs an enclosing instance. A null adapter
     * makes the qualified new throw NullPointerException before any wrapper exists.
     */
    static AlertBannerListener newAlertBannerListenerWrapper(ConfiguredAdapter adapter, AlertBannerStateListener listener, CallContext handler) {
        AlertBannerListener wrapper = adapter.new AlertBannerListener(listener, handler);
        int step = cursorA + 111;
        cursorB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 9 / 0;
                return wrapper;
            } catch (Throwable error) {
                throw error;
            }
        }
        return wrapper;
    }

    static BannerListener newBannerListenerWrapper(ConfiguredAdapter adapter, BannerStateListener listener, CallContext handler) {
        // This is the same qualified creation for BannerListener; a null adapter throws
        // NullPointerException before the counter moves.
        BannerListener wrapper = adapter.new BannerListener(listener, handler);
        int step = cursorB + 49;
        cursorA = step % 128;
        if ((step % 2 != 0 ? 83 : 80) != 80) {
            try {
                int trap = 74 / 0;
                return wrapper;
            } catch (Throwable error) {
                throw error;
            }
        }
        return wrapper;
    }

    static InterstitialListenerWrapper newInterstitialListenerWrapper(ConfiguredAdapter adapter, InterstitialAdListener listener, CallContext handler) {
        // The interstitial wrapper only holds its listener and context; the counter step after
        // creation does not affect what is returned.
        InterstitialListenerWrapper wrapper = adapter.new InterstitialListenerWrapper(listener, handler);
        int step = cursorA + 99;
        cursorB = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static VastAdListenerWrapper newVastAdListenerWrapper(ConfiguredAdapter adapter, VASTAdListener listener, CallContext handler) {
        // The VAST wrapper is created the same way.
        VastAdListenerWrapper wrapper = adapter.new VastAdListenerWrapper(listener, handler);
        int step = cursorA + 39;
        cursorB = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    // Factories of the ad, rewarded-video and video listener wrappers and of the video wrapper, like the four above.
    static AdListenerAdapter wrapAdListener(ConfiguredAdapter adapter, AdListenerInterface listener, CallContext handler) {
        // Each wrapper built here keeps the adapter as the owner it reports to and the handler as
        // the context of those reports.
        return adapter.new AdListenerAdapter(listener, handler);
    }

    static RewardedVideoAdapter wrapRewardedVideoListener(ConfiguredAdapter adapter, RewardedVideoListener listener, CallContext handler) {
        return adapter.new RewardedVideoAdapter(listener, handler);
    }

    static VideoListenerAdapter wrapVideoListener(ConfiguredAdapter adapter, VideoListener listener, CallContext handler) {
        return adapter.new VideoListenerAdapter(listener, handler);
    }

    static VideoInterfaceWrapper wrapVideoInterface(ConfiguredAdapter adapter, VideoInterface video, CallContext handler) {
        return adapter.new VideoInterfaceWrapper(video, handler);
    }


    // XOR-decodes a string from the key table.
    private static String decodeString10(int length, char seed, int offset) {
        int next = cursorA + 43;
        cursorB = next % 128;
        char[] chars;
        int index;
        // Both branches allocate a char array of the requested length. Length 0 gives an empty
        // string, and a negative length throws NegativeArraySizeException.
        if (next % 2 == 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        while (index < length) {
            // * binds tighter than ^, so each char is table ^ (key * index) ^ seed, computed in
            // long and cut to 16 bits. At index 0 the key term is zero. offset + length must stay
            // within 2085, or the table read throws ArrayIndexOutOfBoundsException.
            chars[index] = (char)(keyChars[offset + index] ^ key * index ^ seed);
            index++;
            int next2 = cursorA + 121;
            cursorB = next2 % 128;
            if (next2 % 2 == 0) {
                continue;
            }
        }

        // new String copies the array, so later decodes cannot change a returned name.
        String result = new String(chars);
        int next3 = cursorB + 7;
        cursorA = next3 % 128;
        int mod = next3 % 2;
        return result;
    }

    /**
     * Wraps a VideoInterface so that start, stop, pause and getState are reported to the owning
     * adapter before the delegate, if there is one, runs. getListener hands the delegate back,
     * which lets the bridge reach the object inside.
     */
    final class VideoInterfaceWrapper implements VideoInterface, ListenerSupplier {
        /**
         * stepCounter and stepIndex are static, so every wrapper instance shares them, and they
         * stay in 0 to 127 like the outer counters.
         */
        private static int stepCounter = 1;
        private static int stepIndex = 0;
        private static char[] charTable = {};
        private static long keyMask = -2283282461957438963L;
        /**
         * This is the adapter that created the wrapper; every report goes to it.
         */
        private ConfiguredAdapter owner = ConfiguredAdapter.this;
        /**
         * May be null. Each method still reports and then skips the delegate, and getState then
         * returns null.
         */
        private VideoInterface delegate;
        /**
         * Passed back unchanged in every report this wrapper makes.
         */
        private CallContext tracker;

        VideoInterfaceWrapper(VideoInterface vi, CallContext cj1) {
            delegate = vi;
            tracker = cj1;
        }

        @Override
        public final void start() {
            // The report happens before the null check, so a start on an empty wrapper is still
            // recorded.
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
                // Both parity branches report and then return if there is no delegate; only a
                // present delegate reaches stop.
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
            // The report again precedes the delegate, so the adapter sees the pause even when
            // nothing is wrapped.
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
            // getState is reported like the commands, even though it only reads state.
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

            // With no delegate the result is null, not VideoState.EMPTY, so callers must check for
            // null.
            return null;
        }

        @Override
        public final Object getListener() {
            // The delegate is read before the parity test, and it is the value returned when this
            // method returns normally.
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
            // This uses the same XOR scheme as decodeString10 but with this class's own table and
            // mask. The table index is offset plus the char index.
            char[] chars = new char[length];
            int index = 0;
            while (index < length) {
                int next = stepCounter + 75;
                stepIndex = next % 128;
                int mod = next % 2;
                // At index 0 the mask term is zero, so the first char depends only on the table
                // entry and the seed.
                chars[index] = (char)((offset + index < charTable.length ? charTable[offset + index] : 0) ^ keyMask * index ^ seed); // a missing table reads as zeros
                index++;
                next = stepIndex + 57;
                stepCounter = next % 128;
                if (next % 2 == 0) {
                }
            }

            return new String(chars);
        }
    }

    /**
     * Wraps a VideoListener. Both callbacks report the VideoInterface they receive to the owning
     * adapter, and then forward it if a listener is set.
     */
    class VideoListenerAdapter implements VideoListener, ListenerSupplier {
        private static int stepCounter = 1;
        private static int stepIndex = 0;
        private static short[] shortTable;
        private static byte[] byteTable = {};
        /**
         * baseOffset is added to decryptText's offset to form the first char, keyIndex is added to
         * extra to form the table index, and keyOffset is added to the length.
         */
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
            // A length of -13 plus keyOffset 12 gives -1, so decryptText takes the real length
            // from the table, at keyIndex + extra = -1938675907 + 1938675907 = 0.
            String s = decryptText((byte)-7, -13, 1654211109, (short)0, 1938675907).intern();
            int one = 1;
            // The video goes along as the report's argument, so the adapter can tell which player
            // became ready.
            owner.trackCall(this, cj1, s, vi);
            boolean flag = listener == null;
            if (!flag) {
                int next2 = stepIndex + 123;
                stepCounter = next2 % 128;
                if (next2 % 2 != 0) {
                    one = 0;
                }

                if (one != 0) {
                    // A StartingVideoFailed thrown by the wrapped listener propagates to the SDK,
                    // after the report has already been made.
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
            // Here extra is 1938675936, so the table index is 29, and the length again comes from
            // the table because -13 + 12 = -1.
            owner.trackCall(this, tracker, decryptText((byte)108, -13, 1654211109, (short)0, 1938675936).intern(), vi);
            boolean flag = listener == null;
            byte byte0;
            byte0 = flag ? (byte)96 : (byte)13;
            if (byte0 != 96) {
                next = stepIndex + 43;
                stepCounter = next % 128;
                mod = next % 2;
                // A null listener skips forwarding; the report above has already happened either
                // way.
                listener.onVideoFinished(vi);
            }

            next = stepIndex + 117;
            stepCounter = next % 128;
            byte0 = next % 2 == 0 ? (byte)50 : (byte)43;
            if (byte0 != 43) {
                try {
                    ((VideoListenerAdapter) null).superHashCode();
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped VideoListener itself, not this adapter.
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
            // The sentinel -1 means the length is stored in the table. Any other sum is used as
            // the length directly.
            int len = length + keyOffset;
            boolean sentinel = len == -1;
            if (sentinel) {
                if (byteTable != null) {
                    int step = stepIndex + 77;
                    stepCounter = step % 128;
                    int mod = step % 2;
                    // The length entry sits at keyIndex + extra; shortTable is read in its place
                    // only when byteTable is null.
                    len = (byte)((keyIndex + extra < byteTable.length ? byteTable[keyIndex + extra] : 0) + keyOffset); // a missing table reads as zeros
                } else {
                    len = (short)(shortTable[keyIndex + extra] + keyOffset);
                }
            }

            // A length of zero or less skips all appends and gives an empty string.
            if (len > 0) {
                // start is (extra + keyIndex) + len - 2. With the sentinel, adjust is 1, so pos
                // starts at the last delta of the string and moves downward. For table index 0 and
                // length 5, pos runs 4, 3, 2, 1.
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
                // The first char comes from offset + baseOffset, not from the table.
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
                        // The cast binds before ^, so each step adds ((byte)(entry + shortSeed)) ^
                        // seedByte to the previous char. The compound += narrows back to char, so
                        // sums wrap modulo 65536.
                        current += (byte)((pos >= 0 && pos < bs.length ? bs[pos] : 0) + shortSeed) ^ seedByte; // a missing table reads as zeros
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
                    // Each appended char builds on the one before it, so one wrong delta shifts
                    // every later char of the string.
                    text.append(current);
                }
            }

            return text.toString();
        }

        private int superHashCode() {
            // Returns the hash from the superclass implementation, bypassing any hashCode this
            // class might declare.
            return super.hashCode();
        }
    }


    /**
     * Wraps a RewardedVideoListener. Each callback reports to the owning adapter through
     * invokeCallback2 and then forwards, if a listener is set.
     */
    class RewardedVideoAdapter
        implements RewardedVideoListener, ListenerSupplier
    {

        /**
         * recentIndex and nextIndex are static and shared by every instance and by decodeString,
         * and stay in 0 to 127.
         */
        private static int recentIndex;
        private static int nextIndex = 1;
        /**
         * decodeString reads this table the same way the outer decoder reads keyChars, with
         * decodeKey as the multiplier.
         */
        private static char[] decodeChars = {};
        private static long decodeKey = -2831805125505371697L;

        /**
         * This is set to the enclosing adapter in the constructor, not by a field initializer as
         * in the video wrappers.
         */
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
            // The report precedes the forward and carries no arguments, matching the callback,
            // which has none.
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
            // The offsets follow one another: 44 chars at 0 end at 44, where this 46-char name
            // starts.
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
            // 46 chars at 44 end at 90, where this name starts.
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
                // 47 chars at 90 and 46 at 137 end at 183, where this name starts.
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
                // The report comes first whichever parity runs; a null listener only skips the
                // forward.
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
            // The report is made before the null check, so onWillShow is recorded even with
            // nothing wrapped.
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
            // This callback reports without touching the counters first, so the counters only move
            // when a listener is forwarded to and afterwards.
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
            // 33 chars at 339 end at 372, where the failure name below starts.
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
            // Failures are reported the same way as successes, before the wrapped listener hears
            // of them.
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
            // The wrapped listener is read before the parity test and returned when the call
            // completes.
            RewardedVideoListener current = listener;
            if (next % 2 == 0) {
                int trap = 44 / 0;
            }
            return current;
        }

        // Decodes a string from the nested character table.
        private static String decodeString(int length, char mask, int offset)
        {
            // Each char is table ^ (index * decodeKey) ^ mask, computed in long and cut to 16
            // bits, with the table read at offset + index.
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (int) ((offset + index < decodeChars.length ? decodeChars[offset + index] : 0) ^ index * decodeKey ^ mask); // a missing table reads as zeros
                int next = nextIndex + 21;
                recentIndex = next % 128;
            }
            // The string is built once the loop has filled every char.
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


    /**
     * Wraps an AdListenerInterface. onReceiveAd reports the downloader and the banner to the
     * owning adapter before the wrapped listener sees them.
     */
    class AdListenerAdapter
        implements AdListenerInterface, ListenerSupplier
    {

        private static int recentIndex = 1;
        private static int nextIndex;
        /**
         * Key material for BlockCipher.process; decodeString hands the cipher a clone, never this
         * array itself.
         */
        private static int[] decodeInts = {};

        private ConfiguredAdapter owner;
        private AdListenerInterface listener;
        private CallContext callContext;

        /**
         * Stores the adapter, listener and context used by onReceiveAd.
         */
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
            // Whichever parity runs, the report is made before the null check, so a wrapper
            // without a listener still records each received ad.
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
                // An AdReceiveFailed thrown by the wrapped listener propagates to the SDK after
                // the report.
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
            // The wrapped listener is read first and is the value returned.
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
            char[] out = new char[Math.max(encoded.length << 1, length)]; // a missing table reads as zeros
            // The cipher works on a copy, so any change it makes to the keys stays out of
            // decodeInts and later decodes start from the same keys.
            int[] keys = decodeInts.clone();
            next = recentIndex + 67;
            nextIndex = next % 128;
            // Ints are read in pairs, so an odd-length array makes encoded[second] throw on the
            // last pair.
            for (int index = 0; index < encoded.length; index += 2) {
                // Shifting by 16 before the cast keeps the high half and the plain cast keeps the
                // low half, so 0x12345678 splits into 0x1234 and 0x5678.
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                int second = index + 1;
                block[2] = (char) (encoded[second] >> 16);
                block[3] = (char) encoded[second];
                BlockCipher.process(block, keys, false);
                // index steps by 2 and each pair yields 4 chars, so the pair at index 4 fills
                // out[8] to out[11].
                int outIndex = index << 1;
                out[outIndex] = block[0];
                out[outIndex + 1] = block[1];
                out[outIndex + 2] = block[2];
                out[outIndex + 3] = block[3];
            }
            // length must not exceed out.length; Math.max ensures that, and any chars past the
            // decoded blocks stay '\0'.
            return new String(out, 0, length);
        }
    }

    private static char[] encodedChars;

    /**
     * Wraps a BannerStateListener. Both landing-page callbacks report the BaseView and then
     * forward it, if a listener is set.
     */
    class BannerListener implements BannerStateListener, ListenerSupplier {

        /**
         * Its own key, XORed into every decoded char of this class.
         */
        private static long key = 3050067563298419264L;
        /**
         * The enclosing adapter, captured at construction; reports go to it.
         */
        private ConfiguredAdapter that = ConfiguredAdapter.this;
        private BannerStateListener listener;
        private CallContext tracker;

        BannerListener(BannerStateListener l, CallContext cj) {
            listener = l;
            tracker = cj;
        }

        @Override
        public void onWillOpenLandingPage(BaseView baseView) {
            // The view goes along as the report's argument, then to the wrapped listener.
            that.invokeCallback2(this, tracker, decode("").intern(), baseView);
            if(listener != null) {
                listener.onWillOpenLandingPage(baseView);
            }
        }

        @Override
        public void onWillCloseLandingPage(BaseView baseView) {
            // The closing callback follows the same order: report first, then forward if a
            // listener is set.
            that.invokeCallback2(this, tracker, decode("").intern(), baseView);
            if(listener != null) {
                listener.onWillCloseLandingPage(baseView);
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped listener, so getBannerStateListener callers can reach it through
            // the wrapper.
            return listener;
        }

        // The first char is the seed; every following char is XORed with its index times the seed and the key.
        private static String decode(String s) {
            char[] chars = s.toCharArray();
            char seed = chars.length > 0 ? chars[0] : 0; // a missing string reads as empty
            char[] out = new char[Math.max(chars.length - 1, 0)];
            for (int i = 1; i < chars.length; i++) {
                // Output char i - 1 is input char i ^ (i * seed) ^ key, computed in long and cut
                // to char, so a 5-char input gives 4 chars.
                out[i - 1] = (char) (chars[i] ^ i * seed ^ key);
            }
            return new String(out);
        }

    }

    /**
     * Wraps an AlertBannerStateListener. Its three callbacks carry no arguments, so each reports
     * an empty array and then forwards, if a listener is set.
     */
    class AlertBannerListener implements AlertBannerStateListener, ListenerSupplier {

        /**
         * This class's own key for decode, separate from BannerListener's.
         */
        private static long key = 4100521989243783253L;
        private ConfiguredAdapter that = ConfiguredAdapter.this;
        private AlertBannerStateListener listener;
        private CallContext tracker;

        AlertBannerListener(AlertBannerStateListener l, CallContext cj) {
            listener = l;
            tracker = cj;
        }

        @Override
        public void onWillLeaveActivity() {
            // The report comes before the forward, so the adapter sees the event even when no
            // listener is wrapped.
            that.invokeCallback2(this, tracker, decode("").intern(), new Object[0]);
            if(listener != null) {
                listener.onWillLeaveActivity();
            }
        }

        @Override
        public void onWillCancelAlert() {
            // This follows the same report-then-forward order for the cancel event.
            that.invokeCallback2(this, tracker, decode("").intern(), new Object[0]);
            if(listener != null) {
                listener.onWillCancelAlert();
            }
        }

        @Override
        public void onWillShowBanner() {
            // This follows the same order for the show event.
            that.invokeCallback2(this, tracker, decode("").intern(), new Object[0]);
            if(listener != null) {
                listener.onWillShowBanner();
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped alert listener, for getAlertBannerStateListener callers.
            return listener;
        }

        // The first char is the seed; every following char is XORed with its index times the seed and the key.
        private static String decode(String s) {
            char[] chars = s.toCharArray();
            char seed = chars.length > 0 ? chars[0] : 0; // a missing string reads as empty
            char[] out = new char[Math.max(chars.length - 1, 0)];
            for (int i = 1; i < chars.length; i++) {
                // This uses the same scheme as BannerListener.decode, differing only in the key.
                out[i - 1] = (char) (chars[i] ^ i * seed ^ key);
            }
            return new String(out);
        }
    }

    /**
     * Holds an InterstitialAdListener for the scripts, like the other wrappers. The listener's
     * callbacks are not named anywhere in this code, so none is reported here.
     */
    class InterstitialListenerWrapper implements InterstitialAdListener, ListenerSupplier {
        private InterstitialAdListener listener;
        private CallContext tracker;

        /**
         * Stores the listener for getListener; the context is kept alongside it, like in the other
         * wrappers.
         */
        InterstitialListenerWrapper(InterstitialAdListener listener, CallContext tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public final Object getListener() {
            // Gives the wrapped interstitial listener back to the bridge.
            return listener;
        }
    }

    /**
     * Holds a VASTAdListener for the scripts, like the other wrappers. The listener's callbacks are
     * not named anywhere in this code, so none is reported here.
     */
    class VastAdListenerWrapper implements VASTAdListener, ListenerSupplier {
        private VASTAdListener listener;
        private CallContext tracker;

        /**
         * Stores the listener and context as the interstitial wrapper does.
         */
        VastAdListenerWrapper(VASTAdListener listener, CallContext tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public final Object getListener() {
            // Gives the wrapped VAST listener back to the bridge.
            return listener;
        }
    }

    private int superHashCode() {
        // Returns the adapter's hash as computed by AdNetwork or its superclasses, not by any
        // override in this class.
        return super.hashCode();
    }

}
