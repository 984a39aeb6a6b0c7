/*
 * Lists store names in the regional text layout and marks the chosen store by setting the text
 * view's selected state rather than showing an image, so how a chosen row looks depends on the
 * view's state-based styling. setSelectedPosition stores the index and rebinds every row.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public class StoreRegionalAdapter extends BaseRecyclerAdapter<StoreBean> {
    /**
     * -1 matches no row, so no text view starts selected.
     */
    private int selectedPosition = -1;

    public StoreRegionalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_regional_text_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreBean> datas, int position) {
        holder.setText2(R.id.regionalTextView, datas.get(position).getStorename());
        TextView view = (TextView)holder.findView(R.id.regionalTextView);
        // Clearing the state in the else branch matters because a reused text view would otherwise
        // stay selected from an earlier row.
        if (position == selectedPosition){
            view.setSelected(true);
        }else {
            view.setSelected(false);
        }
    }

    /**
     * Rebinding all rows after the change clears the old selected view and sets the new one.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
