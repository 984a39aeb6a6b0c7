/*
 * Binds one store ranking row per entry into the same rank item layout as the clerk adapter. It
 * alternates row shades, chooses a medal or a number for the rank cell, and styles the like button
 * from each bean's liked flag and praise count. The layout's arrow image is always hidden here.
 * Like clicks go through StoreTargetRankLikeClickListener to the package-visible listener field,
 * which is read at click time.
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

public class StoreTargetRankAdapter extends BaseRecyclerAdapter<StoreMuliTgRankingBean> {

    /**
     * When true, the rank follows list position, with medals for the first three rows; when false,
     * each row shows the bean's own ranking.
     */
    private boolean showMedal;
    public StoreTargetRankAdapter(Context ctx, boolean showMedal) {
        super(ctx);
        this.showMedal = showMedal;
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreMuliTgRankingBean> item, int position) {
        StoreMuliTgRankingBean bean = item.get(position);
        if(position%2 == 0){
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));
        }else{
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }

        // With showMedal, position 3 shows padZero(4), because the number is position + 1. Without
        // it, a bean ranked 12 shows padZero(12) wherever it sits in the list. Each branch sets
        // both visibilities, so the medal and the number never show together.
        if(showMedal){
            if(position== 0){
                holder.setVisible(R.id.rankImageView,true);
                holder.setVisible(R.id.rankLayout,false);
                holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_first);
            }else if(position == 1){
                holder.setVisible(R.id.rankImageView,true);
                holder.setVisible(R.id.rankLayout,false);
                holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_second);
            }else if(position == 2){
                holder.setVisible(R.id.rankImageView,true);
                holder.setVisible(R.id.rankLayout,false);
                holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_third);
            }else {
                holder.setVisible(R.id.rankImageView,false);
                holder.setVisible(R.id.rankLayout,true);
                holder.setText2(R.id.rankTextView, DateUtils.padZero(position+1));
            }
        }else{
            holder.setVisible(R.id.rankImageView,false);
            holder.setVisible(R.id.rankLayout,true);
            holder.setText2(R.id.rankTextView, DateUtils.padZero(bean.getRanking()));
        }

        // Hidden on every bind; this adapter never uses the shared layout's arrow.
        holder.setVisible(R.id.arrowImageView,false);
        holder.setText2(R.id.nameTextView, bean.getStorename());
        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        holder.setText2(R.id.numTextView, "" + bean.getPraisenum());
        // The liked and unliked states each set the icon, count colour and background together, so
        // rebinding after a bean's flag changes updates all three.
        if(bean.isLike()){
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_red_heart);
            holder.setTextColor(R.id.numTextView,Color.parseColor("#FB5563"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_red_corners_bg);
        }else{
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_gray_like);
            holder.setTextColor(R.id.numTextView,Color.parseColor("#363636"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_corners_bg);
        }
        // Captures this bind's position and holder for the callback; a click does nothing when no
        // listener is set.
        holder.setOnClickListener(R.id.likeLayout, StoreTargetRankLikeClickListener.create(this, position, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_target_rank_layout;
    }

    public interface OnLikeClickListener{
        void onLikeClick(int pos, BaseViewHolder holder);
    }

    /**
     * Package-visible so that StoreTargetRankLikeClickListener can read it; null disables like
     * callbacks.
     */
    OnLikeClickListener listener;
    public void setListener(OnLikeClickListener listener) {
        this.listener = listener;
    }
}
