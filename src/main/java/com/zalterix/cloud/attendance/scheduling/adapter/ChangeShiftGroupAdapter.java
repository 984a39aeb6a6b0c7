/*
 * Lists shift groups with each group's name and its start-end time, and highlights one group with
 * a different background. The highlighted row is kept as a position in the adapter and changed
 * through setSelectedPosition.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

public class ChangeShiftGroupAdapter extends BaseRecyclerAdapter<WorkitemsBean> {

    /**
     * Starts at 0, so the first group is highlighted before any selection is made; with an empty
     * list no row matches.
     */
    private int selectedPosition = 0;

    public ChangeShiftGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<WorkitemsBean> items, int position) {
        WorkitemsBean workitemsBean = items.get(position);
        holder.setText2(R.id.groupNameTextView,workitemsBean.getGroupname());
        // Start and end are joined with a dash, for example start 09:00 and end 18:00 become
        // "09:00-18:00".
        holder.setText2(R.id.shiftTimeTextView,workitemsBean.getStarttime()+"-"+workitemsBean.getEndtime());
        holder.setVisible(R.id.shiftTimeTextView,true);
        // Each binding resets the background to either the selected or the normal drawable, so
        // recycled rows do not keep an old highlight.
        if (position == selectedPosition){
            holder.setBackgroundResource(R.id.itemLayout,R.drawable.group_select_bg);
        }else {
            holder.setBackgroundResource(R.id.itemLayout,R.drawable.group_normal_bg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_change_shift_group_layout;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
