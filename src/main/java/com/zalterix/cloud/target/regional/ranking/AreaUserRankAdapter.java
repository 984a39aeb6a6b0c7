/*
 * Binds each row of the multi-target employee ranking, using AreaUserMuliTgRankingBean entries in
 * the item_target_single_layout row. Rows alternate backgrounds and mark the first three positions
 * with medal images and later positions with a numbered badge. Each row also shows a name and
 * combined completion followed by a right arrow. The rank shown is the row position plus one, so
 * the list has to be supplied in rank order.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

/**
 * 多目标 区域门店 员工
 */

public class AreaUserRankAdapter extends BaseRecyclerAdapter<AreaUserMuliTgRankingBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_target_single_layout;
    }

    public AreaUserRankAdapter(Context context) {
        super(context);
    }


    @Override
    public void convert(BaseViewHolder holder, List<AreaUserMuliTgRankingBean> items, int postion) {
        AreaUserMuliTgRankingBean bean = items.get(postion);

        // Both parities set a colour, so recycled rows never carry over a previous background.
        if (postion % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }

        // Each branch switches the badge layout and the medal image together, because a reused
        // holder may still show either one.
        if (postion == 0) {
            holder.setVisible(R.id.rankLayout, false);
            holder.setVisible(R.id.rankImageView, true);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_first);
        } else if (postion == 1) {
            holder.setVisible(R.id.rankLayout, false);
            holder.setVisible(R.id.rankImageView, true);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_second);
        } else if (postion == 2) {
            holder.setVisible(R.id.rankLayout, false);
            holder.setVisible(R.id.rankImageView, true);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_third);
        } else {
            holder.setVisible(R.id.rankLayout, true);
            holder.setVisible(R.id.rankImageView, false);
            // Shows the 1-based rank; for example, position 5 passes 6 to padZero.
            holder.setText2(R.id.rankTextView, DateUtils.padZero(postion + 1));
        }

        holder.setText2(R.id.nameTextView, bean.getAreaname());
        TextView completedTextView = (TextView) holder.findView(R.id.completedTextView);
        completedTextView.setText(CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        // Bounds must be set before setCompoundDrawables, otherwise the arrow is not drawn. Here
        // they come from the drawable's minimum size.
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_right_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        completedTextView.setCompoundDrawables(null, null, drawable, null);
        // Sets a fixed gap of 5 between the text and the arrow on its right.
        completedTextView.setCompoundDrawablePadding(5);
    }


}
