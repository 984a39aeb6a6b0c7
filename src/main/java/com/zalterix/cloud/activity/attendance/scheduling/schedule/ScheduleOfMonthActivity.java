/*
 * Builds next month's schedule as a continuation of the current one. loadSchedule moves the
 * calendar to the first day of next month, stores that month as monthKey and loads the store
 * schedule up to its last day. While pendingAutoSchedule is true, each result decides the path: if
 * any returned date lies in monthKey, the user is asked whether to regenerate; otherwise
 * autoSchedule runs at once. Both dialog buttons and both auto paths clear the flag. Manual edits
 * open only on assigned rows, on days that pass the date checks while the calendar shows monthKey,
 * and are submitted through saveSchedule and onPickerAction.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.dialog.ChooseGroupDialog;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ScheduleOfMonthActivity extends ScheduleActivity {

    /**
     * Stays true until the auto-schedule-or-dialog choice has been made. While it is true, every
     * store-schedule result reruns that choice.
     */
    boolean pendingAutoSchedule = true;
    /**
     * Next month as yyyy-MM, set in loadSchedule. With -01 appended it gives that month's first
     * day.
     */
    private String monthKey = "";
    /**
     * Set by the first changePeriod call and never cleared here. Until it is set, onMonthChanged
     * does not reload.
     */
    private boolean weekSwitched = false;

    @Override
    protected void loadSchedule() {
        sureTextView.setVisibility(View.GONE);
        applyRules(schedulingRules);
        Calendar calendar = Calendar.getInstance();
        // The month is added first and day 1 set afterwards, so any current day, including a 31st,
        // ends up on the first of next month.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedDay = CalendarDay.from(calendar);
        monthKey = DateUtils.formatDate(calendar.getTime(), "yyyy-MM");
        calendarView.setCurrentDate(selectedDay, true);
        calendarView.setSelectedDate(selectedDay);
        // CalendarDay months are zero-based like Calendar's, hence the + 1 before the value is
        // passed to getMonthLastDay.
        currentMonth = selectedDay.getMonth() + 1;
        currentYear = selectedDay.getYear();
        // The range end becomes the last day of next month. The start keeps the weekStartDate set
        // elsewhere.
        weekEndDate = DateUtils.getMonthLastDay(currentYear, currentMonth);
        storePresenter.loadStoreScheduleResult(ScheduleOfMonthActivity.this.currentStore.getStoreuid(), ScheduleOfMonthActivity.this.weekStartDate, weekEndDate);
    }

    @Override
    protected void saveSchedule() {
        if (scheduleChanged) {
            StringBuffer buffer = new StringBuffer();
            // The end is recomputed from weekStartDate by getWeekEndDate, replacing the month end
            // set in loadSchedule, before the message and the submission use it.
            weekEndDate = getWeekEndDate(weekStartDate);
            String startDate = weekStartDate;
            // This is the same isNotAfter test getDefaultDate uses, so the submit start matches
            // the date from which adapters are hidden after edits.
            if (!DateUtils.isNotAfter(weekStartDate, monthKey + "-01", "yyyy-MM-dd")) {
                startDate = monthKey + "-01";
            }
            final String submitStartDate = startDate;
            // Both ends are shown as MM/dd. The listener is created with submitStartDate, the
            // start the message displays.
            PickerDialogs.showConfirmDialog(this, buffer.append("接上月排班，生成从").append(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM/dd"))
                            .append("到").append(DateUtils.convertDateFormat(weekEndDate, "yyyy-MM-dd", "MM/dd"))
                            .append("的排班，是否确认？").append("确认排班将把已安排的休假、请假、调班等取消！").toString(),
                    MonthOverwriteDialogFactory.create(this, submitStartDate));
        } else {
            Toast.makeText(this, "班表未改变", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void changePeriod(boolean isNext) {
        if (scheduleChanged) {
            Toast.makeText(this, "班表未确认,请先确认", Toast.LENGTH_SHORT).show();
        } else {
            // Records that the user has navigated, which makes onMonthChanged reload the store
            // schedule from now on.
            weekSwitched = true;
            if (isNext) {
                calendarView.goToNext();
            } else {
                calendarView.goToPrevious();
            }
            scheduleListPresenter.loadVacationRemind(currentStore.getStoreuid(), weekStartDate, weekEndDate, false);
        }
    }

    @Override
    protected void scheduleShift(ScheduleGroupAdapter adapter, int position, int day) {
        String selectedDay = weekDates.get(day);
        // An edit needs isNotAfter(selectedDay, first of monthKey) to be true and the day not to
        // be past. Any other tap does nothing.
        if (DateUtils.isNotAfter(selectedDay, monthKey + "-01", "yyyy-MM-dd") && isNotPastDate(selectedDay)) {
            final List<WorkitemsBean> workitems = adapter.getItems();
            // Only rows that already have a group open the dialog, so hasGroup is true whenever
            // the dialog below is built.
            boolean hasGroup = workitems.get(position).getGroupuid() > 0;
            // The calendar must show monthKey. currentYear and the padded currentMonth are joined
            // as yyyy-MM to compare with it.
            if (monthKey.equals(currentYear + "-" + DateUtils.padZero(currentMonth)) && hasGroup) {
                // The shared groupList is overwritten with the groups collected from this day's
                // adapter before the dialog uses it.
                groupList = collectGroups(adapter);
                ChooseGroupDialog dialog = new ChooseGroupDialog(this, groupList, workitems.get(position), workitems, hasGroup, 2);
                dialog.setListener(new ChooseGroupDialog.GroupSelectListener() {
                    @Override
                    public void onGroupSelected(GroupListBean group) {
                        scheduleChanged = true;
                        sureTextView.setVisibility(View.VISIBLE);
                        swapGroup(adapter, workitems, group, position);
                        hideAdaptersFrom(indexOfDate(getDefaultDate()));
                    }

                    @Override
                    public void onClearShift() {
                        sureTextView.setVisibility(View.VISIBLE);
                        scheduleChanged = true;
                        WorkitemsBean workitemsBean = adapter.getItems().get(position);
                        // This is the same unassigned state as elsewhere (0L and an empty name).
                        // Because the item is changed in place, notifyDataSetChanged is needed to
                        // redraw it.
                        workitemsBean.setGroupuid(0L);
                        workitemsBean.setGroupname("");
                        adapter.getItems().set(position, workitemsBean);
                        adapter.notifyDataSetChanged();
                        hideAdaptersFrom(indexOfDate(getDefaultDate()));
                    }

                    @Override
                    public void onClear() {
                        sureTextView.setVisibility(View.VISIBLE);
                        scheduleChanged = true;
                        List<WorkitemsBean> list = new ArrayList<>();
                        // Removes the group from every item of the day
                        Stream.of(adapter.getItems()).forEach(MonthGroupCallbackFactory.create(list));
                        // The new list replaces the items, and notifyDataSetChanged then redraws
                        // them.
                        adapter.setItems(list);
                        adapter.notifyDataSetChanged();
                        hideAdaptersFrom(indexOfDate(getDefaultDate()));
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "排班 - 接上月排班";
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        super.onMonthChanged(widget, date);
        // Month changes before the first changePeriod do not reload here; loadSchedule issues its
        // own request.
        if (weekSwitched) {
            storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
        }
    }


    @Override
    public void onStoreSchedules(List<StoreScheduleResultBean> schedules) {
        dismissLoading();
        // The choice runs only while the flag is set, but fillSchedule below runs for every
        // result.
        if (pendingAutoSchedule) {
            // An empty result goes straight to autoSchedule, just like a non-empty result with no
            // key inside monthKey.
            if (schedules.size() > 0) {
                Map<String, StoreScheduleResultBean> map = (Map) Stream.of(schedules).collect(Collectors.toMap(MonthScheduleDateExtractor.getInstance()));
                if (hasMonthSchedule(map)) {
                    initRecyclerViews();
                } else {
                    // The flag is cleared before the request, so the reload that follows
                    // onUpdatedSchedules only fills the grid.
                    pendingAutoSchedule = false;
                    showLoading("正在排班...");
                    // Auto-schedules from getDefaultDate to weekEndDate and sends an empty
                    // JSONArray.
                    storePresenter.autoSchedule(currentStore.getStoreuid(), getDefaultDate(), weekEndDate, 1, new JSONArray());
                }
            } else {
                pendingAutoSchedule = false;
                showLoading("正在排班...");
                storePresenter.autoSchedule(currentStore.getStoreuid(), getDefaultDate(), weekEndDate, 1, new JSONArray());
            }
        }
        fillSchedule(schedules);
    }

    @Override
    public void onCodeError(String msg, int code) {
        dismissLoading();
        clearSchedule();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdatedSchedules(List<StoreScheduleResultBean> sectionList) {
        dismissLoading();
        // The update result is not drawn directly. Reminders and the store schedule are reloaded,
        // and onStoreSchedules then fills the grid.
        scheduleListPresenter.loadVacationRemind(currentStore.getStoreuid(), weekStartDate, weekEndDate, true);
        storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
    }

    @Override
    public void onUpdateError(String msg, int code) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // A failed update closes the screen after showing the message.
        finish();
    }

    @Override
    public void onSavedSchedules(List<StoreScheduleResultBean> schedules) {
        dismissLoading();
        // Clearing the flag unblocks changePeriod, and the reload shows the saved schedule.
        scheduleChanged = false;
        sureTextView.setVisibility(View.GONE);
        storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
        hideAdaptersFrom(indexOfDate(getDefaultDate()));
        Toast.makeText(this, "排班成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScheduleRuleSaved() {
    }

    @Override
    public void onScheduleRuleSaveError(String msg) {

    }

    // Asks whether the existing schedule of next month should be regenerated
    private void initRecyclerViews() {
        // Touches outside the dialog do not dismiss it, so one of the two buttons decides. The
        // listener order matches the text order: cancel, then confirm.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        dialog.setWidthScale(0.4F);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("下月已有班表，是否重新生成新的班表？确认排班将把已安排的休假、请假、调班等取消！");
        dialog.setButtonCount(2);
        dialog.setButtonTexts(new String[]{"取消", "确认"});
        dialog.setButtonListeners(new DialogButtonListener[]{
                OverwriteCancelListener.create(this, dialog),
                OverwriteConfirmListener.create(this, dialog)});
        dialog.show();
    }

    @Override
    protected String getDefaultDate() {
        // Returns the first of monthKey when isNotAfter(weekStartDate, that first) is false, and
        // weekStartDate otherwise. Unlike the manual screen, past dates are not checked here.
        return !DateUtils.isNotAfter(weekStartDate, monthKey + "-01", "yyyy-MM-dd") ? monthKey + "-01" : weekStartDate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleLeaveShiftsOrModeResult(requestCode, resultCode, data);
    }

    /**
     * Returns true as soon as any key contains monthKey as a substring, as a yyyy-MM-dd key from
     * that month does. An empty map gives false.
     */
    private boolean hasMonthSchedule(Map<String, StoreScheduleResultBean> schedules) {
        for (Map.Entry<String, StoreScheduleResultBean> entry : schedules.entrySet()) {
            if (entry.getKey().indexOf(monthKey) > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the loading indicator and then submits buildSubmitJson's body for submitStartDate to
     * weekEndDate. The end date is read from the activity at call time.
     */
    static void onPickerAction(ScheduleOfMonthActivity activity, String submitStartDate) {
        // Submits the edited schedule once the user confirms
        activity.showLoading("正在提交班表...");
        activity.storePresenter.submitHandSchedule(activity.currentStore.getStoreuid(), submitStartDate, activity.weekEndDate, activity.buildSubmitJson(submitStartDate, activity.weekEndDate));
    }

    /**
     * Keeps the existing schedule. The flag is cleared so later results only fill the grid, and
     * only the reminders are reloaded, with false.
     */
    static void onOverwriteCancel(ScheduleOfMonthActivity activity, ConfirmDialog dialog) {
        activity.pendingAutoSchedule = false;
        dialog.dismiss();
        activity.scheduleListPresenter.loadVacationRemind(activity.currentStore.getStoreuid(), activity.weekStartDate, activity.weekEndDate, false);
    }

    /**
     * Blanks the bean's group in place with 0L and an empty name, then appends that same object to
     * the list.
     */
    static void addWorkitem(List list, WorkitemsBean bean) {
        bean.setGroupname("");
        bean.setGroupuid(0L);
        list.add(bean);
    }

    /**
     * Regenerates over the existing month. The flag is cleared first, then autoSchedule runs from
     * getDefaultDate to weekEndDate, as on the automatic path in onStoreSchedules.
     */
    static void onOverwriteConfirm(ScheduleOfMonthActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.pendingAutoSchedule = false;
        activity.showLoading("正在排班...");
        activity.storePresenter.autoSchedule(activity.currentStore.getStoreuid(), activity.getDefaultDate(), activity.weekEndDate, 1, new JSONArray());
    }
}
