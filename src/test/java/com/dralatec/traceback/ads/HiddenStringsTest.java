package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiddenStringsTest {

    // The string table is empty here: copying an event must still load it and drop its hidden key.
    @Test
    public void copyJsonLoadsTheEmptyStringTable() throws Exception {
        JSONObject event = new JSONObject().put("level", 3).put(StringTable.encodedString50, "ref");

        JSONObject copy = JsonUtils.copyJson(event, true);

        assertEquals(3, copy.getInt("level"));
        assertFalse(copy.has(StringTable.encodedString50));
    }
}
