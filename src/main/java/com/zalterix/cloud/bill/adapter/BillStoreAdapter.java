/*
 * List of stores that shows each store name and a check image on at most one row. That row is the
 * one whose index was last passed to `setSelectedPosition`.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.BillStoreBean;

import java.util.List;

/**
 * Description：报货门店的Adapter
 */

public class BillStoreAdapter extends BaseRecyclerAdapter<BillStoreBean> {

    /**
     * -1 matches no position, so no row is checked. Values are not range-checked: an index beyond
     * the list simply checks nothing.
     */
    private int selectedPosition = -1;

    public BillStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bill_store_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<BillStoreBean> entries, final int position) {

        BillStoreBean item = entries.get(position);

        holder.setText(R.id.storeNameTextView, item.getStorename());

        // Both branches set visibility so a recycled holder drops a check mark left over from its
        // previous row.
        if (selectedPosition == position){
            holder.setVisible(R.id.choiceImageView, true);
        }else {
            holder.setVisible(R.id.choiceImageView, false);
        }
    }

    /**
     * Redraws all rows so the previously checked row loses its mark and the new one gains it.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }


}
