/*
 * Shows a list of AddGoodsInfo entries in a RecyclerView, one row per entry with its item name and
 * hint. The list is held by reference from the constructor or setData, and every row uses the same
 * layout and holder type.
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
import com.veldevio.jzb.adapter.bean.AddGoodsInfo;

import java.util.List;

public class GoodsAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "GoodsAddAdapter";
    private List<AddGoodsInfo> goodsList;

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public GoodsAddAdapter(Context context, List<AddGoodsInfo> goodsList) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.goodsList = goodsList;
    }

    /**
     * Only swaps the reference; the RecyclerView shows the new list once the caller triggers a
     * notify call on the adapter.
     */
    public void setData(List<AddGoodsInfo> goodsList){
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.layout_goods_add_item,parent,false);
        return new GoodsHolder(view);
    }

    //这里会根据position和viewType，来进行View的绑定和数据的赋值
    //在这里对数据进行赋值
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "position="+position);
        // The position is used directly as the list index, so it must be below the size that
        // getItemCount last reported for this list.
        AddGoodsInfo goods = goodsList.get(position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        goodsHolder.tv_name.setText(goods.itemName);
        goodsHolder.tv_hint.setText(goods.hint);
    }

    @Override
    public int getItemCount() {
        if (goodsList != null) {
            Log.d(TAG, "size="+goodsList.size());
        }
        // A null list counts as empty, so no row is bound before data arrives.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder always inflates the goods-add layout
        // and the cast in onBindViewHolder holds.
        return 0;
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_status;
        TextView tv_hint;
        GoodsHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_hint = itemView.findViewById(R.id.tv_hint);
        }
    }

}
