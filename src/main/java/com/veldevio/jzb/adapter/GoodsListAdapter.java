/*
 * Shows a list of Goods in a RecyclerView, each row giving the goods name and a status dot: green
 * when enabled, grey otherwise. The list reference comes from the constructor or setData,
 * getItemCount bounds the rows, and onBindViewHolder fills one holder per position.
 */
package com.veldevio.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldevio.jzb.R;
import com.veldevio.jzb.db.bean.Goods;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "GoodsListAdapter";
    private List<Goods> goodsList;

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public GoodsListAdapter(Context context, List<Goods> goodsList) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.goodsList = goodsList;
    }

    /**
     * Replaces the reference without notifying; rows change only after the caller's notify call.
     */
    public void setData(List<Goods> goodsList){
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.layout_goods_item,parent,false);
        return new GoodsHolder(view);
    }

    //这里会根据position和viewType，来进行View的绑定和数据的赋值
    //在这里对数据进行赋值
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "position="+position);
        Goods goods = goodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        // For a null entry nothing is set, so the holder keeps whatever it last displayed.
        if (goods != null) {
            goodsHolder.tv_name.setText(goods.getName());
            if (goods.getEnable()) {
                goodsHolder.iv_status.setImageResource(R.drawable.dot_green);
            } else {
                goodsHolder.iv_status.setImageResource(R.drawable.dot_grey);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (goodsList != null) {
            Log.d(TAG, "size="+goodsList.size());
        }
        // A null list means zero rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type: every row is a GoodsHolder from layout_goods_item, which the
        // cast in onBindViewHolder relies on.
        return 0;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_status;
        /**
         * Looks up both views once per holder, so binding does not search the row again.
         */
        GoodsHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_status = itemView.findViewById(R.id.iv_status);
        }
    }

}
