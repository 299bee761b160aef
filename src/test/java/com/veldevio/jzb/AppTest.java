/*
 * Robolectric tests of start-up. They check the launcher activity, today's totals and the order of
 * the main list, and where the database file is created. Records stored through TestRecords go
 * into the database that the application opened for the test.
 */
package com.veldevio.jzb;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.veldevio.jzb.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startShowsTodaysTotalsAndNewestRecordsFirst() {
        JzbApplication app = (JzbApplication) RuntimeEnvironment.getApplication();
        // The record from an earlier year must not count toward today's totals. That is why income
        // reads 100 and profit reads 100 minus 30.
        TestRecords.add(50, 0, "去年", TestRecords.at(2025, 1, 1, 9));
        TestRecords.add(100, 30, "今天", System.currentTimeMillis());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("￥100.00", ((TextView) main.findViewById(R.id.tv_income)).getText().toString());
        assertEquals("今日毛利￥70.00", ((TextView) main.findViewById(R.id.tv_profit)).getText().toString());
        RecyclerView list = main.findViewById(R.id.rv_record);
        // Both records are listed, newest first, so the row at index 0 is today's.
        assertEquals(2, list.getChildCount());
        assertEquals("今天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_zb)).isChecked());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_center)).getCurrentItem());
        // External storage is left in its default state here, and the file is expected at the
        // app's own database path.
        assertTrue(app.getDatabasePath("JZB_DATA.db").exists());
    }

    @Test
    public void databaseGoesToExternalStorageWhenWritable() {
        // Storage is mounted first, and only then is setupDatabase called again. The test expects
        // the following insert to create JZB/JZB_DATA.db under external storage, as
        // GreenDaoContext places it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JzbApplication app = (JzbApplication) RuntimeEnvironment.getApplication();
        app.setupDatabase(app);
        TestRecords.add(1, 0, "外部", System.currentTimeMillis());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "JZB/JZB_DATA.db").exists());
    }
}
