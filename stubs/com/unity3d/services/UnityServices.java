// Stand-in for the Unity Ads SDK (outside code that can't be had here), written from this project's callers.
// AdapterDescriptors only uses the class to see whether the SDK is in the app.
package com.unity3d.services;

public class UnityServices {
}
