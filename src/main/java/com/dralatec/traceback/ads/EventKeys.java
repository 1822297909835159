package com.dralatec.traceback.ads;

/**
 * Keys of the fields of the JSON events that the SDK queues and sends.
 */
public final class EventKeys {
    public static final String ADVERTISER_ID = "advertiser_id";
    public static final String ADVERTISER_ID_TYPE = "advertiser_id_type";
    public static final String AD_TYPE = "ad_type";
    public static final String CLICK_IDS = "click_ids";
    public static final String CLICK_URL = "click_url";
    public static final String DATA = "data";
    public static final String DESTINATION_URL = "destination_url";
    public static final String DUPLICATE = "duplicate";
    public static final String ELAPSED_TIME = "elapsed_time";
    public static final String FALLBACK_URL = "fallback_url";
    public static final String IMPLICIT_DISPLAY = "implicit_display";
    public static final String IMPRESSION_ID = "impression_id";
    public static final String MONET = "monet";
    public static final String RESTORED = "restored";
    public static final String SCID = "scid";
    public static final String SERVED_TIME = "served_time";
    public static final String SLOT_ID = "slot_id";
    public static final String STORE_KEY = "store_key";
    public static final String STORE_MARKER = "store_marker";
    public static final String SUPPRESS_DISPLAY = "suppress_display";
    public static final String TARGET_PACKAGE = "target_package";
    public static final String TIMESTAMP = "timestamp";
    public static final String TRACKED = "tracked";
}
