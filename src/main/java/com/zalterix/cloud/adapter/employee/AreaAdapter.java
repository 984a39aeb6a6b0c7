/*
 * Puts each AreaBean's area name into a row of the item_area_layout layout; convert runs once per
 * bound position.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.AreaBean;

import java.util.List;

public class AreaAdapter extends BaseRecyclerAdapter<AreaBean> {


    public AreaAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaBean> items, int position) {

        holder.setText2(R.id.areaTextView, items.get(position).getAreaname());
        // The people count view gets an empty string on every bind, so it never carries text from
        // an earlier item.
        holder.setText2(R.id.peopleNumTextView, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area_layout;
    }
}
