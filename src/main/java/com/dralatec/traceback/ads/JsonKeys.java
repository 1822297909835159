/*
 * Defines the JSON key names as shared string constants, so code that builds or reads an ad
 * request or an SDK description spells each key one way; each value is its constant's name in
 * lower case.
 */
package com.dralatec.traceback.ads;

/**
 * Keys of the JSON that describes an ad request and the ad SDKs.
 */
public final class JsonKeys {
    /**
     * Singular and plural forms such as CATEGORY and CATEGORIES are separate keys.
     */
    public static final String CATEGORIES = "categories";
    public static final String CATEGORY = "category";
    public static final String CONTENT_IDS = "content_ids";
    public static final String CONTENT_URL = "content_url";
    public static final String CONTENT_URLS = "content_urls";
    public static final String CREATIVE_TYPE = "creative_type";
    public static final String EXTERNAL_VERSION = "external_version";
    public static final String KEYWORDS = "keywords";
    public static final String NAME = "name";
    public static final String NETWORKS = "networks";
    public static final String PLACEMENTS = "placements";
    public static final String TAGS = "tags";
    public static final String VERSION = "version";
}
