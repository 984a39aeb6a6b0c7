/*
 * Recycler adapter for a category list with one highlighted row: the selected row gets a white
 * background and the others a grey one, with the line view toggled the opposite way.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.GoodsSortBean;

import java.util.List;

public class GoodsSortAdapter extends BaseRecyclerAdapter<GoodsSortBean>{

    /**
     * -1 marks no selection, since no row position equals it.
     */
    private int selectedPosition = -1;

    public GoodsSortAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_regional_left_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<GoodsSortBean> list, int position) {
        holder.setText2(R.id.regionalTextView,list.get(position).getClassname());

        if (selectedPosition == position){
            holder.setBackgroundColor(R.id.rootLayout,Color.WHITE);
            holder.setInvisible(R.id.lineView,true);
        } else {
            holder.setBackgroundColor(R.id.rootLayout, Color.parseColor("#F2F2F4"));
            holder.setInvisible(R.id.lineView,false);
        }
    }

    /**
     * Redraws every row so both the old and the new selection update.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
