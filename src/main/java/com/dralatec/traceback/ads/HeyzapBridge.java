/*
 * Gives the agent access to ad SDK classes, enum constants, SDK fields and listener wrappers
 * through the FunctionBridge hooks, and decodes every name it matches or registers at call time.
 * loadClassByName resolves a name to a Class by checking hashCode first and equals second.
 * createFunctionMap builds a table from names to Function objects; each Function casts its
 * positional List arguments and calls into the SDK. The listener bridges wrap an SDK listener,
 * report each callback through invokeCallback on the enclosing bridge, and then forward the call.
 * InneractiveBridge, the only concrete subclass here, adds its own classes and functions and then
 * falls back to the base versions.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.heyzap.common.lifecycle.AdImpressionData;
import com.heyzap.house.abstr.AbstractActivity;
import com.heyzap.house.model.AdModel;
import com.heyzap.house.view.InterstitialWebView;
import com.heyzap.internal.Constants;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.ExchangeAdResponse;
import com.heyzap.sdk.ads.ExchangeAdResponseInneractive;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.HeyzapInterstitialActivity;
import com.heyzap.sdk.ads.HeyzapVideoActivity;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract with a private constructor, so only classes nested in this file can extend it, and
 * InneractiveBridge is the one that does; the three listener bridges are inner classes and need an
 * enclosing instance to be created.
 */
public abstract class HeyzapBridge extends FunctionBridge {
    /**
     * Filled once by the static block with 517 chars and read by every base-class decode call; the
     * offsets used below run without gaps from 0 to 217 for class names, 217 to 440 for function
     * keys and 440 to 517 for enum names.
     */
    private static char[] encodedChars;
    /**
     * Mixed into each decoded char as i * decodeKey, so it changes the value from one position to
     * the next; the char cast keeps only the low 16 bits of the long product.
     */
    private static long decodeKey;

    static {
        // ISO-8859-1 turns each char of the literal into one byte, and ByteBuffer is big-endian by
        // default, so each two bytes become one char. Math.min stops get from throwing
        // BufferUnderflowException when fewer than 517 chars remain; any slots not filled stay
        // zero.
        try {
            char[] chars = new char[517];
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            buffer.get(chars, 0, Math.min(517, buffer.remaining()));
            encodedChars = chars;
            decodeKey = -2727869451278267640L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Both arguments go unchanged to the FunctionBridge constructor; this class keeps no copy of
     * them.
     */
    private HeyzapBridge(String listener, IAgent mAgentManager) {
        super(listener, mAgentManager);
    }


    /**
     * Returns the SDK version string from HeyzapAds.getVersion() and ignores the listener value
     * given to the constructor; it is final, so InneractiveBridge inherits it unchanged.
     */
    @Override
    public final String getListener() {
        return HeyzapAds.getVersion();
    }

    /**
     * The switch on hashCode narrows the candidates cheaply, and the equals check inside each case
     * guards against hash collisions. A name whose hash matches a case but whose text differs hits
     * break and falls through to return null. Case order does not matter because the hash values
     * are distinct.
     */
    @Override
    @SuppressWarnings("rawtypes")
    Class loadClassByName(String name) {
        switch (name.hashCode()) {
        // Each decode call reads length chars starting at offset, so this one reads table slots 0
        // to 8. The next case starts at 151, and the 15 name ranges together cover 0 to 217
        // without overlap.
        case -2052981821:
            if (name.equals(decode(9, '\u91f9', 0).intern())) {
                return HeyzapAds.class;
            }
            break;
        case -1627944928:
            if (name.equals(decode(14, '\uca5b', 151).intern())) {
                return HeyzapAds.BannerListener.class;
            }
            break;
        case -1619671043:
            if (name.equals(decode(19, '\u3768', 67).intern())) {
                return HeyzapVideoActivity.class;
            }
            break;
        case -1068959744:
            if (name.equals(decode(11, '\0', 86).intern())) {
                return AdImpressionData.PricingType.class;
            }
            break;
        case -989388133:
            if (name.equals(decode(18, '\u0dd2', 165).intern())) {
                // The wrapper classes defined below can also be looked up by name, so the agent
                // can refer to a bridge type as well as the SDK interface it implements.
                return AdActionListenerBridge.class;
            }
            break;
        case -929939181:
            if (name.equals(decode(18, '\u687d', 183).intern())) {
                return StatusListenerBridge.class;
            }
            break;
        case -848971250:
            if (name.equals(decode(16, '\u07ba', 201).intern())) {
                return BannerListenerBridge.class;
            }
            break;
        case 490499190:
            if (name.equals(decode(16, '\0', 18).intern())) {
                return AdImpressionData.class;
            }
            break;
        case 495629478:
            if (name.equals(decode(7, '\0', 34).intern())) {
                return AdModel.class;
            }
            break;
        case 981956520:
            if (name.equals(decode(26, '\u9d89', 41).intern())) {
                return HeyzapInterstitialActivity.class;
            }
            break;
        case 1448823153:
            if (name.equals(decode(16, '\u2c12', 103).intern())) {
                return AbstractActivity.class;
            }
            break;
        case 1581691183:
            if (name.equals(decode(9, '\0', 9).intern())) {
                return Constants.class;
            }
            break;
        case 1955888231:
            if (name.equals(decode(6, '\u9255', 97).intern())) {
                return Constants.AdUnit.class;
            }
            break;
        case 2036184109:
            if (name.equals(decode(16, '\ud913', 119).intern())) {
                return AbstractActivity.AdActionListener.class;
            }
            break;
        case 2095633061:
            if (name.equals(decode(16, '\uf413', 135).intern())) {
                return HeyzapAds.OnStatusListener.class;
            }
            break;
        default:
            break;
        }
        // Null tells the caller that this level knows no such name; InneractiveBridge reaches this
        // line through its super call once its own cases fail.
        return null;
    }

    /**
     * Builds a new HashMap on every call, so callers can add entries without affecting later
     * calls; InneractiveBridge starts from this map and adds its own entries.
     */
    @Override
    Map<String, FunctionBridge.Function> createFunctionMap() {
        Map<String, FunctionBridge.Function> fMap = new HashMap<>();
        // Each Function reads its inputs by position: too few arguments cause
        // IndexOutOfBoundsException from List.get, and an argument of the wrong type causes
        // ClassCastException at the cast before any SDK call runs.
        fMap.put(decode(17, '\0', 217).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: adUnit(String)->Constants.AdUnit */
                 final java.lang.String adUnit = (java.lang.String) fArguments.get(0); 
                 // A null adUnit fails with NullPointerException at the hashCode call in
                 // lookupAdUnit; an unrecognised text gives AdUnit.UNKNOWN, not null.
                 return HeyzapBridge.lookupAdUnit(adUnit);  
            }
        });
        fMap.put(decode(18, '\0', 234).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: pricingType(String)->AdImpressionData.PricingType */
                final java.lang.String pricingType = (java.lang.String) fArguments.get(0);
                return HeyzapBridge.lookupPricingType(pricingType);
            }
        });
        fMap.put(decode(19, '\0', 252).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: creativeType(String)->Constants.CreativeType */
                final java.lang.String creativeType = (java.lang.String) fArguments.get(0);
                return HeyzapBridge.lookupCreativeType(creativeType);
            }
        });
        fMap.put(decode(15, '\u7ec9', 271).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: (AdImpressionData)->double */
                 final AdImpressionData adImpressionData = (AdImpressionData) fArguments.get(0);
                 // getPricingValue returns a primitive double, which is boxed to Double to fit the
                 // Object return type.
                 return adImpressionData.getPricingValue();  
            }
        });
        fMap.put(decode(15, '\0', 286).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: (AdModel)->String */
                 final AdModel adModel = (AdModel) fArguments.get(0);
                 return adModel.getCreativeType();  
            }
        });
        fMap.put(decode(6, '\0', 301).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: (AdModel)->String */
                 final AdModel adModel = (AdModel) fArguments.get(0);
                 return adModel.getTag();  
            }
        });
        fMap.put(decode(9, '\u9162', 307).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: (AdModel)->Constants.AdUnit */
                 final AdModel adModel = (AdModel) fArguments.get(0);
                 // Returns the model's AdUnit enum directly, whereas lookupAdUnit maps a string to
                 // the same enum type.
                 return adModel.getAdUnit();  
            }
        });
        fMap.put(decode(14, '\0', 316).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: (AdModel)->String */
                 final AdModel adModel = (AdModel) fArguments.get(0);
                 return adModel.getGamePackage();  
            }
        });
        fMap.put(decode(12, '\0', 330).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: (AdModel)->String */
                 final AdModel adModel = (AdModel) fArguments.get(0);
                 // Reads the public actionUrl field directly rather than through a getter, so the
                 // value is whatever the field holds at the moment of the call.
                 return adModel.actionUrl;  
            }
        });
        fMap.put(decode(24, '\ucb0c', 342).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: listener(AbstractActivity.AdActionListener)->AdActionListenerBridge */
                 final AbstractActivity.AdActionListener listener =
                   (AbstractActivity.AdActionListener) fArguments.get(0);
                 // Created with the implicit outer instance HeyzapBridge.this, because an
                 // anonymous class inside an instance method has one; the context of this call is
                 // stored and reused for every later callback the wrapper reports.
                 return new AdActionListenerBridge(listener, context);   
            }
        });
        fMap.put(decode(24, '\0', 366).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: listener(HeyzapAds.OnStatusListener)->StatusListenerBridge */
                 final HeyzapAds.OnStatusListener listener =
                   (HeyzapAds.OnStatusListener) fArguments.get(0);
                 // A null listener is accepted; the wrapper then reports events and forwards
                 // nothing.
                 return new StatusListenerBridge(listener, context);   
            }
        });
        fMap.put(decode(22, '\uedeb', 390).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: listener(HeyzapAds.BannerListener)->BannerListenerBridge */
                 final HeyzapAds.BannerListener listener =
                   (HeyzapAds.BannerListener) fArguments.get(0);
                 // A Function key may be registered only once per map; a later put with an equal
                 // decoded key would replace this entry.
                 return new BannerListenerBridge(listener, context);   
            }
        });
        fMap.put(decode(14, '\ua6dd', 412).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: ()->String */
                 return HeyzapAds.config.publisherId;  
            }
        });
        fMap.put(decode(14, '\0', 426).intern(), new FunctionBridge.Function() {
            @Override
            public final Object execute(List<Object> fArguments, CallContext context) {
                /* Parameters: (AdImpressionData)->PricingType */
                 final AdImpressionData adImpressionData = (AdImpressionData) fArguments.get(0);
                 // Returns the PricingType enum as stored on the impression, whereas
                 // lookupPricingType maps a string to the same enum type.
                 return adImpressionData.getPricingType();  
            }
        });
        return fMap;
    }

    /**
     * Uses the same hash-then-equals pattern as loadClassByName, but returns AdUnit.UNKNOWN
     * instead of null for an unmatched name; a null argument throws NullPointerException at
     * hashCode. The six names read table offsets 461 to 517 without gaps.
     */
    private static Enum lookupAdUnit(String adUnit) {
        switch (adUnit.hashCode()) {
            case 1951953708: {
                if (adUnit.equals(decode(6, '\0', 461).intern())) {
                    return Constants.AdUnit.BANNER;
                }
                break;
            }
            case -124225846: {
                if (adUnit.equals(decode(12, '\0', 467).intern())) {
                    return Constants.AdUnit.INCENTIVIZED;
                }
                break;
            }
            case -1372958932: {
                if (adUnit.equals(decode(12, '\u079d', 479).intern())) {
                    return Constants.AdUnit.INTERSTITIAL;
                }
                break;
            }
            case -1999289321: {
                if (adUnit.equals(decode(6, '\u19a5', 491).intern())) {
                    return Constants.AdUnit.NATIVE;
                }
                break;
            }
            case 437202438: {
                if (adUnit.equals(decode(9, '\0', 497).intern())) {
                    return Constants.AdUnit.OFFERWALL;
                }
                break;
            }
            case 81665115: {
                if (adUnit.equals(decode(5, '\u3cd9', 506).intern())) {
                    return Constants.AdUnit.VIDEO;
                }
                break;
            }
            default: {
                break;
            }
        }
        // Reached both from default and from any case whose equals check fails, so a hash
        // collision also gives UNKNOWN.
        return Constants.AdUnit.UNKNOWN;
    }

    /**
     * Only two names are recognised, at offsets 440 to 452 and 452 to 461; anything else,
     * including a differently-cased spelling of one of them, gives PricingType.Unknown.
     */
    private static Enum lookupPricingType(String pricingType) {
        switch (pricingType.hashCode()) {
            case 1449951894: {
                if (pricingType.equals(decode(12, '\ue7ce', 440).intern())) {
                    return AdImpressionData.PricingType.Programmatic;
                }
                break;
            }
            case 655953688: {
                if (pricingType.equals(decode(9, '\0', 452).intern())) {
                    return AdImpressionData.PricingType.Predicted;
                }
                break;
            }
            default: {
                break;
            }
        }
        return AdImpressionData.PricingType.Unknown;
    }

    /**
     * Reuses the decode arguments of lookupAdUnit for BANNER, INCENTIVIZED, NATIVE, OFFERWALL and
     * VIDEO, so each of those texts maps to the constant of the same name in both enums. STATIC
     * adds slots 511 to 517. The text that lookupAdUnit maps to INTERSTITIAL (offset 479) has no
     * case here and gives CreativeType.UNKNOWN.
     */
    private static Enum lookupCreativeType(String creativeType) {
        switch (creativeType.hashCode()) {
            case -1839152530: {
                if (creativeType.equals(decode(6, '\0', 511).intern())) {
                    return Constants.CreativeType.STATIC;
                }
                break;
            }
            case 1951953708: {
                if (creativeType.equals(decode(6, '\0', 461).intern())) {
                    return Constants.CreativeType.BANNER;
                }
                break;
            }
            case -124225846: {
                if (creativeType.equals(decode(12, '\0', 467).intern())) {
                    return Constants.CreativeType.INCENTIVIZED;
                }
                break;
            }
            case -1999289321: {
                if (creativeType.equals(decode(6, '\u19a5', 491).intern())) {
                    return Constants.CreativeType.NATIVE;
                }
                break;
            }
            case 437202438: {
                if (creativeType.equals(decode(9, '\0', 497).intern())) {
                    return Constants.CreativeType.OFFERWALL;
                }
                break;
            }
            case 81665115: {
                if (creativeType.equals(decode(5, '\u3cd9', 506).intern())) {
                    return Constants.CreativeType.VIDEO;
                }
                break;
            }
            default: {
                break;
            }
        }
        // Unmatched or colliding names give UNKNOWN, matching the fallback in the other two
        // lookups.
        return Constants.CreativeType.UNKNOWN;
    }

    // Decodes a string from the shared character table.
    private static String decode(int length, char key, int offset) {
        // Requires offset + length to be at most 517, or the loop throws
        // ArrayIndexOutOfBoundsException; the final enum name, decode(6, '\0', 511), ends exactly
        // at 517.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds before XOR, so each char is table[offset + i] XOR (i *
            // decodeKey) XOR key, cut to 16 bits. At i = 0 the product is zero and only key
            // changes the char; a key of '\0' leaves only the position term. Callers intern the
            // new String, so equal results share one instance.
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    /**
     * The unchecked cast to the type parameter T lets a checked Throwable be thrown without a
     * throws clause; the RuntimeException return type only lets callers write throw rethrow(x),
     * and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps an AbstractActivity.AdActionListener. Each callback first goes to the enclosing
     * bridge's invokeCallback with an event name and the call's arguments, and then reaches the
     * wrapped listener if there is one.
     */
    class AdActionListenerBridge implements AbstractActivity.AdActionListener, ListenerSupplier {
        private static char[] encodedChars = {};
        /**
         * Used only by this class's decode, in the same i * decodeKey term as the outer version.
         */
        private static long decodeKey = -4059552049232372000L;
        private AbstractActivity.AdActionListener listener;
        private CallContext context;
        /**
         * Fixed to the enclosing instance when the wrapper is built, so every report from this
         * wrapper goes to the bridge whose Function created it.
         */
        private HeyzapBridge outer = HeyzapBridge.this;

        private AdActionListenerBridge(AbstractActivity.AdActionListener listener, CallContext context) {
            super();
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void show() {
             // Reporting comes before forwarding, so the agent sees the event before the wrapped
             // listener runs; if invokeCallback throws, the wrapped listener is not called for
             // that event.
             outer.invokeCallback(this, context, decode(21, '\0', 0).intern());
             // A null wrapped listener is allowed; the event is then only reported.
             if (listener != null) listener.show();
        }
        @Override
        public void resume() {
             outer.invokeCallback(this, context, decode(23, '\u4184', 21).intern());
             if (listener != null) listener.resume();
        }
        @Override
        public void skip(Integer p0) {
             // p0 is an Integer, not an int, so it is passed on unchanged and may be null.
             outer.invokeCallback(this, context, decode(21, '\u5223', 44).intern(), p0);
             if (listener != null) listener.skip(p0);
        }
        @Override
        public void hide() {
             outer.invokeCallback(this, context, decode(21, '\0', 65).intern());
             if (listener != null) listener.hide();
        }
        @Override
        public void click() {
             outer.invokeCallback(this, context, decode(22, '\0', 86).intern());
             if (listener != null) listener.click();
        }
        @Override
        public void clickUrl(String p0, String p1) {
             // Both URL strings are passed on in their original order, after the event name.
             outer.invokeCallback(this, context, decode(25, '\uce82', 108).intern(), p0, p1);
             if (listener != null) listener.clickUrl(p0, p1);
        }
        @Override
        public void completed() {
             outer.invokeCallback(this, context, decode(26, '\0', 133).intern());
             if (listener != null) listener.completed();
        }
        @Override
        public void error() {
             outer.invokeCallback(this, context, decode(22, '\ua2bb', 159).intern());
             if (listener != null) listener.error();
        }
        @Override
        public void restart() {
             outer.invokeCallback(this, context, decode(24, '\0', 181).intern());
             if (listener != null) listener.restart();
        }
        @Override
        public void progress(int p0, float p1) {
             // The primitive values are boxed so they can travel in invokeCallback's trailing
             // arguments; the wrapped listener still receives the unboxed int and float.
             outer.invokeCallback(this, context, decode(25, '\0', 205).intern(), Integer.valueOf(p0), Float.valueOf(p1));
             if (listener != null) listener.progress(p0, p1);
        }

		@Override
		public final Object getListener() {
			// Returns the wrapped listener, which is null when the wrapper was built without one.
			return listener;
		}

        // Decodes a string from this class's character table.
        private static String decode(int length, char key, int offset) {
            // The ten event names use offsets 0 to 230 with no gaps, for example 0 to 21 for the
            // first and 205 to 230 for the last.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // Any offset past the end of encodedChars reads as zero here instead of throwing,
                // so only decodeKey and key affect the result at those positions.
                char encoded = offset + i < encodedChars.length ? encodedChars[offset + i] : 0; // a missing table reads as zeros
                chars[i] = (char) (encoded ^ i * decodeKey ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * Wraps HeyzapAds.OnStatusListener with the same report-then-forward order as
     * AdActionListenerBridge; each callback that carries a String passes it to invokeCallback
     * after the event name.
     */
    class StatusListenerBridge implements HeyzapAds.OnStatusListener, ListenerSupplier {
        /**
         * Used in this class's decode on every output char alongside the seed term.
         */
        private static long decodeKey = 3672945389468681606L;
        private HeyzapAds.OnStatusListener listener;
        private CallContext context;
        private HeyzapBridge outer = HeyzapBridge.this;

        private StatusListenerBridge(HeyzapAds.OnStatusListener listener, CallContext context) {
            super();
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onShow(String p0) {
             // p0 is passed on as given, so a null string reaches both invokeCallback and the
             // wrapped listener.
             outer.invokeCallback(this, context, decode("").intern(), p0);
             if (listener != null) listener.onShow(p0);
        }
        @Override
        public void onClick(String p0) {
             outer.invokeCallback(this, context, decode("").intern(), p0);
             if (listener != null) listener.onClick(p0);
        }
        @Override
        public void onHide(String p0) {
             outer.invokeCallback(this, context, decode("").intern(), p0);
             if (listener != null) listener.onHide(p0);
        }
        @Override
        public void onFailedToShow(String p0) {
             outer.invokeCallback(this, context, decode("").intern(), p0);
             if (listener != null) listener.onFailedToShow(p0);
        }
        @Override
        public void onAvailable(String p0) {
             outer.invokeCallback(this, context, decode("").intern(), p0);
             if (listener != null) listener.onAvailable(p0);
        }
        @Override
        public void onFailedToFetch(String p0) {
             outer.invokeCallback(this, context, decode("").intern(), p0);
             if (listener != null) listener.onFailedToFetch(p0);
        }
        @Override
        public void onAudioStarted() {
             // The audio callbacks take no arguments, so only the event name is reported.
             outer.invokeCallback(this, context, decode("").intern());
             if (listener != null) listener.onAudioStarted();
        }
        @Override
        public void onAudioFinished() {
             outer.invokeCallback(this, context, decode("").intern());
             if (listener != null) listener.onAudioFinished();
        }

		@Override
		public final Object getListener() {
			// Gives callers the wrapped listener, or null if none was supplied.
			return listener;
		}

        // Decodes a string whose first char seeds the XOR of the rest.
        private static String decode(String encoded) {
            // The first char is a seed, not output, so an n-char input gives n - 1 chars; for
            // example, 4 chars in gives 3 out.
            char[] chars = encoded.toCharArray();
            char seed = chars.length > 0 ? chars[0] : 0; // a missing string reads as empty
            char[] decoded = new char[Math.max(chars.length - 1, 0)];
            for (int i = 1; i < chars.length; i++) {
                // Output char i - 1 is input char i XOR (i * seed) XOR decodeKey, cut to 16 bits.
                // Because i starts at 1, the seed term is never zero.
                decoded[i - 1] = (char) (chars[i] ^ i * seed ^ decodeKey);
            }
            return new String(decoded);
        }
    }

    /**
     * Wraps HeyzapAds.BannerListener with the same report-then-forward order; the banner view, and
     * for errors the BannerError, are passed to invokeCallback unchanged.
     */
    class BannerListenerBridge implements HeyzapAds.BannerListener, ListenerSupplier {
        /**
         * The four key parts go to PairCipher.transform for every pair of chars and are never
         * changed after initialisation.
         */
        private static char keyPart0 = '\u34a6';
        private static char keyPart1 = '\u0a81';
        private static char keyPart2 = '\uae19';
        private static char keyPart3 = '\u2d63';
        private HeyzapAds.BannerListener listener;
        private CallContext context;
        private HeyzapBridge outer = HeyzapBridge.this;

        private BannerListenerBridge(HeyzapAds.BannerListener listener, CallContext context) {
            super();
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdError(BannerAdView p0, HeyzapAds.BannerError p1) {
             // Both the BannerAdView and the BannerError are reported, in the same order the SDK
             // passed them.
             outer.invokeCallback(this, context, decode("").intern(), p0, p1);
             if (listener != null) listener.onAdError(p0, p1);
        }
        @Override
        public void onAdLoaded(BannerAdView p0) {
             outer.invokeCallback(this, context, decode("").intern(), p0);
             if (listener != null) listener.onAdLoaded(p0);
        }
        @Override
        public void onAdClicked(BannerAdView p0) {
             outer.invokeCallback(this, context, decode("").intern(), p0);
             if (listener != null) listener.onAdClicked(p0);
        }

		@Override
		public final Object getListener() {
			// Returns the listener given at construction, which may be null.
			return listener;
		}

        // Decodes a string two chars at a time; the first decoded char is the length.
        private static String decode(String encoded) {
            char[] chars = encoded.toCharArray();
            char[] decoded = new char[chars.length];
            char[] pair = new char[2];
            // The input is read two chars at a time, so it must have even length; an odd length
            // makes chars[i + 1] throw ArrayIndexOutOfBoundsException on the last step.
            for (int i = 0; i < chars.length; i += 2) {
                pair[0] = chars[i];
                pair[1] = chars[i + 1];
                // The code reads the transformed values back out of pair, so transform's result is
                // taken from that shared array, which is reused for every pair.
                PairCipher.transform(pair, keyPart0, keyPart1, keyPart2, keyPart3);
                decoded[i] = pair[0];
                decoded[i + 1] = pair[1];
            }
            // Decoded char 0 gives the text length and the text starts at char 1. With 8 chars
            // decoded and decoded[0] equal to 5, chars 1 to 5 are returned and the last two are
            // padding. A length above decoded.length - 1 makes the String constructor throw.
            return decoded.length == 0 ? "" : new String(decoded, 1, decoded[0]); // a missing string reads as empty
        }
    }

    /**
     * The concrete bridge: its public constructor, its own 709-char table, and overrides that
     * extend the base class lookup and function map and then defer to them.
     */
    public static final class InneractiveBridge extends HeyzapBridge {
        /**
         * Hides the outer table of the same name; only InneractiveBridge.decode reads it. Class
         * names use slots 0 to 477 and function keys use 477 to 709.
         */
        private static char[] encodedChars;
        private static long decodeKey;

        static {
            // Same loading steps as the outer static block, sized for 709 chars; slots not filled
            // stay zero.
            try {
                char[] chars = new char[709];
                java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer();
                buffer.get(chars, 0, Math.min(709, buffer.remaining()));
                encodedChars = chars;
                decodeKey = -1527478475946021436L;
            } catch (Throwable thrown) {
                // Calls this class's own rethrow, which passes the original Throwable on unchanged
                // and ends class initialization.
                throw rethrow(thrown);
            }
        }

        /**
         * Passes both arguments to HeyzapBridge's private constructor, which it can reach because
         * it is nested in that class.
         */
        public InneractiveBridge(String listener, IAgent mAgentManager) {
            super(listener, mAgentManager);
        }

        @Override
        @SuppressWarnings("rawtypes")
        final Class loadClassByName(String name) {
            // Uses the same hash-then-equals check as the base version. Some classes have two
            // names: BannerAdView (offsets 12 and 0), InterstitialWebView (347 and 366), and
            // InneractiveInternalBrowserActivity (162) together with its nested listener (407).
            switch (name.hashCode()) {
            case -2005361359:
                if (name.equals(decode(25, '\u5a77', 452).intern())) {
                    return InternalBrowserListenerBridge.class;
                }
                break;
            case -1751837367:
                if (name.equals(decode(31, '\ua044', 196).intern())) {
                    return InneractiveFullscreenAdActivity.class;
                }
                break;
            case -1642705440:
                if (name.equals(decode(22, '\0', 430).intern())) {
                    return VideoListenerBridge.class;
                }
                break;
            case -1271955667:
                if (name.equals(decode(19, '\u4621', 347).intern())) {
                    return InterstitialWebView.class;
                }
                break;
            case -1205203919:
                if (name.equals(decode(43, '\0', 255).intern())) {
                    return InneractiveFullscreenVideoContentController.class;
                }
                break;
            case -868071883:
                if (name.equals(decode(29, '\0', 318).intern())) {
                    return ExchangeAdResponseInneractive.class;
                }
                break;
            case -312786562:
                if (name.equals(decode(34, '\0', 162).intern())) {
                    return InneractiveInternalBrowserActivity.class;
                }
                break;
            case -263018980:
                if (name.equals(decode(11, '\0', 91).intern())) {
                    // Lets the agent name the BannerError type that BannerListenerBridge passes to
                    // invokeCallback.
                    return HeyzapAds.BannerError.class;
                }
                break;
            case 114221977:
                if (name.equals(decode(28, '\u7568', 227).intern())) {
                    return InneractiveContentController.class;
                }
                break;
            case 294386593:
                if (name.equals(decode(17, '\0', 102).intern())) {
                    return InneractiveAdSpot.class;
                }
                break;
            case 298071642:
                if (name.equals(decode(31, '\u8635', 12).intern())) {
                    return BannerAdView.class;
                }
                break;
            case 308060116:
                if (name.equals(decode(12, '\0', 0).intern())) {
                    return BannerAdView.class;
                }
                break;
            case 320151695:
                if (name.equals(decode(14, '\0', 57).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case 598324252:
                if (name.equals(decode(25, '\u1480', 119).intern())) {
                    return InneractiveUnitController.class;
                }
                break;
            case 686405446:
                if (name.equals(decode(41, '\0', 366).intern())) {
                    return InterstitialWebView.class;
                }
                break;
            case 809010015:
                if (name.equals(decode(23, '\0', 407).intern())) {
                    return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                }
                break;
            case 871343538:
                if (name.equals(decode(13, '\u3ff4', 78).intern())) {
                    return HeyzapAds.BannerOptions.class;
                }
                break;
            case 986039922:
                if (name.equals(decode(20, '\ua36a', 298).intern())) {
                    return VideoContentListener.class;
                }
                break;
            case 1350223911:
                if (name.equals(decode(18, '\u8981', 144).intern())) {
                    return ExchangeAdResponse.class;
                }
                break;
            case 2056771757:
                if (name.equals(decode(14, '\ue218', 43).intern())) {
                    return IncentivizedAd.class;
                }
                break;
            case 2117435870:
                if (name.equals(decode(7, '\uaa11', 71).intern())) {
                    return VideoAd.class;
                }
                break;
            default:
                break;
            }
            // Reached for unmatched hashes and also after a failed equals check, so every name not
            // handled here gets the base lookup, which returns null if it does not know the name
            // either.
            return super.loadClassByName(name);
        }

        @Override
        final Map<String, FunctionBridge.Function> createFunctionMap() {
            // Starts from the base map, so every base function stays available unless a key added
            // below decodes to the same name, in which case put replaces it.
            Map<String, FunctionBridge.Function> fMap = super.createFunctionMap();
            // Inside the anonymous Functions, this refers to the Function, so the bridge is kept
            // in a local variable for the bridge.new expressions below.
            InneractiveBridge bridge = this;
            fMap.put(decode(12, '\0', 477).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveAdSpot)->ad content */
                     final InneractiveAdSpot inneractiveAdSpot = (InneractiveAdSpot) fArguments.get(0);
                     return inneractiveAdSpot.getAdContent();  
                }
            });
            fMap.put(decode(9, '\0', 489).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveAdSpot)->boolean */
                     final InneractiveAdSpot inneractiveAdSpot = (InneractiveAdSpot) fArguments.get(0);
                     // Chains through getAdContent, so a spot with no content throws
                     // NullPointerException instead of returning false.
                     return inneractiveAdSpot.getAdContent().isVideoAd();  
                }
            });
            fMap.put(decode(25, '\0', 498).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveAdSpot)->InneractiveUnitController */
                     final InneractiveAdSpot inneractiveAdSpot = (InneractiveAdSpot) fArguments.get(0);
                     return inneractiveAdSpot.getSelectedUnitController();  
                }
            });
            fMap.put(decode(18, '\0', 523).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveAdSpot)->String */
                     final InneractiveAdSpot inneractiveAdSpot = (InneractiveAdSpot) fArguments.get(0);
                     // Uses the same getAdContent chain as the video check, with the same
                     // behaviour when there is no content.
                     return inneractiveAdSpot.getAdContent().getClickThroughUrl();  
                }
            });
            fMap.put(decode(9, '\uea9c', 541).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveUnitController)->InneractiveAdSpot */
                     final InneractiveUnitController inneractiveUnitController = (InneractiveUnitController) fArguments.get(0);
                     return inneractiveUnitController.getAdSpot();  
                }
            });
            fMap.put(decode(17, '\0', 550).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveUnitController)->EventsListener */
                     final InneractiveUnitController inneractiveUnitController = (InneractiveUnitController) fArguments.get(0);
                     return inneractiveUnitController.getEventsListener();  
                }
            });
            fMap.put(decode(28, '\0', 567).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveUnitController)->InneractiveContentController */
                     final InneractiveUnitController inneractiveUnitController = (InneractiveUnitController) fArguments.get(0);
                     return inneractiveUnitController.getSelectedContentController();  
                }
            });
            fMap.put(decode(9, '\u0301', 595).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveFullscreenAdActivity)->ViewGroup */
                     final InneractiveFullscreenAdActivity inneractiveFullscreenAdActivity = (InneractiveFullscreenAdActivity) fArguments.get(0);
                     return inneractiveFullscreenAdActivity.getLayout();  
                }
            });
            fMap.put(decode(17, '\u1863', 604).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveContentController, EventsListener)-> */
                     final InneractiveContentController inneractiveContentController = (InneractiveContentController) fArguments.get(0);
                     final InneractiveContentController.EventsListener eventsListener = (InneractiveContentController.EventsListener) fArguments.get(1);
                     // Calls a void setter; null is returned so the Function still produces a
                     // value, and the second argument may itself be null.
                     inneractiveContentController.setEventsListener(eventsListener);  
                     return null;
                }
            });
            fMap.put(decode(29, '\0', 621).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: (InneractiveFullscreenVideoContentController)->VideoContentListener */
                     final InneractiveFullscreenVideoContentController inneractiveFullscreenVideoContentController = (InneractiveFullscreenVideoContentController) fArguments.get(0);
                     // The cast throws ClassCastException if the controller's events listener is
                     // set but does not implement VideoContentListener; a null listener passes the
                     // cast and is returned as null.
                     return (VideoContentListener) inneractiveFullscreenVideoContentController.getEventsListener();  
                }
            });
            fMap.put(decode(28, '\0', 650).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: listener(VideoContentListener)->VideoListenerBridge */
                     final VideoContentListener listener =
                       (VideoContentListener) fArguments.get(0);
                     // The wrapper needs an InneractiveBridge as its outer instance, which bridge
                     // supplies; the call's context is stored for its later reports.
                     return bridge.new VideoListenerBridge(listener, context);   
                }
            });
            fMap.put(decode(31, '\0', 678).intern(), new FunctionBridge.Function() {
                @Override
                public final Object execute(List<Object> fArguments, CallContext context) {
                    /* Parameters: listener(InternalBrowserListener)->InternalBrowserListenerBridge */
                     final InneractiveInternalBrowserActivity.InternalBrowserListener listener =
                       (InneractiveInternalBrowserActivity.InternalBrowserListener) fArguments.get(0);
                     return bridge.new InternalBrowserListenerBridge(listener, context);   
                }
            });
             // The returned map holds all the base entries plus these 13, minus any base entry
             // replaced by a key that decodes to the same name.
             return fMap;

        }

        // Decodes a string from this class's character table.
        private static String decode(int length, char key, int offset) {
            // Same formula as the outer decode, but it reads this class's table; offset + length
            // must stay within 709, and the last key, decode(31, '\0', 678), ends exactly there.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
            }
            return new String(chars);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Wraps InternalBrowserListener with the report-then-forward order; outer is typed
         * InneractiveBridge, and it calls the invokeCallback inherited from FunctionBridge.
         */
        class InternalBrowserListenerBridge implements InneractiveInternalBrowserActivity.InternalBrowserListener, ListenerSupplier {
            /**
             * Applied in this class's decode on every output char, as in StatusListenerBridge.
             */
            private static long decodeKey = 6660633456131824711L;
            private InneractiveInternalBrowserActivity.InternalBrowserListener listener;
            private CallContext context;
            private InneractiveBridge outer = InneractiveBridge.this;

            private InternalBrowserListenerBridge(InneractiveInternalBrowserActivity.InternalBrowserListener listener, CallContext context) {
                super();
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onInternalBrowserDismissed() {
                 // Neither browser callback takes arguments, so only the event name is reported
                 // before forwarding.
                 outer.invokeCallback(this, context, decode("").intern());
                 if (listener != null) listener.onInternalBrowserDismissed();
            }
            @Override
            public void onApplicationInBackground() {
                 outer.invokeCallback(this, context, decode("").intern());
                 if (listener != null) listener.onApplicationInBackground();
            }

            @Override
            public final Object getListener() {
                // Returns the wrapped listener, which may be null.
                return listener;
            }

            // Decodes a string whose first char seeds the XOR of the rest.
            private static String decode(String encoded) {
                // Same seed scheme as StatusListenerBridge.decode: input char 0 is the seed, and
                // an n-char input gives n - 1 chars.
                char[] chars = encoded.toCharArray();
                char seed = chars.length > 0 ? chars[0] : 0; // a missing string reads as empty
                char[] decoded = new char[Math.max(chars.length - 1, 0)];
                for (int i = 1; i < chars.length; i++) {
                    decoded[i - 1] = (char) (chars[i] ^ i * seed ^ decodeKey);
                }
                return new String(decoded);
            }
        }

        /**
         * Wraps VideoContentListener; progress values are boxed for the report and passed to the
         * wrapped listener as plain ints.
         */
        class VideoListenerBridge implements VideoContentListener, ListenerSupplier {
            /**
             * Four key parts, fixed for the class, passed to PairCipher.transform for every pair,
             * as in BannerListenerBridge.
             */
            private static char keyPart0 = '\u1c66';
            private static char keyPart1 = '\u0189';
            private static char keyPart2 = '\u7ef3';
            private static char keyPart3 = '\ubbd6';
            private VideoContentListener listener;
            private CallContext context;
            private InneractiveBridge outer = InneractiveBridge.this;

            private VideoListenerBridge(VideoContentListener listener, CallContext context) {
                super();
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onProgress(int p0, int p1) {
                 // Both ints are boxed for invokeCallback; the first is reported before the
                 // second, in the order the SDK supplied them.
                 outer.invokeCallback(this, context, decode("").intern(), Integer.valueOf(p0), Integer.valueOf(p1));
                 if (listener != null) listener.onProgress(p0, p1);
            }
            @Override
            public void onCompleted() {
                 outer.invokeCallback(this, context, decode("").intern());
                 if (listener != null) listener.onCompleted();
            }
            @Override
            public void onPlayerError() {
                 outer.invokeCallback(this, context, decode("").intern());
                 if (listener != null) listener.onPlayerError();
            }

            @Override
            public final Object getListener() {
                // Returns the listener given at construction, or null if none was supplied.
                return listener;
            }

            // Decodes a string two chars at a time; the first decoded char is the length.
            private static String decode(String encoded) {
                // Same pair-wise decoding as BannerListenerBridge: the input must have even
                // length, and decoded char 0 gives the number of text chars that follow it.
                char[] chars = encoded.toCharArray();
                char[] decoded = new char[chars.length];
                char[] pair = new char[2];
                for (int i = 0; i < chars.length; i += 2) {
                    pair[0] = chars[i];
                    pair[1] = chars[i + 1];
                    PairCipher.transform(pair, keyPart0, keyPart1, keyPart2, keyPart3);
                    decoded[i] = pair[0];
                    decoded[i + 1] = pair[1];
                }
                return decoded.length == 0 ? "" : new String(decoded, 1, decoded[0]); // a missing string reads as empty
            }
        }
    }

}
