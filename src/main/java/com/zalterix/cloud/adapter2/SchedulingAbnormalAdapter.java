/*
 * Single-choice list of users taken from the abnormality entries of a scheduling result: each row
 * shows the username, and the check image shows only on the row at selectedPosition.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;

import java.util.List;

public class SchedulingAbnormalAdapter extends BaseRecyclerAdapter<SchedulingResultBean.AbnormitieBean> {

    /**
     * -1 until set, so no row starts checked.
     */
    private int selectedPosition = -1;


    public SchedulingAbnormalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_choose_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingResultBean.AbnormitieBean> datas, int position) {
        holder.setText2(R.id.nameTextView, datas.get(position).getUsername());
        // Both branches set visibility because a reused row may still show the mark from an
        // earlier position.
        if (selectedPosition == position) {
            holder.setVisible(R.id.chooseImageView, true);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
        }
    }

    /**
     * Stores the index, then rebinds all rows so the previous mark is cleared.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
