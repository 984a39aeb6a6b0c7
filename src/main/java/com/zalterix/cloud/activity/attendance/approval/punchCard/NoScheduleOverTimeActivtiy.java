/*
 * Builds and sends an overtime appeal for a day with no scheduled shift. The user picks a store
 * through PatchingStoresActivity, then start and end hour-minute values from prebuilt hour and
 * minute lists. Each pick is checked against the minimum overtime set in AppConfig.enterpriseArgs,
 * and the duration is shown through DateUtils.getHoursBetween. The confirm action submits a new
 * appeal, or resubmits when an application id came in the extras. The presenter's callbacks close
 * the screen on success or show the error.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.attendance.approval.PatchingStoresActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.TimePickerHelper;
import com.zalterix.cloud.attendance.submit.abnormal.KqErrorSubmitPresenter;
import com.zalterix.cloud.attendance.callback.approval.KqErrorSubmitMessageLoadingView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

//无班次加班申请
public class NoScheduleOverTimeActivtiy extends BaseActivity implements KqErrorSubmitMessageLoadingView{
    public static final String EXTRA_DATE = "extras.date";
    public static final String EXTRA_APPID = "extras.appid";

    private ItemInfoView appealDateView; //申诉日期
    private ItemInfoView patchingStoreView; //补加班门店
    ItemInfoView startTimeView, endTimeView, timeLongView;

    private EditText reasonEditText; //申诉原因
    String date;
    private StoreBean store;
    private KqErrorSubmitPresenter overtimePresenter;

    List<String> hours = new ArrayList<>(); //0-23
    List<String> minutes = new ArrayList<>(); //0-59

    /**
     * Id of an existing application; 0 means none, so the confirm action submits instead of
     * resubmitting.
     */
    private long appId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_schedule_overtime_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("无排班申诉申请", true);
        date = getIntent().getExtras().getString(EXTRA_DATE);

        // Bundle.getLong returns 0 for a missing key, which leaves appId at 0.
        try {
            appId = getIntent().getExtras().getLong(EXTRA_APPID);
        } catch (Exception e){

        }

        appealDateView = (ItemInfoView) findView(R.id.appealDateView);
        patchingStoreView = (ItemInfoView) findView(R.id.patchingStoreView);
        startTimeView = (ItemInfoView) findView(R.id.startTimeView);
        endTimeView = (ItemInfoView) findView(R.id.endTimeView);
        timeLongView = (ItemInfoView) findView(R.id.timeLongView);
        reasonEditText = (EditText) findView(R.id.reasonEditText);

        appealDateView.setContent(date);

        overtimePresenter = new KqErrorSubmitPresenter(this, this);

        // These lists feed both time pickers, each entry formatted by DateUtils.padZero.
        for (int i = 0; i < 24; i++) {
            hours.add(DateUtils.padZero(i));
        }

        for (int i = 0; i < 60; i++) {
            minutes.add(DateUtils.padZero(i));
        }
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                String startTime = startTimeView.getContent();
                String endTime = endTimeView.getContent();
                String reason = reasonEditText.getText().toString().trim();

                // Checks run in the order store, start, end; the reason may be empty.
                if(store == null){
                    Toast.makeText(NoScheduleOverTimeActivtiy.this, "请选择补签门店", Toast.LENGTH_SHORT).show();
                }else if (StringUtils2.isBlank(startTime)) {
                    Toast.makeText(NoScheduleOverTimeActivtiy.this, "请选择开始时间" , Toast.LENGTH_SHORT).show();
                } else if (StringUtils2.isBlank(endTime)) {
                    Toast.makeText(NoScheduleOverTimeActivtiy.this, "请选择结束时间" , Toast.LENGTH_SHORT).show();
                } else {
                    showLoading("正在申请...");
                    // Start and end are sent as the appeal date followed by a space and the picked
                    // time, for example the date plus " 18:30".
                    if(appId > 0){
                        overtimePresenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), store.getStoreuid(), appId,
                                3, 6 , date, reason,"", date+" "+startTime, date+" "+endTime,"","");
                    }else{
                        overtimePresenter.submitErrorApply(UserStore.getCurrentUser().getUseruid(), store.getStoreuid(),
                                3, 6 , date, reason,"", date+" "+startTime, date+" "+endTime,"","");
                    }
                }
            }
        });
        patchingStoreView.setOnClickListener(NoScheduleOverTimeClickListener.create(this));
        startTimeView.setOnClickListener(NoScheduleOverTimeStartTimeListener.create(this));
        endTimeView.setOnClickListener(NoScheduleOverTimeEndTimeListener.create(this));
    }

    /**
     * The start is stored first. If an end is already chosen, the pair is checked again, and a
     * span that is now too short clears the end and duration so a new end must be picked. Example:
     * a minimum of 60, an end of 18:30 and a new start of 18:00 give 30, so the end is cleared.
     */
    void onStartTimePicked(String hour, String minute) {
        startTimeView.setContent(hour + ":" + minute);
        String endTime = endTimeView.getContent();
        String startTime = hour + ":" + minute;
        if (!StringUtils2.isBlank(endTime)) {
            int minMinutes;
            if (AppConfig.enterpriseArgs.containsKey("VALID_MUST_TIME_FOR_OVERTIME_APPLY")) {
                minMinutes = Integer.parseInt(AppConfig.enterpriseArgs.get("VALID_MUST_TIME_FOR_OVERTIME_APPLY").toString());
            } else {
                minMinutes = 0;
            }
            // With the setting absent, the minimum is 0.
            if (DateUtils.getMinutesBetween(startTime, endTime, "HH:mm") >= minMinutes) {
                endTimeView.setContent(endTime);
                timeLongView.setContent(DateUtils.getHoursBetween(startTime, endTime, "HH:mm"));
            } else {
                Toast.makeText(this, "加班时间时长必须系统设置的时长(" + minMinutes + "分)", Toast.LENGTH_SHORT).show();
                endTimeView.setContent("");
                timeLongView.setContent("");
            }
        }
    }

    /**
     * An end pick needs a start first. A span below the minimum is rejected with a toast and
     * leaves the previous end and duration in place.
     */
    void onEndTimePicked(String hour, String minute) {
        String startTime = startTimeView.getContent();
        String endTime = hour + ":" + minute;
        if (StringUtils2.isBlank(startTime)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
        } else {
            int minMinutes;
            if (AppConfig.enterpriseArgs.containsKey("VALID_MUST_TIME_FOR_OVERTIME_APPLY")) {
                minMinutes = Integer.parseInt(AppConfig.enterpriseArgs.get("VALID_MUST_TIME_FOR_OVERTIME_APPLY").toString());
            } else {
                minMinutes = 0;
            }
            if (DateUtils.getMinutesBetween(startTime, endTime, "HH:mm") >= minMinutes) {
                endTimeView.setContent(endTime);
                timeLongView.setContent(DateUtils.getHoursBetween(startTime, endTime, "HH:mm"));
            } else {
                Toast.makeText(this, "加班时间时长必须系统设置的时长(" + minMinutes + "分)", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Request code 0 is the one used by onPatchingStoreClick; the picked store comes back
            // as the serializable "store" extra.
            if (requestCode == 0) {
                store = (StoreBean) data.getSerializableExtra("store");
                patchingStoreView.setContent(store.getStorename());
            }
        }
    }

    /**
     * In this screen the callback is treated as a successful submission: it closes any open
     * NoScheduleOvertimeDetailActivity and then this activity.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        //关闭详情界面
        YxtApp.getInstance().finishActivityByClass(NoScheduleOvertimeDetailActivity.class);
        Toast.makeText(NoScheduleOverTimeActivtiy.this, "申请成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * On an error the screen stays open with its inputs, so the user can try again.
     */
    @Override
    public void showMessage(String error) {
        Toast.makeText(NoScheduleOverTimeActivtiy.this, error, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * Forwards the appeal date to the store picker and waits for its result under request code 0.
     */
    static void onPatchingStoreClick(NoScheduleOverTimeActivtiy activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DATE, activity.date);
        activity.openActivityForResult(PatchingStoresActivity.class, bundle, 0);
    }

    /**
     * Both pickers share the same hour and minute lists; only the listener built from the activity
     * differs between the start and end fields.
     */
    static void onStartTimeClick(NoScheduleOverTimeActivtiy activity, View view) {
        TimePickerHelper.show(activity, activity.hours, activity.minutes, NoScheduleOverTimeStartTimePickedListener.create(activity));
    }

    static void onEndTimeClick(NoScheduleOverTimeActivtiy activity, View view) {
        TimePickerHelper.show(activity, activity.hours, activity.minutes, NoScheduleOverTimeEndTimePickedListener.create(activity));
    }
}
