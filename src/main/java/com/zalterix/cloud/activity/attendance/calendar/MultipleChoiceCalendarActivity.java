/*
 * Lets the user tick several days on a MaterialCalendarView and returns them as a Parcelable list
 * under the key days. The title comes from EXTRA_TITLE. The year and month fields track the shown
 * month in 1-based form for the header and the year-month picker, whose choice is applied through
 * onDatePicked. Nothing is stored per tap: confirming reads the widget's current selection
 * directly.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.decorator.PastOrFutureDecorator;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.dialog.DialogHelper;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceCalendarActivity extends BaseActivity implements OnDateSelectedListener, OnMonthChangedListener {
    MaterialCalendarView calendarView;
    private RightDrawableCenterTextView dateView;

    public static final String EXTRA_TITLE = "extras.title";

    /**
     * Shown year and 1-based month; CalendarDay months get +1, so widget month 0 appears as 1月.
     */
    int year;
    int month;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiple_choice_calendar_layout;
    }

    @Override
    protected void initView() {
        setTitleBar(getIntent().getExtras().getString(EXTRA_TITLE), true);
        dateView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        calendarView = (MaterialCalendarView) findView(R.id.calendarView);

        calendarView.setTopbarVisible(false);

        setCalendarRange(calendarView);

        CalendarDay selectedDay = calendarView.getCurrentDate();
        year = selectedDay.getYear();
        month = selectedDay.getMonth() + 1;
        dateView.setText(selectedDay.getYear() + "年" + (selectedDay.getMonth() + 1) + "月");
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        // Uses the same decorator class as the appeal screen, but with the flag set to true.
        calendarView.addDecorator(new PastOrFutureDecorator(true));
    }

    // 年月选择弹窗选定后跳转到对应月份
    static void onDatePicked(MultipleChoiceCalendarActivity activity, int year, int month, int day) {
        activity.calendarView.setCurrentDate(CalendarDay.from(year, month, day));
    }

    static void onDateViewClick(MultipleChoiceCalendarActivity activity, View view) {
        // The picker opens at the tracked year and month and reports back through onDatePicked.
        DialogHelper.showDatePicker(activity, activity.year, activity.month, MultipleChoiceDatePickedListener.create(activity));
    }

    @Override
    protected void initData() {
        dateView.setOnClickListener(MultipleChoiceClickListener.create(this));
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // With no days ticked, an empty list is still returned with RESULT_OK. The list is
                // copied into an ArrayList because putParcelableArrayListExtra requires one.
                List<CalendarDay> list = calendarView.getSelectedDates();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("days", new ArrayList<>(list));
                setResult(RESULT_OK, intent);
                MultipleChoiceCalendarActivity.this.finish();
            }
        });
    }

    /**
     * Selections are read in bulk on confirm, so individual taps need no handling.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Keeps the fields and header in step whenever the shown month changes, including after
        // onDatePicked moves the calendar.
        year = date.getYear();
        month = date.getMonth() + 1;
        dateView.setText(year + "年" + month + "月");
    }
}
