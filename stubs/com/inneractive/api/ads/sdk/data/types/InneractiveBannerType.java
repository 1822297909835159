// Stand-in for the Inneractive (legacy) SDK (outside code that can't be had here), written from this project's callers.
package com.inneractive.api.ads.sdk.data.types;

public enum InneractiveBannerType {
    XHTML_TEXT_AD, XHTML_BANNER_AD, JAVASCRIPT_AD, IFRAME
}
