// Stand-in for the Unity Ads SDK (outside code that can't be had here), written from this project's callers.
// UnityAdsBridge only names this type.
package com.unity3d.services.monetization;

public class UnityMonetization {
}
