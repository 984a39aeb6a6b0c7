/*
 * Shows the area name of each SelectedTgAreasBean, one per row.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;

import java.util.List;

public class RegionLevelAdapter extends BaseRecyclerAdapter<SelectedTgAreasBean> {

    private int selectedIndex;

    public RegionLevelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_region_level_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SelectedTgAreasBean> datas, int position) {
        // Rows carry only the name text, with no check or highlight state bound here.
        holder.setText2(R.id.levelTextView, datas.get(position).getAreaname());
    }
}
