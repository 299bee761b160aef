/*
 * Tests the goods management list and its entry form. With an empty goods table the list shows ten
 * sample goods; otherwise it shows the stored ones. Tapping a row, or the add button, opens
 * GoodsAddActivity for a result.
 */
package com.veldevio.jzb.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldevio.jzb.R;
import com.veldevio.jzb.db.ObjMgr;
import com.veldevio.jzb.db.bean.Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.veldevio.jzb.TestViews.click;
import static com.veldevio.jzb.TestViews.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsMgrActivityTest {

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    private static int dot(View row) {
        // Reports which drawable resource the status dot was created from, so it can be compared
        // with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsSampleGoodsAndOpensTheEntryForm() {
        GoodsMgrActivity mgr = Robolectric.buildActivity(GoodsMgrActivity.class).setup().get();
        RecyclerView list = mgr.findViewById(R.id.rv_goods_list);
        // Samples are listed only while the goods table is empty. The next test stores one goods,
        // and that goods replaces all of them.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("大头鞋0", name(list.getChildAt(0)));
        assertEquals(R.drawable.dot_green, dot(list.getChildAt(0)));
        assertEquals(R.drawable.dot_grey, dot(list.getChildAt(1)));

        // A row tap opens the same entry form that the add button opens in the next test.
        click(list.getChildAt(1));
        Intent intent = shadowOf(mgr).getNextStartedActivityForResult().intent;
        assertEquals(GoodsAddActivity.class.getName(), intent.getComponent().getClassName());
        GoodsAddActivity form = Robolectric.buildActivity(GoodsAddActivity.class, intent).setup().get();
        RecyclerView rows = form.findViewById(R.id.rv_goods_add);
        // The form lists five rows. The first is the name row, whose hint is 请输入货品名称.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("名称", name(rows.getChildAt(0)));
        assertEquals("请输入货品名称", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_hint)).getText().toString());
        assertNotNull(findByText(form.findViewById(R.id.topbar), "货品录入"));
    }

    @Test
    public void listsStoredGoodsInsteadOfSamples() {
        Goods goods = new Goods();
        goods.setName("苹果");
        goods.setEnable(true);
        ObjMgr.getGoods().insert(goods);
        GoodsMgrActivity mgr = Robolectric.buildActivity(GoodsMgrActivity.class).setup().get();
        RecyclerView list = mgr.findViewById(R.id.rv_goods_list);
        // One stored goods gives exactly one row; no samples are mixed in.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("苹果", name(list.getChildAt(0)));

        // The button is found through its string resource, so the lookup does not depend on the
        // text's language.
        click(findByText(mgr.getWindow().getDecorView(), mgr.getString(R.string.add_goods)));
        assertEquals(GoodsAddActivity.class.getName(),
                shadowOf(mgr).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
