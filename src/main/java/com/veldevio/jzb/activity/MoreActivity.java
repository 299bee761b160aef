/*
 * Shows the ledger as one flat RecyclerView list that mixes month header rows, day header rows and
 * single-record rows. loadData reads every record through ObjMgr and walks them from the end of
 * the list to the start, grouping them by day and by month. It refills moreRecordInfoList in
 * place, then writes the date of the last record and the first month header's income and margin
 * into the header text views. Tapping a record opens AddActivity with its id, and any return from
 * a started screen reloads the list and notifies the adapter.
 */
package com.veldevio.jzb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldevio.jzb.R;
import com.veldevio.jzb.adapter.CustomGridLayoutManager;
import com.veldevio.jzb.adapter.DividerItemDecoration;
import com.veldevio.jzb.adapter.MoreRecordAdapter;
import com.veldevio.jzb.adapter.bean.MoreRecordInfo;
import com.veldevio.jzb.adapter.bean.RecordDay;
import com.veldevio.jzb.adapter.bean.RecordMonth;
import com.veldevio.jzb.db.ObjMgr;
import com.veldevio.jzb.db.bean.Record;
import com.veldevio.jzb.util.SimpleUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//账本详细
public class MoreActivity extends AppCompatActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.rv_more)
    RecyclerView rv_more;

    CustomGridLayoutManager layoutManager;
    MoreRecordAdapter moreAdapter;
    /**
     * loadData clears and refills this same object instead of assigning a new list. It is the list
     * given to MoreRecordAdapter in initView.
     */
    List<MoreRecordInfo> moreRecordInfoList;
    private static final String TAG = "MoreActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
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
        mTopBar.setTitle("账本明细").setTextColor(getResources().getColor(R.color.qmui_config_color_white));
        mTopBar.setTitleGravity(Gravity.LEFT);
    }
    void initView(){
        moreRecordInfoList = new ArrayList<>();
        // loadData needs the list created above, because it calls clear() on it. It also writes
        // tv_date and tv_income, which are already bound at this point.
        loadData();
        layoutManager = new CustomGridLayoutManager(this);
        moreAdapter = new MoreRecordAdapter(this,moreRecordInfoList);
        rv_more.setLayoutManager(layoutManager);
        //纵向分割线
        rv_more.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        rv_more.setAdapter(moreAdapter);
    }
    //加载数据（类型：0 天，1 明细，2 月）
    void loadData(){
        List<Record> list = ObjMgr.getRecord().queryAll();
        Log.d(TAG, "records.size()="+list.size());
        moreRecordInfoList.clear();
        //一天的数据集合
        MoreRecordInfo moreRecordDay = new MoreRecordInfo();
        //天的子数据集合
        List<Record> records = new ArrayList<>();
        //当前月
        MoreRecordInfo moreRecordMonth;
        //当前月的位置
        int cur_month_index=-1;
        //当前日期时间（初始化为不符合时间）
        long cur_day_time = -1;
        //当前月总收入
        double cur_m_income = 0;
        //当前月总支出
        double cur_m_cost = 0;
        //当前天总收入
        double cur_d_income=0;
        //当前天总支出
        double cur_d_cost=0;
        //账单限制最大条数
        int maxrecord = 5000;
        //账本最近操作时间（用于UI展示）
        long maxtime = 0;
        //是否已为最后一天重新循环
        int addLastDay=0;
        // Walks from the last element to the first. The post-decrement stops the loop after 5000
        // passes, and the second visit to index 0 below also counts as a pass. A day is flushed
        // when the next record falls on another day, or when index 0 is reached.
        for(int i = list.size()-1;i>=0 && maxrecord--!=0;i--){
            Record item = list.get(i);
            // maxtime is the time of the list's last element, and it is what tv_date shows.
            if(i==list.size()-1){
                //最近的操作时间
                maxtime = item.getTime();
            }
            // Seeding with the first visited record makes that record count as the same day, so
            // the first pass never flushes.
            if(cur_day_time==-1){
                cur_day_time = item.getTime();
            }
            Log.d(TAG, cur_day_time+","+item.getTime());
            //是否同一天
            boolean sameday = SimpleUtil.isSameDay(cur_day_time,item.getTime());
            // Example with records in list order A (Mar 1), B (Mar 2), C (Mar 2). C and B add up
            // with no flush. At A the day differs, so a month header, then a Mar 2 day header and
            // the C and B rows are added, and i is bumped so A is visited again. On that visit A
            // is the same day and i is 0, so the month header is closed with all three records'
            // totals, followed by a Mar 1 header and the A row.
            if(!sameday || i==0){
                //别外一天的数据了
                //如果是最后一条并且是同一天
                if(sameday && i==0 && addLastDay==0){
                    //累计天收入
                    cur_d_income += item.getIncome();
                    // On the last pass of a same-day run, the item is added to the totals before
                    // output, because the adding after this block would come too late. addLastDay
                    // stops this on the second visit to index 0, whose values the previous pass
                    // already added.
                    cur_d_cost += item.getCost();
                    //子数据
                    records.add(item);
                    cur_day_time = item.getTime();
                    //累计月收入
                    cur_m_income += item.getIncome();
                    cur_m_cost += item.getCost();
                }
                //新月份字段
                if(cur_month_index==-1){
                    // A month header is added before the first day header of each month and left
                    // empty. It is filled only when that month closes, so its totals cover the
                    // days added after it.
                    moreRecordMonth = new MoreRecordInfo();
                    moreRecordMonth.recordMonth = new RecordMonth();
                    //月
                    moreRecordMonth.type = 2;
                    moreRecordInfoList.add(moreRecordMonth);
                    cur_month_index = moreRecordInfoList.indexOf(moreRecordMonth);
                }
                if(cur_month_index!=-1){
                    // Closes the month when the previous record is in another month of any year,
                    // or when the last day is flushed at index 0.
                    if(!SimpleUtil.isSameDate(cur_day_time, item.getTime(), Calendar.MONTH) || (i==0 && sameday)){
                        // cur_day_time still holds the previous record's time, so the header gets
                        // the date and totals of the month being closed. The current item is added
                        // to the month totals only after the reset.
                        moreRecordMonth = moreRecordInfoList.get(cur_month_index);
                        //月
                        moreRecordMonth.type = 2;
                        moreRecordMonth.recordMonth = new RecordMonth();
                        moreRecordMonth.recordMonth.setTime(cur_day_time);
                        moreRecordMonth.recordMonth.setIncome(cur_m_income);
                        moreRecordMonth.recordMonth.setCost(cur_m_cost);
                        //更新月索引为-1
                        cur_month_index=-1;
                        //更新月份收支信息
                        cur_m_cost=0;
                        cur_m_income=0;
                    }
                }
                //天明细字段
                moreRecordDay = new MoreRecordInfo();
                //天
                moreRecordDay.type = 0;
                // The day header also gets cur_day_time, which is the previous record's day, and
                // the day totals gathered before this item.
                moreRecordDay.recordDay = new RecordDay();
                moreRecordDay.recordDay.setTime(cur_day_time);
                moreRecordDay.recordDay.setIncome(cur_d_income);
                moreRecordDay.recordDay.setCost(cur_d_cost);
                moreRecordInfoList.add(moreRecordDay);
                //天明细 子项
                for(Record r:records){
                    // Detail rows keep the order in which the records were visited, starting from
                    // the end of the list.
                    MoreRecordInfo recordRow = new MoreRecordInfo();
                    //明细
                    recordRow.type = 1;
                    recordRow.record = r;
                    moreRecordInfoList.add(recordRow);
                }
                //清空天子项，重新计数累集
                records.clear();
                //处理最后一天只有一条操作的情况
                if(!sameday && i==0){
                    // When index 0 starts a new day, this increment cancels the loop's decrement,
                    // so index 0 is visited again as a one-record day; addLastDay=1 marks that
                    // second visit.
                    i++;
                    //清空天收支累计
                    cur_d_income=0;
                    cur_d_cost=0;
                    addLastDay=1;
                }else{
                    //清空天收支累计
                    cur_d_income=0;
                    cur_d_cost=0;
                }
            }

            //累计天收入
            cur_d_income += item.getIncome();
            // Every pass, flushing ones included, adds the item to the day and month totals, so
            // the item that caused a flush starts the next group.
            cur_d_cost += item.getCost();
            //子数据
            records.add(item);

            //累计月收入
            cur_m_income += item.getIncome();
            cur_m_cost += item.getCost();

            cur_day_time = item.getTime();
        }
        //计算当前月毛利（最近一个月的月头在首位）
        if(!moreRecordInfoList.isEmpty()){
            // The figures come from the first month header, because the running month totals are
            // reset to 0 each time a month closes.
            cur_m_income = moreRecordInfoList.get(0).recordMonth.getIncome();
            cur_m_cost = moreRecordInfoList.get(0).recordMonth.getCost();
        }
        double profit = cur_m_income - cur_m_cost;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        // With no records, maxtime stays 0, so the current time is shown instead, and income and
        // margin both show 0.00.
        if(maxtime==0){
            maxtime = System.currentTimeMillis();
        }
        tv_date.setText(sdf.format(maxtime));
        // Example: income 120.5 and cost 80 display as 收入￥120.50,毛利￥40.50.
        tv_income.setText("收入￥"+String.format("%.2f",cur_m_income)+",毛利￥"+String.format("%.2f",profit));
    }

    public void onClickRecordItem(View view){
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        Record record = (Record) tv_desc.getTag();
        Intent intent = new Intent(this, AddActivity.class);
        intent.putExtra("record_id",record.getId().longValue());
        Log.d(TAG, record.getId().longValue()+"");
        startActivityForResult(intent,1);
    }

    /**
     * Reloads the list on every return, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新加载数据
        loadData();
        // Needed because loadData only changes the list's contents and does not tell the adapter
        // itself.
        moreAdapter.notifyDataSetChanged();
    }
}
