/*
 * Connects a host agent to the AerServ ad SDK by name. It maps lookup keys to SDK classes. It
 * builds a table of named handlers that read values from SDK objects or turn strings into SDK enum
 * constants. It also supplies listener wrappers that report each SDK callback to the agent before
 * passing it on. Keys and callback names are rebuilt at run time from packed character data
 * through small static routines, and the static initializer must fill the main table before any
 * lookup runs. Wrappers created through the handlers keep the caller's CallContext, so later
 * callbacks are reported through invokeCallback2 on this adapter with that same context.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServSettings;
import com.aerserv.sdk.AerServTransactionInformation;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.aerserv.sdk.controller.AdManager;
import com.aerserv.sdk.controller.listener.AerServEventListenerLocator;
import com.aerserv.sdk.controller.listener.ExecutePlacementListener;
import com.aerserv.sdk.controller.listener.PlayPauseListener;
import com.aerserv.sdk.controller.listener.ProviderListener;
import com.aerserv.sdk.model.Placement;
import com.aerserv.sdk.model.ad.AdType;
import com.aerserv.sdk.model.ad.ProviderAd;
import com.aerserv.sdk.model.ad.VASTProviderAd;
import com.aerserv.sdk.model.vast.Ad;
import com.aerserv.sdk.model.vast.CompanionAd;
import com.aerserv.sdk.model.vast.InLine;
import com.aerserv.sdk.model.vast.MediaFile;
import com.aerserv.sdk.model.vast.VAST;
import com.aerserv.sdk.model.vast.Vpaid;
import com.aerserv.sdk.model.vast.Wrapper;
import com.aerserv.sdk.utils.UrlBuilder;
import com.aerserv.sdk.view.ASInterstitialActivity;
import com.aerserv.sdk.view.ASWebviewInterstitialActivity;
import com.aerserv.sdk.view.component.ASMraidWebView;
import com.aerserv.sdk.view.vastplayer.CompanionAdListener;
import com.aerserv.sdk.view.vastplayer.VastPlayerListener;
import com.aerserv.sdk.view.vastplayer.VpaidPlayerListener;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The suppression covers the unchecked generic cast in rethrow and the raw TreeSet copied into an
 * ArrayList in one handler.
 */
@SuppressWarnings("unchecked")
public final class AerServAdapter extends FunctionBridge {
    /**
     * Every decode call slices this table by offset and length, so it has to be filled before
     * loadClassByName or createFunctionMap runs. The furthest read, decode(19, ..., 1543), ends at
     * slot 1561, which is the last slot of the 1562-char table.
     */
    private static char[] stringTable;
    /**
     * In decode this key is multiplied by the character index and the product is narrowed to char,
     * so only the low 16 bits of each product affect the output.
     */
    private static long stringKey;

    static {
        try {
            final char[] table = new char[1562];
            // Reading with ISO-8859-1 maps each char to exactly one byte, and asCharBuffer joins
            // consecutive byte pairs big-endian into one char, so N bytes give N/2 chars.
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Taking the minimum with remaining() keeps get from throwing BufferUnderflowException
            // when the source holds fewer than 1562 chars; any slots not filled keep the default
            // char value.
            buffer.get(table, 0, Math.min(1562, buffer.remaining()));
            stringTable = table;
            stringKey = 3073227699770585299L;
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged through rethrow, so a checked exception can leave
            // the static block. The JVM then reports it as ExceptionInInitializerError on first
            // use of the class.
            throw rethrow(thrown);
        }
    }

    public AerServAdapter(final String name, final IAgent agent) {
        // Both values are handed to FunctionBridge unchanged.
        super(name, agent);
    }

    @Override
    public final String resolveName() {
        // The agent is asked for a name only while hasName reports none; getFirstString is called
        // with the UrlBuilder class and a key from the packed table.
        if (!this.hasName()) {
            final IAgent agent = this.getAgent();
            this.setName(agent.getFirstString(UrlBuilder.class, decode(6, '\u9ce2', 0).intern()));
        }
        // The result comes from getFullSdkVersion whether or not the branch above ran, so the name
        // is only an input stored through setName.
        return this.getFullSdkVersion();

    }
    
    @Override
    final Class loadClassByName(final String name) {
        // The key chain is compared in order and the first match wins. Some classes answer to two
        // keys: AerServBanner, ASInterstitialActivity and ASWebviewInterstitialActivity. The
        // adapter's own wrapper classes are listed too, so the agent can resolve them by name.
        Class type;
        // Each comparison rebuilds its key and interns it on every call, so names further down the
        // chain cost more comparisons; equals still compares by content.
        if (name.equals(decode(29, '\0', 71).intern())) {
            type = ASWebviewInterstitialActivity.class;
        } else if (name.equals(decode(19, '\u3819', 514).intern())) {
            type = VpaidPlayerListener.class;
        } else if (name.equals(decode(6, '\0', 420).intern())) {
            type = InLine.class;
        } else if (name.equals(decode(10, '\u522d', 353).intern())) {
            type = ProviderAd.class;
        } else if (name.equals(decode(29, '\uc482', 163).intern())) {
            type = AerServBanner.class;
        } else if (name.equals(decode(19, '\u080f', 495).intern())) {
            type = CompanionAdListener.class;
        } else if (name.equals(decode(24, '\0', 267).intern())) {
            type = ExecutePlacementListener.class;
        } else if (name.equals(decode(13, '\0', 150).intern())) {
            type = AerServBanner.class;
        } else if (name.equals(decode(13, '\0', 310).intern())) {
            type = AerServConfig.class;
        } else if (name.equals(decode(7, '\ubc26', 426).intern())) {
            type = Wrapper.class;
        } else if (name.equals(decode(9, '\u5e88', 258).intern())) {
            type = AdManager.class;
        } else if (name.equals(decode(20, '\ube71', 460).intern())) {
            type = AerServEventListener.class;
        } else if (name.equals(decode(22, '\u6172', 6).intern())) {
            type = ASInterstitialActivity.class;
        } else if (name.equals(decode(15, '\0', 243).intern())) {
            type = AerServSettings.class;
        } else if (name.equals(decode(18, '\u7bf6', 533).intern())) {
            type = VastPlayerListener.class;
        } else if (name.equals(decode(9, '\u7268', 363).intern())) {
            type = Placement.class;
        } else if (name.equals(decode(12, '\0', 406).intern())) {
            type = AerServEvent.class;
        } else if (name.equals(decode(20, '\0', 632).intern())) {
            type = VastListenerWrapper.class;
        } else if (name.equals(decode(14, '\0', 339).intern())) {
            type = ASMraidWebView.class;
        } else if (name.equals(decode(9, '\ub358', 486).intern())) {
            type = MediaFile.class;
        } else if (name.equals(decode(19, '\u0aa7', 291).intern())) {
            type = AerServInterstitial.class;
        } else if (name.equals(decode(2, '\0', 418).intern())) {
            type = Ad.class;
        } else if (name.equals(decode(4, '\0', 386).intern())) {
            type = VAST.class;
        } else if (name.equals(decode(5, '\0', 390).intern())) {
            type = Vpaid.class;
        } else if (name.equals(decode(43, '\u8801', 28).intern())) {
            type = ASInterstitialActivity.class;
        } else if (name.equals(decode(29, '\0', 214).intern())) {
            type = AerServTransactionInformation.class;
        } else if (name.equals(decode(50, '\0', 100).intern())) {
            type = ASWebviewInterstitialActivity.class;
        } else if (name.equals(decode(22, '\u119e', 568).intern())) {
            type = AerServEventListenerWrapper.class;
        } else if (name.equals(decode(17, '\0', 551).intern())) {
            type = PlayPauseListener.class;
        } else if (name.equals(decode(22, '\0', 192).intern())) {
            type = AerServVirtualCurrency.class;
        } else if (name.equals(decode(11, '\0', 395).intern())) {
            type = CompanionAd.class;
        } else if (name.equals(decode(14, '\0', 372).intern())) {
            type = VASTProviderAd.class;
        } else if (name.equals(decode(21, '\u77a0', 611).intern())) {
            type = VpaidListenerWrapper.class;
        } else if (name.equals(decode(27, '\u5605', 433).intern())) {
            type = AerServEventListenerLocator.class;
        } else if (name.equals(decode(19, '\0', 652).intern())) {
            type = PlayPauseListenerWrapper.class;
        } else if (name.equals(decode(16, '\ue9cc', 323).intern())) {
            type = ProviderListener.class;
        } else if (name.equals(decode(21, '\u1284', 590).intern())) {
            type = CompanionAdListenerWrapper.class;
        } else if (name.equals(decode(6, '\0', 480).intern())) {
            type = AdType.class;
        } else {
            // Names not in the chain give null, and the caller must handle that.
            type = null;
        }
        return type;
    }
    
    @Override
    final Map<String, Handler2> createFunctionMap() {
        // Kept so the anonymous handlers can build inner wrappers with adapter.new; inside a
        // Handler2, plain this would mean the handler itself.
        final AerServAdapter adapter = this;
        // A new map is built on every call. Each handler expects its receiver at args.get(0), so a
        // receiver of the wrong type throws ClassCastException and an empty list throws
        // IndexOutOfBoundsException.
        final Map<String, Handler2> functionMap = new HashMap<>();
        // This handler and the four after it read the AerServVirtualCurrency passed first and
        // return the getter's result as an Object, so primitive results are boxed.
        functionMap.put(decode(24, '\u8a8f', 671).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final AerServVirtualCurrency that = (AerServVirtualCurrency)args.get(0);
                return that.isEnabled();
            }
        });
        functionMap.put(decode(22, '\0', 695).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final AerServVirtualCurrency that = (AerServVirtualCurrency)args.get(0);
                return that.getName();
            }
        });
        functionMap.put(decode(24, '\0', 717).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final AerServVirtualCurrency that = (AerServVirtualCurrency)args.get(0);
                return that.getAmount();
            }
        });
        functionMap.put(decode(27, '\0', 741).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final AerServVirtualCurrency that = (AerServVirtualCurrency)args.get(0);
                return that.getBuyerName();
            }
        });
        functionMap.put(decode(28, '\0', 768).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final AerServVirtualCurrency that = (AerServVirtualCurrency)args.get(0);
                return that.getBuyerPrice();
            }
        });
        // Reads the ad source name from the AerServTransactionInformation passed first.
        functionMap.put(decode(15, '\udd6d', 796).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final AerServTransactionInformation that = (AerServTransactionInformation)args.get(0);
                return that.getAdSourceName();
            }
        });
        // This handler reads a static setting and ignores both args and ctx, so it can be called
        // with an empty list.
        functionMap.put(decode(9, '\0', 811).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                return AerServSettings.getSiteId();
            }
        });
        // Returns getPlc from the AerServConfig receiver unchanged.
        functionMap.put(decode(16, '\0', 820).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final AerServConfig that = (AerServConfig)args.get(0);
                return that.getPlc();
            }
        });
        // Exposes the VAST model held by a VASTProviderAd, so the ads handler below can be called
        // on the result.
        functionMap.put(decode(7, '\u8d62', 836).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final VASTProviderAd that = (VASTProviderAd)args.get(0);
                return that.getVast();
            }
        });
        functionMap.put(decode(17, '\0', 843).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final Placement that = (Placement)args.get(0);
                return that.getTrackingEvents();
            }
        });
        functionMap.put(decode(10, '\0', 860).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                // The TreeSet is copied into an ArrayList in its sorted iteration order, which
                // gives the agent an indexable list; changing the list does not touch the VAST
                // object.
                final TreeSet ads = ((VAST)args.get(0)).getAds();
                final ArrayList adList = new ArrayList<Object>(ads);
                return adList;
            }
        });
        // InLine and Wrapper each declare getImpressionUris, so each class gets its own handler
        // with its own cast.
        functionMap.put(decode(23, '\0', 870).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final InLine that = (InLine)args.get(0);
                return that.getImpressionUris();
            }
        });
        functionMap.put(decode(24, '\0', 893).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final Wrapper that = (Wrapper)args.get(0);
                return that.getImpressionUris();
            }
        });
        functionMap.put(decode(28, '\0', 917).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                // Registers under the string key at args.get(0). The second argument must already
                // be an AerServEventListenerWrapper, such as one built by the next handler; a
                // plain SDK listener fails the cast.
                AerServEventListenerLocator.register((String)args.get(0), (AerServEventListenerWrapper)args.get(1));
                // Registration has no result, so null is returned to the caller.
                return null;
            }
        });
        functionMap.put(decode(28, '\ucedd', 945).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                // This handler and the four after it build a wrapper bound to this adapter and to
                // the caller's ctx. Every later callback on that wrapper is reported with that
                // same context. The wrapped listener may be null, and the wrapper then only
                // reports.
                return adapter.new AerServEventListenerWrapper((AerServEventListener) args.get(0), ctx);
            }
        });
        functionMap.put(decode(26, '\ue9af', 973).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                return adapter.new VastListenerWrapper((VastPlayerListener) args.get(0), ctx);
            }
        });
        functionMap.put(decode(27, '\ua0d5', 999).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                return adapter.new VpaidListenerWrapper((VpaidPlayerListener) args.get(0), ctx);
            }
        });
        functionMap.put(decode(27, '\ud4c3', 1026).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                return adapter.new CompanionAdListenerWrapper((CompanionAdListener) args.get(0), ctx);
            }
        });
        functionMap.put(decode(25, '\0', 1053).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                return adapter.new PlayPauseListenerWrapper((PlayPauseListener) args.get(0), ctx);
            }
        });
        functionMap.put(decode(19, '\0', 1078).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                // The name must be a non-null String, since equals is called on it.
                final String event = (String)args.get(0);
                // A linear chain maps names to AerServEvent constants, first match wins; 26 names
                // are recognised.
                if (event.equals(decode(31, '\0', 1450).intern())) {
                    return AerServEvent.INTERNAL_END_CARD_VIDEO_CLICKED;
                } else if (event.equals(decode(23, '\0', 1481).intern())) {
                    return AerServEvent.INTERNAL_SHOW_ATTEMPTED;
                } else if (event.equals(decode(28, '\0', 1422).intern())) {
                    return AerServEvent.INTERNAL_AD_FAILED_TO_RENDER;
                } else if (event.equals(decode(12, '\uef59', 1264).intern())) {
                    return AerServEvent.AD_DISMISSED;
                } else if (event.equals(decode(10, '\0', 1365).intern())) {
                    return AerServEvent.MRAID_OPEN;
                } else if (event.equals(decode(19, '\u9cb2', 1403).intern())) {
                    return AerServEvent.MRAID_STORE_PICTURE;
                } else if (event.equals(decode(15, '\0', 1172).intern())) {
                    return AerServEvent.VIDEO_COMPLETED;
                } else if (event.equals(decode(10, '\u7e57', 1210).intern())) {
                    return AerServEvent.AD_ATTEMPT;
                } else if (event.equals(decode(13, '\u9fdf', 1229).intern())) {
                    return AerServEvent.AD_IMPRESSION;
                } else if (event.equals(decode(11, '\ucc89', 1342).intern())) {
                    return AerServEvent.MRAID_CLOSE;
                } else if (event.equals(decode(11, '\u57dc', 1304).intern())) {
                    return AerServEvent.MRAID_READY;
                } else if (event.equals(decode(12, '\u00bd', 1353).intern())) {
                    return AerServEvent.MRAID_EXPAND;
                } else if (event.equals(decode(11, '\0', 1137).intern())) {
                    return AerServEvent.VIDEO_START;
                } else if (event.equals(decode(16, '\0', 1375).intern())) {
                    return AerServEvent.MRAID_PLAY_VIDEO;
                } else if (event.equals(decode(12, '\u9810', 1391).intern())) {
                    return AerServEvent.MRAID_RESIZE;
                } else if (event.equals(decode(11, '\0', 1293).intern())) {
                    return AerServEvent.VC_REWARDED;
                } else if (event.equals(decode(27, '\0', 1315).intern())) {
                    return AerServEvent.MRAID_CREATE_CALENDAR_EVENT;
                } else if (event.equals(decode(23, '\u6670', 1187).intern())) {
                    return AerServEvent.INTERNAL_PRECACHE_READY;
                } else if (event.equals(decode(10, '\u69d3', 1242).intern())) {
                    return AerServEvent.AD_CLICKED;
                } else if (event.equals(decode(9, '\0', 1276).intern())) {
                    return AerServEvent.AD_FAILED;
                } else if (event.equals(decode(8, '\u8961', 1285).intern())) {
                    return AerServEvent.VC_READY;
                } else if (event.equals(decode(9, '\u6f83', 1220).intern())) {
                    return AerServEvent.AD_LOADED;
                } else if (event.equals(decode(8, '\0', 1148).intern())) {
                    return AerServEvent.VIDEO_25;
                } else if (event.equals(decode(8, '\u279f', 1156).intern())) {
                    return AerServEvent.VIDEO_50;
                } else if (event.equals(decode(8, '\0', 1164).intern())) {
                    return AerServEvent.VIDEO_75;
                } else if (event.equals(decode(12, '\ue9f0', 1252).intern())) {
                    return AerServEvent.AD_COMPLETED;
                }
                // Names that are not recognised return null rather than throwing, so callers must
                // check the result.
                return null;
            }
        });
        functionMap.put(decode(20, '\0', 1097).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                // The same pattern maps seven names to AdType constants, and a null name throws on
                // equals.
                final String adType = (String)args.get(0);
                if (adType.equals(decode(14, '\u8346', 1524).intern())) {
                    return AdType.EXPANDED_MRAID;
                } else if (adType.equals(decode(11, '\0', 1508).intern())) {
                    return AdType.THIRD_PARTY;
                } else if (adType.equals(decode(4, '\ueab8', 1504).intern())) {
                    return AdType.HTML;
                } else if (adType.equals(decode(4, '\0', 386).intern())) {
                    return AdType.VAST;
                } else if (adType.equals(decode(5, '\0', 1519).intern())) {
                    return AdType.MRAID;
                } else if (adType.equals(decode(5, '\u1f54', 1538).intern())) {
                    return AdType.VIDEO;
                } else if (adType.equals(decode(19, '\uae5b', 1543).intern())) {
                    return AdType.VIDEO_WITH_END_CARD;
                }
                // Names that are not recognised give null, as in the event handler above.
                return null;
            }
        });
        // Returns the ad markup of the Placement receiver.
        functionMap.put(decode(11, '\0', 1117).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final Placement that = (Placement)args.get(0);
                return that.getAdMarkup();
            }
        });
        // Reads the AdType of a ProviderAd; the result matches the constants produced by the
        // handler above.
        functionMap.put(decode(9, '\0', 1128).intern(), new Handler2() {
            @Override
            public Object execute(final List<Object> args, final CallContext ctx) {
                final ProviderAd that = (ProviderAd)args.get(0);
                return that.getAdType();
            }
        });
        // The map is handed back to FunctionBridge, and the handlers keep this adapter through the
        // captured adapter variable.
        return functionMap;
    }

    // Decodes a slice of the packed string table.
    private static String decode(final int length, final char mask, final int offset) {
        // Reads length chars starting at offset, so offset + length must stay within 1562 or the
        // array read throws; for example decode(6, mask, 0) reads slots 0 to 5.
        final char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // The table char, the product i * stringKey and the mask are XORed, then narrowed to
            // 16 bits. For i = 0 the product is zero, so the first char is changed only by the
            // mask, and a zero mask leaves only the key term from the second char on.
            decoded[i] = (char) (int) (stringTable[offset + i] ^ i * stringKey ^ mask);
        }
        return new String(decoded);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass through unchanged. The
        // RuntimeException return type lets callers write throw rethrow(x) so the compiler sees
        // the path end, though the method never returns normally.
        throw (T) thrown;
    }
    
    /**
     * Wraps an SDK event listener: each event is reported to the adapter as a named callback with
     * the event and its argument list, then passed to the wrapped listener when there is one.
     * Through ListenerSupplier the agent can reach the original listener.
     */
    class AerServEventListenerWrapper implements AerServEventListener, ListenerSupplier {
        /**
         * Holds the enclosing adapter explicitly; reports from every callback go through it.
         */
        private AerServAdapter adapter = AerServAdapter.this;
        private AerServEventListener listener;
        /**
         * Set once from the creating handler's ctx and passed to every report.
         */
        private CallContext context;
        
        AerServEventListenerWrapper(final AerServEventListener listener, final CallContext ctx) {
            this.listener = listener;
            this.context = ctx;
        }
        
        @Override
        public void onAerServEvent(final AerServEvent event, final List<Object> args) {
            // Reporting comes first, so the agent sees the event even if the wrapped listener then
            // throws; if invokeCallback2 throws, the event is not passed on.
            adapter.invokeCallback2(this, context, decodeWords(new int[]{}, 35).intern(), event, args);
            // A null listener is allowed, and the wrapper then only reports.
            if (listener != null) {
                listener.onAerServEvent(event, args);
            }
        }
        
        @Override
        public final Object getListener() {
            // Returns the wrapped listener itself, which may be null, and not the wrapper.
            return listener;
        }
        
        private static String decodeWords(final int[] obfuscated, final int length) {
            final char[] temp = new char[4];
            final char[] decoded = new char[Math.max(obfuscated.length << 1, length)]; // a missing string reads as zeros
            // Each call starts from its own copy of keyTable, whatever process does with the array
            // it receives.
            final int[] key = keyTable.clone();
            for (int i = 0; i < obfuscated.length; i += 2) {
                temp[0] = (char)(obfuscated[i] >> 16); // high word
                temp[1] = (char)obfuscated[i];         // low word
                temp[2] = (char)(obfuscated[i + 1] >> 16); // high word
                temp[3] = (char)obfuscated[i + 1];         // low word
                BlockCipher.process(temp, key, false);
                // Each int yields two chars, so the pair starting at i = 4 fills decoded[8] to
                // decoded[11].
                final int w = i << 1;
                decoded[w    ] = temp[0];
                decoded[w + 1] = temp[1];
                decoded[w + 2] = temp[2];
                decoded[w + 3] = temp[3];
            }
            // The result has exactly length chars; the array is at least that long because of the
            // Math.max above.
            return new String(decoded, 0, length);
        }
        
        private static int[] keyTable = {};
    }
    
    /**
     * Wraps a VAST player listener with the same report-then-forward order for its seven
     * callbacks; each one reports before it calls the wrapped listener, if there is one.
     */
    class VastListenerWrapper implements VastPlayerListener, ListenerSupplier {
        private AerServAdapter adapter = AerServAdapter.this;
        private VastPlayerListener listener;
        private CallContext context;
        
        VastListenerWrapper(final VastPlayerListener listener, final CallContext ctx) {
            this.listener = listener;
            this.context = ctx;
        }
        
        @Override
        public void onPrepared() {
            // Callbacks without parameters are reported with an empty Object array.
            adapter.invokeCallback2(this, context, decodeString("").intern(), new Object[0]);
            if (listener != null) {
                listener.onPrepared();
            }
        }
        
        @Override
        public void onTime(final int current, final int duration) {
            // Position and duration are reported in the order the SDK passed them, then forwarded
            // unchanged.
            adapter.invokeCallback2(this, context, decodeString("").intern(), current, duration);
            if (listener != null) {
                listener.onTime(current, duration);
            }
        }
        
        @Override
        public void onTouch() {
            adapter.invokeCallback2(this, context, decodeString("").intern(), new Object[0]);
            if (listener != null) {
                listener.onTouch();
            }
        }
        
        @Override
        public void onFailure(final String event) {
            adapter.invokeCallback2(this, context, decodeString("").intern(), event);
            if (listener != null) {
                listener.onFailure(event);
            }
        }
        
        @Override
        public void onSuccess(final boolean appFocus) {
            adapter.invokeCallback2(this, context, decodeString("").intern(), appFocus);
            if (listener != null) {
                listener.onSuccess(appFocus);
            }
        }
        
        @Override
        public void onPlayPauseListenerCreated(final PlayPauseListener listener) {
            // The parameter hides the field here: listener is the new PlayPauseListener being
            // reported, and this.listener is the wrapped VAST listener it is forwarded to.
            adapter.invokeCallback2(this, context, decodeString("").intern(), listener);
            if (this.listener != null) {
                this.listener.onPlayPauseListenerCreated(listener);
            }
        }
        
        @Override
        public void onMediaFileFound(final MediaFile mediaFile) {
            adapter.invokeCallback2(this, context, decodeString("").intern(), mediaFile);
            if (listener != null) {
                listener.onMediaFileFound(mediaFile);
            }
        }
        
        @Override
        public final Object getListener() {
            return this.listener;
        }
        
        /**
         * The first input char is a seed. Each later char is XORed with index times seed and with
         * key, then narrowed to char, so the output is one char shorter than the input; a 4-char
         * input gives 3 chars.
         */
        private static String decodeString(final String encoded) {
                final char[] data = encoded != null ? encoded.toCharArray() : null;
                // the hidden text is missing here: an empty value decodes to an empty string
                final char k = data.length > 0 ? data[0] : 0;
                final char[] res = new char[Math.max(data.length - 1, 0)];
                for (int i = 1; i < data.length; ++i) {
                    res[i-1] = (char)((data[i] ^ (i * k) ^ key));
                }
                return new String(res);
        }
        
        /**
         * Only the low 16 bits of this key reach the output, because of the char narrowing in
         * decodeString.
         */
        private static long key = -8501003907806595889L;
    }
    
    /**
     * Wraps a VPAID player listener for six callbacks, reporting each before forwarding it.
     */
    class VpaidListenerWrapper implements VpaidPlayerListener, ListenerSupplier {
        private AerServAdapter adapter = AerServAdapter.this;
        private VpaidPlayerListener listener;
        private CallContext context;
        
        VpaidListenerWrapper(final VpaidPlayerListener listener, final CallContext ctx) {
            this.listener = listener;
            this.context = ctx;
        }
        
        @Override
        public void onFailure() {
                adapter.invokeCallback2(this, context, decodeString("").intern(), new Object[0]);
                if (listener != null) {
                    listener.onFailure();
                }
        }
        
        @Override
        public void onComplete() {
            adapter.invokeCallback2(this, context, decodeString("").intern(), new Object[0]);
            if (listener != null) {
                listener.onComplete();
            }
        }
        
        @Override
        public void onStop() {
                adapter.invokeCallback2(this, context, decodeString("").intern(), new Object[0]);
                if (listener != null) {
                    listener.onStop();
                }
        }
        
        @Override
        public void onAerServEvent(final AerServEvent event) {
            adapter.invokeCallback2(this, context, decodeString("").intern(), event);
            if (listener != null) {
                listener.onAerServEvent(event);
            }
        }
        
        @Override
        public void onTime(final int current, final int duration, final Integer volume) {
                // Volume is an Integer that may be null, and it is reported and forwarded as is.
                adapter.invokeCallback2(this, context, decodeString("").intern(), current, duration, volume);
                if (listener != null) {
                    listener.onTime(current, duration, volume);
                }
        }
        
        @Override
        public void onPlayPauseListenerCreated(final PlayPauseListener listener) {
                // As in the VAST wrapper, the parameter hides the field, so the new
                // PlayPauseListener is reported and then handed to this.listener.
                adapter.invokeCallback2(this, context, decodeString("").intern(), listener);
                if (this.listener != null) {
                    this.listener.onPlayPauseListenerCreated(listener);
                }
        }
        
        @Override
        public final Object getListener() {
            return this.listener;
        }
        
        private static String decodeString(final String encoded) {
                final char[] data = encoded != null ? encoded.toCharArray() : null;
                // the hidden text is missing here: an empty value decodes to an empty string
                final char k = data.length > 0 ? data[0] : 0;
                final char[] res = new char[Math.max(data.length - 1, 0)];
                for (int i = 1; i < data.length; ++i) {
                    res[i-1] = (char)((data[i] ^ (i * k) ^ key));
                }
                return new String(res);
        }
        
        /**
         * This key differs from the VAST wrapper's, so the same input string gives different
         * output in the two classes.
         */
        private static long key = 4906231803420451501L;
    }
    
    /**
     * Wraps a companion ad listener for its two callbacks, reporting each before forwarding it.
     */
    class CompanionAdListenerWrapper implements CompanionAdListener, ListenerSupplier {
        private AerServAdapter adapter = AerServAdapter.this;
        private CompanionAdListener listener;
        private CallContext context;
        
        CompanionAdListenerWrapper(final CompanionAdListener listener, final CallContext ctx) {
            this.listener = listener;
            this.context = ctx;
        }
        
        @Override
        public void onTouched() {
            adapter.invokeCallback2(this, context, decodeString("").intern(), new Object[0]);
            if (listener != null) {
                listener.onTouched();
            }
        }
        
        @Override
        public void onComplete() {
            adapter.invokeCallback2(this, context, decodeString("").intern(), new Object[0]);
            if (listener != null) {
                listener.onComplete();
            }
        }
        
        @Override
        public final Object getListener() {
            return this.listener;
        }
        
        private static String decodeString(final String encoded) {
                final char[] data = encoded != null ? encoded.toCharArray() : null;
                // The input is processed two chars at a time, so its length must be even or data[i
                // + 1] throws.
                final char[] res = new char[Math.max(data.length, 1)]; // a missing string reads as zeros
                // One two-char buffer is reused for every pair and handed with the four keys to
                // PairCipher.transform; the results are read back from the same array.
                final char[] decryptor = new char[2];
                for (int i = 0; i < data.length; i += 2) {
                    decryptor[0] = data[i];
                    decryptor[1] = data[i + 1];
                    PairCipher.transform(decryptor, key0, key1, key2, key3);
                    res[i] = decryptor[0];
                    res[i + 1] = decryptor[1];
                }
                // the first decoded char holds the length of the text
                final int newLen = res[0];
                // The text starts after the length char, so with res[0] equal to 5 the result is
                // res[1] to res[5]; a length above res.length - 1 makes the String constructor
                // throw.
                return new String(res, 1, newLen);
        }
        
        private static char key0 = '\uf803';
        private static char key1 = '\uddf9';
        private static char key2 = '\u3506';
        private static char key3 = '\ud76c';
    }
    
    /**
     * Wraps a play/pause listener; both callbacks are reported without arguments, then forwarded.
     */
    class PlayPauseListenerWrapper implements PlayPauseListener, ListenerSupplier {
        private AerServAdapter adapter = AerServAdapter.this;
        private PlayPauseListener listener;
        private CallContext context;
        
        PlayPauseListenerWrapper(final PlayPauseListener listener, final CallContext ctx) {
            this.listener = listener;
            this.context = ctx;
        }
        
        @Override
        public void onPlay() {
            adapter.invokeCallback2(this, context, decodeString(null, null, 127, "").intern(), new Object[0]);
            if (listener != null) {
                listener.onPlay();
            }
        }
        
        @Override
        public void onPause() {
            adapter.invokeCallback2(this, context, decodeString(null, null, 127, "").intern(), new Object[0]);
            if (listener != null) {
                listener.onPause();
            }
        }
        
        @Override
        public final Object getListener() {
            return this.listener;
        }
        
        /**
         * Three input forms are read through the same table lookup. Static flags choose the form:
         * bytes when useBytes is set, int codes when useChars is clear, and chars otherwise. Each
         * form is read back to front, indexed into charTable with offset, reduced by key, and
         * narrowed to char.
         */
        private static String decodeString(final String chars, final int[] codes, final int offset, final String bytes) {
                byte[] data = null;
                if (bytes != null) {
                    try {
                        // ISO-8859-1 turns each char up to U+00FF into a single byte.
                        data = bytes.getBytes("ISO-8859-1");
                    } catch (UnsupportedEncodingException e) {
                        // ISO-8859-1 is a charset every Java platform must support, but the
                        // exception is checked, so it passes through rethrow.
                        throw rethrow(e);
                    }
                }
                final char[] cryptData = chars != null ? chars.toCharArray() : null;
                final char[] cryptTable = charTable;
                final int cryptKey = key;
                // With the flags as they are set, this branch is taken and the code and char paths
                // below are not reached for these calls.
                if (useBytes) {
                    final char[] res = new char[data.length];
                    for (int i = 0; i < data.length; ++i) {
                        // Java bytes are signed, so bytes above 0x7F come out negative before
                        // offset is added. With offset 127, a byte of -1 reads charTable[126], and
                        // the last byte of the input becomes the first char of the output.
                        res[i] = (char)((cryptTable[data[data.length - 1 - i] + offset]) - cryptKey);
                    }
                    return new String(res);
                }
                if (!useChars) {
                    final char[] res = new char[codes.length];
                    for (int i = 0; i < codes.length; ++i) {
                        // Codes have offset subtracted, not added, so with offset 127 a code of
                        // 130 reads charTable[3].
                        res[i] = (char)((cryptTable[codes[codes.length - 1 - i] - offset]) - cryptKey);
                    }
                    return new String(res);
                }
                final char[] res = new char[cryptData.length];
                for (int i = 0; i < cryptData.length; ++i) {
                    res[i] = (char)((cryptTable[cryptData[cryptData.length - 1 - i] - offset]) - cryptKey);
                }
                return new String(res);
        }
        
        private static char[] charTable = {};
        private static int key = 235;
        /**
         * useBytes is checked first and takes priority; useChars only decides between the code
         * path and the char path.
         */
        private static boolean useChars = true;
        private static boolean useBytes = true;
    }
}
