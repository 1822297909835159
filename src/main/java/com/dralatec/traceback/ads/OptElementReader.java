/*
 * Default ArrayValueReader returning each array element unchanged through opt, used by toList and
 * optStringList.
 */
package com.dralatec.traceback.ads;

import org.json.JSONArray;

final class OptElementReader implements JsonUtils.ArrayValueReader {
    OptElementReader() {
    }

    @Override
    public final Object read(JSONArray json, int index) {
        return json.opt(index);
    }
}
