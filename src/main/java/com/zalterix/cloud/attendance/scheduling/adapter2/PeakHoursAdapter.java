/*
 * Binds named peak-hour entries into rows showing the peak name, its raw date value and a nested
 * vertical list of its periods with name, head count and start-end time. It uses the same row
 * layout as OrdinaryPeakAdapter, differing by showing the peak name and date rather than text
 * derived from the date value. Each bind creates a new inner adapter for the row's periods. Delete
 * clicks go through PeakHoursDeleteClickListener, which reads the listener field here at click
 * time and passes the bound position.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

public class PeakHoursAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.PeakHoursBean> {
    OnDeleteListener listener;

    public PeakHoursAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.PeakHoursBean> list, final int position) {
        SchedulingRuleBean.PeakHoursBean bean = list.get(position);
        holder.setText2(R.id.nameTextView, bean.getPeakname());
        holder.setText2(R.id.dateTextView, bean.getDatevalue());
        // The date field is set visible explicitly on every bind rather than relying on the shared
        // layout's default, which OrdinaryPeakAdapter leaves untouched.
        holder.setVisible(R.id.dateTextView, true);
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        PeakPeriodAdapter peakPeriodAdapter = new PeakPeriodAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(peakPeriodAdapter);
        peakPeriodAdapter.addAll(bean.getPeriods());
        // The position is captured at bind time and goes stale if items shift without a rebind.
        holder.setOnClickListener(R.id.deleteTextView, PeakHoursDeleteClickListener.create(this, position));
    }

    private class PeakPeriodAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.PeakHoursBean.PeriodsBean> {

        public PeakPeriodAdapter(Context context) {
            super(context);
        }

        @Override
        public void convert(BaseViewHolder holder, List<SchedulingRuleBean.PeakHoursBean.PeriodsBean> list, int position) {
            SchedulingRuleBean.PeakHoursBean.PeriodsBean bean = list.get(position);
            holder.setText2(R.id.periodTextView, bean.getPeriodname() + "，" + bean.getCount() + "人");
            holder.setText2(R.id.timeTextView, bean.getStarttime() + "-" + bean.getEndtime());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_peak_period_layout;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ordinary_peak_layout;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
