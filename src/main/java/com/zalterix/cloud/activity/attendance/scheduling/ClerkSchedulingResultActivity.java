/*
 * Shows the current user's own schedule on a month calendar, plus a per-day staffing summary.
 * Loading happens in a fixed order. initView requests the store list. showStoreListResponse takes
 * the first store and only then asks for the month's schedules and for today's summary. Month
 * paging reloads the schedules, and tapping a day reloads the summary, both for that store. The
 * back key and the title-bar back button first clear a selected day and only finish the screen
 * when no day is selected. The shared fields store, selectedDate, year and month carry this state
 * between the callbacks.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.SchedulingChangeAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter.SchedulingResultAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.attendance.scheduling.presenter.ClerkSchedulingPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingSituationPresenter;
import com.zalterix.cloud.net.store.StoreListPresenter;
import com.zalterix.cloud.attendance.callback2.ClerkScheduleCallback;
import com.zalterix.cloud.attendance.callback2.SchedulingResultCallback;
import com.zalterix.cloud.mvp.store.view.StoreWarningCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.YxtScollView;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;
import com.zalterix.cloud.widget.calendarView.CalendarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClerkSchedulingResultActivity extends BaseActivity implements ClerkScheduleCallback, SchedulingResultCallback
        , StoreWarningCallback, CalendarView.OnDateChangeListener, CalendarView.OnDateSelectedListener2{

    StateView stateView;
    CalendarView calendarView;
    private RightDrawableCenterTextView dateTextView;
    private RecyclerView recyclerView;
    private LinearLayout loadingLayout;
    private TextView errorTextView;
    private TextView timeTextView;
    private YxtScollView scrollView;
    private TextView scheduleChangeTextView;
    private View lineView;
    private NoScrollListView changeListView;
    private SchedulingChangeAdapter changeAdapter;
    private ClerkSchedulingPresenter presenter;
    /**
     * Store-list loader; its answer comes back through showStoreListResponse, since this screen
     * implements StoreWarningCallback.
     */
    StoreListPresenter schedulePresenter;
    /**
     * Null until the first store-list response holds a store; every method that needs it returns
     * early while it is null.
     */
    StoreBean store;
    /**
     * Day of the summary being shown, in "yyyy-MM-dd" form; both the first load and a day tap set
     * it, and the summary retry reuses it.
     */
    String selectedDate;
    SchedulingSituationPresenter resultPresenter;
    private SchedulingResultAdapter schedulingAdapter;
    /**
     * Month the calendar shows. clearSelectedDate uses it to return to that month, and the year
     * selector opens at this year.
     */
    int year;
    int month;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clerk_scheduling_layout;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        setTitleBar("排班结果", true);
        stateView = (StateView) findView(R.id.stateView);
        calendarView = (CalendarView) findView(R.id.calendarView);
        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        loadingLayout = (LinearLayout) findView(R.id.loadingLayout);
        errorTextView = (TextView) findView(R.id.tv_error_layout);
        timeTextView = (TextView) findView(R.id.timeTextView);
        scrollView = (YxtScollView) findView(R.id.scheduleScrollView);
        changeListView = (NoScrollListView) findView(R.id.changeListView);
        lineView = findView(R.id.lineView);
        scheduleChangeTextView = (TextView) findView(R.id.scheduleChangeTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        schedulingAdapter = new SchedulingResultAdapter(this);
         // Seeded from the calendar's current date, so the back handling has a month to restore
         // before the user pages at all.
         year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        dateTextView.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        // The header line for today joins the date text with the weekday that DateUtils works out
        // from the zero-padded yyyy-MM-dd string.
        timeTextView.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日   "
                + DateUtils.getChineseWeekday(calendarView.getCurYear() + "-" + DateUtils.padZero(calendarView.getCurMonth()) + "-" + DateUtils.padZero(calendarView.getCurDay())));
        calendarView.setOnDateChangeListener(this);
        calendarView.setOnDateSelectedListener(this);
        presenter = new ClerkSchedulingPresenter(this, this);
        schedulePresenter = new StoreListPresenter(this);
        resultPresenter = new SchedulingSituationPresenter(this, this);
        // The result arrives in showStoreListResponse. Every later request needs the store taken from it.
        schedulePresenter.loadStoreList(1, "", 15, true);
        recyclerView.setAdapter(schedulingAdapter);

    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(ClerkSchedulingRetryClickListener.create(this));
        loadingLayout.setOnClickListener(ClerkSchedulingSummaryRetryClickListener.create(this));
        dateTextView.setOnClickListener(ClerkSchedulingDateClickListener.create(this));
        titleBar.setLeftClickListener(ClerkSchedulingBackClickListener.create(this));

    }

    /**
     * Packs one calendar mark; the only caller here passes style 0 and puts either a time range or
     * a status word in desc.
     */
    final CalendarSchemeDay createCalendarDay(int year, int month, int dayNumber, int color, int style, String desc) {
        CalendarSchemeDay calendarDay = new CalendarSchemeDay();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(dayNumber);
        calendarDay.setSchemeColor(color);
        calendarDay.setScheme(desc);
        calendarDay.setStyle(style);
        return calendarDay;
    }

    @Override
    public void onClerkSchedule(List<ClerkSchedueBean> schedueBeans) {
        stateView.setState(StateView.STATE_HIDDEN);
        // Rebuilt on every schedule answer, so marks from the month shown before are replaced
        // rather than added to.
        List<CalendarSchemeDay> arrayList = new ArrayList<>();
        // Mark each scheduled day on the calendar: leave, rest and shift swaps in red, working hours otherwise
        Stream.of(schedueBeans).forEach(ClerkSchedulingItemCallback.create(this, arrayList));
        calendarView.setSchemeDate(arrayList);
    }

    @Override
    public void onError(String mess, int status) {
        stateView.setMessage(mess);
        stateView.setState(status);

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showStoreListResponse(String response, int pageIndex) {
        // This callback carries the store-list JSON, and handleResponse decides whether it
        // succeeded.
        JSONObject json = JSON.parseObject(response);
        // Only the first store in the list is used. Every schedule and summary request on this
        // screen is tied to it.
        if (CommonUtils.handleResponse(json,this)) {
            List<StoreBean> storeBeans = JsonUtils.parseList(json.getString("items"), StoreBean.class);
            if (storeBeans!=null&&storeBeans.size()>0) {
                store = storeBeans.get(0);
                // Asks for the whole month currently on the calendar, from its first to its last
                // day, for the logged-in user at that store.
                presenter.loadClerkSchedules(UserStore.getCurrentUser().getUseruid(), store.getStoreuid(), DateUtils.getMonthFirstDay(calendarView.getCurYear(), calendarView.getCurMonth()), DateUtils.getMonthLastDay(calendarView.getCurYear(), calendarView.getCurMonth()));
                // Today's date in the same "yyyy-MM-dd" form that onDateSelected produces, so the
                // summary call receives one format either way.
                selectedDate =  calendarView.getCurYear() + "-" + DateUtils.padZero(calendarView.getCurMonth()) + "-" + DateUtils.padZero(calendarView.getCurDay());
                resultPresenter.loadScheduleSummary(store.getStoreuid(), selectedDate);

            } else {
                // With no store, store stays null, so later date taps and page changes load
                // nothing.
                stateView.setState(StateView.STATE_EMPTY_DATA);
                stateView.setMessage("暂无排班信息");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(""+CommonUtils.getErrorMessage(json));
        }
    }

    @Override
    public void showStoreWarning(String mess) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(mess);

    }

    @Override
    public void onStoreStatus(int status) {

    }

    @Override
    public void onDateChanged(CalendarSchemeDay calendarDay) {
        // year and month are updated before the store check, so the header and the back handling
        // follow the page even when no store was found.
        year = calendarDay.getYear();
        month = calendarDay.getMonth();
        dateTextView.setText(calendarDay.getYear() + "年" + calendarDay.getMonth() + "月");
        if (store == null) return;
        presenter.loadClerkSchedules(UserStore.getCurrentUser().getUseruid(), store.getStoreuid(), DateUtils.getMonthFirstDay(calendarDay.getYear(), calendarDay.getMonth()), DateUtils.getMonthLastDay(calendarDay.getYear(), calendarDay.getMonth()));

    }

    @Override
    public void onYearChanged(int year) {

    }

    @Override
    public void onDateSelected(CalendarSchemeDay calendarDay, View view) {
        // calendarDay.toString() must give "yyyyMMdd"; both conversions depend on that form.
        dateTextView.setText(DateUtils.convertDateFormat(calendarDay.toString(), "yyyyMMdd", "yyyy年MM月"));
        selectedDate = DateUtils.convertDateFormat(calendarDay.toString(), "yyyyMMdd", "yyyy-MM-dd");
        if (store == null) return;
        // The loading layout stays visible until onSchedulingResult hides it. On error it keeps
        // the message, and a tap on it retries the summary.
        loadingLayout.setVisibility(View.VISIBLE);
        resultPresenter.loadScheduleSummary(store.getStoreuid(), selectedDate);

    }

    @Override
    public void onSchedulingResult(SchedulingResultBean result) {
        // A map from the key that ClerkSchedulesWuidExtractor takes from each schedule to that
        // schedule; the change adapter looks schedules up in it.
        Map dataMap = (Map) Stream.of(result.getSchedules()).collect(Collectors.toMap(ClerkSchedulesWuidExtractor.getInstance()));
        loadingLayout.setVisibility(View.GONE);
        schedulingAdapter.setItems(result.getSchedules());
        // The change section, which is the line, the heading and the list, is shown only when
        // switches is non-null and non-empty; otherwise all three are hidden together.
        if (result.getSwitches()!=null&&result.getSwitches().size()>0) {
            lineView.setVisibility(View.VISIBLE);
            changeListView.setVisibility(View.VISIBLE);
            // A new adapter is made for each answer, because it holds the switches, the lookup map
            // and selectedDate fixed at construction.
            changeAdapter = new SchedulingChangeAdapter(result.getSwitches(), dataMap,selectedDate);
            changeListView.setAdapter(changeAdapter);
            scheduleChangeTextView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
            scheduleChangeTextView.setVisibility(View.GONE);
            changeListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        // The loading layout stays visible and shows the error in place of the summary. Its click
        // listener retries, so the user taps it to reload.
        loadingLayout.setVisibility(View.VISIBLE);
        errorTextView.setText(error);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first clears a selected day and returns the calendar to the stored year and month,
        // using up the key event. Only with no day selected does it finish the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (calendarView.hasSelectedDate()) {
                calendarView.clearSelectedDate(year, month);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turns one schedule row into a calendar mark. The year, month and day come out of its
     * "yyyy-MM-dd" date, and the label defaults to the start and end of the work hours in black. A
     * status wins in a fixed order: absence, then rest, then switch, each shown in red. For
     * example, a row with both isabsence and isrest equal to 1 shows "请假".
     */
    static void onClerkSchedulingItem(ClerkSchedulingResultActivity activity, List arrayList, ClerkSchedueBean bean) {
        int scheduleYear = Integer.parseInt(DateUtils.convertDateFormat(bean.getScheduledate(), "yyyy-MM-dd", "yyyy"));
        int scheduleMonth = Integer.parseInt(DateUtils.convertDateFormat(bean.getScheduledate(), "yyyy-MM-dd", "M"));
        int scheduleDay = Integer.parseInt(DateUtils.convertDateFormat(bean.getScheduledate(), "yyyy-MM-dd", "d"));
        int color = Color.parseColor("#000000");
        String desc = bean.getWorkstarttime() + "-" + bean.getWorkendtime();
        if (bean.getIsabsence() == 1) {
            desc = "请假";
            color = Color.parseColor("#FA5462");
        } else if (bean.getIsrest() == 1) {
            desc = "休假";
            color = Color.parseColor("#FA5462");
        } else if (bean.getIsswitch() == 1) {
            desc = "调班";
            color = Color.parseColor("#FA5462");
        }
        arrayList.add(activity.createCalendarDay(scheduleYear, scheduleMonth, scheduleDay, color, 0, desc));
    }

    /**
     * Does the same as the back key in onKeyDown, so the title-bar arrow and the hardware key
     * behave alike.
     */
    static void onBackClick(ClerkSchedulingResultActivity activity, View view) {
        if (activity.calendarView.hasSelectedDate()) {
            activity.calendarView.clearSelectedDate(activity.year, activity.month);
        } else {
            activity.finish();
        }
    }

    /**
     * Hides the state view first so it does not sit over the year selector, which opens at the
     * tracked year.
     */
    static void onDateClick(ClerkSchedulingResultActivity activity, View view) {
        activity.stateView.setState(StateView.STATE_HIDDEN);
        activity.calendarView.showYearSelector(activity.year);
    }

    /**
     * Retries only the day summary, for the store and date already known; before a store exists it
     * does nothing.
     */
    static void onSummaryRetryClick(ClerkSchedulingResultActivity activity, View view) {
        if (activity.store == null) return;
        activity.resultPresenter.loadScheduleSummary(activity.store.getStoreuid(), activity.selectedDate);
    }

    /**
     * A full retry starts again from the store list, because every other request depends on the
     * store it returns.
     */
    static void onRetryClick(ClerkSchedulingResultActivity activity, View view) {
        activity.schedulePresenter.loadStoreList(1, "", 15, true);
    }
}
