// Stand-in for the Millennial Media SDK (outside code that can't be had here), written from this project's callers.
package com.millennialmedia;

public interface XIncentivizedEventListener {
    boolean onVideoComplete();

    boolean onCustomEvent(XIncentiveEvent event);

    class XIncentiveEvent {
    }
}
