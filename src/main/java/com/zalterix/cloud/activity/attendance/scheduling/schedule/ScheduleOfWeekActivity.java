/*
 * Carries last week's roster forward on the schedule screen. loadSchedule moves the calendar one
 * period ahead, records that week in weekStart and requests the store's schedule. The first reply
 * either asks whether to overwrite an existing roster or, if it is empty, starts an automatic
 * schedule; autoScheduleEnabled keeps this to the first handled reply. Shift edits are allowed
 * only on the recorded week; they set scheduleChanged and show the confirm button, and
 * changePeriod refuses navigation until onSavedSchedules clears the flag.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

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
import java.util.List;

/**
 * @describe 接上周排班
 */
public class ScheduleOfWeekActivity extends ScheduleActivity {

    /**
     * Assigned only in loadSchedule. scheduleShift and onMonthChanged compare against it, and
     * onPickerAction submits from it, which keeps edits tied to that week.
     */
    String weekStart = "";  // 每周第一天

    /**
     * True until the first schedule reply is handled. Both dialog buttons and the empty-reply
     * branch clear it, so later replies only fill the table.
     */
    boolean autoScheduleEnabled = true;

    /**
     * Stays false through the forward move in loadSchedule, which requests the schedule itself.
     * changePeriod sets it so that onMonthChanged reloads on later moves.
     */
    private boolean reloadOnMonthChange = false;

    @Override
    protected void loadSchedule() {
        applyRules(schedulingRules); // 应用规则
        calendarView.goToNext();
        // Captured after goToNext, so it takes whatever weekStartDate holds after the move.
        weekStart = weekStartDate;
        sureTextView.setVisibility(View.GONE);
        storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
    }

    @Override
    protected void saveSchedule() {
        operateType = -1;
        if (scheduleChanged) {
            // Both dates are reformatted from yyyy-MM-dd to MM/dd for the message, which warns
            // that confirming cancels leave and shift changes already arranged.
            PickerDialogs.showConfirmDialog(this, "接上周排班，完成从" +
                    DateUtils.convertDateFormat(weekStartDate, "yyyy-MM-dd", "MM/dd") + "到" +
                    DateUtils.convertDateFormat(weekEndDate, "yyyy-MM-dd", "MM/dd") +
                    "的排班，是否确认？" +
                    "确认排班将把已安排的休假、请假、调班等取消！", WeekActionFactory.create(this));
        } else
            Toast.makeText(this, "班表未改变", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void changePeriod(boolean isNext) {
        if (scheduleChanged) {
            Toast.makeText(this, "班表未确认,请先确认", Toast.LENGTH_SHORT).show();
        } else {
            // Set before navigating, so the month change that follows reloads the store schedule.
            reloadOnMonthChange = true;
            if (isNext) {
                calendarView.goToNext();//下一周
            } else
                calendarView.goToPrevious();//上一周
            scheduleListPresenter.loadVacationRemind(currentStore.getStoreuid(), weekStartDate, weekEndDate, false);
        }
    }

    @Override
    protected void scheduleShift(ScheduleGroupAdapter adapter, int groupIndex, int dayIndex) {
        // Returns early when isNotPastDate is false for the tapped day's date.
        if (!isNotPastDate(weekDates.get(dayIndex))) return;
        List<WorkitemsBean> list = adapter.getItems();
        // A groupuid above zero means the row already has a group; addWorkitem and onClearShift
        // write 0 to mean none.
        boolean isSelected = list.get(groupIndex).getGroupuid() > 0;
        // The dialog opens only on the recorded week and only for a row that has a group, so the
        // isSelected passed to it is always true.
        if (weekStart.equals(weekStartDate) && isSelected) {
            groupList = collectGroups(adapter);
            ChooseGroupDialog chooseGroupDialog = new ChooseGroupDialog(this, groupList, list.get(groupIndex), list, isSelected, 2);
            chooseGroupDialog.setListener(new ChooseGroupDialog.GroupSelectListener() {
                @Override
                public void onClear() {
                    sureTextView.setVisibility(View.VISIBLE);
                    scheduleChanged = true;
                    List<WorkitemsBean> list = new ArrayList<>();
                    Stream.of(adapter.getItems()).forEach(WeekGroupCallbackFactory.create(list));
                    adapter.setItems(list);
                    adapter.setShowOriginal(true);
                    hideAdaptersFrom(indexOfDate(weekStartDate));
                }

                @Override
                public void onClearShift() {
                    sureTextView.setVisibility(View.VISIBLE);
                    scheduleChanged = true;
                    // Clears only the tapped row, writing the same none state as addWorkitem: id 0
                    // and an empty name.
                    WorkitemsBean workitemsBean = adapter.getItems().get(groupIndex);
                    workitemsBean.setGroupuid(0L);
                    workitemsBean.setGroupname("");
                    adapter.getItems().set(groupIndex, workitemsBean);
                    adapter.setShowOriginal(true);
                    hideAdaptersFrom(indexOfDate(weekStartDate));
                }

                @Override
                public void onGroupSelected(GroupListBean groupBean) {
                    scheduleChanged = true;
                    sureTextView.setVisibility(View.VISIBLE);
                    swapGroup(adapter, list, groupBean, groupIndex);
                    adapter.setShowOriginal(true);
                    hideAdaptersFrom(indexOfDate(weekStartDate));
                }
            });
            chooseGroupDialog.show();
        }

    }

    @Override
    protected String getTitleText() {
        return "排班 - 接上周排班";
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        super.onMonthChanged(widget, date);
        // The confirm button shows only on the recorded week with unsaved edits, and is hidden on
        // any other week.
        if (weekStart.equals(weekStartDate) && scheduleChanged)
            sureTextView.setVisibility(View.VISIBLE);
        else
            sureTextView.setVisibility(View.GONE);
        // Reloads only after changePeriod has set the flag.
        if (reloadOnMonthChange)
            storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
    }

    @Override
    public void onStoreSchedules(List<StoreScheduleResultBean> data) {
        dismissLoading();
        if (autoScheduleEnabled) {
            // A non-empty reply means the week already has a schedule, so the user is asked before
            // it is overwritten.
            if (data.size() > 0) {
                showRegenerateDialog();
            } else {
                autoScheduleEnabled = false;
                showLoading("正在排班...");
                storePresenter.autoSchedule(currentStore.getStoreuid(), weekStartDate, weekEndDate, 1, new JSONArray());
            }
        }
        // Runs in every branch, so the received data is drawn even while the dialog or automatic
        // run is pending.
        fillSchedule(data);
    }

    @Override
    public void onCodeError(String message, int statusCode) {
        dismissLoading();
        clearSchedule();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScheduleRuleSaved() {

    }

    @Override
    public void onScheduleRuleSaveError(String msg) {

    }

    @Override
    public void onUpdatedSchedules(List<StoreScheduleResultBean> data) {
        dismissLoading();
        // After an update the vacation reminder is requested with true, whereas changePeriod and
        // onOverwriteCancel pass false.
        scheduleListPresenter.loadVacationRemind(currentStore.getStoreuid(), weekStartDate, weekEndDate, true);
        fillSchedule(data);
    }

    @Override
    public void onUpdateError(String error, int code) {
        dismissLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSavedSchedules(List<StoreScheduleResultBean> data) {
        dismissLoading();
        // Reloading and clearing scheduleChanged lets changePeriod move between weeks again.
        storePresenter.loadStoreScheduleResult(currentStore.getStoreuid(), weekStartDate, weekEndDate);
        hideAdaptersFrom(indexOfDate(weekStartDate));
        scheduleChanged = false;
        Toast.makeText(this, "排班成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showRegenerateDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        dialog.setWidthScale(0.4f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("下周已有班表，是否重新生成新的班表？确认排班将把已安排的休假、请假、调班等取消！");
        dialog.setButtonCount(2);
        // Texts and listeners are matched by index: 0 is cancel and 1 is confirm, so reorder both
        // arrays together.
        dialog.setButtonTexts(new String[]{"取消", "确认"});
        // 取消：保留已有班表；确认：重新自动排班
        dialog.setButtonListeners(new DialogButtonListener[]{
                WeekOverwriteCancelListener.create(this, dialog),
                WeekOverwriteConfirmListener.create(this, dialog)});
        dialog.show();
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleLeaveShiftsOrModeResult(requestCode, resultCode, data);
    }

    /**
     * Shows a loading state, then submits the hand schedule from weekStart to weekEndDate, with a
     * body that buildSubmitJson builds over weekStartDate to weekEndDate.
     */
    static void onPickerAction(ScheduleOfWeekActivity activity) {
activity.showLoading("正在提交班表...");
activity.storePresenter.submitHandSchedule(activity.currentStore.getStoreuid(), activity.weekStart, activity.weekEndDate, activity.buildSubmitJson(activity.weekStartDate, activity.weekEndDate));
}

    static void onOverwriteCancel(ScheduleOfWeekActivity activity, ConfirmDialog dialog) {
        activity.autoScheduleEnabled = false;
        dialog.dismiss();
        activity.scheduleListPresenter.loadVacationRemind(activity.currentStore.getStoreuid(), activity.weekStartDate, activity.weekEndDate, false);
    }

    /**
     * Blanks the group on the passed bean itself before adding it, so the row reads as unassigned
     * in scheduleShift.
     */
    static void addWorkitem(List list, WorkitemsBean workitemsBean) {
        workitemsBean.setGroupname("");
        workitemsBean.setGroupuid(0L);
        list.add(workitemsBean);
    }

    /**
     * Closes the dialog, stops further automatic runs, and requests a fresh automatic schedule for
     * the current range with an empty JSONArray.
     */
    static void onOverwriteConfirm(ScheduleOfWeekActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.autoScheduleEnabled = false;
        activity.showLoading("正在排班...");
        activity.storePresenter.autoSchedule(activity.currentStore.getStoreuid(), activity.weekStartDate, activity.weekEndDate, 1, new JSONArray());
    }
}
