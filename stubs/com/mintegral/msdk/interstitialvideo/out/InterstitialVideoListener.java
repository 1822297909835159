// Stand-in for the Mintegral SDK (outside code that can't be had here), written from this project's callers.
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onLoadSuccess(String str);

    void onVideoLoadSuccess(String str);

    void onVideoLoadFail(String str);

    void onAdShow();

    void onAdClose(boolean z);

    void onShowFail(String str);

    void onVideoAdClicked(String str);

    void onVideoComplete(String str);

    void onEndcardShow(String str);

    void onAdCloseWithIVReward(boolean z, int i);
}
