/*
 * Lists per-person evaluation details with name, level name and a count shown as a fraction of a
 * total fixed at construction.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.EnvaluationDetailBean;

import java.util.List;

public class EvaluationDetailAdapter extends BaseRecyclerAdapter<EnvaluationDetailBean> {

    /**
     * This is the denominator for every row. A bean count of 3 with a total of 5 shows as 3/5.
     */
    private int total;

    public EvaluationDetailAdapter(Context context, int total) {
        super(context);
        this.total = total;
    }

    @Override
    public void convert(BaseViewHolder holder, List<EnvaluationDetailBean> items, int position) {
        EnvaluationDetailBean bean = items.get(position);
        holder.setText2(R.id.nameTextView, bean.getUsername());
        holder.setText2(R.id.positionTextView, bean.getLevelname());
        holder.setText2(R.id.countTextView, bean.getCount() + "/" + total);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_envaluation_detail_layout;
    }
}
