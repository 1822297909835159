// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
package com.vungle.warren.model;

public class Placement {
    private boolean incentivized;

    public boolean isIncentivized() {
        return incentivized;
    }
}
