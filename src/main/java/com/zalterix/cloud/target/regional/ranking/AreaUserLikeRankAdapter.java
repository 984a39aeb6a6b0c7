/*
 * Binds each row of a region ranking that carries praise counts. A row shows a striped background,
 * a medal image for the first three positions and a numbered badge after that, then the name,
 * combined completion and praise number. The like button's look follows the bean's like flag. A
 * tap goes through LikeClickListener to the LikeListener set here, together with the row's
 * position and holder, so the caller can update that row directly.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

/**
 * 区域点赞
 */

public class AreaUserLikeRankAdapter extends BaseRecyclerAdapter<AreaUserMuliTgRankingBean> {
    LikeListener likeListener;

    @Override
    public int getLayoutId() {
        return R.layout.item_target_rank_layout;
    }

    public AreaUserLikeRankAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaUserMuliTgRankingBean> list, int position) {
        AreaUserMuliTgRankingBean bean = list.get(position);
        // Even and odd positions alternate backgrounds, and both branches set a colour so reused
        // rows are always restyled.
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }

        // The rank comes from the list position. Each branch sets both visibilities because
        // holders are reused across positions.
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
            // 1-based rank badge; for example, position 4 passes 5 to padZero.
            holder.setText2(R.id.rankTextView, DateUtils.padZero(position + 1));
        }

        holder.setText2(R.id.nameTextView, bean.getAreaname());
        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        holder.setText2(R.id.numTextView, "" + bean.getPraisenum());

        // The liked and not-liked branches each set the image, the number colour and the button
        // background together, so a reused row always shows one consistent state.
        if (bean.isLike()) {
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_red_heart);
            holder.setTextColor(R.id.numTextView, Color.parseColor("#FB5563"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_red_corners_bg);
        } else {
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_gray_like);
            holder.setTextColor(R.id.numTextView, Color.parseColor("#363636"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_corners_bg);
        }
        // A new listener per bind captures this row's position and holder, while the callback
        // itself is looked up only when tapped.
        holder.setOnClickListener(R.id.likeLayout, LikeClickListener.create(this, position, holder));
    }


    /**
     * 点赞监听器
     */
    public interface LikeListener {
        /**
         * Receives the position and holder captured at bind time, so the handler can change that
         * row's views without a full rebind.
         */
        void onLikeClick(int position, BaseViewHolder holder);
    }

    /**
     * While no listener is set, like taps do nothing.
     */
    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }
}
