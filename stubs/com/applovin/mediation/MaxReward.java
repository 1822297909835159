// Stand-in for the AppLovin SDK (outside code that can't be had here), written from this project's callers.
// AppLovinBridge only names this type.
package com.applovin.mediation;

public class MaxReward {
}
