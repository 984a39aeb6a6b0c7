/*
 * Shows planned work-shift times with their store and marks the selected row, reusing the
 * punch-time row layout. The constructor's mode decides whether the start or end time is printed,
 * and mode 5 hands that choice to each bean's type. selectedPosition starts at -1, so no row is
 * marked until setSelectedPosition is called.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.approval.WorkShiftTimeBean;

import java.util.List;

public class WorkShiftChoiceAdapter extends BaseRecyclerAdapter<WorkShiftTimeBean> {

    private int selectedPosition = -1;
    private WorkShiftChoiceListener listener;
    private int mode;

    public WorkShiftChoiceAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }


    @Override
    public void convert(BaseViewHolder holder, List<WorkShiftTimeBean> datas, int position) {

        WorkShiftTimeBean timeBean = datas.get(position);
        holder.setText2(R.id.storeTextView, "打卡门店：" + timeBean.getStorename());
        CheckBox checkBox = (CheckBox) holder.findView(R.id.choiceBox);

        // In mode 5, a bean of type 1 shows its start time and any other type shows its end time,
        // so one list can mix both.
        if(mode == 5){
            checkBox.setVisibility(View.GONE);
            if(timeBean.getType() == 1){
                holder.setText2(R.id.timeTextView, "计划上班时间："+ timeBean.getStarttime());
            }else{
                holder.setText2(R.id.timeTextView, "计划下班时间："+ timeBean.getEndtime());
            }
        }else{
            // The check box is hidden in every mode, so selection shows only through the check
            // mark image.
            checkBox.setVisibility(View.GONE);
            // Outside mode 5, modes 1 and 3 show start times and all other modes show end times.
            // For example, mode 2 with an end time of 18:00 gives 计划下班时间：18:00.
            if((mode == 3 || mode == 1)){
                holder.setText2(R.id.timeTextView, "计划上班时间："+ timeBean.getStarttime());
            }else{
                holder.setText2(R.id.timeTextView, "计划下班时间："+ timeBean.getEndtime());
            }
        }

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
     * Redraws every row so the old mark is cleared and the new one drawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    public void setListener(WorkShiftChoiceListener listener) {
        this.listener = listener;
    }

    public interface WorkShiftChoiceListener {
        void onSelect(int position);
    }
}
