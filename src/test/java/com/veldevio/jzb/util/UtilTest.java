/*
 * Tests EditInputFilter on an EditText fed by append and setText, both of which pass the new text
 * through the filters. Also tests SimpleUtil's day and month comparisons, which take the year into
 * account.
 */
package com.veldevio.jzb.util;

import static com.veldevio.jzb.TestRecords.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void amountFilterKeepsANumberWithAtMostTwoDecimals() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new EditInputFilter(amount.getContext())});

        // A leading point is refused, but a point after digits is kept.
        assertEquals("", typed(amount, "."));
        assertEquals("12", typed(amount, "12"));
        assertEquals("12.", typed(amount, "."));
        assertEquals("12.34", typed(amount, "34"));
        // Rejected input leaves the text as it was, whether it is a third decimal or a letter.
        assertEquals("12.34", typed(amount, "5"));
        assertEquals("12.34", typed(amount, "a"));
        amount.setText("0.5");
        assertEquals("0.5", amount.getText().toString());
        // A whole text with three decimals is dropped entirely, not cut to 1.23.
        amount.setText("1.234");
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void sameDayAndSameMonthNeedTheSameYear() {
        assertTrue(SimpleUtil.isSameDay(at(2025, 3, 5, 9), at(2025, 3, 5, 22)));
        assertFalse(SimpleUtil.isSameDay(at(2025, 3, 5, 9), at(2025, 4, 5, 9)));
        assertFalse(SimpleUtil.isSameDay(at(2024, 1, 10, 9), at(2025, 1, 10, 9)));

        assertTrue(SimpleUtil.isSameDate(at(2025, 6, 1, 0), at(2025, 6, 30, 23), Calendar.MONTH));
        // Two times one hour apart across a month boundary still count as different months.
        assertFalse(SimpleUtil.isSameDate(at(2025, 6, 30, 23), at(2025, 7, 1, 0), Calendar.MONTH));
        assertFalse(SimpleUtil.isSameDate(at(2024, 6, 1, 9), at(2025, 6, 1, 9), Calendar.MONTH));
    }

    private static String typed(EditText field, String keys) {
        field.append(keys);
        return field.getText().toString();
    }
}
