/*
 * Binds each leave shift to a day scheduling row, showing the shift name and, below it, the names
 * of its groups joined by an ideographic comma.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public class LeaveShiftsAdapter extends BaseRecyclerAdapter<LeaveShiftsBean> {
    public LeaveShiftsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_day_scheduling_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<LeaveShiftsBean> items, int position) {
        LeaveShiftsBean bean = items.get(position);
        holder.setText2(R.id.shiftsNameTextView, bean.getShiftName());
        holder.setText2(R.id.memberTextView, joinGroupNames(bean.getList(), '、'));
    }

    /**
     * Appends the separator after every name except the last, so [A, B, C] gives A、B、C. A single
     * group gives just its name, an empty list gives an empty string, and a null list throws.
     */
    private String joinGroupNames(List<GroupListBean> groups, char spSymbol) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < groups.size(); i++) {
            if (i == groups.size() - 1) {
                sb.append(groups.get(i).getGroupname());
            } else {
                sb.append(groups.get(i).getGroupname());
                sb.append(spSymbol);
            }
        }

        return sb.toString();
    }
}
