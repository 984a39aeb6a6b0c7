/*
 * Shows a month calendar with single selection and returns the picked day as a "yyyy-MM-dd" string
 * under the "date" extra when the title bar action is confirmed. onMonthChanged keeps year, month
 * and the header in step with the shown page. handleClick opens a year-month dialog, and
 * handleDateSelected moves the calendar to a given year, month and day. No data is loaded, and a
 * single decorator is added once in initView.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.decorator.PastOrFutureDecorator;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.dialog.YearMonthDialog;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.TitleBar;

public class SingleChoiceCalendarActivity extends BaseActivity implements OnDateSelectedListener, OnMonthChangedListener {
    MaterialCalendarView calendarView;
    int year;
    /**
     * month is 1-based and one above CalendarDay's month, so CalendarDay month 0 is stored as 1.
     */
    int month;
    private RightDrawableCenterTextView dateTextView;
    /**
     * Stays null until a day is reported, and the confirm action shows a toast instead of
     * finishing while it is blank.
     */
    private String selectedDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiple_choice_calendar_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择日期", true);
        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        calendarView = (MaterialCalendarView) findView(R.id.calendarView);
        calendarView.setTopbarVisible(false);
        setCalendarRange(calendarView);
        CalendarDay currentDate = calendarView.getCurrentDate();
        year = currentDate.getYear();
        // CalendarDay months start at 0 in this library, hence the +1 for the field and the
        // header.
        month = currentDate.getMonth() + 1;
        dateTextView.setText(currentDate.getYear() + "年" + (currentDate.getMonth() + 1) + "月");
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // This decorator is added once here and never removed, since no other method here changes
        // the decorators.
        calendarView.addDecorator(new PastOrFutureDecorator(true));
    }

    @Override
    protected void initData() {
        dateTextView.setOnClickListener(SingleChoiceClickListener.of(this));
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                if (StringUtils2.isBlank(selectedDate)) {
                    Toast.makeText(SingleChoiceCalendarActivity.this, "请选择日期", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("date", selectedDate);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The selected flag is ignored, so the last reported day is the one returned.
        selectedDate = DateUtils.formatDate(date.getDate(), "yyyy-MM-dd");
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        year = date.getYear();
        month = date.getMonth() + 1;
        dateTextView.setText(year + "年" + month + "月");
    }

    static void handleClick(SingleChoiceCalendarActivity activity, View view) {
        // month - 1 converts the stored month back to the 0-based form CalendarDay uses.
        YearMonthDialog.show(activity, activity.year, activity.month - 1, SingleChoiceDateListener.of(activity));
    }

    static void handleDateSelected(SingleChoiceCalendarActivity activity, int pickedYear, int pickedMonth, int pickedDay) {
        // This only changes the shown page, and selectedDate keeps its earlier value.
        activity.calendarView.setCurrentDate(CalendarDay.from(pickedYear, pickedMonth, pickedDay));
    }
}
