// Stand-in for the MoPub SDK (outside code that can't be had here), written from this project's callers.
package com.mopub.common;

public class IntentActions {
}
