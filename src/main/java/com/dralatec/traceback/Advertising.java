/*
 * Three enums give each ad kind, advertiser id kind and creative kind a fixed int code, which
 * getValue reads. Only AdType can map a code back to its constant.
 */
package com.dralatec.traceback;

/**
 * The kinds of ads, advertiser ids and creatives that the SDK reports.
 */
public final class Advertising {

    private Advertising() {
    }

    public enum AdType {
        UNKNOWN(0), BANNER(1), INTERSTITIAL(2), REWARDED_VIDEO(3), NATIVE(4), NATIVE_HTML(5), EXTERNAL(6);

        private final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * A linear search over the constants. A code with no match, such as 9, yields UNKNOWN
         * rather than null or an exception, so callers always get a constant back.
         */
        public static AdType fromInt(int value) {
            for (AdType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public enum AdvertiserIdType {
        PACKAGE_NAME(0), DOMAIN(1), AMAZON_ID(2);

        private final int value;

        AdvertiserIdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CreativeType {
        UNKNOWN(0), IMAGE(1), VIDEO(2), HTML(3), PLAYABLE(4);

        private final int value;

        CreativeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
