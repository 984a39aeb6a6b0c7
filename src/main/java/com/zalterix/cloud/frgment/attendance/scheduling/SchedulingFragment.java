/*
 * Shows one day's schedule list, with the day's date and weekday in a header. initView binds the
 * views and attaches a SchedulingResultAdapter, and the host then pushes data through
 * showSchedules, which must run after initView.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.SchedulingResultAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

/**
 * Description : 排班总览-排班信息
 */
public class SchedulingFragment extends LazyLoadFragment {


    private TextView timeTextView;

    private RecyclerView recyclerView;
    private TextView warnTextView;
    private SchedulingResultAdapter adapter;

    @Override
    public int getLayoutId() {
        // Uses the same layout as LeaveFragment, but leaves the shift button in its default state.
        return R.layout.fragment_scheduling_layout;
    }

    @Override
    protected void initView() {
        timeTextView = (TextView) findView(R.id.timeTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        warnTextView = (TextView) findView(R.id.warnTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SchedulingResultAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * No data is fetched here; content arrives only through showSchedules.
     */
    @Override
    protected void lazyLoad() {

    }

    public void showSchedules(List<SchedulingResultBean.SchedulesBean> schedules, String presentDate) {
        // The header is always set, even when there are no schedules, with the yyyy-MM-dd date
        // shown in Chinese form plus its weekday.
        timeTextView.setText(DateUtils.convertDateFormat(presentDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "  " + DateUtils.getChineseWeekday(presentDate));
        if (schedules != null && schedules.size() > 0) {
            warnTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(schedules);
        } else {
            // With a null or empty list the previous items stay in the adapter, but the list is
            // hidden behind the "无排班信息" notice.
            warnTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            warnTextView.setText("无排班信息");
        }
    }
}
