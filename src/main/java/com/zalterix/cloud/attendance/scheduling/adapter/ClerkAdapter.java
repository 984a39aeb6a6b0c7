/*
 * Lists clerks by username and shows a check image on at most one row, chosen by position through
 * setSelectedPosition.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

public class ClerkAdapter extends BaseRecyclerAdapter<ClerkBean> {

    /**
     * -1 means no clerk is marked.
     */
    private int selectedPosition = -1;

    public ClerkAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ClerkBean> items, int position) {
        holder.setText2(R.id.nameTextView,items.get(position).getUsername());
        // Both branches set the image's visibility so recycled rows never keep a stale mark.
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

    /**
     * Redraws all rows so that only the new position shows the mark.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
