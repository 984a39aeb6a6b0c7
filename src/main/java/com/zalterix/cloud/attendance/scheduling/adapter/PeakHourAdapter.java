/*
 * Binds each peak-hour bean to a row of three ItemInfoViews for period name, start time and end
 * time, and routes taps on them to one OnPeakHourClickListener. Each bind attaches fresh click
 * objects that carry the row position and read this adapter's listener field only when clicked.
 * Because of that, setListener works whether it is called before or after rows are bound.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.widget.ItemInfoView;

import java.util.List;

public class PeakHourAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.PeakHourBean> {

    /**
     * Package-private so the click listener classes in this package can read it. When it is null,
     * clicks are ignored.
     */
    OnPeakHourClickListener listener;

    public PeakHourAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.PeakHourBean> values, int position) {
        SchedulingRuleBean.PeakHourBean bean = values.get(position);
        ItemInfoView nameView = (ItemInfoView) holder.findView(R.id.nameView);
        ItemInfoView startDateView = (ItemInfoView) holder.findView(R.id.startDateView);
        ItemInfoView endDateView = (ItemInfoView) holder.findView(R.id.endDateView);
        nameView.setContent(bean.getPeriodname());
        startDateView.setContent(bean.getStarttime());
        endDateView.setContent(bean.getEndtime());

        nameView.setOnClickListener(PeriodNameClickListener.create(this, position));
        startDateView.setOnClickListener(StartTimeClickListener.create(this, position));
        endDateView.setOnClickListener(EndTimeClickListener.create(this, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_peakhour_set_layout;
    }

    public void setListener(OnPeakHourClickListener listener) {
        this.listener = listener;
    }

    public interface OnPeakHourClickListener {
        /**
         * type is 0 for the name view, 1 for start time and 2 for end time. p is the position
         * captured when the row was bound.
         */
        void onItemClick(int p, int type);
    }
}
