package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

/**
 * Initializes the owner's components in the background.
 */
final class DralatecTracebackImpl$3 extends SafeRunnable {
    DralatecTracebackImpl$3(DralatecTracebackImpl instance, String appKey, Application application,
                          boolean reportTest, Activity pinActivity, boolean isDebug, boolean prefetch,
                          boolean pinAd, boolean reportAfter, String userId) {
        super();
        this.owner = instance;
        this.appKey = appKey;
        this.application = application;
        this.reportTest = reportTest;
        this.pinActivity = pinActivity;
        this.isDebug = isDebug;
        this.prefetch = prefetch;
        this.pinAd = pinAd;
        this.reportAfter = reportAfter;
        this.userId = userId;
    }

    private static int[] keyTable = { 1071728737, -1567842159, -761643262, -1630840737, -983216583, -1963465364, -445798030, -1347067242, 1372981920, -1639958182, 1541916217, -2069768528, 960245553, 211478350, -303768956, 575891728, 1839259831, 1791399618 };

    final DralatecTracebackImpl owner;

    private String appKey;

    private Application application;

    private boolean reportTest;

    private Activity pinActivity;

    private boolean isDebug;

    private boolean prefetch;

    private boolean pinAd;

    private boolean reportAfter;

    private String userId;

    @Override
    public final void safeRun() {
        try {
            LogUtils.ExtLogInfo(decodeString(new int[] { -1694159617, -348972487, 1876994422, -2109493822, -367220802, -363978214, -228234953, 1295541472 }, 16).intern(), decodeString(new int[] { -26951349, -1918644351, 1277167346, 950073063, -53893094, 1417940656, -1260515170, 1233625027, 2142916993, -658473140, 1289036533, -1243936222, -1124049643, -122589704 }, 26).intern() + this.appKey);
            // Registration runs before anything else. If it throws, the catch below skips all
            // later setup.
            DeviceRegistry.forContext(this.application.getApplicationContext()).register();
            DralatecTracebackImpl.setTestMode(this.owner, this.reportTest);

            int flag = 27;
            if (this.reportTest) {
                flag = 76;
            }

            // The error is logged only when reportTest is true.
            if (flag == 76) {
                LogUtils.ExtLogError(decodeString(new int[] { -1694159617, -348972487, 1876994422, -2109493822, -367220802, -363978214, -228234953, 1295541472 }, 16).intern(), decodeString(new int[] { -774704035, 639902973, -995557308, -703064935, -610293956, -1837178630, -313435851, 1115968262, 541520702, 1210809801, -443527881, 1422709591, 1736563222, -196385602, 1360650680, -233418913, 433488570, 1567437934, -1424960632, 1188389263, -535663647, -1382280526, 1119877732, 1150805979, 1946358090, -103622739, -1026314483, 20629662, -247914209, -1929774973, 423926339, 1101113320, -2135230946, 677051941, -2015987453, 1478960548, 1736563222, -196385602, -414108299, -474622298, -1312942616, 1194259612, 1501467521, -82442115, 1833858311, 2048466002, 243872297, -92289467 }, 94).intern());
            }

            try {
                // A failed class lookup is ignored, so setup goes on either way.
                Class.forName(decodeString(new int[] { 419437607, -1017142165, -1334645012, 784509484, -1819135539, -1298657320, 214237979, -172981531, -220806126, 716592960 }, 20).intern());
            }
            catch(Throwable ignored) {
            }

            DeviceInfo.updateDisplayMetrics(this.pinActivity);
            // These settings are applied before TracebackManager is built, because it receives the
            // same object.
            DralatecTracebackImpl.callGetUserSettings(this.owner).setTitle(this.appKey);
            DralatecTracebackImpl.callGetUserSettings(this.owner).setVisible(this.isDebug);
            DralatecTracebackImpl.callGetUserSettings(this.owner).setCached(this.prefetch);
            DralatecTracebackImpl.callGetUserSettings(this.owner).setPinned(this.pinAd);
            Context context = this.application.getApplicationContext();
            DralatecTracebackImpl.setContext(this.owner, context);
            DralatecTracebackImpl.setDispatcher(this.owner, new TraceDispatcher(context));
            // The store takes its separator from the same object that later supplies the suffix
            // and prefix.
            DralatecTracebackImpl.setKeevaStore(this.owner, new KeevaStore(context, DralatecTracebackImpl.getEventQueue(this.owner).getSeparator(), "STORE_KEY_PLACEHOLDER"));
            // SyncManager must be initialised before setCurrentItem and recordEvent below use it.
            SyncManager.getInstance().init(context, DralatecTracebackImpl.getKeevaStore(this.owner), DralatecTracebackImpl.getEventQueue(this.owner), DralatecTracebackImpl.isTestMode(this.owner));
            DralatecTracebackImpl.setConfigStore(this.owner, new DeferredRequestSender(context, DralatecTracebackImpl.getKeevaStore(this.owner), DralatecTracebackImpl.getEventQueue(this.owner).getSuffix()));
            String versionName = AppInfo.getVersionName(context);
            // Registers the version-name check that runs when the configuration is ready.
            SyncManager.getInstance().setCurrentItem(new DralatecTracebackImpl$3$5(this, versionName));
            SyncManager.getInstance().recordEvent(DralatecTracebackImpl.getDispatcher(this.owner));
            DralatecTracebackImpl.callMigrateStoredValue(this.owner, context);
            DralatecTracebackImpl.setEventSender(this.owner, new TracebackManager(context, DralatecTracebackImpl.callGetUserSettings(this.owner), DralatecTracebackImpl.getEventQueue(this.owner), this.pinActivity != null, versionName));
            // The event re-posting listener is added only when a pause is pending at this moment.
            // A later pause does not add it.
            if(this.owner.isPendingPause()) {
                DralatecTracebackImpl.getEventSender(this.owner).addEventListener(new DralatecTracebackImpl$3$4(this));
            }

            DralatecTracebackImpl.getEventSender(this.owner).addErrorListener(new DralatecTracebackImpl$3$1(this));
            new ReporterFactory();
            DralatecTracebackImpl.setConnectionManager(this.owner, ReporterFactory.create(context, DralatecTracebackImpl.getEventSender(this.owner)));
            DralatecTracebackImpl.callMigrateStoredValues(this.owner, context);
            DralatecTracebackImpl.setServiceHub(this.owner, new AdsController(context, DralatecTracebackImpl.getDispatcher(this.owner), DralatecTracebackImpl.getEventSender(this.owner), this.prefetch, versionName, this.reportAfter));
            // Listeners are attached only after AdsController exists. Events before this point
            // reach no listener.
            DralatecTracebackImpl.getServiceHub(this.owner).addAdListener(new DralatecTracebackImpl$3$3(this));
            DralatecTracebackImpl.getServiceHub(this.owner).setConnectorListener(new DralatecTracebackImpl$3$2(this));
            DralatecTracebackImpl.getServiceHub(this.owner).setCustomData(new DralatecTracebackImpl$3$6(this));
            LogUtils.LogDebug(decodeString(new int[] { -1694159617, -348972487, 1876994422, -2109493822, -367220802, -363978214, -228234953, 1295541472 }, 16).intern(), decodeString(new int[] { -1603333048, -641522081, 1510377442, 519769442, 1137075277, 1646927517, 812211077, 1646885232, -708047315, -280391712, -76008916, 488320451, 1844211484, -1686856331, 429596339, -1238791142, -565569487, 414208144 }, 34).intern() + DralatecTracebackImpl.getEventQueue(this.owner).getPrefix());
            DralatecTracebackImpl impl = this.owner;
            // prefer the activity when one was given
            Context target = this.pinActivity == null ? context : this.pinActivity;

            String userId = this.userId;
            boolean activityExist = this.pinActivity != null;
            DralatecTracebackImpl.callSetUserIdInternal(impl, target, userId, activityExist);
            // This initialisation runs only when pinAd is true.
            if(this.pinAd) {
                DralatecTracebackImpl.getConnectionManager(this.owner).init(context);
            }

            DralatecTracebackImpl.callRegisterTracebackReceiver(this.owner, context);
            DralatecTracebackImpl.markStarted(this.owner);
            // On success the owner receives its own stored value. Any Throwable above logs the
            // error and passes false instead.
            DralatecTracebackImpl.callPostInitResult(this.owner, DralatecTracebackImpl.isStarted(this.owner));
        }
        catch(Throwable e) {
            ErrorLogger.logError(decodeString(new int[] { -1694159617, -348972487, 1876994422, -2109493822, -367220802, -363978214, -228234953, 1295541472 }, 16).intern(), decodeString(new int[] { -1096351777, 516928801, -119708377, 1481663220, -1489726362, -1131767379, 1951767631, 1102490181, 149654674, -1197939242, -367220802, -363978214, -1664247294, 2007006788, 1137075277, 1646927517, -637980206, -622350906 }, 35).intern(), e, true);
            DralatecTracebackImpl.callPostInitResult(this.owner, false);
        }
    }


    /**
     * Each int holds two chars, high 16 bits first. Two ints make one 4-char block. Example: 8
     * ints give 16 chars, and a length of 16 keeps all of them.
     */
    private static String decodeString(int[] data, int length) {
        int count = data.length;
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        // The key is cloned on each call, so every decode starts from the same key values.
        int[] key = keyTable.clone();
        // The data length must be even, or data[i + 1] goes out of bounds. The length argument
        // must be at most twice the data length.
        for(int i = 0; i < count; i += 2) {
            block[0] = ((char)(data[i] >> 16));
            block[1] = ((char)data[i]);
            block[2] = ((char)(data[i + 1] >> 16));
            block[3] = ((char)data[i + 1]);
            BlockCipher.process(block, key, false);
            result[i << 1] = block[0];
            result[(i << 1) + 1] = block[1];
            result[(i << 1) + 2] = block[2];
            result[(i << 1) + 3] = block[3];
        }

        return new String(result, 0, length);
    }
}
