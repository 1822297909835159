/*
 * Keeps one canonical instance per distinct string in a static HashMap: the first string seen for
 * a value is stored, and later equal strings get that instance back.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

public final class StringDecoder {
    private static Map<String, String> internMap = new HashMap();

    public static String intern(String str) {
        String result = null;
        if(internMap.get(str)==null) {
            internMap.put(str, str);
            return str;
        }
        result = internMap.get(str);
        return result;
    }
}
