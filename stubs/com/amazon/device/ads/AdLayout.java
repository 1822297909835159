// Stand-in for the Amazon Mobile Ads SDK (outside code that can't be had here), written from this project's callers.
package com.amazon.device.ads;

public class AdLayout {
}
