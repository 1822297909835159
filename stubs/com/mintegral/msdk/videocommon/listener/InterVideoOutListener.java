// Stand-in for the Mintegral SDK (outside code that can't be had here), written from this project's callers.
package com.mintegral.msdk.videocommon.listener;

public interface InterVideoOutListener {
    void onLoadSuccess(String msg);

    void onVideoLoadSuccess(String msg);

    void onVideoLoadFail(String msg);

    void onAdShow();

    void onAdClose(boolean msg, String s, float v);

    void onShowFail(String msg);

    void onVideoAdClicked(String msg);

    void onVideoAdClicked(boolean msg, String s);

    void onVideoComplete(String msg);

    void onEndcardShow(String msg);
}
