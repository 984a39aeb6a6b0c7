/*
 * Fills one recycler row per dispute category with a title chosen from the entry's type and its
 * count from getUndulenum.
 */
package com.zalterix.cloud.target.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.target.TargetDoubtListBean;

import java.util.List;

/**
 * package:com.zalterix.cloud.target.adapter
 * describe:目标疑义列表数据适配器
 */
public class TargetDoubtListAdapter extends BaseRecyclerAdapter<TargetDoubtListBean> {

    public TargetDoubtListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, List<TargetDoubtListBean> list, int position) {

        TargetDoubtListBean targetDoubtListBeans = list.get(position);
        // Type 1 gives the sales-target dispute title. Every other type, including unexpected
        // values, gives the member-target title.
        if (targetDoubtListBeans.getType() == 1) {
            baseViewHolder.setText2(R.id.titleTextView, "销售目标疑义");
        } else {
            baseViewHolder.setText2(R.id.titleTextView, "会员目标疑义");
        }
        // The count is converted with String.valueOf, so a count of 0 shows as "0".
        baseViewHolder.setText2(R.id.numTextView, String.valueOf(targetDoubtListBeans.getUndulenum()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_target_doubt_layout;
    }
}
