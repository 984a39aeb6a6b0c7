/*
 * Shows each store shift as one text cell, with the start time on the first line and the end time
 * on the second.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;

import java.util.List;

/**
 * 门店班次
 */
public class StoreShiftAdapter extends BaseRecyclerAdapter<StoreShiftBean> {
    public StoreShiftAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreShiftBean> list, int position) {
        StoreShiftBean storeShiftBean = list.get(position);
        // The newline splits the cell into two lines, for example start "09:00" and end "13:00"
        // show as "09:00" above "13:00".
        holder.setText2(R.id.nameTextView, storeShiftBean.getStarttime()+"\n"+storeShiftBean.getEndtime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shift_text_layout;
    }
}
