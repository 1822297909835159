package com.dralatec.traceback.ads;

/**
 * Holds AdapterKeys, the key pair that names an ad SDK. KeyParts and the provider types inherit it, so the providers
 * reach it as KeyParts.AdapterKeys or plain AdapterKeys.
 */
public interface AdapterKeysHolder {

    class AdapterKeys extends KeyParts {
        public AdapterKeys(String key, String value) {
            super(key, null, value, null, (byte) 0);
        }
    }
}
