/*
 * Binds one store ranking card for a region. The card shows the combined-ranking title with the
 * region name, the user's rank, the share of stores beaten, the combined completion and the praise
 * count. The look button passes the row's bean to AreaStoreLookClickListener, which opens the
 * store tab screen.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Context;
import android.text.Html;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 区域门店排行
 */

public class AreaStoreDetailAdapter extends BaseRecyclerAdapter<AreaStoreMuliTgRankingBean> {



    @Override
    public int getLayoutId() {
        return R.layout.item_reginal_tgstore_layout;
    }

    public AreaStoreDetailAdapter(Context context) {
        super(context);
    }


    @Override
    public void convert(BaseViewHolder holder, List<AreaStoreMuliTgRankingBean> items, int postion) {
        AreaStoreMuliTgRankingBean bean = items.get(postion);
        // A blank region name drops the bracketed suffix, so the title never shows empty brackets.
        holder.setText2(R.id.storeAreaTextView, StringUtils2.isBlank(bean.getAreaname()) ? "区域门店综合排名" : "区域门店综合排名"+"("+ bean.getAreaname() + ")");

        // The rank label resource is a format string filled with the ranking and then parsed as
        // HTML, so any markup in it is rendered.
        holder.setText2(R.id.storeRankTextView, Html.fromHtml(String.format(context.getResources().getString(R.string.target_my_rank_label), bean.getRanking())));
        // Counts the entries ranked at or below this one as allnum − ranking + 1, measured against
        // allnum. For example, rank 5 of 20 passes 16 and 20 to calcPercent, and first place
        // passes 20 and 20.
        holder.setText2(R.id.storeRankInfoTextView, "超过了" + CommonUtils.calcPercent(bean.getAllnum() - bean.getRanking() + 1, bean.getAllnum(), 1) + "%的门店");

        holder.setText2(R.id.storeCompletedTextView, "综合完成情况：" + CommonUtils.formatMoney(bean.getMulcomplete()) + "%");
        holder.setText2(R.id.storeStarTextView, bean.getPraisenum() + "");
        holder.setOnClickListener(R.id.storeLookView, AreaStoreLookClickListener.create(this, bean));
    }


}
