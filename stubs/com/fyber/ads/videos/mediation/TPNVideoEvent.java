// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber.ads.videos.mediation;

public enum TPNVideoEvent {
    Started, Aborted, Finished, Closed, NoVideo, Timeout, AdapterNotIntegrated
}
