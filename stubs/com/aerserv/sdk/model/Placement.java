// Stand-in for the AerServ SDK (outside code that can't be had here), written from this project's callers.
package com.aerserv.sdk.model;

import java.util.Map;

public class Placement {
    private final Map trackingEvents;
    private final String adMarkup;

    public Placement(Map trackingEvents, String adMarkup) {
        this.trackingEvents = trackingEvents;
        this.adMarkup = adMarkup;
    }

    public Map getTrackingEvents() {
        return trackingEvents;
    }

    public String getAdMarkup() {
        return adMarkup;
    }
}
