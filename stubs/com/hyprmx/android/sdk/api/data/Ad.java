// Stand-in for the HyprMX SDK (outside code that can't be had here), written from this project's callers.
package com.hyprmx.android.sdk.api.data;

public class Ad {
    public String type;
    int priority;
    String token;

    public Ad(String type, int priority, String token) {
        this.type = type;
        this.priority = priority;
        this.token = token;
    }
}
