/*
 * Lets the user pick one date on a month calendar and returns it to the caller as a "yyyy-MM-dd"
 * string under the "date" extra. initView sets year, month and the first and last day of the
 * visible month, then asks SchedulingAbnormityPresenter for that range. onMonthChanged repeats
 * this for each newly shown month. The answer arrives in onStringList, which turns the date
 * strings into CalendarDay dots and rebuilds the calendar decorators from them. onDateSelected
 * records the pick, and the title bar action only finishes once a date is recorded.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.decorator.DisabledExceptDecorator;
import com.zalterix.cloud.activity.attendance.calendar.decorator.DotDecorator;
import com.zalterix.cloud.activity.attendance.calendar.decorator.PastOrFutureDecorator;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.dialog.YearMonthDialog;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingAbnormityPresenter;
import com.zalterix.cloud.attendance.callback2.StringListCallback;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OvertimeCalendarActivity extends BaseActivity implements OnDateSelectedListener, OnMonthChangedListener, StringListCallback {
    MaterialCalendarView calendarView;
    /**
     * year holds the calendar year, while month is 1-based and one above CalendarDay's month, so
     * CalendarDay month 2 is stored as 3.
     */
    int year;
    int month;
    /**
     * These are the bounds of the shown month, recomputed with year and month and always passed
     * together to the presenter query.
     */
    private String startDate;
    private String endDate;
    private RightDrawableCenterTextView dateTextView;
    private SchedulingAbnormityPresenter presenter;
    /**
     * This stays null or blank until the user picks a day, and the confirm action refuses to
     * finish while it is blank.
     */
    private String selectedDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiple_choice_calendar_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择调班日期", true);
        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        calendarView = (MaterialCalendarView) findView(R.id.calendarView);
        calendarView.setTopbarVisible(false);
        // setCalendarRange runs before getCurrentDate is read, so the initial year and month come
        // from the configured calendar.
        setCalendarRange(calendarView);
        CalendarDay currentDate = calendarView.getCurrentDate();
        year = currentDate.getYear();
        // CalendarDay months count from 0 in this library, hence the +1 before building the header
        // text and the month range.
        month = currentDate.getMonth() + 1;
        dateTextView.setText(currentDate.getYear() + "年" + (currentDate.getMonth() + 1) + "月");

        startDate = DateUtils.getMonthFirstDay(year, month);
        endDate = DateUtils.getMonthLastDay(year, month);
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        presenter = new SchedulingAbnormityPresenter(this, this);
        // The store id is read from SpUtils under "sp_storeid" on every query, so each request
        // uses the current stored value.
        presenter.loadAbnormityDates(SpUtils.getLong("sp_storeid"), startDate, endDate);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                if (StringUtils2.isBlank(selectedDate)) {
                    Toast.makeText(OvertimeCalendarActivity.this, "请选择日期", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("date", selectedDate);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        dateTextView.setOnClickListener(OvertimeClickListener.create(this));
    }

    static void onDateClick(OvertimeCalendarActivity activity, View view) {
        // Opens the year-month dialog on the shown year and month; month - 1 turns the 1-based
        // field back into the 0-based CalendarDay form.
        YearMonthDialog.show(activity, activity.year, activity.month - 1, OvertimeDatePickedListener.create(activity));
    }

    static void showPickedDate(OvertimeCalendarActivity activity, int pickedYear, int pickedMonth, int pickedDay) {
        // This only moves the visible page, and selectedDate keeps whatever it held before.
        activity.calendarView.setCurrentDate(CalendarDay.from(pickedYear, pickedMonth, pickedDay));
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The selected flag is not read, so any reported date overwrites selectedDate in
        // yyyy-MM-dd form.
        selectedDate = DateUtils.formatDate(date.getDate(), "yyyy-MM-dd");
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        year = date.getYear();
        month = date.getMonth() + 1;
        dateTextView.setText(year + "年" + month + "月");
        startDate = DateUtils.getMonthFirstDay(year, month);
        endDate = DateUtils.getMonthLastDay(year, month);
        // Each month change issues a new query for that whole month, and its result rebuilds all
        // decorators in onStringList.
        presenter.loadAbnormityDates(SpUtils.getLong("sp_storeid"), startDate, endDate);
    }

    @Override
    public void onError(String errorMessage, int errorCode) {

    }

    @Override
    public void onStringList(List<String> stringList) {
        ArrayList<CalendarDay> dots = new ArrayList<>();
        // With a null or empty list dots stays empty, but the decorators below are still rebuilt,
        // so the previous month's dots disappear.
        if (stringList != null && stringList.size() > 0) {
            Stream.of(stringList).forEach(OvertimeDaysConsumer.create(dots));
        }
        // Every response replaces the earlier decorators with three new ones.
        calendarView.removeDecorators();
        calendarView.addDecorator(new DotDecorator(Color.parseColor("#FF4163"), dots));
        calendarView.addDecorator(new DisabledExceptDecorator(dots));
        calendarView.addDecorator(new PastOrFutureDecorator(true));
    }

    static void addHolidayItem(List<CalendarDay> dots, String dateString) {
        // The input must be yyyy-MM-dd; the value passes through Calendar to give the Date that
        // CalendarDay.from takes.
        Date parsedDate = DateUtils.parseDate(dateString, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        dots.add(CalendarDay.from(calendar.getTime()));
    }
}
