/*
 * Lists groups and marks at most one as chosen, by showing a check image on the row whose position
 * equals selectedPosition.
 */
package com.zalterix.cloud.evaluation.move;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public class GroupChooseAdapter extends BaseRecyclerAdapter<GroupListBean> {

    public GroupChooseAdapter(Context context) {
        super(context);
    }

    /**
     * -1 matches no row, so nothing is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder holder, List<GroupListBean> list, final int position) {
        holder.setText2(R.id.groupNameTextView, list.get(position).getGroupname());
        if (selectedPosition == position) {
            holder.setVisible(R.id.chooseImageView, true);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_move_memeber_layout;
    }

    public void setSelectedPosition(int position) {
        // notifyDataSetChanged rebinds every row, which hides the marker on the row chosen before
        // as well as showing it on the new one.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
