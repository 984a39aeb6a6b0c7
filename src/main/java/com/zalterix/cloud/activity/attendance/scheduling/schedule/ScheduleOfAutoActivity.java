/*
 * Runs an auto-scheduling screen on top of ScheduleActivity: the user picks a start day that is
 * not past, gives every shift of that day a group, and has storePresenter.autoSchedule generate
 * shifts from that day to the week end or month end. Rule uid 13 sets ruleType, which picks week
 * or month as the range for generating and for saving. When the range is short, a three-button
 * dialog offers to stretch it to the next week or month. The fields startDate, currentDay and
 * scheduleRequested are shared by the tap handlers, the dialog actions and the presenter
 * callbacks. scheduleRequested splits the flow into a generate phase and a later
 * hand-edit-and-save phase. The static methods take the activity as a parameter and work on its
 * fields directly.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.dialog.ChooseGroupDialog;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleOfAutoActivity extends ScheduleActivity {

    /**
     * Start day as "yyyy-MM-dd", compared by string equality with the weekDates entries; when it
     * is empty or not in the shown week, onViewClick refuses to generate.
     */
    String startDate = "";
    /**
     * Adapter of the day last made the start day; it stays null until the first tap on a day that
     * is not past.
     */
    private ScheduleGroupAdapter currentDay;
    /**
     * Set only by changePeriod; while it is true, onMonthChanged reloads the store schedule for
     * the new range.
     */
    private boolean needsReload = false;
    /**
     * 1 means ranges end at the start day's month end, 2 means they end at weekEndDate;
     * loadSchedule sets it from rule 13.
     */
    int ruleType = 1;
    /**
     * True while group edits belong to a generate request: edits then show the generate button and
     * leave scheduleChanged false. The submit actions set it to true, and onUpdatedSchedules sets
     * it to false, which moves later edits to the save path.
     */
    boolean scheduleRequested = true;

    /**
     * 获取班表
     */
    @Override
    protected void loadSchedule() {
        // The rules are applied before rule 13 is read below, so ruleType matches the rules that
        // are in effect.
        applyRules(schedulingRules);

        // A rule value of exactly "1" selects the month range; any other value falls back to the
        // week range.
        if (CommonUtils.findRuleByUid(schedulingRules, 13).getRulevalue().equals("1") ) {
            ruleType = 1;
        } else {
            ruleType = 2;
        }
        // Both action buttons stay hidden until a group edit in scheduleShift shows one of them.
        generateTextView.setVisibility(View.GONE);
        sureTextView.setVisibility(View.GONE);

        // startDate and the calendar selection are set from the same day so that isSelectedDate
        // agrees with what the calendar shows.
        startDate = DateUtils.formatDate(DateUtils.getAdjacentDay(true), "yyyy-MM-dd");
        calendarView.setSelectedDate(CalendarDay.from(DateUtils.getAdjacentDay(true)));
        storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
        scheduleListPresenter.loadVacationRemind(currentStore.getStoreuid(), weekStartDate, weekEndDate, true);
    }

    /**
     * 保存排班
     */
    @Override
    protected void saveSchedule() {

        // Resets operateType to -1 before saving, as onUpdatedSchedules also does.
        operateType = -1;

        // scheduleChanged becomes true only from group edits made after a generation, so a save is
        // offered only for those edits.
        if (scheduleChanged) {
            StringBuffer buffer = new StringBuffer();
            // Month end of the start day's own year and month, built from the "yyyy" and "MM"
            // parts of startDate; with ruleType 1 it is the end date of the saved range.
            String monthEnd = DateUtils.getMonthLastDay(Integer.parseInt(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "yyyy")),
                    Integer.parseInt(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM")));
            PickerDialogs.showConfirmDialog(ScheduleOfAutoActivity.this,
                    buffer.append("按照转班规则，完成从").append(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM/dd"))
                            .append("到").append(DateUtils.convertDateFormat(ruleType == 1 ? monthEnd : weekEndDate, "yyyy-MM-dd", "MM/dd")).append("的排班，是否确认？")
                            .append("确认排班将把已安排的休假、请假、调班等取消！").toString(),
                    ScheduleDialogFactory.create(this, monthEnd));
        } else {
            Toast.makeText(this, "班表未改变", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上下月切换
     * @param isNext true 下一个月/周
     */
    @Override
    protected void changePeriod(boolean isNext) {
        // Paging is blocked while hand edits are unconfirmed, so a change of range cannot drop
        // them.
        if (scheduleChanged) {
            Toast.makeText(this, "班表未确认,请先确认", Toast.LENGTH_SHORT).show();
        } else {
            // Set before the calendar moves so that onMonthChanged, when it runs for the new
            // range, reloads the store schedule.
            needsReload = true;
            if (isNext) {
                calendarView.goToNext();
            } else {
                calendarView.goToPrevious();
            }
            scheduleListPresenter.loadVacationRemind(currentStore.getStoreuid(), weekStartDate, weekEndDate, false);
        }
    }

    @Override
    protected void scheduleShift(final ScheduleGroupAdapter groupAdapter, final int position, final int index) {
        // A past day cannot become the start day. A tap on it can still open the group dialog
        // below, but only if it already is the start day.
        if (isNotPastDate(weekDates.get(index))) {
            if (currentDay != null) {
                // Moving the start day is allowed only when every shift of the current start day
                // has a group, meaning the assigned count equals the item count. Otherwise the tap
                // is ignored, and because the tapped day is then not the start day, no dialog
                // opens either.
                if (currentDay.getItems().size() == createShiftDialog()) {
                    currentDay = groupAdapter;
                    startDate = weekDates.get(index);
                    calendarView.setSelectedDate(DateUtils.parseDate(startDate, "yyyy-MM-dd"));
                    selectTab(index);
                }
            } else {
                currentDay = groupAdapter;
                startDate = weekDates.get(index);
                calendarView.setSelectedDate(DateUtils.parseDate(startDate, "yyyy-MM-dd"));
                selectTab(index);
            }
        }
        // The group dialog opens only for shifts of the start day, so groups are set for one day
        // only, the day that seeds the generation.
        if (isSelectedDate(index)) {
            final List<WorkitemsBean> workitems = groupAdapter.getItems();
            ChooseGroupDialog chooseGroupDialog = new ChooseGroupDialog(ScheduleOfAutoActivity.this, groupList, workitems.get(position), workitems, false, 2);
            chooseGroupDialog.setListener(new ChooseGroupDialog.GroupSelectListener() {
                @Override
                public void onGroupSelected(GroupListBean bean) {
                    // Same switch in all three callbacks: in the generate phase, show the generate
                    // button and keep scheduleChanged false; after a generation, show the confirm
                    // button and mark the schedule changed so that saveSchedule acts.
                    if (scheduleRequested) {
                        generateTextView.setVisibility(View.VISIBLE);
                        scheduleChanged = false;
                    } else {
                        sureTextView.setVisibility(View.VISIBLE);
                        scheduleChanged = true;
                    }
                    swapGroup(groupAdapter, workitems, bean, position);
                    groupAdapter.setShowOriginal(true);
                    hideAdaptersFrom(indexOfDate(startDate));
                }

                @Override
                public void onClearShift() {
                    if (scheduleRequested) {
                        generateTextView.setVisibility(View.VISIBLE);
                        scheduleChanged = false;
                    } else {
                        sureTextView.setVisibility(View.VISIBLE);
                        scheduleChanged = true;
                    }
                    // The shift keeps its entry in the list; its group is blanked in place by
                    // setting uid 0 and an empty name, which initRecyclerViews later counts as
                    // unassigned.
                    WorkitemsBean changed = groupAdapter.getItems().get(position);
                    changed.setGroupuid(0);
                    changed.setGroupname("");
                    groupAdapter.getItems().set(position, changed);
                    groupAdapter.setShowOriginal(true);
                    hideAdaptersFrom(indexOfDate(startDate));
                }

                @Override
                public void onClear() {
                    if (scheduleRequested) {
                        generateTextView.setVisibility(View.VISIBLE);
                        scheduleChanged = false;
                    } else {
                        sureTextView.setVisibility(View.VISIBLE);
                        scheduleChanged = true;
                    }
                    // The day's items are swapped for a new list that the GroupResetFactory
                    // consumer fills while it walks the old items.
                    List<WorkitemsBean> changes= new ArrayList<>();
                    Stream.of(groupAdapter.getItems()).forEach(GroupResetFactory.create(changes));
                    groupAdapter.setItems(changes);
                    groupAdapter.setShowOriginal(true);
                    hideAdaptersFrom(indexOfDate(startDate));
                }
            });
            chooseGroupDialog.show();
        }
    }

    @Override
    protected String getTitleText() {
        return "排班 - 自动排班";
    }

    @Override
    protected void initData() {
        super.initData();
        // The generate button is wired here, after super.initData().
        generateTextView.setOnClickListener(ScheduleClickFactory.create(this));
    }

    /**
     * 年月选择
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        super.onMonthChanged(widget, date);
        // needsReload is not reset here, so once changePeriod has run, every later month change
        // also reloads.
        if (needsReload) {
            storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
        }
        // A range change moves the start day to the first day of the visible range, or to
        // tomorrow when that day is already past.
        startDate = getDefaultDate();
    }

    @Override
    public void onScheduleRuleSaved() {
    }

    /**
     * 获取现有班表
     */
    @Override
    public void onStoreSchedules(List<StoreScheduleResultBean> beans) {
        // Renders the schedule loaded by loadStoreScheduleResult.
        dismissLoading();
        fillSchedule(beans);
    }

    @Override
    public void onCodeError(String message, int type) {
        dismissLoading();
        // On a load error the grid is cleared, so no stale shifts stay on screen.
        clearSchedule();
        Toast.makeText(ScheduleOfAutoActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取排班表
     */
    @Override
    public void onUpdatedSchedules(List<StoreScheduleResultBean> beans) {
        dismissLoading();
        // Resets all edit state: flag, confirm button, operateType and tab selection.
        scheduleChanged = false;
        sureTextView.setVisibility(View.GONE);
        operateType = -1;
        selectTab(-1);
        // After a generate request, the phase ends and the week is reloaded from the store. Later
        // group edits then go through the confirm and save path.
        if (scheduleRequested) {
            scheduleRequested = false;
            sureTextView.setVisibility(View.GONE);
            generateTextView.setVisibility(View.GONE);
            storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
        }
        fillSchedule(beans);
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        Toast.makeText(ScheduleOfAutoActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateError(String message, int type) {
        dismissLoading();
        Toast.makeText(ScheduleOfAutoActivity.this, message, Toast.LENGTH_SHORT).show();
        // The screen is closed on an update error.
        finish();
    }

    /**
     * 保存排班
     */
    @Override
    public void onSavedSchedules(List<StoreScheduleResultBean> beans) {
        dismissLoading();
        scheduleChanged = false;
        sureTextView.setVisibility(View.GONE);
        // After a save, the week is reloaded from the store and the tab selection is cleared.
        storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
        hideAdaptersFrom(indexOfDate(startDate));
        selectTab(-1);
        Toast.makeText(ScheduleOfAutoActivity.this, "排班成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScheduleRuleSaveError(String message) {

    }

    /**
     * Returns true, and shows a toast, when some shift of the start day has no group (uid below
     * 1); returns false when all shifts have one, including when the day has no shifts.
     * Precondition: startDate is in weekDates, because indexOf would otherwise give -1.
     * onViewClick checks this before it calls here.
     */
    final boolean initRecyclerViews() {
        int startIndex = weekDates.indexOf(startDate);
        ScheduleGroupAdapter adapter = adapterByIndex.get(startIndex);
        for (int i = 0; i < adapter.getItems().size(); i++) {
            WorkitemsBean bean = adapter.getItems().get(i);
            if (bean.getGroupuid() < 1) {
                Toast.makeText(this, "有班次未安排分组，请分配完成后再生成班表", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * 排班不足4天时确认是否同时完成下周排班
     */
    private void showWeekScheduleDialog(final JSONArray array) {
        // Used when a week range is shorter than 4 days. Confirm extends the range to
        // refreshWeekAdapters, and the third button keeps it at weekEndDate.
        StringBuffer messageBuffer = new StringBuffer();
        messageBuffer.append("按照转班规则，生成从").append(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM/dd"))
                .append("到").append(DateUtils.convertDateFormat(weekEndDate, "yyyy-MM-dd", "MM/dd")).append("的排班，")
                .append("排班日期不足4天，是否同时完成下周排班？")
                .append("确认排班将把已安排的休假、请假、调班等取消！");

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.widthScale(0.5f);
        dialog.showTitle(false);
        dialog.cornerRadius(0f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content(messageBuffer.toString());
        dialog.contentTextSize(10f);
        dialog.buttonCount(3);
        dialog.buttonTexts(new String[]{"取消", "确认", "仅排本周"});
        dialog.setButtonListeners(new DialogButtonListener[]{
                DialogCancelFactory.create(dialog),
                DialogConfirmFactory.create(this, dialog, array),
                DialogWeekFactory.create(this, dialog, array)});
        dialog.show();
    }

    /**
     * 生成整月排班
     */
    private void showMonthScheduleDialog(final JSONArray array) {
        // Same month end as in saveSchedule; it is passed to the "month only" action, so that
        // action ends exactly at the month the message shows.
        String monthEnd = DateUtils.getMonthLastDay(Integer.parseInt(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "yyyy")),
                Integer.parseInt(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM")));
        StringBuffer messageBuffer = new StringBuffer();
        messageBuffer.append("按照转班规则，生成从").append(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM/dd"))
                .append("到").append(DateUtils.convertDateFormat(monthEnd, "yyyy-MM-dd", "MM/dd")).append("的排班，")
                .append("排班日期不足7天，是否同时完成下月排班？")
                .append("确认排班将把已安排的休假、请假、调班等取消！");

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.widthScale(0.5f);
        dialog.showTitle(false);
        dialog.cornerRadius(0f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content(messageBuffer.toString());
        dialog.contentTextSize(10f);
        dialog.buttonCount(3);
        dialog.buttonTexts(new String[]{"取消", "确认", "仅排本月"});
        dialog.setButtonListeners(new DialogButtonListener[]{
                DialogMonthCancelFactory.create(dialog),
                DialogNextMonthFactory.create(this, dialog, array),
                DialogMonthFactory.create(this, dialog, monthEnd, array)});
        dialog.show();
    }

    /**
     * 已分配分组的班次数
     */
    private int createShiftDialog() {
        // Counts the current start day's shifts that pass the WorkitemFilterFactory filter;
        // scheduleShift compares this count with the item count. A null result counts as 0.
        List<WorkitemsBean> result = (List) Stream.of(currentDay.getItems()).filter(WorkitemFilterFactory.getInstance()).collect(Collectors.toList());
        return result != null ? result.size() : 0;
    }

    /**
     * 根据索引判断是否是选中的日期
     */
    private boolean isSelectedDate(int index) {
        // index must be valid for weekDates; the test is string equality with startDate.
        return startDate.equals(weekDates.get(index));
    }

    /**
     * 本周结束日期之后第7天
     */
    final String refreshWeekAdapters() {
        // The default lenient Calendar rolls a day number past the month end into the next month:
        // a weekEndDate on day 28 of a 30-day month becomes day 35, which is day 5 of the next
        // month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(weekEndDate, "yyyy-MM-dd"));
        calendar.set(java.util.Calendar.DATE, calendar.get(java.util.Calendar.DATE) + 7);
        return DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leave, shift or mode results are handled by the base class helper after the default
        // handling.
        handleLeaveShiftsOrModeResult(requestCode, resultCode, data);
    }

    static void onPickerAction(ScheduleOfAutoActivity activity, String monthEnd) {
        // Saves the hand-edited schedule: ruleType 1 submits from startDate to monthEnd, otherwise
        // to weekEndDate. buildSubmitJson gets the same range as the request, so both cover the
        // same days.
        if (activity.ruleType == 1) {
            activity.showLoading("正在提交班表...");
            activity.storePresenter.submitHandSchedule(activity.currentStore.getStoreuid(), activity.startDate, monthEnd, activity.buildSubmitJson(activity.startDate, monthEnd));
        } else {
            activity.showLoading("正在提交班表...");
            activity.storePresenter.submitHandSchedule(activity.currentStore.getStoreuid(), activity.startDate, activity.weekEndDate, activity.buildSubmitJson(activity.startDate, activity.weekEndDate));
        }
    }

    /**
     * Changes the given item itself, setting group uid 0 and an empty name, then appends it, so
     * the old and new lists share the item objects.
     */
    static void addWorkitem(List changes, WorkitemsBean item) {
        item.setGroupname("");
        item.setGroupuid(0L);
        changes.add(item);
    }

    static void onViewClick(ScheduleOfAutoActivity activity, View view) {
        // Guards initRecyclerViews and the adapter lookup below, which both need startDate to be a
        // day of the shown week.
        if (StringUtils2.isEmpty((CharSequence) activity.startDate) || !activity.weekDates.contains(activity.startDate)) {
            Toast.makeText(activity, "请选择自动排班的开始时间", Toast.LENGTH_SHORT).show();
        } else if (!activity.initRecyclerViews()) {
            List<WorkitemsBean> workitems = activity.adapterByIndex.get(activity.weekDates.indexOf(activity.startDate)).getItems();
            JSONArray array = new JSONArray();
            // One JSON entry per shift of the start day; addToArray shows the entry shape.
            Stream.of(workitems).forEach(ScheduleArrayAdder.create(array));
            StringBuffer buffer = new StringBuffer();
            String monthEnd = DateUtils.getMonthLastDay(Integer.parseInt(DateUtils.convertDateFormat(activity.startDate, "yyyy-MM-dd", "yyyy")),
                    Integer.parseInt(DateUtils.convertDateFormat(activity.startDate, "yyyy-MM-dd", "MM")));
            // This message is used only in the two direct-confirm branches; the short-range
            // dialogs build their own text.
            buffer.append("按照转班规则，完成从");
            buffer.append(DateUtils.convertDateFormat(activity.startDate, "yyyy-MM-dd", "MM/dd"));
            buffer.append("到");
            buffer.append(DateUtils.convertDateFormat(activity.ruleType == 1 ? monthEnd : activity.weekEndDate, "yyyy-MM-dd", "MM/dd"));
            buffer.append("的排班，是否确认？");
            buffer.append("确认排班将把已安排的休假、请假、调班等取消！");
            // Week rule: 4 or more days until weekEndDate goes straight to confirm, fewer opens
            // the three-button week dialog. Month rule: the same, with a threshold of 7 days until
            // month end.
            if (activity.ruleType == 2) {
                if (DateUtils.getDaysBetween(activity.startDate, activity.weekEndDate, "yyyy-MM-dd") >= 4) {
                    PickerDialogs.showConfirmDialog(activity, buffer.toString(), ScheduleSubmitFactory.create(activity, array));
                } else {
                    activity.showWeekScheduleDialog(array);
                }
            } else if (DateUtils.getDaysBetween(activity.startDate, monthEnd, "yyyy-MM-dd") >= 7) {
                PickerDialogs.showConfirmDialog(activity, buffer.toString(), ScheduleMonthSubmitFactory.create(activity, monthEnd, array));
            } else {
                activity.showMonthScheduleDialog(array);
            }
        }
    }

    static void addToArray(JSONArray array, WorkitemsBean bean) {
        // Entry sent to autoSchedule: the shift's wuid plus its group uid and group name.
        JSONObject object = new JSONObject();
        object.put("wuid", bean.getWuid());
        object.put("groupuid", bean.getGroupuid());
        object.put("groupname", bean.getGroupname());
        array.add(object);
    }

    static void onSubmitAction(ScheduleOfAutoActivity activity, JSONArray array) {
        activity.showLoading("正在排班...");
        // Set before the request, so onUpdatedSchedules ends the generate phase and reloads the
        // week.
        activity.scheduleRequested = true;
        activity.storePresenter.autoSchedule(activity.currentStore.getStoreuid(), activity.startDate, activity.weekEndDate, 0, array);
    }

    static void onMonthSubmitAction(ScheduleOfAutoActivity activity, String monthEnd, JSONArray array) {
        activity.showLoading("正在排班...");
        activity.scheduleRequested = true;
        // Same as onSubmitAction, but the range ends at the month end found in onViewClick.
        activity.storePresenter.autoSchedule(activity.currentStore.getStoreuid(), activity.startDate, monthEnd, 0, array);
    }

    static void onDialogCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    static void onDialogConfirm(ScheduleOfAutoActivity activity, ConfirmDialog dialog, JSONArray array) {
        activity.showLoading("正在排班...");
        dialog.dismiss();
        activity.scheduleRequested = true;
        // The range is extended to 7 days past weekEndDate by refreshWeekAdapters, covering the
        // next week as well.
        activity.storePresenter.autoSchedule(activity.currentStore.getStoreuid(), activity.startDate, activity.refreshWeekAdapters(), 0, array);
    }

    static void onWeekDialogConfirm(ScheduleOfAutoActivity activity, ConfirmDialog dialog, JSONArray array) {
        activity.showLoading("正在排班...");
        dialog.dismiss();
        activity.scheduleRequested = true;
        // Schedules only up to the end of activity week.
        activity.storePresenter.autoSchedule(activity.currentStore.getStoreuid(), activity.startDate, activity.weekEndDate, 0, array);
    }

    static void onMonthDialogCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Runs from the month dialog's confirm button and covers the rest of the start month plus all
     * of the next month.
     */
    static void onNextMonthDialogConfirm(ScheduleOfAutoActivity activity, ConfirmDialog dialog, JSONArray array) {
        activity.showLoading("正在排班...");
        dialog.dismiss();
        activity.scheduleRequested = true;
        // 下个月的最后一天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(activity.startDate, "yyyy-MM-dd"));
        // Adding one month to a start in month 12 rolls over to month 1 of the next year, so year
        // and month are read only after the add.
        calendar.add(Calendar.MONTH, 1);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so +1 gives the 1–12 month that getMonthLastDay takes.
        int month = calendar.get(Calendar.MONTH) + 1;
        activity.storePresenter.autoSchedule(activity.currentStore.getStoreuid(), activity.startDate, DateUtils.getMonthLastDay(year, month), 0, array);
    }

    static void onMonthDialogConfirm(ScheduleOfAutoActivity activity, ConfirmDialog dialog, String monthEnd, JSONArray array) {
        dialog.dismiss();
        activity.showLoading("正在排班...");
        activity.scheduleRequested = true;
        // Ends at the monthEnd captured when the dialog was built, which is the start day's own
        // month.
        activity.storePresenter.autoSchedule(activity.currentStore.getStoreuid(), activity.startDate, monthEnd, 0, array);
    }

    static boolean matchesWorkitem(WorkitemsBean bean) {
        // Only a positive group uid counts as assigned; shifts cleared to uid 0 fail this test.
        return bean.getGroupuid() > 0L;
    }
}
