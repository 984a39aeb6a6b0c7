/*
 * Recycler adapter that shows only each category's class name; RightGoodsSortAdapter creates one
 * per row for that row's child categories and attaches its item-click listener.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.GoodsSortBean;

import java.util.List;

public class GoodsSortTextAdapter extends BaseRecyclerAdapter<GoodsSortBean> {

    public GoodsSortTextAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_regional_text_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<GoodsSortBean> list, int position) {
        holder.setText2(R.id.regionalTextView,list.get(position).getClassname());
    }
}
