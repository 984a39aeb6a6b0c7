/*
 * Drives a one-week staff scheduling screen for the store whose id and name are stored in SpUtils,
 * in one of four modes read from the launching intent: continue last week, continue last month,
 * rule-based auto scheduling, or manual. initView asks two presenters for the scheduling rules,
 * work groups, store shifts and the schedule of the shown range, and their callbacks fill a shift
 * column plus seven day columns, one ScheduleGroupAdapter per entry of the dates list. Tapping a
 * shift in a day column opens ChooseGroupDialog to assign, swap or clear groups, and such edits
 * can set the unconfirmed flag, which blocks week navigation and guards the exit. Confirming
 * serialises each day's grouped items into JSON for submitHandSchedule, while generating sends the
 * chosen day's group assignments to autoSchedule. The static methods at the end take the activity
 * or a dialog as a parameter and forward to private logic or build JSON and list entries.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter.StoreShiftAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.dialog.ChooseGroupDialog;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulePresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingRulePresenter;
import com.zalterix.cloud.attendance.callback2.SchedulingRuleCallback;
import com.zalterix.cloud.attendance.callback2.StoreScheduleCallback;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to the calendar for page changes and to both presenters for rule, group, shift and
 * schedule results; every callback runs against the shared fields below rather than returning
 * values.
 */
public class NSchedulingActivity extends BaseActivity implements OnDateSelectedListener, OnMonthChangedListener, SchedulingRuleCallback, StoreScheduleCallback {

    /**
     * Intent extra key holding one of the four mode constants that follow; the chosen mode selects
     * the initial range, the title, the visible buttons and the submit path.
     */
    public static final String TYPE_EXTRA = "extras.type";
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_AUTO = 3;
    public static final int TYPE_MANUAL = 4;

    /**
     * Only the field initialiser uses this; initView overwrites type from the extras, and a
     * missing key makes Bundle.getInt return 0, which matches none of the mode branches there.
     */
    private static final int DEFAULT_TYPE = TYPE_WEEK;

    // shift rotation rule: 1 schedules by month, 2 by week
    private static final int RULE_MODE_MONTH = 1;
    private static final int RULE_MODE_WEEK = 2;

    /**
     * Current mode; onSchedulingRules may still switch it between TYPE_WEEK and TYPE_MONTH after
     * the initial loads have been issued.
     */
    int type = DEFAULT_TYPE;

    /**
     * The seven consecutive yyyy-MM-dd dates of the shown week, rebuilt by loadWeekDates; index 0
     * to 6 pairs with the Monday to Sunday adapters and the keys of adapterMap.
     */
    List<String> dates = new ArrayList<>();

    private TextView titleTextView;
    private TextView generateTextView;

    /**
     * Confirm button; it is shown or hidden by the mode branches in initView, by onMonthChanged in
     * week mode, by group edits and after auto generation finishes.
     */
    TextView sureTextView;
    private TextView settingTextView;

    /**
     * Week-mode calendar whose page changes drive onMonthChanged and so the whole date range of
     * the screen.
     */
    MaterialCalendarView calendarView;
    private TextView yearTextView;
    private TextView monthTextView;
    private ImageView previewImageView;
    private ImageView nextImageView;
    private RecyclerView shiftRecyclerView;
    private RecyclerView mondayRecyclerView;
    private RecyclerView tuesdayRecyclerView;
    private RecyclerView wednesdayRecyclerView;
    private RecyclerView thursdayRecyclerView;
    private RecyclerView fridayRecyclerView;
    private RecyclerView saturdayRecyclerView;
    private RecyclerView sundayRecyclerView;

    private StateView stateView;

    /**
     * Feeds the left-hand shift column; its rows line up with the day columns because
     * fillShiftsToWeek builds one workitem per shift for each day in the same order.
     */
    private StoreShiftAdapter shiftAdapter;

    /**
     * One adapter per weekday column, holding that day's workitems; adapterMap maps weekday
     * indexes 0 to 6 onto these same instances.
     */
    ScheduleGroupAdapter mondayAdapter;
    ScheduleGroupAdapter tuesdayAdapter;
    ScheduleGroupAdapter wednesdayAdapter;
    ScheduleGroupAdapter thursdayAdapter;
    ScheduleGroupAdapter fridayAdapter;
    ScheduleGroupAdapter saturdayAdapter;
    ScheduleGroupAdapter sundayAdapter;

    /**
     * Calendar page last reported by the widget or set in initView; year and month are taken from
     * it.
     */
    private CalendarDay currentDay;

    /**
     * First and last date of the shown week as returned by DateUtils.getWeekRange;
     * showConfirmDialog can rewrite both in month mode before they are submitted.
     */
    String startDate;
    String endDate;
    /**
     * Year and one-based month of the shown page, used for the header labels, the rule-screen
     * extra and the month-mode edit check.
     */
    int year;
    int month;

    /**
     * Store built from SpUtils in initView; only its uid is passed to the presenters.
     */
    StoreBean store;

    /**
     * Group choices handed to ChooseGroupDialog; filled by onGroups, but week and month modes
     * replace it with the groups already present on the tapped day.
     */
    private List<GroupListBean> groupList = new ArrayList<>();

    /**
     * When true, onMonthChanged reloads the schedule for the new week; the navigation buttons set
     * it, while TYPE_WEEK start-up clears it and loads explicitly after moving.
     */
    boolean fromCalendarMonth = false;

    /**
     * Start of the week that TYPE_WEEK opened on; the confirm button and group edits are only
     * available while that week is shown, and submission starts from it.
     */
    String weekStartDate = "";

    private boolean hasSchedule = false;

    /**
     * Starts true, so in auto mode edits made before a generation round trip do not mark the table
     * unconfirmed; onUpdatedSchedules clears it after the first generated result.
     */
    boolean generating = true;

    /**
     * Holds either RULE_MODE constant for auto mode only; it decides whether generation runs to
     * the week end or to the month end.
     */
    int ruleMode = RULE_MODE_MONTH;

    /**
     * Two presenters share this activity as their callback target, so results from either arrive
     * on the same instance and may interleave.
     */
    private SchedulingRulePresenter shiftPresenter;
    SchedulePresenter schedulingPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheduling_layout;
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null here; launching without extras fails before any view is
        // bound.
        type = getIntent().getExtras().getInt(TYPE_EXTRA);

        titleTextView = (TextView) findView(R.id.titleTextView);
        generateTextView = (TextView) findView(R.id.generateTextView);
        sureTextView = (TextView) findView(R.id.sureTextView);
        settingTextView = (TextView) findView(R.id.settingTextView);
        calendarView = (MaterialCalendarView) findView(R.id.calendarView);
        yearTextView = (TextView) findView(R.id.yearTextView);
        monthTextView = (TextView) findView(R.id.monthTextView);
        previewImageView = (ImageView) findView(R.id.previewImageView);
        nextImageView = (ImageView) findView(R.id.nextImageView);
        shiftRecyclerView = (RecyclerView) findView(R.id.shiftRecyclerView);
        mondayRecyclerView = (RecyclerView) findView(R.id.mondayRecyclerView);
        tuesdayRecyclerView = (RecyclerView) findView(R.id.tuesdayRecyclerView);
        wednesdayRecyclerView = (RecyclerView) findView(R.id.wednesdayRecyclerView);
        thursdayRecyclerView = (RecyclerView) findView(R.id.thursdayRecyclerView);
        fridayRecyclerView = (RecyclerView) findView(R.id.fridayRecyclerView);
        saturdayRecyclerView = (RecyclerView) findView(R.id.saturdayRecyclerView);
        sundayRecyclerView = (RecyclerView) findView(R.id.sundayRecyclerView);
        stateView = (StateView) findView(R.id.stateView);

        // The base title bar is hidden in favour of the layout's own titleTextView, which
        // onSchedulingRules may retitle later.
        titleBar.setVisibility(View.GONE);

        titleTextView.setText(getTitleText());

        // Must come before updateDateRange, because loadWeekDates pushes dates into the day
        // adapters created here.
        initRecyclerViews();

        setCalendarRange(calendarView);
        // Week mode makes each calendar page one week, so goToNext and goToPrevious step by seven
        // days.
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        calendarView.setTopbarVisible(false);
        calendarView.setTileHeightDp(20);
        // Swiping is disabled; pages change only through the arrow buttons or code, which keeps
        // the unconfirmed check in the button handlers from being bypassed.
        calendarView.setPagingEnabled(false);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setOnDateChangedListener(this);

        currentDay = calendarView.getCurrentDate();

        year = currentDay.getYear();
        // CalendarDay months are zero-based here, as the +1 shows, giving a month of 1 to 12 for
        // the labels.
        month = currentDay.getMonth() + 1;

        calendarView.setSelectedDate(CalendarDay.today());

        yearTextView.setText(year + "年");
        monthTextView.setText(month + "月");

        // Fills startDate, endDate and dates for the current page before any load that reads them
        // is issued.
        updateDateRange(currentDay);

        store = new StoreBean();
        store.setStoreuid(SpUtils.getLong("sp_storeid"));
        String storeName = SpUtils.getString("sp_storename");
        store.setStorename(storeName);
        schedulingPresenter = new SchedulePresenter(this, this);

        shiftPresenter = new SchedulingRulePresenter(this, this);
        // The rules, groups, shifts and schedule loads are issued back to back; each one answers
        // through its own callback below, so none of them may assume another has already returned.
        shiftPresenter.loadScheduleRule(store.getStoreuid());

        schedulingPresenter.loadWorkGroups();

        schedulingPresenter.loadStoreShifts(store.getStoreuid());

        if (type == NSchedulingActivity.TYPE_WEEK) {

            // Cleared so that the onMonthChanged triggered by goToNext does not load; the explicit
            // load below uses the range that callback has just computed.
            fromCalendarMonth = false;
            // Opens on the following week, whose start becomes weekStartDate on the next line.
            calendarView.goToNext();
            weekStartDate = startDate;
            sureTextView.setVisibility(View.GONE);
            schedulingPresenter.loadStoreScheduleResult(store.getStoreuid(), startDate, endDate);
        } else if (type == NSchedulingActivity.TYPE_MONTH) {

            // Computes the first day of the next calendar month; for example, when the current
            // month is the last of the year, Calendar.add rolls the year forward and the month
            // becomes the first.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            LogUtil.info("calendar  " + DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
            currentDay = CalendarDay.from(calendar);
            // monthPrefix is yyyy-MM of that next month; onWorkitemClick allows edits only while
            // year and month match it, and showConfirmDialog uses it to pick the first of the
            // month.
            monthPrefix = DateUtils.formatDate(calendar.getTime(), "yyyy-MM");
            calendarView.setCurrentDate(currentDay, true);
            month = currentDay.getMonth() + 1;
            year = currentDay.getYear();
            // The load covers the whole next month while the startDate field keeps its week range;
            // endDate is overwritten with the month end.
            String start = DateUtils.getMonthFirstDay(year, month);
            endDate = DateUtils.getMonthLastDay(year, month);

            // Set after setCurrentDate, so page changes from later arrow clicks reload while this
            // explicit month load stays the one issued now.
            fromCalendarMonth = true;
            schedulingPresenter.loadStoreScheduleResult(store.getStoreuid(), start, endDate);
        } else if (type == TYPE_AUTO) {
            generateTextView.setVisibility(View.VISIBLE);
            sureTextView.setVisibility(View.GONE);

            // Preselects the date from DateUtils.getAdjacentDay(true) as the auto-scheduling
            // start; when it is outside the shown week, indexOf gives -1 and every column stays
            // enabled.
            selectedDate = DateUtils.formatDate(DateUtils.getAdjacentDay(true), "yyyy-MM-dd");
            refreshAdapterSelection(dates.indexOf(selectedDate));

            calendarView.setSelectedDate(CalendarDay.from(DateUtils.getAdjacentDay(true)));

            schedulingPresenter.loadStoreScheduleResult(store.getStoreuid(), startDate, endDate);
        } else if (type == TYPE_MANUAL) {

            // Manual mode shows the confirm button from the start, and onSureClick lets it submit
            // even when nothing changed.
            sureTextView.setVisibility(View.VISIBLE);
            schedulingPresenter.loadStoreScheduleResult(store.getStoreuid(), startDate, endDate);
        }
    }

    /**
     * Gives each column its own vertical LinearLayoutManager and adapter; only the Sunday adapter
     * is built with true.
     */
    private void initRecyclerViews() {
        shiftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mondayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tuesdayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        wednesdayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        thursdayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fridayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        saturdayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sundayRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        shiftAdapter = new StoreShiftAdapter(this);
        mondayAdapter = new ScheduleGroupAdapter(this, false);
        tuesdayAdapter = new ScheduleGroupAdapter(this, false);
        wednesdayAdapter = new ScheduleGroupAdapter(this, false);
        thursdayAdapter = new ScheduleGroupAdapter(this, false);
        fridayAdapter = new ScheduleGroupAdapter(this, false);
        saturdayAdapter = new ScheduleGroupAdapter(this, false);
        sundayAdapter = new ScheduleGroupAdapter(this, true);

        shiftRecyclerView.setAdapter(shiftAdapter);

        mondayRecyclerView.setAdapter(mondayAdapter);
        tuesdayRecyclerView.setAdapter(tuesdayAdapter);
        wednesdayRecyclerView.setAdapter(wednesdayAdapter);
        thursdayRecyclerView.setAdapter(thursdayAdapter);
        fridayRecyclerView.setAdapter(fridayAdapter);
        saturdayRecyclerView.setAdapter(saturdayAdapter);
        sundayRecyclerView.setAdapter(sundayAdapter);

        // Keys 0 to 6 follow the order of the dates list, so adapterMap.get(dates.indexOf(d))
        // finds the column of date d; an index of -1 yields null.
        adapterMap.put(0, mondayAdapter);
        adapterMap.put(1, tuesdayAdapter);
        adapterMap.put(2, wednesdayAdapter);
        adapterMap.put(3, thursdayAdapter);
        adapterMap.put(4, fridayAdapter);
        adapterMap.put(5, saturdayAdapter);
        adapterMap.put(6, sundayAdapter);
    }

    @Override
    protected void initData() {

        if (type == TYPE_AUTO) {
            // Only auto mode wires the generate button, matching initView, which makes it visible
            // only in that mode.
            generateTextView.setOnClickListener(NSchedulingGenerateClickListener.create(this));
        }

        sureTextView.setOnClickListener(NSchedulingSureClickListener.create(this));

        settingTextView.setOnClickListener(NSchedulingSettingClickListener.create(this));

        previewImageView.setOnClickListener(NSchedulingPreviousClickListener.create(this));

        nextImageView.setOnClickListener(NSchedulingNextClickListener.create(this));

        // Every list, including the shift column, gets the mirroring listener so the eight columns
        // scroll as one table.
        syncScroll(shiftRecyclerView);
        syncScroll(mondayRecyclerView);
        syncScroll(tuesdayRecyclerView);
        syncScroll(wednesdayRecyclerView);
        syncScroll(thursdayRecyclerView);
        syncScroll(fridayRecyclerView);
        syncScroll(saturdayRecyclerView);
        syncScroll(sundayRecyclerView);

        // Each day listener passes its own adapter and weekday index into onWeekItemClick through
        // the static forwarders at the end of the class.
        mondayAdapter.setOnItemClickListener(NSchedulingMondayItemClickListener.create(this));

        tuesdayAdapter.setOnItemClickListener(NSchedulingTuesdayItemClickListener.create(this));

        wednesdayAdapter.setOnItemClickListener(NSchedulingWednesdayItemClickListener.create(this));

        thursdayAdapter.setOnItemClickListener(NSchedulingThursdayItemClickListener.create(this));

        fridayAdapter.setOnItemClickListener(NSchedulingFridayItemClickListener.create(this));

        saturdayAdapter.setOnItemClickListener(NSchedulingSaturdayItemClickListener.create(this));

        sundayAdapter.setOnItemClickListener(NSchedulingSundayItemClickListener.create(this));
    }

    /**
     * Checks in order that a start day within the shown week is chosen and that all its shifts
     * have groups, then picks a dialog according to the rotation rule and how much of the period
     * remains.
     */
    private void onGenerateClick() {
        // When selectedDate is empty or outside the shown week, generation is refused with a
        // toast.
        if (StringUtils2.isEmpty(selectedDate) || !dates.contains(selectedDate)) {
            Toast.makeText(this, "请选择自动排班的开始时间", Toast.LENGTH_SHORT).show();
        } else if (!hasUngroupedShift()) {
            // The selected day's current group per shift becomes the seed passed to autoSchedule.
            List<WorkitemsBean> items = adapterMap.get(dates.indexOf(selectedDate)).getItems();
            JSONArray workArray = new JSONArray();
            Stream.of(items).forEach(WorkitemArrayCollector.create(workArray));
            // Weekly rotation: when DateUtils.getDaysBetween reports 4 or more from the start to
            // the week end, a plain confirmation follows; otherwise the three-button dialog offers
            // to extend through the next week.
            if (ruleMode == RULE_MODE_WEEK) {
                if (DateUtils.getDaysBetween(selectedDate, endDate, "yyyy-MM-dd") >= 4) {
                    showConfirmDialog(workArray, true);
                } else {
                    showGenerateDialog(workArray);
                }
            } else {
                // Monthly rotation measures against the last day of the selected date's own month,
                // using a threshold of 7 and the month dialog when it is not reached.
                String ended = DateUtils.getMonthLastDay(Integer.parseInt(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "yyyy")),
                        Integer.parseInt(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "MM")));
                if (DateUtils.getDaysBetween(selectedDate, ended, "yyyy-MM-dd") >= 7) {
                    showConfirmDialog(workArray, true);
                } else {
                    showMonthGenerateDialog(workArray);
                }
            }
        }
    }

    /**
     * Outside manual mode, an unchanged table only gets a toast; otherwise the confirmation dialog
     * submits with createSchedules false and no work array.
     */
    private void onSureClick() {
        if (!unconfirmed && type != TYPE_MANUAL) {
            Toast.makeText(this, "班表未改变", Toast.LENGTH_SHORT).show();
        } else {
            showConfirmDialog(null, false);
        }
    }

    /**
     * Passes the shown year and padded month to the rule settings screen under request code 1,
     * which onActivityResult checks.
     */
    private void onSettingClick() {
        Bundle bundle = new Bundle();
        bundle.putString("extras.date", year + "-" + DateUtils.padZero(month));
        openActivityForResultWithBundle(ScheduleRuleTabActivity.class, bundle, 1);
    }

    /**
     * Moves the calendar back one week unless edits are unconfirmed, and clears the auto-mode day
     * selection so the first tap in the new week can choose freely.
     */
    private void onPreviousClick() {
        selectedAdapter = null;
        if (unconfirmed) {
            Toast.makeText(this, "班表未确认,请先确认", Toast.LENGTH_SHORT).show();
        } else {
            if (type == TYPE_MONTH && unconfirmed || type != TYPE_WEEK || !unconfirmed) {
            }
            // Set before paging so the onMonthChanged fired by goToPrevious loads the schedule of
            // the new week.
            fromCalendarMonth = true;
            calendarView.goToPrevious();
            // Runs after the page change; in auto mode onMonthChanged has just set selectedDate to
            // the new week start, so that column becomes the only one with vacation enabled.
            refreshAdapterSelection(dates.indexOf(selectedDate));
        }
    }

    /**
     * Mirror of onPreviousClick going forward one week, with the same unconfirmed guard and reload
     * flag.
     */
    private void onNextClick() {
        selectedAdapter = null;
        if (unconfirmed) {
            Toast.makeText(this, "班表未确认,请先确认", Toast.LENGTH_SHORT).show();
        } else {
            fromCalendarMonth = true;
            calendarView.goToNext();
            refreshAdapterSelection(dates.indexOf(selectedDate));
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
    }

    /**
     * Routes a tap at position in the column for weekday index: in auto mode it may first move the
     * start-day selection, then it opens the group editor when isDateEditable allows.
     */
    private void onWeekItemClick(ScheduleGroupAdapter adapter, int position, int index) {

        String date = dates.get(index);
        // Taps on dates for which isNotPast is false are ignored before any selection or editing.
        if (!isNotPast(date)) {
            return;
        }

        if (type == TYPE_AUTO) {
            if (selectedAdapter != null) {
                // The selection only moves when every item of the currently selected column passes
                // NSchedulingWorkitemFilter, as counted by getSelectedCount; otherwise the old day
                // stays selected and the tap can only edit it if it is that day.
                if (selectedAdapter.getItems().size() == getSelectedCount()) {
                    selectedAdapter = adapter;
                    selectedDate = dates.get(index);
                    calendarView.setSelectedDate(DateUtils.parseDate(selectedDate, "yyyy-MM-dd"));
                    refreshAdapterSelection(index);
                }
            } else {
                // First tap after a reset or page change selects the tapped day without any check.
                selectedAdapter = adapter;
                selectedDate = dates.get(index);
                calendarView.setSelectedDate(DateUtils.parseDate(selectedDate, "yyyy-MM-dd"));
                refreshAdapterSelection(index);
            }
        }

        // Always true outside auto mode; in auto mode only the selected day is editable, so a
        // rejected selection change also blocks the edit.
        if (isDateEditable(index)) {
            onWorkitemClick(adapter, position);
        }
    }

    /**
     * Counts the selected column's items accepted by NSchedulingWorkitemFilter; selectedAdapter
     * must be non-null, which onWeekItemClick checks first.
     */
    private int getSelectedCount() {
        List<WorkitemsBean> workitems = (List) Stream.of(selectedAdapter.getItems())
                .filter(NSchedulingWorkitemFilter.getInstance())
                .collect(Collectors.toList());
        return workitems != null ? workitems.size() : 0;
    }

    /**
     * Fires for each page change of the week calendar, whether from arrows, goToNext or
     * setCurrentDate, and recomputes every date-dependent field from the new page.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        currentDay = date;
        year = date.getYear();
        month = date.getMonth() + 1;
        yearTextView.setText(year + "年");
        monthTextView.setText(month + "月");

        updateDateRange(date);
        // Puts the calendar selection on the first date of the new week range.
        calendarView.setSelectedDate(DateUtils.parseDate(startDate, "yyyy-MM-dd"));

        // Only reloads when the move came from code that set fromCalendarMonth, so TYPE_WEEK
        // start-up avoids a duplicate load.
        if (fromCalendarMonth) {
            schedulingPresenter.loadStoreScheduleResult(store.getStoreuid(), startDate, endDate);
        }

        // In week mode the confirm button is visible only on the week recorded as weekStartDate.
        if (type == TYPE_WEEK) {
            if (weekStartDate.equals(startDate)) {
                sureTextView.setVisibility(View.VISIBLE);
            } else {
                sureTextView.setVisibility(View.GONE);
            }
        } else if (type != TYPE_MONTH && type == TYPE_AUTO) {
            // Auto mode restarts its start-day choice at the first date of each newly shown week.
            selectedDate = startDate;
        }
    }

    /**
     * With a valid weekday index, enables vacation display only on that column and disables it on
     * the other six; with -1, for example a selected date outside the week, all seven are enabled.
     */
    private void refreshAdapterSelection(int index) {
        if (index > -1) {
            adapterMap.get(index).setVacationEnabled(true);
            for (Integer i : adapterMap.keySet()) {
                if (i != index) {
                    adapterMap.get(i).setVacationEnabled(false);
                }
            }
        } else {
            for (Integer i : adapterMap.keySet()) {
                adapterMap.get(i).setVacationEnabled(true);
            }
        }
    }

    /**
     * Takes the week range around the given day from DateUtils.getWeekRange and rebuilds the seven
     * dates from its start.
     */
    private void updateDateRange(CalendarDay day) {
        String[] dateRange = DateUtils.getWeekRange(day.getDate(), 2);
        startDate = dateRange[0];
        endDate = dateRange[1];

        LogUtil.info("  onMonthChanged  " + startDate + "  " + endDate);
        loadWeekDates();
    }

    /**
     * Adds six days through Calendar's lenient day rollover; for example, a start on day 27 of a
     * 30-day month yields day 3 of the following month.
     */
    private String getWeekEndDate(String start) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(start, "yyyy-MM-dd"));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 6);
        return DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * The current endDate plus seven days, the end of the following week; scheduleThroughNextWeek
     * passes it as the generation end.
     */
    final String getNextWeekEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(endDate, "yyyy-MM-dd"));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 7);
        return DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * Mirrors a user scroll in any one list onto the other seven lists with the same dx and dy.
     */
    private void syncScroll(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // scrollBy on the other lists dispatches onScrolled while their state is idle, so
                // this early return keeps the mirrored scrolls from echoing back into each other.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (recyclerView != shiftRecyclerView) {
                    shiftRecyclerView.scrollBy(dx, dy);
                }
                if (recyclerView != mondayRecyclerView) {
                    mondayRecyclerView.scrollBy(dx, dy);
                }
                if (recyclerView != tuesdayRecyclerView) {
                    tuesdayRecyclerView.scrollBy(dx, dy);
                }
                if (recyclerView != thursdayRecyclerView) {
                    thursdayRecyclerView.scrollBy(dx, dy);
                }
                if (recyclerView != wednesdayRecyclerView) {
                    wednesdayRecyclerView.scrollBy(dx, dy);
                }
                if (recyclerView != fridayRecyclerView) {
                    fridayRecyclerView.scrollBy(dx, dy);
                }
                if (recyclerView != saturdayRecyclerView) {
                    saturdayRecyclerView.scrollBy(dx, dy);
                }
                if (recyclerView != sundayRecyclerView) {
                    sundayRecyclerView.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Builds a mode-specific from-to message, then shows a cancel and confirm dialog whose confirm
     * button calls submitSchedule with the given flag and work array.
     */
    private void showConfirmDialog(JSONArray workArray, boolean createSchedules) {
        StringBuffer messageBuffer = new StringBuffer();

        if (type == TYPE_WEEK) {
            messageBuffer.append("接上周排班，完成从");
            messageBuffer.append(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM/dd"));
            messageBuffer.append("到");
            messageBuffer.append(DateUtils.convertDateFormat(endDate, "yyyy-MM-dd", "MM/dd"));
        } else if (type == TYPE_MONTH) {
            // Month mode rewrites the shared range before building the message: endDate becomes
            // startDate plus six days, and startDate moves to the first of the month when that day
            // is in the shown week; submitSchedule then sends this adjusted range.
            endDate = getWeekEndDate(startDate);
            if (dates.contains(monthPrefix + "-01")) {
                startDate = monthPrefix + "-01";
            }

            messageBuffer.append("接上月排班，生成从");
            messageBuffer.append(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM/dd"));
            messageBuffer.append("到");
            messageBuffer.append(DateUtils.convertDateFormat(endDate, "yyyy-MM-dd", "MM/dd"));
        } else if (type == TYPE_AUTO) {
            // Auto mode shows the month end of the selected date for monthly rotation and the week
            // end otherwise, matching the ranges submitSchedule uses.
            int y = Integer.parseInt(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "yyyy"));
            int m = Integer.parseInt(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "MM"));
            String ended = DateUtils.getMonthLastDay(y, m);
            messageBuffer.append("按照转班规则，完成从");
            messageBuffer.append(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "MM/dd"));
            messageBuffer.append("到");
            messageBuffer.append(DateUtils.convertDateFormat(ruleMode != RULE_MODE_MONTH ? endDate : ended, "yyyy-MM-dd", "MM/dd"));
        } else if (type == TYPE_MANUAL) {
            messageBuffer.append("完成从");
            messageBuffer.append(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM/dd"));
            messageBuffer.append("到");
            messageBuffer.append(DateUtils.convertDateFormat(endDate, "yyyy-MM-dd", "MM/dd"));
        }
        messageBuffer.append("的排班，是否确认？");

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setDimAmount(0.4f);
        dialog.setTitleVisible(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(messageBuffer.toString());
        dialog.setMessageColor(Color.parseColor("#000000"));
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        dialog.setTextSize(10.0f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(17);
        dialog.setButtons(new String[]{"取消", "确定"});
        dialog.setButtonCount(2);
        dialog.setButtonColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        // Button order follows the labels: cancel only dismisses, the second button submits.
        dialog.setButtonListeners(new DialogButtonListener[]{
                DialogCancelAction.create(dialog),
                NSchedulingDialogSubmitListener.create(this, dialog, createSchedules, workArray)});
        dialog.show();
    }

    /**
     * Dismisses the dialog, shows a loading message and sends either an auto-generation or a
     * hand-edited submission whose range depends on mode and rotation rule.
     */
    private void submitSchedule(ConfirmDialog dialog, boolean createSchedules, JSONArray workArray) {
        dialog.dismiss();
        if (type == TYPE_AUTO) {
            // Auto mode with monthly rotation runs from the selected date to the last day of that
            // date's month, both for generation and for submitting hand edits.
            if (ruleMode == RULE_MODE_MONTH) {
                String ended = DateUtils.getMonthLastDay(Integer.parseInt(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "yyyy")),
                        Integer.parseInt(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "MM")));
                if (createSchedules) {
                    showLoading("正在排班...");
                    generating = true;
                    // Setting generating before the request lets onUpdatedSchedules recognise the
                    // reply as a finished generation.
                    schedulingPresenter.autoSchedule(store.getStoreuid(), selectedDate, ended, 0, workArray);
                } else {
                    showLoading("正在提交班表...");
                    schedulingPresenter.submitHandSchedule(store.getStoreuid(), selectedDate, ended, buildScheduleJson());
                }
            } else if (createSchedules) {
                showLoading("正在排班...");
                generating = true;
                schedulingPresenter.autoSchedule(store.getStoreuid(), selectedDate, endDate, 0, workArray);
            } else {
                showLoading("正在提交班表...");
                schedulingPresenter.submitHandSchedule(store.getStoreuid(), selectedDate, endDate, buildScheduleJson());
            }
        } else if (type == TYPE_WEEK) {
            showLoading("正在提交班表...");
            // Week mode submits from the week it opened on, not from whatever startDate holds.
            schedulingPresenter.submitHandSchedule(store.getStoreuid(), weekStartDate, endDate, buildScheduleJson());
        } else if (type == TYPE_MONTH) {
            showLoading("正在提交班表...");
            schedulingPresenter.submitHandSchedule(store.getStoreuid(), startDate, endDate, buildScheduleJson());
        } else {
            showLoading("正在提交班表...");
            schedulingPresenter.submitHandSchedule(store.getStoreuid(), startDate, endDate, buildScheduleJson());
        }
    }

    /**
     * Any type other than month, auto or manual, including 0, gets the continue-last-week title.
     */
    private String getTitleText() {
        return type == TYPE_MONTH ? "排班-接上月排班" : type == TYPE_AUTO ? "排班-自动排班" : type == TYPE_MANUAL ? "排班-手动排班" : "排班-接上周排班";
    }

    /**
     * Rebuilds dates as startDate followed by six consecutive days and stamps each date onto its
     * weekday adapter.
     */
    private void loadWeekDates() {
        dates.clear();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(startDate, "yyyy-MM-dd"));
        dates.add(startDate);

        for (int i = 0; i < 6; i++) {
            // Relies on lenient Calendar rollover; day 30 of a 30-day month plus one becomes day 1
            // of the next month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            String date = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
            LogUtil.info("getDatesOfWeek  " + date);
            dates.add(date);
        }

        mondayAdapter.setDate(dates.get(0));
        tuesdayAdapter.setDate(dates.get(1));
        wednesdayAdapter.setDate(dates.get(2));
        thursdayAdapter.setDate(dates.get(3));
        fridayAdapter.setDate(dates.get(4));
        saturdayAdapter.setDate(dates.get(5));
        sundayAdapter.setDate(dates.get(6));
    }

    /**
     * Turns the column's items that have a group (groupuid above 0) into GroupListBean entries; a
     * group on two shifts appears twice.
     */
    private List<GroupListBean> getGroupsOf(ScheduleGroupAdapter adapter) {
        List<GroupListBean> list = new ArrayList<>();
        Stream.of(adapter.getItems()).forEach(WorkitemListAdder.create(list));
        return list;
    }

    /**
     * Opens ChooseGroupDialog for one shift of one day and applies the chosen action to that
     * column's item list in place.
     */
    private void onWorkitemClick(final ScheduleGroupAdapter adapter, final int position) {

        final List<WorkitemsBean> workitems = adapter.getItems();
        WorkitemsBean workitem = workitems.get(position);
        boolean grouped = workitem.getGroupuid() > 0;

        if (type == TYPE_WEEK) {
            // Week mode edits only the opening week and only shifts that already have a group, and
            // offers just the groups already used that day, so the dialog can only rearrange them.
            if (!(weekStartDate.equals(startDate)) || !grouped) {
                return;
            }

            groupList = getGroupsOf(adapter);
        } else if (type == TYPE_MONTH) {
            // Month mode allows edits only on the month recorded in monthPrefix, with the same
            // already-grouped restriction.
            if (!(monthPrefix.equals(year + "-" + DateUtils.padZero(month))) || !grouped) {
                return;
            }

            groupList = getGroupsOf(adapter);
        } else if (type == TYPE_AUTO || type == TYPE_MANUAL) {
            // Auto and manual modes pass grouped as false and keep the groupList from onGroups, or
            // from the last week or month edit.
            grouped = false;
        }

        ChooseGroupDialog dialog = new ChooseGroupDialog(this, groupList, workitem, workitems, grouped, 1);
        dialog.setListener(new ChooseGroupDialog.GroupSelectListener() {

            @Override
            public void onClear() {
                // Each listener marks the table unconfirmed and shows the confirm button, except
                // in auto mode before generation has completed.
                if (type == TYPE_AUTO && generating) {
                    unconfirmed = false;
                } else {
                    sureTextView.setVisibility(View.VISIBLE);
                    unconfirmed = true;
                }

                List<WorkitemsBean> wlist = new ArrayList<>();
                // Rebuilds the whole day's list through WorkitemsConsumer and installs it,
                // applying the clear to every shift of the day.
                Stream.of(adapter.getItems()).forEach(WorkitemsConsumer.create(wlist));

                adapter.setItems(wlist);
                adapter.setShowOriginal(true);

                if (type == TYPE_AUTO) {

                }
            }

            @Override
            public void onGroupSelected(GroupListBean group) {
                if (type == TYPE_AUTO && generating) {
                    unconfirmed = false;
                } else {
                    sureTextView.setVisibility(View.VISIBLE);
                    unconfirmed = true;
                }

                // When the chosen group already sits on another shift of that day, the two shifts
                // swap groups; for example, Morning with A and Evening with B, choosing B for
                // Morning, leaves Morning B and Evening A.
                int index = indexOfGroup(workitems, group);
                if (index > -1) {

                    WorkitemsBean current = workitems.get(position);
                    WorkitemsBean selected = workitems.get(index);

                    long formerGroupId = current.getGroupuid();
                    String formerGroupName = current.getGroupname();

                    long currentGroupId = selected.getGroupuid();
                    String currentGroupName = selected.getGroupname();

                    // Choosing the group the shift already has finds its own index and swaps with
                    // itself, leaving the list unchanged.
                    current.setGroupuid(currentGroupId);
                    current.setGroupname(currentGroupName);

                    selected.setGroupuid(formerGroupId);
                    selected.setGroupname(formerGroupName);

                    adapter.getItems().set(position, current);
                    adapter.getItems().set(index, selected);
                } else {
                    // A group not yet used that day is simply written onto the tapped shift.
                    WorkitemsBean current = adapter.getItems().get(position);
                    current.setGroupuid(group.getGroupuid());
                    current.setGroupname(group.getGroupname());
                    adapter.getItems().set(position, current);
                }

                adapter.setShowOriginal(true);
            }

            @Override
            public void onClearShift() {
                if (type == TYPE_AUTO && generating) {
                    unconfirmed = false;
                } else {
                    sureTextView.setVisibility(View.VISIBLE);
                    unconfirmed = true;
                }

                // Clears only the tapped shift, setting groupuid 0 and an empty name, the same
                // values fillShiftsToWeek uses for an unassigned shift.
                WorkitemsBean backup = adapter.getItems().get(position);
                backup.setGroupuid(0L);
                backup.setGroupname("");
                adapter.getItems().set(position, backup);
                adapter.setShowOriginal(true);
            }
        });
        dialog.show();
    }

    @Override
    public void onStoreSchedules(List<StoreScheduleResultBean> results) {
        dismissLoading();

        if (type == TYPE_WEEK || type == TYPE_MANUAL || ruleMode == RULE_MODE_WEEK) {
            hasSchedule = true;
        }

        if ((type == TYPE_WEEK || type == TYPE_MONTH)) {

            // askOverwrite is cleared only by the two confirmRegenerate buttons, so after an empty
            // result it stays set for the next load.
            if (askOverwrite) {
                if (results.size() > 0) {
                    confirmRegenerate();
                } else {
                    showLoading("正在排班...");
                    JSONArray workExcludedlist = new JSONArray();
                    schedulingPresenter.autoSchedule(store.getStoreuid(), startDate, endDate, 1, workExcludedlist);
                }
            }
        }
        // The loaded results are drawn whatever branch ran above.
        applySchedules(results);
    }

    @Override
    public void onCodeError(String message, int code) {
        dismissLoading();
        clearSchedules();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShiftError(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void onStoreShifts(List<StoreShiftBean> shifts) {
        stateView.setState(StateView.STATE_HIDDEN);
        shiftAdapter.setItems(shifts);

        fillShiftsToWeek(shifts);
    }

    @Override
    public void onGroups(List<GroupListBean> groups) {
        groupList = (List) Stream.of(groups)
                .filter(GroupListFilter.getInstance())
                .collect(Collectors.toList());
    }

    @Override
    public void onGroupError(String message, int code) {
    }

    @Override
    public void onUpdatedSchedules(List<StoreScheduleResultBean> results) {
        dismissLoading();
        unconfirmed = false;
        if (type == TYPE_AUTO && generating) {
            generating = false;
            sureTextView.setVisibility(View.VISIBLE);
            generateTextView.setVisibility(View.GONE);

            // Reloading makes the shown week reflect the stored schedule; because generating is
            // now false, the reply is handled as an ordinary load.
            schedulingPresenter.loadStoreScheduleResult(store.getStoreuid(), startDate, endDate);
        }
        applySchedules(results);
    }

    @Override
    public void onUpdateError(String message, int code) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        if (code == -1 && (type == TYPE_MONTH || type == TYPE_WEEK)) {
            finish();
        } else {
            clearSchedules();
        }
    }

    @Override
    public void onSavedSchedules(List<StoreScheduleResultBean> results) {
        dismissLoading();
        unconfirmed = false;
        Toast.makeText(this, "排班成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Indexes results by schedule date, then gives each weekday adapter a map of that date's
     * workitems keyed by the named extractor, or an empty map when the date has no schedule.
     */
    private void applySchedules(List<StoreScheduleResultBean> results) {
        if (results.size() > 0) {

            // Results for dates outside the shown week are simply never looked up.
            Map<String, StoreScheduleResultBean> resultMap = (Map) Stream.of(results)
                    .collect(Collectors.toMap(ScheduleDateGetter.getInstance()));

            StoreScheduleResultBean mondaySchedules = resultMap.get(dates.get(0));
            StoreScheduleResultBean tuesdaySchedules = resultMap.get(dates.get(1));
            StoreScheduleResultBean wednesdaySchedules = resultMap.get(dates.get(2));
            StoreScheduleResultBean thursdaySchedules = resultMap.get(dates.get(3));
            StoreScheduleResultBean fridaySchedules = resultMap.get(dates.get(4));
            StoreScheduleResultBean saturdaySchedules = resultMap.get(dates.get(5));
            StoreScheduleResultBean sundaySchedules = resultMap.get(dates.get(6));

            if (mondaySchedules != null) {
                Map<Long, WorkitemsBean> map = (Map) Stream.of(mondaySchedules.getWorkitems())
                        .collect(Collectors.toMap(WorkitemCodeGetter.getInstance()));

                mondayAdapter.setWorkitemMap(map);
            } else {
                mondayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
            }

            if (tuesdaySchedules != null) {
                Map<Long, WorkitemsBean> map = (Map) Stream.of(tuesdaySchedules.getWorkitems())
                        .collect(Collectors.toMap(WorkitemIdKeyExtractor.getInstance()));

                tuesdayAdapter.setWorkitemMap(map);
            } else {
                tuesdayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
            }

            if (wednesdaySchedules != null) {
                Map<Long, WorkitemsBean> map = (Map) Stream.of(wednesdaySchedules.getWorkitems())
                        .collect(Collectors.toMap(WorkitemIdMapper.getInstance()));

                wednesdayAdapter.setWorkitemMap(map);
            } else {
                wednesdayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
            }

            if (thursdaySchedules != null) {
                Map<Long, WorkitemsBean> map = (Map) Stream.of(thursdaySchedules.getWorkitems())
                        .collect(Collectors.toMap(WorkitemKeyGetter.getInstance()));

                thursdayAdapter.setWorkitemMap(map);
            } else {
                thursdayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
            }

            if (fridaySchedules != null) {
                Map<Long, WorkitemsBean> map = (Map) Stream.of(fridaySchedules.getWorkitems())
                        .collect(Collectors.toMap(WorkitemSerialGetter.getInstance()));

                fridayAdapter.setWorkitemMap(map);
            } else {
                fridayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
            }

            if (saturdaySchedules != null) {
                Map<Long, WorkitemsBean> map = (Map) Stream.of(saturdaySchedules.getWorkitems())
                        .collect(Collectors.toMap(WorkitemUidGetter.getInstance()));

                saturdayAdapter.setWorkitemMap(map);
            } else {
                saturdayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
            }

            if (sundaySchedules != null) {
                Map<Long, WorkitemsBean> map = (Map) Stream.of(sundaySchedules.getWorkitems())
                        .collect(Collectors.toMap(WorkitemUidKeyGetter.getInstance()));

                sundayAdapter.setWorkitemMap(map);
            } else {
                sundayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
            }
        } else {
            // An empty result list clears all seven columns, as clearSchedules does after errors.
            clearSchedules();
        }
    }

    /**
     * Gives every day column a fresh empty workitem map; the item lists built from the shifts stay
     * in place.
     */
    private void clearSchedules() {
        mondayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
        tuesdayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
        wednesdayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
        thursdayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
        fridayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
        saturdayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
        sundayAdapter.setWorkitemMap(new HashMap<Long, WorkitemsBean>());
    }

    /**
     * Creates, for each shift in order, one unassigned workitem per weekday dated from the dates
     * list, so every column has the same rows as the shift column.
     */
    private void fillShiftsToWeek(List<StoreShiftBean> shifts) {
        List<WorkitemsBean> mondayList = new ArrayList<>();
        List<WorkitemsBean> tuesdayList = new ArrayList<>();
        List<WorkitemsBean> wednesdayList = new ArrayList<>();
        List<WorkitemsBean> thursdayList = new ArrayList<>();
        List<WorkitemsBean> fridayList = new ArrayList<>();
        List<WorkitemsBean> saturdayList = new ArrayList<>();
        List<WorkitemsBean> sundayList = new ArrayList<>();

        Stream.of(shifts).forEach(shift -> {
            mondayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    dates.get(0)));
            tuesdayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    dates.get(1)));
            wednesdayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    dates.get(2)));
            thursdayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    dates.get(3)));
            fridayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    dates.get(4)));
            saturdayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    dates.get(5)));
            sundayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    dates.get(6)));
        });

        mondayAdapter.setItems(mondayList);
        tuesdayAdapter.setItems(tuesdayList);
        wednesdayAdapter.setItems(wednesdayList);
        thursdayAdapter.setItems(thursdayList);
        fridayAdapter.setItems(fridayList);
        saturdayAdapter.setItems(saturdayList);
        sundayAdapter.setItems(sundayList);
    }

    /**
     * Returns the first index whose groupuid equals the group's uid, or -1 when no shift of the
     * day has that group.
     */
    private int indexOfGroup(List<WorkitemsBean> items, GroupListBean group) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getGroupuid() == group.getGroupuid()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onSchedulingRules(List<SchedulingRuleBean> rules) {
        // findRule never returns null, so the getters below are safe to call even when a rule is
        // absent from the list.
        SchedulingRuleBean weekConverseRule = findRule(rules, 7);
        SchedulingRuleBean vacationRule = findRule(rules, 6);
        SchedulingRuleBean ruleModeBean = findRule(rules, 13);

        // A matched rule's ruleuid equals its id, so the first test separates it from the blank
        // bean findRule returns when the rule is missing.
        if (weekConverseRule.getRuleuid() > 0 && weekConverseRule.getIsenable() == 1) {
            saturdayAdapter.setRestricted(true);
            sundayAdapter.setRestricted(true);
        }

        // A rule value of "1" selects monthly rotation and anything else weekly; without the rule,
        // monthly is the default, and for the week and month modes this changes type itself rather
        // than ruleMode.
        if (type == TYPE_WEEK || type == TYPE_MONTH || type == TYPE_AUTO) {
            if (ruleModeBean.getRuleuid() > 0) {
                if (ruleModeBean.getRulevalue().equals("1")) {
                    if (type == TYPE_AUTO) {
                        ruleMode = RULE_MODE_MONTH;
                    } else {
                        type = TYPE_MONTH;
                    }
                } else {
                    if (type == TYPE_AUTO) {
                        ruleMode = RULE_MODE_WEEK;
                    } else {
                        type = TYPE_WEEK;
                    }
                }
            } else {
                if (type == TYPE_AUTO) {
                    ruleMode = RULE_MODE_MONTH;
                } else {
                    type = TYPE_MONTH;
                }
            }
        }

        // Refreshes the title because the rule may just have switched a week launch to month or
        // the reverse.
        if (type == TYPE_WEEK || type == TYPE_MONTH) {
            titleTextView.setText(getTitleText());
        }

        if (vacationRule.getRuleuid() > 0) {
            List<LeaveShiftsBean> vacations = vacationRule.getNorestlist();

            if (vacations != null && vacations.size() > 0) {
                // One map keyed by LeaveShiftIdGetter is shared by all seven adapters, so the same
                // leave shifts apply to every weekday.
                Map<Long, LeaveShiftsBean> vacationMap = (Map) Stream.of(vacationRule.getNorestlist())
                        .collect(Collectors.toMap(LeaveShiftIdGetter.getInstance()));

                mondayAdapter.setLeaveShiftMap(vacationMap);
                tuesdayAdapter.setLeaveShiftMap(vacationMap);
                wednesdayAdapter.setLeaveShiftMap(vacationMap);
                thursdayAdapter.setLeaveShiftMap(vacationMap);
                fridayAdapter.setLeaveShiftMap(vacationMap);
                saturdayAdapter.setLeaveShiftMap(vacationMap);
                sundayAdapter.setLeaveShiftMap(vacationMap);
            }
        }
    }

    @Override
    public void onScheduleRuleLoadError(String message, int code) {

    }

    @Override
    public void onScheduleRuleSaved() {

    }

    @Override
    public void onScheduleRuleSaveError(String error) {

    }

    /**
     * Linear search by ruleuid; when nothing matches, a new empty SchedulingRuleBean is returned
     * instead of null.
     */
    public SchedulingRuleBean findRule(List<SchedulingRuleBean> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            SchedulingRuleBean rule = list.get(i);
            if (rule.getRuleuid() == id) {
                return rule;
            }
        }
        return new SchedulingRuleBean();
    }

    /**
     * Asks before leaving when edits are unconfirmed and finishes at once otherwise.
     */
    private void confirmExit() {
        if (unconfirmed) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitleVisible(false);
            dialog.setDimAmount(0.4f);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("班表未确认，退出后需要重新排班，是否退出？");
            dialog.setButtonCount(2);
            dialog.setButtons(new String[]{"取消", "确定"});
            dialog.setButtonListeners(new DialogButtonListener[]{
                    DialogExitCancelAction.create(dialog),
                    DialogExitConfirmAction.create(this, dialog)
            });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Collects, for each date from the start index to the week end that passes isNotPast, the
     * day's items with a group, and serialises them as scheduledate plus workitems entries.
     */
    final JSONArray buildScheduleJson() {
        List<StoreScheduleResultBean> results = new ArrayList<>();

        // Each day uses its own predicate; the static isWorkitem methods near the end each accept
        // an item only when groupuid is above 0.
        List<WorkitemsBean> mondayItems = (List) Stream.of(mondayAdapter.getItems())
                .filter(WorkitemActivePredicate.getInstance())
                .collect(Collectors.toList());

        List<WorkitemsBean> tuesdayItems = (List) Stream.of(tuesdayAdapter.getItems())
                .filter(WorkitemEnabledPredicate.getInstance())
                .collect(Collectors.toList());

        List<WorkitemsBean> wednesdayItems = (List) Stream.of(wednesdayAdapter.getItems())
                .filter(WorkitemLockedPredicate.getInstance())
                .collect(Collectors.toList());

        List<WorkitemsBean> thursdayItems = (List) Stream.of(thursdayAdapter.getItems())
                .filter(WorkitemRemovablePredicate.getInstance())
                .collect(Collectors.toList());

        List<WorkitemsBean> fridayItems = (List) Stream.of(fridayAdapter.getItems())
                .filter(WorkitemSelectablePredicate.getInstance())
                .collect(Collectors.toList());

        List<WorkitemsBean> saturdayItems = (List) Stream.of(saturdayAdapter.getItems())
                .filter(WorkitemValidPredicate.getInstance())
                .collect(Collectors.toList());

        List<WorkitemsBean> sundayItems = (List) Stream.of(sundayAdapter.getItems())
                .filter(WorkitemVisiblePredicate.getInstance())
                .collect(Collectors.toList());

        // Auto mode begins at the selected date and the other modes at startDate, so earlier days
        // of the week are left out of the submission.
        int begin = type == TYPE_AUTO ? dates.indexOf(selectedDate) : dates.indexOf(startDate);
        // The switch maps the loop index straight onto the weekday lists, so begin must be a valid
        // position in dates.
        for (int i = begin; i < dates.size(); i++) {
            String date = dates.get(i);

            StoreScheduleResultBean schedule = new StoreScheduleResultBean();
            switch (i) {
                case 0:
                    if (mondayItems.size() > 0 && isNotPast(date)) {
                        schedule.setScheduledate(date);
                        schedule.setWorkitems(mondayItems);
                    }
                    break;
                case 1:
                    if (tuesdayItems.size() > 0 && isNotPast(date)) {
                        schedule.setScheduledate(date);
                        schedule.setWorkitems(tuesdayItems);
                    }
                    break;
                case 2:
                    if (wednesdayItems.size() > 0 && isNotPast(date)) {
                        schedule.setScheduledate(date);
                        schedule.setWorkitems(wednesdayItems);
                    }
                    break;
                case 3:
                    if (thursdayItems.size() > 0 && isNotPast(date)) {
                        schedule.setScheduledate(date);
                        schedule.setWorkitems(thursdayItems);
                    }
                    break;
                case 4:
                    if (fridayItems.size() > 0 && isNotPast(date)) {
                        schedule.setScheduledate(date);
                        schedule.setWorkitems(fridayItems);
                    }
                    break;
                case 5:
                    if (saturdayItems.size() > 0 && isNotPast(date)) {
                        schedule.setScheduledate(date);
                        schedule.setWorkitems(saturdayItems);
                    }
                    break;
                case 6:
                    if (sundayItems.size() > 0 && isNotPast(date)) {
                        schedule.setScheduledate(date);
                        schedule.setWorkitems(sundayItems);
                    }
                    break;
                default:
                    break;
            }

            // Days with no grouped items or failing isNotPast are left out instead of being sent
            // as empty.
            if (schedule.getWorkitems().size() > 0) {
                results.add(schedule);
            }
        }

        JSONArray array = new JSONArray();
        Stream.of(results).forEach(StoreScheduleResultAdder.create(array));
        return array;
    }

    /**
     * Auto-mode start day, as yyyy-MM-dd; empty until initView or a tap sets it, and reset to the
     * week start on each page change.
     */
    String selectedDate = "";

    /**
     * Adapter of the day last chosen in auto mode; null after navigation so the next tap may
     * choose any day.
     */
    ScheduleGroupAdapter selectedAdapter;

    /**
     * Weekday index 0 to 6 to day adapter; filled once in initRecyclerViews and never changed.
     */
    Map<Integer, ScheduleGroupAdapter> adapterMap = new HashMap<>();

    /**
     * Set by group edits and cleared by successful updates or saves; while true, navigation is
     * refused and exit asks first.
     */
    boolean unconfirmed = false;

    /**
     * yyyy-MM of the month that month mode opened on; empty in other modes.
     */
    private String monthPrefix = "";

    /**
     * Returns true and shows a toast when any shift on the selected day has no group; selectedDate
     * must be in dates or adapterMap returns null.
     */
    final boolean hasUngroupedShift() {
        int index = dates.indexOf(selectedDate);
        ScheduleGroupAdapter adapter = adapterMap.get(index);

        for (int i = 0; i < adapter.getItems().size(); i++) {
            WorkitemsBean item = adapter.getItems().get(i);
            if (item.getGroupuid() < 1) {
                Toast.makeText(this, "有班次未安排分组，请分配完成后再生成班表", Toast.LENGTH_SHORT).show();
                return true;
            }
        }

        return false;
    }

    /**
     * Outside auto mode every day column can be edited; in auto mode only the column of
     * selectedDate.
     */
    private boolean isDateEditable(int index) {
        return type != TYPE_AUTO || selectedDate.equals(dates.get(index));
    }

    /**
     * Weekly-rotation dialog for a short remainder: cancel, generate through the end of the next
     * week, or generate only to the current endDate.
     */
    private void showGenerateDialog(JSONArray workJson) {
        StringBuffer messageBuffer = new StringBuffer("按照转班规则，生成从");
        messageBuffer.append(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "MM/dd"));
        messageBuffer.append("到");
        messageBuffer.append(DateUtils.convertDateFormat(endDate, "yyyy-MM-dd", "MM/dd"));
        messageBuffer.append("的排班，排班日期不足4天，是否同时完成下周排班？");

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setDimAmount(0.5f);
        dialog.setTitleVisible(false);
        dialog.setRadius(0.0f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(messageBuffer.toString());
        dialog.setTextSize(10.0f);
        dialog.setButtonCount(3);
        dialog.setButtons(new String[]{"取消", "确定", "仅排本周"});
        dialog.setButtonListeners(new DialogButtonListener[]{
                DialogWeekCancelAction.create(dialog),
                ScheduleNextWeekAction.create(this, dialog, workJson),
                ScheduleThisWeekAction.create(this, dialog, workJson)
        });
        dialog.show();
    }

    /**
     * Monthly-rotation dialog for a short remainder: cancel, generate through the end of the month
     * after the current one, or only to the month end computed here.
     */
    private void showMonthGenerateDialog(JSONArray workArray) {
        int y = Integer.parseInt(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "yyyy"));
        int m = Integer.parseInt(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "MM"));
        // This month end is captured in the this-month action so it generates exactly the range
        // shown in the message.
        String ended = DateUtils.getMonthLastDay(y, m);

        StringBuffer messageBuffer = new StringBuffer("按照转班规则，生成从");
        messageBuffer.append(DateUtils.convertDateFormat(selectedDate, "yyyy-MM-dd", "MM/dd"));
        messageBuffer.append("到");
        messageBuffer.append(DateUtils.convertDateFormat(ended, "yyyy-MM-dd", "MM/dd"));
        messageBuffer.append("的排班，排班日期不足7天，是否同时完成下月排班？");

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setDimAmount(0.5f);
        dialog.setTitleVisible(false);
        dialog.setRadius(0.0f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(messageBuffer.toString());
        dialog.setTextSize(10.0f);
        dialog.setButtonCount(3);
        dialog.setButtons(new String[]{"取消", "确定", "仅排本月"});
        dialog.setButtonListeners(new DialogButtonListener[]{
                NSchedulingMonthCancelListener.create(dialog),
                ScheduleNextMonthAction.create(this, dialog, workArray),
                ScheduleThisMonthAction.create(this, dialog, ended, workArray)
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    /**
     * Starts true so the first schedule load in week or month mode checks for an existing
     * schedule; the confirmRegenerate buttons clear it.
     */
    boolean askOverwrite = true;

    /**
     * Negates DateUtils.isNotAfter with today first and the given date second, both as yyyy-MM-dd;
     * buildScheduleJson and onWeekItemClick skip dates for which this is false.
     */
    private boolean isNotPast(String date) {
        return !DateUtils.isNotAfter(DateUtils.formatNow("yyyy-MM-dd"), date, "yyyy-MM-dd");
    }

    /**
     * Asks whether to replace the existing next-week or next-month schedule; the message picks
     * week wording only in TYPE_WEEK.
     */
    private void confirmRegenerate() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        dialog.setDimAmount(0.4f);
        dialog.setCanceledOnTouchOutside(false);
        if (type == TYPE_WEEK) {
            dialog.setMessage("下周已有班表，是否重新生成新的班表？");
        } else {
            dialog.setMessage("下月已有班表，是否重新生成新的班表？");
        }
        dialog.setButtonCount(2);
        dialog.setButtons(new String[]{"否", "是"});
        // "No" keeps the loaded schedule and only stops further prompts; "yes" also regenerates
        // the current range.
        dialog.setButtonListeners(new DialogButtonListener[]{
                DialogKeepScheduleAction.create(this, dialog),
                DialogReloadAction.create(this, dialog)
        });
        dialog.show();
    }

    /**
     * Layout click target for the back control, sharing the unconfirmed-edits check with the
     * hardware back key.
     */
    public void onBackClick(View view) {
        confirmExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static forwarders take the activity explicitly and call its private click handlers.
     */
    static void onGenerateViewClick(NSchedulingActivity activity, View v) {
        activity.onGenerateClick();
    }

    static void onSureViewClick(NSchedulingActivity activity, View v) {
        activity.onSureClick();
    }

    static void onSettingViewClick(NSchedulingActivity activity, View v) {
        activity.onSettingClick();
    }

    static void onPreviousViewClick(NSchedulingActivity activity, View v) {
        activity.onPreviousClick();
    }

    static void onNextViewClick(NSchedulingActivity activity, View v) {
        activity.onNextClick();
    }

    /**
     * Each weekday forwarder passes its own adapter and a fixed index, 0 for Monday through 6 for
     * Sunday, matching the order of the dates list.
     */
    static void onMondayItemClick(NSchedulingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onWeekItemClick(activity.mondayAdapter, position, 0);
    }

    static void onTuesdayItemClick(NSchedulingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onWeekItemClick(activity.tuesdayAdapter, position, 1);
    }

    static void onWednesdayItemClick(NSchedulingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onWeekItemClick(activity.wednesdayAdapter, position, 2);
    }

    static void onThursdayItemClick(NSchedulingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onWeekItemClick(activity.thursdayAdapter, position, 3);
    }

    static void onFridayItemClick(NSchedulingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onWeekItemClick(activity.fridayAdapter, position, 4);
    }

    static void onSaturdayItemClick(NSchedulingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onWeekItemClick(activity.saturdayAdapter, position, 5);
    }

    static void onSundayItemClick(NSchedulingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onWeekItemClick(activity.sundayAdapter, position, 6);
    }

    /**
     * Appends one seed entry with the shift's wuid and its current groupuid and groupname, the
     * shape of the work arrays passed to autoSchedule.
     */
    static void collectWorkitem(JSONArray workArray, WorkitemsBean item) {
        JSONObject object = new JSONObject();
        object.put("wuid", item.getWuid());
        object.put("groupuid", item.getGroupuid());
        object.put("groupname", item.getGroupname());
        workArray.add(object);
    }

    /**
     * Accepts only items that have a group, that is a groupuid above 0.
     */
    static boolean acceptWorkitem(WorkitemsBean item) {
        return item.getGroupuid() > 0L;
    }

    static void onDialogCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    static void onSubmitDialogClick(NSchedulingActivity activity, ConfirmDialog dialog, boolean createSchedules, JSONArray workArray) {
        activity.submitSchedule(dialog, createSchedules, workArray);
    }

    /**
     * Adds a group entry only for items with a group, so unassigned shifts never appear as
     * choices.
     */
    static void addWorkitemToList(List list, WorkitemsBean item) {
        if (item.getGroupuid() > 0L) {
            GroupListBean group = new GroupListBean();
            group.setGroupuid(item.getGroupuid());
            group.setGroupname(item.getGroupname());
            list.add(group);
        }
    }

    /**
     * Resets the item's group fields in place before appending, so the same item objects go into
     * the new list.
     */
    static void addItem(List wlist, WorkitemsBean item) {
        item.setGroupname("");
        item.setGroupuid(0L);
        wlist.add(item);
    }

    /**
     * Accepts groups whose user list is non-empty; getUsers must not return null.
     */
    static boolean isGroupValid(GroupListBean group) {
        return group.getUsers().size() > 0;
    }

    static void onExitCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Confirming the exit closes the dialog and then finishes, dropping unconfirmed edits.
     */
    static void onExitConfirm(NSchedulingActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * This and the following six predicates share one rule: an item counts only when groupuid is
     * above 0.
     */
    static boolean isWorkitemActive(WorkitemsBean item) {
        return item.getGroupuid() > 0L;
    }

    static boolean isWorkitemEnabled(WorkitemsBean item) {
        return item.getGroupuid() > 0L;
    }

    static boolean isWorkitemLocked(WorkitemsBean item) {
        return item.getGroupuid() > 0L;
    }

    static boolean isWorkitemRemovable(WorkitemsBean item) {
        return item.getGroupuid() > 0L;
    }

    static boolean isWorkitemSelectable(WorkitemsBean item) {
        return item.getGroupuid() > 0L;
    }

    static boolean isWorkitemValid(WorkitemsBean item) {
        return item.getGroupuid() > 0L;
    }

    static boolean isWorkitemVisible(WorkitemsBean item) {
        return item.getGroupuid() > 0L;
    }

    /**
     * Serialises one day as an object with scheduledate and a workitems array, appended to the
     * outgoing array.
     */
    static void storeScheduleResult(JSONArray array, StoreScheduleResultBean schedule) {
        JSONObject scheduleJson = new JSONObject();
        scheduleJson.put("scheduledate", schedule.getScheduledate());
        JSONArray workitems = new JSONArray();
        Stream.of(schedule.getWorkitems()).forEach(WorkitemArrayAdder.create(workitems));
        scheduleJson.put("workitems", workitems);
        array.add(scheduleJson);
    }

    /**
     * Full workitem entry for hand submissions, carrying the shift details alongside the group,
     * unlike the shorter seed entries of collectWorkitem.
     */
    static void addWorkitemToArray(JSONArray workitems, WorkitemsBean item) {
        JSONObject itemJson = new JSONObject();
        itemJson.put("wuid", item.getWuid());
        itemJson.put("shiftname", item.getShiftname());
        itemJson.put("starttime", item.getStarttime());
        itemJson.put("endtime", item.getEndtime());
        itemJson.put("groupuid", item.getGroupuid());
        itemJson.put("groupname", item.getGroupname());
        workitems.add(itemJson);
    }

    static void onWeekDialogCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Generates from the selected date through getNextWeekEnd, covering the rest of this week and
     * all of the next.
     */
    static void scheduleThroughNextWeek(NSchedulingActivity activity, ConfirmDialog dialog, JSONArray workJson) {
        activity.showLoading("正在排班...");
        dialog.dismiss();
        activity.generating = true;
        activity.schedulingPresenter.autoSchedule(activity.store.getStoreuid(), activity.selectedDate, activity.getNextWeekEnd(), 0, workJson);
    }

    /**
     * Generates only from the selected date to the current endDate.
     */
    static void scheduleThisWeek(NSchedulingActivity activity, ConfirmDialog dialog, JSONArray workJson) {
        activity.showLoading("正在排班...");
        dialog.dismiss();
        activity.generating = true;
        activity.schedulingPresenter.autoSchedule(activity.store.getStoreuid(), activity.selectedDate, activity.endDate, 0, workJson);
    }

    static void onMonthDialogCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Generates from the selected date to the last day of the month after today's month, based on
     * the current clock rather than on selectedDate.
     */
    static void scheduleThroughNextMonth(NSchedulingActivity activity, ConfirmDialog dialog, JSONArray workArray) {
        activity.showLoading("正在排班...");
        dialog.dismiss();
        activity.generating = true;
        // schedule through the end of next month
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add rolls the year when needed; from the last month of a year this gives the
        // first month of the next year.
        calendar.add(Calendar.MONTH, 1);
        int nextYear = calendar.get(Calendar.YEAR);
        int nextMonth = calendar.get(Calendar.MONTH) + 1;
        activity.schedulingPresenter.autoSchedule(activity.store.getStoreuid(), activity.selectedDate, DateUtils.getMonthLastDay(nextYear, nextMonth), 0, workArray);
    }

    /**
     * Uses the month end computed when the dialog was built, so the request matches the dialog
     * text.
     */
    static void scheduleThisMonth(NSchedulingActivity activity, ConfirmDialog dialog, String ended, JSONArray workArray) {
        dialog.dismiss();
        activity.showLoading("正在排班...");
        activity.generating = true;
        activity.schedulingPresenter.autoSchedule(activity.store.getStoreuid(), activity.selectedDate, ended, 0, workArray);
    }

    /**
     * Declines regeneration and stops further prompts; the loaded schedule stays as shown.
     */
    static void onKeepSchedule(NSchedulingActivity activity, ConfirmDialog dialog) {
        activity.askOverwrite = false;
        dialog.dismiss();
    }

    /**
     * Clears the prompt flag first, then regenerates the current startDate to endDate range with
     * flag 1 and an empty work list, the same request onStoreSchedules makes when no schedule
     * exists.
     */
    static void onDialogReload(NSchedulingActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.askOverwrite = false;
        activity.showLoading("正在排班...");
        activity.schedulingPresenter.autoSchedule(activity.store.getStoreuid(), activity.startDate, activity.endDate, 1, new JSONArray());
    }
}
