/*
 * Shows a grouped record history in a RecyclerView. Each MoreRecordInfo entry carries a type: 1
 * for a single Record, 0 for a day summary, 2 for a month summary. getItemViewType hands that type
 * to onCreateViewHolder, which picks the layout and holder. onBindViewHolder reads the same type
 * again to cast the holder and fill it, so the entry at a position must keep its type between
 * creation and binding.
 */
package com.veldevio.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldevio.jzb.R;
import com.veldevio.jzb.adapter.bean.MoreRecordInfo;
import com.veldevio.jzb.adapter.bean.RecordDay;
import com.veldevio.jzb.adapter.bean.RecordMonth;
import com.veldevio.jzb.db.bean.Record;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class MoreRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MoreRecordAdapter";
    private List<MoreRecordInfo> recordList;

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public MoreRecordAdapter(Context context, List<MoreRecordInfo> recordList) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.recordList = recordList;
    }

    /**
     * Swaps the reference only; the caller triggers the refresh.
     */
    public void setData(List<MoreRecordInfo> recordList){
        this.recordList = recordList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        //自定义一个布局文件，适配器会根据viewType类型来进行判断加载的布局
        if (viewType == 0 || viewType == 2) {
            view = mLayoutInflater.inflate(R.layout.layout_record_day,parent,false);
            holder = new RecordDayHolder(view);
        } else {
            view = mLayoutInflater.inflate(R.layout.layout_record_item,parent,false);
            holder = new RecordHolder(view);
        }
        return holder;
    }

    //这里会根据position和viewType，来进行View的绑定和数据的赋值
    //在这里对数据进行赋值
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "position="+position);
        int type = recordList.get(position).type;
        if (type == 1) {
            RecordHolder recordHolder = (RecordHolder) holder;
            Record record = recordList.get(position).record;
            Log.d(TAG, record.getDesc());
            recordHolder.tv_desc.setText(record.getDesc());
            // The Record is stored as the description view's tag, so code holding that view can
            // get the record back.
            recordHolder.tv_desc.setTag(record);
            // Income is shown with a plus sign and two decimals; for example, 12.5 becomes +12.50.
            recordHolder.tv_income.setText("+" + String.format("%.2f", record.getIncome()));
            SimpleDateFormat ft = new SimpleDateFormat ("MM月dd日 HH:mm");
            recordHolder.tv_time.setText(ft.format(record.getTime()));
        } else if(type == 0 ) {
            RecordDayHolder recordDayHolder= (RecordDayHolder) holder;
            RecordDay recordDay = recordList.get(position).recordDay;
            // Gross profit is income minus cost: income 120.5 and cost 80 give the text
            // 收入￥120.50,毛利￥40.50.
            double profit = recordDay.getIncome() - recordDay.getCost();
            recordDayHolder.tv_income.setText("收入￥" + String.format("%.2f", recordDay.getIncome()) + ",毛利￥" + String.format("%.2f", profit));
            SimpleDateFormat ft = new SimpleDateFormat ("MM月dd日");
            recordDayHolder.tv_time.setText(ft.format(recordDay.getTime()));
        } else if(type == 2) {
            RecordDayHolder recordDayHolder= (RecordDayHolder) holder;
            RecordMonth recordMonth = recordList.get(position).recordMonth;
            double profit = recordMonth.getIncome() - recordMonth.getCost();
            recordDayHolder.tv_income.setText("收入￥" + String.format("%.2f", recordMonth.getIncome()) + ",毛利￥" + String.format("%.2f", profit));
            // Month rows show year and month and are coloured gold7 to set them apart from day
            // rows.
            SimpleDateFormat ft = new SimpleDateFormat ("yyyy年MM月");
            recordDayHolder.tv_time.setText(ft.format(recordMonth.getTime()));
            int color = mContext.getResources().getColor(R.color.gold7);
            recordDayHolder.tv_income.setTextColor(color);
            recordDayHolder.tv_time.setTextColor(color);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type is the view type, so this lookup needs a position below the list
        // size.
        return recordList.get(position).type;
    }

    @Override
    public int getItemCount() {
        if (recordList != null) {
            Log.d(TAG, "size="+recordList.size());
        }
        // A null list reads as empty.
        return recordList == null ? 0 : recordList.size();
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_desc;
        TextView tv_income;
        RecordHolder(View itemView) {
            super(itemView);
            // Record rows are indented 32dp at the start and 16dp at the end, which places them
            // inside the day and month headers.
            itemView.setPaddingRelative(QMUIDisplayHelper.dp2px(itemView.getContext(), 32), 0, QMUIDisplayHelper.dp2px(itemView.getContext(), 16), 0);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_income = itemView.findViewById(R.id.tv_income);
        }
    }

    public class RecordDayHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_income;
        RecordDayHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_income = itemView.findViewById(R.id.tv_income);
        }
    }

}
