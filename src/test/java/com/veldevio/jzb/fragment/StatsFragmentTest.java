/*
 * Starts MainActivity under Robolectric and reads each line chart's private label and series lists
 * by reflection. The day chart is line_view and the month chart is line_view2. The second series
 * is income minus cost.
 */
package com.veldevio.jzb.fragment;

import static com.veldevio.jzb.TestRecords.add;
import static com.veldevio.jzb.TestRecords.at;
import static org.junit.Assert.assertEquals;

import com.veldevio.jzb.R;
import com.veldevio.jzb.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StatsFragmentTest {

    @Test
    public void daysAndMonthsArePlottedOldestFirstWithTruncatedTotals() {
        add(10.5, 3.2, "a", at(2025, 5, 20, 9));
        add(4.2, 1.0, "b", at(2025, 5, 25, 9));
        add(20.9, 5.5, "c", at(2025, 6, 3, 9));
        add(7.3, 1.1, "d", at(2025, 6, 3, 15));
        add(30.4, 6.6, "e", at(2025, 6, 5, 9));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Totals are summed first and then truncated. For 06.03, income 20.9 + 7.3 = 28.2 gives
        // 28, where truncating each record would give 27. Profit 28.2 − 6.6 = 21.6 gives 21.
        assertEquals("[05.20, 05.25, 06.03, 06.05] [[10, 4, 28, 30], [7, 3, 21, 23]]",
                chart(activity, R.id.line_view));
        // June: income is 58.6 and profit is 58.6 − 13.2 = 45.4, both truncated.
        assertEquals("[05月, 06月] [[14, 58], [10, 45]]", chart(activity, R.id.line_view2));
    }

    @Test
    public void onlyTheNewestSevenDaysArePlotted() {
        for (int day = 1; day <= 9; day++) {
            add(day, 0, "day " + day, at(2025, 6, day, 9));
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // With nine days of records, the two oldest are dropped. Cost is 0, so both series equal
        // income.
        assertEquals("[06.03, 06.04, 06.05, 06.06, 06.07, 06.08, 06.09]"
                + " [[3, 4, 5, 6, 7, 8, 9], [3, 4, 5, 6, 7, 8, 9]]",
                chart(activity, R.id.line_view));
    }

    private static String chart(MainActivity activity, int id) {
        Object lineView = activity.findViewById(id);
        List<String> labels = ReflectionHelpers.getField(lineView, "mBottomTexts");
        List<List<Integer>> data = ReflectionHelpers.getField(lineView, "mDataLists");
        return labels + " " + data;
    }
}
