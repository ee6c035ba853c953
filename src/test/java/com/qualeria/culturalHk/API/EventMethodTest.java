/*
 * Pins the labels that EventMethod.checkEventPrice and checkEventPs return for string codes, in
 * both the four-argument and five-argument price forms.
 */
package com.qualeria.culturalHk.API;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventMethodTest {

    @Test
    public void priceLabels() {
        assertEquals("免费", EventMethod.checkEventPrice("1", "0", "20", ""));
        // With "2" first, the second code picks the unit: "0" gives a from-price, "1" per person,
        // "2" per ticket and "3" per portion; an unknown code such as "9" falls back to per
        // ticket.
        assertEquals("20元起", EventMethod.checkEventPrice("2", "0", "20", ""));
        assertEquals("20元/人", EventMethod.checkEventPrice("2", "1", "20", "15"));
        assertEquals("20元/张", EventMethod.checkEventPrice("2", "2", "20", ""));
        assertEquals("12.5元/份", EventMethod.checkEventPrice("2", "3", "12.5", ""));
        assertEquals("20元/张", EventMethod.checkEventPrice("2", "9", "20", ""));
        // A non-numeric or empty price gives the plain paid label.
        assertEquals("收费", EventMethod.checkEventPrice("2", "1", "面议", ""));
        assertEquals("收费", EventMethod.checkEventPrice("2", "1", "", ""));
        // only isfree "3" takes payPrice, and only when it is given
        assertEquals("15元/人", EventMethod.checkEventPrice("3", "1", "20", "15"));
        assertEquals("20元/人", EventMethod.checkEventPrice("3", "1", "20", ""));
        // a free event may come without a price
        assertEquals("免费", EventMethod.checkEventPrice("1", "0", null, null));
        assertEquals("免费", EventMethod.checkEventPrice("1", "0", null, null, ""));
    }

    @Test
    public void creditPriceLabels() {
        // The fifth argument is a credit price: "30" on a free event gives credits per ticket, "0"
        // or empty stays free, and a "3" event still shows its money price.
        assertEquals("30积分/张", EventMethod.checkEventPrice("1", "0", "0", "", "30"));
        assertEquals("免费", EventMethod.checkEventPrice("1", "0", "0", "", "0"));
        assertEquals("免费", EventMethod.checkEventPrice("1", "0", "0", "", ""));
        assertEquals("15元起", EventMethod.checkEventPrice("3", "0", "20", "15", "30"));
        assertEquals("收费", EventMethod.checkEventPrice("2", "0", "x", "", "30"));
    }

    @Test
    public void reservationLabels() {
        // When the first code is "2", a third code of "1" gives the flash-sale label and otherwise
        // the tickets left come from the fourth; when the first is "1", the second code picks one
        // of the other labels, with empty treated like "2".
        assertEquals("限时秒杀", EventMethod.checkEventPs("2", "1", "1", "5"));
        assertEquals("余票5张", EventMethod.checkEventPs("2", "1", "0", "5"));
        assertEquals("不可预订", EventMethod.checkEventPs("1", "1", "0", "5"));
        assertEquals("无需预约", EventMethod.checkEventPs("1", "2", "0", "5"));
        assertEquals("电话预约", EventMethod.checkEventPs("1", "3", "0", "5"));
        assertEquals("无需预约", EventMethod.checkEventPs("1", "", "0", "5"));
    }
}
