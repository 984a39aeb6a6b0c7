/*
 * Shows a user ranking with like buttons: each striped row has a rank badge, the user name, the
 * completion percentage, the praise count and a like area styled by whether the user is liked.
 * byPosition picks position-based medals or the bean's ranking. A click on the like area goes
 * through a RankLikeClickListener made at bind time, which calls the listener set through
 * setListener with the row's position and holder.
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

public class TargetLikeBoolRankAdapter extends BaseRecyclerAdapter<UserMuliTgRankingBean> {

    /**
     * Fixed in the constructor; true ranks by list position, false uses getRanking from each bean.
     */
    private boolean byPosition;

    public TargetLikeBoolRankAdapter(Context context, boolean byPosition) {
        super(context);
        this.byPosition = byPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, List<UserMuliTgRankingBean> list, int position) {
        UserMuliTgRankingBean bean = list.get(position);
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }
        // With byPosition, positions 0 to 2 get medal images and later rows get position + 1, so
        // position 3 is given 4.
        if (byPosition) {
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
        } else {
            holder.setVisible(R.id.rankImageView, false);
            holder.setVisible(R.id.rankLayout, true);
            holder.setText2(R.id.rankTextView, DateUtils.padZero(bean.getRanking()));
        }
        // The layout's arrow is hidden on every bind, so this list never shows it.
        holder.setVisible(R.id.arrowImageView, false);
        holder.setText2(R.id.nameTextView, bean.getUsername());
        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        // Appending an empty string turns the praise count into text.
        holder.setText2(R.id.numTextView, bean.getPraisenum() + "");
        // Both branches set the icon, the count color and the like background, so a reused row
        // never mixes liked and unliked styling.
        if (bean.isLike()) {
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_red_heart);
            holder.setTextColor(R.id.numTextView, Color.parseColor("#FB5563"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_red_corners_bg);
        } else {
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_gray_like);
            holder.setTextColor(R.id.numTextView, Color.parseColor("#363636"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_corners_bg);
        }
        // A new listener is made on each bind so it carries this bind's position and holder.
        holder.setOnClickListener(R.id.likeLayout, RankLikeClickListener.create(this, position, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_target_rank_layout;
    }


    /**
     * Package-private so RankLikeClickListener in the same package can read it on click; while it
     * is null, like clicks are ignored.
     */
    OnRankLikeClickListener listener;

    public void setListener(OnRankLikeClickListener listener) {
        this.listener = listener;
    }

    public interface OnRankLikeClickListener {
        void onRankLikeClick(int position, BaseViewHolder holder);
    }
}
