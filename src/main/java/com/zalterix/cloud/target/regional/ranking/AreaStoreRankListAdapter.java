/*
 * Shows one card per single target; each outer item is the list of region entries for that target.
 * The card's position decides which target it describes, and its title, the user's rank and
 * completion come from the shared AreaStoreSingleTgRankingListBean. The entries fill a nested
 * non-scrolling list cut to the top three. A tap on the card's more area goes through
 * MoreClickListener, which hands the card position to whatever RankMoreListener has been set.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Context;
import android.graphics.Color;
import android.support.percent.PercentLinearLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreSingleTgRankingListBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.NoScrollListView;

import java.util.List;

/**
 * 区域门店单目标排行集合
 */

public class AreaStoreRankListAdapter extends BaseRecyclerAdapter<List<AreaStoreMuliTgRankingBean>> {
    /**
     * MoreClickListener reads this field at click time, so it may be set before or after binding.
     * While it is null, more taps are ignored.
     */
    RankMoreListener moreListener;

    @Override
    public int getLayoutId() {
        return R.layout.item_store_single_layout;
    }

    /**
     * Summary bean holding the user's rank and completion for each target. It is given once at
     * construction and read on every bind.
     */
    private AreaStoreSingleTgRankingListBean rankListBean;


    public AreaStoreRankListAdapter(Context context, AreaStoreSingleTgRankingListBean rankListBean) {
        super(context);
        this.rankListBean = rankListBean;
    }


    @Override
    public void convert(BaseViewHolder holder, List<List<AreaStoreMuliTgRankingBean>> items, int postion) {
        // Entries for the target at this position; they go to the inner adapter unchanged.
        List<AreaStoreMuliTgRankingBean> list = items.get(postion);
        String title = "";
        int myRank = 0;
        double completed = 0;
        // Position picks one of six targets in a fixed order, 0 to 5, and each has its own ranking
        // and completion getters on rankListBean. A position past 5 keeps the empty title, rank 0
        // and completion 0 set above.
        if (postion == 0) {
            title = "销售目标";
            myRank = rankListBean.getSale_ranking();
            completed = rankListBean.getSale_mulcomplete();
        } else if (postion == 1) {
            title = "会员目标";
            myRank = rankListBean.getMember_ranking();
            completed = rankListBean.getMember_mulcomplete();
        } else if (postion == 2) {
            title = "考核目标";
            myRank = rankListBean.getExam_ranking();
            completed = rankListBean.getExam_mulcomplete();
        } else if (postion == 3) {
            title = "评价目标";
            myRank = rankListBean.getEval_ranking();
            completed = rankListBean.getEval_mulcomplete();
        } else if (postion == 4) {
            title = "出勤目标";
            myRank = rankListBean.getKq_ranking();
            completed = rankListBean.getKq_mulcomplete();
        } else if (postion == 5) {
            title = "融洽度目标";
            myRank = rankListBean.getRqd_ranking();
            completed = rankListBean.getRqd_mulcomplete();
        }
        holder.setText2(R.id.targetNameTextView, title);
        // Fills the rank label format string with myRank, then parses the result as HTML.
        holder.setText2(R.id.rankTextView, Html.fromHtml(String.format(context.getResources().getString(R.string.target_my_rank_label), myRank)));
        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(completed) + "%");
        NoScrollListView listView = (NoScrollListView) holder.findView(R.id.listView);
        // A new inner adapter is built on every bind, so a recycled card never shows another
        // target's entries.
        listView.setAdapter(new StoreRankListAdapter(list));
        // The listener receives the card's position, which follows the same 0 to 5 target order
        // used above.
        holder.setOnClickListener(R.id.moreRankLayout, MoreClickListener.create(this, postion));
    }


    /**
     * Plain ListView adapter for one card's entries. The medal shown depends on the index within
     * the list, so the entries are expected in rank order.
     */
    private class StoreRankListAdapter extends BaseAdapter {

        private List<AreaStoreMuliTgRankingBean> rankList;

        private StoreRankListAdapter(List<AreaStoreMuliTgRankingBean> rankList) {
            this.rankList = rankList;
        }

        @Override
        public int getCount() {
            // Caps the rows at three. A shorter list shows just its own entries, and an empty list
            // shows none.
            return rankList.size() <= 3 ? rankList.size() : 3;
        }

        @Override
        public Object getItem(int i) {
            return rankList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ItemHolder holder;
            // The first time, this inflates the row and caches its four child views in a tag
            // holder; recycled views reuse that tag instead of looking the views up again.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_clerk_store_layout, null);
                holder = new ItemHolder();
                holder.itemLayout = (PercentLinearLayout) view.findViewById(R.id.itemLayout);
                holder.rankImageView = (ImageView) view.findViewById(R.id.rankImageView);
                holder.nameTextView = (TextView) view.findViewById(R.id.nameTextView);
                holder.completedTextView = (TextView) view.findViewById(R.id.completedTextView);
                view.setTag(holder);
            } else {
                holder = (ItemHolder) view.getTag();
            }
            // Uses the same even/odd striping as the outer rows.
            if (i % 2 == 0) {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#F1F2F6"));
            } else {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            // Because of the three-row cap, index 2 is the last reachable row, so the else branch
            // only ever gives the third-place image.
            if (i == 0) {
                holder.rankImageView.setImageResource(R.drawable.icon_rank_first);
            } else if (i == 1) {
                holder.rankImageView.setImageResource(R.drawable.icon_rank_second);
            } else {
                holder.rankImageView.setImageResource(R.drawable.icon_rank_third);
            }
            holder.nameTextView.setText(rankList.get(i).getAreaname());
            holder.completedTextView.setText(CommonUtils.formatOneDecimal(rankList.get(i).getMulcomplete()) + "%");
            return view;
        }

        private class ItemHolder {
            private PercentLinearLayout itemLayout;
            private ImageView rankImageView;
            private TextView nameTextView;
            private TextView completedTextView;
        }
    }

    /**
     * 更多排行监听器
     */
    public interface RankMoreListener {
        /**
         * Called with the card position, 0 to 5, when that card's more area is tapped.
         */
        void onRankMore(int position);
    }

    /**
     * Can be called at any time, because the field is read again on each click.
     */
    public void setMoreListener(RankMoreListener moreListener) {
        this.moreListener = moreListener;
    }
}
