/*
 * Binds attendance time records into rows of the punch-time list. Each row shows a time label
 * picked by the record's integer type, a store line, and a check mark driven by the record's
 * choose flag. Type 100 switches the store prefix to 补签门店 and colors both lines #FA5967 instead of
 * gray #666666.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;
import android.graphics.Color;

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
    public void convert(BaseViewHolder holder, List<AttendanceTimeBean> datas, int position) {

        AttendanceTimeBean timeBean = datas.get(position);
        //类型
        int timeType = timeBean.getTimetype();
        // Types 1 to 6 each get their own prefix: 1 punch time, 2 re-sign time, 3 and 4 normal
        // start and end, 5 and 6 makeup shift start and end. Any other type, 100 included, falls
        // to the re-sign prefix, so type 7 with time 09:00 reads 补签时间：09:00.
        if (timeType == 1) {
            holder.setText2(R.id.timeTextView, "打卡时间：" + timeBean.getTime());
        } else if (timeType == 2) {
            holder.setText2(R.id.timeTextView, "补签时间：" + timeBean.getTime());
        } else if (timeType == 3) {
            holder.setText2(R.id.timeTextView, "正常上班时间：" + timeBean.getTime());
        }else if (timeType == 4) {
            holder.setText2(R.id.timeTextView, "正常下班时间：" + timeBean.getTime());
        }else if (timeType == 5) {
            holder.setText2(R.id.timeTextView, "补班上班时间：" + timeBean.getTime());
        }else if (timeType == 6) {
            holder.setText2(R.id.timeTextView, "补班下班时间：" + timeBean.getTime());
        }else {
            holder.setText2(R.id.timeTextView, "补签时间：" + timeBean.getTime());
        }

        // Only 100 is checked here, so types 2 and 100 share the time label but differ on this
        // line: 100 gives 补签门店, while 2 gives 打卡门店.
        holder.setText2(R.id.storeTextView, timeType == 100 ? "补签门店：" + timeBean.getStorename() : "打卡门店：" + timeBean.getStorename());
        if (timeType == 100) {
            holder.setTextColor(R.id.timeTextView, Color.parseColor("#FA5967"));
            holder.setTextColor(R.id.storeTextView, Color.parseColor("#FA5967"));
        } else {
            holder.setTextColor(R.id.timeTextView, Color.parseColor("#666666"));
            holder.setTextColor(R.id.storeTextView, Color.parseColor("#666666"));
        }
        // Both branches set visibility because a recycled row would otherwise keep the previous
        // item's mark.
        if (timeBean.isChoose()) {
            holder.setVisible(R.id.chooseImageView, true);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_punch_time_layout;
    }
}
