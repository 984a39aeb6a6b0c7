/*
 * Adds a shift time range. The user picks start and end times in a two-column hour/minute picker,
 * and confirm sends both strings to AddShiftTimePresenter. Hours cover 0 to 23 and minutes are
 * limited to quarter hours. Each picker opens at the indices of its view's current content, found
 * by findTimeIndices. The presenter reports back through onLeaveShifts, which returns the new
 * shift marked checked under key "bean" with RESULT_OK, or through onError, which only shows the
 * message. Both callbacks dismiss the loading indicator shown on confirm.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.attendance.scheduling.presenter.AddShiftTimePresenter;
import com.zalterix.cloud.attendance.callback2.LeaveShiftsCallback;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AddShiftTimeActivity extends BaseActivity implements LeaveShiftsCallback {
    List<String> hours = new ArrayList<>();
    List<String> minutes = new ArrayList<>();
    ItemInfoView workTimeView;
    ItemInfoView offTimeView;
    private AddShiftTimePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shift_time_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("添加班次时间",true);
        workTimeView= (ItemInfoView) findView(R.id.workTimeView);
        offTimeView= (ItemInfoView) findView(R.id.offTimeView);
        // These labels must equal the text that selections later write, so that indexOf in
        // findTimeIndices can find them again.
        for(int i=0;i<24;i++){
            hours.add(DateUtils.padZero(i));
        }
        // Minutes come only in 15-minute steps, so a minute such as "10" has no index in this
        // list.
        minutes.add("00");
        minutes.add("15");
        minutes.add("30");
        minutes.add("45");
        presenter=new AddShiftTimePresenter(this);
    }

    @Override
    protected void initData() {
        titleBar.setRightAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View v) {
                String startTime=workTimeView.getContent();
                String endTime=offTimeView.getContent();
                if(StringUtils2.isBlank(startTime)){
                    Toast.makeText(AddShiftTimeActivity.this, "请选择上班时间", Toast.LENGTH_SHORT).show();
                }else if(StringUtils2.isBlank(endTime)){
                    Toast.makeText(AddShiftTimeActivity.this, "请选择下班时间", Toast.LENGTH_SHORT).show();
                }else {
                    // Loading stays visible until the presenter calls onLeaveShifts or onError,
                    // and each of those dismisses it.
                    showLoading("操作中...");
                    presenter.addShift(startTime,endTime);
                }
            }
        });
        workTimeView.setOnClickListener(AddShiftTimeWorkTimeClickListener.create(this));
        offTimeView.setOnClickListener(AddShiftTimeOffTimeClickListener.create(this));
    }

    static void onWorkTimeClick(AddShiftTimeActivity activity, View view){
        String content=activity.workTimeView.getContent();
        // findTimeIndices runs twice on the same content. For empty or unmatched content, both
        // indices are -1, and -1 is passed as the initial selection.
        PickerDialogs.showTimePickerWithSelection(activity,activity.hours,activity.minutes,activity.findTimeIndices(content)[0],activity.findTimeIndices(content)[1],
                AddShiftTimeWorkTimeListener.create(activity));
    }

    static void onWorkTimeSelected(AddShiftTimeActivity activity, String hour, String minute){
        // Stored as hour:minute, the same form findTimeIndices splits, so reopening the picker
        // starts at this choice.
        activity.workTimeView.setContent(hour+":"+minute);
    }

    static void onOffTimeClick(AddShiftTimeActivity activity, View view){
        String content=activity.offTimeView.getContent();
        PickerDialogs.showTimePickerWithSelection(activity,activity.hours,activity.minutes,activity.findTimeIndices(content)[0],activity.findTimeIndices(content)[1],
                AddShiftTimeOffTimeListener.create(activity));
    }

    static void onOffTimeSelected(AddShiftTimeActivity activity, String hour, String minute){
        activity.offTimeView.setContent(hour+":"+minute);
    }

    /**
     *
     * @param time
     * @return int[0]-小时索引，int[1]-分钟索引
     */
    final int[] findTimeIndices(String time){
        // Slot 0 holds the hour index and slot 1 the minute index. For example, content ending in
        // ":45" gives minute index 3, while a value absent from its list gives -1 from indexOf.
        int[] indices = new int[2];
        try{
            String[] data = time.split(":");
            indices[0] = hours.indexOf(data[0]);
            indices[1] = minutes.indexOf(data[1]);
        }catch (Exception err){
            indices[0] = -1;
            indices[1] = -1;
        }
        return indices;
    }

    @Override
    public void onLeaveShifts(LeaveShiftsBean bean) {
        dismissLoading();
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        Intent intent=new Intent();
        // The shift is marked checked before it is put into the result intent.
        bean.setChecked(true);
        intent.putExtra("bean",bean);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onError(String msg) {
        // The screen stays open after a failure, so confirm can be pressed again.
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
