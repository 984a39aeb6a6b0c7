/*
 * Binds each absence entry of a scheduling result to a row of the leave item layout. The title
 * line joins group name, user name and mobile number with single spaces. The second line shows the
 * start and end times reformatted from dashes to slashes and joined by a hyphen.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class AbsenceAdapter extends BaseRecyclerAdapter<SchedulingResultBean.AbsenceBean> {
    public AbsenceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leave_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingResultBean.AbsenceBean> items, int position) {
        SchedulingResultBean.AbsenceBean bean = items.get(position);
        // Each part is appended as its getter returns it, so a null value shows as the word null
        // in the title.
        StringBuilder sb = new StringBuilder();
        sb.append(bean.getGroupname());
        sb.append(" ");
        sb.append(bean.getUsername());
        sb.append(" ");
        sb.append(bean.getMobile());
        holder.setText2(R.id.titleTextView, sb.toString());
        String startTime = DateUtils.convertDateFormat(bean.getStarttime(), "yyyy-MM-dd HH:ss", "yyyy/MM/dd HH:ss");
        String endTime = DateUtils.convertDateFormat(bean.getEndtime(), "yyyy-MM-dd HH:ss", "yyyy/MM/dd HH:ss");
        holder.setText2(R.id.tileTextView, startTime + "-" + endTime);
    }
}
