// Stand-in for the Millennial Media SDK (outside code that can't be had here), written from this project's callers.
package com.millennialmedia;

public class MMSDK {
    private static AppInfo appInfo;

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    /** The host (here a test) gives the SDK its app info. */
    public static void setAppInfo(AppInfo info) {
        appInfo = info;
    }
}
