/*
 * Left-hand list of areas in which the selected row is drawn on white with its line view set
 * invisible, and every other row on a light grey with the line shown. setSelectedPosition stores
 * the chosen index and rebinds every row so the highlight moves.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.AreaBean;

import java.util.List;

public class RegionalLeftAdapter extends BaseRecyclerAdapter<AreaBean> {

    /**
     * -1 matches no row, so at first every row is grey with its line showing.
     */
    private int selectedPosition = -1;

    public RegionalLeftAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_regional_left_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaBean> datas, int position) {
        holder.setText2(R.id.regionalTextView,datas.get(position).getAreaname());
        // Background and line are set in both branches because a reused row view keeps whatever
        // its previous binding left behind.
        if (selectedPosition == position) {
            holder.setBackgroundColor(R.id.rootLayout,Color.WHITE);
            holder.setInvisible(R.id.lineView,true);
        } else {
            holder.setBackgroundColor(R.id.rootLayout,Color.parseColor("#F2F2F4"));
            holder.setInvisible(R.id.lineView,false);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
