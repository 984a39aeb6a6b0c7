/*
 * Lets the user pick a start date and an end date as yyyy-MM-dd text and returns both to the
 * caller in the result intent. Both dates arrive as intent extras. Tapping either row sets
 * pickingStart, rebuilds the wheel picker preset to that row's incoming date and shows it;
 * onTimeSelected then writes the picked date into the matching text view. The confirm action
 * compares the two displayed texts and either shows a toast or returns RESULT_OK with both extras.
 * pickingStart is the state that ties the click handlers, the picker setup and the selection
 * handling together.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.pickview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择Activity
 */

public class DatePickerActivity extends BaseActivity {
    /**
     * The same keys serve both for reading the incoming dates and for the dates returned in the
     * result intent.
     */
    public static final String EXTRA_START_TIME="extras.StartTime";
    public static final String EXTRA_END_TIME="extras.EndTime";

    private LinearLayout startLayout;
    TextView startTimeView;
    private LinearLayout endLayout;
    TextView endTimeView;
    TimePickerView picker;
    private String startTime;
    private String endTime;

    /**
     * Tells which row the open picker edits; the row click handlers set it before showPicker, and
     * onTimeSelected reads it again when a date arrives.
     */
    boolean pickingStart=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_date_picker_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择日期",true);
        startLayout= (LinearLayout) findView(R.id.startLayout);
        startTimeView= (TextView) findView(R.id.startTimeTextView);
        endLayout= (LinearLayout) findView(R.id.endLayout);
        endTimeView= (TextView) findView(R.id.endTimeTextView);
        startTime=getIntent().getExtras().getString(EXTRA_START_TIME);
        endTime=getIntent().getExtras().getString(EXTRA_END_TIME);
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // These locals shadow the fields: the fields keep the incoming dates, while the
                // views hold the latest picks, which are what get compared and returned.
                String startTime=startTimeView.getText().toString().trim();
                String endTime=endTimeView.getText().toString().trim();
                if(DateUtils.isBefore(startTime,endTime,"yyyy-MM-dd")){
                    Toast.makeText(DatePickerActivity.this, "开始时间不能在结束时间之后", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent=new Intent();
                    intent.putExtra(EXTRA_START_TIME,startTime);
                    intent.putExtra(EXTRA_END_TIME,endTime);
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });
        startLayout.setOnClickListener(DatePickerStartClickListener.create(this));
        endLayout.setOnClickListener(DatePickerEndClickListener.create(this));
    }

    static void onStartLayoutClick(DatePickerActivity activity, View view) {
        // The flag must be set before showPicker, because showPicker reads it to choose the preset
        // date; picker.show() must follow, because each call replaces the picker.
        activity.pickingStart=true;
        activity.showPicker();
        activity.picker.show();
    }

    static void onEndLayoutClick(DatePickerActivity activity, View view) {
        activity.pickingStart=false;
        activity.showPicker();
        activity.picker.show();
    }

    /**
     * Builds a new picker on every call, preset from the startTime or endTime field. Picks never
     * update those fields, so reopening a row starts from the incoming date, not the last choice.
     */
    final void showPicker() {
        Calendar selectedDate = Calendar.getInstance();

        if(pickingStart){
            selectedDate.setTime(DateUtils.parseDate(startTime,"yyyy-MM-dd"));
        }else {
            selectedDate.setTime(DateUtils.parseDate(endTime,"yyyy-MM-dd"));
        }
        /*
         * @desc 起始时间
         * */
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the selectable range runs from 2013-01-23 to
        // 2100-12-28; the other fields keep the current time of day.
        startDate.set(2013, 0, 23);
        /*
         * @desc 结束时间
         * */
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 28);
        // setType turns on only the year, month and day wheels, and the six labels line up with
        // the six wheel slots.
        picker = new TimePickerView.TimePickerBuilder(this, DatePickerPickListener.create(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").setCenterLabel(false)
                .setDividerColor(Color.parseColor("#CFCFCF"))
                .setContentSize(21)
                .setBackgroundColor(Color.parseColor("#F0EFF5"))
                .setTitleBackgroundColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#518CF0"))
                .setSubmitColor(Color.parseColor("#518CF0"))
                .setDate(selectedDate).setRangeDate(startDate, endDate).setDecorView((ViewGroup) null).build();
    }

    /**
     * Formats the picked date as yyyy-MM-dd into whichever row pickingStart names; the returned
     * result is read from these views.
     */
    static void onTimeSelected(DatePickerActivity activity, Date date, View view) {
        if(activity.pickingStart){
            activity.startTimeView.setText(DateUtils.formatDate(date,"yyyy-MM-dd"));
        }else {
            activity.endTimeView.setText(DateUtils.formatDate(date,"yyyy-MM-dd"));
        }
    }
}
