/*
 * Binds each period into an editable row of four info views (name, head count, start time, end
 * time) plus a delete view. Clicks on the four info views are routed through small listener
 * classes to actionListener with the row position and an action type. The delete click goes to
 * itemBinder together with the holder and the whole list. Both fields are read when the click
 * happens, so they can be set before or after binding; a null field makes that click a no-op.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.widget.ItemInfoView;

import java.util.List;

public class PeriodContentAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.PeakHoursBean.PeriodsBean> {
    OnPeriodActionListener actionListener;
    OnPeriodBindListener itemBinder;

    public PeriodContentAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.PeakHoursBean.PeriodsBean> list, final int position) {
        ItemInfoView nameView = (ItemInfoView) holder.findView(R.id.nameView);
        ItemInfoView peakNumView = (ItemInfoView) holder.findView(R.id.peakNumView);
        ItemInfoView startDateView = (ItemInfoView) holder.findView(R.id.startDateView);
        ItemInfoView endDateView = (ItemInfoView) holder.findView(R.id.endDateView);
        SchedulingRuleBean.PeakHoursBean.PeriodsBean bean = list.get(position);
        nameView.setContent(bean.getPeriodname());
        startDateView.setContent(bean.getStarttime());
        endDateView.setContent(bean.getEndtime());
        // The int count becomes text by concatenation with an empty string, so a count of 5 shows
        // as "5".
        peakNumView.setContent(bean.getCount() + "");
        nameView.setOnClickListener(PeriodNameClickListener.create(this, position));
        peakNumView.setOnClickListener(PeriodCountClickListener.create(this, position));
        startDateView.setOnClickListener(StartDateClickListener.create(this, position));
        endDateView.setOnClickListener(EndDateClickListener.create(this, position));
        // Passes the holder and the list given to convert along with the bind-time index, so the
        // receiver works on the same list this row was built from.
        holder.setOnClickListener(R.id.deleteView, PeriodDeleteClickListener.create(this, holder, list, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_peak_hours_content_layout;
    }

    public void setItemBinder(OnPeriodBindListener itemBinder) {
        this.itemBinder = itemBinder;
    }

    public void setActionListener(OnPeriodActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnPeriodBindListener {
        void onBind(BaseViewHolder holder, List<SchedulingRuleBean.PeakHoursBean.PeriodsBean> list, int position);
    }

    public interface OnPeriodActionListener {
        void onAction(int position, int type);  //type 0周期也名称 1 开始时间 2 结束时间 3人数
    }

}
