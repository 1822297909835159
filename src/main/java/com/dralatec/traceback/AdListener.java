package com.dralatec.traceback;

/**
 * Tells the app that a tracked ad was displayed or closed.
 */
public interface AdListener {

    void adDisplayed(String slotId, Advertising.AdType adType);

    void adClosed(String slotId, Advertising.AdType adType);
}
