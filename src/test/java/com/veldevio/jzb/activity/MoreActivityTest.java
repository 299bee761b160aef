/*
 * Seeds records, starts MoreActivity under Robolectric and flattens its moreRecordInfoList into
 * one string of month headers, day headers and descriptions. Each test can then check grouping,
 * newest-first order and summed income/cost in one assertion, and then check the tv_income label,
 * which shows income and income minus cost.
 */
package com.veldevio.jzb.activity;

import static com.veldevio.jzb.TestRecords.add;
import static com.veldevio.jzb.TestRecords.at;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.veldevio.jzb.R;
import com.veldevio.jzb.adapter.bean.MoreRecordInfo;
import com.veldevio.jzb.adapter.bean.RecordDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void recordsOfOneDayGiveOneMonthAndOneDay() {
        add(10, 2, "a", at(2025, 6, 5, 9));
        add(20, 3, "b", at(2025, 6, 5, 10));
        add(30, 4, "c", at(2025, 6, 5, 11));

        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();

        // All records fall on one day, so the month and day totals match: 10 + 20 + 30 = 60 and 2
        // + 3 + 4 = 9. Within the day, records run newest first.
        assertEquals("month 2025.06 60.0/9.0 | day 06.05 60.0/9.0 | c | b | a", rows(activity));
        assertEquals("收入￥60.00,毛利￥51.00", income(activity));
    }

    @Test
    public void twoDaysOfOneMonthGiveOneMonthHeader() {
        add(10, 5, "a", at(2025, 6, 3, 9));
        add(20, 4, "b", at(2025, 6, 5, 9));
        add(30, 6, "c", at(2025, 6, 5, 15));

        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();

        // Day 06.05 sums only b and c (50/10) and is listed before 06.03.
        assertEquals("month 2025.06 60.0/15.0 | day 06.05 50.0/10.0 | c | b"
                + " | day 06.03 10.0/5.0 | a", rows(activity));
        assertEquals("收入￥60.00,毛利￥45.00", income(activity));
    }

    @Test
    public void twoMonthsOfTwoYearsGiveTwoMonthHeadersAndTheNewestInTheHeading() {
        add(10, 4, "a", at(2024, 6, 20, 9));
        add(20, 5, "b", at(2025, 6, 3, 9));
        add(30, 6, "c", at(2025, 6, 5, 9));

        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();

        // The 2024 June record gets its own month header, so months are keyed by year as well.
        assertEquals("month 2025.06 50.0/11.0 | day 06.05 30.0/6.0 | c | day 06.03 20.0/5.0 | b"
                + " | month 2024.06 10.0/4.0 | day 06.20 10.0/4.0 | a", rows(activity));
        // Only the newest month counts here: 50 and 50 − 11 = 39. Counting all records would give
        // 60 and 45.
        assertEquals("收入￥50.00,毛利￥39.00", income(activity));
    }

    /**
     * Type 2 is read as a month header and 0 as a day header. Any other type is read as a record
     * row.
     */
    private static String rows(MoreActivity activity) {
        List<String> rows = new ArrayList<>();
        for (MoreRecordInfo row : activity.moreRecordInfoList) {
            if (row.type == 2) {
                rows.add(totals("month", "yyyy.MM", row.recordMonth));
            } else if (row.type == 0) {
                rows.add(totals("day", "MM.dd", row.recordDay));
            } else {
                rows.add(row.record.getDesc());
            }
        }
        return String.join(" | ", rows);
    }

    /**
     * Totals are doubles, so they print as 60.0 rather than 60.
     */
    private static String totals(String kind, String datePattern, RecordDay totals) {
        return kind + " " + new SimpleDateFormat(datePattern).format(totals.getTime()) + " "
                + totals.getIncome() + "/" + totals.getCost();
    }

    private static String income(MoreActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_income)).getText().toString();
    }
}
