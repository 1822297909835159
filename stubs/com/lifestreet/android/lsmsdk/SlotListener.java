// Stand-in for the LifeStreet SDK (outside code that can't be had here), written from this project's callers.
package com.lifestreet.android.lsmsdk;

import android.view.View;

public interface SlotListener {
    void onFailedToLoadSlotView(SlotView slotView);

    void onReceiveAd(BannerAdapter<?> adapter, View view);

    void onFailedToReceiveAd(BannerAdapter<?> adapter, View view);

    void onPresentScreen(BannerAdapter<?> adapter, View view);

    void onDismissScreen(BannerAdapter<?> adapter, View view);

    void onLeaveApplication(BannerAdapter<?> adapter, View view);

    void onClick(BannerAdapter<?> adapter, View view);

    void onClose(BannerAdapter<?> adapter, View view);

    void onDestroyCustomEventBannerAdapter(BannerAdapter<?> adapter, String adapterName);

    void onReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object response);

    void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object response);

    void onPresentInterstitialScreen(InterstitialAdapter<?> adapter, Object response);

    void onDismissInterstitialScreen(InterstitialAdapter<?> adapter, Object response);

    void onLeaveApplicationInterstitial(InterstitialAdapter<?> adapter, Object response);

    void onClickInterstitialAd(InterstitialAdapter<?> adapter, Object response);

    void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> adapter, String adapterName);
}
