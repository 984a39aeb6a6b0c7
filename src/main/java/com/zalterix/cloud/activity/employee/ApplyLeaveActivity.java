/*
 * Sets up the leave-application screen: getLayoutId supplies the layout, and initView sets a
 * titled bar with a back button, then looks up the rows for application type, approver, start time
 * and end time, the reason field and the submit and cancel buttons. initData is empty, so no
 * listeners or values are attached and the views are only held in fields.
 */
package com.zalterix.cloud.activity.employee;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;

public class ApplyLeaveActivity extends BaseActivity {

    //申请类型
    private RelativeLayout appTypeLayout;
    private TextView appTypeTextView;
    //审批人
    private RelativeLayout approverLayout;
    private TextView approverTextView;
    //开始时间
    private RelativeLayout startTimeLayout;
    private TextView startTimeTextView;
    //结束时间
    private RelativeLayout endTimeLayout;
    private TextView endTimeTextView;

    private EditText leaveReasonEditText;
    //提交
    private Button submitButton;
    //取消
    private Button cancelButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_leave_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("请假申请",true);
        // Each row has a layout used as the tappable area and a TextView for its value; the casts
        // assume each id names a view of that type in the layout from getLayoutId.
        appTypeLayout = (RelativeLayout) findView(R.id.appTypeLayout);
        appTypeTextView = (TextView) findView(R.id.appTypeTextView);
        //审批人
        approverLayout = (RelativeLayout) findView(R.id.approverLayout);
        approverTextView = (TextView) findView(R.id.approverTextView);
        //开始时间
        startTimeLayout = (RelativeLayout) findView(R.id.startTimeLayout);
        startTimeTextView = (TextView) findView(R.id.startTimeTextView);
        //结束时间
        endTimeLayout = (RelativeLayout) findView(R.id.endTimeLayout);
        endTimeTextView = (TextView) findView(R.id.endTimeTextView);

        // The id is looked up under the spelling leaveResonEdit, so it must match that id in the
        // layout file.
        leaveReasonEditText = (EditText) findView(R.id.leaveResonEdit);
        //提交
        submitButton = (Button) findView(R.id.submitBtn);
        //取消
        cancelButton = (Button) findView(R.id.cancelBtn);

    }

    @Override
    protected void initData() {

    }
}
