/*
 * Binds a ranked list of AreaStoreMuliTgRankingBean rows into item_target_rank_layout, with list
 * order as rank: the first three rows get medal images and later rows a number. Each row also
 * shows the area name, a one-decimal completion percentage and a praise count beside a like button
 * styled by the bean's like flag. Taps on that button go through RankLikeClickListener, which
 * reads the adapter's clickListener at tap time and passes it the row's position and holder.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class AreaStoreLikeRankAdapter extends BaseRecyclerAdapter<AreaStoreMuliTgRankingBean> {

    public AreaStoreLikeRankAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaStoreMuliTgRankingBean> datas, int position) {
        AreaStoreMuliTgRankingBean bean = datas.get(position);
        // Even and odd positions get alternating background colours, so the list is striped.
        if (position % 2 == 0){
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));

        }else{
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }
        // Each branch sets the visibility of both rankImageView and rankLayout, so a reused row
        // never keeps the other rank style. For example, position 3 is rank 4, and 4 is passed to
        // DateUtils.padZero.
        if (position == 0){
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_first);
        }else if (position == 1){
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_second);
        }else if (position == 2){
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_third);
        }else{
            holder.setVisible(R.id.rankImageView, false);
            holder.setVisible(R.id.rankLayout, true);
            holder.setText2(R.id.rankTextView, DateUtils.padZero(position + 1));
        }
        holder.setText2(R.id.nameTextView, bean.getAreaname());
        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        holder.setText2(R.id.numTextView, bean.getPraisenum() + "");

        // The icon, the count's text colour and the button background all switch together on
        // isLike.
        if (bean.isLike()){
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_red_heart);
            holder.setTextColor(R.id.numTextView, Color.parseColor("#FB5563"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_red_corners_bg);
        }else{
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_gray_like);
            holder.setTextColor(R.id.numTextView, Color.parseColor("#363636"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_corners_bg);
        }
        // A new listener is created on every bind and carries the position this row was bound at.
        holder.setOnClickListener(R.id.likeLayout, RankLikeClickListener.create(this,position, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_target_rank_layout;
    }

    /**
     * Package-private so RankLikeClickListener can read it. It may stay null, and then taps on the
     * like button do nothing.
     */
    OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.clickListener = listener;
    }

    public interface OnItemClickListener{
         void onItemClick(int position, BaseViewHolder holder);
    }
}
