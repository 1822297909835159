// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber.ads.videos;

public class RewardedVideoActivity {
}
