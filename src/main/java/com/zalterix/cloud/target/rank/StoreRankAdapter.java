/*
 * Shows a store ranking in striped rows, always ranked by list position: the first three rows get
 * medal images and the rest a numeric rank. Each row names either the store or its area, chosen by
 * the showArea flag, and ends with the completion percentage to one decimal.
 */
package com.zalterix.cloud.target.rank;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class StoreRankAdapter extends BaseRecyclerAdapter<StoreMuliTgRankingBean> {

    /**
     * False until setShowArea is called, so rows show store names by default.
     */
    private boolean showArea;


    public StoreRankAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreMuliTgRankingBean> list, int position) {
        StoreMuliTgRankingBean bean = list.get(position);
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }
        // Positions 0, 1 and 2 pick the first, second and third images; from position 3 the text
        // shows position + 1, so the fourth row is given 4 before padZero.
        if (position == 0) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_first);
        } else if (position == 1) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_second);
        } else if (position == 2) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_third);
        } else {
            holder.setVisible(R.id.rankImageView, false);
            holder.setVisible(R.id.rankLayout, true);
            holder.setText2(R.id.rankTextView, DateUtils.padZero(position + 1));
        }
        if (showArea) {
            holder.setText2(R.id.nameTextView, bean.getAreaname());
        } else {
            holder.setText2(R.id.nameTextView, bean.getStorename());
        }
        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_management_rank_laout;
    }

    /**
     * notifyDataSetChanged rebinds the rows, so names already on screen switch between area and
     * store right away.
     */
    public void setShowArea(boolean area) {
        showArea = area;
        notifyDataSetChanged();
    }
}
