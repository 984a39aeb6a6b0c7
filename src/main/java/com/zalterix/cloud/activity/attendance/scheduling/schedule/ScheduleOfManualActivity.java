/*
 * Lets a user edit a store's shift schedule by hand, one day and one row at a time, on top of the
 * shared ScheduleActivity screen. loadSchedule requests the store schedule and vacation reminders
 * for weekStartDate to weekEndDate. Taps go through scheduleShift to a ChooseGroupDialog, whose
 * callbacks change the adapter items and set scheduleChanged. While that flag is set, period
 * navigation is refused. saveSchedule asks for confirmation, and onPickerAction submits the range
 * from getDefaultDate to weekEndDate. A successful save clears the flag and reloads.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.annimon.stream.Stream;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.dialog.ChooseGroupDialog;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduleOfManualActivity extends ScheduleActivity {

    @Override
    protected void loadSchedule() {
        applyRules(schedulingRules);
        // operateType 3 and 2 each show the confirm button with their own label and add a suffix
        // to the title. Any other value hides the button, including the -1 that saveSchedule sets.
        if (operateType == 3) {
            sureTextView.setVisibility(View.VISIBLE);
            sureTextView.setText("确定换班");
            titleTextView.setText(getTitleText() + "(换班)");
        } else if (operateType == 2) {
            sureTextView.setVisibility(View.VISIBLE);
            sureTextView.setText("确定休假");
            titleTextView.setText(getTitleText() + "(休假)");
        } else {
            sureTextView.setVisibility(View.GONE);
        }
        // The list load passes true only here; week navigation in changePeriod passes false.
        scheduleListPresenter.loadVacationRemind(currentStore.getStoreuid(), weekStartDate, weekEndDate, true);
        storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
    }

    @Override
    protected void saveSchedule() {
        // The start date is read before operateType is reset. It is weekStartDate unless that date
        // is past, in which case getDefaultDate's DateUtils fallback is used, so the submitted
        // range never starts on a past week start.
        String startDate = getDefaultDate();
        // Resetting to -1 makes the next loadSchedule take the branch that hides the confirm
        // button.
        operateType = -1;
        if (scheduleChanged) {
            // Both ends are converted from yyyy-MM-dd to MM/dd for the message. The listener is
            // created with the same startDate that the message shows.
            PickerDialogs.showConfirmDialog(this, new StringBuffer().append("完成从").append(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "MM/dd"))
                    .append("到").append(DateUtils.convertDateFormat(weekEndDate, "yyyy-MM-dd", "MM/dd"))
                    .append("的排班，是否确认？").append("确认排班将把已安排的休假、请假、调班等取消！").toString(),
                    ManualOverwriteDialogFactory.create(this, startDate));
        } else {
            Toast.makeText(this, "班表未改变", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void changePeriod(boolean isNext) {
        // Navigation is refused while edits are unconfirmed, so a pending edit must be saved
        // before the shown period can change.
        if (scheduleChanged) {
            Toast.makeText(this, "班表未确认,请先确认", Toast.LENGTH_SHORT).show();
        } else {
            if (isNext) {
                calendarView.goToNext();
            } else {
                calendarView.goToPrevious();
            }
            // Reminders are requested with the week fields as they stand after the calendar call.
            // The store schedule reload happens in onMonthChanged.
            scheduleListPresenter.loadVacationRemind(currentStore.getStoreuid(), weekStartDate, weekEndDate, false);
        }
    }

    @Override
    protected void scheduleShift(ScheduleGroupAdapter adapter, int position, int day) {
        // day indexes weekDates, so it must lie within the shown week. Taps on past dates do
        // nothing.
        String selectedDay = weekDates.get(day);
        if (isNotPastDate(selectedDay)) {
            final List<WorkitemsBean> workitems = adapter.getItems();
            // The dialog gets the tapped item and the whole day list. Each callback below sets
            // scheduleChanged and shows the confirm button, edits the items, then hides adapters
            // from the index of getDefaultDate.
            ChooseGroupDialog dialog = new ChooseGroupDialog(this, groupList, workitems.get(position), workitems, false, 2);
            dialog.setListener(new ChooseGroupDialog.GroupSelectListener() {
                @Override
                public void onGroupSelected(GroupListBean group) {
                    scheduleChanged = true;
                    sureTextView.setVisibility(View.VISIBLE);
                    swapGroup(adapter, workitems, group, position);
                    adapter.setShowOriginal(true);
                    hideAdaptersFrom(indexOfDate(getDefaultDate()));
                }

                @Override
                public void onClearShift() {
                    sureTextView.setVisibility(View.VISIBLE);
                    scheduleChanged = true;
                    WorkitemsBean workitemsBean = adapter.getItems().get(position);
                    // A groupuid of 0L with an empty name is the unassigned state; the month
                    // screen tests groupuid > 0 for an assigned row.
                    workitemsBean.setGroupuid(0L);
                    workitemsBean.setGroupname("");
                    // The same object is written back at the same position, so the list size and
                    // order stay unchanged.
                    adapter.getItems().set(position, workitemsBean);
                    adapter.setShowOriginal(true);
                    hideAdaptersFrom(indexOfDate(getDefaultDate()));
                }

                @Override
                public void onClear() {
                    sureTextView.setVisibility(View.VISIBLE);
                    scheduleChanged = true;
                    List<WorkitemsBean> list = new ArrayList<>();
                    // Removes the group from every item of the day
                    Stream.of(adapter.getItems()).forEach(ManualGroupCallbackFactory.create(list));
                    // A new list replaces the adapter's items instead of the old list being edited
                    // in place.
                    adapter.setItems(list);
                    adapter.setShowOriginal(true);
                    hideAdaptersFrom(indexOfDate(getDefaultDate()));
                }
            });
            dialog.show();
        }
    }

    @Override
    protected String getTitleText() {
        return "排班 - 手动排班";
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        super.onMonthChanged(widget, date);
        // Reloads the store schedule after the superclass has handled the page change, using
        // weekStartDate and weekEndDate as they stand at that point.
        storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
    }

    @Override
    public void onStoreSchedules(List<StoreScheduleResultBean> schedules) {
        dismissLoading();
        fillSchedule(schedules);
    }

    @Override
    public void onCodeError(String msg, int code) {
        dismissLoading();
        // A load error also clears the shown schedule, whereas onError only shows the message.
        clearSchedule();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdatedSchedules(List<StoreScheduleResultBean> sectionList) {
        dismissLoading();
        fillSchedule(sectionList);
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
        // Clearing the flag lets changePeriod navigate again. The reload then fetches the saved
        // schedule for the same range.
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
    protected String getDefaultDate() {
        // A past week start falls back to DateUtils.getAdjacentDay(true) formatted as yyyy-MM-dd.
        // A partly past week is therefore hidden and submitted only from that date on.
        return isNotPastDate(weekStartDate) ? weekStartDate : DateUtils.formatDate(DateUtils.getAdjacentDay(true), "yyyy-MM-dd");
    }

    @Override
    public void onScheduleRuleSaved() {
    }

    @Override
    public void onScheduleRuleSaveError(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once the superclass has handled the result, leave, shift or mode results are applied by
        // the shared handler.
        handleLeaveShiftsOrModeResult(requestCode, resultCode, data);
    }

    /**
     * The JSON body is built by buildSubmitJson over the same startDate-to-weekEndDate range sent
     * with it. The end date is read from the activity at call time.
     */
    static void onPickerAction(ScheduleOfManualActivity activity, String startDate) {
        // Submits the edited schedule once the user confirms
        activity.showLoading("正在提交班表...");
        activity.storePresenter.submitHandSchedule(activity.currentStore.getStoreuid(), startDate, activity.weekEndDate, activity.buildSubmitJson(startDate, activity.weekEndDate));
    }

    /**
     * Blanks the bean's group in place, using the same 0L and empty name as onClearShift, and then
     * appends it. The list receives the same object, not a copy.
     */
    static void addWorkitem(List list, WorkitemsBean bean) {
        bean.setGroupname("");
        bean.setGroupuid(0L);
        list.add(bean);
    }
}
