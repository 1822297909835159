// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
package com.vungle.warren.ui.contract;

import com.vungle.warren.ui.state.OptionsState;

public interface LocalAdContract {

    interface LocalView extends AdContract.AdView {
    }

    interface LocalPresenter {
        void setEventListener(AdContract.AdvertisementPresenter.EventListener listener);

        void attach(AdContract.AdView view, OptionsState state);

        void onProgressUpdate(int progress, float duration);

        void onVideoStart(int videoLength, float duration);

        void onMute(boolean muted);

        void onDownload();

        boolean onMediaError(String message);

        void onPrivacy();

        void detach(boolean destroy);

        boolean handleExit(String action);

        void start();

        void stop(boolean changingConfiguration, boolean finishing);

        void generateSaveState(OptionsState state);

        void restoreFromSave(OptionsState state);

        void onViewConfigurationChanged();

        void onMraidAction(String action);
    }
}
