/*
 * Shows the top entries of an employee ranking, at most three rows. Each row has a striped
 * background, a medal image chosen by position, the name and the combined completion.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

/**
 * top3
 */

public class AreaUserTopRankAdapter extends BaseRecyclerAdapter<AreaUserMuliTgRankingBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_target_single_layout;
    }

    public AreaUserTopRankAdapter(Context context) {
        super(context);
    }


    @Override
    public void convert(BaseViewHolder holder, List<AreaUserMuliTgRankingBean> items, int postion) {
        AreaUserMuliTgRankingBean bean = items.get(postion);
        if (postion % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }
        // No badge layout is switched here; every position after 1 gets the third-place image, and
        // with the three-row cap below that means position 2 only.
        if (postion == 0) {
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_first);
        } else if (postion == 1) {
            holder.setImageResource(R.id.rankImageView,R.drawable.icon_rank_second);
        } else {
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_third);
        }
        holder.setText2(R.id.nameTextView, bean.getAreaname());
        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
    }

    /**
     * A list of three or fewer entries uses the base count, and anything longer is cut to 3; for
     * example, ten entries show only the first three.
     */
    @Override
    public int getItemCount() {
        return items.size() <= 3 ? super.getItemCount() : 3;
    }
}
