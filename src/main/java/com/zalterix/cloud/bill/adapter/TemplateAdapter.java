/*
 * Recycler adapter for a single-choice template list. Each row shows the template name and a fixed
 * template icon. Only the row at the selected position shows the choice image.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.TemplateBean;

import java.util.List;

public class TemplateAdapter extends BaseRecyclerAdapter<TemplateBean>{

    /**
     * -1 means nothing is selected, since no row position equals it.
     */
    private int selectedPosition = -1;

    public TemplateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bill_store_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<TemplateBean> list, int position) {
        holder.setText2(R.id.storeNameTextView,list.get(position).getObtname());
        holder.setImageResource(R.id.storeIcon,R.drawable.icon_template);
        if (selectedPosition == position){
            holder.setVisible(R.id.choiceImageView,true);
        } else {
            holder.setVisible(R.id.choiceImageView,false);
        }
    }

    /**
     * Redraws every row so the previously selected row hides its choice image and the new one
     * shows it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
