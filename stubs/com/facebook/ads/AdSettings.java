// Stand-in for the Facebook Audience Network SDK (outside code that can't be had here), written from this project's callers.
package com.facebook.ads;

public class AdSettings {
}
