/*
 * Shows schedule groups as chips and appends one extra chip after the last group that carries the
 * edit-group label with a green background. The extra chip is produced by reporting one item more
 * than the list holds and treating the position just past the last group as that chip.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public class GroupChipAdapter extends BaseRecyclerAdapter<GroupListBean> {

    public GroupChipAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Reports one more than the group count, so even an empty list shows the single edit chip.
        return items.size()+1;
    }

    @Override
    public void convert(BaseViewHolder holder, List<GroupListBean> items, int position) {
        // Position equal to the list size is the extra chip; with 3 groups, positions 0 to 2 show
        // groups and position 3 shows the edit chip.
        if (position==this.items.size()){
            holder.setText2(R.id.groupNameTextView,"编辑分组");
            holder.setBackgroundResource(R.id.groupNameTextView,R.drawable.btn_green_bg);
            holder.setTextColor(R.id.groupNameTextView, Color.WHITE);
        }else {
            holder.setText2(R.id.groupNameTextView,items.get(position).getGroupname());
            holder.setBackgroundResource(R.id.groupNameTextView,R.drawable.rectangle_white_bg);
            holder.setTextColor(R.id.groupNameTextView,Color.parseColor("#333333"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_schedule_group_layout;
    }
}
