// Stand-in for the HyprMX SDK (outside code that can't be had here), written from this project's callers.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.placement.PlacementController;

public class HyprMXController {
    static HyprMXController current;
    private final PlacementController placementController;

    public HyprMXController(PlacementController placementController) {
        this.placementController = placementController;
        current = this;
    }

    public PlacementController getPlacementController() {
        return placementController;
    }
}
