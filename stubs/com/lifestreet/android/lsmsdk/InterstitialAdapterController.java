// Stand-in for the LifeStreet SDK (outside code that can't be had here), written from this project's callers.
package com.lifestreet.android.lsmsdk;

public class InterstitialAdapterController {
}
