/*
 * Shows one store's clerk schedule for a week, as one row per shift with colored clerk names
 * placed by weekday. initView reads the store uid and name from the intent extras, sets up the
 * calendar and the list, creates the presenter and requests the week of the calendar's current
 * date. onMonthChanged repeats that request when the calendar page moves, and onViewClick and
 * onDateSelected let a year-month picker move it. The presenter answers through onClerkSchedule or
 * onError. onClerkSchedule groups the beans by wuid with groupByWuid, and getGroupKey and
 * compareClerks reduce a group into one row bean with per-weekday HTML slots.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.ClerkScheduleWeekAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.bean.attendance.scheduling.ScheduleOfGroupID;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.attendance.scheduling.presenter.ClerkSchedulingPresenter;
import com.zalterix.cloud.attendance.callback2.ClerkScheduleCallback;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScheduleResultWeekActivity extends BaseActivity implements OnDateSelectedListener, OnMonthChangedListener, ClerkScheduleCallback {

    /**
     * Bundle keys the caller must fill. initView reads the uid with getLong and the name with
     * getString, so a missing uid reads as 0.
     */
    public static final String EXTRA_STORE_UID = "extreas.storeuid";
    public static final String EXTRA_STORE_NAME = "extreas.storename";
    private RightDrawableCenterTextView dateTextView;
    private RecyclerView recyclerView;
    private StateView stateView;


    MaterialCalendarView calendarView;

    /**
     * Year and month of the calendar page now shown. The month is the calendar's month plus one,
     * and both values seed the year-month picker in onViewClick.
     */
    int year;
    int month;
    /**
     * Bounds of the last requested week as returned by DateUtils.getWeekRange. They are
     * overwritten on each load.
     */
    private String weekStart = "";
    private String weekEnd = "";

    private ClerkScheduleWeekAdapter resultAdapter;
    private ClerkSchedulingPresenter presenter;

    private long storeUid;
    private String storeName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_week_layout;
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null, so this screen has to be started with a bundle such as the
        // one the store list screen builds.
        storeUid = getIntent().getExtras().getLong(EXTRA_STORE_UID);
        storeName = getIntent().getExtras().getString(EXTRA_STORE_NAME);
        setTitleBar("排班结果（" + storeName + "）", true);
        calendarView = (MaterialCalendarView) findView(R.id.calendarView);
        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);

        calendarView.setTopbarVisible(false);
        resultAdapter = new ClerkScheduleWeekAdapter(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultAdapter);
        setCalendarRange(calendarView);
        CalendarDay date = calendarView.getCurrentDate();
        year = date.getYear();
        // One is added to the month the calendar reports before it is stored and shown, and
        // onMonthChanged applies the same step so both paths agree.
        month = date.getMonth() + 1;
        dateTextView.setText(date.getYear() + "年" + month + "月");

        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);


        // The presenter must exist before loadWeekSchedule, which calls it straight away. Results
        // come back to this activity through onClerkSchedule or onError.
        presenter = new ClerkSchedulingPresenter(this, this);
        loadWeekSchedule(date);

    }

    @Override
    protected void initData() {
        dateTextView.setOnClickListener(ScheduleResultWeekClickListener.create(this));
    }

    /**
     * Tapping a single day does nothing; only page changes lead to a reload.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        year = date.getYear();
        month = date.getMonth() + 1;
        dateTextView.setText(year + "年" + month + "月");
        // Each page change fetches only one week, the one containing the date the calendar passes
        // for the new page, not the whole month.
        loadWeekSchedule(date);

    }

    private void loadWeekSchedule(CalendarDay date) {

        Date weekdate = date.getDate();
        // Element 0 is kept as the start and element 1 as the end. Both are stored before the
        // request, so they match the week being loaded.
        String[] pair = DateUtils.getWeekRange(weekdate, 1);
        weekStart = pair[0];
        weekEnd = pair[1];
        LogUtil.info("onMonthChanged  " + weekStart + "  " + weekEnd);
        // The first argument is fixed at 0L; only the store uid and the week bounds vary between
        // requests.
        presenter.loadClerkSchedules(0L, storeUid, weekStart, weekEnd);
    }

    /**
     * Joins the names in list order. Every name but the last is followed by a line break with no
     * color, and only the last is wrapped in a font tag. The flags are checked in a fixed order,
     * so a bean flagged both absent and rest gets the absence color. An empty list yields an empty
     * string.
     */
    private static String buildScheduleHtml(List<ClerkSchedueBean> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ClerkSchedueBean bean = list.get(i);
            if (i == (list.size() - 1)) {
                if (bean.getIsabsence() == 1) {
                    sb.append("<font color=\"#008000\">");
                } else if (bean.getIsrest() == 1) {
                    sb.append("<font color=\"#FF0000\">");
                } else if (bean.getIsswitch() == 1) {
                    sb.append("<font color=\"#0000FF\">");
                } else {
                    sb.append("<font color=\"#333333\">");
                }
                sb.append(bean.getUsername());
                sb.append("</font>");
            } else {
                sb.append(list.get(i).getUsername());
                sb.append("<br />");
            }

        }
        return sb.toString();
    }

    @Override
    public void onClerkSchedule(List<ClerkSchedueBean> beans) {
        // buildWeekRows empties the beans list it is given, so the caller's list is consumed. An
        // empty result shows the empty state and hides the list.
        if (beans.size() > 0) {
            stateView.setState(StateView.STATE_HIDDEN);
            List<ClerkSchedueBean> list = buildWeekRows(beans);
            resultAdapter.setItems(list);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无排班信息");
            recyclerView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onError(String errMsg, int errStatus) {
        // The error status is used directly as the StateView state, so the presenter's status
        // codes must match StateView's states.
        stateView.setState(errStatus);
        stateView.setMessage(errMsg);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Parses a yyyy-MM-dd string and turns Calendar.DAY_OF_WEEK into a zero-based index: a Sunday
     * gives 1 - 1 = 0 and a Saturday gives 7 - 1 = 6. The Calendar uses the default time zone.
     */
    public static int getWeekdayIndex(String dateString) {
        Date date = DateUtils.parseDate(dateString, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return w;
    }

    /**
     * 按班次分组，每个班次合并成一行周排班数据
     *
     * @param list 排班数据列表
     */
    private List<ClerkSchedueBean> buildWeekRows(List<ClerkSchedueBean> list) {
        List<ScheduleOfGroupID> groups = groupByWuid(list);
        // Each group is mapped to one row bean by ScheduleResultWeekKeyFunction. The raw List cast
        // turns the collected result back into a list of ClerkSchedueBean.
        List<ClerkSchedueBean> datas = (List) Stream.of(groups).map(ScheduleResultWeekKeyFunction.getInstance()).collect(Collectors.toList());

        return datas;
    }

    /**
     * 按wuid分组，分组时会移除传入列表中的元素
     */
    public static List<ScheduleOfGroupID> groupByWuid(List<ClerkSchedueBean> list) {
        List<ScheduleOfGroupID> groups = new ArrayList<>();
        int pos = 0;
        // pos stays 0. Each pass removes the head bean and every later bean with the same wuid, so
        // the loop ends once the list is empty. Example: wuids 3, 5, 3, 7 give group 3 with two
        // beans, then 5 and 7 with one each, in order of first appearance.
        while (pos < list.size()) {
            ClerkSchedueBean bean = list.get(pos);
            list.remove(bean);
            ScheduleOfGroupID key = new ScheduleOfGroupID();
            key.setId(bean.getWuid());
            // The work time comes only from the first bean of the group, as start and end
            // separated by a newline. Later beans with other times do not change it.
            key.setWorkTime(bean.getStarttime() + "\n" + bean.getEndtime());
            List<ClerkSchedueBean> rows = key.getList();
            rows.add(bean);
            // j only advances when the bean at j is kept. After a removal the next bean slides
            // into position j, so none is skipped.
            for (int j = 0; j < list.size(); ) {
                ClerkSchedueBean row = list.get(j);
                if (row.getWuid() == bean.getWuid()) {
                    rows.add(row);
                    list.remove(row);
                } else {
                    j++;
                }
            }
            groups.add(key);
        }
        return groups;
    }

    /**
     * Opens the year-month picker preset to the page shown. The chosen date comes back through the
     * ScheduleResultWeekIndexListener built here.
     */
    static void onViewClick(ScheduleResultWeekActivity activity, View v) {
        PickerDialogs.showYearMonthPicker(activity, activity.year, activity.month,
            ScheduleResultWeekIndexListener.create(activity));
    }

    static void onDateSelected(ScheduleResultWeekActivity activity, int selectedYear, int selectedMonth, int selectedDay) {
        // The picker's month goes to CalendarDay.from as given, with no adjustment.
        activity.calendarView.setCurrentDate(CalendarDay.from(selectedYear, selectedMonth, selectedDay));
    }

    static Object getGroupKey(ScheduleOfGroupID group) {
        // Reduces the group's beans into a fresh empty bean with ScheduleResultWeekComparator as
        // the combining step. The row starts blank and takes in each bean in list order.
        ClerkSchedueBean row = (ClerkSchedueBean) Stream.of(group.getList()).collect(Collectors.reducing(new ClerkSchedueBean(), ScheduleResultWeekComparator.getInstance()));
        // The row's endtime field is overwritten with the group's start-newline-end text, so the
        // row carries both times in that one field.
        row.setEndtime(group.getWorkTime());
        return row;
    }

    /**
     * Appends one clerk to the row's weekday slot and returns the same row, so it can serve as a
     * reduce step. weeks must hold at least seven entries, since the index runs from 0 to 6.
     * Example: a rest-flagged clerk on a Monday adds a red font-wrapped name plus a line break to
     * weeks[1]. Absence wins over rest, and rest wins over switch.
     */
    static Object compareClerks(ClerkSchedueBean result, ClerkSchedueBean bean) {
        int index = getWeekdayIndex(bean.getScheduledate());
        StringBuilder sb = new StringBuilder();
        if (bean.getIsabsence() == 1) {
            sb.append("<font color=\"#008000\">");
        } else if (bean.getIsrest() == 1) {
            sb.append("<font color=\"#FF0000\">");
        } else if (bean.getIsswitch() == 1) {
            sb.append("<font color=\"#0000FF\">");
        } else {
            sb.append("<font color=\"#333333\">");
        }
        StringBuilder cell = sb.append(bean.getUsername()).append("</font>").append("<br />");
        String[] weeks = result.getWeeks();
        weeks[index] = weeks[index] + cell.toString();
        return result;
    }
}
