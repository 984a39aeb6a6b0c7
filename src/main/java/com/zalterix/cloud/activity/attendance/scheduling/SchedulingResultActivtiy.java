/*
 * Shows one store's scheduling results: a month calendar marks the days that have abnormities, and
 * five tabs show details for the selected day. SchedulingAbnormityPresenter loads the marked dates
 * for the first to last day of a month. SchedulingSituationPresenter loads the selected day's
 * summary, which onSchedulingResult splits across the tab fragments. selectedDate, curYear and
 * curMonth hold which day and month the requests use, and onResume reloads both, so the data is
 * fresh each time the screen returns to the foreground. A year view opened from the date header is
 * collapsed first by the back key or title-bar back button before the screen closes.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.FragmentStateListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.ScheduleProfileBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.frgment.attendance.scheduling.AbnormalFragment;
import com.zalterix.cloud.frgment.attendance.scheduling.LeaveFragment;
import com.zalterix.cloud.frgment.attendance.scheduling.ProfileFragment;
import com.zalterix.cloud.frgment.attendance.scheduling.SchedulingFragment;
import com.zalterix.cloud.frgment.attendance.scheduling.VacationFragment;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingAbnormityPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingSituationPresenter;
import com.zalterix.cloud.attendance.callback2.SchedulingResultCallback;
import com.zalterix.cloud.attendance.callback2.StringListCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;
import com.zalterix.cloud.widget.calendarView.CalendarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：排班考勤排班结果
 */

public class SchedulingResultActivtiy extends BaseActivity
        implements SchedulingResultCallback, StringListCallback, CalendarView.OnDateChangeListener, CalendarView.OnDateSelectedListener2 {

    private RightDrawableCenterTextView dateTextView;
    CalendarView calendarView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentStateListAdapter pagerAdapter;

    private SchedulingAbnormityPresenter presenter;
    private SchedulingSituationPresenter schemePresenter;
    private StateView stateView;

    /**
     * The selected day as "yyyy-MM-dd", sent with every summary request and passed to every
     * fragment.
     */
    private String selectedDate;
    /**
     * The month the calendar is paging, kept in step by onDateChanged and used by the year view,
     * back handling and reloadData.
     */
    int curYear;
    int curMonth;
    private long storeId;

    private ProfileFragment profileFragment;
    private SchedulingFragment schedulingFragment;
    private VacationFragment vacationFragment;
    private LeaveFragment leaveFragment;
    private AbnormalFragment abnormalFragment;
    /**
     * Tab titles in the same order as the fragments list, and their count also sets the pager's
     * offscreen limit.
     */
    private String[] tabTitles = new String[]{"概况", "排班", "休息", "请假", "异常"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheduling_result_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("排班结果", true);
        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        calendarView = (CalendarView) findView(R.id.calendarView);
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        viewPager = (ViewPager) findView(R.id.viewPager);
        stateView = (StateView) findView(R.id.stateView);

        profileFragment = new ProfileFragment();
        schedulingFragment = new SchedulingFragment();
        vacationFragment = new VacationFragment();
        leaveFragment = new LeaveFragment();
        abnormalFragment = new AbnormalFragment();
        fragments.add(profileFragment);
        fragments.add(schedulingFragment);
        fragments.add(vacationFragment);
        fragments.add(leaveFragment);
        fragments.add(abnormalFragment);
        pagerAdapter = new FragmentStateListAdapter(getSupportFragmentManager(), fragments, tabTitles);
        //设置预加载数量
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // The header shows year and month with their Chinese unit characters, for example month 7
        // ends in "7月".
        dateTextView.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        calendarView.setOnDateChangeListener(this);
        calendarView.setOnDateSelectedListener(this);
        schemePresenter = new SchedulingSituationPresenter(this, this);

        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();

        // Store id saved under "sp_storeid", used by every presenter request on this screen.
        storeId = SpUtils.getLong("sp_storeid");
        presenter = new SchedulingAbnormityPresenter(this, this);

        // Replaces the "排班结果" title set above with one that carries the store name saved under
        // "sp_storename".
        titleBar.setTitle("排班（" + SpUtils.getString("sp_storename") + "）");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and after returning from any opened screen, so changes made there
        // appear in the calendar and tabs.
        refreshData();
    }

    /**
     * 刷新页面
     */
    public final void refreshData() {
        // Requests abnormity dates from the first to the last day of the month the calendar
        // currently shows.
        presenter.loadAbnormityDates(storeId, DateUtils.getMonthFirstDay(calendarView.getCurYear(), calendarView.getCurMonth()),
                DateUtils.getMonthLastDay(calendarView.getCurYear(), calendarView.getCurMonth()));
        // The selected calendar day converts from "yyyyMMdd" to "yyyy-MM-dd", the format the
        // summary request and the fragments use.
        selectedDate = DateUtils.convertDateFormat(calendarView.getSelectedCalendar().toString(), "yyyyMMdd", "yyyy-MM-dd");
        LogUtil.info("mSelectDate   " + selectedDate);
        schemePresenter.loadScheduleSummary(storeId, selectedDate);
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(SchedulingResultClickListener.create(this));

        titleBar.setOnTitleClickListener(SchedulingResultTitleClickListener.create(this));
        dateTextView.setOnClickListener(SchedulingResultDateClickListener.create(this));
        titleBar.setLeftClickListener(SchedulingResultBackClickListener.create(this));

        // Only users whose position value is 2 get the "我的排班" action, which opens
        // ClerkSchedulingResultActivity.
        if (UserStore.getCurrentUser().getPostion() == 2L) {
            titleBar.addAction(new TitleBar.TitleBarAction("我的排班") {
                @Override
                public void performAction(View view) {
                    openActivity(ClerkSchedulingResultActivity.class);
                }
            });
        }
    }

    /**
     * 切换日期
     */
    @Override
    public void onDateChanged(CalendarSchemeDay calendarDay2) {
        // Paging months only moves the header, curYear/curMonth and the marks, while selectedDate
        // and the tab contents stay on the earlier day.
        dateTextView.setText(calendarDay2.getYear() + "年" + calendarDay2.getMonth() + "月");
        curYear = calendarDay2.getYear();
        curMonth = calendarDay2.getMonth();
        presenter.loadAbnormityDates(storeId, DateUtils.getMonthFirstDay(calendarDay2.getYear(), calendarDay2.getMonth()),
                DateUtils.getMonthLastDay(calendarDay2.getYear(), calendarDay2.getMonth()));
    }

    @Override
    public void onYearChanged(int i) {

    }

    /**
     * 选择日期
     */
    @Override
    public void onDateSelected(CalendarSchemeDay calendarDay2, View view) {
        // The loading dialog is closed by onSchedulingResult or by either onError overload.
        showLoading("获取数据中...");
        dateTextView.setText(calendarDay2.getYear() + "年" + calendarDay2.getMonth() + "月");
        selectedDate = DateUtils.convertDateFormat(calendarDay2.toString(), "yyyyMMdd", "yyyy-MM-dd");
        schemePresenter.loadScheduleSummary(storeId, selectedDate);
    }

    /**
     * 在日历上标记返回的日期
     */
    @Override
    public void onStringList(List<String> stringList) {
        stateView.setState(StateView.STATE_HIDDEN);
        dismissLoading();
        // Each date string is handed to the per-item callback, which collects CalendarSchemeDay
        // entries into abnormityDates. An empty list sets an empty mark list, which clears marks
        // left from the month shown before.
        if (stringList.size() > 0) {
            List<CalendarSchemeDay> abnormityDates = new ArrayList<>();
            Stream.of(stringList).forEach(SchedulingResultNameCallback.create(this, abnormityDates));
            calendarView.setSchemeDate(abnormityDates);
        } else {
            calendarView.setSchemeDate(new ArrayList<CalendarSchemeDay>());
        }
    }

    @Override
    public void onError(String msg, int state) {
        dismissLoading();
        // The state view takes both the state code and the message supplied by the presenter.
        stateView.setState(state);
        stateView.setMessage(msg);
    }

    /**
     * Builds one marked calendar day from its parts; the color, type and scheme decide how the
     * calendar draws the mark.
     */
    final CalendarSchemeDay createCalendarDay(int y, int m, int d, int color, int type, String scheme) {
        CalendarSchemeDay calendarDay = new CalendarSchemeDay();
        calendarDay.setYear(y);
        calendarDay.setMonth(m);
        calendarDay.setDay(d);
        calendarDay.setSchemeColor(color);
        calendarDay.setScheme(scheme);
        calendarDay.setType(type);
        return calendarDay;
    }

    /**
     * 这天的排班概括
     */
    @Override
    public void onSchedulingResult(SchedulingResultBean result) {
        stateView.setState(StateView.STATE_HIDDEN);
        dismissLoading();

        List<ScheduleProfileBean> profileBeanList = buildProfileList(result);
        // Schedules are keyed by what SchedulesWuidExtractor returns for each one, and the raw Map
        // goes to the profile tab.
        Map classifySchedules =
                (Map) Stream.of(result.getSchedules()).collect(Collectors.toMap(SchedulesWuidExtractor.getInstance()));

        // The four-entry profile list is also saved as JSON under "Scheduling" each time a day's
        // summary arrives.
        SpUtils.putString("Scheduling", JSON.toJSONString(profileBeanList));

        // Each tab gets its own slice of the result plus selectedDate. The profile and abnormal
        // tabs also get the day error value, and the abnormal tab also gets storeId.
        profileFragment.showProfile(profileBeanList, result.getSwitches(), classifySchedules, selectedDate, result.getDayerror());
        schedulingFragment.showSchedules(result.getSchedules(), selectedDate);
        vacationFragment.showRests(result.getRests(), selectedDate);
        leaveFragment.showAbsences(result.getAbsences(), selectedDate);
        abnormalFragment.bindData(result.getAbnormities(), selectedDate,storeId,result.getDayerror());
    }

    /**
     * Builds four summary entries whose list position equals their type: 0 schedules, 1 rests, 2
     * absences and 3 abnormities.
     */
    private List<ScheduleProfileBean> buildProfileList(SchedulingResultBean result) {
        List<ScheduleProfileBean> profileBeanList = new ArrayList<>();
        ScheduleProfileBean scheduleProfileBean1 = new ScheduleProfileBean();
        scheduleProfileBean1.setType(0);
        scheduleProfileBean1.setShiftsName("排班");
        scheduleProfileBean1.setSchedulesList(result.getSchedules());
        ScheduleProfileBean scheduleProfileBean2 = new ScheduleProfileBean();
        scheduleProfileBean2.setType(1);
        scheduleProfileBean2.setShiftsName("休假");
        scheduleProfileBean2.setResetList(result.getRests());
        ScheduleProfileBean scheduleProfileBean3 = new ScheduleProfileBean();
        scheduleProfileBean3.setType(2);
        scheduleProfileBean3.setShiftsName("请假");
        scheduleProfileBean3.setAbsenceList(result.getAbsences());
        ScheduleProfileBean scheduleProfileBean4 = new ScheduleProfileBean();
        scheduleProfileBean4.setType(3);
        scheduleProfileBean4.setShiftsName("人员异常");
        scheduleProfileBean4.setAbnormitieList(result.getAbnormities());

        profileBeanList.add(scheduleProfileBean1);
        profileBeanList.add(scheduleProfileBean2);
        profileBeanList.add(scheduleProfileBean3);
        profileBeanList.add(scheduleProfileBean4);
        return profileBeanList;
    }

    @Override
    public void onError(String msg) {
        // This overload only closes the loading dialog, and the state view and current data stay
        // as they were.
        dismissLoading();
    }

    /**
     * 如果处于年月视图界面，返回键先收缩到月视图
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first collapses an open year view onto curYear/curMonth and consumes the key;
        // otherwise the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (calendarView.isYearViewVisible()) {
                calendarView.closeYearView(curYear, curMonth);
                return true;
            }else finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unlike refreshData, this uses the stored curYear/curMonth and the existing selectedDate
     * instead of reading them from the calendar.
     */
    public void reloadData() {
        presenter.loadAbnormityDates(storeId,
                DateUtils.getMonthFirstDay(curYear, curMonth), DateUtils.getMonthLastDay(curYear, curMonth));
        schemePresenter.loadScheduleSummary(storeId, selectedDate);
    }

    /**
     * Retry on the state view reloads both the month marks and the day summary.
     */
    void onClick(View v) {
        refreshData();
    }

    void onTitleClick(View v) {
        refreshData();
    }

    /**
     * Opens the year view positioned at the month being paged.
     */
    void onDateClick(View v) {
        calendarView.showYearView(curYear);
    }

    /**
     * Follows the same rule as the back key: a visible year view is collapsed first, and only
     * otherwise does the screen finish.
     */
    void onBackClick(View v) {
        if (calendarView.isYearViewVisible()) {
            calendarView.closeYearView(curYear, curMonth);
        } else {
            finish();
        }
    }

    /**
     * Always appends exactly one entry and never removes. It parses a "yyyy-MM-dd" string into
     * year, month and day, where "M" and "d" drop leading zeros so a month field "03" becomes 3.
     * The entry is colored #3F3F3F with type 2 and an empty scheme.
     */
    static void addOrRemoveName(SchedulingResultActivtiy activity, List abnormityDates, String dateText) {
        abnormityDates.add(activity.createCalendarDay(
            Integer.parseInt(DateUtils.convertDateFormat(dateText, "yyyy-MM-dd", "yyyy")),
            Integer.parseInt(DateUtils.convertDateFormat(dateText, "yyyy-MM-dd", "M")),
            Integer.parseInt(DateUtils.convertDateFormat(dateText, "yyyy-MM-dd", "d")),
            Color.parseColor("#3F3F3F"), 2, ""));
    }
}
