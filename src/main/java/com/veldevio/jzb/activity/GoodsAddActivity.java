/*
 * Sets up the goods-entry form. onCreate inflates the layout, binds the annotated views, makes the
 * status bar translucent and then builds the top bar and the list. The form rows come from a fixed
 * list of label and hint entries, which GoodsAddAdapter shows in a RecyclerView with a vertical
 * divider. initView creates that list and fills it before building the adapter, and the adapter
 * gets the same list object.
 */
package com.veldevio.jzb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldevio.jzb.R;
import com.veldevio.jzb.adapter.CustomGridLayoutManager;
import com.veldevio.jzb.adapter.DividerItemDecoration;
import com.veldevio.jzb.adapter.GoodsAddAdapter;
import com.veldevio.jzb.adapter.bean.AddGoodsInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

//录入货品信息
public class GoodsAddActivity extends AppCompatActivity {
    CustomGridLayoutManager layoutManager;
    GoodsAddAdapter goodsAddAdapter;
    /**
     * Holds the form rows. loadData fills it, and initView passes this same object to
     * GoodsAddAdapter.
     */
    List<AddGoodsInfo> goodsList;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rv_goods_add)
    RecyclerView rv_goods_add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_add);
        // Binding has to come after setContentView so the annotated fields find their views in the
        // inflated layout; initTopBar and initView both use those fields.
        ButterKnife.bind(this);

        //沉浸式状态栏
        QMUIStatusBarHelper.translucent(this);
        initTopBar();
        initView();
    }
    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTopBar.setBackgroundColor(getResources().getColor(R.color.green7));
        mTopBar.setTitle("货品录入").setTextColor(getResources().getColor(R.color.qmui_config_color_white));
        mTopBar.setTitleGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

        Button rightBtn = mTopBar.addRightTextButton("提交",0);
        rightBtn.setTextColor(getResources().getColor(R.color.qmui_config_color_white));
        rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    void initView(){
        goodsList = new ArrayList<>();
        // Because the list was just set to an empty one, loadData always takes its fill branch
        // here. The adapter is built afterwards, so it starts with all five rows.
        loadData();
        layoutManager = new CustomGridLayoutManager(this);
        goodsAddAdapter = new GoodsAddAdapter(this,goodsList);
        rv_goods_add.setLayoutManager(layoutManager);
        //纵向分割线
        rv_goods_add.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        rv_goods_add.setAdapter(goodsAddAdapter);
    }

    void loadData(){
        // Rows are added only when the list is null or empty, so calling this again on a filled
        // list leaves it as it is. Each row is a label, a hint and a trailing int: the name row
        // passes 1, and the four price and stock rows pass 0.
        if(goodsList==null || goodsList.size()==0){
            goodsList = new ArrayList<>();
            goodsList.add(new AddGoodsInfo("名称","请输入货品名称",1));
            goodsList.add(new AddGoodsInfo("进货价","请输入进货价格",0));
            goodsList.add(new AddGoodsInfo("零售价","请输入零售价格",0));
            goodsList.add(new AddGoodsInfo("批发价","请输入批发价格",0));
            goodsList.add(new AddGoodsInfo("库存","请输入库存数量",0));
        }
    }
}
