/*
 * Binds one employee ranking card for a region, showing the title with the region name, the user's
 * rank, the share of store employees beaten, the combined completion and the praise count. Its
 * look button hands the bean to AreaUserLookClickListener, which opens the employee tab screen.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Context;
import android.text.Html;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 区域员工排行
 */

public class AreaUserRankDetailAdapter extends BaseRecyclerAdapter<AreaUserMuliTgRankingBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_reginal_tgclerk_layout;
    }

    public AreaUserRankDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaUserMuliTgRankingBean> list, int postion) {
        AreaUserMuliTgRankingBean bean = list.get(postion);
        // A blank region name leaves out the bracketed suffix instead of showing empty brackets.
        holder.setText2(R.id.areaTextView, StringUtils2.isBlank(bean.getAreaname()) ? "区域员工综合排名" : "区域员工综合排名" + "(" + bean.getAreaname() + ")");

        holder.setText2(R.id.myRankTextView, Html.fromHtml(String.format(context.getResources().getString(R.string.target_my_rank_label), bean.getRanking())));
        // Same count as the store card: allnum − ranking + 1 against allnum. For example, rank 3
        // of 10 passes 8 and 10 to calcPercent.
        holder.setText2(R.id.rankInfoTextView, "超过了" + CommonUtils.calcPercent(bean.getAllnum() - bean.getRanking() + 1, bean.getAllnum(), 1) + "%的门店员工");
        holder.setText2(R.id.completedTextView, "综合完成情况：" + CommonUtils.formatMoney(bean.getMulcomplete()) + "%");
        holder.setText2(R.id.starTextView, bean.getPraisenum() + "");
        // The listener keeps this adapter for its context and this bean for the extra it sends.
        holder.setOnClickListener(R.id.myLookView, AreaUserLookClickListener.create(this, bean));
    }
}
