/*
 * Single-choice store list: each row shows the store name, and choiceImageView is visible only on
 * the row whose position equals selectedPosition.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public class StoreAdapter extends BaseRecyclerAdapter<StoreBean> {


    /**
     * -1 matches no position, so no store is marked at first.
     */
    private int selectedPosition = -1;


    public StoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bill_store_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreBean> datas, int position) {
        holder.setText2(R.id.storeNameTextView, datas.get(position).getStorename());
        // Visibility is set both ways so a reused row view cannot keep a stale mark.
        if (selectedPosition == position) {
            holder.setVisible(R.id.choiceImageView, true);
        } else {
            holder.setVisible(R.id.choiceImageView, false);
        }

    }

    /**
     * Replaces the chosen index and rebinds every row; passing -1 clears the mark.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
