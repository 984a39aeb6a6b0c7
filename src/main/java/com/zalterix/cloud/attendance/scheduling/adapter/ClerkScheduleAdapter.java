/*
 * Binds each clerk schedule entry to a staff row, showing the user name and a time line rendered
 * through Html.fromHtml so that a status word can be coloured pink.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.text.Html;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

import java.util.List;

public class ClerkScheduleAdapter extends BaseRecyclerAdapter<ClerkSchedueBean> {
    public ClerkScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_supply_staff_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<ClerkSchedueBean> items, int position) {
        ClerkSchedueBean bean = items.get(position);
        holder.setText2(R.id.staffTextView, bean.getUsername());
        // The time line is the shift name, then the start-end range, then a coloured span that
        // holds at most one status label.
        StringBuffer sb = new StringBuffer();
        sb.append(bean.getShiftname());
        sb.append("  ");
        sb.append(bean.getStarttime());
        sb.append("-");
        sb.append(bean.getEndtime());
        sb.append("   ");
        sb.append("<font> <font color=\"#FF4081\">");

        // Flags are checked in the order rest, switch, absence, and only the first one equal to 1
        // adds its label; with none set, the span stays empty and only the shift and times show.
        if (bean.getIsrest() == 1) {
            sb.append("休假");
        } else if (bean.getIsswitch() == 1) {
            sb.append("调班");
        } else if (bean.getIsabsence() == 1) {
            sb.append("请假");
        }

        sb.append("</font>");
        holder.setText2(R.id.timeTextView, Html.fromHtml(sb.toString()));
        holder.setVisible(R.id.timeTextView, true);
    }
}
