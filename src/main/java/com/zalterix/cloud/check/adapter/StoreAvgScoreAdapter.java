/*
 * Fills each row of a store score list from one CheckResultBean.StoreBean. BaseRecyclerAdapter
 * calls convert with the list and position and inflates the layout returned by getLayoutId.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.check.CheckResultBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each row shows a store name and its average score.
 */
public class StoreAvgScoreAdapter extends BaseRecyclerAdapter<CheckResultBean.StoreBean> {

    public StoreAvgScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<CheckResultBean.StoreBean> data, int position) {
        CheckResultBean.StoreBean bean = data.get(position);
        holder.setText2(R.id.nameTextView,bean.getStorename());
        // "#0.0" keeps at least one integer digit and exactly one decimal. An average of 7 shows
        // as 7.0, and 0.5 shows as 0.5 rather than .5.
        holder.setText2(R.id.scoreTextView,
                (new DecimalFormat("#0.0")).format(bean.getAvg()));
        // The result icon is always shown.
        holder.setVisible(R.id.resultImageView,true);
    }

    @Override
    public int getLayoutId() {
        // The row layout must contain nameTextView, scoreTextView and resultImageView for convert
        // to fill it.
        return R.layout.item_check_area_score_layout;
    }
}
