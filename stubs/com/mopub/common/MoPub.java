// Stand-in for the MoPub SDK (outside code that can't be had here), written from this project's callers.
package com.mopub.common;

public class MoPub {
    /** The SDK's version, the public static final String field that the bridge reads. */
    public static final String SDK_VERSION = "1.0.0";
}
