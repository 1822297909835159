// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
// AbstractVungleAdapter only names these types.
package com.vungle.warren.ui.contract;

public interface WebAdContract {

    interface WebAdView {
    }

    interface WebAdPresenter {
    }
}
