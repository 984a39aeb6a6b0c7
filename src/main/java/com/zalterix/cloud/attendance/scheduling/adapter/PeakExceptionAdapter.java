/*
 * Lists peak exceptions and shows each one's start and end as hour and minute only, for example
 * "08:00-10:30". Both text views in the row get the same time range.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.PeakExceptionBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class PeakExceptionAdapter extends BaseRecyclerAdapter<PeakExceptionBean> {
    public PeakExceptionAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<PeakExceptionBean> items, int position) {
        PeakExceptionBean peakExceptionBean = items.get(position);
        // Converts from "yyyy-MM-dd HH:mm" to "HH:mm", so the date part is dropped and only the
        // time of day is shown.
        String startTime = DateUtils.convertDateFormat(peakExceptionBean.getStarttime(),"yyyy-MM-dd HH:mm","HH:mm");
        String endTime = DateUtils.convertDateFormat(peakExceptionBean.getEndtime(),"yyyy-MM-dd HH:mm","HH:mm");
        // The same range string is written to both views.
        holder.setText2(R.id.staffTextView,startTime+"-"+endTime);
        holder.setText2(R.id.timeTextView,startTime+"-"+endTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_supply_staff_layout;
    }
}
