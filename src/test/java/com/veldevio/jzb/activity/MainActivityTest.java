/*
 * Main screen tests at a height of 720 dp, where the record list has room for five rows. They
 * cover the statistics tab and its chart, the list with its more row, reloading after results from
 * MoreActivity and AddActivity, and the storage permission flow. When there are more records than
 * rows, the last slot becomes a more row.
 */
package com.veldevio.jzb.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldevio.jzb.R;
import com.veldevio.jzb.TestRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.Arrays;

import static com.veldevio.jzb.TestViews.click;
import static com.veldevio.jzb.TestViews.inLatestDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class MainActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void statsTabChartsRecordsWhenChosen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The record is stored after setup, so the chart can show it only if choosing the tab
        // reloads the data.
        TestRecords.add(30, 10, "三月", TestRecords.at(2025, 3, 1, 9));
        click(main.findViewById(R.id.rb_tj));

        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_center)).getCurrentItem());
        View chart = main.findViewById(R.id.line_view);
        // The chart has one point for 03.01. The first series holds the income, 30, and the second
        // holds the profit, 30 − 10 = 20. Both are read by reflection.
        assertEquals(Arrays.asList(Arrays.asList(30), Arrays.asList(20)),
                ReflectionHelpers.getField(chart, "mDataLists"));
        assertEquals(Arrays.asList("03.01"), ReflectionHelpers.getField(chart, "mBottomTexts"));
    }

    @Test
    public void moreRowOpensLedgerThatReloadsAfterEdit() {
        // Six records, on 1 to 6 March 2025, each with income equal to its day.
        for (int day = 1; day <= 6; day++) {
            TestRecords.add(day, 0, "r" + day, TestRecords.at(2025, 3, day, 9));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_record);
        // Five rows fit: four records, newest first, then the more row in place of r2 and r1.
        assertEquals(5, list.getChildCount());
        for (int row = 0; row < 4; row++) {
            assertEquals("r" + (6 - row), text(list.getChildAt(row), R.id.tv_desc));
        }
        click(list.getChildAt(4));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        assertEquals("2025年03月", ((TextView) more.findViewById(R.id.tv_date)).getText().toString());
        // The ledger covers March 2025. Income is 1+2+…+6 = 21, and with no cost the profit is the
        // same.
        assertEquals("收入￥21.00,毛利￥21.00", ((TextView) more.findViewById(R.id.tv_income)).getText().toString());
        RecyclerView ledger = more.findViewById(R.id.rv_more);
        // There are 13 items for six single-record days and 11 after one record is deleted. So
        // each such day accounts for two items, plus one further item.
        assertEquals(13, ledger.getAdapter().getItemCount());

        // The row at index 2 is r6's: after the deletion both totals drop by 6, from 21 to 15.
        click(ledger.getChildAt(2));
        Intent edit = shadowOf(more).getNextStartedActivityForResult().intent;
        AddActivity add = Robolectric.buildActivity(AddActivity.class, edit).setup().get();
        click(add.findViewById(R.id.ll_delete));
        click(inLatestDialog("删除"));
        // Handing back the result is what makes the ledger reload its items and totals from the
        // database.
        shadowOf(more).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertEquals(11, ledger.getAdapter().getItemCount());
        assertEquals("收入￥15.00,毛利￥15.00", ((TextView) more.findViewById(R.id.tv_income)).getText().toString());
    }

    @Test
    public void resultAfterRecreateReloadsTheShownList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreate, controller.get() returns the new instance. The result must reload the
        // list of this instance, not of the destroyed one.
        controller.recreate();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Starts MoreActivity for a result, as a tap on the more row does; no view is passed.
        main.OnMoreClick(null);
        // The record is stored while MoreActivity would be open, so only a reload on the result
        // can show it.
        TestRecords.add(7, 0, "new", TestRecords.at(2025, 3, 1, 9));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = main.findViewById(R.id.rv_record);
        assertEquals(1, list.getChildCount());
        assertEquals("new", text(list.getChildAt(0), R.id.tv_desc));
    }

    @Test
    public void moreRowOnlyWhenListIsFull() {
        for (int day = 1; day <= 4; day++) {
            TestRecords.add(day, 0, "r" + day, TestRecords.at(2025, 3, day, 9));
        }
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rv_record);
        // With four records all of them fit, so there is no more row and the oldest, r1, sits in
        // the fourth slot.
        assertEquals(4, list.getChildCount());
        assertEquals("r1", text(list.getChildAt(3), R.id.tv_desc));

        // At 600 dp only four rows fit. Three records are shown, and the fourth slot becomes the
        // more row, which has no tv_desc.
        RuntimeEnvironment.setQualifiers("h600dp");
        list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rv_record);
        assertEquals(4, list.getChildCount());
        assertNull(list.getChildAt(3).findViewById(R.id.tv_desc));
    }

    @Test
    public void asksForStoragePermissionRestartsOnGrantAndToastsOnRefusal() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Starting the main screen requests write access to external storage, where the database
        // can live.
        assertArrayEquals(permissions, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        main.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("读取数据库失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // An empty result array, as Android delivers when the request is interrupted, also counts
        // as refused.
        main.onRequestPermissionsResult(1, permissions, new int[0]);
        assertEquals("读取数据库失败", ShadowToast.getTextOfLatestToast());

        // On grant, the activity is expected to start itself again and then call System.exit(0).
        // This manager turns that exit into an exception, so the test JVM keeps running, and
        // permits every other check.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
            fail("the app did not exit to restart");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The manager is removed in finally, so later tests run without it even when an
            // assertion fails.
            System.setSecurityManager(null);
        }
        // The restart was started before the exit, so it is still recorded. Masking checks that
        // FLAG_ACTIVITY_CLEAR_TOP is set, whatever other flags are present.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
