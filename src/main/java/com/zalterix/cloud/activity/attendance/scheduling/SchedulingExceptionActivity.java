/*
 * Lets the user settle one scheduling abnormality by naming a substitute. An abnormal employee is
 * picked from the list passed in the intent, a substitute comes from a second picker, and Save
 * sends both to SwitchSchedulePresenter. The intent's "type" sets the mode: 0 is a single swap
 * that also needs a day count, and any other value is a continuous swap with no day field. Picker
 * results arrive in onActivityResult under request codes 0 and 1. The presenter's outcome arrives
 * in onFinish or onError, and both close the loading dialog that Save opened.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.attendance.scheduling.presenter.SwitchSchedulePresenter;
import com.zalterix.cloud.attendance.callback2.DeleteCallback;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：排班异常调处理 (替班)
 */

public class SchedulingExceptionActivity extends BaseActivity
        implements DeleteCallback {

    private ItemInfoView abnormalView;
    private ItemInfoView substituteView;
    private RelativeLayout dayLayout;
    private EditText dayEdit;
    /**
     * Stays null until the abnormal staff picker returns a choice, and Save refuses to submit
     * while it is null.
     */
    private SchedulingResultBean.AbnormitieBean abnormalStaff;
    private GroupListBean.UsersBean substituteStaff;
    private SwitchSchedulePresenter presenter;
    /**
     * Mode taken from the intent: 0 means a single swap with a day count, and any other value
     * means a continuous swap.
     */
    private int type;
    private String date;
    private long storeId;
    /**
     * Comes from the intent extra "bean" and is handed unchanged to the abnormal staff picker, so
     * the choice is limited to these entries.
     */
    List<SchedulingResultBean.AbnormitieBean>  abnormalList;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_schedulingexception_layout;
    }

    @Override
    protected void initView() {
        // These extras are read once here, and type, date and storeId then feed every
        // switchSchedule call.
        this.type = getIntent().getExtras().getInt("type");
        this.date = getIntent().getExtras().getString("date");
        this.storeId = getIntent().getExtras().getLong("storeid");
        this.abnormalList = (List<SchedulingResultBean.AbnormitieBean>)getIntent().getExtras().getSerializable("bean");
        abnormalView = (ItemInfoView) findView(R.id.abnormalView);
        substituteView = (ItemInfoView) findView(R.id.substituteView);
        dayEdit = (EditText) findView(R.id.dayEdit);
        dayLayout = (RelativeLayout) findView(R.id.dayLayout);

        // Only single mode sends a day count, so only type 0 shows the day row.
        if (type == 0) {
            setTitleBar("排班异常单调处理", true);
            dayLayout.setVisibility(View.VISIBLE);
        } else {
            setTitleBar("排班异常连调处理", true);
            dayLayout.setVisibility(View.GONE);
        }
        presenter = new SwitchSchedulePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void performAction(View view) {
                // The checks run in order and stop at the first failure with a toast, so the
                // loading dialog appears only after every check passes.
                if (type == 0) {
                    String dayText = dayEdit.getText().toString().trim();
                    if (abnormalStaff == null) {
                        Toast.makeText(SchedulingExceptionActivity.this, "请选择排班异常人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (substituteStaff == null) {
                        Toast.makeText(SchedulingExceptionActivity.this, "请选择替班人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils2.isBlank(dayText)) {
                        Toast.makeText(SchedulingExceptionActivity.this, "请输入替班天数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Integer.parseInt accepts only decimal text that fits an int. Any other text
                    // is rejected with a toast.
                    int dayNum;
                    try {
                        dayNum = Integer.parseInt(dayText);
                    } catch (NumberFormatException e) {
                        Toast.makeText(SchedulingExceptionActivity.this, "请输入正确的替班天数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Parsing accepts "0" or "-2", so a range check is still needed; for example
                    // "3" passes and becomes dayNum 3.
                    if (dayNum < 1) {
                        Toast.makeText(SchedulingExceptionActivity.this, "替班天数须大于0", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showLoading("正在操作...");
                    // Single swap is sent as mode 1 with the entered count; for example dayText
                    // "3" sends (abnormal uid, storeId, date, substitute uid, 1, 3).
                    presenter.switchSchedule(abnormalStaff.getUseruid(), storeId, date, substituteStaff.getUseruid(), 1, dayNum);
                } else {
                    // 排班异常连调处理
                    if (abnormalStaff == null) {
                        Toast.makeText(SchedulingExceptionActivity.this, "请选择排班异常人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (substituteStaff == null){
                        Toast.makeText(SchedulingExceptionActivity.this, "请选择替班人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showLoading("正在操作...");
                    // Continuous swap is sent as mode 2 with a day count of 0, because this mode
                    // has no day field.
                    presenter.switchSchedule(abnormalStaff.getUseruid(), storeId, date, substituteStaff.getUseruid(), 2, 0);
                }
            }
        });
        abnormalView.setOnClickListener(SchedulingExceptionActionClickListener.create(this));
        substituteView.setOnClickListener(SchedulingExceptionClickListener.create(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so any earlier selection and its label stay as
        // they were.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Request code 0 comes from onActionClick and 1 from onClick; both pickers return
                // their choice under "bean", but as different bean types.
                if (requestCode == 0) {
                    abnormalStaff = (SchedulingResultBean.AbnormitieBean) data.getSerializableExtra("bean");
                    abnormalView.setContent(abnormalStaff.getUsername());
                } else if (requestCode == 1) {
                    substituteStaff = (GroupListBean.UsersBean) data.getSerializableExtra("bean");
                    substituteView.setContent(substituteStaff.getUsername());
                }
            }
        }
    }

    @Override
    public void onFinish() {
        // On success the loading dialog closes and the screen finishes. onError instead keeps the
        // screen open with its selections, so Save can be pressed again.
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * Opens the abnormal staff picker with the intent's list under "list" and request code 0,
     * which onActivityResult maps to abnormalStaff.
     */
    void onActionClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) abnormalList);
        openActivityForResultWithBundle(AbnormalStaffActivity.class, bundle, 0);
    }

    /**
     * Opens the substitute picker with request code 1 and no extras, and the result fills
     * substituteStaff.
     */
    void onClick(View v) {
        openActivityForResult(ChooseAbnormalStaffActivtiy.class, 1);
    }
}
