/*
 * Binds each row of the multi-target combined store ranking. Rows get alternating backgrounds, a
 * medal image for the first three positions and a numbered badge from the fourth on, then the
 * region name and combined completion with a right arrow. The rank shown comes from the row's
 * place in the list, not from a bean field, so the list has to arrive already in rank order.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

/**
 * 多目标-区域门店综合排行
 */

public class AreaStoreRankAdapter extends BaseRecyclerAdapter<AreaStoreMuliTgRankingBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_single_clerk_store_layout;
    }

    public AreaStoreRankAdapter(Context context) {
        super(context);
    }


    @Override
    public void convert(BaseViewHolder holder, List<AreaStoreMuliTgRankingBean> items, int postion) {
        AreaStoreMuliTgRankingBean bean = items.get(postion);

        // Even positions get one background and odd positions the other, which stripes the list.
        // Both branches set a colour, so a recycled row never keeps a stale one.
        if (postion % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F6"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }

        // Every branch sets the visibility of both the medal image and the badge layout, because a
        // reused holder may still show whichever one its previous position needed.
        if (postion == 0) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_first);
        } else if (postion == 1) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_second);
        } else if (postion == 2) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_third);
        } else {
            holder.setVisible(R.id.rankImageView, false);
            holder.setVisible(R.id.rankLayout, true);
            // The badge shows the 1-based rank; for example, position 3 passes 4 to padZero.
            holder.setText2(R.id.rankTextView, DateUtils.padZero(postion + 1));
        }

        holder.setText2(R.id.nameTextView, bean.getAreaname());
        TextView completedTextView = (TextView) holder.findView(R.id.completedTextView);
        completedTextView.setText(CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        // The arrow is loaded again on every bind. setCompoundDrawables draws nothing without
        // bounds, so the bounds are first set to the drawable's minimum width and height.
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_right_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        completedTextView.setCompoundDrawables(null, null, drawable, null);
        completedTextView.setCompoundDrawablePadding(5);
    }


}
