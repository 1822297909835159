// Stand-in for the Singular SDK class net.singular.sdk.Singular, written from this project's callers
// (AttributionDelayTask, AttributionRetryTask): they read its first static boolean field by reflection and, when it
// is true, ask for the attribution data. The host (here a test) sets the state it hands out.
package net.singular.sdk;

import org.json.JSONObject;

public class Singular {
    public static boolean initialized;
    public static JSONObject attributionData;

    public static void getAttributionData(AttributionDataHandler handler) {
        if (attributionData != null) {
            handler.handle(attributionData);
        }
    }
}
