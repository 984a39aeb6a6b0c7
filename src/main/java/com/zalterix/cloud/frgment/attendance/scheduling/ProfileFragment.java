/*
 * Shows a team overview for one day: a list of profile rows, plus an optional section listing
 * schedule switches. initView only binds views. showProfile does the rest, building new adapters
 * from the data passed in each time it is called, so it must run after initView.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleProfileAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter.SchedulingChangeAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.attendance.scheduling.ScheduleProfileBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.NoScrollListView;

import java.util.List;
import java.util.Map;

/**
 * Description : 排班总览->团队概况
 */
public class ProfileFragment extends LazyLoadFragment {

    private TextView timeTextView;
    private NoScrollListView listView;
    private TextView warnTextView;
    private ScrollView scheduleScrollView;
    private NoScrollListView changeListView;
    private View lineView;
    private TextView scheduleChangeTextView;

    /**
     * Both adapters are rebuilt on each showProfile call and are not reused.
     */
    private ScheduleProfileAdapter adapter;
    private SchedulingChangeAdapter switchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_profile_layout;
    }

    @Override
    protected void initView() {
        timeTextView = (TextView) findView(R.id.timeTextView);
        listView = (NoScrollListView) findView(R.id.listView);
        warnTextView = (TextView) findView(R.id.warnTextView);
        scheduleScrollView = (ScrollView) findView(R.id.scheduleScrollView);
        changeListView = (NoScrollListView) findView(R.id.changeListView);
        lineView = findView(R.id.lineView);
        scheduleChangeTextView = (TextView) findView(R.id.scheduleChangeTextView);
    }

    /**
     * No data is fetched here; content arrives only through showProfile.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * A null or empty profile list hides everything, clears the date and shows "暂无概况". The switch
     * section can appear only when there are profiles, and only if the switch list is non-empty as
     * well.
     */
    public void showProfile(List<ScheduleProfileBean> profiles, List<SchedulingResultBean.SwitchesBean>
            schedulingList, Map<Long, SchedulingResultBean.SchedulesBean> schedulesMap, String presentData, String abnormal) {
        if (profiles != null && profiles.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            //调整listview的焦点，使页面保持在顶部
            scheduleScrollView.scrollTo(0, 0);
            warnTextView.setVisibility(View.GONE);
            if (schedulingList != null && schedulingList.size() > 0) {
                lineView.setVisibility(View.VISIBLE);
                changeListView.setVisibility(View.VISIBLE);
                // The switch rows need the schedules map and the date as well as the switches, and
                // all three go into a new adapter.
                switchAdapter = new SchedulingChangeAdapter(schedulingList, schedulesMap, presentData);
                changeListView.setAdapter(switchAdapter);
                scheduleChangeTextView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
                scheduleChangeTextView.setVisibility(View.GONE);
                changeListView.setVisibility(View.GONE);
            }
            timeTextView.setText(DateUtils.convertDateFormat(presentData, "yyyy-MM-dd", "yyyy年MM月dd日") + "  " + DateUtils.getChineseWeekday(presentData));
            // The abnormal string goes to the profile adapter unchanged.
            adapter = new ScheduleProfileAdapter(profiles, abnormal);
            listView.setAdapter(adapter);
        } else {
            //无概况
            listView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            scheduleChangeTextView.setVisibility(View.GONE);
            changeListView.setVisibility(View.GONE);
            // The date is cleared so that no date is shown for a day without an overview.
            timeTextView.setText("");
            warnTextView.setVisibility(View.VISIBLE);
            warnTextView.setText("暂无概况");
        }
    }

}
