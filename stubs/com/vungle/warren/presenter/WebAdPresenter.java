// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
// AbstractVungleAdapter only names this type.
package com.vungle.warren.presenter;

public class WebAdPresenter {
}
