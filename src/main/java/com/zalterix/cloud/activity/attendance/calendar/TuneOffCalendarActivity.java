/*
 * Shows a one-month calendar from which the user picks a single tune-off day, which is returned to
 * the caller. initView reads the store and user ids from the intent, records the shown month and
 * its first/last-day range, and asks TuneOffPresenter for the user's rest days. onUserRestDays
 * then labels the returned days and swaps in decorators built from them. Swiping to another month
 * recomputes the range and reloads, and the header text opens a year-month picker that moves the
 * calendar. Tapping a day ends the activity with that date as its result, and the state view's
 * retry repeats the last request.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.annimon.stream.Stream;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.decorator.DisabledExceptDecorator;
import com.zalterix.cloud.activity.attendance.calendar.decorator.LabelDecorator;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.UserRestDayBean;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.attendance.scheduling.presenter.TuneOffPresenter;
import com.zalterix.cloud.attendance.callback2.UserRestDayCallback;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 *  日历，选择调休
 */

 public  class TuneOffCalendarActivity extends BaseActivity implements OnDateSelectedListener ,OnMonthChangedListener, UserRestDayCallback {

     long userId;
     long storeId;
     private RightDrawableCenterTextView dateText;
     private StateView stateView;
     private List<UserRestDayBean> restDays = new ArrayList<>();
     MaterialCalendarView calendarView;
     /**
      * 1-based month (CalendarDay's month + 1) of the shown page; with year it seeds the
      * year-month picker and derives startDate/endDate.
      */
     int month;
     int year;
     TuneOffPresenter restDayPresenter;
     /**
      * First and last day of the shown month from DateUtils, kept so the retry handler can repeat
      * the last request.
      */
     String startDate, endDate;
     /**
      * Held so onUserRestDays can remove the previous decorators before adding new ones; without
      * that, each reload would stack another pair.
      */
     private LabelDecorator tuneOffDecorator;
     private DisabledExceptDecorator disabledDecorator;

     @Override
    protected int getLayoutId() {
        return R.layout.activity_tuneoff_calendar_layout;
    }

    @Override
    protected void initView() {
         setTitleBar("选择调休日期", true);
         dateText = findView(R.id.dateTextView);
         calendarView = findView(R.id.calendarView1);
         stateView = findView(R.id.stateView);
         calendarView.setTopbarVisible(false);
         // getExtras() is read without a null check, so the caller must supply an extras bundle; a
         // missing long key reads as 0.
         storeId = getIntent().getExtras().getLong("storeid");
         userId = getIntent().getExtras().getLong("userid");
         setCalendarRange(calendarView);
         restDayPresenter = new TuneOffPresenter(this, this);
         CalendarDay date = calendarView.getCurrentDate();
         year = date.getYear();
         month = date.getMonth() + 1;
         // CalendarDay months are 0-based
         dateText.setText(date.getYear() + "年" + (date.getMonth() + 1) + "月");

        //设置日期范围
        startDate = DateUtils.getMonthFirstDay(year, month);
        endDate = DateUtils.getMonthLastDay(year, month);

        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);

        // The request covers only the shown month; the result arrives in onUserRestDays or
        // onError.
        restDayPresenter.loadUserRestDates(userId, storeId, startDate, endDate);
    }

    @Override
    protected void initData() {
         dateText.setOnClickListener(TuneOffViewClickListener.of(this));
         stateView.setOnRetryListener(TuneOffActionClickListener.of(this));
    }

    /**
     * Opens the year-month picker at the shown year and 1-based month; the choice comes back
     * through TuneOffDatePickedListener, which moves the calendar. The view argument is not read.
     */
    static void handleViewClick(TuneOffCalendarActivity activity, View v) {
        PickerDialogs.showYearMonthPicker(activity, activity.year, activity.month, TuneOffDatePickedListener.create(activity));
    }

    /**
     * Retry: repeats the request for the user, store and range held in the fields, which is the
     * month last shown.
     */
    static void handleActionClick(TuneOffCalendarActivity activity, View v) {
        activity.restDayPresenter.loadUserRestDates(activity.userId, activity.storeId, activity.startDate, activity.endDate);
    }

    /**
     * Only beans with state 1 become tune-off days (see TuneOffRestDayConsumer). On a null or
     * empty response, restDays keeps its old value, but the decorators are still replaced with
     * ones built from an empty list.
     */
    @Override
    public void onUserRestDays(List<UserRestDayBean> otherDays) {
        stateView.setState(StateView.STATE_HIDDEN);

        ArrayList<CalendarDay> tuneOffDays = new ArrayList<>();
        if (otherDays != null && otherDays.size() > 0) {
            restDays = otherDays;
            //日期装饰器
            Stream
                .of(otherDays)
                .forEach(TuneOffRestDayConsumer.create(tuneOffDays));
        }

        // Drops the decorators from the previous load before the new ones are added; on the first
        // call both fields are still null.
        calendarView.removeDecorator(tuneOffDecorator);
        calendarView.removeDecorator(disabledDecorator);
        tuneOffDecorator = new LabelDecorator(tuneOffDays, "可调休");
        disabledDecorator = new DisabledExceptDecorator(tuneOffDays);
        calendarView.addDecorator(tuneOffDecorator);
        calendarView.addDecorator(disabledDecorator);
    }

    /**
     * The presenter's error type is passed straight to the state view as its state, and the
     * message is shown with it.
     */
    @Override
    public void onError(String msg, int type) {
        stateView.setState(type);
        stateView.setMessage(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ends the activity as soon as a day is tapped. The month is made 1-based before padding:
     * month index 2 and day 5 give the year, padZero(3) and padZero(5) joined by hyphens, returned
     * under extra "date" with RESULT_OK.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        Intent it = new Intent();
        String pickedDate = date.getYear() + "-" + DateUtils.padZero(date.getMonth()+1) + "-" + DateUtils.padZero(date.getDay());
        it.putExtra("date", pickedDate);
        setResult(RESULT_OK, it);
        finish();
    }

    /**
     * Runs when the calendar pages to another month. It updates the header, recomputes the
     * first/last-day range and reloads, so the labels follow the shown month.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        year = date.getYear();
        month = date.getMonth() + 1;

        dateText.setText(year + "年" + month + "月");

        //设置日期范围
        startDate = DateUtils.getMonthFirstDay(year, month);
        endDate = DateUtils.getMonthLastDay(year, month);
        restDayPresenter.loadUserRestDates(userId, storeId, startDate, endDate);
    }
}
