/*
 * Shows one label per peak-hours bean in a result row. Peaks of type 1 get their text built from
 * their date value through CommonUtils, and other peaks show their stored name.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class PeakHoursAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.PeakHoursBean> {

    public PeakHoursAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.PeakHoursBean> values, int position) {
        SchedulingRuleBean.PeakHoursBean bean = values.get(position);
        // Only peak type 1 builds its label from datevalue. Every other type, including 0, shows
        // peakname as it is.
        if (bean.getPeaktype() ==1)
            holder.setText2(R.id.peakNameTextView, CommonUtils.getWeekdaysText(bean.getDatevalue()));
        else
            holder.setText2(R.id.peakNameTextView, bean.getPeakname());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_peak_hour_result_layout;
    }
}
