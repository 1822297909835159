/*
 * Callbacks on an event record: one to encode it, one receiving a string result.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public interface StatusListener {

    void onEncode(EventRecord event) throws UnsupportedEncodingException;

    void onResult(EventRecord event, String result);
}
