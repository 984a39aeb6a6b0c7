/*
 * Lists revenue lines, each with a name and a result, on alternating backgrounds that start with
 * white at position 0.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.SalesRevenceBean;

import java.util.List;

public class SalesRevenueAdapter extends BaseRecyclerAdapter<SalesRevenceBean> {
    public SalesRevenueAdapter(Context context) {
        super(context);
    }


    @Override
    public void convert(BaseViewHolder holder, List<SalesRevenceBean> items, int position) {
        SalesRevenceBean salesRevenceBean = items.get(position);
        holder.setText2(R.id.nameTextView, salesRevenceBean.getItem());
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F6"));
        }
        // Items of itemtype 9 put their result in the total column and all others in the money
        // column; the unused column is set to empty because a recycled row may still hold text
        // from its last item.
        if(salesRevenceBean.getItemtype() == 9){
            holder.setText2(R.id.totalMoneyTextView, salesRevenceBean.getResult());
            holder.setText2(R.id.moneyTextView, "");
        }else{
            holder.setText2(R.id.moneyTextView, salesRevenceBean.getResult());
            holder.setText2(R.id.totalMoneyTextView, "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sales_revence_layout;
    }
}
