package com.dralatec.traceback.ads;

/**
 * Keys of the fields of the JSON events that the SDK queues and sends. Where the writers or readers of a field use
 * a hidden key, the constant is that key, so that both sides meet.
 */
public final class EventKeys {
    public static final String ADVERTISER_ID = StringTable.encodedString57;
    public static final String ADVERTISER_ID_TYPE = StringTable.encodedString58;
    public static final String AD_TYPE = StringTable.encodedString44;
    public static final String CLICK_IDS = StringTable.encodedString24;
    public static final String CLICK_URL = "click_url";
    public static final String DATA = "data";
    public static final String DESTINATION_URL = "destination_url";
    public static final String DUPLICATE = "duplicate";
    public static final String ELAPSED_TIME = "elapsed_time";
    public static final String FALLBACK_URL = "fallback_url";
    public static final String IMPLICIT_DISPLAY = "implicit_display";
    public static final String IMPRESSION_ID = StringTable.encodedString46;
    public static final String MONET = StringTable.encodedString20;
    public static final String RESTORED = "restored";
    public static final String SCID = StringTable.encodedString25;
    public static final String SERVED_TIME = "served_time";
    public static final String SLOT_ID = StringTable.encodedString20;
    public static final String STORE_KEY = "store_key";
    public static final String STORE_MARKER = ExpiringCache.decodeString(4, '\0', 71).intern();
    public static final String SUPPRESS_DISPLAY = "suppress_display";
    public static final String TARGET_PACKAGE = "target_package";
    public static final String TIMESTAMP = StringTable.encodedString50;
    public static final String TRACKED = "tracked";
}
