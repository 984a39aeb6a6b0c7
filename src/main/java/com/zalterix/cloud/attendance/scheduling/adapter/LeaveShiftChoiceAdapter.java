/*
 * Lists shifts by name and shows a check image on at most one row, chosen by position through
 * setSelectedPosition.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

import java.util.List;

public class LeaveShiftChoiceAdapter extends BaseRecyclerAdapter<LeaveShiftsBean> {

    /**
     * -1 means no shift is marked.
     */
    private int selectedPosition = -1;

    public LeaveShiftChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<LeaveShiftsBean> items, int position) {
        holder.setText2(R.id.nameTextView,items.get(position).getShiftName());
        // The image's visibility is set in both branches so recycled rows do not keep an old mark.
        if (selectedPosition==position){
            holder.setVisible(R.id.chooseImageView,true);
        }else {
            holder.setVisible(R.id.chooseImageView,false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_choose_layout;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
