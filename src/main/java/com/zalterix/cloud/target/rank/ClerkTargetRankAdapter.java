/*
 * Binds one store ranking row per list entry into a shared rank item layout: row shades alternate
 * by position, the rank cell shows either a medal image or a number, and the like button reflects
 * each entry's liked flag and praise count. Like clicks are not handled here. Each bind attaches a
 * ClerkTargetRankLikeClickListener, which calls back through the package-visible listener field,
 * so setListener may be called before or after rows are bound.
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

public class ClerkTargetRankAdapter extends BaseRecyclerAdapter<StoreMuliTgRankingBean> {

    private int mode;  //0 前三名显示奖牌图标，其他值显示排名数字

    public ClerkTargetRankAdapter(Context ctx, int mode) {
        super(ctx);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreMuliTgRankingBean> item, int position) {
        StoreMuliTgRankingBean bean = item.get(position);
        // Even positions get the grey shade and odd ones white, so positions 0, 1 and 2 come out
        // grey, white, grey; both colours are set explicitly on every bind.
        if(position%2 == 0){
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));
        }else{
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }

        // In mode 0 the rank comes from the list position, not the bean: positions 0 to 2 get the
        // first, second and third medal, and later rows show padZero(position + 1), so position 4
        // shows the value for 5. Any other mode ignores position and shows
        // padZero(bean.getRanking()). Each branch sets both the image and the number container
        // visibility, so the two never show together.
        if(mode == 0){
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

        holder.setText2(R.id.nameTextView, bean.getStorename());
        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        holder.setText2(R.id.numTextView, "" + bean.getPraisenum());
        // Liked entries get the red heart, red count text and red rounded background; the others
        // get the grey icon, dark text and plain background. All three are set in either case.
        if(bean.isLike()){
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_red_heart);
            holder.setTextColor(R.id.numTextView,Color.parseColor("#FB5563"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_red_corners_bg);
        }else{
            holder.setImageResource(R.id.likeImageView, R.drawable.icon_gray_like);
            holder.setTextColor(R.id.numTextView,Color.parseColor("#363636"));
            holder.setBackgroundResource(R.id.likeLayout, R.drawable.btn_corners_bg);
        }
        // The listener captures this bind's position and holder. A click reaches whatever listener
        // is set at click time and does nothing when none is set.
        holder.setOnClickListener(R.id.likeLayout,ClerkTargetRankLikeClickListener.create(this, position, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_target_rank_layout;
    }

    /**
     * Callback for like-area clicks, receiving the position and holder captured when the row was
     * last bound.
     */
    public interface OnClerkLikeClickListener{
        void onLikeClick(int pos,BaseViewHolder holder);
    }

    /**
     * Package-visible so that ClerkTargetRankLikeClickListener can read it; null means like clicks
     * are ignored.
     */
    OnClerkLikeClickListener listener;
    public void setListener(OnClerkLikeClickListener listener) {
        this.listener = listener;
    }
}
