// Stand-in for the AerServ SDK (outside code that can't be had here), written from this project's callers.
package com.aerserv.sdk;

public class AerServSettings {
    private static String siteId;

    public static String getSiteId() {
        return siteId;
    }

    public static void setSiteId(String id) {
        siteId = id;
    }
}
