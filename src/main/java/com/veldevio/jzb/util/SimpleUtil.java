package com.veldevio.jzb.util;

import java.util.Calendar;

public class SimpleUtil {

    /**
     * True when both times fall on the same day of the same year, in the default time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        return isSameDate(time1, time2, Calendar.DAY_OF_YEAR);
    }

    /**
     * True when both times are in the same year and have the same value of calendarField, such
     * as Calendar.DAY_OF_YEAR or Calendar.MONTH.
     */
    public static boolean isSameDate(long time1, long time2, int calendarField) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(calendarField) == c2.get(calendarField);
    }
}
