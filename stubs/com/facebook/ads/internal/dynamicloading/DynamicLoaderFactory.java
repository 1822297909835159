// Stand-in for the Facebook Audience Network SDK (outside code that can't be had here), written from this project's callers.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    private static Object dynamicLoader;

    public static Object getDynamicLoader() {
        return dynamicLoader;
    }

    public static void setDynamicLoader(Object loader) {
        dynamicLoader = loader;
    }
}
