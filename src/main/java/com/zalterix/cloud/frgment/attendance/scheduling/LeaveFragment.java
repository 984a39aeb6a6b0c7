/*
 * Shows one day's absence list, with the day's date and weekday in a header, and a button that
 * opens ChooseShiftTypeActivity. initView binds the views, makes the shift button visible and
 * wires its click through a listener built for this fragment, which leads to onLeaveClick. The
 * host pushes data through showAbsences, which must run after initView because it uses the bound
 * views.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.ChooseShiftTypeActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.AbsenceAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

/**
 * Description: 排班总览-缺勤名单
 */
public class LeaveFragment extends LazyLoadFragment {


    private TextView timeTextView;

    private RecyclerView recyclerView;
    private TextView warnTextView;
    private Button shiftButton;

    private AbsenceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduling_layout;
    }

    /**
     * The layout is shared with SchedulingFragment; only this fragment makes the shift button
     * visible.
     */
    @Override
    protected void initView() {
        timeTextView = (TextView) findView(R.id.timeTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        warnTextView = (TextView) findView(R.id.warnTextView);
        shiftButton = (Button) findView(R.id.shiftButton);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AbsenceAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        shiftButton.setVisibility(View.VISIBLE);
        shiftButton.setOnClickListener(LeaveClickListener.create(this));
    }

    /**
     * No data is fetched here; content arrives only through showAbsences.
     */
    @Override
    protected void lazyLoad() {

    }

    public void showAbsences(List<SchedulingResultBean.AbsenceBean> absences, String presentDate) {
        // Converts the yyyy-MM-dd date into the Chinese year-month-day form and appends the
        // Chinese weekday, separated by two spaces.
        timeTextView.setText(DateUtils.convertDateFormat(presentDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "  " + DateUtils.getChineseWeekday(presentDate));
        if (absences != null && absences.size() > 0) {
            warnTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(absences);
            adapter.notifyDataSetChanged();
        } else {
            // With a null or empty list the old adapter items are left in place, but the list is
            // hidden behind the "无人请假" notice.
            warnTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            warnTextView.setText("无人请假");
        }
    }

    /**
     * Reached from the shift button's listener, and opens the shift type chooser without extras.
     */
    static void onLeaveClick(LeaveFragment fragment, View v) {
        fragment.openActivity(ChooseShiftTypeActivity.class);
    }
}
