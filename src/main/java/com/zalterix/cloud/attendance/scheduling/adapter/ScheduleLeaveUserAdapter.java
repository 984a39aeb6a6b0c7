/*
 * Lists users to pick from while scheduling, showing each user's name, a check mark when the bean
 * is checked, and a vacation label when the rest flag is 1.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

/**
 * @Description 排班时 选择班组
 */
public class ScheduleLeaveUserAdapter extends BaseRecyclerAdapter<WorkitemsBean.UserBean> {

    public ScheduleLeaveUserAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_schedule_group_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<WorkitemsBean.UserBean> items, int position) {
        WorkitemsBean.UserBean bean = items.get(position);
        holder.setText2(R.id.groupNameTextView, bean.getUsername());

        // Both marks are set in both branches on every bind, so recycled rows never keep the
        // previous user's state; this adapter only reads the checked flag and never changes it.
        if (bean.isChecked()) {
            holder.setVisible(R.id.chooseImageView, true);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
        }

        if (bean.getIsrest() == 1) {
            holder.setVisible(R.id.vacationTextView, true);
        } else {
            holder.setVisible(R.id.vacationTextView, false);
        }
    }
}
