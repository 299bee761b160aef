/*
 * Drives AddActivity as a user would: it types amounts, taps goods and count labels, and answers
 * the activity's dialogs. Each test then checks what ObjMgr holds and, where relevant, what the
 * main screen shows. Clicks go through TestViews.click, so work posted to the main looper has run
 * before each assertion.
 */
package com.veldevio.jzb.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevio.jzb.R;
import com.veldevio.jzb.TestRecords;
import com.veldevio.jzb.db.ObjMgr;
import com.veldevio.jzb.db.bean.Goods;
import com.veldevio.jzb.db.bean.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.veldevio.jzb.TestViews.click;
import static com.veldevio.jzb.TestViews.find;
import static com.veldevio.jzb.TestViews.findByText;
import static com.veldevio.jzb.TestViews.inLatestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    /**
     * The text is set directly, so input filters on the field still apply but no key events are
     * sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static AddActivity open(Intent intent) {
        // setup() creates, starts, resumes and shows the activity, so its views are laid out and
        // can be found.
        return Robolectric.buildActivity(AddActivity.class, intent).setup().get();
    }

    @Test
    public void addsRecordFromMainPageWithLabelsInDescription() {
        Goods apple = new Goods();
        apple.setName("苹果");
        apple.setBLabel(true);
        // bLabel is true, and that is what the test relies on to show 苹果 among the label chips in
        // fl_type_list.
        ObjMgr.getGoods().insert(apple);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.add));
        // The main screen starts AddActivity for a result. The captured intent is used both to
        // open the form and later to hand the result back.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        AddActivity add = open(intent);
        type(add, R.id.editText_income, "12.5");
        type(add, R.id.editText_cost, "2");
        click(findByText(add.findViewById(R.id.fl_type_list), "苹果"));
        // Picking the goods and then the count x3 is expected to give the description "苹果x3 ",
        // with its trailing space.
        click(findByText(add.findViewById(R.id.fl_num_list), "x3"));
        click(add.findViewById(R.id.bt_ok));

        assertTrue(add.isFinishing());
        // Only one record exists, so index 0 is that record whatever the time ordering.
        Record record = ObjMgr.getRecord().queryAll().get(0);
        assertEquals("苹果x3 ", record.getDesc());
        assertEquals(12.5, record.getIncome(), 0);
        assertEquals(2, record.getCost(), 0);
        // Even RESULT_CANCELED should make the main screen reload. It then shows income 12.50 and
        // profit 12.5 − 2 = 10.50.
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals("￥12.50", ((TextView) main.findViewById(R.id.tv_income)).getText().toString());
        assertEquals("今日毛利￥10.50", ((TextView) main.findViewById(R.id.tv_profit)).getText().toString());
        RecyclerView list = main.findViewById(R.id.rv_record);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void editsAndDeletesRecordThroughBottomSheet() {
        Record record = TestRecords.add(10, 4, "旧账", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_record);
        click(list.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The list row passes the record's id under record_id. The default of -1 makes a missing
        // extra fail the test.
        assertEquals(record.getId().longValue(), intent.getLongExtra("record_id", -1));

        AddActivity edit = open(intent);
        // In edit mode the stored 10 is shown in the form "10.0".
        assertEquals("10.0", ((EditText) edit.findViewById(R.id.editText_income)).getText().toString());
        type(edit, R.id.editText_income, "20");
        // For an existing record, ll_delete opens a dialog with 保存 and 删除. For a new entry, as in
        // refusesBothAmountsEmptyAndSavesDefaultDescription, it saves at once.
        click(edit.findViewById(R.id.ll_delete));
        click(inLatestDialog("保存"));
        assertEquals(20, ObjMgr.getRecord().query(record.getId()).getIncome(), 0);
        assertTrue(edit.isFinishing());

        // The same intent reopens the record, now with income 20, so the test can take the other
        // dialog choice.
        AddActivity delete = open(intent);
        click(delete.findViewById(R.id.ll_delete));
        click(inLatestDialog("删除"));
        assertNull(ObjMgr.getRecord().query(record.getId()));
    }

    @Test
    public void seedsAddsAndDeletesGoodsLabels() {
        AddActivity add = open(new Intent());
        ViewGroup labels = add.findViewById(R.id.fl_type_list);
        // With no goods stored, the form seeds its own. Three chips appear, one of them the hint
        // 默认货品，长按删除！, and the + chip comes last.
        assertEquals(3, labels.getChildCount());
        assertNotNull(findByText(labels, "默认货品，长按删除！"));

        click(findByText(labels, "+"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) findEditText(dialog.getWindow().getDecorView())).setText("苹果");
        click(inLatestDialog("确定"));
        assertFalse(dialog.isShowing());
        // A new goods is placed just before the + chip, which stays last.
        assertEquals("苹果", ((TextView) labels.getChildAt(2)).getText().toString());
        assertEquals("+", ((TextView) labels.getChildAt(3)).getText().toString());

        // A long press asks to delete the goods; confirming removes both the chip and the stored
        // goods.
        findByText(labels, "苹果").performLongClick();
        click(inLatestDialog("删除"));
        assertNull(findByText(labels, "苹果"));
        for (Goods goods : ObjMgr.getGoods().queryAll()) {
            assertFalse(goods.getName().equals("苹果"));
        }
    }

    @Test
    public void refusesBothAmountsEmptyAndSavesDefaultDescription() {
        AddActivity add = open(new Intent());
        click(add.findViewById(R.id.bt_ok));
        // When both amounts are empty, the form refuses with a dialog, stores nothing and stays
        // open.
        assertNotNull(inLatestDialog("成本和收入不能都为空！"));
        assertTrue(ObjMgr.getRecord().queryAll().isEmpty());
        assertFalse(add.isFinishing());

        type(add, R.id.editText_cost, "3");
        long before = System.currentTimeMillis();
        // For a new entry this saves without a dialog. With no label chosen, the description
        // becomes 普通交易 and the time is the moment of saving.
        click(add.findViewById(R.id.ll_delete));
        List<Record> records = ObjMgr.getRecord().queryAll();
        assertEquals(1, records.size());
        assertEquals("普通交易", records.get(0).getDesc());
        assertEquals(3, records.get(0).getCost(), 0);
        assertTrue(records.get(0).getTime() >= before);
    }

    @Test
    public void refusesBadAndDuplicateGoodsNames() {
        AddActivity add = open(new Intent());
        ViewGroup labels = add.findViewById(R.id.fl_type_list);
        click(findByText(labels, "+"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = findEditText(dialog.getWindow().getDecorView());
        // Each pair is a typed name and the message expected for it. The four cases are an empty
        // name, more than 8 characters, a special character, and a name that was already seeded.
        String[][] refusals = {
                {"", "请输入货品名称"},
                {"123456789", "名称长度不大于8"},
                {"+", "包含特殊字符"},
                {"+号添加新货品", "添加失败！检测到相同名称！"},
        };
        for (String[] refusal : refusals) {
            name.setText(refusal[0]);
            // The button is searched in the name dialog itself, not with inLatestDialog. After the
            // first refusal, the latest dialog is the refusal message.
            click(findByText(dialog.getWindow().getDecorView(), "确定"));
            assertNotNull(refusal[0], inLatestDialog(refusal[1]));
            // The name dialog stays open after every refusal, so the user can correct the name.
            assertTrue(dialog.isShowing());
        }
        assertEquals(3, labels.getChildCount());
        // Neither the chips nor the stored goods changed from the state right after seeding.
        assertEquals(3, ObjMgr.getGoods().queryAll().size());
    }

    private static EditText findEditText(View root) {
        // Returns the first EditText in depth-first order, or null if there is none.
        return (EditText) find(root, view -> view instanceof EditText);
    }
}
