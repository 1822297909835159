// Stand-in for the LifeStreet SDK (outside code that can't be had here), written from this project's callers.
package com.lifestreet.android.lsmsdk;

import com.lifestreet.android.lsmsdk.exceptions.AdapterException;

public interface InterstitialAdapterListener {
    void onReceiveInterstitialAd(Object response);

    void onFailedToReceiveInterstitialAd(Object response);

    void onPresentInterstitialScreen(Object response);

    void onDismissInterstitialScreen(Object response);

    void onLeaveApplicationInterstitial(Object response);

    void onClickInterstitialAd(Object response);

    void onReceiveCustomMethod(String method, String parameters) throws AdapterException;

    void onDestroyCustomEventAdapter(String adapterName);
}
