/*
 * Lets the user pick one make-up workday on the app's own CalendarView and returns it as
 * yyyy-MM-dd under the result key date. The title comes from the intent's title extra. The header
 * shows the visible year and month, which onDateChange keeps in curYear and curMonth and which are
 * reused when the year selector opens or closes. Selecting a day replaces the scheme list with a
 * single marked day, so only the latest pick is highlighted. The back key first closes the year
 * selector if it is open.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;
import com.zalterix.cloud.widget.calendarView.CalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择补班日期
 */
public class ChangeCalendarActivtiy extends BaseActivity implements CalendarView.OnDateChangeListener, CalendarView.OnDateSelectedListener2 {
    CalendarView calendarView;//日历
    private RightDrawableCenterTextView dateView;

    /**
     * Visible year and month as CalendarView reports them; unlike the MaterialCalendarView
     * screens, no offset is added.
     */
    int curYear;
    private int curMonth;
    /**
     * Null until a day is tapped, which keeps the 确定 action from returning a result.
     */
    private String selectedDate;
    /**
     * Holds at most one entry, because each selection clears it before adding.
     */
    private List<CalendarSchemeDay> schemeDates = new ArrayList<>();
    private RelativeLayout bottomLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shift_calendar_layout;
    }

    @Override
    protected void initView() {
        setTitleBar(getIntent().getExtras().getString("title"), true);
        dateView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        calendarView = (CalendarView) findView(R.id.calendarView);
        bottomLayout = (RelativeLayout) findView(R.id.bottomLayout);

        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        calendarView.setOnDateChangeListener(this);
        calendarView.setOnDateSelectedListener(this);
        dateView.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        bottomLayout.setVisibility(View.GONE);
    }

    static void onDateViewClick(ChangeCalendarActivtiy activity, View view) {
        // Opens the year selector at the year currently shown.
        activity.calendarView.showYearSelectLayout(activity.curYear);
    }

    @Override
    protected void initData() {
        dateView.setOnClickListener(ChangeCalendarClickListener.create(this));
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // A blank selection only shows a toast; the activity stays open until a day is
                // chosen.
                if (StringUtils2.isBlank((CharSequence) selectedDate)) {
                    Toast.makeText(ChangeCalendarActivtiy.this, "请选择补班日期", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("date", selectedDate);
                    setResult(RESULT_OK, intent);
                    ChangeCalendarActivtiy.this.finish();
                }
            }
        });
    }

    @Override
    public void onDateChange(CalendarSchemeDay dateTime) {
        curYear = dateTime.getYear();
        curMonth = dateTime.getMonth();
        dateView.setText(dateTime.getYear() + "年" + dateTime.getMonth() + "月");
    }

    /**
     * Header and state updates come from onDateChange; this callback changes nothing.
     */
    @Override
    public void onMonthChanged(int month) {

    }

    @Override
    public void onDateSelected(CalendarSchemeDay day, View view) {
        schemeDates.clear();
        // The chosen day gets a fixed color, flat value 1 and an empty remark.
        schemeDates.add(createSchemeDay(day.getYear(), day.getMonth(), day.getDay(), Color.parseColor("#508CEE"), 1, ""));
        // day.toString() is read as yyyyMMdd. The same string becomes the header in yyyy年MM月 form
        // and the stored value in yyyy-MM-dd form.
        dateView.setText(DateUtils.convertDateFormat(day.toString(), "yyyyMMdd", "yyyy年MM月"));
        selectedDate = DateUtils.convertDateFormat(day.toString(), "yyyyMMdd", "yyyy-MM-dd");
        // Setting the one-entry list and then calling update redraws the calendar, so the previous
        // mark disappears.
        calendarView.setSchemeDate(schemeDates);
        calendarView.update();
    }

    /**
     * Builds a marker for one day from the given fields; the caller decides the color and flat
     * value.
     */
    private CalendarSchemeDay createSchemeDay(int year, int month, int day, int schemeColor, int flat, String remark) {
        CalendarSchemeDay schemeDay = new CalendarSchemeDay();
        schemeDay.setYear(year);
        schemeDay.setMonth(month);
        schemeDay.setDay(day);
        schemeDay.setSchemeColor(schemeColor);
        schemeDay.setRemark(remark);
        schemeDay.setFlat(flat);
        return schemeDay;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the year selector open closes it at curYear and curMonth and consumes the key.
        // Otherwise the activity finishes and the default key handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (calendarView.isYearSelectLayoutVisible()) {
                calendarView.closeYearSelectLayout(curYear, curMonth);
                return true;
            } else {
                finish();
            }
        }


        return super.onKeyDown(keyCode, event);
    }
}
