/*
 * Binds one row per store, showing the store name and its average formatted with "#0.0", so 72 is
 * shown as "72.0". It reuses the area-average row layout but never touches resultImageView, which
 * therefore stays as that layout defines it.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;

import java.text.DecimalFormat;
import java.util.List;

/** 门店考试结果 */
public class AreaStoreAvgAdapter extends BaseRecyclerAdapter<AreaStoreScoreStatisticsBean.StoresBean> {

    public AreaStoreAvgAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaStoreScoreStatisticsBean.StoresBean> list, int position) {
        AreaStoreScoreStatisticsBean.StoresBean bean = list.get(position);
        holder.setText2(R.id.nameTextView, bean.getStorename());
        holder.setText2(R.id.scoreTextView, new DecimalFormat("#0.0").format(bean.getAvg()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area_exam_avg_layout;
    }
}
