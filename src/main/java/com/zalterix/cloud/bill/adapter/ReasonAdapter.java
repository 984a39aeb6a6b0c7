/*
 * Recycler adapter that lists reason texts, one per row, with a divider line under every row
 * except the last.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.ResonBean;

import java.util.List;

public class ReasonAdapter extends BaseRecyclerAdapter<ResonBean> {

    public ReasonAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<ResonBean> list, int position) {
        holder.setText2(R.id.nameTextView, list.get(position).getReason());

        // Example: with 3 reasons, rows 0 and 1 show the line and row 2 hides it; both branches
        // set it because rows are reused.
        if (position ==  list.size() -1 ){
            holder.setVisible(R.id.line,false);
        } else {
            holder.setVisible(R.id.line,true);
        }
    }
}
