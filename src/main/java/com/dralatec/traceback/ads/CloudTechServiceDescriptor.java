/*
 * Describes one ad network to the NetworkProvider interface, with its SDK name built by
 * decodeString and its SDK class given as CTService. The adapter keys, tracker and tracker name
 * are all returned as null, so callers of those three methods must handle null. decodeString maps
 * each input element through lookupTable and subtracts keyOffset, reading one of three inputs
 * chosen by two static flags.
 */
package com.dralatec.traceback.ads;

import com.cloudtech.ads.core.CTService;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

/**
 * CloudTech SDK provider.
 */

public final class CloudTechServiceDescriptor implements NetworkProvider {

    @Override
    public String getSdkName() {
        return decodeString(null, null, 127, "").intern();
    }

    @Override
    public Class getSdkClass() {
        return CTService.class;
    }

    @Override
    public KeyParts.AdapterKeys getSdkInfo() {
        return null;
    }

    @Override
    public AdNetwork createTracker(IAgent agent) {
        return null;
    }

    @Override
    public String getTrackerName() {
        return null;
    }

    /**
     * Each decoded char is an entry of this table minus keyOffset, so every index that
     * decodeString computes must fall inside it.
     */
    private static char[] lookupTable = new char[0];

    private static int keyOffset = 190;

    /**
     * Consulted only when useDirectMapping is false, choosing the encoded string over the indices
     * array.
     */
    private static boolean useForwardOrder = true;

    /**
     * Checked first: when true, decodeString reads bytesText, and the other inputs and
     * useForwardOrder are ignored.
     */
    private static boolean useDirectMapping = true;

    /**
     * Every branch walks its input from the last element to the first, so output position i comes
     * from input position length - 1 - i. The byte branch adds offset to the element, while the
     * char and int branches subtract it. Java bytes are signed, so an ISO-8859-1 char above 127
     * arrives negative, and with offset 127 a byte of -1 indexes table[126].
     */
    private static String decodeString(
            String encoded,
            int[] indices,
            int offset,
            String bytesText
    ) {
        byte[] bs;
        try {
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, and every JVM must
            // support it, so the checked exception is rethrown unchecked.
            bs = bytesText != null ? bytesText.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] table = lookupTable;
        int delta = keyOffset;
        // The branch that runs needs its own input to be non-null, or reading its length throws
        // NullPointerException.
        if (useDirectMapping) {
            int length = bs.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[bs[length - 1 - i] + offset] - delta);
            }
            return new String(result);
        } else if (useForwardOrder) {
            int length = encodedChars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[encodedChars[length - 1 - i] - offset] - delta);
            }

            return new String(result);
        } else {
            int length = indices.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[indices[length - 1 - i] - offset] - delta);
            }

            return new String(result);
        }
    }


}
