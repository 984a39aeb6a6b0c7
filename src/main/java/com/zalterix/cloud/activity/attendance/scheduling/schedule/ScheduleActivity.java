/*
 * Provides an abstract Android screen for editing one store's weekly shift roster: a shift column
 * plus seven day columns, each day backed by an adapter whose rows are the store's shifts, with a
 * week-mode calendar choosing the week. initView builds the views and adapters, fills weekDates,
 * then asks presenters for work groups, shifts and rules. Shift results rebuild the day rows, and
 * rule results trigger the subclass's loadSchedule, whose results reach the adapters through
 * fillSchedule. operateType (-1, or schedule, leave or change mode) decides what a tapped row does
 * and whether week navigation is allowed. Leave and change submissions go through submitPresenter,
 * and onLoaded then reloads the week's roster.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.LeaveShiftsActivtiy;
import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter.StoreShiftAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.bean.attendance.scheduling.VacationRemindBean;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.common.ScheduleState;
import com.zalterix.cloud.dialog.ChangeShiftDialog;
import com.zalterix.cloud.dialog.DaySalesDialog;
import com.zalterix.cloud.dialog.GroupLeaveDialog;
import com.zalterix.cloud.dialog.VacationRemindDialog;
import com.zalterix.cloud.attendance.scheduling.presenter.RequestJsonPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulePresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingRulePresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.VacationRemindPresenter;
import com.zalterix.cloud.attendance.callback2.FieldCallback;
import com.zalterix.cloud.attendance.callback2.SchedulingRuleCallback;
import com.zalterix.cloud.attendance.callback2.StoreScheduleCallback;
import com.zalterix.cloud.attendance.callback2.VacationRemindCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Subclasses supply saveSchedule, loadSchedule, scheduleShift, changePeriod and getTitleText. The
 * static methods near the end receive the activity as an explicit argument, because being static
 * they have no instance of their own; they hold the per-click, per-dialog, per-element and
 * JSON-building steps and reach the screen's fields and private methods only through that
 * argument.
 */
public abstract class ScheduleActivity extends BaseActivity implements
        OnDateSelectedListener, OnMonthChangedListener,
        VacationRemindCallback, FieldCallback, SchedulingRuleCallback, StoreScheduleCallback {

    /**
     * Values of operateType. The value -1 means no mode is active, and a tap on a scheduled row
     * then opens a choice dialog instead of acting directly.
     */
    public static final int MODE_SCHEDULE = 1;
    public static final int MODE_LEAVE = 2;
    public static final int MODE_CHANGE = 3;

    /**
     * Request code checked in handleLeaveShiftsOrModeResult; a RESULT_OK under this code replaces
     * groupList from the returned groupList extra.
     */
    protected static final int REQUEST_CHANGE_MODE = 2;

    /**
     * Request code used by onShiftItemClick; a RESULT_OK under this code makes
     * handleLeaveShiftsOrModeResult reload groups, shifts, rules and the week's roster.
     */
    private static final int REQUEST_LEAVE_SHIFTS = 1;
    /**
     * Intent extra read once in initView to set the starting operateType; the launching intent
     * must carry extras, since getExtras() is dereferenced there without a check.
     */
    public static final String OPERATE_TYPE_KEY = "extras.operateType";


    protected ScheduleGroupAdapter thursdayAdapter, fridayAdapter, saturdayAdapter, sundayAdapter;


    protected int currentYear, currentMonth;
    // 本周开始日期与结束日期
    protected String weekStartDate, weekEndDate;
    // 当前门店
    protected StoreBean currentStore;
    // 当前选中日期
    protected CalendarDay selectedDay;
    // 排班presenter
    protected SchedulePresenter storePresenter;
    // 休假提醒presenter
    protected VacationRemindPresenter scheduleListPresenter;
    // 休假员工dialog
    protected GroupLeaveDialog groupLeaveDialog;
    // 换班dialog
    protected ChangeShiftDialog shiftChooseDialog;



    /**
     * Indicator made visible by a non-empty vacation reminder result and hidden by an empty result
     * or by onFinish.
     */
    private TextView dotTextView;
    /**
     * Current menu popup; showMenu closes a showing one before building a new one, and the menu
     * entry handlers dismiss it after acting.
     */
    PopupWindow menuPopupWindow;

    // 排班规则Presenter
    private SchedulingRulePresenter leavePresenter;
    // 提交请求Presenter
    RequestJsonPresenter submitPresenter;

    protected TextView titleTextView, generateTextView, sureTextView, settingTextView;
    protected MaterialCalendarView calendarView;
    protected TextView yearTextView, monthTextView;
    protected ImageView previewImageView, nextImageView;
    protected RelativeLayout menuLayout;
    protected ImageView menuImageView;
    protected RecyclerView shiftRecyclerView, mondayRecyclerView, tuesdayRecyclerView, wednesdayRecyclerView, thursdayRecyclerView,
                            fridayRecyclerView, saturdayRecyclerView, sundayRecyclerView;

    protected StateView stateView;

    protected StoreShiftAdapter shiftAdapter;
    protected ScheduleGroupAdapter  mondayAdapter, tuesdayAdapter, wednesdayAdapter;

    /**
     * Day index 0..6 mapped to the Monday..Sunday adapters, filled in initRecyclerViews. Being a
     * LinkedHashMap, it iterates in insertion order, which hideAdaptersFrom depends on to turn a
     * list position back into a day.
     */
    protected Map<Integer,ScheduleGroupAdapter> adapterByIndex = new LinkedHashMap<>();

    /**
     * Seven yyyy-MM-dd strings for the shown week, index 0 feeding mondayAdapter and index 6
     * sundayAdapter. Rebuilt by refreshWeekAdapters and used by fillWorkitems, fillSchedule,
     * buildSubmitJson and the click handlers to turn a day index into a date.
     */
    protected List<String> weekDates = new ArrayList<>();
    /**
     * Work groups set by onGroups after filtering and replaced wholesale by the
     * REQUEST_CHANGE_MODE result.
     */
    protected List<GroupListBean> groupList = new ArrayList<>();

    /**
     * When true, confirmExit asks before leaving; this class only reads it.
     */
    protected boolean scheduleChanged = false;
    /**
     * Store rules delivered by onSchedulingRules; onShiftItemClick looks up the rules with uid 9
     * and 6 in this list.
     */
    protected List<SchedulingRuleBean> schedulingRules = new ArrayList<>();


    // 休假提醒列表
    List<VacationRemindBean> vacationRemindList = new ArrayList<>();
    // 操作类型
    protected int operateType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheduling_layout;
    }

    @Override
    protected void initView() {
        // The mode is read before anything else so the starting state is set before any callback
        // or click can consult it.
        operateType = getIntent().getExtras().getInt(OPERATE_TYPE_KEY);
        titleTextView = (TextView) findView(R.id.titleTextView);
        generateTextView = (TextView) findView(R.id.generateTextView);
        sureTextView = (TextView) findView(R.id.sureTextView);
        settingTextView = (TextView)findView(R.id.settingTextView);
        calendarView = (MaterialCalendarView) findView(R.id.calendarView);
        yearTextView = (TextView) findView(R.id.yearTextView);
        monthTextView = (TextView)findView(R.id.monthTextView);
        previewImageView = (ImageView)findView(R.id.previewImageView);
        nextImageView = (ImageView)findView(R.id.nextImageView);
        menuImageView = (ImageView)findView(R.id.menuImageView);

        shiftRecyclerView = (RecyclerView) findView(R.id.shiftRecyclerView);
        mondayRecyclerView = (RecyclerView)findView(R.id.mondayRecyclerView);
        tuesdayRecyclerView = (RecyclerView)findView(R.id.tuesdayRecyclerView);
        wednesdayRecyclerView = (RecyclerView)findView(R.id.wednesdayRecyclerView);
        thursdayRecyclerView = (RecyclerView)findView(R.id.thursdayRecyclerView);
        fridayRecyclerView = (RecyclerView)findView(R.id.fridayRecyclerView);
        saturdayRecyclerView = (RecyclerView)findView(R.id.saturdayRecyclerView);
        sundayRecyclerView = (RecyclerView)findView(R.id.sundayRecyclerView);

        stateView = (StateView) findView(R.id.stateView);
        dotTextView = (TextView)findView(R.id.dotView);

        titleBar.setVisibility(View.GONE);

        menuLayout = (RelativeLayout) findView(R.id.menuLayout);

        // The rules presenter is created early, but its load is only issued further down, once the
        // store uid is known.
        leavePresenter = new SchedulingRulePresenter(this, this);

        // Adapters must exist before refreshWeek below, because refreshWeekAdapters calls setDate
        // on every day adapter.
        initRecyclerViews();

        setCalendarRange(calendarView);
        // 设置日历为显示一周
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        calendarView.setTopbarVisible(false);
        calendarView.setTileHeightDp(20);
        // With paging off, the week changes only through changePeriod, which the arrow handlers
        // reach after their mode checks.
        calendarView.setPagingEnabled(false);


        // 设置日历监听
        calendarView.setOnMonthChangedListener(this);
        calendarView.setOnDateChangedListener(this);

        // The calendar's current page date seeds year, month and week; CalendarDay months are
        // zero-based here, so the +1 shows a stored 0 as 1月.
        selectedDay = calendarView.getCurrentDate();
        // 获取当前日期年份
        currentYear = selectedDay.getYear();
        // 获取当前日期月份
        currentMonth = selectedDay.getMonth() + 1;
        // 设置第一次选中今天日历
        calendarView.setSelectedDate(CalendarDay.today());

        yearTextView.setText(currentYear+"年");
        monthTextView.setText(currentMonth+"月");

        // 刷新本周Adapter
        refreshWeek(selectedDay);

        // The store comes from shared preferences under sp_storeid and sp_storename rather than
        // from the intent; its uid keys every later load and submission.
        currentStore = new StoreBean();
        currentStore.setStoreuid(SpUtils.getLong("sp_storeid"));
        String storeName = SpUtils.getString("sp_storename");
        currentStore.setStorename(storeName);


        // Three loads start here: groups feed onGroups, shifts feed onStoreShifts, and rules feed
        // onSchedulingRules, which then calls the subclass's loadSchedule, so the roster itself is
        // requested only after rules arrive.
        storePresenter = new SchedulePresenter(this, this);
        storePresenter.loadWorkGroups();
        storePresenter.loadStoreShifts(currentStore.getStoreuid());
        // 获取门店排班规则
        leavePresenter.loadScheduleRule(currentStore.getStoreuid());

        // 设置标题
        titleTextView.setText(getTitleText());

        // Created after the loads above; in this class they are used later, for reloading vacation
        // reminders and for leave and change submissions.
        scheduleListPresenter = new VacationRemindPresenter(this, this);
        submitPresenter = new RequestJsonPresenter(this, this);

    }




    /**
     * Every list gets a vertical LinearLayoutManager; only sundayAdapter is built with true as its
     * second argument, the other six with false.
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

        // Keys match the weekDates indexes and the fixed dayIndex each day's click handler passes
        // on.
        adapterByIndex.put(0, mondayAdapter);
        adapterByIndex.put(1, tuesdayAdapter);
        adapterByIndex.put(2, wednesdayAdapter);
        adapterByIndex.put(3, thursdayAdapter);
        adapterByIndex.put(4, fridayAdapter);
        adapterByIndex.put(5, saturdayAdapter);
        adapterByIndex.put(6, sundayAdapter);

    }

    /**
     * Tapping a day reloads nothing; the shown week changes only through onMonthChanged.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

    }

    /**
     * With the calendar in week mode, a page change is treated as a week change: labels update,
     * refreshWeek rebuilds weekDates, and only then is the new week's first day selected, since
     * that step parses the freshly set weekStartDate.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        selectedDay = date;
        currentYear = date.getYear();
        currentMonth = date.getMonth() + 1;
        yearTextView.setText(currentYear+"年");
        monthTextView.setText(currentMonth+"月");
        // 获取本周日期
        refreshWeek(date);
        // 选中本周第一天
        calendarView.setSelectedDate(DateUtils.parseDate(weekStartDate, "yyyy-MM-dd"));

    }

    /**
     * Rules are stored before loadSchedule so the subclass's load, and any applyRules call it
     * makes, sees the new list.
     */
    @Override
    public void onSchedulingRules(List<SchedulingRuleBean> schedulingRuleBeans) {
        schedulingRules = schedulingRuleBeans;
        loadSchedule();
    }

    /**
     * A failed rule load keeps the previous rules and does not call loadSchedule.
     */
    @Override
    public void onScheduleRuleLoadError(String message, int code) {

    }

    /**
     * All eight lists, the shift column included, get the same scroll sync so row i stays level
     * across every column.
     */
    @Override
    protected void initData() {
        addScrollSync(shiftRecyclerView);
        addScrollSync(mondayRecyclerView);
        addScrollSync(tuesdayRecyclerView);
        addScrollSync(wednesdayRecyclerView);
        addScrollSync(thursdayRecyclerView);
        addScrollSync(fridayRecyclerView);
        addScrollSync(saturdayRecyclerView);
        addScrollSync(sundayRecyclerView);

        mondayAdapter.setOnItemClickListener(ScheduleMondayItemClickListener.create(this));

        tuesdayAdapter.setOnItemClickListener(ScheduleTuesdayItemClickListener.create(this));

        wednesdayAdapter.setOnItemClickListener(ScheduleWednesdayItemClickListener.create(this));

        thursdayAdapter.setOnItemClickListener(ScheduleThursdayItemClickListener.create(this));

        fridayAdapter.setOnItemClickListener(ScheduleFridayItemClickListener.create(this));

        saturdayAdapter.setOnItemClickListener(ScheduleSaturdayItemClickListener.create(this));

        sundayAdapter.setOnItemClickListener(ScheduleSundayItemClickFactory.create(this));


        menuImageView.setOnClickListener(ScheduleMenuClickListener.create(this));


        shiftAdapter.setOnItemClickListener(ScheduleShiftItemClickFactory.create(this));


        sureTextView.setOnClickListener(ScheduleSureClickFactory.create(this));

        nextImageView.setOnClickListener(ScheduleNextWeekClickFactory.create(this));

        previewImageView.setOnClickListener(SchedulePreviousWeekClickFactory.create(this));
    }

    /**
     * 某天班次点击：已排班时按操作类型处理，未排班时进入排班模式
     */
    private void onDayItemClick(ScheduleGroupAdapter adapter, int position, int dayIndex) {
        // A row counts as scheduled when its groupuid is above 0; rows built by fillWorkitems
        // start at 0L. Unscheduled rows are refused in change and leave modes, and otherwise
        // switch the screen into schedule mode and go to scheduleShift. The past-date check lives
        // in onWorkitemClick, so it only applies to scheduled rows.
        if (adapter.getItems().get(position).getGroupuid() > 0L) {
            // A vacation row leads to the three-choice menu and to leave handling; other rows get
            // the two-choice menu.
            if (adapter.getItems().get(position).isVacation()) {
                onWorkitemClick(adapter, position, dayIndex, true);
            } else {
                onWorkitemClick(adapter, position, dayIndex, false);
            }
        } else if (operateType == MODE_CHANGE) {
            Toast.makeText(this, "未排班不允许换班！", Toast.LENGTH_SHORT).show();
        } else if (operateType == MODE_LEAVE) {
            Toast.makeText(this, "未排班不允许休假", Toast.LENGTH_SHORT).show();
        } else {
            sureTextView.setText("确定排班");
            operateType = MODE_SCHEDULE;
            scheduleShift(adapter, position, dayIndex);
        }
    }

    /**
     * 同步滚动所有列表
     */
    private void addScrollSync(RecyclerView recyclerView) {
        // Only scrolls made while the source list is dragging or settling are mirrored. The
        // mirrored scrollBy calls fire onScrolled on the other lists while those stay idle, so
        // they are not forwarded again and no feedback loop starts.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (view.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    // Each comparison skips the list that produced the scroll, so the source is
                    // not moved twice.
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
            }
        });
    }



    /**
     * 排班click事件
     * @param adapter 当天适配器
     * @param position 操作元素
     * @param dayIndex 日期位置
     * @param vacation 是否含休假
     */
    protected void onWorkitemClick(ScheduleGroupAdapter adapter, int position, int dayIndex, boolean vacation) {
        // Taps on a past day are ignored entirely; dayIndex selects the weekDates entry being
        // tested.
        if(!isNotPastDate(weekDates.get(dayIndex)))
            return;
        // With no mode active a choice dialog appears; with a mode active the tap acts directly.
        // Only a vacation row reacts in leave mode, so a non-vacation row tapped in leave mode
        // does nothing.
        if(vacation) {
            // 没有操作类型，弹出window编辑
            if (operateType == -1) {
                // Button texts and listeners are matched by position: index 0 change, 1 arrange, 2
                // leave.
                ConfirmDialog dialog = createShiftDialog();
                dialog.setButtonCount(3);
                dialog.setButtonTexts(new String[]{"换班", "排班", "休假"});
                dialog.setButtonListeners(new DialogButtonListener[]{
                        // 换班
                        DeferredShiftChangeAction.create(this, adapter, position, dayIndex, dialog),
                        // 排班
                        DeferredShiftArrangeAction.create(this, adapter, position, dayIndex, dialog),
                        // 休假
                        DeferredShiftLeaveAction.create(this, adapter, position, dayIndex, dialog)
                });
                dialog.show();
            }
            // 排班模式，添加班次
            else if (operateType == MODE_SCHEDULE) {
                sureTextView.setText("确定排班");
                scheduleShift(adapter, position, dayIndex);
            }
            // 休假模式
            else if (operateType == MODE_LEAVE) {
                // Leave works on the tapped shift's users and wuid for that day's date.
                WorkitemsBean bean = adapter.getItems().get(position);
                showUserChooseDialog(bean.getUsers(), bean.getWuid(), weekDates.get(dayIndex));
            }
            // 换班模式
            else if (operateType == MODE_CHANGE) {
                // The whole day list goes to the dialog so the tapped row can be switched against
                // another shift of the same day.
                List<WorkitemsBean> workitems = adapter.getItems();
                // 显示选择班次dialog
                showShiftChooseDialog(workitems, workitems.get(position), weekDates.get(dayIndex));
            }
        }
        else {
            // 没有操作类型，弹出window编辑
            if (operateType == -1) {
                ConfirmDialog dialog = createShiftDialog();
                dialog.setButtonCount(2);
                dialog.setButtonTexts(new String[]{"换班", "排班"});
                dialog.setButtonListeners(new DialogButtonListener[]{
                        // 换班
                        ScheduleShiftChangeListener.create(this, adapter, position, dayIndex, dialog),
                        // 排班
                        ScheduleShiftArrangeListener.create(this, adapter, position, dayIndex, dialog)
                });
                dialog.show();
            }
            // 排班模式，添加班次
            else if (operateType == MODE_SCHEDULE) {
                sureTextView.setText("确定排班");
                scheduleShift(adapter, position, dayIndex);
            }
            // 换班
            else if (operateType == MODE_CHANGE) {
                sureTextView.setText("确定排班");
                List<WorkitemsBean> workitems = adapter.getItems();
                // 显示选择班次dialog
                showShiftChooseDialog(workitems, workitems.get(position), weekDates.get(dayIndex));
            }
        }
    }

    /**
     * 创建操作选择Dialog
     * @return dialog
     */
    private ConfirmDialog createShiftDialog() {
        // Shared base for both choice dialogs; callers add the button count, texts and listeners
        // before showing it.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        dialog.setWidthScale(0.4f);
        dialog.setContentGravity(0);
        dialog.setContent("请选择操作内容");
        return dialog;
    }

    /**
     * 休假Dialog
     */
    protected void showUserChooseDialog(List<WorkitemsBean.UserBean> users, long wuid, String groupDate) {
        // A new dialog replaces the field on every call. onLoaded later dismisses whatever dialog
        // the field holds and reloads reminders; the callback carries the date and wuid so the
        // submission targets that shift on that day.
        groupLeaveDialog = new GroupLeaveDialog(this, users);
        groupLeaveDialog.setCallback(ScheduleBatchVacationCallback.create(this, groupDate, wuid));
        groupLeaveDialog.show();
    }

    /**
     * 换班dialog
     * @param list 当前列表
     * @param workitemsBean 当前元素
     * @param groupDate 排班日期
     */
    private void showShiftChooseDialog(List<WorkitemsBean> list, WorkitemsBean workitemsBean, String groupDate) {
        // The field keeps the latest dialog so onLoaded can dismiss it after a successful
        // submission; the callback carries the date the switch applies to.
        shiftChooseDialog = new ChangeShiftDialog(this, workitemsBean,list);
        shiftChooseDialog.setCallback(ScheduleGroupSwitchCallback.create(this, groupDate));
        shiftChooseDialog.show();
    }


    /**
     * 刷新当前周Adapter
     */
    protected void refreshWeek(CalendarDay day) {
        // Element 0 is the week start and element 1 the week end, both as yyyy-MM-dd text, since
        // later code parses them with that pattern.
        String[] startEndDates = DateUtils.getWeekRange(day.getDate(), 2);
        weekStartDate = startEndDates[0];
        weekEndDate = startEndDates[1];
        LogUtil.info("  onMonthChanged  "+weekStartDate+"  "+weekEndDate);

        // Both bounds are set before this call, since refreshWeekAdapters parses weekStartDate.
        refreshWeekAdapters();
    }


    /**
     * Builds seven consecutive dates by adding one day at a time to weekStartDate. Calendar
     * carries month and year overflow, so a week starting on the 29th of a 30-day month yields the
     * 29th, the 30th, then the 1st to 5th of the next month.
     */
    private void refreshWeekAdapters() {
        // 刷新本周数据
        weekDates.clear();

        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.parseDate(weekStartDate, "yyyy-MM-dd"));
        weekDates.add(weekStartDate);
        for (int i = 0; i < 6; i++) {
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
            String monday = DateUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
            LogUtil.info("getDatesOfWeek  "+monday);
            weekDates.add(monday);
        }

        // fillWorkitems also stamps these dates into new rows, so refreshWeek has to run before
        // shifts are filled.
        mondayAdapter.setDate(weekDates.get(0));
        tuesdayAdapter.setDate(weekDates.get(1));
        wednesdayAdapter.setDate(weekDates.get(2));
        thursdayAdapter.setDate(weekDates.get(3));
        fridayAdapter.setDate(weekDates.get(4));
        saturdayAdapter.setDate(weekDates.get(5));
        sundayAdapter.setDate(weekDates.get(6));
    }

    /**
     * Adds six days to a yyyy-MM-dd start, so a start on the 1st gives the 7th; overflow into the
     * next month is carried the same way as in refreshWeekAdapters.
     */
    protected String getWeekEndDate(String weekMonday) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.parseDate(weekMonday, "yyyy-MM-dd"));
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 6);
        return DateUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
    }





    /**
     * Shifts are the row template: the shift column shows them and every day column gets one
     * unscheduled row per shift in the same order, which keeps row i aligned across all columns.
     */
    @Override
    public void onStoreShifts(List<StoreShiftBean> shifts) {
        stateView.setState(StateView.STATE_HIDDEN);
        shiftAdapter.setItems(shifts);
        // 载入每天工作项
        fillWorkitems(shifts);
    }

    /**
     * The error code is passed straight to StateView as its state, with the message shown beside
     * it.
     */
    @Override
    public void onShiftError(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }


    @Override
    public void onGroups(List<GroupListBean> groups) {
        // The filtered result replaces groupList; a failed group load leaves the old list
        // untouched, since onGroupError does nothing.
        groupList = (List) Stream.of(groups).filter(GroupFilterPredicate.getInstance()).collect(Collectors.toList());
    }

    @Override
    public void onGroupError(String message, int code) {

    }

    /**
     * 按班次填充每天工作项
     * @param shifts 班次列表
     */
    protected void fillWorkitems(List<StoreShiftBean> shifts) {
        // 按星期填充组
        List<WorkitemsBean> mondayList = new ArrayList<>();
        List<WorkitemsBean> tuesdayList = new ArrayList<>();
        List<WorkitemsBean> wednesdayList = new ArrayList<>();
        List<WorkitemsBean> thursdayList = new ArrayList<>();
        List<WorkitemsBean> fridayList = new ArrayList<>();
        List<WorkitemsBean> saturdayList = new ArrayList<>();
        List<WorkitemsBean> sundayList = new ArrayList<>();

        // Each shift yields seven rows sharing its wuid, name and times, each carrying its own
        // weekDates entry; groupuid 0L and an empty group name mark them unscheduled. Three shifts
        // give three rows in every day column, twenty-one rows in all.
        Stream.of(shifts).forEach(shift -> {
            mondayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    weekDates.get(0)));
            tuesdayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    weekDates.get(1)));
            wednesdayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    weekDates.get(2)));
            thursdayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    weekDates.get(3)));
            fridayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    weekDates.get(4)));
            saturdayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    weekDates.get(5)));
            sundayList.add(new WorkitemsBean(shift.getWuid(), shift.getShiftname(), shift.getStarttime(), shift.getEndtime(), 0L, "",
                    weekDates.get(6)));
        });

        // Setting the lists replaces earlier rows; scheduled groups are applied separately through
        // setWorkitemMap in fillSchedule.
        mondayAdapter.setItems(mondayList);
        tuesdayAdapter.setItems(tuesdayList);
        wednesdayAdapter.setItems(wednesdayList);
        thursdayAdapter.setItems(thursdayList);
        fridayAdapter.setItems(fridayList);
        saturdayAdapter.setItems(saturdayList);
        sundayAdapter.setItems(sundayList);
    }

    /**
     * 填充排班数据
     * @param dataList 数据列表
     */
    protected void fillSchedule(List<StoreScheduleResultBean> dataList) {
        // 分周填充组
        if(dataList.size()>0) {
          // Results are indexed by date so each day picks its entry through weekDates; results for
          // dates outside the shown week are never looked up.
          Map<String, StoreScheduleResultBean> weekMap = (Map) Stream.of(dataList).collect(Collectors.toMap(ScheduleDateExtractor.getInstance()));

            StoreScheduleResultBean mondayBean = weekMap.get(weekDates.get(0));
            StoreScheduleResultBean tuesdayBean = weekMap.get(weekDates.get(1));
            StoreScheduleResultBean wednesdayBean = weekMap.get(weekDates.get(2));
            StoreScheduleResultBean thursdayBean = weekMap.get(weekDates.get(3));
            StoreScheduleResultBean fridayBean = weekMap.get(weekDates.get(4));
            StoreScheduleResultBean saturdayBean = weekMap.get(weekDates.get(5));
            StoreScheduleResultBean sundayBean = weekMap.get(weekDates.get(6));

            // Each day's workitems go to its adapter as a map keyed by Long id; a day without a
            // result gets an empty map so assignments from a previously shown week do not linger.
            if(mondayBean!=null) {
                    Map<Long, WorkitemsBean> mondayMap = (Map) Stream.of(mondayBean.getWorkitems()).collect(Collectors.toMap(WorkitemIdExtractorMonday.getInstance()));
                        mondayAdapter.setWorkitemMap(mondayMap);
            }
            else {
                        mondayAdapter.setWorkitemMap(new HashMap<>());
            }

            if(tuesdayBean!=null) {
                    Map<Long, WorkitemsBean> tuesdayMap = (Map) Stream.of(tuesdayBean.getWorkitems()).collect(Collectors.toMap(WorkitemIdExtractorTuesday.getInstance()));
                    tuesdayAdapter.setWorkitemMap(tuesdayMap);
            }
            else {
                    tuesdayAdapter.setWorkitemMap(new HashMap<>());
            }

            if(wednesdayBean!=null) {
                    Map<Long, WorkitemsBean> wednesdayMap = (Map) Stream.of(wednesdayBean.getWorkitems()).collect(Collectors.toMap(WorkitemIdExtractorWednesday.getInstance()));
                    wednesdayAdapter.setWorkitemMap(wednesdayMap);
            }
            else {
                    wednesdayAdapter.setWorkitemMap(new HashMap<>());
            }

            if(thursdayBean!=null) {
                    Map<Long, WorkitemsBean> thursdayMap = (Map) Stream.of(thursdayBean.getWorkitems()).collect(Collectors.toMap(WorkitemIdExtractorThursday.getInstance()));
                    thursdayAdapter.setWorkitemMap(thursdayMap);
            }
            else {
                    thursdayAdapter.setWorkitemMap(new HashMap<>());
            }

            if(fridayBean!=null) {
                    Map<Long, WorkitemsBean> fridayMap = (Map) Stream.of(fridayBean.getWorkitems()).collect(Collectors.toMap(WorkitemIdExtractorFriday.getInstance()));
                    fridayAdapter.setWorkitemMap(fridayMap);

            }
            else {
                    fridayAdapter.setWorkitemMap(new HashMap<>());
            }

            if(saturdayBean!=null) {
                    Map<Long, WorkitemsBean> saturdayMap = (Map) Stream.of(saturdayBean.getWorkitems()).collect(Collectors.toMap(WorkitemIdExtractorSaturday.getInstance()));
                    saturdayAdapter.setWorkitemMap(saturdayMap);

            }
            else {
                    saturdayAdapter.setWorkitemMap(new HashMap<>());
            }

            if(sundayBean!=null) {
                    Map<Long, WorkitemsBean> sundayMap = (Map) Stream.of(sundayBean.getWorkitems()).collect(Collectors.toMap(WorkitemIdExtractorSunday.getInstance()));
                    sundayAdapter.setWorkitemMap(sundayMap);
            }
                else {
                        sundayAdapter.setWorkitemMap(new HashMap<>());
                }
        }
        else {
            // An empty result clears all seven days the same way a missing day is cleared above.
            clearSchedule();
        }
    }

    /**
     * 清空排班信息
     */
    protected void clearSchedule() {
        // A fresh map per adapter, so no two days share one map instance.
        mondayAdapter.setWorkitemMap(new HashMap<>());
        tuesdayAdapter.setWorkitemMap(new HashMap<>());
        wednesdayAdapter.setWorkitemMap(new HashMap<>());
        thursdayAdapter.setWorkitemMap(new HashMap<>());
        fridayAdapter.setWorkitemMap(new HashMap<>());
        saturdayAdapter.setWorkitemMap(new HashMap<>());
        sundayAdapter.setWorkitemMap(new HashMap<>());
    }

    /**
     * 隐藏从指定位置开始的日期
     * @param position 日期起始位置
     */
    protected void hideAdaptersFrom(int position) {
        // Turns adapterByIndex into a list in insertion order, Monday first, then flags every day
        // from position onward as hidden; position 5 hides Saturday and Sunday, and 7 or more
        // hides nothing.
        List<ScheduleGroupAdapter> adapterList = (List) Stream.of(adapterByIndex.entrySet())
                .map(EntryKeyFunction.getInstance())
                .collect(Collectors.toList());
        for(int i=position;i<adapterList.size();i++) {
            adapterList.get(i).setHideState(true);
        }
    }

    /**
     * 保存排班
     */
    protected abstract void saveSchedule();

    /**
     * 载入排班
     */
    protected abstract void loadSchedule();



    /**
     * 收集当前已排班的组
     * @return list
     */
    protected List<GroupListBean> collectGroups(ScheduleGroupAdapter adapter) {
        // A new list is built on every call and filled by the collector from the given day's rows.
        List<GroupListBean> selectedGroups = new ArrayList<>();
        Stream.of(adapter.getItems()).forEach(WorkitemCollector.create(selectedGroups));
        return selectedGroups;
    }




    /**
     * 排班
     * @param adapter
     * @param position
     * @param dayIndex
     */
    protected abstract void scheduleShift(ScheduleGroupAdapter adapter, int position, int dayIndex);

    /**
     * 判断是否不是过去日期
     * @return
     */
    protected boolean isNotPastDate(String date) {
        // Both sides use the yyyy-MM-dd pattern, so the argument must be in that form. This gates
        // taps in onWorkitemClick, days in buildSubmitJson and the choice in getDefaultDate.
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        return !DateUtils.isBefore(currentDate, date, "yyyy-MM-dd");
    }

    /**
     * 查询用户组在当前List中的位置，不存在返回-1
     * @param list
     * @param groupListBean
     * @return
     */
    protected int indexOfGroup(List<WorkitemsBean> list, GroupListBean groupListBean) {
        // Matches on groupuid alone and returns the first hit; names are ignored. Unscheduled rows
        // carry 0, so a bean whose groupuid is 0 matches the first unscheduled row.
        for(int i=0;i<list.size();i++) {
            WorkitemsBean workitemsBean = list.get(i);
            if(workitemsBean.getGroupuid()==groupListBean.getGroupuid()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 与其他组交换
     * @param adapter
     * @param list
     * @param groupListBean
     * @param index
     */
    protected void swapGroup(ScheduleGroupAdapter adapter,List<WorkitemsBean> list, GroupListBean groupListBean, int index) {
        // If the chosen group already sits on another row of the day, the two rows trade group uid
        // and name; otherwise the row at index takes the group. With rows 0 and 1 holding groups A
        // and B, putting B on row 0 leaves B on row 0 and A on row 1; if the group is already on
        // row index, the row swaps with itself and nothing changes.
        int swapIndex = indexOfGroup(list, groupListBean);

        // 该组已存在，交换位置
        // 否则添加
        if (swapIndex > -1) {

            // Indexes found in list are written back through adapter.getItems(), so list has to be
            // that adapter's item list for the swap to land on the right rows.
            WorkitemsBean workitemsBanean = list.get(index);
            WorkitemsBean workitemsBanean2 = list.get(swapIndex);

            long groupuid = workitemsBanean.getGroupuid();
            String groupName = workitemsBanean.getGroupname();
            long groupuid2 = workitemsBanean2.getGroupuid();
            String groupName2 = workitemsBanean2.getGroupname();
            workitemsBanean.setGroupuid(groupuid2);
            workitemsBanean.setGroupname(groupName2);
            workitemsBanean2.setGroupuid(groupuid);
            workitemsBanean2.setGroupname(groupName);

            adapter.getItems().set(index, workitemsBanean);
            adapter.getItems().set(swapIndex, workitemsBanean2);
        }
        else {
            WorkitemsBean workitemsBanean = adapter.getItems().get(index);
            workitemsBanean.setGroupuid(groupListBean.getGroupuid());
            workitemsBanean.setGroupname(groupListBean.getGroupname());
            adapter.getItems().set(index, workitemsBanean);

        }
        // One full refresh after either path redraws both changed rows.
        adapter.notifyDataSetChanged();
    }


    /**
     * 查询日期位置
     * @param date
     * @return
     */
    protected int indexOfDate(String date) {
        // A date outside the shown week maps to 0 instead of -1, so buildSubmitJson never indexes
        // weekDates with a negative value; an unknown end date therefore limits the range to
        // Monday alone.
        int index = weekDates.indexOf(date);
        if(index < 0) {
            return 0;
        }

        return index;
    }




    /**
     * 收集当前排班数据
     * @return list
     */
    protected JSONArray buildSubmitJson(String startDate, String endDate) {

        // Each day's rows are filtered first, then the inclusive index range from startDate to
        // endDate decides which days are considered.
        List<StoreScheduleResultBean> storeScheduleResultBeans = new ArrayList<>();

        List<WorkitemsBean> mondayWorkitemsBeans = (List) Stream.of(mondayAdapter.getItems())
                .filter(WorkitemFilterMonday.getInstance()).collect(Collectors.toList());

        List<WorkitemsBean> tuesdayWorkitemsBeans = (List) Stream.of(tuesdayAdapter.getItems())
                .filter(WorkitemFilterTuesday.getInstance()).collect(Collectors.toList());

        List<WorkitemsBean> wednesdayWorkitemsBeans = (List) Stream.of(wednesdayAdapter.getItems())
                .filter(WorkitemFilterWednesday.getInstance()).collect(Collectors.toList());

        List<WorkitemsBean> thursdayWorkitemsBeans = (List) Stream.of(thursdayAdapter.getItems())
                .filter(WorkitemFilterThursday.getInstance()).collect(Collectors.toList());

        List<WorkitemsBean> fridayWorkitemsBeans = (List) Stream.of(fridayAdapter.getItems())
                .filter(WorkitemFilterFriday.getInstance()).collect(Collectors.toList());

        List<WorkitemsBean> saturdayWorkitemsBeans = (List) Stream.of(saturdayAdapter.getItems())
                .filter(WorkitemFilterSaturday.getInstance()).collect(Collectors.toList());

        List<WorkitemsBean> sundayWorkitemsBeans = (List) Stream.of(sundayAdapter.getItems())
                .filter(WorkitemFilterSunday.getInstance()).collect(Collectors.toList());

        // Indexes are inclusive: weekDates[2] to weekDates[4] covers Wednesday through Friday, and
        // a start index after the end index produces an empty array.
        int startIndex = indexOfDate(startDate);
        int endIndex = indexOfDate(endDate);

        for(int i=startIndex;i< endIndex +1;i++) {
            String currentDate = weekDates.get(i);
            StoreScheduleResultBean scheduleResultBean = new StoreScheduleResultBean();
            // A day is filled only when it has filtered rows and is not in the past; otherwise its
            // bean keeps no date or workitems and is skipped below.
            switch (i) {
                case 0:
                    if(mondayWorkitemsBeans.size()>0 && isNotPastDate(currentDate)) {
                        scheduleResultBean.setScheduledate(currentDate);
                        scheduleResultBean.setWorkitems(mondayWorkitemsBeans);
                    }
                    break;
                case 1:
                    if(tuesdayWorkitemsBeans.size()>0 && isNotPastDate(currentDate)) {
                        scheduleResultBean.setScheduledate(currentDate);
                        scheduleResultBean.setWorkitems(tuesdayWorkitemsBeans);
                    }
                    break;
                case 2:
                    if (wednesdayWorkitemsBeans.size() > 0 && isNotPastDate(currentDate)) {
                        scheduleResultBean.setScheduledate(currentDate);
                        scheduleResultBean.setWorkitems(wednesdayWorkitemsBeans);
                    }
                    break;
                case 3:
                    if (thursdayWorkitemsBeans.size() > 0 && isNotPastDate(currentDate)) {
                        scheduleResultBean.setScheduledate(currentDate);
                        scheduleResultBean.setWorkitems(thursdayWorkitemsBeans);
                    }
                    break;
                case 4:
                    if (fridayWorkitemsBeans.size() > 0 && isNotPastDate(currentDate)) {
                        scheduleResultBean.setScheduledate(currentDate);
                        scheduleResultBean.setWorkitems(fridayWorkitemsBeans);
                    }
                    break;
                case 5:
                    if (saturdayWorkitemsBeans.size() > 0 && isNotPastDate(currentDate)) {
                        scheduleResultBean.setScheduledate(currentDate);
                        scheduleResultBean.setWorkitems(saturdayWorkitemsBeans);
                    }
                    break;
                case 6:
                    if (sundayWorkitemsBeans.size()>0 && isNotPastDate(currentDate)) {
                        scheduleResultBean.setScheduledate(currentDate);
                        scheduleResultBean.setWorkitems(sundayWorkitemsBeans);
                    }
                    break;
                default:
                    break;
            }
            // Skipping relies on a bean without a setWorkitems call returning an empty list from
            // getWorkitems().
            if(scheduleResultBean.getWorkitems().size()>0) {
                storeScheduleResultBeans.add(scheduleResultBean);
            }
        }

        // The collector turns each kept day bean into JSON; when no day qualifies the returned
        // array is empty.
        JSONArray jsonArray = new JSONArray();
        Stream.of(storeScheduleResultBeans).forEach(StoreScheduleCollector.create(jsonArray));
        return jsonArray;
    }





    /**
     * Both the back key and onBackClick end here. Without pending changes the screen finishes at
     * once; otherwise a dialog that ignores outside touches leaves the choice to its cancel and
     * confirm buttons.
     */
    protected void confirmExit() {
        if(scheduleChanged) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitleVisible(false);
            dialog.setWidthScale(0.4f);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContent("班表未确认，退出后需要重新排班，是否退出？");
            dialog.setButtonCount(2);
            dialog.setButtonTexts(new String[]{"取消", "确定"});
            // Listeners follow the texts by position: index 0 cancel, index 1 confirm.
            dialog.setButtonListeners(new DialogButtonListener[]{
                    DialogCancelAction.create(dialog),
                    DialogConfirmAction.create(this, dialog)
            });
            dialog.show();
        }
        else {
            finish();
        }
    }

    public void onBackClick(View view) {
        confirmExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default finish cannot bypass the
        // confirmation.
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 应用排班规则
     * @param schedulingRules
     */
    protected void applyRules(List<SchedulingRuleBean> schedulingRules){
        // Rules with uid 7, 6 and 11 are dereferenced without a null check, so findRuleByUid must
        // return a bean even for a missing uid; a ruleuid above 0 is what marks a rule as present.
        SchedulingRuleBean restDateRule = CommonUtils.findRuleByUid(schedulingRules, 7);

        SchedulingRuleBean restRule = CommonUtils.findRuleByUid(schedulingRules, 6);

        SchedulingRuleBean norestDateRule = CommonUtils.findRuleByUid(schedulingRules, 11);

        // The weekend block runs when either weekend rule is present. The isenable flag of the uid
        // 7 rule restricts both weekend columns, and the uid 11 rule's list can restrict each
        // weekend day alone. Restrictions are only turned on here, never off.
        if(restDateRule.getRuleuid() > 0 || norestDateRule.getRuleuid() > 0) {

            if (restDateRule.getIsenable() == 1) {
                saturdayAdapter.setRestricted(true);
                sundayAdapter.setRestricted(true);
            }

            List<SchedulingRuleBean.NorestDateBean> norestdatelist = norestDateRule.getNorestdatelist();
            // 周六不休
            if(containsDateType(norestdatelist, "6")) {
                saturdayAdapter.setRestricted(true);
            }
            // 周日不休
            if(containsDateType(norestdatelist, "7")) {
                sundayAdapter.setRestricted(true);
            }
        }

        if(restRule.getRuleuid() > 0) {
            List<LeaveShiftsBean> shiftNorestList = restRule.getNorestlist();
            // A null or empty list leaves the adapters' leave-shift maps as they were.
            if(shiftNorestList!=null && shiftNorestList.size() > 0) {
                // One map keyed by wuid is shared by all seven adapters, so a change to it shows
                // on every day.
                Map<Long, LeaveShiftsBean> leaveShiftsMap = (Map) Stream.of(restRule.getNorestlist())
                        .collect(Collectors.toMap(LeaveWuidFunction.getInstance()));

                // 填充不休班次
                mondayAdapter.setLeaveShiftMap(leaveShiftsMap);
                tuesdayAdapter.setLeaveShiftMap(leaveShiftsMap);
                wednesdayAdapter.setLeaveShiftMap(leaveShiftsMap);
                thursdayAdapter.setLeaveShiftMap(leaveShiftsMap);
                fridayAdapter.setLeaveShiftMap(leaveShiftsMap);
                saturdayAdapter.setLeaveShiftMap(leaveShiftsMap);
                sundayAdapter.setLeaveShiftMap(leaveShiftsMap);
            }
        }
    }


    /**
     * 是否包含指定日期
     * @param noRestDateList
     * @return
     */
    private boolean containsDateType(List<SchedulingRuleBean.NorestDateBean> noRestDateList, String restDateType) {
        // Only entries with datetype 1 count, and their value is matched by substring, so a value
        // of "6,7" matches both "6" and "7". The loop keeps scanning after a match; null or empty
        // input gives false.
        boolean contains = false;
        if(noRestDateList!=null && noRestDateList.size() > 0) {
            for(int i=0;i<noRestDateList.size();i++) {
                SchedulingRuleBean.NorestDateBean norestDateBean = noRestDateList.get(i);
                if(norestDateBean.getDatetype() == 1 && norestDateBean.getValue().contains(restDateType))  {
                    contains = true;
                }
            }
        }
        return contains;
    }

    /**
     * 菜单
     */
    final void showMenu() {
        // Closing a showing popup first keeps repeated taps from stacking two menus.
        if (menuPopupWindow != null && menuPopupWindow.isShowing()) {
            menuPopupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_schedule_layout, null);
        TextView daySaleView = (TextView) contentView.findViewById(R.id.daySaleView);
        LinearLayout bookMarkLayout = (LinearLayout)contentView.findViewById(R.id.bookMarkLayout);
        TextView memoView = (TextView)contentView.findViewById(R.id.memoView);


        // The badge on the memo entry shows the vacation reminder count, 0 when the list is null
        // or empty.
        Badge badgeNumView = new QBadgeView(this).bindTarget(memoView);
        badgeNumView.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        badgeNumView.stroke(16777215, 1.0f, true);
        if(vacationRemindList != null && vacationRemindList.size() > 0) {
            badgeNumView.setBadgeNumber(vacationRemindList.size());
        }else{
            badgeNumView.setBadgeNumber(0);
        }

        daySaleView.setOnClickListener(ScheduleActionClickListener.create(this));

        bookMarkLayout.setOnClickListener(ScheduleBookmarkClickListener.create(this));

        // 设置popupWindow
        menuPopupWindow = new PopupWindow(contentView,
                (int)(ScreenUtils.getScreenWidth(this) * 0.3), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup above is 30 percent of the screen width cast to int, so a 1080 px wide screen
        // gives about 324 px. The window alpha is set to 1 with the dim flag added;
        // onScheduleDismiss writes the same values when the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // Touchable, focusable and outside-touchable together with a background drawable let a tap
        // outside the popup close it.
        menuPopupWindow.setTouchable(true);
        // 设置popupWindow焦点
        menuPopupWindow.setFocusable(true);
        // 设置popupWindow背景
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置允许在外点击消失
        menuPopupWindow.setOutsideTouchable(true);

        menuPopupWindow.showAsDropDown(menuImageView, 5, 0, 10);

        // 设置popupWindow消失监听
        menuPopupWindow.setOnDismissListener(ScheduleDismissListener.create(this));
        menuPopupWindow.update();
    }

    /**
     * 调班规则转换为去重后的班次列表
     */
    protected List<LeaveShiftsBean> toLeaveShifts(List<SchedulingRuleBean.TransferBean> date) {
        // The collector gathers shifts from every transfer into tempList, then distinct() drops
        // repeats as far as LeaveShiftsBean's equality recognises them. Null or empty input yields
        // a new empty list, never null.
        List<LeaveShiftsBean> leaveShiftsBeanList;
        if(date!=null && date.size() > 0) {
            List<LeaveShiftsBean> tempList = new ArrayList<>();

            Stream.of(date).forEach(TransferRuleCollector.create(tempList));
            leaveShiftsBeanList = Stream.of(tempList).distinct().collect(Collectors.toList());
        }
        else {
            leaveShiftsBeanList = new ArrayList<>();
        }
        return leaveShiftsBeanList;
    }



    @Override
    public void onVacationRemind(List<VacationRemindBean> bookmarkList, boolean successful) {
        // The list is kept for the menu badge and memo entry; a non-empty result shows the
        // reminder dialog at once and reveals the indicator.
        vacationRemindList = bookmarkList;
        if(bookmarkList.size()>0) {
            new VacationRemindDialog(this, vacationRemindList).show();
            dotTextView.setVisibility(View.VISIBLE);
        }
        else {
            dotTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        // Hides the indicator regardless of the reminder list currently held.
        dotTextView.setVisibility(View.GONE);
    }

    /**
     * The week start if it is today or later, otherwise tomorrow.
     */
    protected String getDefaultDate() {
        return isNotPastDate(weekStartDate) ? weekStartDate : DateUtils.formatDate(DateUtils.getAdjacentDay(true), "yyyy-MM-dd");
    }


    @Override
    public void onLoaded() {
        // The dialog fields are never reset to null here, so a dialog created earlier is dismissed
        // again on each later call, and while the leave dialog field is set reminders are reloaded
        // for the shown week each time.
        dismissLoading();
        if(groupLeaveDialog!=null) {
            groupLeaveDialog.dismiss();

            // 重新查询休假提醒
            scheduleListPresenter.loadVacationRemind(currentStore.getStoreuid(), weekStartDate, weekEndDate, true);
        }

        if(shiftChooseDialog != null) {
            shiftChooseDialog.dismiss();
        }

        // 提交成功后，重新获取排班
        storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
    }
    @Override
    public void onFail(String msg) {
        // Clears the loading indicator before showing the message as a short toast; open dialogs
        // stay up, so the user can try again.
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Results other than RESULT_OK are ignored. The leave-shift code reloads groups, shifts, rules
     * and the week's roster, and the rules reload also leads to loadSchedule through
     * onSchedulingRules. The change-mode code expects a serializable GroupListBean list under the
     * groupList extra.
     */
    protected void handleLeaveShiftsOrModeResult(int requestCode, int resultCode, Intent data) {
        if(RESULT_OK == resultCode){
            if(REQUEST_LEAVE_SHIFTS == requestCode){
                storePresenter.loadWorkGroups();
                storePresenter.loadStoreShifts(currentStore.getStoreuid());
                leavePresenter.loadScheduleRule(currentStore.getStoreuid());
                storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
            }
            else if(REQUEST_CHANGE_MODE == requestCode) {
                groupList = (List) Stream.of((List<GroupListBean>) data.getSerializableExtra("groupList"))
                        .filter(GroupFilter.getInstance()).collect(Collectors.toList());
            }
        }
    }

    /**
     * 选择某天，-1表示全部可选
     * @param selectedIndex
     */
    protected void selectTab(int selectedIndex) {
        // Valid arguments run from -1 to 6. An index enables vacation on that day's adapter and
        // disables it on the other six, so 2 leaves only Wednesday enabled; -1 enables all seven.
        if(selectedIndex > -1) {
            adapterByIndex.get(selectedIndex).setVacationEnabled(true);
            for(Integer index : adapterByIndex.keySet()) {
                if(index!=selectedIndex) {
                    adapterByIndex.get(index).setVacationEnabled(false);
                }
            }
        } else {
            for(Integer index : adapterByIndex.keySet()) {
                adapterByIndex.get(index).setVacationEnabled(true);
            }
        }
    }

    /**
     * Moves one period forward for true and back for false; the arrow handlers call it only
     * outside leave and change modes.
     */
    protected abstract void changePeriod(boolean isNext);

    /**
     * Base title; the change and leave choices append a suffix to it, and onSureClick restores it.
     */
    protected abstract String getTitleText();

    /**
     * Each day handler forwards to onDayItemClick with its adapter and a fixed index 0..6 matching
     * adapterByIndex and weekDates; the view and holder arguments are unused.
     */
    static void onMondayItemClick(ScheduleActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onDayItemClick(activity.mondayAdapter, position, 0);
    }

    static void onTuesdayItemClick(ScheduleActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onDayItemClick(activity.tuesdayAdapter, position, 1);
    }

    static void onWednesdayItemClick(ScheduleActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onDayItemClick(activity.wednesdayAdapter, position, 2);
    }

    static void onThursdayItemClick(ScheduleActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onDayItemClick(activity.thursdayAdapter, position, 3);
    }

    static void onFridayItemClick(ScheduleActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onDayItemClick(activity.fridayAdapter, position, 4);
    }

    static void onSaturdayItemClick(ScheduleActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onDayItemClick(activity.saturdayAdapter, position, 5);
    }

    static void onSundayItemClick(ScheduleActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.onDayItemClick(activity.sundayAdapter, position, 6);
    }

    static void onMenuClick(ScheduleActivity activity, View view) {
        activity.showMenu();
    }

    static void onShiftItemClick(ScheduleActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // Static ScheduleState fields carry context out of this screen: isEditRule false, and
        // scheduleDate as the year, a dash and DateUtils.padZero of the one-based month.
        ScheduleState.isEditRule = false;
        ScheduleState.scheduleDate = activity.currentYear + "-" + DateUtils.padZero(activity.currentMonth);
        SchedulingRuleBean transferRule = CommonUtils.findRuleByUid(activity.schedulingRules, 9);
        SchedulingRuleBean restRule = CommonUtils.findRuleByUid(activity.schedulingRules, 6);
        List<LeaveShiftsBean> leaveShifts = activity.toLeaveShifts(transferRule.getTransferlist());
        // Nothing opens when the uid 9 rule yields no shifts. The bundle carries the uid 6 rule's
        // norest list as chooseList, or an empty list when it has none, the deduplicated shifts as
        // list and the raw transfers as transferList.
        if (leaveShifts != null && leaveShifts.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("chooseList",
                    restRule.getNorestlist() != null && restRule.getNorestlist().size() > 0
                    ? (Serializable) restRule.getNorestlist() : new ArrayList<>());
            bundle.putSerializable("list", (Serializable) leaveShifts);
            bundle.putSerializable("transferList", (Serializable) transferRule.getTransferlist());
            // The result comes back through handleLeaveShiftsOrModeResult under REQUEST_LEAVE_SHIFTS.
            activity.openActivityForResultWithBundle(LeaveShiftsActivtiy.class, bundle, REQUEST_LEAVE_SHIFTS);
        }
    }

    /**
     * Leave and change modes end here: the mode returns to -1, the plain title comes back and the
     * button hides. Schedule mode hands off to the subclass's saveSchedule and stays active; with
     * no mode the tap does nothing.
     */
    static void onSureClick(ScheduleActivity activity, View view) {
        if (activity.operateType == MODE_LEAVE) {
            activity.operateType = -1;
            activity.titleTextView.setText(activity.getTitleText());
            activity.sureTextView.setVisibility(View.GONE);
        } else if (activity.operateType == MODE_SCHEDULE) {
            activity.saveSchedule();
        } else if (activity.operateType == MODE_CHANGE) {
            activity.operateType = -1;
            activity.titleTextView.setText(activity.getTitleText());
            activity.sureTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Navigation is blocked while leave or change mode is open, so an unconfirmed action cannot be
     * carried into another week; schedule mode and no mode both move forward.
     */
    static void onNextWeekClick(ScheduleActivity activity, View view) {
        if (activity.operateType == MODE_LEAVE) {
            Toast.makeText(activity, "请先确认休假", Toast.LENGTH_SHORT).show();
        } else if (activity.operateType == MODE_SCHEDULE) {
            activity.changePeriod(true);
        } else if (activity.operateType == MODE_CHANGE) {
            Toast.makeText(activity, "请先确认换班", Toast.LENGTH_SHORT).show();
        } else {
            activity.changePeriod(true);
        }
    }

    /**
     * Same mode rules as onNextWeekClick, moving back one period instead.
     */
    static void onPreviousWeekClick(ScheduleActivity activity, View view) {
        if (activity.operateType == MODE_LEAVE) {
            Toast.makeText(activity, "请先确认休假", Toast.LENGTH_SHORT).show();
        } else if (activity.operateType == MODE_SCHEDULE) {
            activity.changePeriod(false);
        } else if (activity.operateType == MODE_CHANGE) {
            Toast.makeText(activity, "请先确认换班", Toast.LENGTH_SHORT).show();
        } else {
            activity.changePeriod(false);
        }
    }

    /**
     * Does the same as onChangeChosen: opens the switch dialog for the tapped row and enters
     * change mode, showing the confirm button and title suffix that onSureClick later removes.
     */
    static void onVacationChangeChosen(ScheduleActivity activity, ScheduleGroupAdapter adapter, int position, int dayIndex, ConfirmDialog dialog) {
        List<WorkitemsBean> workitems = adapter.getItems();
        activity.showShiftChooseDialog(workitems, workitems.get(position), activity.weekDates.get(dayIndex));
        activity.operateType = MODE_CHANGE;
        activity.sureTextView.setVisibility(View.VISIBLE);
        activity.sureTextView.setText("确定换班");
        activity.titleTextView.setText(activity.getTitleText() + "(换班)");
        dialog.dismiss();
    }

    /**
     * operateType is set before scheduleShift so the subclass sees schedule mode during the call.
     */
    static void onVacationArrangeChosen(ScheduleActivity activity, ScheduleGroupAdapter adapter, int position, int dayIndex, ConfirmDialog dialog) {
        activity.operateType = MODE_SCHEDULE;
        activity.scheduleShift(adapter, position, dayIndex);
        activity.sureTextView.setText("确定排班");
        dialog.dismiss();
    }

    /**
     * Enters leave mode and opens the user dialog for the tapped shift's users, wuid and date;
     * leaving the mode goes through onSureClick.
     */
    static void onVacationLeaveChosen(ScheduleActivity activity, ScheduleGroupAdapter adapter, int position, int dayIndex, ConfirmDialog dialog) {
        activity.operateType = MODE_LEAVE;
        activity.sureTextView.setVisibility(View.VISIBLE);
        activity.sureTextView.setText("确定休假");
        activity.titleTextView.setText(activity.getTitleText() + "(休假)");
        WorkitemsBean workitemsBean = adapter.getItems().get(position);
        activity.showUserChooseDialog(workitemsBean.getUsers(), workitemsBean.getWuid(), activity.weekDates.get(dayIndex));
        dialog.dismiss();
    }

    /**
     * Reached from the two-choice dialog of a non-vacation row; the mode and title changes persist
     * until onSureClick resets them.
     */
    static void onChangeChosen(ScheduleActivity activity, ScheduleGroupAdapter adapter, int position, int dayIndex, ConfirmDialog dialog) {
        List<WorkitemsBean> workitems = adapter.getItems();
        activity.showShiftChooseDialog(workitems, workitems.get(position), activity.weekDates.get(dayIndex));
        activity.operateType = MODE_CHANGE;
        activity.sureTextView.setVisibility(View.VISIBLE);
        activity.sureTextView.setText("确定换班");
        activity.titleTextView.setText(activity.getTitleText() + "(换班)");
        dialog.dismiss();
    }

    /**
     * The mode is switched before scheduleShift runs, as in onVacationArrangeChosen; only the
     * button text changes here, not its visibility.
     */
    static void onArrangeChosen(ScheduleActivity activity, ScheduleGroupAdapter adapter, int position, int dayIndex, ConfirmDialog dialog) {
        activity.sureTextView.setText("确定排班");
        activity.operateType = MODE_SCHEDULE;
        activity.scheduleShift(adapter, position, dayIndex);
        dialog.dismiss();
    }

    /**
     * Sends one batchVacationRequest for a shift on a day, with the store uid, date, wuid and the
     * built user array, authenticated by the current user's enCode and token. Both onLoaded and
     * onFail dismiss the loading indicator shown here.
     */
    static void submitBatchVacation(ScheduleActivity activity, String groupDate, long wuid, List selectedUsers) {
        JSONArray userArray = new JSONArray();
        Stream.of(selectedUsers).forEach(UserJsonCollector.create(userArray));
        activity.showLoading("提交中...");
        JSONObject commRequestData = RequestData.getInstance()
                .getCommRequestData("batchVacationRequest", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        commRequestData.put("storeuid", activity.currentStore.getStoreuid());
        commRequestData.put("scheduledate", groupDate);
        commRequestData.put("wuid", wuid);
        commRequestData.put("users", userArray);
        activity.submitPresenter.submitRequest(commRequestData);
    }

    /**
     * newstate is 1 for a checked user and 0 otherwise, while isrest keeps the user's existing
     * value, so a checked user whose isrest is 0 is sent with isrest 0 and newstate 1.
     */
    static void onUserJson(JSONArray userArray, WorkitemsBean.UserBean userBean) {
        JSONObject user = new JSONObject();
        user.put("useruid", userBean.getUseruid());
        user.put("username", userBean.getUsername());
        user.put("isrest", userBean.getIsrest());
        user.put("newstate", userBean.isChecked() ? 1 : 0);
        userArray.add(user);
    }

    /**
     * fusers and tusers are converted by fastjson's JSON.toJSON from whatever bean lists the
     * caller passes, so their field names follow those beans' getters.
     */
    static void submitGroupSwitch(ScheduleActivity activity, String groupDate, List fromUsers, List toUsers) {
        activity.showLoading("提交中...");
        JSONObject commRequestData = RequestData.getInstance()
                .getCommRequestData("groupSwitch", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        commRequestData.put("storeuid", activity.currentStore.getStoreuid());
        commRequestData.put("scheduledate", groupDate);
        commRequestData.put("fusers", JSON.toJSON(fromUsers));
        commRequestData.put("tusers", JSON.toJSON(toUsers));
        activity.submitPresenter.submitRequest(commRequestData);
    }

    /**
     * Keeps groups with at least one user; getUsers must not return null for this test.
     */
    static boolean onGroupFilter(GroupListBean bean) {
        return bean.getUsers().size() > 0;
    }

    /**
     * Returns the entry's value; for adapterByIndex entries that value is the day adapter.
     */
    static Object onEntryKey(Map.Entry entry) {
        return entry.getValue();
    }

    /**
     * Rows without a group add nothing; other rows add a new bean carrying only the group's uid
     * and name.
     */
    static void onWorkitem(List selectedGroups, WorkitemsBean workitem) {
        if(workitem.getGroupuid() > 0L) {
            GroupListBean groupListBean = new GroupListBean();
            groupListBean.setGroupuid(workitem.getGroupuid());
            groupListBean.setGroupname(workitem.getGroupname());
            selectedGroups.add(groupListBean);
        }
    }

    /**
     * A positive groupuid means the row is scheduled, the same test onDayItemClick uses; the six
     * other day variants below apply the identical test.
     */
    static boolean hasGroupOnMonday(WorkitemsBean bean) {
        return bean.getGroupuid() > 0L;
    }

    static boolean hasGroupOnTuesday(WorkitemsBean bean) {
        return bean.getGroupuid() > 0L;
    }

    static boolean hasGroupOnWednesday(WorkitemsBean bean) {
        return bean.getGroupuid() > 0L;
    }

    static boolean hasGroupOnThursday(WorkitemsBean bean) {
        return bean.getGroupuid() > 0L;
    }

    static boolean hasGroupOnFriday(WorkitemsBean bean) {
        return bean.getGroupuid() > 0L;
    }

    static boolean hasGroupOnSaturday(WorkitemsBean bean) {
        return bean.getGroupuid() > 0L;
    }

    static boolean hasGroupOnSunday(WorkitemsBean bean) {
        return bean.getGroupuid() > 0L;
    }

    /**
     * Builds one day object holding scheduledate and a workitems array, then appends it to
     * jsonArray.
     */
    static void onStoreSchedule(JSONArray jsonArray, StoreScheduleResultBean bean) {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("scheduledate", bean.getScheduledate());

        JSONArray workitems = new JSONArray();
        Stream.of(bean.getWorkitems()).forEach(WorkitemJsonCollector.create(workitems));

        jsonObject.put("workitems", workitems);

        jsonArray.add(jsonObject);
    }

    /**
     * Each row is sent with its wuid, shift name and times plus the group uid and name assigned to
     * it.
     */
    static void onWorkitemJson(JSONArray workitems, WorkitemsBean workitemsBean) {
        JSONObject workitem = new JSONObject();
        workitem.put("wuid", workitemsBean.getWuid());
        workitem.put("shiftname", workitemsBean.getShiftname());
        workitem.put("starttime", workitemsBean.getStarttime());
        workitem.put("endtime", workitemsBean.getEndtime());
        workitem.put("groupuid", workitemsBean.getGroupuid());
        workitem.put("groupname", workitemsBean.getGroupname());
        workitems.add(workitem);
    }

    static void onDialogCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before finish so it does not outlive the activity's window.
     */
    static void onDialogConfirm(ScheduleActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Opens the day sales dialog for the current store and the shown week's bounds, then closes
     * the menu; menuPopupWindow is set because showMenu built the popup this entry belongs to.
     */
    static void onScheduleActionClick(ScheduleActivity activity, View v) {
        new DaySalesDialog(activity, activity.currentStore.getStoreuid(), activity.weekStartDate, activity.weekEndDate).show();
        activity.menuPopupWindow.dismiss();
    }

    /**
     * Closes the menu first; with reminders held it reopens the reminder dialog, otherwise a toast
     * says there is nothing to show.
     */
    static void onBookmarkClick(ScheduleActivity activity, View v) {
        activity.menuPopupWindow.dismiss();
        if (activity.vacationRemindList != null && activity.vacationRemindList.size() > 0) {
            new VacationRemindDialog(activity, activity.vacationRemindList).show();
        } else {
            Toast.makeText(activity, "暂无备忘录信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes alpha 1 and the dim flag again, the same values showMenu set when opening.
     */
    static void onScheduleDismiss(ScheduleActivity activity) {
        WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
        lp2.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp2);
    }

    /**
     * Each transfer yields two entries, the from shift then the to shift, each with its name and
     * wuid, so two transfers add four entries.
     */
    static void onTransferRule(List tempList, SchedulingRuleBean.TransferBean transferBean) {
        LeaveShiftsBean fromShift = new LeaveShiftsBean();
        LeaveShiftsBean toShift = new LeaveShiftsBean();
        fromShift.setShiftName(transferBean.getFromname());
        fromShift.setWuid(transferBean.getFromwuid());
        toShift.setShiftName(transferBean.getToname());
        toShift.setWuid(transferBean.getTowuid());
        tempList.add(fromShift);
        tempList.add(toShift);
    }

    /**
     * Same test as onGroupFilter: a group passes when its user list is non-empty.
     */
    static boolean onGroup(GroupListBean t) {
        return t.getUsers().size() > 0;
    }
}
