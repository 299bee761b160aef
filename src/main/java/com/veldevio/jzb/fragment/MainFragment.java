/*
 * Builds the home screen that lists every stored Record and shows today's income and gross profit.
 * onCreateView binds the views, picks the row limit with checkUISize, then initView creates
 * recordList, fills it through loadData and hands that same list object to RecordAdapter. loadData
 * is the single refresh path: it re-queries ObjMgr, clears and refills recordList in place and
 * rewrites both totals, so after any change a notifyDataSetChanged on the adapter is enough. The
 * add button and onClickRecordItem both open AddActivity for a result, and onActivityResult
 * reloads when it returns.
 */
package com.veldevio.jzb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldevio.jzb.R;
import com.veldevio.jzb.activity.AddActivity;
import com.veldevio.jzb.adapter.CustomGridLayoutManager;
import com.veldevio.jzb.adapter.DividerItemDecoration;
import com.veldevio.jzb.adapter.RecordAdapter;
import com.veldevio.jzb.db.ObjMgr;
import com.veldevio.jzb.db.bean.Record;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 主界面
 *
 */
public class MainFragment extends Fragment {
    private static final String TAG = "MainFragment";

    @BindView(R.id.add)
    QMUIRoundButton mAddBt;
    @BindView(R.id.rv_record)
    RecyclerView rv_record;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_profit)
    TextView tv_profit;

    /**
     * Shared with RecordAdapter as the same instance; once created, loadData only mutates it and
     * never replaces it.
     */
    List<Record> recordList;
    CustomGridLayoutManager layoutManager;
    RecordAdapter recordAdapter;
    /**
     * Today's totals, recomputed from zero on every loadData call; profit_count is today's income
     * minus today's cost.
     */
    double income_count;
    double profit_count;

    @BindView(R.id.ll_whitePaper)
    QMUILinearLayout ll_whitePaper;
    private int mRadius;
    /**
     * Row limit handed to RecordAdapter; checkUISize sets it to 4 or 5 and must run before
     * initView, or the adapter receives 0.
     */
    int record_max_item = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come before setRadius and initView, since ll_whitePaper and the TextViews
        // stay null until bound and loadData returns early while tv_income is null.
        ButterKnife.bind(this, view);
        checkUISize();
        QMUIStatusBarHelper.translucent(getActivity());
        // 0 dp converts to 0 px, so the panel gets square corners.
        mRadius = QMUIDisplayHelper.dp2px(getActivity(), 0);
        ll_whitePaper.setRadius(mRadius);
        initView();
        return view;
    }

    void checkUISize() {
        int statusBarDp = QMUIDisplayHelper.px2dp(getContext(), QMUIDisplayHelper.getStatusBarHeight(getContext()));
        int screenDp = QMUIDisplayHelper.px2dp(getContext(), QMUIDisplayHelper.getScreenHeight(getContext()));
        Log.d(TAG, "statusBarDp=" + statusBarDp);
        Log.d(TAG, "screenDp=" + screenDp);
        //状态栏-top_bar-white_paper-rv_main
        if (screenDp - statusBarDp - 661 < 0) {
            record_max_item = 4;
        } else {
            record_max_item = 5;
        }
    }


    @OnClick(R.id.add)
    void addRecord(View view) {
        // Request code 0 marks a new record; the result returns to onActivityResult, which reloads
        // whatever the code.
        startActivityForResult(new Intent(getContext(), AddActivity.class), 0);
    }


    void initView() {
        recordList = new ArrayList<>();
        // Runs before the adapter exists, so the list is already filled when RecordAdapter
        // receives it.
        loadData();
        layoutManager = new CustomGridLayoutManager(getContext());
        recordAdapter = new RecordAdapter(getContext(), recordList, record_max_item);
        layoutManager.setScrollEnabled(false);
        rv_record.setLayoutManager(layoutManager);
        rv_record.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        rv_record.setAdapter(recordAdapter);
    }

    //载入数据
    void loadData() {
        // Returns early while the TextViews are unbound, before onCreateView or after the bindings
        // are cleared, leaving the list and totals unchanged.
        if (tv_income == null || tv_profit == null) return;
        List<Record> records = ObjMgr.getRecord().queryAll();
        Log.d(TAG, "records.size()=" + records.size());
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        // Clearing rather than reassigning keeps the adapter's reference valid.
        recordList.clear();
        double costs_count = 0;
        income_count = 0;
        profit_count = 0;

        // Today is reduced to year plus day-of-year in the default time zone; a record counts only
        // when both fields match, so the same date in another year is excluded.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int todayYear = calendar.get(Calendar.YEAR);
        int todayDay = calendar.get(Calendar.DAY_OF_YEAR);
        for (Record record :
                records) {
            Log.d(TAG, "records.getDesc()=" + record.getDesc());
            calendar.setTimeInMillis(record.getTime());
            if (calendar.get(Calendar.YEAR) == todayYear && calendar.get(Calendar.DAY_OF_YEAR) == todayDay) {
                income_count += record.getIncome();
                costs_count += record.getCost();
            }
            // Every record is listed, whether or not it falls on today.
            recordList.add(record);
        }
        // Example: today's records with incomes 120.5 and 30 and costs 80 and 10 show income
        // 150.50 and profit 60.50.
        profit_count = income_count - costs_count;
        String incomes = String.format("%.2f", income_count);
        String profit = String.format("%.2f", profit_count);

        tv_income.setText("￥" + incomes);
        tv_profit.setText("今日毛利￥" + profit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for both request codes and any result code, including a cancelled AddActivity.
        loadData();
        // Still null if the view has not yet been created by initView.
        if (recordAdapter != null) {
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击Item
     *
     * @param view view
     */
    public void onClickRecordItem(View view) {
        // Reads the Record from the tag of the row's tv_desc view; if that tag is absent, record
        // is null and getId() throws.
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        Record record = (Record) tv_desc.getTag();
        Intent intent = new Intent(getContext(), AddActivity.class);
        // The id travels as a long extra named record_id; request code 1 is used here versus 0 for
        // adding, though onActivityResult treats both alike.
        intent.putExtra("record_id", record.getId().longValue());
        Log.d(TAG, "" + record.getId().longValue());
        startActivityForResult(intent, 1);
    }
}
