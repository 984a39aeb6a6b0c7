/*
 * Weekday-based shift rule list. Each row shows its value as weekday text from
 * `CommonUtils.getWeekdaysText`, a nested list of shift changes and a delete control. A delete
 * click goes through `PeakDeleteClickListener` to `PeakOnDeleteListener` as the row's position
 * only. The adapter itself does not remove the item, so the listener owner must update the items.
 */
package com.zalterix.cloud.scheduling.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

/**
 * Description：按星期显示的班次调整规则列表的适配器
 */

public class PeakTechnicalAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.TechnicalBean> {

    /**
     * Package-private so `PeakDeleteClickListener` can read it at click time. It stays null until
     * `setDeleteListener` is called.
     */
    PeakOnDeleteListener deleteListener;

    public PeakTechnicalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ordinary_peak_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.TechnicalBean> entries, final int position) {
        final SchedulingRuleBean.TechnicalBean bean = entries.get(position);

        holder.setText2(R.id.nameTextView, CommonUtils.getWeekdaysText(bean.getValue()));

        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // always lists the shifts of the item it is now bound to.
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        PeakShiftAdapter shiftAdapter = new PeakShiftAdapter(this.context);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(shiftAdapter);

        shiftAdapter.setItems(bean.getShifts()); //班次列表

        // The listener carries this bind's position, so the row must be rebound before a changed
        // index can be reported.
        holder.setOnClickListener(R.id.deleteTextView, PeakDeleteClickListener.create(this, position));
    }

    /**
     * Formats each shift as 原班时 start-end, two spaces, then 调整为 start-end. For example,
     * 09:00-18:00 adjusted to 10:00-19:00 appears on one line.
     */
    private class PeakShiftAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.TechnicalBean.ShiftBean> {

        public PeakShiftAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_week_shift_layout;
        }

        @Override
        public void convert(BaseViewHolder holder, List<SchedulingRuleBean.TechnicalBean.ShiftBean> entries, int position) {

            SchedulingRuleBean.TechnicalBean.ShiftBean shiftBean = entries.get(position);

            StringBuffer shiftTime = new StringBuffer();
            shiftTime.append("原班时：").append(shiftBean.getOstarttime()).append("-").append(shiftBean.getOendtime()).append("  ");
            shiftTime.append("调整为：");
            shiftTime.append(shiftBean.getStarttime()).append("-").append(shiftBean.getEndtime());
            holder.setText2(R.id.shiftTimeTextView, shiftTime.toString());
        }
    }

    public interface PeakOnDeleteListener {
        void onDelete(int position);
    }

    public void setDeleteListener(PeakOnDeleteListener listener){
        deleteListener = listener;
    }
}
