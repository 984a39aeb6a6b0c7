/*
 * Binds each area of a check result to a row of the shared recycler base adapter. Each row shows
 * the area name and the area's average score, and the result icon is always made visible.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.check.CheckResultBean;

import java.text.DecimalFormat;
import java.util.List;

public class AreaScoreAdapter extends BaseRecyclerAdapter<CheckResultBean.AreasBean> {
    public AreaScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<CheckResultBean.AreasBean> list, int position) {
        CheckResultBean.AreasBean bean = list.get(position);
        holder.setText2(R.id.nameTextView, bean.getAreaname());
        // The "#0.0" pattern keeps one decimal and at least one integer digit, so an average of 12
        // shows as "12.0" and 0.456 shows as "0.5".
        holder.setText2(R.id.scoreTextView, (new DecimalFormat("#0.0")).format(bean.getAvg()));
        holder.setVisible(R.id.resultImageView, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_check_area_score_layout;
    }
}
