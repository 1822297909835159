// Stand-in for the AerServ SDK (outside code that can't be had here), written from this project's callers.
package com.aerserv.sdk.model.vast;

import java.util.List;

public class InLine {
    private final List<String> impressionUris;

    public InLine(List<String> impressionUris) {
        this.impressionUris = impressionUris;
    }

    public List<String> getImpressionUris() {
        return impressionUris;
    }
}
