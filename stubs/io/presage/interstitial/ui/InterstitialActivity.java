// Stand-in for the Presage SDK (outside code that can't be had here), written from this project's callers.
package io.presage.interstitial.ui;

public class InterstitialActivity {
}
