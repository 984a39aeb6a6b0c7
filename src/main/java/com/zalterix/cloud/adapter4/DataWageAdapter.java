/*
 * Shows each wage record as a row with its name and its wage run through CommonUtils.formatMoney,
 * using the item_data_wage_layout row.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class DataWageAdapter extends BaseRecyclerAdapter<WageBean> {

    public DataWageAdapter(Context context) {
        super(context);
    }


    @Override
    public void convert(BaseViewHolder holder, List<WageBean> list, int position) {
        WageBean bean = list.get(position);
        holder.setText2(R.id.nameTextView, bean.getName());
        // The money text is built from the bean on every bind, so nothing formatted is kept
        // between binds.
        holder.setText2(R.id.moneyTextView, CommonUtils.formatMoney(bean.getWage()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_data_wage_layout;
    }
}
