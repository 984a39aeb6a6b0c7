/*
 * Binds each AttendanceTimeBean to one row of the user punch record layout. The row shows the
 * bean's store name, a label picked from its time type, and its time string. BaseRecyclerAdapter
 * holds the list and calls convert once per row.
 */
package com.zalterix.cloud.adapter.punch;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.approval.AttendanceTimeBean;

import java.util.List;

public class AttendanceTimeAdapter extends BaseRecyclerAdapter<AttendanceTimeBean> {

    public AttendanceTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AttendanceTimeBean> values, int position) {
        AttendanceTimeBean bean = values.get(position);
        holder.setText2(R.id.punchStoreTextView, bean.getStorename());
        // Time types 1 to 6 each pick their own label. Any other value, including 0, falls through
        // to the same label as type 2.
        holder.setText2(R.id.workNameTextView, bean.getTimetype() == 1 ? "打卡时间" :(bean.getTimetype() ==2 ?"补签时间":(bean.getTimetype() ==3 ?"正常上班时间":(bean.getTimetype() ==4 ?"正常下班时间":(bean.getTimetype() ==5 ?"补班上班时间":(bean.getTimetype() ==6 ?"补班下班时间":"补签时间"))))));
        holder.setText2(R.id.workTimeTextView, bean.getTime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_punch_record_layout;
    }
}
