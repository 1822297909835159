// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
// Also the class whose first static String AbstractVungleAdapter reads; the stand-in has none.
package com.vungle.publisher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private final List<EventListener> eventListeners = new ArrayList<>();

    public static VunglePub getInstance() {
        return instance;
    }

    public void addEventListeners(EventListener... listeners) {
        eventListeners.addAll(Arrays.asList(listeners));
    }
}
