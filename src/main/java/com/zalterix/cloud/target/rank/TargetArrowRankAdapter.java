/*
 * Shows user ranking rows with striped backgrounds, a rank badge, the user name and the completion
 * percentage followed by a right arrow. rankType 0 ranks by list position with medal images for
 * the top three; any other value shows each bean's own ranking as text.
 */
package com.zalterix.cloud.target.rank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class TargetArrowRankAdapter extends BaseRecyclerAdapter<UserMuliTgRankingBean> {

    /**
     * Only 0 selects position-based ranking; every other value uses getRanking from the bean.
     */
    private int rankType;

    public TargetArrowRankAdapter(Context context, int rankType) {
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
        // Both rankLayout and rankImageView are set in each branch, so a row reused from another
        // position cannot show both badges or neither.
        if (rankType == 0) {
            if (position == 0) {
                holder.setVisible(R.id.rankLayout, false);
                holder.setVisible(R.id.rankImageView, true);
                holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_first);
            } else if (position == 1) {
                holder.setVisible(R.id.rankLayout, false);
                holder.setVisible(R.id.rankImageView, true);
                holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_second);
            } else if (position == 2) {
                holder.setVisible(R.id.rankLayout, false);
                holder.setVisible(R.id.rankImageView, true);
                holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_third);
            } else {
                holder.setVisible(R.id.rankLayout, true);
                holder.setVisible(R.id.rankImageView, false);
                // One-based rank from the position: the row at position 5 is given 6 before
                // padZero.
                holder.setText2(R.id.rankTextView, DateUtils.padZero(position + 1));
            }
        } else {
            holder.setVisible(R.id.rankLayout, true);
            holder.setVisible(R.id.rankImageView, false);
            // The list order is not used here; the bean's ranking is shown even if the list is not
            // sorted by it.
            holder.setText2(R.id.rankTextView, DateUtils.padZero(bean.getRanking()));
        }
        holder.setText2(R.id.nameTextView, bean.getUsername());
        TextView textView = (TextView) holder.findView(R.id.completedTextView);
        // Completion is formatted to one decimal with a percent sign appended.
        textView.setText(CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_right_arrow);
        // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
        // first or it would be drawn with whatever bounds it already had.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        // Padding between the text and the arrow, in pixels.
        textView.setCompoundDrawablePadding(5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_target_single_layout;
    }
}
