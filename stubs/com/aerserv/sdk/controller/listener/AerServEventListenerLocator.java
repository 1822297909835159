// Stand-in for the AerServ SDK (outside code that can't be had here), written from this project's callers.
package com.aerserv.sdk.controller.listener;

import com.aerserv.sdk.AerServEventListener;

import java.util.HashMap;
import java.util.Map;

public class AerServEventListenerLocator {
    private static final Map<String, AerServEventListener> LISTENERS = new HashMap<>();

    public static void register(String controllerId, AerServEventListener listener) {
        LISTENERS.put(controllerId, listener);
    }
}
