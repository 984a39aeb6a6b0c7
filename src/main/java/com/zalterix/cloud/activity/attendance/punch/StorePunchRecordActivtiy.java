/*
 * Shows a store's punch records for one calendar month, one row per employee with that employee's
 * punch messages arranged by weekday. The month comes from the calendar view or the year-month
 * picker; each month change recomputes startDate and endDate and asks the presenter for the list
 * again. showAttendanceDateList turns the per-date records into rows: they are flattened into one
 * list of employee entries stamped with their date, groupByUser gathers them per user, and each
 * group is folded into one bean whose weeks array holds HTML-coloured text. A selected row opens
 * that employee's record with the store name.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.punch.PunchWeekAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.punch.AttendaceDateBean;
import com.zalterix.cloud.bean.attendance.punch.AttendaceGroupUserBean;
import com.zalterix.cloud.bean.attendance.punch.AttendanceClerkBean;
import com.zalterix.cloud.attendance.punch.presenter.StorePunchRecordPresenter;
import com.zalterix.cloud.mvp.view.attendance.punch.StorePunchRecordView;
import com.zalterix.cloud.picker.YearMonthPicker;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StorePunchRecordActivtiy extends BaseActivity implements OnDateSelectedListener, OnMonthChangedListener,
        StorePunchRecordView {

    /**
     * Extras keys for the store uid and name; the name also appears in the title.
     */
    public static final String EXTRA_STORE_UID = "extreas.storeuid";

    public static final String EXTRA_STORE_NAME = "extreas.storename";

    private RightDrawableCenterTextView dateTextView;

    MaterialCalendarView calendarView;

    private StateView stateView;

    private RecyclerView recyclerView;

    private StorePunchRecordPresenter presenter;

    private PunchWeekAdapter adapter;

    /**
     * Year and zero-based month of the displayed page, kept for the picker and for the header
     * label, which adds 1 to the month.
     */
    int year;

    int month;

    private String startDate;

    private String endDate;

    private long storeUid;

    String storeName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_punch_record_layout;
    }

    @Override
    protected void initView() {
        storeUid = getIntent().getExtras().getLong(EXTRA_STORE_UID);
        storeName = getIntent().getExtras().getString(EXTRA_STORE_NAME);
        setTitleBar("门店打卡记录(" + storeName + ")", true);
        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        calendarView = (MaterialCalendarView) findView(R.id.calendarView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new StorePunchRecordPresenter(this);
        adapter = new PunchWeekAdapter(this);
        recyclerView.setAdapter(adapter);
        setCalendarRange(calendarView);
        CalendarDay currentDate = calendarView.getCurrentDate();
        year = currentDate.getYear();
        month = currentDate.getMonth();
        calendarView.setTopbarVisible(false);
        // startDate and endDate must be set before the first load below, which uses them.
        updateMonthRange(currentDate);
        dateTextView.setText(currentDate.getYear() + "年" + (currentDate.getMonth() + 1) + "月");
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        presenter.loadStoreStateList(storeUid, startDate, endDate);
    }

    @Override
    protected void initData() {
        dateTextView.setOnClickListener(StorePunchRecordClickListener.create(this));
        adapter.setOnItemClickListener(StorePunchClerkSelectListener.create(this));
    }

    @Override
    public void showAttendanceDateList(List<AttendaceDateBean> list) {
        // An empty list hides the RecyclerView and shows the empty state instead of clearing the
        // adapter.
        if (list.size() > 0) {
            stateView.setState(StateView.STATE_HIDDEN);
            adapter.setItems(toClerkBeans(list));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无考勤信息");
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessageWithCode(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }

    /**
     * 计算所选月份的起止日期
     */
    private void updateMonthRange(CalendarDay day) {
        // range[0] and range[1] become the bounds sent to loadStoreStateList.
        String[] range = DateUtils.getMonthRange(day.getDate(), 1);
        startDate = range[0];
        endDate = range[1];
    }

    /**
     * 日期对应的星期索引，周日为0
     */
    public static int getDayOfWeek(String date) {
        Date parsedDate = DateUtils.parseDate(date, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index 0
        // to 6 into a weeks array.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 每个员工合并为一条记录，按星期拼接打卡信息
     */
    private List<AttendanceClerkBean> toClerkBeans(List<AttendaceDateBean> list) {
        return (List) com.annimon.stream.Stream.of(groupByUser(list)).map(StoreGroupUserMapper.getInstance()).collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * 按员工分组打卡记录
     */
    public static List<AttendaceGroupUserBean> groupByUser(List<AttendaceDateBean> list) {
        List<AttendanceClerkBean> clerkList = new ArrayList<>();
        com.annimon.stream.Stream.of(list).forEach(StorePunchDateCallback.create(clerkList));
        List<AttendaceGroupUserBean> groupList = new ArrayList<>();
        // Repeatedly takes the first remaining record as a new group and pulls every later record
        // with the same uid into it, so groups follow first appearance: uids [A, B, A] give A with
        // two records, then B with one.
        while (0 < clerkList.size()) {
            AttendanceClerkBean first = clerkList.get(0);
            clerkList.remove(first);
            AttendaceGroupUserBean groupBean = new AttendaceGroupUserBean();
            groupBean.setUserName(first.getUsername());
            groupBean.setUseruid(first.getUseruid());
            // The group's date is the first record's date only.
            groupBean.setDate(first.getDate());
            groupBean.getList().add(first);
            int i = 0;
            while (i < clerkList.size()) {
                AttendanceClerkBean other = clerkList.get(i);
                if (other.getUseruid() == first.getUseruid()) {
                    groupBean.getList().add(other);
                    clerkList.remove(other);
                    // Removing shifts the next element into slot i, so the index only advances
                    // when nothing was removed.
                    continue;
                }
                i++;
            }
            groupList.add(groupBean);
        }
        return groupList;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        year = date.getYear();
        month = date.getMonth();
        dateTextView.setText(year + "年" + (month + 1) + "月");
        updateMonthRange(date);
        // Each month change recomputes the range and reloads that whole month.
        presenter.loadStoreStateList(storeUid, startDate, endDate);
    }

    static void onStorePunchRecordClick(StorePunchRecordActivtiy activity, View view) {
        YearMonthPicker.show(activity, activity.year, activity.month,
                StorePunchTimeSelectListener.create(activity));
    }

    static void onTimeSelected(StorePunchRecordActivtiy activity, int selectedYear, int selectedMonth, int selectedDay) {
        // Moves the calendar to the picked date; nothing is loaded here directly.
        activity.calendarView.setCurrentDate(CalendarDay.from(selectedYear, selectedMonth, selectedDay));
    }

    static void onClerkSelected(StorePunchRecordActivtiy activity, AttendanceClerkBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.punchBean", bean);
        bundle.putString("extras.storeName", activity.storeName);
        // The whole merged bean is passed as a Serializable extra, together with the store name.
        activity.openActivityWithBundle(PunchCardRecordOfStoreActivity.class, bundle);
    }

    static Object mapGroupUser(AttendaceGroupUserBean groupBean) {
        AttendanceClerkBean clerkBean = (AttendanceClerkBean) com.annimon.stream.Stream.of(groupBean.getList())
                .collect(com.annimon.stream.Collectors.reducing(new AttendanceClerkBean(), StorePunchClerkComparator.getInstance()));
        // Date, name and uid are set after the fold, from the group, overriding whatever the
        // identity bean held.
        clerkBean.setDate(groupBean.getDate());
        clerkBean.setUsername(groupBean.getUserName());
        clerkBean.setUseruid(groupBean.getUseruid());
        return clerkBean;
    }

    static Object compareClerk(AttendanceClerkBean result, AttendanceClerkBean item) {
        // The record's own date picks the weekday slot, so records from different dates on the
        // same weekday share a slot.
        int dayOfWeek = getDayOfWeek(item.getDate());
        StringBuilder builder = new StringBuilder();
        // Types 1, 2 and 6 get one font colour, 3 and 4 a second, and every other type a third.
        if (item.getType() != 1 && item.getType() != 2 && item.getType() != 6) {
            if (item.getType() != 3 && item.getType() != 4) {
                builder.append("<font color=\"#333333\">");
            } else {
                builder.append("<font color=\"#0000FF\">");
            }
        } else {
            builder.append("<font color=\"#FF0000\">");
        }
        // Each message ends with a line break, so several punches on the same weekday stack inside
        // one slot; the result bean is mutated and returned as the accumulator.
        builder.append(item.getMsg()).append("</font>").append("<br />");
        String[] weeks = result.getWeeks();
        weeks[dayOfWeek] = weeks[dayOfWeek] + builder.toString();
        return result;
    }

    static void onDateLoaded(List clerkList, AttendaceDateBean dateBean) {
        String scheduleDate = dateBean.getScheduledate();
        // Each item is stamped with its parent's scheduledate before being added, since the items
        // are later grouped and placed by that date.
        com.annimon.stream.Stream.of(dateBean.getItems()).forEach(StorePunchClerkCallback.create(scheduleDate, clerkList));
    }

    static void onClerkLoaded(String scheduleDate, List clerkList, AttendanceClerkBean clerkBean) {
        clerkBean.setDate(scheduleDate);
        clerkList.add(clerkBean);
    }
}
