/*
 * Connects the Unity Ads SDK to a reporting layer by wrapping its listener and web view app
 * objects: a wrapper method passes its call name and arguments to invokeCallback2 on its bridge,
 * then forwards the call to the wrapped object when there is one. The abstract bridge resolves
 * lookup names to classes in loadClassByName and exposes operations through createFunctionMap. The
 * map's handlers call abstract app and event methods, which WebViewBridge implements against the
 * com.unity3d.services packages and LegacyWebViewBridge against the com.unity3d.ads packages. With
 * these handlers a caller can read the current app or listener, wrap it with a CallContext and
 * install the wrapper in its place. Lookup names, map keys and reported call names are built at
 * run time by static decoding routines, each class using its own table, key or source string.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.api.AdUnit;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.ads.placement.Placement;
import com.unity3d.ads.video.VideoPlayerView;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.core.configuration.Configuration;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.request.WebRequest;
import com.unity3d.services.core.request.WebRequestEvent;
import com.unity3d.services.core.webview.WebView;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.NativeCallback;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.core.CustomEvent;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps Unity Ads listeners and the Unity web view bridge so that every call is reported to the agent.
 */
public abstract class UnityAdsBridge extends AdNetwork {
    private static int flowCursor;
    private static int flowSeed = 1;
    /**
     * Character table read by decode, one char per output position starting at the requested
     * offset. A position at or past the end of the table reads as zero, so decode never indexes
     * out of bounds whatever offset and length it is given.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplier for decode: position i mixes in i times this value. The long result of the XOR is
     * cast through int to char, so only its low 16 bits reach the output character.
     */
    private static long cipherKey = -7580191065686921594L;

    /**
     * Hands the network name and agent straight to AdNetwork; this class adds no instance state of
     * its own, so every subclass shares the same construction contract.
     */
    public UnityAdsBridge(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Resolves a lookup name to a Unity Ads SDK type or to one of this class's wrapper types,
     * returning null when the name is unknown. Each candidate name is decoded and interned only
     * inside the case whose hash matches, so a lookup costs at most one decode. Subclasses call
     * this as their fallback, which makes these five results available through every bridge. The
     * two wrapper classes returned here are inner classes, so creating one needs an enclosing
     * bridge instance.
     */
    @Override
    public Class loadClassByName(String className) {
        int i = -1;
        // The hash only narrows the candidates; the equals check in each case confirms the name. A
        // different name that happens to share a hash leaves the index at -1, and a null name
        // throws NullPointerException here.
        int hashCode = className.hashCode();
        int i1 = 0;
        switch (hashCode) {
            case -1543737546:
                if (className.equals(decode(16, '\u3881', 0).intern())) {
                    i = 0;
                }
                break;
            case -30759555:
                if (className.equals(decode(25, '\u1f0d', 16).intern())) {
                    int i2 = flowSeed + 71;
                    flowCursor = i2 % 128;
                    if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                        i = 0;
                        break;
                    }
                    i = 1;
                }
                break;
            case 1302263990:
                if ((className.equals(decode(26, '\uabb9', 92).intern()) ? 1 : i1) != 0) {
                    int i2 = flowSeed + 71;
                    flowCursor = i2 % 128;
                    if (i2 % 2 != 0) {
                        i = 2;
                        break;
                    }
                    i = 4;
                }
                break;
            case 1363421533:
                if (className.equals(decode(18, '\u6492', 74).intern())) {
                    i = 3;
                }
                break;
            case 1658279126:
                if (className.equals(decode(33, '\0', 41).intern())) {
                    i = 2;
                }
                break;
            default:
                break;
        }
        // Turns the index into a class: 0 gives UnityAds, 1 the plain listener interface, 2 the
        // extended listener interface, 3 ListenerWrapper and 4 ExtendedListenerWrapper.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            // Any index outside 0 to 4, including the -1 left by an unmatched
                            // name, ends here with null.
                            return null;
                        }
                        return ExtendedListenerWrapper.class;
                    }
                    return ListenerWrapper.class;
                }
                return IUnityAdsExtendedListener.class;
            }
            return IUnityAdsListener.class;
        }
        return UnityAds.class;
    }

    /**
     * Returns the leading part of the Unity Ads version string, cut at the first match of a
     * decoded separator, or null when the SDK reports no version.
     */
    @Override
    public final String getSdkVersion() {
        int i = flowSeed + 83;
        flowCursor = i % 128;
        int i1 = i % 2;
        // Read on every call and never cached, so the result follows whatever the SDK reports at
        // that moment.
        String version = UnityAds.getVersion();
        if ((version != null ? 0 : 1) != 1) {
            int i2 = flowCursor + 111;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            // String.split treats the decoded separator as a regular expression, and element 0 is
            // the text before its first match. If the separator never occurs, the whole version
            // string comes back; an empty version string also comes back as one empty element.
            return version.split(decode(1, '\u46ea', 118).intern())[0];
        }
        int i2 = flowCursor + 111;
        flowSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 92 : 83) != 83) {
            try {
                int i3 = 59 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        // The null version path returns null rather than an empty string, so callers have to
        // handle a missing version themselves.
        return null;
    }

    /**
     * Builds the table of twelve named handlers through which calls reach this bridge by name.
     * Each handler gets the argument list and the CallContext of the call. Handlers that need an
     * argument read only index 0 and cast it, so an empty list makes List.get throw
     * IndexOutOfBoundsException and a value of the wrong type throws ClassCastException. Handlers
     * for operations with no result return null. A new map is built on each call, so changes to
     * one returned map do not affect later ones.
     */
    @Override
    final Map<String, AdNetwork.Handler2> createFunctionMap() {
        // Keys come from decode at build time. If two keys decoded to the same text, the later put
        // would replace the earlier handler, because HashMap keeps one value per key.
        Map<String, AdNetwork.Handler2> localHashMap = new HashMap<>();
        // The handlers capture this alias. Calls through it to the abstract methods dispatch to
        // the concrete bridge, so the same key runs WebViewBridge code or LegacyWebViewBridge code
        // depending on which bridge built the map.
        UnityAdsBridge bridge = this;
        // Ignores its arguments and returns whatever app object the concrete bridge reports as
        // current.
        localHashMap.put(decode(20, '\u968d', 119).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return bridge.getCurrentApp();
            }
        });
        // Wraps the app given as argument 0 with this call's context, so later calls on the
        // returned wrapper are reported against that context.
        localHashMap.put(decode(18, '\0', 139).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return bridge.wrapApp(args.get(0), context);
            }
        });
        // Installs argument 0 as the SDK's current app. Passing in the object returned by the wrap
        // handler puts the reporting wrapper in place of the original app.
        localHashMap.put(decode(20, '\ub70a', 157).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                bridge.setCurrentApp(args.get(0));
                return null;
            }
        });
        // Returns the game id string from the concrete bridge's client properties.
        localHashMap.put(decode(9, '\u3f00', 177).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return bridge.getGameId();
            }
        });
        // Static lookup: it reads the listener the SDK holds at this moment and does not depend on
        // this bridge instance.
        localHashMap.put(decode(19, '\u8b24', 186).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return UnityAdsBridge.getUnityListener();
            }
        });
        // Argument 0 must be an IUnityAdsListener; the result reports the four basic listener
        // callbacks and forwards them to it.
        localHashMap.put(decode(24, '\0', 205).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return UnityAdsBridge.newListenerWrapper(bridge, (IUnityAdsListener) args.get(0), context);
            }
        });
        // Accepts a plain IUnityAdsListener. The extended wrapper forwards its two extra callbacks
        // only when the wrapped listener implements the extended interface, and otherwise reports
        // them and stops there.
        localHashMap.put(decode(32, '\0', 229).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return UnityAdsBridge.newExtendedListenerWrapper(bridge, (IUnityAdsListener) args.get(0), context);
            }
        });
        // The set, add and remove handlers below pass argument 0 unchanged to the SDK's static
        // listener registry and return null.
        localHashMap.put(decode(19, '\u7bce', 261).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                UnityAdsBridge.setUnityListener((IUnityAdsListener) args.get(0));
                return null;
            }
        });
        localHashMap.put(decode(19, '\0', 280).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                UnityAdsBridge.addUnityListener((IUnityAdsListener) args.get(0));
                return null;
            }
        });
        localHashMap.put(decode(22, '\0', 299).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                UnityAdsBridge.removeUnityListener((IUnityAdsListener) args.get(0));
                return null;
            }
        });
        // Argument 0 must be a String; the concrete bridge maps it to a web view event category
        // constant, or to null when the name is unknown.
        localHashMap.put(decode(23, '\0', 321).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return bridge.parseEventCategory((String) args.get(0));
            }
        });
        // Argument 0 must be a String; the concrete bridge maps it to a web request event
        // constant, or to null when the name is unknown.
        localHashMap.put(decode(18, '\u281c', 344).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return bridge.parseRequestEvent((String) args.get(0));
            }
        });
        int i = flowCursor + 97;
        flowSeed = i % 128;
        if ((i % 2 == 0 ? 12 : 97) != 12) {
            // The map goes back to the caller, who looks handlers up by the decoded keys.
            return localHashMap;
        }
        try {
            int i1 = 15 / 0;
            return localHashMap;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the SDK's current listener. It may be a wrapper installed earlier through
     * setUnityListener, so callers that need the original object can use
     * ListenerSupplier.getListener on it.
     */
    static Object getUnityListener() {
        int i = flowCursor + 27;
        flowSeed = i % 128;
        IUnityAdsListener listener;
        if ((i % 2 == 0 ? 11 : 22) != 22) {
            listener = UnityAds.getListener();
            try {
                int i1 = 60 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            listener = UnityAds.getListener();
        }
        return listener;
    }

    /**
     * The qualified creation bridge.new binds the wrapper to that bridge, so its reports go
     * through the given bridge and not through any other instance.
     */
    static Object newListenerWrapper(UnityAdsBridge bridge, IUnityAdsListener listener, CallContext context) {
        ListenerWrapper wrapper = bridge.new ListenerWrapper(listener, context);
        int i = flowCursor + 49;
        flowSeed = i % 128;
        int i1 = i % 2;
        return wrapper;
    }

    /**
     * Builds an extended wrapper bound to the given bridge. The listener is typed as the plain
     * interface, and the wrapper's own instanceof checks decide whether the extra callbacks are
     * forwarded.
     */
    static Object newExtendedListenerWrapper(UnityAdsBridge bridge, IUnityAdsListener listener, CallContext context) {
        ExtendedListenerWrapper wrapper = bridge.new ExtendedListenerWrapper(listener, context);
        int i = flowSeed + 107;
        flowCursor = i % 128;
        if ((i % 2 != 0 ? 60 : 16) != 60) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Replaces the SDK's listener with the given one; wrapping it first with newListenerWrapper
     * makes its callbacks reported.
     */
    static void setUnityListener(IUnityAdsListener listener) {
        int i = flowCursor + 75;
        flowSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            UnityAds.setListener(listener);
        } else {
            UnityAds.setListener(listener);
            try {
                int i1 = 38 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Registers one more listener with the SDK through UnityAds.addListener, alongside the
     * listeners already registered there.
     */
    static void addUnityListener(IUnityAdsListener listener) {
        int i = flowSeed + 103;
        flowCursor = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            UnityAds.addListener(listener);
            try {
                int i1 = 38 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            UnityAds.addListener(listener);
        }
        int i1 = flowSeed + 101;
        flowCursor = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Unregisters the given listener from the SDK. A wrapper has to be removed by the same wrapper
     * object that was added, not by the listener it wraps.
     */
    static void removeUnityListener(IUnityAdsListener listener) {
        int i = flowCursor + 117;
        flowSeed = i % 128;
        int i1 = i % 2;
        UnityAds.removeListener(listener);
        int i2 = flowSeed + 21;
        flowCursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /** Decodes an obfuscated string from this class's encoded table. */
    private static String decode(int length, char key, int offset) {
        int i2 = flowCursor + 77;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        // The output always has exactly length characters, one per position starting at offset in
        // the table.
        char[] cs = new char[length];
        int i4 = flowCursor + 77;
        flowSeed = i4 % 128;
        int i5 = i4 % 2;
        for (int i6 = 0; (i6 < length ? 34 : 31) != 31; i6++) {
            // Each output char is the table char at offset plus i, or zero past the table's end,
            // XORed with i times cipherKey and with key. Position 0 therefore mixes in no
            // cipherKey term at all, and from position 1 on the multiplier grows by one per
            // position.
            cs[i6] = (char) (int) ((offset + i6 < encodedChars.length ? encodedChars[offset + i6] : 0) ^ i6 * cipherKey ^ key);
        }
        // A fresh String is returned on each call; callers intern it so the map keys and equals
        // targets are canonical instances.
        return new String(cs);
    }

    /**
     * Maps a request event name to the concrete SDK's web request event constant, or to null when
     * the name is unknown.
     */
    public abstract Enum parseRequestEvent(String name);

    /**
     * Installs the given object as the SDK's current web view app; the concrete bridge casts it to
     * its own app type.
     */
    public abstract void setCurrentApp(Object app);

    /**
     * Returns the SDK's current web view app as a plain Object, so this class needs no
     * compile-time link to either app type.
     */
    public abstract Object getCurrentApp();

    /**
     * Wraps an app of the concrete bridge's type so that its calls are reported under the given
     * context.
     */
    public abstract Object wrapApp(Object app, CallContext context);

    /**
     * Maps an event category name to the concrete SDK's web view event category constant, or to
     * null when the name is unknown.
     */
    public abstract Enum parseEventCategory(String name);

    /**
     * Returns the game id from the concrete SDK's client properties.
     */
    public abstract String getGameId();

    /**
     * Bridge for the com.unity3d.services packages. It adds web view, request, monetization and ad
     * unit types to the class lookup and implements the app and event methods against those
     * packages. Its app wrapper reports web view bridge traffic such as events, method invocations
     * and callbacks.
     */
    public static final class WebViewBridge extends UnityAdsBridge {
        private static int flowSeed = 1;
        private static int flowCursor;
        /**
         * Table for decodeName; like the outer table, a position at or past its end reads as zero.
         */
        private static char[] encodedChars = {};
        /**
         * Position multiplier for decodeName; only the low 16 bits of each mixed value reach the
         * output char.
         */
        private static long cipherKey = -335455150687840130L;

        /**
         * Same construction as the outer bridge; the subclass holds no instance state.
         */
        public WebViewBridge(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Checks ten service-package names first and hands any other name to the outer lookup
         * through super. As a result a name known only to the outer class still resolves through
         * this bridge, and an unknown name still ends in null. Each case decodes its candidate
         * only after the hash has matched.
         */
        @Override
        public final Class loadClassByName(String className) {
            int i = -1;
            int hashCode = className.hashCode();
            int i1 = 0;
            switch (hashCode) {
                case -1797664962:
                    if (className.equals(decodeName(17, '\ue504', 65).intern())) {
                        i = 4;
                    }
                    break;
                case -1406842887:
                    if (className.equals(decodeName(7, '\0', 114).intern())) {
                        int i2 = flowCursor + 59;
                        flowSeed = i2 % 128;
                        int i3 = i2 % 2;
                        i = 7;
                    }
                    break;
                case -1347165098:
                    if (className.equals(decodeName(12, '\0', 18).intern())) {
                        int i2 = flowSeed + 95;
                        flowCursor = i2 % 128;
                        int i3 = i2 % 2;
                        i = 1;
                    }
                    break;
                case -598903877:
                    if ((className.equals(decodeName(21, '\0', 82).intern()) ? 1 : i1) != 1) {
                        break;
                    }
                    i = 5;
                    break;
                case -327500225:
                    if (className.equals(decodeName(20, '\uf380', 45).intern())) {
                        i = 3;
                    }
                    break;
                case -324012869:
                    if (className.equals(decodeName(10, '\0', 121).intern())) {
                        i = 8;
                    }
                    break;
                case -133620343:
                    if (className.equals(decodeName(11, '\0', 103).intern())) {
                        i = 6;
                    }
                    break;
                case 252148886:
                    if ((className.equals(decodeName(14, '\0', 131).intern()) ? 22 : 17) != 17) {
                        i = 9;
                    }
                    break;
                case 626721475:
                    if ((className.equals(decodeName(18, '\u79cb', 0).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    i = 0;
                    break;
                case 1246120607:
                    if (className.equals(decodeName(15, '\u3eef', 30).intern())) {
                        int i2 = flowSeed + 1;
                        flowCursor = i2 % 128;
                        if (i2 % 2 != 0) {
                            i = 5;
                            break;
                        }
                        i = 2;
                    }
                    break;
                default:
                    break;
            }
            // Index 0 gives the services WebViewApp and 1 its reporting wrapper, followed by
            // request event, event category, monetization, show ad listener adapter, custom event,
            // web view, web request and ad unit activity types for indices 2 to 9.
            switch (i) {
                case 0:
                    return WebViewApp.class;
                case 1:
                    return WebViewAppWrapper.class;
                case 2:
                    return WebRequestEvent.class;
                case 3:
                    return WebViewEventCategory.class;
                case 4:
                    return UnityMonetization.class;
                case 5:
                    return ShowAdListenerAdapter.class;
                case 6:
                    return CustomEvent.class;
                case 7:
                    {
                        int i2 = flowSeed + 1;
                        flowCursor = i2 % 128;
                        int i3 = i2 % 2;
                        return WebView.class;
                    }
                case 8:
                    return WebRequest.class;
                case 9:
                    return AdUnitActivity.class;
                default:
                    // The -1 left by an unmatched name arrives here, so the outer mapping of
                    // listener and wrapper names still applies.
                    return super.loadClassByName(className);
            }
        }

        /**
         * Returns the services WebViewApp that the SDK currently holds, typed as Object for the
         * function map.
         */
        @Override
        public final Object getCurrentApp() {
            int i = flowSeed + 23;
            flowCursor = i % 128;
            int i1 = i % 2;
            // This may already be a WebViewAppWrapper if one was installed before; wrapping it
            // again nests the wrappers, and each level reports the call.
            WebViewApp currentApp = WebViewApp.getCurrentApp();
            int i2 = flowSeed + 7;
            flowCursor = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return currentApp;
            }
            try {
                int i3 = 2 / 0;
                return currentApp;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Builds a WebViewAppWrapper around the given app and context. It does not install the
         * wrapper; that takes a separate setCurrentApp call.
         */
        @Override
        public final Object wrapApp(Object app, CallContext context) {
            // The cast throws ClassCastException for objects that are not a services WebViewApp. A
            // null app is accepted, and the resulting wrapper then reports calls and returns false
            // or null without forwarding.
            WebViewAppWrapper localWebViewAppWrapper = new WebViewAppWrapper((WebViewApp) app, context);
            int i = flowCursor + 47;
            flowSeed = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return localWebViewAppWrapper;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return localWebViewAppWrapper;
        }

        /**
         * Installs the given object as the services current app. Objects of other types throw
         * ClassCastException on the cast before the SDK sees them.
         */
        @Override
        public final void setCurrentApp(Object app) {
            int i = flowSeed + 85;
            flowCursor = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 1) {
                WebViewApp.setCurrentApp((WebViewApp) app);
                try {
                    int i1 = 20 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                WebViewApp.setCurrentApp((WebViewApp) app);
            }
        }

        /**
         * Returns the services client properties game id as the SDK holds it, with no caching.
         */
        @Override
        public final String getGameId() {
            int i = flowSeed + 99;
            flowCursor = i % 128;
            String gameId;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                gameId = ClientProperties.getGameId();
            } else {
                gameId = ClientProperties.getGameId();
                try {
                    int i1 = 67 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i1 = flowSeed + 117;
            flowCursor = i1 % 128;
            int i2 = i1 % 2;
            return gameId;
        }

        /**
         * Maps a category name to one of nine WebViewEventCategory constants and returns null for
         * any other name. The name is checked by hash and then by equals, and the resulting index
         * selects the constant in the second switch.
         */
        @Override
        public final Enum parseEventCategory(String name) {
            int i = flowSeed + 41;
            flowCursor = i % 128;
            // The index starts at 2 so that the REQUEST match, which only breaks, keeps this value
            // and yields REQUEST. Every other case sets the index explicitly, and a failed equals
            // sets -1.
            int i1 = 2;
            int i2 = i % 2;
            // A null name throws NullPointerException here instead of returning null.
            int hashCode = name.hashCode();
            int i3 = 1;
            int i4 = 0;
            switch (hashCode) {
                case -1810696374:
                    if ((!name.equals(decodeName(9, '\0', 209).intern()) ? 0 : i3) != 0) {
                        int i5 = flowSeed + 21;
                        flowCursor = i5 % 128;
                        int i6 = i5 % 2;
                        i1 = 8;
                        break;
                    }
                    i1 = -1;
                    break;
                case -1166291365:
                    if (name.equals(decodeName(7, '\0', 193).intern())) {
                        int i5 = flowCursor + 49;
                        flowSeed = i5 % 128;
                        if (i5 % 2 == 0) {
                            i1 = 1;
                            break;
                        }
                        i1 = 6;
                        break;
                    }
                    i1 = -1;
                    break;
                case -276710660:
                    if (name.equals(decodeName(11, '\0', 151).intern())) {
                        i1 = 1;
                        break;
                    }
                    i1 = -1;
                    break;
                case -54373961:
                    if ((name.equals(decodeName(12, '\0', 181).intern()) ? 1 : i4) != 0) {
                        int i5 = flowCursor + 1;
                        flowSeed = i5 % 128;
                        int i6 = i5 % 2;
                        i1 = 5;
                        break;
                    }
                    i1 = -1;
                    break;
                case 63879010:
                    if ((name.equals(decodeName(5, '\ue9d7', 176).intern()) ? 20 : 32) != 32) {
                        i1 = 4;
                        break;
                    }
                    i1 = -1;
                    break;
                case 1167718561:
                    if (name.equals(decodeName(9, '\0', 200).intern())) {
                        int i5 = flowSeed + 91;
                        flowCursor = i5 % 128;
                        int i6 = i5 % 2;
                        i1 = 7;
                        break;
                    }
                    i1 = -1;
                    break;
                case 1813675631:
                    if (name.equals(decodeName(7, '\ub0a0', 162).intern())) {
                        int i5 = flowSeed + 13;
                        flowCursor = i5 % 128;
                        int i6 = i5 % 2;
                        // No assignment is made on this match; the index keeps its initial 2,
                        // which means REQUEST.
                        break;
                    }
                    i1 = -1;
                    break;
                case 1815350732:
                    if (name.equals(decodeName(7, '\uefee', 169).intern())) {
                        int i5 = flowCursor + 39;
                        flowSeed = i5 % 128;
                        if (i5 % 2 == 0) {
                            i1 = 4;
                            break;
                        }
                        i1 = 3;
                        break;
                    }
                    i1 = -1;
                    break;
                case 1926303783:
                    if (name.equals(decodeName(6, '\u8eda', 145).intern())) {
                        i1 = 0;
                        break;
                    }
                    i1 = -1;
                    break;
                default:
                    i1 = -1;
                    break;
            }
            // Index 0 gives ADUNIT, 1 VIDEOPLAYER, 2 REQUEST, 3 RESOLVE, 4 CACHE, 5 CONNECTIVITY,
            // 6 STORAGE, 7 BROADCAST and 8 LIFECYCLE.
            switch (i1) {
                case 0:
                    return WebViewEventCategory.ADUNIT;
                case 1:
                    return WebViewEventCategory.VIDEOPLAYER;
                case 2:
                    return WebViewEventCategory.REQUEST;
                case 3:
                    return WebViewEventCategory.RESOLVE;
                case 4:
                    return WebViewEventCategory.CACHE;
                case 5:
                    return WebViewEventCategory.CONNECTIVITY;
                case 6:
                    return WebViewEventCategory.STORAGE;
                case 7:
                    return WebViewEventCategory.BROADCAST;
                case 8:
                    return WebViewEventCategory.LIFECYCLE;
                default:
                    // Reached through index -1, which covers unknown names and hash collisions.
                    return null;
            }
        }

        /**
         * Maps a request event name to WebRequestEvent.COMPLETE or FAILED by hash and then equals,
         * and returns null for any other name. A null name throws NullPointerException at
         * hashCode.
         */
        @Override
        public final Enum parseRequestEvent(String name) {
            int i = flowCursor + 1;
            flowSeed = i % 128;
            int i1 = i % 2;
            int hashCode = name.hashCode();
            int i2 = 0;
            int i3;
            if (hashCode != 183181625) {
                if (hashCode == 2066319421 && name.equals(decodeName(6, '\u4634', 226).intern())) {
                    int i4 = flowCursor + 31;
                    flowSeed = i4 % 128;
                    if ((i4 % 2 == 0 ? 0 : 1) != 0) {
                        i3 = 1;
                    } else {
                        i3 = 0;
                    }
                } else {
                    i3 = -1;
                }
            } else if ((name.equals(decodeName(8, '\u3930', 218).intern()) ? 73 : 15) != 15) {
                int i4 = flowCursor + 117;
                flowSeed = i4 % 128;
                i3 = (i4 % 2 != 0 ? 1 : i2) ^ 1;
            } else {
                i3 = -1;
            }
            // Index 0 gives COMPLETE, 1 gives FAILED, and -1 gives null.
            if (i3 != 0) {
                if (i3 != 1) {
                    return null;
                }
                WebRequestEvent event = WebRequestEvent.FAILED;
                int i4 = flowCursor + 79;
                flowSeed = i4 % 128;
                int i5 = i4 % 2;
                return event;
            }
            // Reached only when the index is 0.
            return WebRequestEvent.COMPLETE;
        }

        /** Decodes an obfuscated class or key name from this class's encoded table. */
        private static String decodeName(int length, char key, int offset) {
            int i2 = flowSeed + 107;
            flowCursor = i2 % 128;
            if (i2 % 2 != 0) {}
            // Output length equals the requested length, as in the outer decoder, but this routine
            // reads this class's own table and multiplier.
            char[] cs = new char[length];
            for (int i3 = 0; (i3 < length ? 0 : 67) != 67; i3++) {
                int i4 = flowSeed + 77;
                flowCursor = i4 % 128;
                int i5 = i4 % 2;
                // Same mixing as the outer decode: table char or zero, XOR position times
                // cipherKey, XOR key, cut to 16 bits.
                cs[i3] = (char) (int) ((offset + i3 < encodedChars.length ? encodedChars[offset + i3] : 0) ^ i3 * cipherKey ^ key);
            }
            return new String(cs);
        }

        /**
         * A WebViewApp subclass that stands in for a real app: each override below reports the
         * call through the owning bridge and then forwards it to the delegate. None of the
         * overrides calls super, so the state inherited from WebViewApp is never read or written
         * by them. Reporting comes before forwarding, so a call is recorded even if the delegate
         * then throws.
         */
        class WebViewAppWrapper extends WebViewApp implements ListenerSupplier {
            private static int flowSeed = 1;
            private static int flowCursor;
            private static char[] encodedChars = {};
            private static long cipherKey = 6789238445033574501L;
            /**
             * Set from the enclosing bridge when the wrapper is created and never reassigned, so
             * it is not null.
             */
            private WebViewBridge owner = WebViewBridge.this;
            /**
             * The real app that receives forwarded calls. It may be null, and then the methods
             * return false, null or nothing after reporting.
             */
            private WebViewApp delegate;
            /**
             * The context recorded with each report; it is fixed when the wrapper is created.
             */
            private CallContext context;

            /**
             * Calls the WebViewApp no-argument constructor, so building a wrapper also creates a
             * fresh base app instance, which the overrides leave unused.
             */
            WebViewAppWrapper(WebViewApp app, CallContext context) {
                super();
                this.delegate = app;
                this.context = context;
            }

            /**
             * Reports the new loaded flag as a Boolean and then passes it to the delegate, if
             * there is one.
             */
            @Override
            public void setWebAppLoaded(boolean loaded) {
                int i = flowSeed + 33;
                flowCursor = i % 128;
                int i1 = i % 2;
                int i2 = 0;
                if ((i1 != 0 ? 1 : 0) != 0) {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(1, '\u90ba', 1).intern(), Boolean.valueOf(loaded));
                    if ((this.delegate != null ? 33 : 95) != 33) {
                        return;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(26, '\u90ba', 0).intern(), Boolean.valueOf(loaded));
                    if ((this.delegate == null ? 1 : i2) != 0) {
                        return;
                    }
                }
                // Forwarding after the report means the delegate's flag changes only after the
                // reporter has seen the call.
                this.delegate.setWebAppLoaded(loaded);
                int i3 = flowSeed + 5;
                flowCursor = i3 % 128;
                int i4 = i3 % 2;
            }

            /**
             * Reports the query and returns the delegate's loaded flag. Without a delegate it
             * answers false, so a null-backed wrapper looks like an app that has not loaded.
             */
            @Override
            public boolean isWebAppLoaded() {
                int i = flowCursor + 23;
                flowSeed = i % 128;
                int i1 = i % 2 == 0 ? 77 : 25;
                int i2 = 0;
                if (i1 != 25) {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(46, '\ua11f', 111).intern());
                    if ((this.delegate != null ? 27 : 48) == 48) {
                        return false;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(25, '\ua11f', 26).intern());
                    if ((this.delegate != null ? 51 : 81) == 81) {
                        return false;
                    }
                }
                // The answer comes from the delegate, not from the base WebViewApp state, which
                // the wrapper never updates.
                boolean webAppLoaded = this.delegate.isWebAppLoaded();
                int i3 = flowCursor + 85;
                flowSeed = i3 % 128;
                if ((i3 % 2 != 0 ? 1 : i2) != 0) {
                    return webAppLoaded;
                }
                try {
                    ((WebViewAppWrapper) null).superHashCode();
                    return webAppLoaded;
                } catch (Throwable th) {
                    throw th;
                }
            }

            /**
             * Reports the new initialized flag and forwards it to the delegate if one exists;
             * without a delegate the call has no effect beyond the report.
             */
            @Override
            public void setWebAppInitialized(boolean initialized) {
                int i = flowSeed + 15;
                flowCursor = i % 128;
                int i1 = i % 2;
                this.owner.invokeCallback2(this, this.context, decodeCallName(31, '\ua81d', 51).intern(), Boolean.valueOf(initialized));
                if ((this.delegate != null ? 43 : 57) == 43) {
                    int i2 = flowCursor + 85;
                    flowSeed = i2 % 128;
                    if ((i2 % 2 == 0 ? 32 : 52) != 52) {
                        this.delegate.setWebAppInitialized(initialized);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        this.delegate.setWebAppInitialized(initialized);
                    }
                }
            }

            /**
             * Reports the query and returns the delegate's initialized flag, or false when no
             * delegate exists.
             */
            @Override
            public boolean isWebAppInitialized() {
                int i = flowSeed + 119;
                flowCursor = i % 128;
                if ((i % 2 != 0 ? 0 : 1) != 0) {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(30, '\u99e2', 82).intern());
                    if ((this.delegate != null ? 47 : 27) != 47) {
                        return false;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(28, '\u99e2', 31).intern(), new Object[1]);
                    if (this.delegate == null) {
                        return false;
                    }
                }
                boolean webAppInitialized = this.delegate.isWebAppInitialized();
                int i1 = flowSeed + 21;
                flowCursor = i1 % 128;
                int i2 = i1 % 2;
                return webAppInitialized;
            }

            /**
             * Reports the query and returns the delegate's web view, or null without a delegate.
             */
            @Override
            public WebView getWebView() {
                int i = flowSeed + 93;
                flowCursor = i % 128;
                int i1;
                if ((i % 2 != 0 ? 0 : 1) != 0) {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(21, '\ucc8c', 112).intern());
                    if (this.delegate == null) {
                        i1 = flowCursor + 9;
                        flowSeed = i1 % 128;
                        int i2 = i1 % 2;
                        return null;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(57, '\ucc8c', 80).intern());
                    if ((this.delegate != null ? 56 : 54) != 56) {
                        i1 = flowCursor + 9;
                        flowSeed = i1 % 128;
                        int i2 = i1 % 2;
                        return null;
                    }
                }
                // Callers receive the delegate's own WebView object, not a wrapped one, so calls
                // on that view itself are not reported.
                return this.delegate.getWebView();
            }

            /**
             * Reports the new web view and sets it on the delegate when one exists; the wrapper
             * keeps no copy of it.
             */
            @Override
            public void setWebView(WebView webView) {
                int i = flowCursor + 119;
                flowSeed = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                if (i1 == 0) {
                    WebViewBridge bridge = this.owner;
                    CallContext callContext = this.context;
                    String callName = decodeCallName(74, '\ub2bd', 6205).intern();
                    Object[] args = new Object[0];
                    args[1] = webView;
                    bridge.invokeCallback2(this, callContext, callName, args);
                    if ((this.delegate == null ? 0 : i2) != 0) {
                        this.delegate.setWebView(webView);
                    }
                } else {
                    // The view is passed as the only report argument, and the non-null check then
                    // guards the forwarding call.
                    this.owner.invokeCallback2(this, this.context, decodeCallName(21, '\ub2bd', 133).intern(), webView);
                    if ((this.delegate != null ? 0 : i2) == 0) {
                        this.delegate.setWebView(webView);
                    }
                }
                int i3 = flowCursor + 125;
                flowSeed = i3 % 128;
                if ((i3 % 2 == 0 ? 29 : 45) != 29) {
                    return;
                }
                try {
                    int i4 = 50 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }

            /**
             * Reports the query and returns the delegate's Configuration, or null without a
             * delegate.
             */
            @Override
            public Configuration getConfiguration() {
                int i = flowSeed + 93;
                flowCursor = i % 128;
                if ((i % 2 != 0 ? 0 : 1) != 1) {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(120, '\u1c00', 6090).intern());
                    if (this.delegate == null) {
                        return null;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(27, '\u1c00', 154).intern());
                    if ((this.delegate != null ? 58 : 9) == 9) {
                        return null;
                    }
                }
                Configuration configuration = this.delegate.getConfiguration();
                int i1 = flowCursor + 115;
                flowSeed = i1 % 128;
                int i2 = i1 % 2;
                return configuration;
            }

            /**
             * Reports the configuration and, when a delegate exists, hands it the same object.
             */
            @Override
            public void setConfiguration(Configuration configuration) {
                int i = flowCursor + 67;
                flowSeed = i % 128;
                int i1 = i % 2;
                this.owner.invokeCallback2(this, this.context, decodeCallName(27, '\u81e5', 181).intern(), configuration);
                if ((this.delegate == null ? 0 : 1) != 0) {
                    this.delegate.setConfiguration(configuration);
                    int i2 = flowCursor + 3;
                    flowSeed = i2 % 128;
                    int i3 = i2 % 2;
                }
            }

            /**
             * Reports an outgoing web view event with its category, id and parameters, then
             * returns the delegate's result, or false without a delegate.
             */
            @Override
            public boolean sendEvent(Enum eventCategory, Enum eventId, Object... params) {
                int i = flowCursor + 113;
                flowSeed = i % 128;
                int i1 = i % 2;
                // The parameters are reported as a List view over the same array, so later changes
                // to that array would show through the reported list. A null params array would
                // make Arrays.asList throw before anything is forwarded.
                this.owner.invokeCallback2(this, this.context, decodeCallName(20, '\uc6fb', 208).intern(), eventCategory, eventId, Arrays.asList(params));
                if ((this.delegate != null ? 0 : 1) != 0) {
                    return false;
                }
                int i2 = flowCursor + 63;
                flowSeed = i2 % 128;
                boolean sendEvent;
                if ((i2 % 2 == 0 ? 68 : 53) != 53) {
                    sendEvent = this.delegate.sendEvent(eventCategory, eventId, params);
                    try {
                        int i3 = 61 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    // The original array is forwarded, not the list, so the delegate receives the
                    // parameters exactly as the caller passed them.
                    sendEvent = this.delegate.sendEvent(eventCategory, eventId, params);
                }
                return sendEvent;
            }

            /**
             * Reports a native method invocation with the class name, method name, callback Method
             * and parameter list, then returns the delegate's result, or false without a delegate.
             */
            @Override
            public boolean invokeMethod(String className, String methodName, Method callback, Object... params) {
                int i = flowSeed + 125;
                flowCursor = i % 128;
                int i1 = i % 2;
                // Only params is turned into a list; the three leading values are reported as they
                // are, including null.
                this.owner.invokeCallback2(this, this.context, decodeCallName(23, '\0', 228).intern(), className, methodName, callback, Arrays.asList(params));
                if ((this.delegate != null ? 96 : 52) != 52) {
                    int i2 = flowCursor + 19;
                    flowSeed = i2 % 128;
                    boolean invokeMethod;
                    if ((i2 % 2 == 0 ? 94 : 24) != 94) {
                        invokeMethod = this.delegate.invokeMethod(className, methodName, callback, params);
                    } else {
                        invokeMethod = this.delegate.invokeMethod(className, methodName, callback, params);
                        try {
                            int i3 = 78 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return invokeMethod;
                }
                return false;
            }

            /**
             * Reports an incoming Invocation and returns the delegate's result, or false without a
             * delegate.
             */
            @Override
            public boolean invokeCallback(Invocation invocation) {
                int i = flowSeed + 9;
                flowCursor = i % 128;
                int i1 = i % 2 != 0 ? 59 : 35;
                int i2 = 1;
                int i3;
                if (i1 != 35) {
                    WebViewBridge bridge = this.owner;
                    CallContext callContext = this.context;
                    String callName = decodeCallName(39, '\uf74d', 26685).intern();
                    Object[] args = new Object[0];
                    args[0] = invocation;
                    bridge.invokeCallback2(this, callContext, callName, args);
                    if ((this.delegate != null ? 0 : i2) != 0) {
                        i3 = flowCursor + 101;
                        flowSeed = i3 % 128;
                        int i4 = i3 % 2;
                        return false;
                    }
                } else {
                    // The Invocation object itself is reported, so the reporter sees the same
                    // instance the delegate then handles.
                    this.owner.invokeCallback2(this, this.context, decodeCallName(25, '\uf74d', 251).intern(), invocation);
                    if (this.delegate == null) {
                        i3 = flowCursor + 101;
                        flowSeed = i3 % 128;
                        int i4 = i3 % 2;
                        return false;
                    }
                }
                boolean invokeCallback = this.delegate.invokeCallback(invocation);
                int i4 = flowCursor + 69;
                flowSeed = i4 % 128;
                int i5 = i4 % 2;
                return invokeCallback;
            }

            /**
             * Reports a native callback registration and registers the callback with the delegate
             * when one exists.
             */
            @Override
            public void addCallback(NativeCallback callback) {
                int i = flowCursor + 103;
                flowSeed = i % 128;
                int i1 = i % 2;
                this.owner.invokeCallback2(this, this.context, decodeCallName(22, '\uadb5', 276).intern(), callback);
                if ((this.delegate != null ? 84 : 10) != 10) {
                    // Only the delegate records the callback; a later getCallback on this wrapper
                    // finds it because it asks the delegate too.
                    this.delegate.addCallback(callback);
                }
                int i2 = flowCursor + 29;
                flowSeed = i2 % 128;
                int i3 = i2 % 2;
            }

            /**
             * Reports the callback's removal and removes it from the delegate when one exists.
             */
            @Override
            public void removeCallback(NativeCallback callback) {
                int i = flowCursor + 107;
                flowSeed = i % 128;
                if ((i % 2 == 0 ? 1 : 0) != 0) {
                    WebViewBridge bridge = this.owner;
                    CallContext callContext = this.context;
                    String callName = decodeCallName(5, '\0', 3979).intern();
                    Object[] args = new Object[0];
                    args[0] = callback;
                    bridge.invokeCallback2(this, callContext, callName, args);
                    if (this.delegate == null) {
                        return;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeCallName(25, '\0', 298).intern(), callback);
                    if (this.delegate == null) {
                        return;
                    }
                }
                int i1 = flowSeed + 101;
                flowCursor = i1 % 128;
                if ((i1 % 2 != 0 ? 69 : 16) != 16) {
                    this.delegate.removeCallback(callback);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.delegate.removeCallback(callback);
                }
            }

            /**
             * Reports the lookup by id and returns the delegate's callback for it, or null without
             * a delegate.
             */
            @Override
            public NativeCallback getCallback(String callbackId) {
                this.owner.invokeCallback2(this, this.context, decodeCallName(22, '\0', 323).intern(), callbackId);
                if ((this.delegate != null ? 0 : 1) != 0) {
                    int i = flowSeed + 45;
                    flowCursor = i % 128;
                    int i1 = i % 2;
                    return null;
                }
                int i = flowCursor + 41;
                flowSeed = i % 128;
                int i1 = i % 2;
                return this.delegate.getCallback(callbackId);
            }

            /**
             * Gives ListenerSupplier callers the wrapped app, without reporting the call; it may
             * be null.
             */
            @Override
            public final Object getListener() {
                int i = flowCursor + 119;
                flowSeed = i % 128;
                WebViewApp app;
                if ((i % 2 == 0 ? 14 : 51) != 51) {
                    app = this.delegate;
                    try {
                        ((WebViewAppWrapper) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    app = this.delegate;
                }
                int i1 = flowSeed + 35;
                flowCursor = i1 % 128;
                if ((i1 % 2 != 0 ? 11 : 40) != 11) {
                    return app;
                }
                try {
                    int i2 = 98 / 0;
                    return app;
                } catch (Throwable th) {
                    throw th;
                }
            }

            /** Decodes an obfuscated call name from this class's encoded table. */
            private static String decodeCallName(int length, char key, int offset) {
                int i2 = flowSeed + 71;
                flowCursor = i2 % 128;
                int i3 = i2 % 2;
                // Output length equals the requested length; this routine reads the wrapper's own
                // table and multiplier.
                char[] cs = new char[length];
                int i4 = flowCursor + 23;
                flowSeed = i4 % 128;
                int i5 = i4 % 2;
                for (int i6 = 0; i6 < length; i6++) {
                    // Same position-based XOR as the bridge decoders; positions past the table's
                    // end read as zero.
                    cs[i6] = (char) (int) ((offset + i6 < encodedChars.length ? encodedChars[offset + i6] : 0) ^ i6 * cipherKey ^ key);
                }
                String str = new String(cs);
                int i6 = flowSeed + 33;
                flowCursor = i6 % 128;
                if ((i6 % 2 != 0 ? 99 : 83) != 99) {
                    return str;
                }
                try {
                    ((WebViewAppWrapper) null).superHashCode();
                    return str;
                } catch (Throwable th) {
                    throw th;
                }
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }

    /**
     * Bridge for the com.unity3d.ads packages. It mirrors WebViewBridge: the class lookup adds
     * legacy web view, request, ad unit, placement and video player types, and the app and event
     * methods use the legacy classes.
     */
    public static final class LegacyWebViewBridge extends UnityAdsBridge {
        private static int flowCursor;
        private static int flowSeed = 1;
        /**
         * Table for decodeLegacyName; positions at or past its end read as zero in the XOR path.
         */
        private static char[] encodedChars = {};
        /**
         * Position multiplier for decodeLegacyName in its XOR path.
         */
        private static long cipherKey = -1579378879531702660L;

        /**
         * Same construction as the outer bridge; no instance state is added.
         */
        public LegacyWebViewBridge(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Checks ten legacy-package names by hash and equals and hands any other name to the outer
         * lookup. Several hash constants here are the same as in WebViewBridge.loadClassByName, so
         * a name with one of those hashes can resolve to a legacy class here and to a services
         * class there, depending on the bridge asked.
         */
        @Override
        public final Class loadClassByName(String className) {
            int i = flowCursor + 101;
            flowSeed = i % 128;
            int i1 = i % 2;
            int i2 = -1;
            switch (className.hashCode()) {
                case -1965392927:
                    if (className.equals(decodeLegacyName(15, '\u2a22', 90).intern())) {
                        int i3 = flowSeed + 29;
                        flowCursor = i3 % 128;
                        int i4 = i3 % 2;
                        i2 = 7;
                    }
                    break;
                case -1406842887:
                    if (className.equals(decodeLegacyName(7, '\0', 105).intern())) {
                        i2 = 8;
                    }
                    break;
                case -1347165098:
                    if (className.equals(decodeLegacyName(12, '\u8311', 18).intern())) {
                        i2 = 1;
                    }
                    break;
                case -498060603:
                    if (className.equals(decodeLegacyName(9, '\0', 71).intern())) {
                        i2 = 5;
                    }
                    break;
                case -327500225:
                    if (className.equals(decodeLegacyName(20, '\ufe61', 45).intern())) {
                        i2 = 3;
                    }
                    break;
                case -324012869:
                    {
                        if ((className.equals(decodeLegacyName(10, '\0', 80).intern()) ? 31 : 69) != 31) {
                            break;
                        }
                        int i3 = flowCursor + 21;
                        flowSeed = i3 % 128;
                        i2 = (i3 % 2 == 0 ? 41 : 11) != 41 ? 6 : 114;
                        break;
                    }
                case 252148886:
                    if (className.equals(decodeLegacyName(14, '\0', 112).intern())) {
                        int i3 = flowCursor + 33;
                        flowSeed = i3 % 128;
                        int i4 = i3 % 2;
                        i2 = 9;
                    }
                    break;
                case 626721475:
                    if (className.equals(decodeLegacyName(18, '\ud63b', 0).intern())) {
                        i2 = 0;
                    }
                    break;
                case 1246120607:
                    {
                        if ((className.equals(decodeLegacyName(15, '\ufb05', 30).intern()) ? 31 : 52) != 31) {
                            break;
                        }
                        int i3 = flowSeed + 115;
                        flowCursor = i3 % 128;
                        int i4 = i3 % 2;
                        i2 = 2;
                        break;
                    }
                case 1955888231:
                    if (className.equals(decodeLegacyName(6, '\0', 65).intern())) {
                        i2 = 4;
                    }
                    break;
                default:
                    break;
            }
            Class cls;
            // Index 0 gives the legacy WebViewApp and 1 its wrapper, then request event, event
            // category, ad unit, placement, web request, video player view, web view and ad unit
            // activity for indices 2 to 9.
            switch (i2) {
                case 0:
                    cls = com.unity3d.ads.webview.WebViewApp.class;
                    break;
                case 1:
                    return LegacyWebViewAppWrapper.class;
                case 2:
                    return com.unity3d.ads.request.WebRequestEvent.class;
                case 3:
                    return com.unity3d.ads.webview.WebViewEventCategory.class;
                case 4:
                    return AdUnit.class;
                case 5:
                    return Placement.class;
                case 6:
                    {
                        Class<com.unity3d.ads.request.WebRequest> requestClass = com.unity3d.ads.request.WebRequest.class;
                        int i3 = flowSeed + 25;
                        flowCursor = i3 % 128;
                        int i4 = i3 % 2;
                        return requestClass;
                    }
                case 7:
                    return VideoPlayerView.class;
                case 8:
                    {
                        Class<com.unity3d.ads.webview.WebView> webViewClass = com.unity3d.ads.webview.WebView.class;
                        int i3 = flowCursor + 113;
                        flowSeed = i3 % 128;
                        int i4 = i3 % 2;
                        return webViewClass;
                    }
                case 9:
                    return com.unity3d.ads.adunit.AdUnitActivity.class;
                default:
                    // Unmatched names, and any index other than 0 to 9, fall back to the outer
                    // mapping, which may still return null.
                    cls = super.loadClassByName(className);
                    break;
            }
            return cls;
        }

        /**
         * Returns the legacy WebViewApp that the SDK currently holds; it may be a wrapper
         * installed earlier.
         */
        @Override
        public final Object getCurrentApp() {
            int i = flowCursor + 9;
            flowSeed = i % 128;
            com.unity3d.ads.webview.WebViewApp currentApp;
            if ((i % 2 == 0 ? 22 : 55) != 55) {
                currentApp = com.unity3d.ads.webview.WebViewApp.getCurrentApp();
                try {
                    ((LegacyWebViewBridge) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                currentApp = com.unity3d.ads.webview.WebViewApp.getCurrentApp();
            }
            int i1 = flowCursor + 107;
            flowSeed = i1 % 128;
            int i2 = i1 % 2;
            return currentApp;
        }

        /**
         * Wraps a legacy app with the given context without installing it. Non-legacy objects
         * throw ClassCastException, and null gives a wrapper that only reports.
         */
        @Override
        public final Object wrapApp(Object app, CallContext context) {
            LegacyWebViewAppWrapper wrapper = new LegacyWebViewAppWrapper((com.unity3d.ads.webview.WebViewApp) app, context);
            int i = flowSeed + 53;
            flowCursor = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                return wrapper;
            }
            try {
                ((LegacyWebViewBridge) null).superHashCode();
                return wrapper;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Installs the given object as the legacy current app after a cast that rejects other
         * types with ClassCastException.
         */
        @Override
        public final void setCurrentApp(Object app) {
            int i = flowCursor + 89;
            flowSeed = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                com.unity3d.ads.webview.WebViewApp.setCurrentApp((com.unity3d.ads.webview.WebViewApp) app);
            } else {
                com.unity3d.ads.webview.WebViewApp.setCurrentApp((com.unity3d.ads.webview.WebViewApp) app);
                try {
                    int i1 = 44 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        /**
         * Reads the game id from the legacy client properties class and returns it unchanged.
         */
        @Override
        public final String getGameId() {
            int i = flowCursor + 37;
            flowSeed = i % 128;
            int i1 = i % 2;
            String gameId = com.unity3d.ads.properties.ClientProperties.getGameId();
            int i2 = flowCursor + 77;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            return gameId;
        }

        /**
         * Same nine-way mapping as WebViewBridge.parseEventCategory, but it returns constants of
         * the legacy WebViewEventCategory. Here the index starts at -1 and each matching case sets
         * it, including REQUEST at 2.
         */
        @Override
        public final Enum parseEventCategory(String name) {
            int i = -1;
            int hashCode = name.hashCode();
            int i1 = 0;
            switch (hashCode) {
                case -1810696374:
                    if ((name.equals(decodeLegacyName(9, '\0', 190).intern()) ? 85 : 32) != 85) {
                        break;
                    }
                    i = 8;
                    break;
                case -1166291365:
                    if (name.equals(decodeLegacyName(7, '\0', 174).intern())) {
                        i = 6;
                    }
                    break;
                case -276710660:
                    if ((name.equals(decodeLegacyName(11, '\u4a19', 132).intern()) ? 44 : 99) != 44) {
                        break;
                    }
                    i = 1;
                    break;
                case -54373961:
                    if (name.equals(decodeLegacyName(12, '\u3db0', 162).intern())) {
                        i = 5;
                    }
                    break;
                case 63879010:
                    if (name.equals(decodeLegacyName(5, '\u2df3', 157).intern())) {
                        int i2 = flowCursor + 121;
                        flowSeed = i2 % 128;
                        int i3 = i2 % 2;
                        i = 4;
                    }
                    break;
                case 1167718561:
                    if ((name.equals(decodeLegacyName(9, '\0', 181).intern()) ? 1 : i1) != 1) {
                        break;
                    }
                    i = 7;
                    break;
                case 1813675631:
                    {
                        if ((name.equals(decodeLegacyName(7, '\0', 143).intern()) ? 89 : 61) != 89) {
                            break;
                        }
                        int i2 = flowSeed + 89;
                        flowCursor = i2 % 128;
                        int i3 = i2 % 2;
                        i = 2;
                        break;
                    }
                case 1815350732:
                    if ((!name.equals(decodeLegacyName(7, '\u910f', 150).intern()) ? 1 : i1) != 1) {
                        i = 3;
                    }
                    break;
                case 1926303783:
                    if (name.equals(decodeLegacyName(6, '\u8ca2', 126).intern())) {
                        i = 0;
                    }
                    break;
                default:
                    break;
            }
            // Index order matches the services version: 0 ADUNIT through 8 LIFECYCLE.
            switch (i) {
                case 0:
                    return com.unity3d.ads.webview.WebViewEventCategory.ADUNIT;
                case 1:
                    return com.unity3d.ads.webview.WebViewEventCategory.VIDEOPLAYER;
                case 2:
                    return com.unity3d.ads.webview.WebViewEventCategory.REQUEST;
                case 3:
                    return com.unity3d.ads.webview.WebViewEventCategory.RESOLVE;
                case 4:
                    return com.unity3d.ads.webview.WebViewEventCategory.CACHE;
                case 5:
                    return com.unity3d.ads.webview.WebViewEventCategory.CONNECTIVITY;
                case 6:
                    return com.unity3d.ads.webview.WebViewEventCategory.STORAGE;
                case 7:
                    return com.unity3d.ads.webview.WebViewEventCategory.BROADCAST;
                case 8:
                    return com.unity3d.ads.webview.WebViewEventCategory.LIFECYCLE;
                default:
                    // Unknown names and hash collisions return null; a null name already threw at
                    // hashCode.
                    return null;
            }
        }

        /**
         * Maps a name to the legacy WebRequestEvent.COMPLETE or FAILED, or to null for any other
         * name.
         */
        @Override
        public final Enum parseRequestEvent(String name) {
            int i = flowCursor + 3;
            flowSeed = i % 128;
            int i1 = i % 2;
            int i2 = -1;
            // Breaking out of completeCase jumps to the COMPLETE name check, and breaking out of
            // lookup skips both checks. Falling through the inner block leads to the FAILED check,
            // which runs only for the second hash.
            lookup: {
                completeCase: {
                    if (i1 == 0) {
                        int hashCode = name.hashCode();
                        try {
                            ((LegacyWebViewBridge) null).superHashCode();
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (hashCode == 183181625) {
                            break completeCase;
                        }
                        if (hashCode != 2066319421) {
                            break lookup;
                        }
                    } else {
                        int hashCode = name.hashCode();
                        if (hashCode == 183181625) {
                            break completeCase;
                        }
                        if (hashCode != 2066319421) {
                            break lookup;
                        }
                    }
                    // A confirmed FAILED name sets index 1; a hash collision leaves -1.
                    if (name.equals(decodeLegacyName(6, '\0', 207).intern())) {
                        i2 = 1;
                    }
                    break lookup;
                }
                // A confirmed COMPLETE name sets index 0; a hash collision leaves -1.
                if ((name.equals(decodeLegacyName(8, '\0', 199).intern()) ? 1 : 0) == 1) {
                    int i3 = flowCursor + 47;
                    flowSeed = i3 % 128;
                    if (i3 % 2 == 0) {}
                    i2 = 0;
                }
            }
            // Index 0 returns COMPLETE, 1 returns FAILED, and -1 returns null.
            if (i2 != 0) {
                if (i2 != 1) {
                    return null;
                }
                return com.unity3d.ads.request.WebRequestEvent.FAILED;
            }
            return com.unity3d.ads.request.WebRequestEvent.COMPLETE;
        }

        /** Decodes an obfuscated class or key name from this class's encoded table. */
        private static String decodeLegacyName(int length, char key, int offset) {
            // Output length equals the requested length; the loop below stops once the position
            // reaches it.
            char[] cs = new char[length];
            int i2 = 0;
            while (true) {
                int i3 = 1;
                if ((i2 < length ? 0 : 1) == 1) {
                    break;
                }
                int i4 = flowCursor + 35;
                flowSeed = i4 % 128;
                if (i4 % 2 == 0) {
                    i3 = 0;
                }
                if (i3 != 0) {
                    // The XOR path matches the other decoders: table char or zero, XOR position
                    // times cipherKey, XOR key, then one step forward.
                    cs[i2] = (char) (int) ((offset + i2 < encodedChars.length ? encodedChars[offset + i2] : 0) ^ i2 * cipherKey ^ key);
                    i2++;
                    continue;
                }
                cs[i2] = (char) (int) ((encodedChars[offset / i2] & i2 * cipherKey) + key);
                i2 += 83;
            }
            String str = new String(cs);
            int i3 = flowCursor + 53;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }

        /**
         * Legacy counterpart of WebViewAppWrapper: it extends the com.unity3d.ads WebViewApp,
         * reports calls through the owning legacy bridge and forwards them to the delegate when
         * one exists. Its overrides never call super either, so the inherited base state stays
         * untouched.
         */
        class LegacyWebViewAppWrapper extends com.unity3d.ads.webview.WebViewApp implements ListenerSupplier {
            private static int flowSeed = 1;
            private static int flowCursor;
            private static char[] encodedChars = {};
            private static long cipherKey = 7149096621739022978L;
            /**
             * Bound to the enclosing legacy bridge when the wrapper is created, so it is not null.
             */
            private LegacyWebViewBridge owner = LegacyWebViewBridge.this;
            /**
             * The real legacy app behind the wrapper; null makes the methods return defaults after
             * reporting.
             */
            private com.unity3d.ads.webview.WebViewApp delegate;
            /**
             * Context attached to every report from this wrapper.
             */
            private CallContext context;

            /**
             * Runs the legacy WebViewApp no-argument constructor, so a fresh base app object is
             * created for each wrapper.
             */
            LegacyWebViewAppWrapper(com.unity3d.ads.webview.WebViewApp app, CallContext context) {
                super();
                this.delegate = app;
                this.context = context;
            }

            @Override
            public void setWebAppLoaded(boolean loaded) {
                int i = flowCursor + 29;
                flowSeed = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                // Breaking out of the forward block skips the delegate call when there is no
                // delegate and resumes after the block.
                forward: {
                    if (i1 == 0) {
                        LegacyWebViewBridge bridge = this.owner;
                        CallContext callContext = this.context;
                        String callName = decodeLegacyCallName(123, '\u8e0d', 1).intern();
                        Object[] args = new Object[0];
                        args[1] = loaded;
                        bridge.invokeCallback2(this, callContext, callName, args);
                        if (this.delegate == null) {
                            break forward;
                        }
                    } else {
                        // Reports the loaded flag as a Boolean before the delegate is touched.
                        this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(26, '\u8e0d', 0).intern(), Boolean.valueOf(loaded));
                        if (this.delegate == null) {
                            break forward;
                        }
                    }
                    int i3 = flowCursor + 3;
                    flowSeed = i3 % 128;
                    if ((i3 % 2 == 0 ? 7 : 17) != 17) {
                        this.delegate.setWebAppLoaded(loaded);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        this.delegate.setWebAppLoaded(loaded);
                    }
                }
                int i3 = flowCursor + 47;
                flowSeed = i3 % 128;
                if ((i3 % 2 == 0 ? 0 : i2) != 0) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }

            /**
             * Reports the query and returns the delegate's loaded flag, or false without a
             * delegate.
             */
            @Override
            public boolean isWebAppLoaded() {
                int i = flowCursor + 105;
                flowSeed = i % 128;
                if (i % 2 == 0) {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(25, '\0', 14).intern());
                    if ((this.delegate != null ? 27 : 78) != 27) {
                        return false;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(25, '\0', 26).intern());
                    if (this.delegate == null) {
                        return false;
                    }
                }
                int i1 = flowCursor + 123;
                flowSeed = i1 % 128;
                boolean webAppLoaded;
                if ((i1 % 2 == 0 ? 26 : 98) != 26) {
                    webAppLoaded = this.delegate.isWebAppLoaded();
                } else {
                    webAppLoaded = this.delegate.isWebAppLoaded();
                    try {
                        ((LegacyWebViewAppWrapper) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return webAppLoaded;
            }

            /**
             * Reports the initialized flag and forwards it to the delegate, returning early
             * without a delegate.
             */
            @Override
            public void setWebAppInitialized(boolean initialized) {
                int i = flowSeed + 45;
                flowCursor = i % 128;
                if ((i % 2 != 0 ? 64 : 94) != 94) {
                    LegacyWebViewBridge bridge = this.owner;
                    CallContext callContext = this.context;
                    String callName = decodeLegacyCallName(15, '\0', 82).intern();
                    Object[] args = new Object[1];
                    args[1] = initialized;
                    bridge.invokeCallback2(this, callContext, callName, args);
                    if ((this.delegate != null ? 85 : 24) == 24) {
                        return;
                    }
                } else {
                    // The flag is boxed with Boolean.valueOf so the report receives an object.
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(31, '\0', 51).intern(), Boolean.valueOf(initialized));
                    if ((this.delegate != null ? 84 : 81) != 84) {
                        return;
                    }
                }
                int i1 = flowCursor + 105;
                flowSeed = i1 % 128;
                if (i1 % 2 == 0) {
                    this.delegate.setWebAppInitialized(initialized);
                    try {
                        ((LegacyWebViewAppWrapper) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.delegate.setWebAppInitialized(initialized);
                }
            }

            /**
             * Reports the query, then returns the delegate's flag when a delegate exists and false
             * otherwise.
             */
            @Override
            public boolean isWebAppInitialized() {
                this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(30, '\ue2ec', 82).intern());
                if ((this.delegate != null ? 0 : 1) != 1) {
                    int i = flowCursor + 81;
                    flowSeed = i % 128;
                    int i1 = i % 2;
                    return this.delegate.isWebAppInitialized();
                }
                int i = flowSeed + 37;
                flowCursor = i % 128;
                if ((i % 2 != 0 ? 44 : 95) != 44) {
                    return false;
                }
                try {
                    int i1 = 88 / 0;
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }

            /**
             * Reports the query and returns the delegate's legacy WebView directly, or null when
             * no delegate exists.
             */
            @Override
            public com.unity3d.ads.webview.WebView getWebView() {
                int i = flowSeed + 101;
                flowCursor = i % 128;
                int i1 = i % 2 != 0 ? 61 : 60;
                int i2 = 0;
                if (i1 != 61) {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(21, '\ub39d', 112).intern());
                    if (this.delegate != null) {
                        return this.delegate.getWebView();
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(32, '\ub39d', 96).intern());
                    if ((this.delegate != null ? 80 : 87) == 80) {
                        return this.delegate.getWebView();
                    }
                }
                int i3 = flowSeed + 109;
                flowCursor = i3 % 128;
                if ((i3 % 2 == 0 ? 1 : i2) != 1) {
                    try {
                        ((LegacyWebViewAppWrapper) null).superHashCode();
                        return null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return null;
            }

            /**
             * Reports the new web view and sets it on the delegate when one exists; no copy is
             * kept in the wrapper.
             */
            @Override
            public void setWebView(com.unity3d.ads.webview.WebView webView) {
                int i = flowCursor + 9;
                flowSeed = i % 128;
                int i1 = i % 2 == 0 ? 51 : 18;
                int i2 = 1;
                if (i1 != 51) {
                    // Without a delegate the method returns straight after the report.
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(21, '\0', 133).intern(), webView);
                    if (this.delegate == null) {
                        return;
                    }
                } else {
                    LegacyWebViewBridge bridge = this.owner;
                    CallContext callContext = this.context;
                    String callName = decodeLegacyCallName(110, '\0', 23383).intern();
                    Object[] args = new Object[0];
                    args[0] = webView;
                    bridge.invokeCallback2(this, callContext, callName, args);
                    if ((this.delegate == null ? 0 : i2) == 0) {
                        return;
                    }
                }
                int i3 = flowSeed + 47;
                flowCursor = i3 % 128;
                if (i3 % 2 != 0) {
                    this.delegate.setWebView(webView);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.delegate.setWebView(webView);
                }
            }

            /**
             * Reports the query and returns the delegate's legacy Configuration, or null without a
             * delegate.
             */
            @Override
            public com.unity3d.ads.configuration.Configuration getConfiguration() {
                int i = flowCursor + 85;
                flowSeed = i % 128;
                int i1 = i % 2 == 0 ? 10 : 8;
                int i2 = 0;
                if (i1 != 8) {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(77, '\ub03a', 14476).intern(), new Object[1]);
                    if ((this.delegate == null ? 1 : i2) == 1) {
                        return null;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(27, '\ub03a', 154).intern());
                    if ((this.delegate != null ? 71 : 87) != 71) {
                        return null;
                    }
                }
                com.unity3d.ads.configuration.Configuration configuration = this.delegate.getConfiguration();
                int i3 = flowCursor + 31;
                flowSeed = i3 % 128;
                int i4 = i3 % 2;
                return configuration;
            }

            /**
             * Reports the configuration and passes the same object to the delegate when one
             * exists.
             */
            @Override
            public void setConfiguration(com.unity3d.ads.configuration.Configuration configuration) {
                int i = flowSeed + 115;
                flowCursor = i % 128;
                if ((i % 2 != 0 ? 1 : 70) != 70) {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(62, '\uf13f', 29714).intern(), configuration);
                    if ((this.delegate != null ? 0 : 1) == 1) {
                        return;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(27, '\uf13f', 181).intern(), configuration);
                    if (this.delegate == null) {
                        return;
                    }
                }
                int i1 = flowCursor + 23;
                flowSeed = i1 % 128;
                int i2 = i1 % 2;
                // Forwarded only after the null check above, so a delegate-less wrapper never
                // throws here.
                this.delegate.setConfiguration(configuration);
                int i3 = flowSeed + 43;
                flowCursor = i3 % 128;
                if (i3 % 2 != 0) {}
            }

            /**
             * Reports an event with its category, id and parameters as a List, then returns the
             * delegate's result, or false without a delegate.
             */
            @Override
            public boolean sendEvent(Enum eventCategory, Enum eventId, Object... params) {
                LegacyWebViewBridge bridge = this.owner;
                CallContext callContext = this.context;
                int i = 0;
                // The list view shares the params array; a null array would make Arrays.asList
                // throw before the report is made.
                bridge.invokeCallback2(this, callContext, decodeLegacyCallName(20, '\0', 208).intern(), eventCategory, eventId, Arrays.asList(params));
                if ((this.delegate != null ? 1 : 0) != 1) {
                    int i1 = flowCursor + 105;
                    flowSeed = i1 % 128;
                    int i2 = i1 % 2;
                    return false;
                }
                int i1 = flowSeed + 105;
                flowCursor = i1 % 128;
                if ((i1 % 2 == 0 ? 1 : i) != 1) {
                    boolean sendEvent = this.delegate.sendEvent(eventCategory, eventId, params);
                    try {
                        int length = ((Object[]) null).length;
                        return sendEvent;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return this.delegate.sendEvent(eventCategory, eventId, params);
            }

            /**
             * Reports a native method invocation, then returns the delegate's result, or false
             * without a delegate.
             */
            @Override
            public boolean invokeMethod(String className, String methodName, Method callback, Object... params) {
                int i = flowCursor + 19;
                flowSeed = i % 128;
                int i1 = i % 2;
                LegacyWebViewBridge bridge = this.owner;
                CallContext callContext = this.context;
                String callName = decodeLegacyCallName(23, '\ucba6', 228).intern();
                // The prepared array is passed as the varargs array itself, so the report receives
                // four separate values, in the same shape as WebViewAppWrapper's call.
                Object[] args = new Object[4];
                int i2 = 0;
                args[0] = className;
                args[1] = methodName;
                args[2] = callback;
                // Only the parameters become a list; the callback Method is reported as it is.
                args[3] = Arrays.asList(params);
                bridge.invokeCallback2(this, callContext, callName, args);
                if ((this.delegate != null ? 1 : 0) != 0) {
                    int i3 = flowSeed + 81;
                    flowCursor = i3 % 128;
                    if ((i3 % 2 == 0 ? 1 : i2) != 0) {
                        return this.delegate.invokeMethod(className, methodName, callback, params);
                    }
                    boolean invokeMethod = this.delegate.invokeMethod(className, methodName, callback, params);
                    try {
                        int length = ((Object[]) null).length;
                        return invokeMethod;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int i3 = flowCursor + 51;
                flowSeed = i3 % 128;
                if ((i3 % 2 == 0 ? 58 : 37) != 58) {
                    return false;
                }
                try {
                    ((LegacyWebViewAppWrapper) null).superHashCode();
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }

            /**
             * Reports an incoming legacy Invocation and returns the delegate's result, or false
             * without a delegate.
             */
            @Override
            public boolean invokeCallback(com.unity3d.ads.webview.bridge.Invocation invocation) {
                int i = flowCursor + 109;
                flowSeed = i % 128;
                if ((i % 2 == 0 ? 1 : 0) != 0) {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(13, '\0', 19487).intern(), invocation);
                    if (this.delegate == null) {
                        return false;
                    }
                } else {
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(25, '\0', 251).intern(), invocation);
                    if ((this.delegate != null ? 95 : 71) != 95) {
                        return false;
                    }
                }
                boolean invokeCallback = this.delegate.invokeCallback(invocation);
                int i1 = flowCursor + 109;
                flowSeed = i1 % 128;
                int i2 = i1 % 2;
                return invokeCallback;
            }

            /**
             * Reports a callback registration and registers the callback with the delegate when
             * one exists; the wrapper keeps no registry of its own.
             */
            @Override
            public void addCallback(com.unity3d.ads.webview.bridge.NativeCallback callback) {
                int i = flowCursor + 117;
                flowSeed = i % 128;
                int i1 = i % 2;
                this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(22, '\u2329', 276).intern(), callback);
                if ((this.delegate == null ? 0 : 1) != 0) {
                    int i2 = flowCursor + 121;
                    flowSeed = i2 % 128;
                    int i3 = i2 % 2;
                    this.delegate.addCallback(callback);
                }
            }

            /**
             * Reports the removal and removes the callback from the delegate when one exists.
             */
            @Override
            public void removeCallback(com.unity3d.ads.webview.bridge.NativeCallback callback) {
                int i = flowSeed + 27;
                flowCursor = i % 128;
                int i1 = i % 2;
                this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(25, '\0', 298).intern(), callback);
                if ((this.delegate != null ? 0 : 1) != 1) {
                    this.delegate.removeCallback(callback);
                    int i2 = flowCursor + 85;
                    flowSeed = i2 % 128;
                    int i3 = i2 % 2;
                }
                int i2 = flowCursor + 35;
                flowSeed = i2 % 128;
                if ((i2 % 2 == 0 ? 39 : 81) != 39) {
                    return;
                }
                try {
                    int i3 = 93 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }

            /**
             * Reports the lookup by id and returns the delegate's callback, or null without a
             * delegate.
             */
            @Override
            public com.unity3d.ads.webview.bridge.NativeCallback getCallback(String callbackId) {
                int i = flowCursor + 5;
                flowSeed = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                if (i1 == 0) {
                    LegacyWebViewBridge bridge = this.owner;
                    CallContext callContext = this.context;
                    String callName = decodeLegacyCallName(91, '\u309b', 27780).intern();
                    Object[] args = new Object[0];
                    args[0] = callbackId;
                    bridge.invokeCallback2(this, callContext, callName, args);
                    if ((this.delegate == null ? 0 : i2) == 0) {
                        return null;
                    }
                } else {
                    // Without a delegate the lookup is reported and then answered with null.
                    this.owner.invokeCallback2(this, this.context, decodeLegacyCallName(22, '\u309b', 323).intern(), callbackId);
                    if ((this.delegate != null ? 58 : 3) == 3) {
                        return null;
                    }
                }
                int i3 = flowSeed + 119;
                flowCursor = i3 % 128;
                int i4 = i3 % 2;
                com.unity3d.ads.webview.bridge.NativeCallback callback = this.delegate.getCallback(callbackId);
                int i5 = flowSeed + 57;
                flowCursor = i5 % 128;
                if ((i5 % 2 != 0 ? 40 : 3) != 3) {
                    try {
                        int length = ((Object[]) null).length;
                        return callback;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return callback;
            }

            /**
             * Returns the wrapped legacy app to ListenerSupplier callers, without reporting the
             * call.
             */
            @Override
            public final Object getListener() {
                int i = flowSeed + 13;
                flowCursor = i % 128;
                com.unity3d.ads.webview.WebViewApp app;
                if ((i % 2 != 0 ? 1 : 0) != 1) {
                    app = this.delegate;
                } else {
                    app = this.delegate;
                    try {
                        int i1 = 67 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int i1 = flowCursor + 67;
                flowSeed = i1 % 128;
                int i2 = i1 % 2;
                return app;
            }

            /** Decodes an obfuscated call name from this class's encoded table. */
            private static String decodeLegacyCallName(int length, char key, int offset) {
                // Output length equals the requested length; every position goes through the same
                // XOR with the wrapper's own table and multiplier.
                char[] cs = new char[length];
                int i2 = 0;
                while ((i2 < length ? 1 : 0) != 0) {
                    int i3 = flowSeed + 109;
                    flowCursor = i3 % 128;
                    int i4 = i3 % 2;
                    // Table char or zero past the end, XOR position times cipherKey, XOR key, cut
                    // to 16 bits.
                    cs[i2] = (char) (int) ((offset + i2 < encodedChars.length ? encodedChars[offset + i2] : 0) ^ i2 * cipherKey ^ key);
                    i2++;
                    int i5 = flowCursor + 93;
                    flowSeed = i5 % 128;
                    int i6 = i5 % 2;
                }
                return new String(cs);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Adds the two extended listener callbacks to ListenerWrapper's four. Its superclass
     * constructor is bound to the same enclosing bridge, so owner and the inherited bridge field
     * refer to one instance. It reports both extra callbacks, but forwards them only when the
     * wrapped listener implements IUnityAdsExtendedListener.
     */
    public class ExtendedListenerWrapper extends ListenerWrapper implements IUnityAdsExtendedListener {
        private static int flowSeed = 1;
        private static int flowCursor;
        /**
         * Subtracted from every character in decodeExtendedCallName after the shift has been
         * added.
         */
        private static int charOffset = 198;
        /**
         * Set in the constructor to the enclosing bridge; reports from the extra callbacks go
         * through it.
         */
        private UnityAdsBridge owner;

        /**
         * The listener may be plain or extended, because the type is checked at each extra
         * callback, not here.
         */
        ExtendedListenerWrapper(IUnityAdsListener listener, CallContext context) {
            super(listener, context);
            this.owner = UnityAdsBridge.this;
        }

        /**
         * Reports the click with its placement id, then forwards it when the wrapped listener
         * supports extended callbacks.
         */
        @Override
        public void onUnityAdsClick(String placementId) {
            int i = flowCursor + 61;
            flowSeed = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                this.owner.invokeCallback2(this, this.context,
                        decodeExtendedCallName(41, 298, false, 41,
                        "")
                        .intern(), placementId);
                // instanceof is false for null, so a missing listener also stops the call after
                // the report.
                if (!(this.listener instanceof IUnityAdsExtendedListener)) {
                    return;
                }
            } else {
                this.owner.invokeCallback2(this, this.context,
                        decodeExtendedCallName(76, 2199, true, 107,
                        "")
                        .intern(), placementId);
                if ((this.listener instanceof IUnityAdsExtendedListener ? 30 : 13) == 13) {
                    return;
                }
            }
            ((IUnityAdsExtendedListener) this.listener).onUnityAdsClick(placementId);
            int i1 = flowCursor + 63;
            flowSeed = i1 % 128;
            int i2 = i1 % 2;
        }

        /**
         * Reports a placement state change with the placement id and both states, then forwards it
         * to an extended listener.
         */
        @Override
        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState,
                UnityAds.PlacementState newState) {
            int i = flowCursor + 61;
            flowSeed = i % 128;
            int i1 = i % 2;
            this.owner.invokeCallback2(this, this.context,
                    decodeExtendedCallName(48, 298, false, 57,
                    "")
                    .intern(), placementId, oldState, newState);
            // A plain or null listener skips forwarding; the report above has already been made.
            if ((!(this.listener instanceof IUnityAdsExtendedListener) ? 1 : 0) != 1) {
                int i2 = flowSeed + 57;
                flowCursor = i2 % 128;
                int i3 = i2 % 2;
                ((IUnityAdsExtendedListener) this.listener).onUnityAdsPlacementStateChanged(placementId, oldState, newState);
                int i4 = flowCursor + 25;
                flowSeed = i4 % 128;
                int i5 = i4 % 2;
            }
            int i2 = flowSeed + 115;
            flowCursor = i2 % 128;
            int i3 = i2 % 2;
        }

        /** Decodes an obfuscated call name by shifting, rotating and optionally reversing the given characters. */
        private static String decodeExtendedCallName(int rotation, int shift, boolean reverse, int length, String source) {
            // Builds a name from a source string: it adds shift and subtracts charOffset at each
            // position, rotates the result left by rotation, and reverses it when asked. The
            // source is turned into a char array before use.
            Object chars = source;
            int i3 = flowSeed + 83;
            flowCursor = i3 % 128;
            int i4 = i3 % 2;
            if (source != null) {
                int i5 = flowSeed + 23;
                flowCursor = i5 % 128;
                if ((i5 % 2 != 0 ? 24 : 70) != 24) {
                    chars = source.toCharArray();
                } else {
                    chars = source.toCharArray();
                    try {
                        int len = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            char[] cs = (char[]) chars;
            char[] cs1 = new char[length];
            int i5 = 0;
            // Positions past the source's end start from zero. Char arithmetic wraps modulo 65536,
            // so for example a char of 100 with a shift of 300 becomes 400 and then 202 after
            // charOffset is taken away.
            for (int i6 = 0; i6 < length; i6++) {
                cs1[i6] = (char) ((i6 < cs.length ? cs[i6] : 0) + shift);
                cs1[i6] -= charOffset;
            }
            // Rotation shifts every char left by rotation places with wraparound: with length 5,
            // rotation 2 turns abcde into cdeab. A rotation equal to length, as in the call with
            // 41 and 41, leaves the order unchanged, and a rotation larger than length makes
            // System.arraycopy throw.
            if ((rotation > 0 ? 99 : 64) != 64) {
                char[] cs2 = new char[length];
                System.arraycopy(cs1, 0, cs2, 0, length);
                // The first rotation chars move to the tail starting here, and the remaining
                // length minus rotation chars move to the front. With length 107 and rotation 76
                // this is 31.
                int i6 = length - rotation;
                System.arraycopy(cs2, 0, cs1, i6, rotation);
                System.arraycopy(cs2, rotation, cs1, 0, i6);
            }
            char[] cs2;
            // Reversal comes after rotation, so the two steps are not interchangeable: reversing
            // abcde gives edcba.
            if (reverse) {
                int i6 = flowSeed + 19;
                flowCursor = i6 % 128;
                int i7 = i6 % 2;
                cs2 = new char[length];
                for (; (i5 < length ? 88 : 42) == 88; i5++) {
                    cs2[i5] = cs1[length - i5 - 1];
                }
            } else {
                cs2 = cs1;
            }
            return new String(cs2);
        }
    }

    /**
     * Wraps an IUnityAdsListener so that each of its four callbacks is reported through the
     * enclosing bridge and then forwarded to the wrapped listener when there is one. The listener
     * and context fields are package-private so that ExtendedListenerWrapper can read them
     * directly.
     */
    public class ListenerWrapper implements ListenerSupplier, IUnityAdsListener {
        private static int flowSeed = 1;
        private static int flowCursor;
        /**
         * Table for decodeListenerCallName; positions at or past its end read as zero in the XOR
         * path.
         */
        private static char[] encodedChars = {};
        private static long cipherKey = 4778479739263572594L;
        /**
         * Bound to the enclosing bridge when the wrapper is created; it is the channel for every
         * report from this wrapper.
         */
        private UnityAdsBridge bridge = UnityAdsBridge.this;
        /**
         * The wrapped listener; it may be null, and then the callbacks are only reported.
         */
        IUnityAdsListener listener;
        /**
         * Context sent with each report and fixed when the wrapper is created.
         */
        CallContext context;

        /**
         * Stores the listener and context as given; no null checks are made here, because each
         * callback checks the listener itself.
         */
        ListenerWrapper(IUnityAdsListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Reports that a placement is ready, then forwards the id to the wrapped listener if one
         * exists.
         */
        @Override
        public void onUnityAdsReady(String placementId) {
            this.bridge.invokeCallback2(this, this.context, decodeListenerCallName(33, '\u0dd7', 0).intern(), placementId);
            if ((this.listener != null ? 3 : 65) != 65) {
                int i = flowCursor + 75;
                flowSeed = i % 128;
                int i1 = i % 2;
                this.listener.onUnityAdsReady(placementId);
                int i2 = flowCursor + 73;
                flowSeed = i2 % 128;
                if (i2 % 2 == 0) {}
            }
        }

        /**
         * Reports the start of an ad for a placement and forwards it to the wrapped listener when
         * one exists.
         */
        @Override
        public void onUnityAdsStart(String placementId) {
            int i = flowSeed + 45;
            flowCursor = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            if (i1 != 0) {
                UnityAdsBridge bridge = this.bridge;
                CallContext context = this.context;
                String callName = decodeListenerCallName(107, '\0', 1).intern();
                Object[] args = new Object[0];
                args[0] = placementId;
                bridge.invokeCallback2(this, context, callName, args);
                if ((this.listener == null ? 62 : i2) == 62) {
                    int i3 = flowCursor + 7;
                    flowSeed = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            } else {
                // Reports the placement id as the only argument; without a listener the method
                // then returns.
                this.bridge.invokeCallback2(this, this.context, decodeListenerCallName(33, '\0', 33).intern(), placementId);
                if ((this.listener != null ? 74 : 58) == 58) {
                    int i3 = flowCursor + 7;
                    flowSeed = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            }
            int i3 = flowSeed + 93;
            flowCursor = i3 % 128;
            int i4 = i3 % 2;
            this.listener.onUnityAdsStart(placementId);
            int i5 = flowCursor + 7;
            flowSeed = i5 % 128;
            int i6 = i5 % 2;
        }

        /**
         * Reports an SDK error with its enum value and message, then forwards both to the wrapped
         * listener when one exists.
         */
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            int i = flowCursor + 41;
            flowSeed = i % 128;
            int i1 = i % 2;
            UnityAdsBridge bridge = this.bridge;
            CallContext context = this.context;
            int i2 = 0;
            bridge.invokeCallback2(this, context, decodeListenerCallName(33, '\0', 66).intern(), error, message);
            if ((this.listener != null ? 44 : 80) != 80) {
                int i3 = flowSeed + 95;
                flowCursor = i3 % 128;
                if ((i3 % 2 == 0 ? 1 : i2) != 0) {
                    this.listener.onUnityAdsError(error, message);
                } else {
                    this.listener.onUnityAdsError(error, message);
                    try {
                        ((ListenerWrapper) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        }

        /**
         * Reports an ad finishing with its placement id and finish state, then forwards both to
         * the wrapped listener when one exists.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            int i = flowCursor;
            int i1 = 83;
            int i2 = i + 83;
            flowSeed = i2 % 128;
            int i3 = i2 % 2 == 0 ? 36 : 2;
            int i4 = 1;
            if (i3 != 2) {
                UnityAdsBridge bridge = this.bridge;
                CallContext context = this.context;
                String callName = decodeListenerCallName(112, '\0', 51).intern();
                Object[] args = new Object[3];
                args[1] = placementId;
                args[0] = finishState;
                bridge.invokeCallback2(this, context, callName, args);
                if (this.listener != null) {
                    this.listener.onUnityAdsFinish(placementId, finishState);
                }
            } else {
                // The report lists the placement id before the finish state, in the same order as
                // the callback's parameters.
                this.bridge.invokeCallback2(this, this.context, decodeListenerCallName(34, '\0', 99).intern(), placementId, finishState);
                if ((this.listener != null ? 0 : i4) == 0) {
                    this.listener.onUnityAdsFinish(placementId, finishState);
                }
            }
            int i5 = flowSeed + 97;
            flowCursor = i5 % 128;
            if ((i5 % 2 != 0 ? 90 : i1) != 90) {
                return;
            }
            try {
                int i6 = 34 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Returns the wrapped listener, possibly null, without reporting, so ListenerSupplier
         * callers can reach the original listener.
         */
        @Override
        public final Object getListener() {
            int i = flowSeed + 95;
            flowCursor = i % 128;
            int i1 = i % 2;
            IUnityAdsListener iUnityAdsListener = this.listener;
            int i2 = flowCursor + 29;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            return iUnityAdsListener;
        }

        /** Decodes an obfuscated call name from this class's encoded table. */
        private static String decodeListenerCallName(int length, char key, int offset) {
            int i2 = flowCursor + 109;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            // Output length equals the requested length; the loop returns the string as soon as
            // the position reaches it.
            char[] cs = new char[length];
            int i4 = 0;
            while (true) {
                int i5 = 1;
                if ((i4 < length ? 0 : 1) != 0) {
                    return new String(cs);
                }
                int i6 = flowCursor + 101;
                flowSeed = i6 % 128;
                if (i6 % 2 != 0) {
                    i5 = 0;
                }
                if (i5 != 0) {
                    cs[i4] = (char) (int) (encodedChars[offset >> i4] - i4 / cipherKey ^ key);
                    i4 += 40;
                    continue;
                }
                // Same XOR mixing as the other decoders, using this wrapper's table and
                // multiplier, then one step forward.
                cs[i4] = (char) (int) ((offset + i4 < encodedChars.length ? encodedChars[offset + i4] : 0) ^ i4 * cipherKey ^ key);
                i4++;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
