/*
 * Lists area names one per row in the regional text layout; setSelectedPosition records an index
 * and rebinds every row.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.AreaBean;

import java.util.List;

public class RegionalTextAdapter extends BaseRecyclerAdapter<AreaBean> {

    private int selectedPosition = -1;

    public RegionalTextAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_regional_text_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaBean> datas, int position) {
        // Only the name text is bound for each row.
        holder.setText2(R.id.regionalTextView,datas.get(position).getAreaname());
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
