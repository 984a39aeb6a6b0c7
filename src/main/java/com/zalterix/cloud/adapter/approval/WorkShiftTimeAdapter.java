/*
 * Work-shift list without a check box. The constructor's mode picks start times for modes 1 and 3
 * and end times otherwise, each row adds its store, and a check mark follows selectedPosition,
 * which is -1 until set.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.approval.WorkShiftTimeBean;

import java.util.List;

public class WorkShiftTimeAdapter extends BaseRecyclerAdapter<WorkShiftTimeBean> {

    private int selectedPosition = -1;
    private int mode;


    public WorkShiftTimeAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder holder, List<WorkShiftTimeBean> datas, int position) {

        WorkShiftTimeBean timeBean = datas.get(position);
        // The mode is fixed for the whole adapter, so every row shows the same kind of time. For
        // example, mode 4 with an end time of 18:00 gives 计划下班时间：18:00.
        if((mode == 3 || mode == 1)){
            holder.setText2(R.id.timeTextView, "计划上班时间："+ timeBean.getStarttime());
        }else{
            holder.setText2(R.id.timeTextView, "计划下班时间："+ timeBean.getEndtime());
        }
        holder.setText2(R.id.storeTextView, "打卡门店：" + timeBean.getStorename());

        if (selectedPosition == position) {
            holder.setVisible(R.id.chooseImageView, true);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_punch_time_layout;
    }

    /**
     * Rebinds all rows so only the new index keeps its mark.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
