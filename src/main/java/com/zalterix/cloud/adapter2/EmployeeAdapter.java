/*
 * Single-choice list of employees by username: the check image shows only on the row whose bound
 * position equals selectedPosition.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.EmployeeListBean;

import java.util.List;

public class EmployeeAdapter extends BaseRecyclerAdapter<EmployeeListBean> {

    /**
     * -1 matches no row, so nothing is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;


    public EmployeeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_choose_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<EmployeeListBean> datas, int position) {
        holder.setText2(R.id.nameTextView, datas.get(position).getUsername());
        // Visibility is set in both branches because a reused row view could still show the mark
        // from the position it held before.
        if (selectedPosition == position) {
            holder.setVisible(R.id.chooseImageView, true);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
        }
    }

    /**
     * Stores the index and rebinds every row, which hides the old mark and shows the new one; an
     * index beyond the list marks nothing.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
