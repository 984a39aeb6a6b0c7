/*
 * Lists candidate supply staff, each with the user name and a time line that shows either the rest
 * label or the working hours.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * @Description 补充人员adapter
 */
public class SupplyStaffAdapter extends BaseRecyclerAdapter<SupplyStaffBean> {
    public SupplyStaffAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_supply_staff_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SupplyStaffBean> items, int position) {
        SupplyStaffBean bean = items.get(position);
        holder.setText2(R.id.staffTextView, bean.getUsername());

        // Set visible on every bind so the time line always shows, whichever branch below fills
        // it.
        holder.setVisible(R.id.timeTextView, true);

        // A blank start time shows the 休假 label. Otherwise start and end keep only hour and
        // minute, so values ending in 08:30 and 17:30 give 08:30-17:30.
        if (StringUtils2.isBlank(bean.getStarttime())) {
            holder.setText2(R.id.timeTextView, "休假");
        } else {
            String startTime = DateUtils.convertDateFormat(bean.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm");
            String endTime = DateUtils.convertDateFormat(bean.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm");
            holder.setText2(R.id.timeTextView, startTime + "-" + endTime);
        }
    }
}
