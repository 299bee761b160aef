/*
 * Shows the records in reverse list order in a short RecyclerView list, capped at MAX_LEN rows.
 * When the list is long enough to reach the last allowed position, that row becomes a "more" item
 * with its own layout instead of a record. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all test the same position, MAX_LEN - 1, to keep that row and its holder in
 * step.
 */
package com.veldevio.jzb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldevio.jzb.R;
import com.veldevio.jzb.db.bean.Record;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RecordAdapter";
    private List<Record> recordList;
    /**
     * Static, so it is shared by every RecordAdapter: a constructor given a non-zero maxLen
     * changes the cap for all instances, while 0 keeps the current value.
     */
    private static int MAX_LEN = 5;

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public RecordAdapter(Context context, List<Record> recordList, int maxLen) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.recordList = recordList;
        if (maxLen != 0) {
            MAX_LEN = maxLen;
        }
    }

    public void setData(List<Record> recordList){
        this.recordList = recordList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        //自定义一个布局文件，适配器会根据viewType类型来进行判断加载的布局
        if (viewType == 0) {
            view = mLayoutInflater.inflate(R.layout.layout_record_item,parent,false);
            holder = new RecordHolder(view);
        } else {
            view = mLayoutInflater.inflate(R.layout.layout_more_item,parent,false);
            holder = new MoreHolder(view);
        }
        return holder;
    }

    //这里会根据position和viewType，来进行View的绑定和数据的赋值
    //在这里对数据进行赋值
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "position="+position);
        // The more row has nothing to bind; its holder is a MoreHolder, so the RecordHolder cast
        // below must not run for it.
        if (position == MAX_LEN - 1) {
            // 更多按钮
        } else {
            RecordHolder recordHolder = (RecordHolder) holder;
            // Reverses the order: with 8 records and MAX_LEN 5, positions 0 to 3 show indices 7,
            // 6, 5 and 4, and position 4 is the more row.
            Record record = recordList.get(recordList.size() - position - 1);
            Log.d(TAG, record.getDesc());
            recordHolder.tv_desc.setText(record.getDesc());
            recordHolder.tv_desc.setTag(record);
            recordHolder.tv_income.setText("+" + String.format("%.2f", record.getIncome()));
            SimpleDateFormat ft = new SimpleDateFormat ("MM月dd日 HH:mm");
            recordHolder.tv_time.setText(ft.format(record.getTime()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == MAX_LEN - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        if (recordList != null) {
            Log.d(TAG, "size="+recordList.size());
        }
        int count = (recordList == null) ? 0 : recordList.size();
        // Caps the rows at MAX_LEN. With 3 records the count is 3, position 4 is never reached and
        // no more row appears, while exactly 5 records give 4 records plus the more row.
        return (count > MAX_LEN) ? MAX_LEN : count;
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_desc;
        TextView tv_income;
        RecordHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_income = itemView.findViewById(R.id.tv_income);
        }
    }

    public class MoreHolder extends RecyclerView.ViewHolder {
        public MoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
