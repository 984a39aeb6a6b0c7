/*
 * Lists shifts with name and start-end time, each with a checkbox and a check image. The mode
 * passed at construction decides whether the checkbox is shown, and a selected position decides
 * where the image appears. A tap on a checkbox goes through LeaveShiftCheckListener, which copies
 * the checkbox state into the bean and reports the row's position to the registered
 * OnItemChoiceListener.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

import java.util.List;

public class LeaveShiftAdapter extends BaseRecyclerAdapter<LeaveShiftsBean> {

    /**
     * Mode 2 hides the checkbox; any other value shows it.
     */
    private int mode;
    private int selectedPosition = -1;
    /**
     * Package-private so LeaveShiftCheckListener can read it when a checkbox is clicked.
     */
    OnItemChoiceListener itemChoiceListener;

    public LeaveShiftAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder holder, List<LeaveShiftsBean> items, int position) {
        LeaveShiftsBean leaveShiftsBean = items.get(position);
        holder.setText2(R.id.shiftsNameTextView, leaveShiftsBean.getShiftName());
        holder.setText2(R.id.shiftsTimeTextView, leaveShiftsBean.getStartTime() + "-" + leaveShiftsBean.getEndTime());
        CheckBox checkBox = holder.findView(R.id.choiceBox);
        // Uses the bean's checked flag so recycled rows show this row's state, not the previous
        // one's.
        checkBox.setChecked(leaveShiftsBean.isChecked());
        if (mode == 2) {
            holder.setVisible(R.id.chooseImageView, true);
            checkBox.setVisibility(View.GONE);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
            checkBox.setVisibility(View.VISIBLE);
        }
        // Runs after the mode branch and overrides the image visibility set there, so in every
        // mode the image appears only on the selected row.
        if (selectedPosition == position) {
            holder.setVisible(R.id.chooseImageView, true);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
        }
        // A new listener is built on each binding so it holds this row's bean and position.
        checkBox.setOnClickListener(LeaveShiftCheckListener.create(this, leaveShiftsBean, checkBox, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_shift_layout;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setItemChoiceListener(OnItemChoiceListener itemChoiceListener) {
        this.itemChoiceListener = itemChoiceListener;
    }

    public interface OnItemChoiceListener{
        void onItemChoose(int pos);
    }
}
