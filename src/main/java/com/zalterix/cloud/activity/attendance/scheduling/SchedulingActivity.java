/*
 * Shows a month calendar for the store saved in preferences and starts scheduling from it. Tapping
 * any date other than today opens an action sheet. Its first item opens DateSchedulingActivtiy for
 * that date, and its second submits an automatic schedule through AutoSchedulePresenter, whose
 * onFinish or onError closes the loading view. The "设置" action opens ScheduleRuleTabActivity for
 * the shown year and month. When that screen returns RESULT_OK, the calendar selects tomorrow and
 * asks whether to reschedule.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.widget.AdapterView;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.decorator.PastOrFutureDecorator;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.dialog.PagedStoreSelectDialog;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.attendance.scheduling.presenter.AutoSchedulePresenter;
import com.zalterix.cloud.attendance.callback2.LoadCallback;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.dialog.ActionSheetDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.util.Date;

import java.util.Calendar;

/**
 * Description:排班
 */

public class SchedulingActivity extends com.zalterix.cloud.base.BaseActivity implements OnDateSelectedListener, OnMonthChangedListener,LoadCallback {

    MaterialCalendarView calendarView;

    private PagedStoreSelectDialog binding;

    private RightDrawableCenterTextView dateTextView;

    StoreBean store;

    /**
     * Updated by date taps, month changes and a saved rule change. onTipsClickCancel reopens the
     * schedule options for this day.
     */
    CalendarDay selectedDay;

    AutoSchedulePresenter presenter;

    /**
     * month is 1-based: the CalendarDay month is stored plus 1 here and in onMonthChanged, so
     * index 2 becomes 3. Both fields feed the header text, the picker and the rule screen's date
     * extra.
     */
    int year,month;

    /**
     * Lets onActivityResult tell the rule screen's result apart from other results.
     */
    private static final int REQUEST_CODE_SCHEDULE = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_schedul_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("排班", true);

        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);

        calendarView = (MaterialCalendarView) findView(R.id.calendarView);
        calendarView.setTopbarVisible(false);
        setCalendarRange(calendarView);
        selectedDay = calendarView.getCurrentDate();
        year = selectedDay.getYear();
        month = selectedDay.getMonth() + 1;

        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        dateTextView.setText(year+ "年"+month+"月");
        calendarView.setSelectedDate(CalendarDay.today());


        calendarView.addDecorator(new PastOrFutureDecorator(true));

        store = new StoreBean();
        store.setStoreuid(SpUtils.getLong("sp_storeid"));
        String storeName = SpUtils.getString("sp_storename");
        store.setStorename(storeName);
        // The title shows the store name read from preferences, the same source as the store
        // object.
        titleBar.setTitle("排班（"+storeName+"）");
        presenter = new AutoSchedulePresenter(this,this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("设置") {
            @Override
            public void onClick(View view) {
                Bundle bundle;
                if (store != null) {
                    bundle = new Bundle();
                    // Sends the year and 1-based month joined by "-", with the month padded by
                    // DateUtils.padZero.
                    bundle.putString(ScheduleRuleTabActivity.DATE_EXTRA,year+"-"+ DateUtils.padZero(month));
                    openActivityForResultWithBundle(ScheduleRuleTabActivity.class, bundle,REQUEST_CODE_SCHEDULE);
                } else {
                    Toast.makeText(SchedulingActivity.this, "请选择门店", Toast.LENGTH_SHORT).show();
                }

            }
        });

        dateTextView.setOnClickListener(SchedulingClickListener.create(this));
    }


    /**
     * The click listener receives both the date and the dialog, so onCalendarItemSelected can act
     * on the tapped day and then close the sheet.
     */
    private void showScheduleOptions(CalendarDay date) {
        String[] stringItems = new String[]{"自动排班", "按上月排班"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems,
                null);
        dialog.title("排班选择").titleTextSize(14.5f).show();
        dialog.setOnItemClickListener(SchedulingCalendarItemClickListener.create(this, date, dialog));
    }


    /**
     * Called by the presenter when the automatic schedule submission finishes. It offers to view
     * the results and closes the loading view.
     */
    @Override
    public void onFinish() {
        showSuccessDialog();
        dismissLoading();
    }

    @Override
    public void onError(String msg) {

        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
        dismissLoading();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ScheduleRuleTabActivity sets RESULT_OK only after its rules are saved.
        if(RESULT_OK==resultCode && requestCode==REQUEST_CODE_SCHEDULE){

            // Works out tomorrow. nowMonth is read from the system clock before cNow is moved
            // forward one day.
            Date now = CalendarDay.today().getDate();
            Calendar cNow = Calendar.getInstance();
            int nowMonth = cNow.get(Calendar.MONTH)+1;
            cNow.setTime(now);
            cNow.add(Calendar.DAY_OF_MONTH,1);

            // tomorrow lies in the next month
            if(cNow.get(Calendar.MONTH)+1 != nowMonth){
                calendarView.goToNext();
            }
            selectedDay = CalendarDay.from(cNow);
            calendarView.setSelectedDate(selectedDay);
            showRescheduleDialog();
        }
    }

    /**
     * 提示是否需要重排班
     */
    private void showRescheduleDialog() {
        // Button labels and listeners are matched by array position.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("已修改排班规则，是否重新排班？");
        dialog.setContentTextColor(Color.parseColor("#000000"));
        dialog.setTitleBackgroundColor(Color.parseColor("#00000000"));
        dialog.setCornerRadius(10);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setButtonTexts(new String[]{
                "是", "否"
        });
        dialog.setButtonTextColors(new int[]{
                Color.parseColor("#333333"),
                Color.parseColor("#333333")
        });
        dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                SchedulingPopupCancelListener.create(this, dialog),
                SchedulingPopupConfirmListener.create(this, dialog)
        });

        dialog.show();
    }


    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Tapping today does nothing.
        if (DateUtils.formatDate(date.getDate(), "yyyy-M-d").equals(DateUtils.formatNow("yyyy-M-d"))) {

        } else {
            // Kept so the option sheet and later dialogs act on this day.
            selectedDay = date;
            showScheduleOptions(date);
        }

    }


    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        year = date.getYear();
        month = date.getMonth() + 1;
        dateTextView.setText(year+"年"+month+"月");
        // After a page change, the date the widget reports becomes the selection used by later
        // dialogs.
        selectedDay = date;
    }


    private void showSuccessDialog() {

        // Success prompt after automatic scheduling. Its two buttons are bound by array position
        // to the finish and submit listeners.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("排班成功！");
        dialog.setContentTextColor(Color.parseColor("#000000"));
        dialog.setTitleBackgroundColor(Color.parseColor("#00000000"));
        dialog.setCornerRadius(10);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setButtonTexts(new String[]{
                "取消", "查看排班结果"
        });
        dialog.setButtonTextColors(new int[]{
                Color.parseColor("#333333"),
                Color.parseColor("#333333")
        });
        dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                SchedulingFinishListener.create(this),
                SchedulingPopupSubmitListener.create(this, dialog)
        });
        dialog.show();
    }

    /**
     * Opens a year-month picker preset to the shown year and 1-based month.
     */
    void onClick(View view) {
        PickerDialogs.showYearMonthPicker(this, year, month,
            SchedulingDateSelectListener.create(this));
    }

    /**
     * Moves the calendar page to the picked date. onMonthChanged then refreshes the header.
     */
    void onDateSelect(int pickedYear, int pickedMonth, int pickedDay) {
        calendarView.setCurrentDate(CalendarDay.from(pickedYear, pickedMonth, pickedDay));
    }

    /**
     * Position 0 opens the per-date screen with the date and store. Position 1 submits an
     * automatic schedule for that day as "yyyy-MM-dd", with mode 1 and an empty JSON array. The
     * sheet is dismissed for every position, including unknown ones.
     */
    void onCalendarItemSelected(CalendarDay date, ActionSheetDialog dialog, AdapterView<?> parent, View itemView, int position, long id) {
        switch (position) {
            case 0: {
                Bundle bundle = new Bundle();
                // The date goes as unpadded "yyyy-M-d" text.
                bundle.putString("date", DateUtils.formatDate(date.getDate(), "yyyy-M-d"));
                bundle.putSerializable("store", store);
                openActivityWithBundle(DateSchedulingActivtiy.class, bundle);
                break;
            }
            case 1:
                // The loading view is closed in onFinish or onError.
                showLoading("正在排班...");
                presenter.submitAutoSchedule(store.getStoreuid(), 1,
                        DateUtils.formatDate(date.getDate(), "yyyy-MM-dd"), new JSONArray());
                break;
            default:
                break;
        }
        dialog.dismiss();
    }

    void onTipsClickCancel(ConfirmDialog dialog) {
        // Closes the prompt and reopens the schedule options for selectedDay. After a rule change,
        // that day is tomorrow.
        dialog.dismiss();
        showScheduleOptions(selectedDay);
    }

    void onTipsClickConfirm(ConfirmDialog dialog) {
        // Closes the prompt and leaves the calendar screen.
        dialog.dismiss();
        finish();
    }

    void onTipsClickSubmit(ConfirmDialog callback) {
        // "查看排班结果": opens the results screen, then closes this one.
        callback.dismiss();
        openActivity(ScheduleResultsOfManagementActivity.class);
        finish();
    }
}
