package com.veldevio.jzb;

import com.veldevio.jzb.db.ObjMgr;
import com.veldevio.jzb.db.bean.Record;

import java.util.Calendar;

/**
 * Stores records through the app's ObjMgr for tests.
 */
public class TestRecords {

    /** Epoch milliseconds of the given local date and hour; month is 1 to 12. */
    public static long at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    public static Record add(double income, double cost, String desc, long time) {
        Record record = new Record(null, income, cost, desc, time);
        ObjMgr.getRecord().insert(record);
        return record;
    }
}
