// Stand-in for the Smaato SDK (outside code that can't be had here), written from this project's callers.
package com.smaato.soma;

public class BaseView {
    private AdSettings adSettings;
    private BannerStateListener bannerStateListener;

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public BannerStateListener getBannerStateListener() {
        return bannerStateListener;
    }

    public void setBannerStateListener(BannerStateListener bannerStateListener) {
        this.bannerStateListener = bannerStateListener;
    }
}
