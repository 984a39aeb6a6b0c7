/*
 * Lets the user pick an appeal date on a single-selection month calendar. For type 3 the user also
 * picks a supply type, a quarter-hour time and a store. initView reads the type, preset date,
 * supply type and store from the intent extras, sets up the calendar, and shows or hides the
 * supply panel. The static on* methods are called back by the separate listener classes and change
 * the shared fields year, month, date, supplyType, startTime and store. setupTitleBar rebuilds the
 * confirm action whenever type or supplyType changes: it either returns a result at once or opens
 * ChooseOvertimeDeductionActivity, whose result is then passed straight back.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.approval.ChooseOvertimeDeductionActivity;
import com.zalterix.cloud.activity.attendance.approval.PatchingStoresActivity;
import com.zalterix.cloud.activity.attendance.calendar.decorator.DaysOutOfRangeDecorator;
import com.zalterix.cloud.activity.attendance.calendar.decorator.PastOrFutureDecorator;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.DialogHelper;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择申诉日期/补签
 */
public class AppealCalendarActivity extends BaseActivity implements OnDateSelectedListener, OnMonthChangedListener {
    MaterialCalendarView calendarView;
    private RightDrawableCenterTextView dateView;

    //类型, 3为补签
    public static final String EXTRA_TYPE = "extras.Type";
    //选中的日期
    public static final String EXTRA_DATE = "extras.Date";
    public static final String EXTRA_OVERTIME_DEDUCTION = "extras.Overtime_Deduction";
    //选择的门店
    public static final String EXTRA_STORE = "extras.store";
    //补签类型
    public static final String EXTRA_SUPPLY_TYPE = "extras.supplyType";

    /**
     * Year and month of the month currently shown, with the month 1-based; the +1 in initView and
     * onMonthChanged means CalendarDay months are treated as 0-based. These values label the
     * header and seed the year-month picker.
     */
    int year;
    int month;

    private LinearLayout supplyLayout;
    ItemInfoView supplyTypeView;
    ItemInfoView supplyTimeView;
    private ItemInfoView supplyStoreView;

    //申诉类型
    private int type = 0;
    /**
     * Selected day as yyyy-MM-dd, where blank means nothing is chosen. It is set from the extra,
     * from today when the extra is blank, and then from each calendar tap.
     */
    String date = "";

    //补签类型
    int supplyType = 0;
    /**
     * Written as hour:minute from the time picker; null until picked, which blocks confirmation
     * for type 3.
     */
    String startTime;
    /**
     * Preset from EXTRA_STORE or returned by PatchingStoresActivity; null blocks confirmation for
     * type 3.
     */
    private StoreBean store;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_calendar_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择申诉日期", true);

        // getExtras() is dereferenced directly, so the activity must be started with a bundle. A
        // missing int key reads as 0, and a missing string or serializable key reads as null.
        type = getIntent().getExtras().getInt(EXTRA_TYPE);
        date = getIntent().getExtras().getString(EXTRA_DATE);
        supplyType = getIntent().getExtras().getInt(EXTRA_SUPPLY_TYPE);
        store = (StoreBean) getIntent().getExtras().getSerializable(EXTRA_STORE);

        calendarView = (MaterialCalendarView) findView(R.id.calendarView);
        dateView = (RightDrawableCenterTextView) findView(R.id.dateTextView);

        supplyLayout = (LinearLayout) findView(R.id.supplyLayout);
        supplyTypeView = (ItemInfoView) findView(R.id.supplyTypeView);
        supplyTimeView = (ItemInfoView) findView(R.id.supplyTimeView);
        supplyStoreView = (ItemInfoView) findView(R.id.supplyStoreView);

        setCalendarRange(calendarView);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        // Read before any date is selected, so it holds the month the widget opens on; it is used
        // below for the header text.
        CalendarDay selectedDay = calendarView.getCurrentDate();

        calendarView.setTopbarVisible(false);

        // If the enterprise argument VALID_DATE_FOR_KQ_APPLY is present, it is parsed as a day
        // count. A positive count installs DaysOutOfRangeDecorator; an absent or non-positive
        // count falls back to PastOrFutureDecorator(false). A non-numeric value makes parseInt
        // throw.
        int days = 0;
        if (AppConfig.enterpriseArgs.containsKey("VALID_DATE_FOR_KQ_APPLY")) {
            Object pdo = AppConfig.enterpriseArgs.get("VALID_DATE_FOR_KQ_APPLY");
            days = Integer.parseInt(pdo.toString());
        }
        if (days > 0) {
            DaysOutOfRangeDecorator daysOutOfRange = new DaysOutOfRangeDecorator(days);
            calendarView.addDecorator(daysOutOfRange);
        } else {
            PastOrFutureDecorator decorator = new PastOrFutureDecorator(false);
            calendarView.addDecorator(decorator);
        }

        year = selectedDay.getYear();
        month = selectedDay.getMonth() + 1;
        dateView.setText(year + "年" + month + "月");

        // Only type 3 shows the supply panel and builds the title bar with the preset supply type;
        // every other type hides the panel.
        if (type == 3) {
            supplyLayout.setVisibility(View.VISIBLE);
            setupTitleBar();

            // Values outside 1–3, including the default 0, leave the type item without content.
            if (supplyType == 1) {
                supplyTypeView.setContent("正常");
            } else if (supplyType == 2) {
                supplyTypeView.setContent("加班");
            } else if (supplyType == 3) {
                supplyTypeView.setContent("减班");
            }

            if (store != null) {
                supplyStoreView.setContent(store.getStorename());
            }
        } else {
            supplyLayout.setVisibility(View.GONE);
        }

        // A preset date is parsed as yyyy-MM-dd and preselected. Otherwise today is both selected
        // and written to date, so the field starts filled.
        if (!StringUtils2.isBlank((CharSequence) date)) {
            CalendarDay day = CalendarDay.from(DateUtils.parseDate(date, "yyyy-MM-dd"));
            calendarView.setSelectedDate(day);
        } else {
            date = DateUtils.formatNow("yyyy-MM-dd");
            calendarView.setSelectedDate(CalendarDay.today());
        }
    }


    @Override
    protected void initData() {
        // Runs for every type. Because setupTitleBar clears actions first, this second call for
        // type 3 does not add a duplicate button.
        setupTitleBar();

        dateView.setOnClickListener(AppealDateClickListener.create(this));
        supplyTypeView.setOnClickListener(AppealSupplyTypeClickListener.create(this));
        supplyTimeView.setOnClickListener(AppealSupplyTimeClickListener.create(this));
        supplyStoreView.setOnClickListener(AppealSupplyStoreClickListener.create(this));
    }

    // 年月选择弹窗选定后跳转到对应月份
    static void onDatePicked(AppealCalendarActivity activity, int year, int month, int day) {
        activity.calendarView.setCurrentDate(CalendarDay.from(year, month, day));
    }

    /**
     * Opens the year-month picker at the shown year and 1-based month; the choice comes back
     * through onDatePicked.
     */
    static void onDateViewClick(AppealCalendarActivity activity, View view) {
        DialogHelper.showDatePicker(activity, activity.year, activity.month, AppealDatePickedListener.create(activity));
    }

    static void onSupplyTypeClick(AppealCalendarActivity activity, View view) {
        // The array order fixes the numbering: index 0 (正常) becomes supplyType 1.
        String[] types = {"正常", "加班", "减班"};
        DialogHelper.showListDialog(activity, types, "请选择补签类型", AppealChoiceListener.create(activity, types));
    }

    // 补签类型从1开始计数
    static void onSupplyTypeSelected(AppealCalendarActivity activity, String[] types, String[] items, int position) {
        // Example: position 2 (减班) stores 3. The title bar is then rebuilt, because supply types 2
        // and 3 switch the action from 确定 to 下一步.
        activity.supplyType = position + 1;
        activity.supplyTypeView.setContent(types[position]);
        activity.setupTitleBar();
    }

    static void onSupplyTimeClick(AppealCalendarActivity activity, View view) {
        // Every hour 00–23 is offered but only quarter-hour minutes, so a picked time looks like
        // 08:30 or 17:45.
        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(DateUtils.padZero(i));
        }
        minutes.add("00");
        minutes.add("15");
        minutes.add("30");
        minutes.add("45");
        DialogHelper.showTimePicker(activity, hours, minutes, AppealInputListener.create(activity));
    }

    static void onSupplyTimeSelected(AppealCalendarActivity activity, String hour, String minute) {
        // Joins the two picker strings unchanged with a colon.
        activity.startTime = hour + ":" + minute;
        activity.supplyTimeView.setContent(activity.startTime);
    }

    static void onSupplyStoreClick(AppealCalendarActivity activity, View view) {
        // A store is only looked up once a date exists. The date is forwarded as extras.date, and
        // request code 0 routes the reply to the store branch of onActivityResult.
        if (StringUtils2.isBlank((CharSequence) activity.date)) {
            Toast.makeText(activity, "请选择时间", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extras.date", activity.date);
            activity.openActivityForResultWithBundle(PatchingStoresActivity.class, bundle, 0);
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView paramMaterialCalendarView, @NonNull CalendarDay paramCalendarDay, boolean paramBoolean) {
        // Runs on each tap. The selected flag is ignored, so the last tapped day is stored whether
        // it was selected or deselected.
        date = DateUtils.formatDate(paramCalendarDay.getDate(), "yyyy-MM-dd");
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Keeps year, month and the header in step whenever the shown month changes.
        year = date.getYear();
        month = date.getMonth() + 1;
        dateView.setText(year + "年" + month + "月");
    }


    /**
     * Rebuilds the single title-bar action from scratch. It uses 确定 unless type is 1 or 2, or type
     * is 3 with supplyType 2 or 3. Examples: type 0 gives 确定, type 3 with supplyType 1 gives 确定,
     * and type 3 with supplyType 2 gives 下一步.
     */
    final void setupTitleBar() {
        titleBar.clearActions();

        if (type != 1 && type != 2 && (type != 3 || supplyType != 2 && supplyType != 3)) {
            titleBar.addAction(new TitleBar.TitleBarAction("确定") {
                @Override
                public void performAction(View view) {
                    if (StringUtils2.isBlank((CharSequence) date)) {
                        Toast.makeText(AppealCalendarActivity.this, "请选择申诉日期", Toast.LENGTH_SHORT).show();
                    } else if (type == 3) {
                        if (supplyType == 0) {
                            Toast.makeText(AppealCalendarActivity.this, "请选择补签类型", Toast.LENGTH_SHORT).show();
                        } else if (StringUtils2.isBlank((CharSequence) startTime)) {
                            Toast.makeText(AppealCalendarActivity.this, "请选择补签时间", Toast.LENGTH_SHORT).show();
                        } else if (store == null) {
                            Toast.makeText(AppealCalendarActivity.this, "请选择补签门店", Toast.LENGTH_SHORT).show();
                        } else {
                            // Result extras use plain keys (type, supplyType, startTime, date,
                            // store), unlike the extras.* keys used when forwarding.
                            Intent intent = new Intent();
                            intent.putExtra("type", type);
                            intent.putExtra("supplyType", supplyType);
                            intent.putExtra("startTime", startTime);
                            intent.putExtra("date", date);
                            intent.putExtra("store", store);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                }
            });
        } else {
            titleBar.addAction(new TitleBar.TitleBarAction("下一步") {
                @Override
                public void performAction(View view) {
                    if (StringUtils2.isBlank((CharSequence) date)) {
                        Toast.makeText(AppealCalendarActivity.this, "请选择申诉日期", Toast.LENGTH_SHORT).show();
                    } else {
                        // Type 3 needs supply type, time and store before moving on. The early
                        // returns stop an incomplete bundle from being sent.
                        if (type == 3) {
                            if (supplyType == 0) {
                                Toast.makeText(AppealCalendarActivity.this, "请选择补签类型", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (StringUtils2.isBlank((CharSequence) startTime)) {
                                Toast.makeText(AppealCalendarActivity.this, "请选择补签时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (store == null) {
                                Toast.makeText(AppealCalendarActivity.this, "请选择补签门店", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        Bundle bundle = new Bundle();
                        // Supply types 2 and 3 send extras.Overtime as true or false, plus the
                        // supply type, store and time. Every other case forwards the caller's flag
                        // read under the same string as EXTRA_OVERTIME_DEDUCTION.
                        if (supplyType == 2) {
                            bundle.putBoolean("extras.Overtime", true);
                            bundle.putInt("extras.supplyType", supplyType);
                            bundle.putSerializable("extras.store", store);
                            bundle.putString("extras.time", startTime);
                        } else if (supplyType == 3) {
                            bundle.putBoolean("extras.Overtime", false);
                            bundle.putInt("extras.supplyType", supplyType);
                            bundle.putSerializable("extras.store", store);
                            bundle.putString("extras.time", startTime);
                        } else {
                            bundle.putBoolean("extras.Overtime", getIntent().getExtras().getBoolean("extras.Overtime_Deduction"));
                        }

                        bundle.putInt("extras.type", type);
                        bundle.putString("extras.date", date);
                        // Request code 1 makes onActivityResult pass the next screen's result
                        // straight back to this activity's caller.
                        openActivityForResultWithBundle(ChooseOvertimeDeductionActivity.class, bundle, 1);
                    }
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, so the previous store and screen stay as
        // they were.
        if (RESULT_OK == resultCode && data != null) {
            if (requestCode == 0) {
                store = (StoreBean) data.getSerializableExtra("store");
                supplyStoreView.setContent(store.getStorename());
            } else if (requestCode == 1) {
                // Relays the downstream Intent unchanged and closes, so the caller receives one
                // result for the whole chain.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
