/*
 * Pins down BaseModel's lenient JSON, number and map helpers, including their null and empty
 * cases.
 */
package com.qualeria.culturalHk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {
    private final BaseModel model = new BaseModel();

    @Test
    public void getStringReadsJson() throws Exception {
        JSONObject json = new JSONObject("{\"name\":\"剧院\",\"none\":null,\"n\":5}");
        // Numbers come back as their text and JSON null or a missing key as "", but a null object
        // or a null key gives null.
        assertEquals("剧院", model.getString(json, "name"));
        assertEquals("5", model.getString(json, "n"));
        assertEquals("", model.getString(json, "none"));
        assertEquals("", model.getString(json, "missing"));
        assertNull(model.getString(null, "name"));
        assertNull(model.getString(json, null));
    }

    @Test
    public void getIntegerTruncatesAndPads() {
        // The fraction is dropped, not rounded, and a one-digit result is padded to two digits:
        // 7.9 gives "07" and 12.5 gives "12"; null, "null" and "" give an unpadded "0".
        assertEquals("07", model.getInteger("7.9"));
        assertEquals("12", model.getInteger("12.5"));
        assertEquals("0", model.getInteger(null));
        assertEquals("0", model.getInteger("null"));
        assertEquals("0", model.getInteger(""));
    }

    @Test(expected = NumberFormatException.class)
    public void getIntegerRejectsText() {
        // Text that is not a number is not defaulted; it throws.
        model.getInteger("abc");
    }

    @Test
    public void putMapSkipsNull() {
        Map<String, String> map = new HashMap<>();
        model.putMap(map, "tagId", "3");
        // A null value leaves the key out entirely rather than storing null.
        model.putMap(map, "venueName", null);
        assertEquals("3", map.get("tagId"));
        assertFalse(map.containsKey("venueName"));
    }
}
