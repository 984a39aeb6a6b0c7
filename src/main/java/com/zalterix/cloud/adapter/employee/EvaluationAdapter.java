/*
 * Lists evaluation plans as recycler rows showing the plan name and a time range built from the
 * start and end timestamps.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.EvaluationBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class EvaluationAdapter extends BaseRecyclerAdapter<EvaluationBean> {


    public EvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<EvaluationBean> items, int position) {
        EvaluationBean bean = items.get(position);
        holder.setText2(R.id.evaluateTitleView, bean.getPlanname());
        // Each timestamp is passed to DateUtils with a full date-and-time source pattern and a
        // month/day target pattern, and the two results are joined with a hyphen.
        holder.setText2(R.id.timeTextView, DateUtils.convertDateFormat(bean.getStarttime(), "yyyy-MM-dd HH:mm:ss", "MM/dd")
                + "-" + DateUtils.convertDateFormat(bean.getEndtime(), "yyyy-MM-dd HH:mm:ss", "MM/dd"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_envaluation_layout;
    }
}
