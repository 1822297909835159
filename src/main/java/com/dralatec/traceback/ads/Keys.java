package com.dralatec.traceback.ads;

/** The name under which some providers spell AdapterKeysHolder.AdapterKeys. */
public interface Keys extends AdapterKeysHolder {
}
