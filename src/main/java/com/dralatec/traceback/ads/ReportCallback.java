/*
 * Receives one report: a label, its key/value map and a URL, which ReportTask passes as null.
 */
package com.dralatec.traceback.ads;

import java.util.Map;

public interface ReportCallback {
    void onReport(String getStringResult, Map<String, String> values, String url);
}
