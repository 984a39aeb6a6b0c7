/*
 * Binds each staff entry to a row that shows the user name and the score followed by 分, so a score
 * of 90 is shown as "90分".
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.SpotExamStaffBean;

import java.util.List;

/** 抽查考试人员得分 */
public class SpotExamStaffAdapter extends BaseRecyclerAdapter<SpotExamStaffBean> {

    public SpotExamStaffAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SpotExamStaffBean> list, int position) {
        SpotExamStaffBean bean = list.get(position);
        holder.setText2(R.id.nameTextView, bean.getUsername());
        holder.setText2(R.id.scoreTextView, bean.getScore() + "分");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spot_exam_staff_layout;
    }
}
