/*
 * Lets the user pick a date and, for ways other than 1, one shift scheduled on it, then returns
 * the date and possibly the chosen LeaveShiftsBean to the caller. Control runs as a chain:
 * initView loads every work shift for userId, onLeaveShiftsList stores them and queries the
 * clerk's schedule for the current day, and onClerkSchedules matches schedule entries to shifts by
 * wuid and filters them into the adapter. Picking a day in onDateSelected restarts the schedule
 * query for that day. When approval is false and the day differs from shiftTime, a second query
 * for the logged-in user narrows the list to shifts found in both results.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.LeaveShiftAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.attendance.scheduling.presenter.ClerkScheduleQueryPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.WorkShiftsPresenter;
import com.zalterix.cloud.attendance.callback2.ClerkScheduleListCallback;
import com.zalterix.cloud.attendance.callback2.LeaveShiftsListCallback;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;
import com.zalterix.cloud.widget.calendarView.CalendarView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ShiftCalendarActivtiy extends BaseActivity implements LeaveShiftsListCallback, ClerkScheduleListCallback, CalendarView.OnDateChangeListener, CalendarView.OnDateSelectedListener2 {
    /**
     * These are the intent extra keys read in initView, and each has a default there when it is
     * absent.
     */
    public static final String EXTRA_APPROVAL  = "extras.Approval ";
    public static final String EXTRA_WAY = "extras.Way";
    public static final String EXTRA_USER_ID = "extras.Userid";
    public static final String EXTRA_SHIFT_TIME = "extras.ShiftTime";
    public static final String EXTRA_SHIFT_ID = "extras.Shiftid";
    private RightDrawableCenterTextView dateTextView;
    CalendarView calendarView;
    private RecyclerView recyclerView;
    private TextView warnTextView;
    private StateView stateView;
    private RelativeLayout bottomLayout;
    /**
     * This defaults to true when the extra is absent. True keeps only shifts with no rest, absence
     * or switch flag, while false takes the shiftTime path in onClerkSchedules.
     */
    private boolean approval = true;
    private boolean loading = false;
    private WorkShiftsPresenter shiftPresenter;
    private ClerkScheduleQueryPresenter schedulePresenter;
    /**
     * Holds every work shift for userId, set in onLeaveShiftsList. matchShifts indexes it by wuid
     * and hands out these same bean objects.
     */
    private List<LeaveShiftsBean> allShifts;
    /**
     * Holds at most the one highlighted day, since onDateSelected clears it before adding.
     */
    private List<CalendarSchemeDay> schemeDates = new ArrayList<>();
    /**
     * Holds the adapter positions ticked in way 1, and being a HashSet each position is stored
     * once.
     */
    HashSet<Integer> checkedPositions = new HashSet<>();
    LeaveShiftAdapter shiftAdapter;
    /**
     * Way 1 hides the bottom layout, ticks several rows and returns only the date. Any other value
     * selects a single shift, and value 2 also changes the title.
     */
    int way;
    int curYear;
    private int curMonth;
    private long userId;
    /**
     * Holds the shifts matched for the clerk on the selected day, kept so a non-zero finalPage
     * response can be narrowed against them.
     */
    List<LeaveShiftsBean> leaveShifts;
    private String selectedDate;
    private String shiftTime;
    /**
     * This is the wuid of the shift that is dropped from the list when the selected day equals
     * shiftTime.
     */
    long shiftId;
    /**
     * A value of -1 means no shift is chosen, and any other value indexes shiftAdapter's items.
     */
    int selectedPosition = -1; //选中的项

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shift_calendar_layout;
    }

    @Override
    protected void initView() {
        //接收
        approval = getIntent().getExtras().getBoolean(EXTRA_APPROVAL, true);
        // Every key is read through getExtras(), so the activity must be started with a non-null
        // extras bundle.
        way = getIntent().getExtras().getInt(EXTRA_WAY, 0);
        userId = getIntent().getExtras().getLong(EXTRA_USER_ID, 0);
        shiftTime = getIntent().getExtras().getString(EXTRA_SHIFT_TIME, "");
        shiftId = getIntent().getExtras().getLong(EXTRA_SHIFT_ID, 0);

        // Way 2 gives the title the 替班 wording, and every other way uses 补班.
        setTitleBar("选择" + (way == 2 ? "替班" : "补班") + "日期", true);
        stateView = (StateView) findView(R.id.stateView);
        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        calendarView = (CalendarView) findView(R.id.calendarView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        warnTextView = (TextView) findView(R.id.warnTextView);
        bottomLayout = (RelativeLayout) findView(R.id.bottomLayout);

        // CalendarView months are used as they are, with no +1 offset, so curMonth goes straight
        // into the header.
        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        dateTextView.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        final FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        calendarView.setOnDateChangeListener(this);
        calendarView.setOnDateSelectedListener(this);

        shiftPresenter = new WorkShiftsPresenter(this, this);
        schedulePresenter = new ClerkScheduleQueryPresenter(this, this);
        shiftAdapter = new LeaveShiftAdapter(this, way);
        recyclerView.setAdapter(shiftAdapter);

        // Starts the chain, and the result lands in onLeaveShiftsList, which issues the first
        // schedule query.
        shiftPresenter.loadWorkShifts(userId, 0L);
        if (way == 1) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        dateTextView.setOnClickListener(ShiftClickListener.create(this));
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // Way 1 needs only a date. Other ways need a chosen shift, and the date sent with
                // it may still be the current day set in onLeaveShiftsList.
                if (way == 1) {
                    if (StringUtils2.isBlank(selectedDate)) {
                        Toast.makeText(ShiftCalendarActivtiy.this, "请选择补班日期", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("date", selectedDate);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    if (selectedPosition > -1) {
                        Intent intent = new Intent();
                        // The adapter item is cast to Serializable to travel in the Intent, so the
                        // item's class must implement it for the cast to pass.
                        intent.putExtra("bean", (Serializable) shiftAdapter.getItems().get(selectedPosition));
                        intent.putExtra("date", selectedDate);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(ShiftCalendarActivtiy.this, "请选择替班班次", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        shiftAdapter.setOnItemClickListener(ShiftItemClickListener.of(this));
        shiftAdapter.setItemChoiceListener(ShiftIndexListener.of(this));

    }

    static void onDateTextClick(ShiftCalendarActivtiy activity, View view) {
        // Opens the year view on curYear, and onKeyDown closes it again when back is pressed.
        activity.calendarView.showYearView(activity.curYear);
    }

    static void handleItemClick(ShiftCalendarActivtiy activity, View view, RecyclerView.ViewHolder holder, int position) {
        // In way 1 a tap toggles the tick in three places kept in step: the row's CheckBox,
        // checkedPositions and the bean's checked flag.
        if (activity.way == 1) {
            if (activity.checkedPositions.contains(position)) {
                ((CheckBox) view.findViewById(R.id.choiceBox)).setChecked(false);
                // HashSet has no remove(int), so position is boxed and removed by value.
                activity.checkedPositions.remove(position);
                ((LeaveShiftsBean) activity.shiftAdapter.getItems().get(position)).setChecked(false);
            } else {
                ((CheckBox) view.findViewById(R.id.choiceBox)).setChecked(true);
                activity.checkedPositions.add(position);
                ((LeaveShiftsBean) activity.shiftAdapter.getItems().get(position)).setChecked(true);
            }
            // Redraws all rows so their bindings reflect the changed checked flags.
            activity.shiftAdapter.notifyDataSetChanged();
        } else {
            // Other ways keep a single choice, stored here for the confirm action and passed to
            // the adapter for display.
            activity.selectedPosition = position;
            activity.shiftAdapter.setSelectedPosition(position);
        }
    }

    static void onItemChoose(ShiftCalendarActivtiy activity, int position) {
        // Does the same toggle as way 1 in handleItemClick, but leaves the row's view and the
        // adapter refresh alone.
        if (activity.checkedPositions.contains(position)) {
            activity.checkedPositions.remove(position);
            ((LeaveShiftsBean) activity.shiftAdapter.getItems().get(position)).setChecked(false);
        } else {
            activity.checkedPositions.add(position);
            ((LeaveShiftsBean) activity.shiftAdapter.getItems().get(position)).setChecked(true);
        }
    }

    @Override
    public void onLeaveShiftsList(List<LeaveShiftsBean> leaveShiftsBeanList) {
        // This must run before any onClerkSchedules call, because matchShifts indexes allShifts.
        this.allShifts = leaveShiftsBeanList;
        // Month and day go through DateUtils.padZero to give the same yyyy-MM-dd shape
        // onDateSelected builds, so the later equals check against shiftTime compares strings of
        // one form.
        selectedDate = calendarView.getCurYear() + "-" + DateUtils.padZero(calendarView.getCurMonth()) + "-" + DateUtils.padZero(calendarView.getCurDay());
        schedulePresenter.loadClerkSchedulesByType(userId, SpUtils.getLong("sp_storeid"), selectedDate, selectedDate, 0);
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        stateView.setState(errorCode);
        stateView.setMessage(errorMessage);
    }

    @Override
    public void onClerkSchedules(List<ClerkSchedueBean> clerkSchedules, int finalPage) {
        // A finalPage of 0 is handled as the clerk's own roster, and any other value is treated as
        // the follow-up response and narrowed against leaveShifts.
        if (finalPage == 0) { //排班表查询
            leaveShifts = matchShifts(clerkSchedules);
            if (!approval) {
                // On the same day as shiftTime the shift whose wuid equals shiftId is dropped
                // before the list is shown.
                if (selectedDate.equals(shiftTime)) { //如果是同一天
                    leaveShifts = (List<LeaveShiftsBean>) Stream.of(leaveShifts).filter(LeaveShiftActivityFilter.of(this)).collect(Collectors.toList());
                    if (leaveShifts.size() > 0) {
                        warnTextView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        shiftAdapter.setItems(leaveShifts);
                    } else {
                        warnTextView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // On any other day the list is narrowed by a second query, with type 1, for
                    // the logged-in user's schedule that day. Until that query answers, the
                    // adapter keeps its previous items.
                    schedulePresenter.loadClerkSchedulesByType(UserStore.getCurrentUser().getUseruid(), SpUtils.getLong("sp_storeid"), selectedDate, selectedDate, 1);
                }
            } else {
                // Keeps only shifts whose rest, absence and switch flags are all 0, so, for
                // example, a shift with isabsence 1 is left out.
                List<LeaveShiftsBean> temp = (List<LeaveShiftsBean>) Stream.of(leaveShifts)
                        .filter(LeaveShiftValidFilter.instance())
                        .collect(Collectors.toList());
                if (temp != null && temp.size() > 0) {
                    warnTextView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    shiftAdapter.setItems(temp);
                } else {
                    warnTextView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            // Without a first result there is nothing to narrow, so the warning is shown.
            if (leaveShifts != null && leaveShifts.size() > 0) {
                List<LeaveShiftsBean> filteredShifts = matchShifts(clerkSchedules);
                List<LeaveShiftsBean> shifts = retainShifts(filteredShifts);
                if (shifts != null && shifts.size() > 0) {
                    warnTextView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    shiftAdapter.setItems(shifts);
                } else {
                    warnTextView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                warnTextView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onPageChanged(int page) {
        warnTextView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onMonthChanged(CalendarSchemeDay calendarDay2) {
        curYear = calendarDay2.getYear();
        curMonth = calendarDay2.getMonth();
        // Shows the month as reported, with no offset, and stores it so closing the year view
        // returns to this page.
        dateTextView.setText(calendarDay2.getYear() + "年" + calendarDay2.getMonth() + "月");
    }

    @Override
    public void onFlagChanged(int flag) {

    }


    @Override
    public void onDateSelected(CalendarSchemeDay calendarDay2, View view) {
        // Clearing first leaves only the newly picked day highlighted. selectedPosition is reset
        // because the list is about to be replaced for the new day.
        schemeDates.clear();
        selectedPosition = -1;
        schemeDates.add(createSchemeDate(calendarDay2.getYear(), calendarDay2.getMonth(), calendarDay2.getDay(), Color.parseColor("#508CEE"), 1, ""));
        // The CalendarSchemeDay string is read as yyyyMMdd.
        dateTextView.setText(DateUtils.convertDateFormat(calendarDay2.toString(), "yyyyMMdd", "yyyy年MM月"));
        // Uses the same conversion as the header. This value feeds the schedule query, the
        // shiftTime check and the confirm result.
        selectedDate = DateUtils.convertDateFormat(calendarDay2.toString(), "yyyyMMdd", "yyyy-MM-dd");
        schedulePresenter.loadClerkSchedulesByType(userId, SpUtils.getLong("sp_storeid"), selectedDate, selectedDate, 0);
        calendarView.setSchemeDate(schemeDates);
        // The scheme list is handed over after the query is issued, and update() follows so the
        // calendar redraws with it.
        calendarView.update();
    }

    private CalendarSchemeDay createSchemeDate(int year, int month, int day, int backgroundColor, int type, String schemeText) {
        CalendarSchemeDay schemeDate = new CalendarSchemeDay();
        schemeDate.setYear(year);
        schemeDate.setMonth(month);
        schemeDate.setDay(day);
        schemeDate.setSchemeColor(backgroundColor);
        schemeDate.setScheme(schemeText);
        schemeDate.setType(type);
        return schemeDate;
    }

    /**
     * 班次与排班表进行比对，并返回匹配的班次集合
     */
    private List<LeaveShiftsBean> matchShifts(List<ClerkSchedueBean> clerkSchedules) {
        // Collectors.toMap with only a key mapper keeps each bean itself as the value. The flags
        // set below therefore change the beans in allShifts and in any earlier leaveShifts list as
        // well.
        Map<Long, LeaveShiftsBean> distinctShifts = Stream.of(allShifts).collect(Collectors.toMap(LeaveShiftsBean::getWuid));
        ArrayList<LeaveShiftsBean> filterdShifts = new ArrayList<>();
        Stream.of(clerkSchedules).forEach(ClerkScheduleCollector.of(distinctShifts, filterdShifts));
        return filterdShifts;
    }

    /**
     * Copies the schedule's isabsence, isrest and isswitch flags onto the shift with the same wuid
     * and appends that shift. Schedules with no matching shift are skipped, and a wuid seen twice
     * adds the same object twice.
     */
    static void collectClerkSchedule(Map<Long, LeaveShiftsBean> distinctShifts, List<LeaveShiftsBean> filterdShifts, ClerkSchedueBean schedule) {
        LeaveShiftsBean shift = distinctShifts.get(schedule.getWuid());
        if (shift != null) {
            shift.setIsabsence(schedule.getIsabsence());
            shift.setIsrest(schedule.getIsrest());
            shift.setIsswitch(schedule.getIsswitch());
            shift.setSchuduledate(shift.getSchuduledate());
            filterdShifts.add(shift);
        }
    }

    static boolean filterLeaveShift(ShiftCalendarActivtiy activity, LeaveShiftsBean bean) {
        // Returns true for every shift except the one whose wuid equals shiftId.
        return bean.getWuid() != activity.shiftId;
    }

    static boolean isValidLeaveShift(LeaveShiftsBean bean) {
        return bean.getIsrest() == 0 && bean.getIsabsence() == 0 && bean.getIsswitch() == 0;
    }

    /**
     * 按 wuid 将当前班次与给定班次比对后筛选
     */
    private List<LeaveShiftsBean> retainShifts(List<LeaveShiftsBean> shifts) {
        // Streams leaveShifts rather than the argument, so the result keeps leaveShifts' order and
        // bean objects. The argument only supplies the wuids to test against.
        return (List<LeaveShiftsBean>) Stream.of(leaveShifts)
                .filter(LeaveShiftListFilter.of(shifts))
                .collect(Collectors.toList());
    }

    static boolean lacksLeaveShift(List<LeaveShiftsBean> shifts, LeaveShiftsBean shift) {
        // Returns true when no element of shifts shares shift's wuid, so an empty shifts list
        // gives true for every shift.
        return Stream.of(shifts).noneMatch(LeaveShiftEqualsFilter.of(shift));
    }

    static boolean isSameLeaveShift(LeaveShiftsBean shift, LeaveShiftsBean other) {
        // Two shifts count as the same by wuid alone, and other fields are ignored.
        return shift.getWuid() == other.getWuid();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open year view, restoring curYear and curMonth, and consumes
            // the event instead of leaving.
            if (calendarView.isYearViewShowing()) {
                calendarView.closeYearView(curYear, curMonth);
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
