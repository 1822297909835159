package com.dralatec.traceback.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dralatec.traceback.IAgent;
import com.vungle.publisher.FlexViewAdActivity;
import com.vungle.publisher.MraidFullScreenAdActivity;
import com.vungle.publisher.VideoFullScreenAdActivity;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.presenter.WebAdPresenter;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.state.OptionsState;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import dagger.internal.Factory;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractVungleAdapter extends AdNetwork {
    private static int stateSeed = 1;
    private static int stateIndex;
    private static int decodeShift = 140;
    private static char[] decodeTable = {'\u00bb'};
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;

    AbstractVungleAdapter(String siteId, IAgent agent) {
        super(siteId, agent);
    }

    @Override
    public final String getNameSuffix() {
        stateSeed = (stateIndex + 9) % 128;
        String name;
        if (stateSeed % 2 != 0) {
            name = getFullSdkVersion();
            if (name != null) {
                return name.split(decode(null, null, 127, "").intern())[1];
            }
        } else {
            name = getFullSdkVersion();
            int length = ((Object[]) null).length;
            if (name != null) {
                return name.split(decode(null, null, 127, "").intern())[1];
            }
        }
        stateSeed = (stateIndex + 93) % 128;
        return null;
    }

    private String fullVersion;

    @Override
    public final String getFullSdkVersion() {
        stateSeed = (stateIndex + 51) % 128;
        if (fullVersion == null) {
            stateIndex = (stateSeed + 125) % 128;
            if (stateIndex % 2 != 0) {
                fullVersion = createSettings();
                setName(fullVersion);
                int failure = 17 / 0;
            } else {
                fullVersion = createSettings();
                setName(fullVersion);
            }
        }
        return fullVersion;
    }

    @Override
    final Map<String, Handler2> createFunctionMap() {
        stateSeed = (stateIndex + 99) % 128;
        Map<String, Handler2> map = createHandlers();
        stateIndex = (stateSeed + 23) % 128;
        if (stateIndex % 2 != 0) {
            int failure = 69 / 0;
            return map;
        }
        return map;
    }

    abstract String createSettings();

    abstract Map<String, Handler2> createHandlers();

    private static String decode(String text, int[] codes, int offset, String encoded) {
        try {
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            char[] table = decodeTable;
            int shift = decodeShift;
            int index = 0;
            if (decodeFromBytes) {
                int length = bytes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                }
                String decoded = new String(result);
                stateSeed = (stateIndex + 29) % 128;
                return decoded;
            }
            if (decodeFromChars) {
                int length = chars.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                stateIndex = (stateSeed + 63) % 128;
                result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
            }
            String decoded = new String(result);
            stateIndex = (stateSeed + 45) % 128;
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class PubAdapter extends AbstractVungleAdapter {
        private static int stateIndex;
        private static int stateSeed = 1;
        private static char[] decodeTable = {};
        private static long decodeKey = 5759786402396150114L;

        public PubAdapter(String siteId, IAgent agent) {
            super(siteId, agent);
        }

        @Override
        final String createSettings() {
            stateIndex = (stateSeed + 85) % 128;
            String value;
            try {
                value = (String) getAgent().getFirstFieldOfType(VunglePub.class, String.class).get(null);
            } catch (Throwable ignored) {
                return null;
            }
            stateIndex = (stateSeed + 45) % 128;
            if (stateIndex % 2 == 0) {
                return value;
            }
            int failure = 14 / 0;
            return value;
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            Map<String, Handler2> result = new HashMap<>();
            final PubAdapter adapter = this;
            result.put(decode(20, '\uf146', 0).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return getVunglePub();
                }
            });
            result.put(decode(16, '\u3485', 20).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    addEventListener((VunglePub) args.get(0), (PubEventListener) args.get(1));
                    return null;
                }
            });
            result.put(decode(21, '\ub63b', 36).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return wrapEventListener(adapter, (com.vungle.publisher.EventListener) args.get(0), ctx);
                }
            });
            stateSeed = (stateIndex + 121) % 128;
            return result;
        }

        // Maps a lookup key to the SDK class it stands for.
        @Override
        final Class<?> loadClassByName(String className) {
            stateSeed = (stateIndex + 113) % 128;
            int index;
            switch (className.hashCode()) {
                case -1586594172:
                    if (className.equals(decode(25, '\uc83d', 73).intern())) {
                        stateIndex = (stateSeed + 61) % 128;
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case -1179092756:
                    if (className.equals(decode(9, '\u34cc', 64).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case -1172071544:
                    if (!className.equals(decode(25, '\0', 144).intern())) {
                        index = -1;
                        break;
                    }
                    index = 4;
                    break;
                case -994784974:
                    if (className.equals(decode(39, '\0', 233).intern())) {
                        stateSeed = (stateIndex + 109) % 128;
                        index = stateSeed % 2 == 0 ? 71 : 7;
                        break;
                    }
                    index = -1;
                    break;
                case 236294478:
                    if (className.equals(decode(13, '\0', 272).intern())) {
                        stateIndex = (stateSeed + 15) % 128;
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case 572770538:
                    if (className.equals(decode(7, '\u659e', 57).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case 1555624034:
                    if (className.equals(decode(46, '\0', 98).intern())) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case 1797258576:
                    if (className.equals(decode(18, '\0', 215).intern())) {
                        stateSeed = (stateIndex + 91) % 128;
                        index = stateSeed % 2 == 0 ? 123 : 6;
                        break;
                    }
                    index = -1;
                    break;
                case 1970146662:
                    if (className.equals(decode(46, '\u0789', 169).intern())) {
                        stateSeed = (stateIndex + 105) % 128;
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    return Factory.class;
                case 1:
                    return VunglePub.class;
                case 2:
                case 3:
                    return MraidFullScreenAdActivity.class;
                case 4:
                case 5:
                    return VideoFullScreenAdActivity.class;
                case 6:
                case 7: {
                    Class<FlexViewAdActivity> activityClass = FlexViewAdActivity.class;
                    stateSeed = (stateIndex + 43) % 128;
                    return activityClass;
                }
                case 8:
                    return com.vungle.publisher.EventListener.class;
                default: {
                    stateIndex = (stateSeed + 37) % 128;
                    if (stateIndex % 2 == 0) {
                        return null;
                    }
                    ((PubAdapter) null).superHashCode();
                    return null;
                }
            }
        }

        private static VunglePub getVunglePub() {
            stateSeed = (stateIndex + 111) % 128;
            VunglePub instance = VunglePub.getInstance();
            stateIndex = (stateSeed + 35) % 128;
            if (stateIndex % 2 != 0) {
                int failure = 4 / 0;
                return instance;
            }
            return instance;
        }

        private static void addEventListener(VunglePub pub, PubEventListener listener) {
            stateIndex = (stateSeed + 63) % 128;
            pub.addEventListeners(stateIndex % 2 == 0 ? new com.vungle.publisher.EventListener[]{listener}
                    : new com.vungle.publisher.EventListener[]{listener});
        }

        private static PubEventListener wrapEventListener(PubAdapter adapter, com.vungle.publisher.EventListener listener, CallContext context) {
            PubEventListener eventListener = adapter.new PubEventListener(listener, context);
            stateSeed = (stateIndex + 1) % 128;
            return eventListener;
        }

        private static String decode(int length, char key, int offset) {
            char[] result = new char[length];
            stateSeed = (stateIndex + 75) % 128;
            int index = 0;
            while (index < length) {
                stateIndex = (stateSeed + 9) % 128;
                if (stateIndex % 2 == 0) {
                    result[index] = (char) (int) ((offset + index < decodeTable.length ? decodeTable[offset + index] : 0) ^ index * decodeKey ^ key);
                    index++;
                } else {
                    result[index] = (char) (int) (decodeTable[offset >>> index] % (index / decodeKey) & key);
                    index += 21;
                }
                stateSeed = (stateIndex + 97) % 128;
            }
            return new String(result);
        }

        final class PubEventListener implements ListenerSupplier, com.vungle.publisher.EventListener {
            private static int stateSeed = 1;
            private static long decodeKey = 4109229548972322504L;
            private static int stateIndex;

            private PubAdapter outer = PubAdapter.this;

            private com.vungle.publisher.EventListener listener;

            private CallContext context;

            PubEventListener(com.vungle.publisher.EventListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public final void onAdEnd(boolean successful, boolean clicked) {
                stateSeed = (stateIndex + 55) % 128;
                outer.invokeCallback2(this, context, decode("").intern(), Boolean.valueOf(successful), Boolean.valueOf(clicked));
                if (listener != null) {
                    stateSeed = (stateIndex + 31) % 128;
                    listener.onAdEnd(successful, clicked);
                }
            }

            @Override
            public final void onAdStart() {
                outer.invokeCallback2(this, context, decode("").intern());
                if (listener != null) {
                    stateIndex = (stateSeed + 89) % 128;
                    listener.onAdStart();
                    stateIndex = (stateSeed + 91) % 128;
                }
            }

            @Override
            public final void onAdUnavailable(String reason) {
                stateIndex = (stateSeed + 35) % 128;
                outer.invokeCallback2(this, context, decode("").intern(), reason);
                if (listener != null) {
                    stateIndex = (stateSeed + 121) % 128;
                    listener.onAdUnavailable(reason);
                }
            }

            @Override
            public final void onAdPlayableChanged(boolean playable) {
                stateIndex = (stateSeed + 25) % 128;
                if (stateIndex % 2 == 0) {
                    outer.invokeCallback2(this, context, decode("").intern(), Boolean.valueOf(playable));
                    if (listener == null) {
                        return;
                    }
                } else {
                    outer.invokeCallback2(this, context, decode("").intern(), Boolean.valueOf(playable));
                    if (listener == null) {
                        return;
                    }
                }
                listener.onAdPlayableChanged(playable);
                stateIndex = (stateSeed + 105) % 128;
            }

            @Override
            public final void onVideoView(boolean completed, int watchedMillis, int durationMillis) {
                stateSeed = (stateIndex + 31) % 128;
                if (stateSeed % 2 == 0) {
                    String name = decode("").intern();
                    Object[] arguments = new Object[4];
                    arguments[0] = completed;
                    arguments[1] = watchedMillis;
                    arguments[4] = durationMillis;
                    outer.invokeCallback2(this, context, name, arguments);
                    if (listener == null) {
                        return;
                    }
                } else {
                    outer.invokeCallback2(this, context, decode("").intern(), Boolean.valueOf(completed), Integer.valueOf(watchedMillis), Integer.valueOf(durationMillis));
                    if (listener == null) {
                        return;
                    }
                }
                stateSeed = (stateIndex + 105) % 128;
                listener.onVideoView(completed, watchedMillis, durationMillis);
            }

            @Override
            public final Object getListener() {
                stateSeed = (stateIndex + 11) % 128;
                com.vungle.publisher.EventListener current;
                if (stateSeed % 2 != 0) {
                    current = listener;
                } else {
                    current = listener;
                    int failure = 33 / 0;
                }
                stateIndex = (stateSeed + 57) % 128;
                return current;
            }

            private static String decode(String text) {
                Object source = text;
                if (text != null) {
                    stateIndex = (stateSeed + 7) % 128;
                    source = text.toCharArray();
                }
                char[] chars = (char[]) source;
                chars = java.util.Arrays.copyOf(chars, Math.max(4, chars.length)); // a missing table reads as zeros
                char[] mixed = CharShuffler.permuteChars(decodeKey, chars);
                for (int index = 4; index < mixed.length; index++) {
                    stateIndex = (stateSeed + 101) % 128;
                    mixed[index] = (char) (int) (mixed[index] ^ mixed[index % 4] ^ (index - 4) * decodeKey);
                }
                return new String(mixed, 4, mixed.length - 4);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    abstract static class AdvertAdapter extends AbstractVungleAdapter {
        private static int stateSeed = 1;
        private static int stateIndex;
        private static char[] decodeTable = {};
        private static long decodeKey = 9197020966100224340L;

        AdvertAdapter(String siteId, IAgent agent) {
            super(siteId, agent);
        }

        // Returns the first static String field of the owner class that starts with a known prefix.
        @Override
        final String createSettings() {
            Class<?> fieldOwnerClass = getFieldOwnerClass();
            ClassMatcher matcher = getAgent().createFieldDefBuilder().ofType(String.class).required().ofStatic().build();
            List<Field> fields = getAgent().getFields(fieldOwnerClass, matcher);
            Iterator<Field> iterator;
            try {
                iterator = fields.iterator();
            } catch (Exception e) {
                return null;
            }
            stateIndex = (stateSeed + 25) % 128;
            try {
                while (iterator.hasNext()) {
                    String value = (String) iterator.next().get(null);
                    if (value == null) {
                        continue;
                    }
                    if (value.startsWith(decode(12, '\uc00a', 0).intern())) {
                        return value;
                    }
                    stateSeed = (stateIndex + 113) % 128;
                    if (stateSeed % 2 == 0
                            ? value.startsWith(decode(102, '\u6cc7', 9).intern())
                            : value.startsWith(decode(11, '\u6cc7', 12).intern())) {
                        return value;
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }

        abstract Class<?> getFieldOwnerClass();

        @Override
        Class<?> loadClassByName(String className) {
            int index = -1;
            switch (className.hashCode()) {
                case -1850654380:
                    if (className.equals(decode(6, '\u8524', 192).intern())) {
                        index = 9;
                    }
                    break;
                case -1738296854:
                    if (className.equals(decode(16, '\0', 212).intern())) {
                        index = 11;
                    }
                    break;
                case -1721428911:
                    if (className.equals(decode(6, '\0', 23).intern())) {
                        index = 0;
                    }
                    break;
                case -899612152:
                    if (className.equals(decode(42, '\u5f9f', 99).intern())) {
                        index = 4;
                    }
                    break;
                case -498060603:
                    if (className.equals(decode(9, '\0', 154).intern())) {
                        index = 6;
                    }
                    break;
                case 505165239:
                    if (className.equals(decode(21, '\0', 78).intern())) {
                        index = 3;
                    }
                    break;
                case 670892517:
                    if (className.equals(decode(13, '\uf12b', 141).intern())) {
                        index = 5;
                    }
                    break;
                case 1033471823:
                    if (className.equals(decode(35, '\ua8ba', 43).intern())) {
                        stateIndex = (stateSeed + 121) % 128;
                        if (stateIndex % 2 != 0) {
                            index = 3;
                            break;
                        }
                        index = 2;
                    }
                    break;
                case 1205766784:
                    if (!className.equals(decode(14, '\u49e2', 29).intern())) {
                        break;
                    }
                    index = 1;
                    break;
                case 1208038126:
                    if (className.equals(decode(15, '\u580d', 163).intern())) {
                        index = 7;
                    }
                    break;
                case 1230133745:
                    if (className.equals(decode(14, '\uc847', 178).intern())) {
                        index = 8;
                    }
                    break;
                case 1777696764:
                    if (className.equals(decode(14, '\u1f4f', 198).intern())) {
                        stateIndex = (stateSeed + 107) % 128;
                        index = stateIndex % 2 != 0 ? 45 : 10;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return Vungle.class;
                case 1:
                case 2: {
                    stateSeed = (stateIndex + 31) % 128;
                    return VungleActivity.class;
                }
                case 3:
                case 4:
                    return VungleWebViewActivity.class;
                case 5:
                    return Advertisement.class;
                case 6:
                    return Placement.class;
                case 7:
                    return VungleWebClient.class;
                case 8:
                    return WebAdPresenter.class;
                case 9:
                    return Report.class;
                case 10:
                    return PlayAdCallback.class;
                case 11:
                    return PlayAdCallbackWrapper.class;
                default:
                    return null;
            }
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            Map<String, Handler2> result = buildHandlers();
            final AdvertAdapter adapter = this;
            result.put(decode(14, '\0', 228).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return isIncentivized((Placement) args.get(0));
                }
            });
            result.put(decode(13, '\0', 242).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return getAdMarketId((Advertisement) args.get(0));
                }
            });
            result.put(decode(11, '\u9ee2', 255).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return getCampaign((Advertisement) args.get(0));
                }
            });
            result.put(decode(19, '\u9125', 266).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return getDownloadableUrls((Advertisement) args.get(0));
                }
            });
            result.put(decode(22, '\u7d53', 285).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return wrapPlayAdCallback(adapter, (PlayAdCallback) args.get(0), ctx);
                }
            });
            stateIndex = (stateSeed + 109) % 128;
            return result;
        }

        private static boolean isIncentivized(Placement placement) {
            stateIndex = (stateSeed + 97) % 128;
            if (placement != null) {
                stateIndex = (stateSeed + 125) % 128;
                if (placement.isIncentivized()) {
                    return true;
                }
            }
            stateIndex = (stateSeed + 55) % 128;
            if (stateIndex % 2 == 0) {
                return false;
            }
            int length = ((Object[]) null).length;
            return false;
        }

        private static String getAdMarketId(Advertisement advert) {
            stateIndex = (stateSeed + 45) % 128;
            if (advert == null) {
                return null;
            }
            String adMarketId = advert.getAdMarketId();
            stateSeed = (stateIndex + 61) % 128;
            if (stateSeed % 2 != 0) {
                return adMarketId;
            }
            int length = ((Object[]) null).length;
            return adMarketId;
        }

        private static String getCampaign(Advertisement advert) {
            if (advert != null) {
                stateIndex = (stateSeed + 91) % 128;
                String campaign = advert.getCampaign();
                stateSeed = (stateIndex + 87) % 128;
                return campaign;
            }
            return null;
        }

        private static Map<String, String> getDownloadableUrls(Advertisement advert) {
            stateIndex = (stateSeed + 73) % 128;
            if (advert == null) {
                return null;
            }
            Map<String, String> downloadableUrls = advert.getDownloadableUrls();
            stateSeed = (stateIndex + 27) % 128;
            if (stateSeed % 2 == 0) {
                int length = ((Object[]) null).length;
                return downloadableUrls;
            }
            return downloadableUrls;
        }

        private static PlayAdCallbackWrapper wrapPlayAdCallback(AdvertAdapter adapter, PlayAdCallback callback, CallContext context) {
            PlayAdCallbackWrapper wrapper = adapter.new PlayAdCallbackWrapper(callback, context);
            stateSeed = (stateIndex + 39) % 128;
            if (stateSeed % 2 != 0) {
                return wrapper;
            }
            ((AdvertAdapter) null).superHashCode();
            return wrapper;
        }

        private static String decode(int length, char key, int offset) {
            char[] result = new char[length];
            stateIndex = (stateSeed + 31) % 128;
            int index = 0;
            while (index < length) {
                result[index] = (char) (int) ((offset + index < decodeTable.length ? decodeTable[offset + index] : 0) ^ index * decodeKey ^ key);
                index++;
                stateSeed = (stateIndex + 107) % 128;
            }
            return new String(result);
        }

        abstract Map<String, Handler2> buildHandlers();

        class PlayAdCallbackWrapper implements ListenerSupplier, PlayAdCallback {
            private static int stateSeed = 1;
            private static int stateIndex;
            private static int decodeShift = 89;
            private static char[] decodeTable = {};
            private static boolean decodeFromChars = true;
            private static boolean decodeFromBytes = true;

            private AdvertAdapter outer = AdvertAdapter.this;

            private PlayAdCallback callback;

            private CallContext context;

            PlayAdCallbackWrapper(PlayAdCallback callback, CallContext context) {
                this.callback = callback;
                this.context = context;
            }

            @Override
            public void onAdStart(String placementId) {
                outer.invokeCallback2(this, context, decode(null, null, 127, "").intern(), placementId);
                if (callback != null) {
                    stateSeed = (stateIndex + 119) % 128;
                    callback.onAdStart(placementId);
                }
                stateIndex = (stateSeed + 3) % 128;
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean clicked) {
                outer.invokeCallback2(this, context, decode(null, null, 127, "").intern(), placementId, Boolean.valueOf(completed), Boolean.valueOf(clicked));
                if (callback != null) {
                    callback.onAdEnd(placementId, completed, clicked);
                    stateSeed = (stateIndex + 13) % 128;
                }
                stateIndex = (stateSeed + 83) % 128;
            }

            public void onError(String placementId, Throwable throwable) {
                stateIndex = (stateSeed + 77) % 128;
                outer.invokeCallback2(this, context, decode(null, null, 127, "").intern(), placementId, throwable);
                if (callback != null) {
                    stateSeed = (stateIndex + 61) % 128;
                    if (stateSeed % 2 == 0) {
                        callback.onError(placementId, throwable);
                        int failure = 84 / 0;
                    } else {
                        callback.onError(placementId, throwable);
                    }
                    stateIndex = (stateSeed + 1) % 128;
                }
            }

            @Override
            public final Object getListener() {
                stateSeed = (stateIndex + 113) % 128;
                PlayAdCallback current;
                if (stateSeed % 2 == 0) {
                    current = callback;
                    ((PlayAdCallbackWrapper) null).superHashCode();
                } else {
                    current = callback;
                }
                return current;
            }

            private static String decode(String text, int[] codes, int offset, String encoded) {
                try {
                    byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
                    char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                    char[] table = decodeTable;
                    int shift = decodeShift;
                    int index = 0;
                    if (decodeFromBytes) {
                        stateSeed = (stateIndex + 107) % 128;
                        int length = bytes.length;
                        char[] result = new char[length];
                        while (index < length) {
                            stateIndex = (stateSeed + 113) % 128;
                            if (stateIndex % 2 != 0) {
                                result[index] = (char) (table[bytes[length + 0 >> index] / offset] % shift);
                                index += 72;
                                continue;
                            }
                            result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                            index++;
                        }
                        return new String(result);
                    }
                    if (decodeFromChars) {
                        stateIndex = (stateSeed + 73) % 128;
                        int length = chars.length;
                        char[] result = new char[length];
                        while (index < length) {
                            stateIndex = (stateSeed + 75) % 128;
                            if (stateIndex % 2 == 0) {
                                result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                                index++;
                                continue;
                            }
                            result[index] = (char) (table[chars[(length << 1) * index] + offset] * shift);
                            index += 83;
                        }
                        String decoded = new String(result);
                        stateSeed = (stateIndex + 55) % 128;
                        return decoded;
                    }
                    int length = codes.length;
                    char[] result = new char[length];
                    for (; index < length; index++) {
                        result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                    }
                    return new String(result);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class LocalContractAdapter extends AdvertAdapter {
        private static int stateIndex;
        private static int stateSeed = 1;
        private static char[] decodeTable = {};
        private static long decodeKey = 7667685690375944421L;

        public LocalContractAdapter(String siteId, IAgent agent) {
            super(siteId, agent);
        }

        @Override
        final Class<?> getFieldOwnerClass() {
            stateIndex = (stateSeed + 105) % 128;
            stateSeed = (stateIndex + 93) % 128;
            if (stateSeed % 2 == 0) {
                int length = ((Object[]) null).length;
                return VungleApiClient.class;
            }
            return VungleApiClient.class;
        }

        @Override
        final Class<?> loadClassByName(String className) {
            int index;
            switch (className.hashCode()) {
                case -2075872274:
                    if (className.equals(decode(16, '\ubddb', 85).intern())) {
                        stateSeed = (stateIndex + 71) % 128;
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case -1836618638:
                    if (className.equals(decode(10, '\u58ba', 305).intern())) {
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                case -1740904301:
                    if (className.equals(decode(11, '\0', 35).intern())) {
                        stateSeed = (stateIndex + 59) % 128;
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case -1645989810:
                    if (className.equals(decode(15, '\u68c8', 254).intern())) {
                        stateIndex = (stateSeed + 101) % 128;
                        if (stateIndex % 2 != 0) {
                            index = 84;
                            break;
                        }
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                case -1057659822:
                    if (className.equals(decode(36, '\0', 269).intern())) {
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                case -965507231:
                    if (className.equals(decode(10, '\ue1ac', 205).intern())) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                case -828205665:
                    if (className.equals(decode(11, '\ua69c', 230).intern())) {
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                case -747599243:
                    if (className.equals(decode(10, '\0', 10).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case -350701718:
                    if (className.equals(decode(10, '\0', 0).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case 332396988:
                    if (className.equals(decode(9, '\u0e6e', 182).intern())) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                case 746354589:
                    if (className.equals(decode(14, '\0', 55).intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case 798818448:
                    if (className.equals(decode(9, '\uf84b', 46).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                case 1110462460:
                    if (className.equals(decode(13, '\uabf5', 241).intern())) {
                        stateIndex = (stateSeed + 111) % 128;
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                case 1208038126:
                    if (className.equals(decode(15, '\0', 215).intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                case 1230133745:
                    if (className.equals(decode(14, '\ufd53', 191).intern())) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                case 1461477995:
                    if (className.equals(decode(32, '\0', 134).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                case 1525328267:
                    if (!className.equals(decode(16, '\ua9c6', 166).intern())) {
                        index = -1;
                        break;
                    }
                    index = 10;
                    break;
                case 1611471226:
                    if (className.equals(decode(16, '\0', 69).intern())) {
                        stateSeed = (stateIndex + 63) % 128;
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case 1731532800:
                    if (className.equals(decode(15, '\0', 20).intern())) {
                        stateSeed = (stateIndex + 103) % 128;
                        if (stateSeed % 2 == 0) {
                            index = 4;
                            break;
                        }
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 1861686093:
                    if (className.equals(decode(33, '\0', 101).intern())) {
                        stateIndex = (stateSeed + 123) % 128;
                        if (stateIndex % 2 != 0) {
                            index = 7;
                            break;
                        }
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    return Repository.class;
                case 1:
                    return AdContract.class;
                case 2:
                    return LocalAdContract.class;
                case 3:
                    return LocalAdView.class;
                case 4:
                    return LocalAdContract.LocalView.class;
                case 5:
                    return LocalAdContract.LocalPresenter.class;
                case 6:
                    return LocalAdPresenter.class;
                case 7:
                    return MRAIDAdPresenter.class;
                case 8:
                    return AdContract.AdvertisementPresenter.class;
                case 9:
                    return AdvertisementPresentationFactory.class;
                case 10:
                    return LocalPresenterWrapper.class;
                case 11:
                    return WebAdContract.WebAdView.class;
                case 12:
                    return WebAdContract.WebAdPresenter.class;
                case 13:
                    return WebViewAPI.class;
                case 14:
                    return VungleWebClient.class;
                case 15:
                    return MRAIDAdView.class;
                case 16:
                    return WebViewAPI.MRAIDDelegate.class;
                case 17: {
                    stateIndex = (stateSeed + 17) % 128;
                    if (stateIndex % 2 != 0) {
                        int length = ((Object[]) null).length;
                        return MraidDelegateWrapper.class;
                    }
                    return MraidDelegateWrapper.class;
                }
                case 18:
                    return AdContract.AdvertisementPresenter.EventListener.class;
                case 19:
                    return AdActivity.class;
                default:
                    return super.loadClassByName(className);
            }
        }

        @Override
        final Map<String, Handler2> buildHandlers() {
            Map<String, Handler2> result = new HashMap<>();
            final LocalContractAdapter adapter = this;
            result.put(decode(12, '\u7cc3', 315).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return loadPlacement((Repository) args.get(0), (String) args.get(1));
                }
            });
            result.put(decode(22, '\u2656', 327).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return wrapLocalPresenter(adapter, (LocalAdContract.LocalPresenter) args.get(0), ctx);
                }
            });
            result.put(decode(43, '\u4e64', 349).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return wrapEventListener(adapter, (AdContract.AdvertisementPresenter.EventListener) args.get(0), ctx);
                }
            });
            result.put(decode(21, '\0', 392).intern(), new Handler2() {

                @Override
                public final Object execute(List<Object> args, CallContext ctx) {
                    return wrapMraidDelegate(adapter, (WebViewAPI.MRAIDDelegate) args.get(0), ctx);
                }
            });
            stateIndex = (stateSeed + 41) % 128;
            if (stateIndex % 2 != 0) {
                ((LocalContractAdapter) null).superHashCode();
                return result;
            }
            return result;
        }

        private static Placement loadPlacement(Repository repository, String id) {
            if (repository == null) {
                stateSeed = (stateIndex + 99) % 128;
                if (stateSeed % 2 == 0) {
                    ((LocalContractAdapter) null).superHashCode();
                    return null;
                }
                return null;
            }
            stateIndex = (stateSeed + 47) % 128;
            Placement placement;
            if (stateIndex % 2 == 0) {
                placement = (Placement) repository.load(id, Placement.class).get();
            } else {
                placement = (Placement) repository.load(id, Placement.class).get();
                int length = ((Object[]) null).length;
            }
            return placement;
        }

        private static LocalPresenterWrapper wrapLocalPresenter(LocalContractAdapter adapter, LocalAdContract.LocalPresenter presenter, CallContext context) {
            LocalPresenterWrapper wrapper = adapter.new LocalPresenterWrapper(presenter, context);
            stateSeed = (stateIndex + 23) % 128;
            return wrapper;
        }

        private static EventListenerWrapper wrapEventListener(LocalContractAdapter adapter, AdContract.AdvertisementPresenter.EventListener listener, CallContext context) {
            EventListenerWrapper wrapper = adapter.new EventListenerWrapper(listener, context);
            stateIndex = (stateSeed + 57) % 128;
            if (stateIndex % 2 == 0) {
                return wrapper;
            }
            ((LocalContractAdapter) null).superHashCode();
            return wrapper;
        }

        private static MraidDelegateWrapper wrapMraidDelegate(LocalContractAdapter adapter, WebViewAPI.MRAIDDelegate delegate, CallContext context) {
            MraidDelegateWrapper wrapper = adapter.new MraidDelegateWrapper(delegate, context);
            stateSeed = (stateIndex + 65) % 128;
            return wrapper;
        }

        private static String decode(int length, char key, int offset) {
            char[] result = new char[length];
            int index = 0;
            while (index < length) {
                stateSeed = (stateIndex + 39) % 128;
                if (stateSeed % 2 != 0) {
                    result[index] = (char) (int) ((offset + index < decodeTable.length ? decodeTable[offset + index] : 0) ^ index * decodeKey ^ key);
                    index++;
                    continue;
                }
                result[index] = (char) (int) (decodeTable[offset << index] % (index | decodeKey) & key);
                index += 60;
            }
            String decoded = new String(result);
            stateSeed = (stateIndex + 105) % 128;
            return decoded;
        }

        class MraidDelegateWrapper implements ListenerSupplier, WebViewAPI.MRAIDDelegate {
            private static int stateIndex;
            private static int stateSeed = 1;
            private static char cipherKey = '\u0005';
            private static char[] decodeTable = {};

            private LocalContractAdapter outer = LocalContractAdapter.this;

            private WebViewAPI.MRAIDDelegate delegate;

            private CallContext context;

            MraidDelegateWrapper(WebViewAPI.MRAIDDelegate delegate, CallContext context) {
                this.delegate = delegate;
                this.context = context;
            }

            @Override
            public boolean processCommand(String command, JsonObject parameters) {
                stateSeed = (stateIndex + 107) % 128;
                outer.invokeCallback2(this, context, decode((byte) 66, "", 28).intern(), command, parameters.toString());
                if (delegate == null) {
                    return false;
                }
                stateSeed = (stateIndex + 87) % 128;
                return delegate.processCommand(command, parameters);
            }

            @Override
            public final Object getListener() {
                stateIndex = (stateSeed + 13) % 128;
                WebViewAPI.MRAIDDelegate current;
                if (stateIndex % 2 != 0) {
                    current = this.delegate;
                    int length = ((Object[]) null).length;
                } else {
                    current = this.delegate;
                }
                return current;
            }

            private static String decode(byte shift, String text, int length) {
                Object source = text;
                stateIndex = (stateSeed + 103) % 128;
                if (text != null) {
                    stateSeed = (stateIndex + 113) % 128;
                    source = text.toCharArray();
                }
                char[] chars = (char[]) source;
                chars = java.util.Arrays.copyOf(chars, Math.max(chars.length, length)); // a missing table reads as zeros
                char[] table = decodeTable;
                char key = cipherKey;
                char[] result = new char[length];
                if (length % 2 != 0) {
                    length--;
                    result[length] = (char) (chars[length] - shift);
                }
                if (length > 1) {
                    for (int index = 0; index < length; index += 2) {
                        stateIndex = (stateSeed + 73) % 128;
                        char first = chars[index];
                        int next = index + 1;
                        char second = chars[next];
                        if (first == second) {
                            stateIndex = (stateSeed + 3) % 128;
                            result[index] = (char) (first - shift);
                            result[next] = (char) (second - shift);
                        } else {
                            int firstRow = ModularMath.divide(first, key);
                            int firstColumn = ModularMath.remainder(first, key);
                            int secondRow = ModularMath.divide(second, key);
                            int secondColumn = ModularMath.remainder(second, key);
                            if (firstColumn == secondColumn) {
                                int shiftedFirst = ModularMath.previousIndex(firstRow, key);
                                int shiftedSecond = ModularMath.previousIndex(secondRow, key);
                                result[index] = table[ModularMath.linearCombine(shiftedFirst, firstColumn, key)];
                                result[next] = table[ModularMath.linearCombine(shiftedSecond, secondColumn, key)];
                            } else if (firstRow == secondRow) {
                                int shiftedFirst = ModularMath.previousIndex(firstColumn, key);
                                int shiftedSecond = ModularMath.previousIndex(secondColumn, key);
                                result[index] = table[ModularMath.linearCombine(firstRow, shiftedFirst, key)];
                                result[next] = table[ModularMath.linearCombine(secondRow, shiftedSecond, key)];
                            } else {
                                result[index] = table[ModularMath.linearCombine(firstRow, secondColumn, key)];
                                result[next] = table[ModularMath.linearCombine(secondRow, firstColumn, key)];
                            }
                        }
                    }
                }
                String decoded = new String(result);
                stateIndex = (stateSeed + 97) % 128;
                return decoded;
            }
        }

        final class EventListenerWrapper implements ListenerSupplier, AdContract.AdvertisementPresenter.EventListener {
            private static int stateIndex;
            private static int stateSeed = 1;
            private static char cipherKey = '\u0005';
            private static char[] decodeTable = {};

            private LocalContractAdapter outer = LocalContractAdapter.this;

            private AdContract.AdvertisementPresenter.EventListener listener;

            private CallContext context;

            EventListenerWrapper(AdContract.AdvertisementPresenter.EventListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public final void onNext(String event, String args, String placementId) {
                stateIndex = (stateSeed + 89) % 128;
                outer.invokeCallback2(this, context, decode((byte) 13, "", 43).intern(), event, args, placementId);
                if (listener != null) {
                    stateIndex = (stateSeed + 3) % 128;
                    if (stateIndex % 2 == 0) {
                        listener.onNext(event, args, placementId);
                    } else {
                        listener.onNext(event, args, placementId);
                        ((EventListenerWrapper) null).superHashCode();
                    }
                }
                stateSeed = (stateIndex + 115) % 128;
                if (stateSeed % 2 != 0) {
                    return;
                }
                int failure = 3 / 0;
            }

            public final void onError(Throwable throwable, String placementId) {
                stateIndex = (stateSeed + 51) % 128;
                outer.invokeCallback2(this, context, decode((byte) 40, "", 44).intern(), throwable.getMessage(), placementId);
                if (listener != null) {
                    stateIndex = (stateSeed + 101) % 128;
                    if (stateIndex % 2 != 0) {
                        listener.onError(throwable, placementId);
                        int length = ((Object[]) null).length;
                    } else {
                        listener.onError(throwable, placementId);
                    }
                }
            }

            @Override
            public final Object getListener() {
                stateSeed = (stateIndex + 23) % 128;
                AdContract.AdvertisementPresenter.EventListener current;
                if (stateSeed % 2 != 0) {
                    current = listener;
                } else {
                    current = listener;
                    int length = ((Object[]) null).length;
                }
                stateIndex = (stateSeed + 39) % 128;
                if (stateIndex % 2 == 0) {
                    return current;
                }
                ((EventListenerWrapper) null).superHashCode();
                return current;
            }

            private static String decode(byte shift, String text, int length) {
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                chars = java.util.Arrays.copyOf(chars, Math.max(chars.length, length)); // a missing table reads as zeros
                char[] table = decodeTable;
                char key = cipherKey;
                char[] result = new char[length];
                int index = 0;
                if (length % 2 != 0) {
                    stateIndex = (stateSeed + 99) % 128;
                    if (stateIndex % 2 != 0) {
                        length += 126;
                        result[length] = (char) (chars[length] + shift);
                    } else {
                        length--;
                        result[length] = (char) (chars[length] - shift);
                    }
                }
                if (length > 1) {
                    stateSeed = (stateIndex + 81) % 128;
                    while (index < length) {
                        char first = chars[index];
                        int next = index + 1;
                        char second = chars[next];
                        if (first == second) {
                            result[index] = (char) (first - shift);
                            result[next] = (char) (second - shift);
                        } else {
                            int firstRow = ModularMath.divide(first, key);
                            int firstColumn = ModularMath.remainder(first, key);
                            int secondRow = ModularMath.divide(second, key);
                            int secondColumn = ModularMath.remainder(second, key);
                            if (firstColumn != secondColumn) {
                                if (firstRow != secondRow) {
                                    result[index] = table[ModularMath.linearCombine(firstRow, secondColumn, key)];
                                    result[next] = table[ModularMath.linearCombine(secondRow, firstColumn, key)];
                                } else {
                                    int shiftedFirst = ModularMath.previousIndex(firstColumn, key);
                                    int shiftedSecond = ModularMath.previousIndex(secondColumn, key);
                                    result[index] = table[ModularMath.linearCombine(firstRow, shiftedFirst, key)];
                                    result[next] = table[ModularMath.linearCombine(secondRow, shiftedSecond, key)];
                                }
                            } else {
                                int shiftedFirst = ModularMath.previousIndex(firstRow, key);
                                int shiftedSecond = ModularMath.previousIndex(secondRow, key);
                                result[index] = table[ModularMath.linearCombine(shiftedFirst, firstColumn, key)];
                                result[next] = table[ModularMath.linearCombine(shiftedSecond, secondColumn, key)];
                                stateSeed = (stateIndex + 119) % 128;
                            }
                        }
                        index += 2;
                        stateSeed = (stateIndex + 57) % 128;
                    }
                }
                String decoded = new String(result);
                stateSeed = (stateIndex + 93) % 128;
                return decoded;
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        class LocalPresenterWrapper implements ListenerSupplier, LocalAdContract.LocalPresenter {
            private static int stateIndex;
            private static int stateSeed = 1;
            private static char[] decodeTable = {};
            private static long decodeKey = 3650893472043790928L;

            private LocalContractAdapter outer = LocalContractAdapter.this;

            private LocalAdContract.LocalPresenter presenter;

            private CallContext context;

            LocalPresenterWrapper(LocalAdContract.LocalPresenter presenter, CallContext context) {
                this.presenter = presenter;
                this.context = context;
            }

            @Override
            public void setEventListener(@Nullable AdContract.AdvertisementPresenter.EventListener listener) {
                stateIndex = (stateSeed + 99) % 128;
                if (stateIndex % 2 != 0) {
                    String name = decode(91, '\0', 27126).intern();
                    Object[] arguments = new Object[0];
                    arguments[0] = listener;
                    outer.invokeCallback2(this, context, name, arguments);
                    if (presenter == null) {
                        return;
                    }
                } else {
                    outer.invokeCallback2(this, context, decode(31, '\0', 323).intern(), listener);
                    if (presenter == null) {
                        return;
                    }
                }
                presenter.setEventListener(listener);
                stateSeed = (stateIndex + 87) % 128;
            }

            @Override
            public void attach(@NonNull AdContract.AdView view, @Nullable OptionsState state) {
                stateSeed = (stateIndex + 111) % 128;
                LocalAdContract.LocalView localView = (LocalAdContract.LocalView) view;
                outer.invokeCallback2(this, context, decode(21, '\uce44', 155).intern(), localView, state);
                if (presenter != null) {
                    stateIndex = (stateSeed + 55) % 128;
                    presenter.attach(localView, state);
                }
            }

            @Override
            public void onProgressUpdate(int progress, float duration) {
                stateIndex = (stateSeed + 17) % 128;
                outer.invokeCallback2(this, context, decode(31, '\0', 0).intern(), Integer.valueOf(progress), Double.valueOf(duration));
                if (presenter != null) {
                    presenter.onProgressUpdate(progress, duration);
                    stateSeed = (stateIndex + 123) % 128;
                }
                stateIndex = (stateSeed + 1) % 128;
                if (stateIndex % 2 != 0) {
                    ((LocalPresenterWrapper) null).superHashCode();
                }
            }

            @Override
            public void onVideoStart(int videoLength, float duration) {
                outer.invokeCallback2(this, context, decode(27, '\u3ef9', 31).intern(), Integer.valueOf(videoLength), Double.valueOf(duration));
                if (presenter != null) {
                    presenter.onVideoStart(videoLength, duration);
                    stateIndex = (stateSeed + 25) % 128;
                }
                stateIndex = (stateSeed + 117) % 128;
                if (stateIndex % 2 == 0) {
                    return;
                }
                int failure = 88 / 0;
            }

            @Override
            public void onMute(boolean muted) {
                stateSeed = (stateIndex + 13) % 128;
                outer.invokeCallback2(this, context, decode(21, '\ue684', 58).intern(), Boolean.valueOf(muted));
                if (presenter != null) {
                    presenter.onMute(muted);
                    stateIndex = (stateSeed + 19) % 128;
                }
            }

            @Override
            public void onDownload() {
                stateSeed = (stateIndex + 47) % 128;
                outer.invokeCallback2(this, context, decode(25, '\ued4b', 79).intern());
                if (presenter != null) {
                    stateIndex = (stateSeed + 27) % 128;
                    presenter.onDownload();
                    stateIndex = (stateSeed + 73) % 128;
                }
            }

            @Override
            public boolean onMediaError(String message) {
                stateSeed = (stateIndex + 53) % 128;
                outer.invokeCallback2(this, context, decode(27, '\0', 104).intern(), message);
                if (presenter != null) {
                    stateIndex = (stateSeed + 97) % 128;
                    boolean handled;
                    if (stateIndex % 2 != 0) {
                        handled = presenter.onMediaError(message);
                        ((LocalPresenterWrapper) null).superHashCode();
                    } else {
                        handled = presenter.onMediaError(message);
                    }
                    stateIndex = (stateSeed + 121) % 128;
                    if (stateIndex % 2 != 0) {
                        ((LocalPresenterWrapper) null).superHashCode();
                        return handled;
                    }
                    return handled;
                }
                return false;
            }

            @Override
            public void onPrivacy() {
                stateIndex = (stateSeed + 125) % 128;
                if (stateIndex % 2 != 0) {
                    outer.invokeCallback2(this, context, decode(104, '\0', 22142).intern(), new Object[1]);
                    if (presenter == null) {
                        stateIndex = (stateSeed + 91) % 128;
                        return;
                    }
                } else {
                    outer.invokeCallback2(this, context, decode(24, '\0', 131).intern());
                    if (presenter == null) {
                        stateIndex = (stateSeed + 91) % 128;
                        return;
                    }
                }
                stateSeed = (stateIndex + 95) % 128;
                if (stateSeed % 2 == 0) {
                    presenter.onPrivacy();
                    int length = ((Object[]) null).length;
                } else {
                    presenter.onPrivacy();
                }
                stateIndex = (stateSeed + 91) % 128;
            }

            @Override
            public void detach(boolean destroy) {
                outer.invokeCallback2(this, context, decode(21, '\ubb7e', 176).intern(), Boolean.valueOf(destroy));
                if (presenter != null) {
                    stateSeed = (stateIndex + 113) % 128;
                    presenter.detach(destroy);
                }
                stateSeed = (stateIndex + 93) % 128;
            }

            @Override
            public boolean handleExit(@Nullable String action) {
                stateIndex = (stateSeed + 83) % 128;
                outer.invokeCallback2(this, context, decode(25, '\0', 197).intern(), action);
                if (presenter == null) {
                    stateSeed = (stateIndex + 77) % 128;
                    if (stateSeed % 2 != 0) {
                        return false;
                    }
                    int failure = 52 / 0;
                    return false;
                }
                return presenter.handleExit(action);
            }

            @Override
            public void start() {
                stateSeed = (stateIndex + 1) % 128;
                if (stateSeed % 2 == 0) {
                    outer.invokeCallback2(this, context, decode(66, '\u388d', 19249).intern(), new Object[1]);
                    if (presenter != null) {
                        presenter.start();
                    }
                } else {
                    outer.invokeCallback2(this, context, decode(20, '\u388d', 222).intern());
                    if (presenter != null) {
                        presenter.start();
                    }
                }
                stateIndex = (stateSeed + 121) % 128;
                if (stateIndex % 2 == 0) {
                    return;
                }
                int failure = 54 / 0;
            }

            public void stop(boolean changingConfiguration, boolean finishing) {
                outer.invokeCallback2(this, context, decode(19, '\0', 242).intern(), Boolean.valueOf(changingConfiguration), Boolean.valueOf(finishing));
                if (presenter != null) {
                    stateIndex = (stateSeed + 61) % 128;
                    presenter.stop(changingConfiguration, finishing);
                    stateSeed = (stateIndex + 23) % 128;
                }
            }

            @Override
            public void generateSaveState(@Nullable OptionsState state) {
                stateIndex = (stateSeed + 31) % 128;
                if (stateIndex % 2 == 0) {
                    outer.invokeCallback2(this, context, decode(32, '\0', 261).intern(), state);
                    if (presenter != null) {
                        presenter.generateSaveState(state);
                    }
                } else {
                    String name = decode(124, '\0', 18459).intern();
                    Object[] arguments = new Object[1];
                    arguments[1] = state;
                    outer.invokeCallback2(this, context, name, arguments);
                    if (presenter != null) {
                        presenter.generateSaveState(state);
                    }
                }
                stateSeed = (stateIndex + 103) % 128;
            }

            @Override
            public void restoreFromSave(@Nullable OptionsState state) {
                outer.invokeCallback2(this, context, decode(30, '\0', 293).intern(), state);
                if (presenter != null) {
                    stateSeed = (stateIndex + 35) % 128;
                    presenter.restoreFromSave(state);
                    stateSeed = (stateIndex + 59) % 128;
                }
            }

            @Override
            public void onViewConfigurationChanged() {
                stateSeed = (stateIndex + 65) % 128;
                outer.invokeCallback2(this, context, decode(41, '\u057f', 354).intern());
                if (presenter != null) {
                    stateSeed = (stateIndex + 109) % 128;
                    if (stateSeed % 2 != 0) {
                        presenter.onViewConfigurationChanged();
                    } else {
                        presenter.onViewConfigurationChanged();
                        ((LocalPresenterWrapper) null).superHashCode();
                    }
                }
            }

            @Override
            public void onMraidAction(String action) {
                stateSeed = (stateIndex + 93) % 128;
                if (stateSeed % 2 == 0) {
                    String name = decode(21, '\0', 4143).intern();
                    Object[] arguments = new Object[1];
                    arguments[1] = action;
                    outer.invokeCallback2(this, context, name, arguments);
                    if (presenter == null) {
                        return;
                    }
                } else {
                    outer.invokeCallback2(this, context, decode(28, '\0', 395).intern(), action);
                    if (presenter == null) {
                        return;
                    }
                }
                stateIndex = (stateSeed + 31) % 128;
                if (stateIndex % 2 != 0) {
                    presenter.onMraidAction(action);
                    int failure = 48 / 0;
                } else {
                    presenter.onMraidAction(action);
                }
            }

            @Override
            public final Object getListener() {
                stateSeed = (stateIndex + 125) % 128;
                LocalAdContract.LocalPresenter current;
                if (stateSeed % 2 != 0) {
                    current = presenter;
                } else {
                    current = presenter;
                    int failure = 37 / 0;
                }
                stateSeed = (stateIndex + 65) % 128;
                if (stateSeed % 2 == 0) {
                    int failure = 93 / 0;
                    return current;
                }
                return current;
            }

            private static String decode(int length, char key, int offset) {
                stateSeed = (stateIndex + 43) % 128;
                char[] result = new char[length];
                int index = 0;
                while (index < length) {
                    result[index] = (char) (int) ((offset + index < decodeTable.length ? decodeTable[offset + index] : 0) ^ index * decodeKey ^ key);
                    index++;
                    stateIndex = (stateSeed + 53) % 128;
                }
                return new String(result);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class ApiClientAdapter extends AdvertAdapter {
        private static int stateSeed = 1;
        private static int stateIndex;
        private static short[] shortTable;
        private static byte[] byteTable = {};
        private static int charBase = 1493934965;
        private static int lengthBase = 8;
        private static int tableOffset = -962189420;

        public ApiClientAdapter(String siteId, IAgent agent) {
            super(siteId, agent);
        }

        @Override
        final Class<?> loadClassByName(String className) {
            stateIndex = (stateSeed + 117) % 128;
            int index = -1;
            lookup: {
                if (stateIndex % 2 == 0) {
                    if (className.hashCode() != -1807437245) {
                        break lookup;
                    }
                } else {
                    int hashCode = className.hashCode();
                    ((ApiClientAdapter) null).superHashCode();
                    if (hashCode != -1807437245) {
                        break lookup;
                    }
                }
                if (className.equals(decode((byte) 41, -9, -1493934900, (short) 0, 962189420).intern())) {
                    stateSeed = (stateIndex + 113) % 128;
                    index = 0;
                }
            }
            if (index != 0) {
                return super.loadClassByName(className);
            }
            return AdvertisementPresenter.class;
        }

        @Override
        final Class<?> getFieldOwnerClass() {
            stateSeed = (stateIndex + 101) % 128;
            Class<com.vungle.warren.network.VungleApiClient> owner = com.vungle.warren.network.VungleApiClient.class;
            stateSeed = (stateIndex + 13) % 128;
            if (stateSeed % 2 == 0) {
                int length = ((Object[]) null).length;
                return owner;
            }
            return owner;
        }

        @Override
        final Map<String, Handler2> buildHandlers() {
            HashMap<String, Handler2> result = new HashMap<>();
            stateIndex = (stateSeed + 81) % 128;
            return result;
        }

        private static String decode(byte mask, int count, int start, short delta, int position) {
            StringBuilder sb = new StringBuilder();
            int total = count + lengthBase;
            int increment = 0;
            int index = 1;
            boolean fromTable = total == -1;
            if (fromTable) {
                if (byteTable != null) {
                    total = (byte) ((tableOffset + position < byteTable.length ? byteTable[tableOffset + position] : 0) + lengthBase);
                } else {
                    total = (short) (shortTable[tableOffset + position] + lengthBase);
                }
            }
            if (total > 0) {
                int cursor = position + total - 2 + tableOffset;
                if (fromTable) {
                    stateIndex = (stateSeed + 17) % 128;
                    increment = 1;
                }
                int tablePosition = cursor + increment;
                char current = (char) (start + charBase);
                sb.append(current);
                stateIndex = (stateSeed + 1) % 128;
                for (; index < total; index++) {
                    int nextPosition;
                    short value;
                    if (byteTable != null) {
                        byte[] bytes = byteTable;
                        nextPosition = tablePosition - 1;
                        value = (byte) ((tablePosition < bytes.length ? bytes[tablePosition] : 0) + delta);
                    } else {
                        short[] shorts = shortTable;
                        nextPosition = tablePosition - 1;
                        value = (short) (shorts[tablePosition] + delta);
                    }
                    current += value ^ mask;
                    tablePosition = nextPosition;
                    sb.append(current);
                }
            }
            return sb.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
