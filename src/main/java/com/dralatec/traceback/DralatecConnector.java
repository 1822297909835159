/*
 * This is the base of an ad-network connector. It holds the application context, the agent that
 * supplies shared services, the connector's ad listeners, and two values fetched through the
 * agent: a WebView script and a remote JSON config. Each three-argument load method stores its
 * first argument, then what the agent returns at once, and passes a handler that stores a later
 * result; empty or null strings never overwrite. Subclasses supply the abstract identity and
 * version strings, which the Tracer getters and the public aliases map onto. shutdown unregisters
 * and releases the listeners, then clears the list on the main thread.
 */
package com.dralatec.traceback;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.ads.ErrorLogger;
import com.dralatec.traceback.ads.StringHandler;
import com.dralatec.traceback.ads.ThreadHelper;
import com.dralatec.traceback.ads.Tracer;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DralatecConnector implements Tracer {

    public static final String TAG = "DRALATEC DralatecConnectorInternal";

    private Context context;

    private IAgent agent;

    private List<ConnectorAdListener> adListeners;

    private JSONObject remoteConfig;

    private String webViewJs;

    private DralatecAdsCustomData adsCustomData;

    protected DralatecConnector(Context context, IAgent agent) {
        // The application context is kept instead of the one passed in, so holding it does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
        this.agent = agent;
        this.adListeners = new ArrayList<>();
        // Starting from an empty object lets buildConfig work before any load has succeeded.
        this.remoteConfig = new JSONObject();
    }

    public Context getContext() {
        return context;
    }

    public IAgent getAgent() {
        return agent;
    }

    /**
     * Listeners added here are told of new scripts by the script handler, and shutdown
     * unregisters, releases and removes them.
     */
    public void addAdListener(ConnectorAdListener adListener) {
        adListeners.add(adListener);
    }

    /**
     * The given string becomes the script directly; an empty or null string leaves the current one
     * in place.
     */
    public void loadWebViewJs(String adQuery) {
        setWebViewJs(adQuery);
    }

    public void loadWebViewJs(String appVersionToken, String userToken, String deviceToken) {
        final DralatecConnector base = this;
        // Order matters here. The first argument is stored, then the agent's returned value
        // replaces it if not empty. The handler may replace it again later and, unlike the two
        // direct stores, tells every listener through onWebViewJsChanged.
        setWebViewJs(appVersionToken);
        setWebViewJs(getAgent().getWebViewJs(userToken, deviceToken, new StringHandler() {
            @Override
            public void handle(String result) {
                base.setWebViewJs(result);
                for (ConnectorAdListener listener : base.adListeners) {
                    listener.onWebViewJsChanged();
                }
            }
        }));
    }

    /**
     * This shares its lock with the private setter, so a read never overlaps a handler writing a
     * new script.
     */
    protected final synchronized String getWebViewJs() {
        return webViewJs;
    }

    /**
     * This follows the same three-step order as the script load, but a later config reaches no
     * listeners. Each step parses its string, and text that is not valid JSON leaves the earlier
     * config.
     */
    public void loadRemoteConfig(String appCampaignToken, String userToken, String deviceToken) {
        final DralatecConnector base = this;
        setRemoteConfig(appCampaignToken);
        setRemoteConfig(getAgent().getConfig(userToken, deviceToken, new StringHandler() {
            @Override
            public void handle(String result) {
                base.setRemoteConfig(result);
            }
        }));
    }

    /**
     * The merge works on the agent's copy of the common config, then adds the remote config's
     * entries through copyJSONEntries. Being synchronized, remoteConfig cannot be swapped in the
     * middle of the merge.
     */
    protected final synchronized JSONObject buildConfig() {
        JSONObject result = getAgent().copyJSONObject(getAgent().getCommonConfig());
        getAgent().copyJSONEntries(result, remoteConfig);

        return result;
    }

    @Override
    public void shutdown() {
        for (ConnectorAdListener listener : adListeners) {
            listener.unregisterFromAllEvents();
            listener.release();
        }
        final DralatecConnector self = this;
        ThreadHelper.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                self.adListeners.clear();
            }
        });
    }

    public String getFullSdkVersion() {
        return getLabel();
    }

    public List<String> getAdFields() {
        return new ArrayList<>(0);
    }

    /** Starts the connector: loads its scripts and registers its ad listeners. */
    public abstract void init();

    /** The network key the module was written for. */
    public abstract String getUrl();

    /** The module's own version. */
    public abstract String getToken();

    /** The version of the network's SDK found in the app. */
    public abstract String getListener();

    /** The lowest SDK version the module supports. */
    public abstract String getSecret();

    /** The highest SDK version the module supports. */
    public abstract String getSignature();

    public DralatecAdsCustomData getAdsCustomData() {
        return adsCustomData;
    }

    public void setAdsCustomData(DralatecAdsCustomData adsCustomData) {
        this.adsCustomData = adsCustomData;
    }

    @Override
    public void flush() {
        init();
    }

    /**
     * The Tracer getters route to the abstract members: the label goes to getListener, the tag to
     * getUrl, the version to getToken, and the id and path to getName.
     */
    @Override
    public String getLabel() {
        return getListener();
    }

    @Override
    public String getTag() {
        return getUrl();
    }

    @Override
    public String getVersion() {
        return getToken();
    }

    @Override
    public String getId() {
        return getName();
    }

    @Override
    public String getPath() {
        return getName();
    }

    /**
     * The public aliases below add no logic; each returns one of the getters above. Overriding
     * getTag, for instance, also changes getKey, getStore and getSessionKey.
     */
    public String getKey() {
        return getTag();
    }

    public String getStore() {
        return getTag();
    }

    public String getSessionKey() {
        return getTag();
    }

    public String getIdentifier() {
        return getPath();
    }

    public String getMinVersion() {
        return getSecret();
    }

    public String getMaxVersion() {
        return getSignature();
    }

    public String getAppKey() {
        return getName();
    }

    public String getAppSecret() {
        return getVersion();
    }

    public String getWebViewScript() {
        return getWebViewJs();
    }

    public JSONObject getRemoteConfigJson() {
        return buildConfig();
    }

    /**
     * TextUtils.isEmpty rejects null and empty values, so an empty fetch never erases a script
     * already stored.
     */
    private synchronized void setWebViewJs(String value) {
        if (!TextUtils.isEmpty(value)) {
            webViewJs = value;
        }
    }

    /**
     * A parse failure is logged and the earlier config kept, because the field is assigned only
     * after the JSONObject constructor succeeds.
     */
    private synchronized void setRemoteConfig(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                remoteConfig = new JSONObject(str);
            } catch (JSONException e) {
                ErrorLogger.logError(decodeString(true,
                        new int[]{}, "").intern(),
                        decodeString(false,
                        new int[]{}, "").intern(), e, false);
            }
        }
    }

    /**
     Decodes a string from the char table.
     @param isReversed whether the decoded chars are reversed at the end
     @param key offset, length, value to subtract and rotation count
     @param previousString bit flags (one byte per char) for the chained decoding step, or null
     @return the decoded string
     */
    private static String decodeString(boolean isReversed, int[] key, String previousString) {
        char[] modifiedConfig;
        byte[] isDeobfuscationRequired = previousString != null ? previousString.getBytes(Charset.forName("ISO-8859-1")) : null;
        key = java.util.Arrays.copyOf(key, Math.max(key.length, 4));
        int offset = key[0];
        int length = key[1];
        int previous = key[2];
        int x = key[3];
        char[] target = new char[length];
        System.arraycopy(charTable, offset, target, 0, length);
        if (isDeobfuscationRequired != null) {
            modifiedConfig = new char[length];
            int dynamicKey = '\0';
            for (int i = 0; i < length; i++) {
                if (isDeobfuscationRequired[i] != 1) {
                    modifiedConfig[i] = (char) (((target[i] << '\001') - dynamicKey));
                } else {
                    modifiedConfig[i] = (char) (((target[i] << '\001') + 1 - dynamicKey));
                }
                dynamicKey = modifiedConfig[i];
            }

            target = modifiedConfig;
        }
        if (x > 0) {
            modifiedConfig = new char[length];
            System.arraycopy(target, 0, modifiedConfig, 0, length);
            System.arraycopy(modifiedConfig, 0, target, length - x, x);
            System.arraycopy(modifiedConfig, x, target, 0, length - x);
        }
        if (isReversed) {
            modifiedConfig = new char[length];
            for (int i = 0; i < length; i++) {
                modifiedConfig[i] = (target[length - i - 1]);
            }
            target = modifiedConfig;
        }
        if (previous > 0) {
            for (int i = 0; i < length; i++) {
                target[i] = (char) (target[i] - (key[2]));
            }
        }
        return new String(target);
    }

    private static char[] charTable = new char[]
            {

            };
}
