/*
 * Lets the user pick several leave days on a month calendar, then either returns them to the
 * caller or submits them. The mode comes from the KEY_TYPE extra: TYPE_PICK returns the selection,
 * and any other value submits it through VacationSubmitPresenter. For each shown month, the
 * first/last-day range is sent to TuneOffPresenter, and onUserRestDays labels state-1 days as
 * choosable and state-2 days as already chosen. Days passed in under "list" start selected. The
 * title bar's confirm action reads the widget's selection, and submit outcomes come back through
 * hideLoading or showMessage.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.decorator.DisabledExceptDecorator;
import com.zalterix.cloud.activity.attendance.calendar.decorator.LabelDecorator;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.UserRestDayBean;
import com.zalterix.cloud.attendance.approval.model.VacationSubmitPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.TuneOffPresenter;
import com.zalterix.cloud.attendance.callback.approval.VacationSubmitMessageLoadingView;
import com.zalterix.cloud.attendance.callback2.UserRestDayCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择休假的日期
 */

public class VacationCalendarActivtiy extends BaseActivity 
    implements OnDateSelectedListener, OnMonthChangedListener, VacationSubmitMessageLoadingView, UserRestDayCallback{

    MaterialCalendarView calendarView;
    private RightDrawableCenterTextView dateText;

    /**
     * Replaced in initView by the "list" extra, which may be null; onUserRestDays uses a local of
     * the same name, not this field.
     */
    private ArrayList<CalendarDay> selectedDays = new ArrayList<>();//传递的已选中的日期
    private List<UserRestDayBean> restDays = new ArrayList<>();
    public static final String KEY_USER_ID = "extras.userid";
    public static final String KEY_TYPE = "extras.type";
    /**
     * Values of the KEY_TYPE extra; type reads as 0, TYPE_SUBMIT, when the extra is absent, since
     * Bundle.getInt returns 0 for a missing key.
     */
    public static final int TYPE_PICK = 1;
    public static final int TYPE_SUBMIT = 0;

    int year, month;
    TuneOffPresenter restDayPresenter;
    private VacationSubmitPresenter submitPresenter;

    long userId;
    /**
     * Read from SpUtils under "sp_storeid", not from the intent as userId is.
     */
    long storeId;
    /**
     * Range of the shown month, kept so VacationRetryClickListener can repeat the last request.
     */
    String startDate, endDate;
    private StateView stateView;
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacation_calendar_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择休假日期", true);
        // getExtras() is used without a null check, so the caller must pass an extras bundle.
        type = getIntent().getExtras().getInt(KEY_TYPE);
        calendarView = findView(R.id.calendarView1);
        dateText = findView(R.id.dateTextView);
        stateView = findView(R.id.stateView);
        calendarView.setTopbarVisible(false);
        setCalendarRange(calendarView);
        // In multiple selection mode the widget itself holds the ticked days; the confirm action
        // reads them back with getSelectedDates.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        selectedDays = getIntent().getExtras().getParcelableArrayList("list");
        restDayPresenter = new TuneOffPresenter(this, this);

        userId = getIntent().getExtras().getLong(KEY_USER_ID);
        storeId = SpUtils.getLong("sp_storeid");
        CalendarDay date = calendarView.getCurrentDate();

        // Switches the widget to month display through its state editor; the change takes effect
        // on commit().
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
        year = date.getYear();
        month = date.getMonth() + 1;

        //设置日期范围
        startDate = DateUtils.getMonthFirstDay(year, month);
        endDate = DateUtils.getMonthLastDay(year, month);

        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);

        restDayPresenter.loadUserRestDates(userId, storeId, startDate, endDate);
        // CalendarDay months are 0-based
        dateText.setText(date.getYear() + "年" + (date.getMonth() + 1) + "月");

        submitPresenter = new VacationSubmitPresenter(this, this);

        // The null check covers a caller that omits the "list" extra; each passed day is marked
        // selected through VacationDayConsumer, after the calendar is configured.
        if (selectedDays != null && selectedDays.size() > 0) {
            //如果之前选过了,那么选中
            Stream
                .of(selectedDays)
                .forEach(VacationDayConsumer.create(this));
        }


    }

    private CalendarSchemeDay buildCalendarItem(int year, int month, int day, int style, int textColor, String text) {
        CalendarSchemeDay item = new CalendarSchemeDay();
        item.setYear(year);
        item.setMonth(month);
        item.setDay(day);
        item.setStyle(style);
        item.setText(text);
        item.setTextColor(textColor);
        return item;
    }

    @Override
    protected void initData() {
        dateText.setOnClickListener(VacationCalendarClickListener.create(this));
        stateView.setOnRetryListener(VacationRetryClickListener.create(this));

        // Confirm: with nothing selected, only a toast is shown. In TYPE_PICK mode the selection
        // is copied into a new ArrayList and returned under "date". Otherwise each day becomes an
        // object with key "restdate" in yyyy-MM-dd form, and the array is submitted for the
        // current user's uid while a loading dialog is shown.
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {

            @Override
            public void performAction(View view) {
                List<CalendarDay> selections = calendarView.getSelectedDates();
                if (selections.size() > 0) {
                    // Any type other than TYPE_PICK, including an absent extra, takes the submit
                    // branch.
                    if (type == TYPE_PICK) {
                        Intent it = new Intent();
                        it.putParcelableArrayListExtra("date", new ArrayList<>(selections));
                        setResult(RESULT_OK, it);
                        finish();
                    }else {
                        showLoading("正在提交...");
                        JSONArray dates = new JSONArray();
                        for (CalendarDay date: selections) {
                            JSONObject obj = new JSONObject();
                            obj.put("restdate", DateUtils.formatDate(date.getDate(), "yyyy-MM-dd"));
                            dates.add(obj);
                        }
                        submitPresenter.submitVacation(UserStore.getCurrentUser().getUseruid(), dates);
                    }
                }else {
                    Toast.makeText(VacationCalendarActivtiy.this, "请选择日期", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Beans with state 1 go to restDayList (labelled 可选休) and beans with state 2 to the local
     * selectedDays (labelled 已选休); other states are dropped. removeDecorators clears every
     * decorator first, so each load replaces the earlier set instead of adding to it. The
     * disabling decorator is built from restDayList only.
     */
    @Override
    public void onUserRestDays(List<UserRestDayBean> otherDays) {
        stateView.setState(StateView.STATE_HIDDEN);

        ArrayList<CalendarDay> restDayList = new ArrayList<>();
        ArrayList<CalendarDay> selectedDays = new ArrayList<>();

        if (otherDays != null && otherDays.size() > 0) {
            restDays = otherDays;
            //日期装饰器
            Stream
                .of(otherDays)
                .forEach(VacationRestDayConsumer.create(restDayList, selectedDays));
        }

        calendarView.removeDecorators();
        LabelDecorator restDecorator = new LabelDecorator(restDayList, "可选休");
        calendarView.addDecorator(restDecorator);

        LabelDecorator selectedDecorator = new LabelDecorator(selectedDays, " 已选休");
        calendarView.addDecorator(selectedDecorator);
        calendarView.addDecorator(new DisabledExceptDecorator(restDayList));
    }

    /**
     * The presenter's error type becomes the state view's state, and the message is shown with it.
     */
    @Override
    public void onError(String msg, int type) {
        stateView.setState(type);
        stateView.setMessage(msg);
    }

    /**
     * Left empty because the widget keeps the multiple selection itself; the confirm action reads
     * it when pressed.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

    }

    /**
     * Runs when the calendar pages to another month. It updates the header, recomputes the
     * first/last-day range and reloads the rest days for it.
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

    /**
     * Unlike showMessage, this closes the activity: it toasts success, dismisses the loading
     * dialog and finishes without setting a result.
     */
    @Override
    public void hideLoading() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    /**
     * Shows the message and dismisses the loading dialog but keeps the activity open, so the user
     * can confirm again; "" + msg shows "null" for a null message.
     */
    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }
}
