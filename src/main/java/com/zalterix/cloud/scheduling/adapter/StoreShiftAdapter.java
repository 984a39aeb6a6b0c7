/*
 * Store shift list. Each row shows the original start-end time, the adjusted time when one exists,
 * and an adjust button. Clicks on the button reach `OnAdjustClickListener` through
 * `AdjustClickListener`, carrying the row's position.
 */
package com.zalterix.cloud.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * Description：门店班次列表的Adapter
 */

public class StoreShiftAdapter extends BaseRecyclerAdapter<StoreShiftBean> {

    /**
     * Package-private so `AdjustClickListener` can read it when clicked. While it is null, adjust
     * clicks are ignored.
     */
    OnAdjustClickListener adjustListener;
    
    public StoreShiftAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shift_time_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreShiftBean> entries, final int position) {
        StoreShiftBean storeShift = entries.get(position);

        holder.setText2(R.id.shiftTimeTextView, "原班时：" + storeShift.getStarttime() + "-" + storeShift.getEndtime());

        // Only the adjusted start time is checked. When it is blank the label shows with no time.
        // Otherwise both the adjusted start and end are printed.
        if (StringUtils2.isBlank(storeShift.getNstarttime()))
            holder.setText2(R.id.newTimeTextView, "调整后：");
        else
            holder.setText2(R.id.newTimeTextView, "调整后：" + storeShift.getNstarttime() + "-" + storeShift.getNendtime());

        // The position is fixed at bind time. A changed index reaches the listener only after this
        // row is rebound.
        holder.setOnClickListener(R.id.adjustButton, AdjustClickListener.create(this, position));
    }

    public interface OnAdjustClickListener {
        void onAdjust(int position);
    }

    public void setAdjustListener(OnAdjustClickListener listener) {
        adjustListener = listener;
    }
}
