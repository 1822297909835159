/*
 * Checks that AdType.fromInt returns a known type from its own value and maps an unrecognized
 * value to UNKNOWN.
 */
package com.dralatec.traceback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {

    @Test
    public void adTypeFromIntMapsUnknownValuesToUnknown() {
        assertEquals(Advertising.AdType.INTERSTITIAL, Advertising.AdType.fromInt(Advertising.AdType.INTERSTITIAL.getValue()));
        // A value that no AdType declares must come back as UNKNOWN.
        assertEquals(Advertising.AdType.UNKNOWN, Advertising.AdType.fromInt(99));
    }
}
