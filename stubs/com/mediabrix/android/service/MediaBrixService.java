// Stand-in for the MediaBrix SDK class com.mediabrix.android.service.MediaBrixService, written from this project's callers:
// MediaBrixAdapter only uses the class to see whether the SDK is in the app.
package com.mediabrix.android.service;

public class MediaBrixService {
}
