/*
 * Lists transfer rules, each showing a from-name and a to-name, in one of two row layouts chosen
 * by the mode given at construction.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

public class TransferRuleAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.TransferBean> {

    /**
     * Fixed for the adapter's life, so the layout never changes after construction.
     */
    private int mode;

    public TransferRuleAdapter(Context context,int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.TransferBean> items, int position) {
        SchedulingRuleBean.TransferBean transferBean = items.get(position);
        holder.setText2(R.id.fromnameView,transferBean.getFromname());
        holder.setText2(R.id.tonameView,transferBean.getToname());
    }

    @Override
    public int getLayoutId() {
        // Mode 0 gives the plain rule layout and any other value gives the choose layout; both
        // must contain the from and to name views.
        return mode==0?R.layout.item_succession_rule_layout:R.layout.item_choose_succession_rule_layout;
    }
}
