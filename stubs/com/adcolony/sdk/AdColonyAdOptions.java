// Stand-in for the AdColony SDK (outside code that can't be had here), written from this project's callers.
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
