// Stand-in for the Heyzap SDK (outside code that can't be had here), written from this project's callers.
package com.heyzap.sdk.ads;

public class ExchangeAdResponse {
}
