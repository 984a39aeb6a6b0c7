/*
 * Single-choice list of groups by name: the check image shows only on the row whose position
 * equals selectedPosition.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public class GroupAdapter extends BaseRecyclerAdapter<GroupListBean> {

    /**
     * Starts at -1 so no row is marked before setSelectedPosition is called.
     */
    private int selectedPosition = -1;


    public GroupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_choose_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<GroupListBean> datas, int position) {
        holder.setText2(R.id.nameTextView, datas.get(position).getGroupname());
        if (selectedPosition == position) {
            holder.setVisible(R.id.chooseImageView, true);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
        }
    }

    /**
     * Storing the index and then rebinding all rows moves the mark, e.g. going from 2 to 5 hides
     * row 2's image and shows row 5's.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
