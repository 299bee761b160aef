/*
 * Shows the goods list in a RecyclerView. onCreate binds the views, makes the status bar
 * translucent and then builds the top bar and the list. loadData reads every goods entry through
 * ObjMgr and puts in ten sample entries when nothing comes back. The resulting list goes to
 * GoodsListAdapter. Both click handlers open GoodsAddActivity with request code 1.
 */
package com.veldevio.jzb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldevio.jzb.R;
import com.veldevio.jzb.adapter.CustomGridLayoutManager;
import com.veldevio.jzb.adapter.DividerItemDecoration;
import com.veldevio.jzb.adapter.GoodsListAdapter;
import com.veldevio.jzb.db.ObjMgr;
import com.veldevio.jzb.db.bean.Goods;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

//货品管理
public class GoodsMgrActivity extends AppCompatActivity {
    CustomGridLayoutManager layoutManager;
    GoodsListAdapter goodsListAdapter;
    List<Goods> goodsList;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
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
        mTopBar.setTitle("货品管理").setTextColor(getResources().getColor(R.color.qmui_config_color_white));
        mTopBar.setTitleGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
    }

    void initView(){
        goodsList = new ArrayList<>();
        // loadData replaces the empty list made on the line above with a new object. The adapter
        // has to be built after this call so that it receives the loaded list.
        loadData();
        layoutManager = new CustomGridLayoutManager(this);
        goodsListAdapter = new GoodsListAdapter(this,goodsList);
        rv_goods_list.setLayoutManager(layoutManager);
        //纵向分割线
        rv_goods_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        rv_goods_list.setAdapter(goodsListAdapter);
    }
    void loadData(){
        goodsList = ObjMgr.getGoods().queryAll();
        // When the query gives null or no rows, ten sample goods are made, named with the suffixes
        // 0 to 9. Even indices are enabled and odd ones are disabled, so index 3 is disabled.
        if(goodsList==null || goodsList.size()==0){
            goodsList = new ArrayList<>();
            for(int i=0;i<10;i++){
                Goods goods = new Goods();
                goods.setName("大头鞋"+i);
                goods.setEnable(i%2==0);
                goodsList.add(goods);
            }
        }
    }

    /**
     * The public method with a single View parameter is the form Android needs for an onClick
     * attribute in a layout. It opens the same screen as onGoodsAddClick.
     */
    public void onGoodsItemClick(View view){
        Intent intent = new Intent(this, GoodsAddActivity.class);
        startActivityForResult(intent,1);
    }
    /**
     * Uses the same target and request code 1 as onGoodsItemClick.
     */
    public void onGoodsAddClick(View view){
        Intent intent = new Intent(this, GoodsAddActivity.class);
        startActivityForResult(intent,1);
    }
}
