// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
package com.vungle.warren.ui.contract;

public interface AdContract {

    interface AdView {
    }

    interface AdvertisementPresenter {

        interface EventListener {
            void onNext(String event, String args, String placementId);

            void onError(Throwable throwable, String placementId);
        }
    }
}
