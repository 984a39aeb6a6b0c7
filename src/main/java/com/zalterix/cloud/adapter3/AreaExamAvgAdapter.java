/*
 * Binds one row per area, showing the area name and its average score formatted with "#0.0". For
 * example, 85.26 is shown as "85.3" and 0.5 as "0.5". Each bind also calls setInvisible with true
 * on resultImageView.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;

import java.text.DecimalFormat;
import java.util.List;

/** 地区考试平均分 */
public class AreaExamAvgAdapter extends BaseRecyclerAdapter<AreaStoreScoreStatisticsBean.AerasBean> {

    public AreaExamAvgAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaStoreScoreStatisticsBean.AerasBean> list, int position) {
        AreaStoreScoreStatisticsBean.AerasBean bean = list.get(position);
        holder.setText2(R.id.nameTextView, bean.getAreaname());
        holder.setText2(R.id.scoreTextView, new DecimalFormat("#0.0").format(bean.getAvg()));
        holder.setInvisible(R.id.resultImageView,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area_exam_avg_layout;
    }
}
