// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber;

public class Fyber {
    /** The SDK's version; the host (here a test) sets it. */
    public static String RELEASE_VERSION_STRING;
}
