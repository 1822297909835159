/*
 * Reports lists of strings as tracker events: the list is wrapped in a JSONObject that holds a
 * JSONArray under one key, and is sent with TracebackManager.sendEvent. reportList skips items
 * longer than 50 chars and logs them, then sends only if any item remains. reportListSafe sends a
 * non-null, non-empty list as given. Both catch any exception and pass it, with the list, to
 * ErrorLogger.logError. Every key and message comes from decodeString, which builds text from a
 * static table and offsets. flowCounter and flowToggle are shared counters.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for reporting lists of strings as tracking events.
 */
public final class StringListReporter {

    // Control-flow state, updated as the methods run
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    private static byte[] cipherBytes = {};
    /**
     * Read only when cipherBytes is null; otherwise cipherBytes is used.
     */
    private static short[] cipherShorts;
    /**
     * Added to decryptionKey to give the first char of each decoded string.
     */
    private static int charBase = -1246245621;
    /**
     * Added to shrinkCount to give the string length. For example, -95 + 94 = -1, which selects
     * reading the length from the table.
     */
    private static int lengthOffset = 94;
    /**
     * Added to startOperator to give the table index where a string's entries begin.
     */
    private static int indexOffset = -716811373;

    public static void reportList(final List<String> reportList, TracebackManager tracker) {
        try {
            List<String> validList = new ArrayList<>();
            for (String item : reportList) {
                // An item of exactly 50 chars is kept. A null item throws here, and the outer
                // catch handles it.
                if (item.length() > 50) {
                    LogUtils.ExtLogError(decodeString((byte) 0, -95, 1246245704, (short) 69, 716811373).intern(), decodeString((byte) 0, -95, 1246245690, (short) -4, 716811396).intern() + item + decodeString((byte) 0, -95, 1246245667, (short) 66, 716811413).intern());
                } else {
                    validList.add(item);
                }
            }
            String key = decodeString((byte) 0, -95, 1246245718, (short) -29, 716811451).intern();
            // When every item was filtered out, no event is sent at all.
            if (validList.size() > 0) {
                int p = flowCounter + 97;
                flowToggle = p % 128;

                tracker.sendEvent(key, toJsonArray(validList));
                if (p % 2 == 0) {
                    Object o = null;
                    @SuppressWarnings("unused")
                    int l = o.hashCode();
                }
            }
        } catch (Exception e) {
            // This also covers a null reportList, whose for-each throws. The list is appended to
            // the message, and the early return skips the counter update.
            ErrorLogger.logError(
                decodeString((byte) 0, -95, 1246245704, (short) 69, 716811373).intern(),
                decodeString((byte) 0, -95, 1246245690, (short) -46, 716811459).intern() + reportList,
                e,
                true
            );
            return;
        }
        int q = flowToggle + 17;
        flowCounter = q % 128;
    }

    public static void reportListSafe(final List<String> reportList, TracebackManager tracker) {
        int p = flowToggle + 35;
        flowCounter = p % 128;

        try {
            String key = decodeString((byte) 0, -95, 1246245735, (short) -38, 716811477).intern();
            // Unlike reportList, no length filter is applied. Null and empty lists send nothing.
            if (reportList != null && reportList.size() > 0) {
                tracker.sendEvent(key, toJsonArray(reportList));
            }
        }
        catch (Exception e) {
            ErrorLogger.logError(
                decodeString((byte) 0, -95, 1246245704, (short) 69, 716811373).intern(),
                decodeString((byte) 0, -95, 1246245690, (short) -73, 716811488).intern() + reportList,
                e,
                true
            );
            return;
        }
        int q = flowToggle + 71;
        flowCounter = q % 128;
    }

    /**
     * Returns an empty JSONObject for a null or empty list. On a JSONException the error is logged
     * and the object is returned without the array.
     */
    private static JSONObject toJsonArray(List<String> array) {
        JSONObject json = new JSONObject();
        if (array != null) {
            int p = flowToggle + 53;
            flowCounter = p % 128;

            if (array.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (String s : array) {
                    int q = flowCounter + 85;
                    flowToggle = q % 128;

                    jsonArray.put(s);
                }
                try {
                    json.put(decodeString((byte) 0, -95, 1246245737, (short) 120, 716811508).intern(), jsonArray);
                }
                catch (JSONException e) {
                    LogUtils.ExtLogError(decodeString((byte) 0, -95, 1246245704, (short) 69, 716811373).intern(), decodeString((byte) 0, -95, 1246245690, (short) -29, 716811512).intern() + e.getLocalizedMessage());
                }
                return json;
            }
        }
        int r = flowToggle + 111;
        flowCounter = r % 128;
        return json;
    }

    /**
     * Decodes an obfuscated string constant by walking the cipher table backwards.
     */
    private static String decodeString(byte header, int shrinkCount, int decryptionKey, short adjustmentByte, int startOperator) {
        StringBuilder stringBuilder = new StringBuilder();

        shrinkCount += lengthOffset;
        // A length of -1 (0xffffffff) is a flag meaning the real length is read from the table
        // entry at indexOffset + startOperator.
        int sizeOfString = shrinkCount == (0xffffffff) ? 1 : 0;

        if (sizeOfString != 0) {
            // A null cipherBytes switches every read to cipherShorts; otherwise reads go through
            // cipherByte.
            if ((cipherBytes != null ? 67 : 94) != 67)
                shrinkCount = (short) (cipherShorts[indexOffset + startOperator] + lengthOffset);
            else
                shrinkCount = (byte) (cipherByte(indexOffset + startOperator) + lengthOffset);
        }
        if (shrinkCount > 0) {
            int p = flowCounter + 41;
            flowToggle = p % 128;

            // Points at the last entry of the span. The loop walks backwards and skips the length
            // entry when that entry was used.
            int operator = startOperator + shrinkCount - 2 + indexOffset + (sizeOfString != 0 ? 1 : 0);

            // Each later char is the previous char plus (table entry + adjustmentByte) XOR header,
            // so the chars form a running sum.
            char tempUnsignedByte = (char) (decryptionKey + charBase);
            stringBuilder.append(tempUnsignedByte);
            int j = 1;

            for (; j < shrinkCount; j++) {
                if ((cipherBytes != null ? 3 : 27) != 3) {
                    tempUnsignedByte += (short) (cipherShorts[operator--] + adjustmentByte) ^ header;
                } else {
                    tempUnsignedByte += (byte) (cipherByte(operator--) + adjustmentByte) ^ header;
                    int q = flowCounter + 43;
                    flowToggle = q % 128;
                }
                stringBuilder.append(tempUnsignedByte);
            }
        }
        return stringBuilder.toString();
    }

    // The cipher table entry, or 0 where the table holds none
    private static byte cipherByte(int index) {
        // An index outside the table yields 0 instead of throwing.
        return index >= 0 && index < cipherBytes.length ? cipherBytes[index] : 0;
    }
}
