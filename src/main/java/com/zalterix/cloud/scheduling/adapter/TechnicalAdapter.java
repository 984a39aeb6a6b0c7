/*
 * Scheduling rule list keyed by date. Each row shows the date name and the rule value, a nested
 * list of shift adjustments, and a delete control. The delete control reports its position through
 * `OnDeleteClickListener` via `DeleteClickListener`. It uses the same row and shift layouts as
 * `PeakTechnicalAdapter`, which shows weekday text instead and never sets the date view.
 */
package com.zalterix.cloud.scheduling.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

/**
 * Description：排班规则列表的适配器，每项显示日期名称及其班次调整
 */

public class TechnicalAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.TechnicalBean> {

    /**
     * Package-private so `DeleteClickListener` can read it when clicked.
     */
    OnDeleteClickListener deleteListener;

    public TechnicalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {

        return R.layout.item_ordinary_peak_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.TechnicalBean> entries, final int position) {
        final SchedulingRuleBean.TechnicalBean bean = entries.get(position);

        holder.setText2(R.id.nameTextView, bean.getDatename());
        // Made visible on every bind, because the same row layout is bound by
        // `PeakTechnicalAdapter`, which leaves this view alone.
        holder.setVisible(R.id.dateTextView, true);
        holder.setText2(R.id.dateTextView, bean.getValue());

        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        // A new inner adapter is built for each bind, so a recycled row never keeps the previous
        // item's shifts.
        ShiftAdapter shiftAdapter = new ShiftAdapter(this.context);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(shiftAdapter);

        shiftAdapter.setItems(bean.getShifts()); //班次列表

        holder.setOnClickListener(R.id.deleteTextView, DeleteClickListener.create(this, position));

    }

    /**
     * Formats each shift exactly as `PeakTechnicalAdapter`'s inner adapter does: original
     * start-end, two spaces, then the adjusted start-end.
     */
    private class ShiftAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.TechnicalBean.ShiftBean> {

        public ShiftAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_week_shift_layout;
        }

        @Override
        public void convert(BaseViewHolder holder, List<SchedulingRuleBean.TechnicalBean.ShiftBean> entries, final int position) {
            SchedulingRuleBean.TechnicalBean.ShiftBean shiftBean = entries.get(position);

            StringBuffer shiftTime = new StringBuffer();
            shiftTime.append("原班时：").append(shiftBean.getOstarttime()).append("-").append(shiftBean.getOendtime()).append("  ");
            shiftTime.append("调整为：");
            shiftTime.append(shiftBean.getStarttime()).append("-").append(shiftBean.getEndtime());
            holder.setText2(R.id.shiftTimeTextView, shiftTime.toString());
        }
    }


    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    /**
     * Registers the delete listener. Passing null turns delete callbacks off.
     */
    public void setOnDeleteClickListener(OnDeleteClickListener listener){
        deleteListener = listener;
    }

}
