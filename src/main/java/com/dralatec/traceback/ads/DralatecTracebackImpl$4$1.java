package com.dralatec.traceback.ads;

import android.text.TextUtils;

final class DralatecTracebackImpl$4$1 implements KeevaStore.StringCallback {
    DralatecTracebackImpl$4$1(DralatecTracebackImpl$4 outer) {
        super();
        this.outer = outer;
    }

    private static int[] keyTable = { -84714919, 551134821, 684716122, -205018033, -1415712725, 1951623998, 1336653337, -770198168, -763762380, 1227412956, 731814885, 560772599, -1095650678, -285434514, 12409390, -1178106816, -390905997, 105530754 };

    private DralatecTracebackImpl$4 outer;

    @Override
    public final void onStringResult(String result) {
        // TextUtils.isEmpty treats null and "" alike, so both count as empty here.
        boolean isEmpty = TextUtils.isEmpty(result);
        // Empty results are reported, and the flag is also passed into the request JSON below.
        if(isEmpty) {
            DralatecTracebackImpl.getConfigStore(this.outer.owner).report(decodeString(new int[] { 835919707, 1794318133, 933868860, 202619292, 2059907321, -281340340, 1676689354, 1955362403 }, 14).intern(), decodeString(new int[] { 1637154770, 709778070, -443002028, 850555804 }, 5).intern());
        }

        TracebackManager manager = DralatecTracebackImpl.getEventSender(this.outer.owner);
        String eventName = decodeString(new int[] { 1415919421, -1909372992, -2096091082, 1789913750 }, 7).intern();
        // Null when useExtra is false. Otherwise extraValue, or a fixed default when extraValue is
        // null.
        String extra = this.outer.useExtra ? this.outer.extraValue != null ? this.outer.extraValue : decodeString(new int[] { -1865764809, 1118821239 }, 4).intern() : null;
        // A new PackageTracker is built for each result. Nothing is reused between calls.
        manager.sendEvent(eventName, AppInfoJsonBuilder.buildRequestJson(extra, DralatecTracebackImpl.getConnectionManager(this.outer.owner), DralatecTracebackImpl.getServiceHub(this.outer.owner), new PackageTracker(DralatecTracebackImpl.getContext(this.outer.owner)), DralatecTracebackImpl.getContext(this.outer.owner), isEmpty, DralatecTracebackImpl.callGetUserSettings(this.outer.owner)));
        // The launch is reported only after the event has been sent, and only when reportAfter is
        // set.
        if(this.outer.reportAfter) {
            DralatecTracebackImpl.getEventSender(this.outer.owner).reportLaunch();
        }
    }

    /**
     * Same decoding as in DralatecTracebackImpl$3, but with this class's own key table. The same rules
     * apply to length and even data size.
     */
    private static String decodeString(int[] data, int length) {
        int count = data.length;
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        int[] key = keyTable.clone();
        for(int i = 0; i < count; i += 2) {
            block[0] = ((char)(data[i] >> 16));
            block[1] = ((char)data[i]);
            block[2] = ((char)(data[i + 1] >> 16));
            block[3] = ((char)data[i + 1]);
            BlockCipher.process(block, key, false);
            result[i << 1] = block[0];
            result[((i << 1)) + 1] = block[1];
            result[(i << 1) + 2] = block[2];
            result[(i << 1) + 3] = block[3];
        }

        return new String(result, 0, length);
    }
}
