// Stand-in for the Inneractive (legacy) SDK (outside code that can't be had here), written from this project's callers.
package com.inneractive.api.ads.sdk;

public enum InneractiveErrorCode {
}
