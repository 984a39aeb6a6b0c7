/*
 * Shows the top three user ranking rows, each striped with a rank badge, the user name and the
 * completion percentage. rankType 0 picks a medal image by position; other values show the bean's
 * ranking as text.
 */
package com.zalterix.cloud.target.rank;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class TargetTopRankAdapter extends BaseRecyclerAdapter<UserMuliTgRankingBean> {

    /**
     * Only 0 gives medal images; every other value shows the bean's ranking.
     */
    private int rankType;

    public TargetTopRankAdapter(Context context, int rankType) {
        super(context);
        this.rankType = rankType;
    }

    @Override
    public void convert(BaseViewHolder holder, List<UserMuliTgRankingBean> list, int position) {
        UserMuliTgRankingBean bean = list.get(position);
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }
        // With at most three rows counted, positions 0 and 1 get the first and second images and
        // every later position, which is position 2, gets the third.
        if (rankType == 0) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            if (position == 0) {
                holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_first);
            } else if (position == 1) {
                holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_second);
            } else {
                holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_third);
            }
        } else {
            holder.setVisible(R.id.rankImageView, false);
            holder.setVisible(R.id.rankLayout, true);
            // Here the rank comes from the bean, not from the row's place in the list.
            holder.setText2(R.id.rankTextView, DateUtils.padZero(bean.getRanking()));
        }
        holder.setText2(R.id.nameTextView, bean.getUsername());
        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_target_single_layout;
    }

    @Override
    public int getItemCount() {
        // Limits the list to three rows: 7 items give 3, while 1 item gives the base count.
        return items.size() <= 3 ? super.getItemCount() : 3;
    }
}
