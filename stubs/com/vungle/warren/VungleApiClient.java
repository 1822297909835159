// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
// AbstractVungleAdapter reads the SDK's static String fields by reflection and uses the class to see whether
// the SDK is in the app.
package com.vungle.warren;

public class VungleApiClient {
}
