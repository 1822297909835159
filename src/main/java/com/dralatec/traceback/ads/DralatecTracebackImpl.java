/*
 * Implements the singleton behind the public DralatecTraceback API: each initialize overload
 * funnels into startSession, which checks the user-ID and API-key settings, may first fetch the
 * advertising ID on a new thread and re-enter itself with it, then hands the real setup to
 * DralatecTracebackImpl$3 on a background thread. That setup and the other DralatecTracebackImpl$N
 * helpers fill and read the instance's fields through the static accessor pairs near the end, and
 * call markStarted when done. Two flags gate the work: the user-ID, tag, purchase and
 * onAd/onVideoCompleted calls act only while started is true and sessionActive is false.
 * activateSession sets sessionActive to true and stops the sync, device, ad and event components,
 * after which those calls only log. Log texts come from a char table built once in the static
 * initializer and read through decodeString.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecInitListener;
import com.dralatec.traceback.DralatecSdkConfigListener;
import com.dralatec.traceback.DralatecTraceback;
import com.dralatec.traceback.UidReadyCallback;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The constructor is private, so getInstance is the only way to obtain the object, and all SDK
 * state lives in its fields.
 */
public class DralatecTracebackImpl extends DralatecTraceback {

    /**
     * Both are set once by initStringTable from the static initializer, so they are ready before
     * any decodeString call builds a log tag or message.
     */
    private static char[] stringTable;
    private static long stringKey;
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    private static DralatecTracebackImpl instance = null;
    /**
     * Set to true only through markStarted by the background setup; startSession treats it as
     * "already initialized" and refuses a second start.
     */
    boolean started = false;
    /**
     * Once true, the guarded entry points log and return; nothing in this class sets it back to
     * false.
     */
    private boolean sessionActive = false;
    private boolean adsEnabled = false;
    /**
     * Can change only before started is set, as setPendingPause enforces.
     */
    private boolean pendingPause = false;
    /**
     * Written and read only through the static setTestMode/isTestMode accessors.
     */
    private boolean testMode = false;
    Context context;
    TracebackManager eventSender;
    DeferredRequestSender configStore;
    TraceDispatcher dispatcher;
    KeevaStore keevaStore;
    AttributionManager2 connectionManager;
    AdListener adListener;
    ConnectorStatusListener connectorStatusListener;
    /**
     * Created on first use by getCrossPromoTracker and getAdsTracker, then reused for every later
     * callback.
     */
    private AdEventReporter crossPromoTracker = null;
    private AdExtraEventReporter adsTracker = null;
    private PurchaseTracker purchaseTracker = null;
    private StringListReporter tagManager = null;
    DralatecAdsCustomData adsCustomData;
    AdsController serviceHub;
    /**
     * Shared user state (slug, source, consent and loaded flags), reached through the synchronized
     * getUserSettings.
     */
    private SessionState userSettings = new SessionState();
    DralatecInitListener initListener;
    DralatecSdkConfigListener sdkConfigListener;
    /**
     * recordEvent writes into it with setPrefix and removeEvent with setSuffix.
     */
    TextKeys eventQueue = new TextKeys();

    static {
        // Runs before any instance exists, so even the first log call in startSession finds the
        // table filled.
        initStringTable();
    }

    private DralatecTracebackImpl() {}

    /**
     * The class lock lets only one thread create the instance; the field is never cleared
     * afterwards, so the read after the block returns that same object.
     */
    public static DralatecTracebackImpl getInstance() {
        synchronized (DralatecTracebackImpl.class) {
            if (instance == null) {
                instance = new DralatecTracebackImpl();
            }
        }
        return instance;
    }

    @Override
    public void initialize(Application application, String apiKey) {
        initializeInternal(application, null, apiKey, null);
    }

    @Override
    public void initialize(Application application, String apiKey, DralatecConfig config) {
        initializeInternal(application, null, apiKey, config);
    }

    @Override
    public void initialize(Activity activity, String apiKey) {
        initializeInternal(activity.getApplication(), activity, apiKey, null);
    }

    @Override
    public void initialize(Activity activity, String apiKey, DralatecConfig config) {
        initializeInternal(activity.getApplication(), activity, apiKey, config);
    }

    /**
     * A null config becomes a default-built one, and autoGenerate is true exactly when the caller
     * never set a user ID, which sends startSession down the advertising-ID path.
     */
    private void initializeInternal(Application application, Activity activity, String apiKey, @Nullable DralatecConfig config) {
        if (config == null) {
            config = new DralatecConfig.Builder().build();
        }

        this.initListener = config.getInitListener();
        this.sdkConfigListener = config.getSdkConfigListener();

        String consumerSlug = config.getUserId();
        boolean autoGenerate = !config.isUserIdSet();

        startSession(application, activity, apiKey, consumerSlug, autoGenerate,
                config.isTestMode(), config.isCollectAdvertisingId(), config.shouldValidateVersions(),
                config.shouldSendAttributionData(),config.shouldLoadConnectorsAfterConfig());
    }

    /**
     * Checks run in a fixed order, and each failure posts DralatecTracebackImpl$7 with false on
     * the main thread, the same object postInitResult uses to report an outcome. Example:
     * autoGenerate true with collectAdvertisingId false fails the third check; autoGenerate false
     * with an empty slug fails the fourth.
     */
    private void startSession(final Application application, final Activity activity, final String apiKey, final String consumerSlug, boolean autoGenerate,
                              boolean testMode, boolean collectAdvertisingId, boolean validateVersions, boolean sendAttributionData, boolean loadConnectorsAfterConfig) {

        final String logTag = decodeString(0, 16, '\0').intern();

        // A shut-down SDK is never restarted by another initialize call.
        if (isSessionActive()) {
            LogUtils.ExtLogError(logTag, decodeString(16, 48, '\ua2dd').intern());
            ThreadHelper.runOnMainThread(new DralatecTracebackImpl$7(this, false));
            return;
        }

        if (started) {
            LogUtils.LogDebug(logTag, decodeString(64, 39, '\u9a48').intern());
            ThreadHelper.runOnMainThread(new DralatecTracebackImpl$7(this, false));
            return;
        }

        if (autoGenerate && !collectAdvertisingId) {
            LogUtils.ExtLogError(logTag, decodeString(103, 80, '\0').intern());
            ThreadHelper.runOnMainThread(new DralatecTracebackImpl$7(this, false));
            return;
        }

        if (TextUtils.isEmpty(consumerSlug) && !autoGenerate) {
            LogUtils.ExtLogError(logTag, decodeString(183, 51, '\0').intern());
            ThreadHelper.runOnMainThread(new DralatecTracebackImpl$7(this, false));
            return;
        }

        ActivityTracker.getInstance().attach(application, activity);
        FrameTicker.getInstance().start();
        TouchTracker.getInstance().register();

        // On re-entry autoGenerate is false, so the second pass skips this branch and reaches the
        // API-key check; an empty key is therefore reported only after the ID fetch completes.
        if (autoGenerate) {
            // Fetch the advertising ID first and use it as the user ID
            getUserSettings().setLoaded(autoGenerate);

            getGAIDWithFallbackAsync(application.getApplicationContext(), uid -> startSession(
                    application,
                    activity,
                    apiKey,
                    uid,
                    /*autoGenerate=*/false,
                    testMode,
                    collectAdvertisingId,
                    validateVersions,
                    sendAttributionData,
                    loadConnectorsAfterConfig));
            return;
        }

        if (TextUtils.isEmpty(apiKey)) {
            LogUtils.ExtLogError(logTag, decodeString(234, 49, '\0').intern());
            ThreadHelper.runOnMainThread(new DralatecTracebackImpl$7(this, false));
            return;
        }

        // Everything after validation (stores, senders, markStarted) happens inside
        // DralatecTracebackImpl$3 off the calling thread.
        ThreadHelper.postToBackground(new DralatecTracebackImpl$3(this, apiKey, application, testMode, activity,
                collectAdvertisingId, validateVersions, sendAttributionData, loadConnectorsAfterConfig, consumerSlug));
    }

    /**
     * Synchronized on the instance, the same lock the other synchronized methods here use.
     */
    final synchronized SessionState getUserSettings() {
        return userSettings;
    }

    @Override
    public synchronized void shutdown() {
        // Passing false makes activateSession send one last event before stopping; the
        // server-driven path through callActivateSession passes true and skips it.
        activateSession(false);
    }

    @Override
    public void setUserConsent(boolean isEnabled) {
        getUserSettings().setEnabled(isEnabled);
    }

    @Override
    public void getGAIDWithFallbackAsync(Context context, UidReadyCallback callback) {
        // Each call starts a fresh thread; DralatecTracebackImpl$1 gets the callback, so that
        // class decides which thread runs it.
        new Thread(new DralatecTracebackImpl$1(this, context, callback)).start();
    }

    /**
     * The whole body sits in a try, so a failing stop call is logged through ErrorLogger rather
     * than thrown to the caller.
     */
    private synchronized void activateSession(boolean sendStartEvent) {
        try {
            if (isSessionActive()) {
                LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(),
                        decodeString(283, 37, '\0').intern());
                return;
            }
            // Before started there are no components to stop, so the else branch only logs.
            if (started) {
                if (!sendStartEvent) {
                    eventSender.sendEvent(decodeString(380, 11, '\u1616').intern(), new JSONObject());
                }
                LogUtils.LogDebug(decodeString(0, 16, '\0').intern(),
                        decodeString(391, 38, '\0').intern() + sendStartEvent);
                // Set before the stop calls, so if one of them throws, the SDK still counts as
                // shut down.
                sessionActive = true;

                // Stops sync, the device registry and the ad hub, flushes the dispatcher queue,
                // and stops the event sender last.
                SyncManager.getInstance().stop();
                DeviceRegistry.getInstance(context).stop();
                serviceHub.stop();
                dispatcher.flushQueue();
                eventSender.stop();
            } else {
                LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(),
                        decodeString(320, 60, '\u8f83').intern());
            }
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(0, 16, '\0').intern(),
                    decodeString(429, 19, '\u2dcc').intern(), e, true);
        }
    }

    public final synchronized boolean isSessionActive() {
        return sessionActive;
    }

    /**
     * isSourceChanged compares against the current slug. Example: current "a", new "a" gives
     * false, so installed apps are not reported and setUserIdInternal restarts sync without
     * restarting the service hub.
     */
    @Override
    public void changeUserId(String consumerSlug) {
        try {
            if (!isValidUserId(consumerSlug)) {
                return;
            }
            final boolean isSourceChanged = !consumerSlug.equals(getUserSettings().getSlug());
            final boolean isInForeground = ActivityTracker.getInstance().isInForeground();
            if (isSourceChanged && isInForeground) {
                eventSender.reportInstalledApps();
            }
            setUserIdInternal(context, consumerSlug, isSourceChanged, true, isInForeground);
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(0, 16, '\0').intern(), decodeString(448, 21, '\u919d').intern() + consumerSlug, e, true);
        }
    }

    @Override
    public void addExtraUserId(String identity) {
        // The key joins the current slug, a separator from the table, and the identity, so the
        // same identity is tracked separately per user ID; it is reported only when the store has
        // no entry for that key, and the entry is written after reporting.
        if (isValidUserId(identity)) {
            String fullKey = getUserSettings().getSlug() + decodeString(1507, 16, '\ua8a4').intern() + identity;
            keevaStore.getNonEncryptedValueAsync(fullKey, existingValue -> {
                if (existingValue == null) {
                    SimpleEventReporter.reportObject(identity, eventSender);
                    keevaStore.putNonEncryptedKeyAsync(fullKey, identity);
                }
            });
        }
    }

    /**
     * Shared precondition for user-ID calls: not shut down, already started, and a non-empty ID,
     * each logged separately.
     */
    private boolean isValidUserId(String userId) {
        if (isSessionActive()) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(469, 52, '\0').intern());
            return false;
        }

        if (!started) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(521, 65, '\0').intern());
            return false;
        }

        if (TextUtils.isEmpty(userId)) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(586, 34, '\u2cd7').intern());
            return false;
        }

        return true;
    }

    /**
     * The slug is stored first, even when null or rejected by the pattern check; the branches only
     * choose which message is logged and never stop the restart that follows.
     */
    final void setUserIdInternal(Context context, String consumerSlug, boolean restart, boolean reportChanges, boolean systemInForeground) {
        String oldSlug = getUserSettings().getSlug();
        getUserSettings().setSlug(consumerSlug);

        if (consumerSlug == null) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(620, 93, '\0').intern());
        } else if (consumerSlug.equals(decodeString(713, 17, '\u376d').intern())) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(730, 40, '\0').intern() + consumerSlug + decodeString(770, 77, '\0').intern());
        } else if (!consumerSlug.matches(decodeString(847, 17, '\0').intern())) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(864, 15, '\u2f88').intern() + consumerSlug + decodeString(879, 128, '\u5426').intern());
        } else {
            LogUtils.ExtLogInfo(decodeString(0, 16, '\0').intern(), decodeString(1007, 24, '\ua837').intern() + consumerSlug);
        }

        // Sync restarts on every call with the updated settings; the service hub restarts only
        // when restart is true, and DralatecTracebackImpl$4 gets the old slug and the foreground
        // flag.
        SyncManager.getInstance().start(context, getUserSettings());
        if (restart) {
            serviceHub.start(context, new DralatecTracebackImpl$4(this, reportChanges, oldSlug, systemInForeground));
        }
    }

    /**
     * Accepted only between construction and markStarted; once started, the value can no longer
     * change.
     */
    public final void setPendingPause(boolean pauseFlag) {
        synchronized (this) {
            if (isSessionActive()) {
                LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(1150, 60, '\u9a37').intern());
                return;
            }

            if (!started) {
                pendingPause = pauseFlag;
            } else {
                LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(1210, 48, '\uf059').intern());
            }
        }
    }

    public final synchronized boolean isPendingPause() {
        return pendingPause;
    }

    final synchronized void setAdsEnabled(boolean enabled) {
        this.adsEnabled = enabled;
    }

    final synchronized boolean areAdsEnabled() {
        return adsEnabled;
    }

    @Override
    public void setAdListener(AdListener adListener) {
        // Only the shut-down state is checked, so a listener can be set before initialization.
        if (isSessionActive()) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(1295, 53, '\u916f').intern());
            return;
        }
        this.adListener = adListener;
    }

    @Override
    public void overrideCountryCode(String code) {
        // No state checks, so the source can be set at any time, even before initialization.
        getUserSettings().setSource(code);
    }

    @Override
    public synchronized void addTags(List<String> usageStrings) {
        // Tags are accepted only while started and not shut down.
        if (isSessionActive() || !started) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(1348, 46, '\u1135').intern());
            return;
        }
        StringListReporter.reportList(usageStrings, eventSender);
    }

    @Override
    public synchronized void removeTags(List<String> analyticsStrings) {
        if (isSessionActive() || !started) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(1394, 49, '\0').intern());
            return;
        }

        // Removal goes through reportListSafe, while addTags uses reportList.
        StringListReporter.reportListSafe(analyticsStrings, eventSender);
    }

    @Override
    public void onInAppPurchaseCompleted(String productSku, double price, String currencyCode) {
        if (isSessionActive()) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(1443, 64, '\u3f1b').intern());
            return;
        }

        if (!started) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(1443, 64, '\u3f1b').intern());
            return;
        }

        PurchaseTracker.trackPurchase(productSku, price, currencyCode, eventSender);
    }

    /**
     * Cross-promotion callbacks skip the started and shut-down checks; they are dropped without a
     * log only while the tracker can't be created.
     */
    @Override
    public void onCrossPromotionAdDisplayed(Object adContext, Advertising.AdType adType, String placement){
        AdEventReporter tracker = getCrossPromoTracker();
        if (tracker != null) {
            tracker.report(adContext, adType, placement);
        }
    }

    @Override
    public void onCrossPromotionAdClicked(Object adContext, Advertising.AdType adType, String placement) {
        AdEventReporter tracker = getCrossPromoTracker();
        if (tracker != null) {
            tracker.reportFailure(adContext, adType, placement);
        }
    }

    @Override
    public void onCrossPromotionAdClosed(Object adContext, Advertising.AdType adType, String placement) {
        AdEventReporter tracker = getCrossPromoTracker();
        if (tracker != null) {
            tracker.reportEvent(adContext, adType, placement);
        }
    }

    /**
     * Returns null until setup has stored a context, which makes the three cross-promotion
     * callbacks do nothing before then.
     */
    private synchronized AdEventReporter getCrossPromoTracker() {
        if (crossPromoTracker == null && context != null) {
            crossPromoTracker = new AdEventReporter(serviceHub.getAdEventSender());
        }
        return crossPromoTracker;
    }

    public final void recordEvent(String identifier) {
        eventQueue.setPrefix(identifier);
    }

    public final void removeEvent(String identifier) {
        eventQueue.setSuffix(identifier);
    }

    @Override
    public void setConnectorStatusListener(ConnectorStatusListener connectorStatusListener) {
        this.connectorStatusListener = connectorStatusListener;
    }

    @Override
    public void setAdsCustomData( DralatecAdsCustomData dralatecAdsCustomData) {
        this.adsCustomData = dralatecAdsCustomData;
    }

    @Override
    public void onAdDisplayed(String advertiserIdentifier, Advertising.AdType advData, JSONObject messageFeed) {
        // canReportAd must pass first, and that also guarantees started is true before
        // getAdsTracker reaches serviceHub.
        if (!canReportAd(advertiserIdentifier, advData)) {
            return;
        }

        getAdsTracker().report(advertiserIdentifier, advData, messageFeed);
    }

    @Override
    public void onAdClicked(String adIdentifier, Advertising.AdType adFormat, JSONObject extraAdData) {
        if (!canReportAd(adIdentifier, adFormat)) {
            return;
        }

        getAdsTracker().reportFailure(adIdentifier, adFormat, extraAdData);
    }

    @Override
    public void onVideoCompleted(String adUnitId, Advertising.AdType adType, JSONObject eventData) {
        if (canReportAd(adUnitId, adType)) {
            getAdsTracker().reportWarning(adUnitId, adType, eventData);
        }
    }

    @Override
    public void onAdClosed(String adUnitId, Advertising.AdType adFormat, JSONObject eventDetails) {
        if (!canReportAd(adUnitId, adFormat)) {
            return;
        }

        getAdsTracker().reportDebug(adUnitId, adFormat, eventDetails);
    }

    /**
     * First created by an ad callback that passed canReportAd, and then shared by all four ad
     * callbacks.
     */
    private synchronized AdExtraEventReporter getAdsTracker() {
        if (adsTracker != null) {
            return adsTracker;
        }

        adsTracker = new AdExtraEventReporter(serviceHub.getAdEventSender());
        return adsTracker;
    }

    /**
     * Example: a null or empty ad ID returns false, and so does an ad type (the parameter named
     * unknown) that is null or UNKNOWN; only a non-empty ID with a known type while started and
     * not shut down returns true.
     */
    private boolean canReportAd(String rawData, Advertising.AdType unknown) {
        if (isSessionActive()) {
            LogUtils.ExtLogError(decodeString(0, 16, '\0').intern(), decodeString(1523, 48, '\u03a2').intern());
            return false;
        }

        if (!started) {
            LogUtils.LogDebug(decodeString(0, 16, '\0').intern(), decodeString(1571, 35, '\0').intern());
            return false;
        }

        if (TextUtils.isEmpty(rawData)) {
            LogUtils.LogDebug(decodeString(0, 16, '\0').intern(), decodeString(1606, 34, '\u0780').intern());
            return false;
        }

        if (unknown == null || unknown == Advertising.AdType.UNKNOWN) {
            LogUtils.LogDebug(decodeString(0, 16, '\0').intern(), decodeString(1640, 16, '\u29e4').intern() + unknown);
            return false;
        }

        return true;
    }

    /**
     * Wraps DralatecTracebackImpl$9 so its work runs on the main thread.
     */
    void postMainThreadInit() {
        ThreadHelper.runOnMainThread(new DralatecTracebackImpl$9(this));
    }

    // Moves a single stored value from the main store into its own store
    void migrateStoredValue(Context context) {
        // The value is written to the new store before it is removed from the main one, so if the
        // write throws the original copy is kept.
        String value = keevaStore.getNonEncryptedValue(decodeString(1031, 10, '\0').intern());
        if (TextUtils.isEmpty(value)) {
            return;
        }
        new KeevaStore(context, decodeString(1041, 25, '\uf374').intern(), decodeString(1066, 24, '\0').intern())
                .putNonEncryptedKey(decodeString(1031, 10, '\0').intern(), value);
        keevaStore.removeNonEncryptedKey(decodeString(1031, 10, '\0').intern());
    }

    // Moves all matching entries from the main store into another store
    void migrateStoredValues(Context context) {
        // An empty result returns before the target store is even created; otherwise each key is
        // copied and then removed, one at a time.
        Map<String, String> values = keevaStore.queryNonEncrypted(decodeString(1090, 1, '\u4f11').intern());
        if (values.isEmpty()) {
            return;
        }
        KeevaStore target = new KeevaStore(context, decodeString(1091, 30, '\0').intern(), decodeString(1121, 29, '\u7265').intern());
        for (String key : values.keySet()) {
            target.putNonEncryptedKey(key, values.get(key));
            keevaStore.removeNonEncryptedKey(key);
        }
    }

    void registerTracebackReceiver(Context context) {
        // A new DralatecTracebackImpl$10 receiver is registered on each call, listening for one
        // action taken from the table.
        context.registerReceiver(new DralatecTracebackImpl$10(this), new IntentFilter(decodeString(1258, 37, '\ub461').intern()));
    }

    void postInitResult(boolean success) {
        ThreadHelper.runOnMainThread(new DralatecTracebackImpl$7(this, success));
    }

    // Accessors for the inner classes DralatecTracebackImpl$N
    static DralatecSdkConfigListener getSdkConfigListener(DralatecTracebackImpl impl) {
        return impl.sdkConfigListener;
    }

    static DralatecInitListener getInitListener(DralatecTracebackImpl impl) {
        return impl.initListener;
    }

    static boolean isStarted(DralatecTracebackImpl impl) {
        return impl.started;
    }

    static DeferredRequestSender getConfigStore(DralatecTracebackImpl impl) {
        return impl.configStore;
    }

    // The SDK-configured listener is told once
    static void clearSdkConfigListener(DralatecTracebackImpl impl) {
        impl.sdkConfigListener = null;
    }

    static void markStarted(DralatecTracebackImpl impl) {
        // Locks the instance so the write is ordered with the synchronized readers such as
        // isSessionActive and setPendingPause.
        synchronized (impl) {
            impl.started = true;
        }
    }

    static DralatecAdsCustomData getAdsCustomData(DralatecTracebackImpl impl) {
        return impl.adsCustomData;
    }

    static AttributionManager2 getConnectionManager(DralatecTracebackImpl impl) {
        return impl.connectionManager;
    }

    static AdsController getServiceHub(DralatecTracebackImpl impl) {
        return impl.serviceHub;
    }

    static ConnectorStatusListener getConnectorStatusListener(DralatecTracebackImpl impl) {
        return impl.connectorStatusListener;
    }

    // Disables the SDK (the server answered 403, or this app version is not allowed)
    static void callActivateSession(DralatecTracebackImpl impl) {
        impl.activateSession(true);
    }

    static TraceDispatcher getDispatcher(DralatecTracebackImpl impl) {
        return impl.dispatcher;
    }

    static Context getContext(DralatecTracebackImpl impl) {
        return impl.context;
    }

    static AdListener getAdListener(DralatecTracebackImpl impl) {
        return impl.adListener;
    }

    static TracebackManager getEventSender(DralatecTracebackImpl impl) {
        return impl.eventSender;
    }

    static void callSetUserIdInternal(DralatecTracebackImpl impl, Context context, String userId, boolean hasActivity) {
        // Always restarts and reports changes; hasActivity becomes the systemInForeground
        // argument.
        impl.setUserIdInternal(context, userId, true, true, hasActivity);
    }

    static void setTestMode(DralatecTracebackImpl impl, boolean testMode) {
        impl.testMode = testMode;
    }

    static boolean isTestMode(DralatecTracebackImpl impl) {
        return impl.testMode;
    }

    static void setConfigStore(DralatecTracebackImpl impl, DeferredRequestSender configStore) {
        impl.configStore = configStore;
    }

    static void setKeevaStore(DralatecTracebackImpl impl, KeevaStore keevaStore) {
        impl.keevaStore = keevaStore;
    }

    static KeevaStore getKeevaStore(DralatecTracebackImpl impl) {
        return impl.keevaStore;
    }

    static void setContext(DralatecTracebackImpl impl, Context context) {
        impl.context = context;
    }

    static TextKeys getEventQueue(DralatecTracebackImpl impl) {
        return impl.eventQueue;
    }

    static void setDispatcher(DralatecTracebackImpl impl, TraceDispatcher dispatcher) {
        impl.dispatcher = dispatcher;
    }

    static SessionState callGetUserSettings(DralatecTracebackImpl impl) {
        return impl.getUserSettings();
    }

    static void setServiceHub(DralatecTracebackImpl impl, AdsController serviceHub) {
        impl.serviceHub = serviceHub;
    }

    static void setConnectionManager(DralatecTracebackImpl impl, AttributionManager2 connectionManager) {
        impl.connectionManager = connectionManager;
    }

    static void setEventSender(DralatecTracebackImpl impl, TracebackManager eventSender) {
        impl.eventSender = eventSender;
    }

    static void callPostMainThreadInit(DralatecTracebackImpl impl) {
        impl.postMainThreadInit();
    }

    static void callMigrateStoredValue(DralatecTracebackImpl impl, Context context) {
        impl.migrateStoredValue(context);
    }

    static void callMigrateStoredValues(DralatecTracebackImpl impl, Context context) {
        impl.migrateStoredValues(context);
    }

    static void callRegisterTracebackReceiver(DralatecTracebackImpl impl, Context context) {
        impl.registerTracebackReceiver(context);
    }

    static void callPostInitResult(DralatecTracebackImpl impl, boolean success) {
        impl.postInitResult(success);
    }

    // Decodes an entry of the packed string table
    static String decodeString(int offset, int length, char key) {
        // Each output char is the table char XOR (index times stringKey) XOR key; the product is a
        // long, and the cast keeps its low 16 bits. offset plus length must stay within the
        // 1656-char table: the largest call, offset 1640 with length 16, ends exactly at 1656, and
        // anything past it throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (stringTable[offset + index] ^ index * stringKey ^ key);
        }
        return new String(chars);
    }

    static void initStringTable() {
        try {
            // 1656 matches the end of the highest range read by decodeString.
            char[] chars = new char[1656];
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Math.min keeps the copy within both the table and what the buffer holds, so a
            // shorter buffer leaves the remaining entries as zero chars rather than throwing.
            buffer.get(chars, 0, Math.min(1656, buffer.remaining()));
            stringTable = chars;
            stringKey = 4069867992094767117L;
        } catch (Throwable thrown) {
            // getBytes can throw a checked exception; it is rethrown unchanged, and from the
            // static initializer it surfaces as a class initialization failure.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
