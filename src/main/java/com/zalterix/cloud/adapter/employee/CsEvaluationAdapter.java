/*
 * Lists evaluation results as recycler rows showing each person's name, position, score and level
 * name. The score goes through CommonUtils.formatOneDecimal and gets a fixed unit suffix.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.EvalutionResultOfCSBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class CsEvaluationAdapter extends BaseRecyclerAdapter<EvalutionResultOfCSBean> {

    public CsEvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<EvalutionResultOfCSBean> items, int position) {
        EvalutionResultOfCSBean bean = items.get(position);
        holder.setText2(R.id.nameTextView, bean.getUsername());
        holder.setText2(R.id.positionTextView, bean.getPosition());
        // The suffix is appended after formatting, so the text is the formatted number directly
        // followed by the unit, with no space between them.
        holder.setText2(R.id.scoreTextView, CommonUtils.formatOneDecimal(bean.getScore()) + "分");
        holder.setText2(R.id.levelTextView, bean.getLevelname());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_evalution_cs_layout;
    }
}
