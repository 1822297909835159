// Stand-in for the Millennial Media SDK (outside code that can't be had here), written from this project's callers.
package com.millennialmedia;

public class AppInfo {
    private String siteId;

    public String getSiteId() {
        return siteId;
    }

    public AppInfo setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }
}
