/*
 * Binds peak-hour entries into rows whose title is text derived from each entry's date value by
 * CommonUtils, with a nested vertical list of that entry's periods showing name, head count and
 * start-end time. Each bind builds a fresh inner adapter and layout manager, so a recycled row
 * never keeps periods from an earlier entry. The delete button on each row is wired to
 * OrdinaryPeakDeleteClickListener, which reads the listener field here and reports the row
 * position; a null listener makes the click do nothing.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class OrdinaryPeakAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.PeakHoursBean> {
    /**
     * Read by OrdinaryPeakDeleteClickListener when the click happens, so setting it after rows are
     * bound still takes effect.
     */
    OnDeleteListener listener;

    public OrdinaryPeakAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.PeakHoursBean> list, final int position) {
        SchedulingRuleBean.PeakHoursBean bean = list.get(position);
        holder.setText2(R.id.nameTextView, CommonUtils.getWeekdaysText(bean.getDatevalue()));
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        OrdinaryPeriodAdapter peakPeriodAdapter = new OrdinaryPeriodAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(peakPeriodAdapter);
        peakPeriodAdapter.addAll(bean.getPeriods());
        // The position is fixed at bind time; it matches the data only while rows are rebound
        // after items are inserted or removed.
        holder.setOnClickListener(R.id.deleteTextView, OrdinaryPeakDeleteClickListener.create(this, position));
    }

    private class OrdinaryPeriodAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.PeakHoursBean.PeriodsBean> {

        public OrdinaryPeriodAdapter(Context context) {
            super(context);
        }

        @Override
        public void convert(BaseViewHolder holder, List<SchedulingRuleBean.PeakHoursBean.PeriodsBean> list, int position) {
            SchedulingRuleBean.PeakHoursBean.PeriodsBean bean = list.get(position);
            // A period named A with count 3 shows as A，3人, and start 09:00 with end 12:00 shows as
            // 09:00-12:00.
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
