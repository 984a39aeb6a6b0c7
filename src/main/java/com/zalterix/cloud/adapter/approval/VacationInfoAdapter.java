/*
 * Shows each vacation detail item's rest date, rewriting it from yyyy-MM-dd to yyyy/MM/dd through
 * DateUtils.convertDateFormat.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.approval.VacationDetailBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class VacationInfoAdapter extends BaseRecyclerAdapter<VacationDetailBean.ItemsBean> {

    public VacationInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<VacationDetailBean.ItemsBean> datas, int position) {

        // The two patterns differ only in the separator, so the year, month and day digits come
        // through in the same order.
        holder.setText2(R.id.leaveStartTextView, DateUtils.convertDateFormat(datas.get(position).getRestdate(), "yyyy-MM-dd", "yyyy/MM/dd"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vacation_info_layout;
    }
}
