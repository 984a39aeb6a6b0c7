/*
 * Lists function names, one per row, and gives the last row's text a different color from the
 * others.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.FunctionBean;

import java.util.List;

public class FunctionMoreAdapter extends BaseRecyclerAdapter<FunctionBean> {

    public FunctionMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<FunctionBean> items, int position) {
        holder.setText2(R.id.textView, items.get(position).getFname());
        // The last position gets #508CEE and every other row #333333; the else branch resets a
        // recycled row that last showed the final item.
        if (position == items.size() - 1) {
            holder.setTextColor(R.id.textView, Color.parseColor("#508CEE"));
        } else {
            holder.setTextColor(R.id.textView, Color.parseColor("#333333"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_data_more_layout;
    }
}
