/*
 * Screen for changing one shift's start and end time. It reads a StoreShiftBean from the "bean"
 * extra, shows its original times, lets the user pick new ones and returns them as the "starttime"
 * and "endtime" extras with RESULT_OK. initView has to run before initData and the click handlers,
 * because it fills the views and the option lists they read. onStartTimeClick and onEndTimeClick
 * open a picker preselected at the original time. onStartTimeSelected and onEndTimeSelected write
 * the chosen hour and minute into the matching new-time view.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AdjustShiftTimeActivity extends BaseActivity {

    /**
     * Shift passed in by the caller; only its original start and end times are read here.
     */
    private StoreShiftBean shiftBean;

    ItemInfoView oStartTimeView;
    ItemInfoView oEndTimeView;
    ItemInfoView nStartTimeView;
    ItemInfoView nEndTimeView;
    /**
     * Hour labels built in initView; list index i stands for hour i.
     */
    List<String> hourOptions = new ArrayList<>();
    /**
     * Minute labels, limited to quarter hours.
     */
    List<String> minuteOptions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjust_time_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("调整班次时间",true);
        // The caller must put a StoreShiftBean under "bean"; if it is missing, the setContent
        // calls below throw.
        shiftBean = (StoreShiftBean)getIntent().getExtras().getSerializable("bean");
        oStartTimeView = (ItemInfoView) findView(R.id.oStartTimeView);
        nStartTimeView = (ItemInfoView) findView(R.id.nStartTimeView);
        oEndTimeView = (ItemInfoView) findView(R.id.oEndTimeView);
        nEndTimeView = (ItemInfoView) findView(R.id.nEndTimeView);
        oStartTimeView.setContent(shiftBean.getStarttime());
        oEndTimeView.setContent(shiftBean.getEndtime());
        // The new-time views get the original times only as hints, and the confirm action treats
        // their blank content as not chosen.
        nStartTimeView.setHint(shiftBean.getStarttime());
        nEndTimeView.setHint(shiftBean.getEndtime());
        for (int i = 0; i < 24; i++) {
            hourOptions.add(DateUtils.padZero(i));
        }

        // An original minute outside these four values, such as "10", has no index, so the picker
        // gets -1 for the minute.
        minuteOptions.add("00");
        minuteOptions.add("15");
        minuteOptions.add("30");
        minuteOptions.add("45");
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onActionClick(View view) {
                String nStartTime = nStartTimeView.getContent();
                String nEndTime = nEndTimeView.getContent();
                // If only one new time was chosen, the other one keeps its original value
                if(StringUtils2.isBlank(nStartTime) && !StringUtils2.isBlank(nEndTime)){
                    nStartTime = oStartTimeView.getContent();
                }else if(!StringUtils2.isBlank(nStartTime) && StringUtils2.isBlank(nEndTime)){
                    nEndTime = oEndTimeView.getContent();
                }
                // If neither time was picked, both values stay as read, and
                // DateSettingActivity.isValid later drops such a shift.
                Intent intent = new Intent();
                intent.putExtra("starttime",nStartTime);
                intent.putExtra("endtime",nEndTime);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        nStartTimeView.setOnClickListener(ShiftTimeStartClickListener.create(this));
        nEndTimeView.setOnClickListener(ShiftTimeEndClickListener.create(this));
    }

    static void onStartTimeClick(AdjustShiftTimeActivity activity, View view) {
        String oStartTime = activity.oStartTimeView.getContent();
        // parseTimeIndices runs twice on the same string, once per index; for "09:30" the picker
        // opens at hour index 9 and minute index 2.
        PickerDialogs.showTimePickerWithSelection(activity, activity.hourOptions, activity.minuteOptions,
                activity.parseTimeIndices(oStartTime)[0], activity.parseTimeIndices(oStartTime)[1],
                ShiftTimeStartValueListener.create(activity));
    }

    static void onStartTimeSelected(AdjustShiftTimeActivity activity, String hour, String minute) {
        if (StringUtils2.isBlank(activity.nEndTimeView.getContent())) {
            activity.oEndTimeView.getContent();
        } else {
            activity.nEndTimeView.getContent();
        }
        // Builds an "HH:mm" string from the two picked labels, e.g. "08" and "45" give "08:45",
        // which parseTimeIndices can read back.
        String time = hour + ":" + minute;
        activity.nStartTimeView.setContent(time);
    }

    static void onEndTimeClick(AdjustShiftTimeActivity activity, View view) {
        String oEndTime = activity.oEndTimeView.getContent();
        PickerDialogs.showTimePickerWithSelection(activity, activity.hourOptions, activity.minuteOptions,
                activity.parseTimeIndices(oEndTime)[0], activity.parseTimeIndices(oEndTime)[1],
                ShiftTimeEndValueListener.create(activity));
    }

    static void onEndTimeSelected(AdjustShiftTimeActivity activity, String hour, String minute) {
        if (StringUtils2.isBlank(activity.nStartTimeView.getContent())) {
            activity.oStartTimeView.getContent();
        } else {
            activity.nStartTimeView.getContent();
        }
        // Same format as the start time, so the caller gets two strings with a matching shape.
        String time = hour + ":" + minute;
        activity.nEndTimeView.setContent(time);
    }

    // Hour and minute option indices of an "HH:mm" string, -1 for both if it can't be parsed
    private int[] parseTimeIndices(String timeString){
        int[] timeIndexArray = new int[2];
        try {
            // A string without ":" makes times[1] throw and null makes split throw; both are
            // caught and give -1, -1. A part that is not in the options, such as minute "10",
            // gives -1 for that slot only.
            String[] times = timeString.split(":");
            timeIndexArray[0] = hourOptions.indexOf(times[0]);
            timeIndexArray[1] = minuteOptions.indexOf(times[1]);
        } catch (Exception e) {
            timeIndexArray[0] = -1;
            timeIndexArray[1] = -1;
        }
        return timeIndexArray;
    }
}
