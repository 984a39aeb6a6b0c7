/*
 * Transfers a leave application to another approver. The user picks the approver through
 * ChooseApproverActivity, and onActivityResult stores the pick in the approver field. The title
 * bar's confirm action then sends appId, the approver and the optional reason to
 * LeaveRetrialPresenter. On success this screen and LeaveDetailActivtiy are both closed.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.comm.ChooseApproverActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.attendance.approval.model.LeaveRetrialPresenter;
import com.zalterix.cloud.mvp.view.attendance.approval.RetrialView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.TitleBar;

/**
 * 转审
 */

public class RetrialActivtiy extends BaseActivity implements RetrialView {

    private TextView retrialView;
    private EditText reasonEdit;
    /**
     * Null until the picker returns; confirm is refused while it is null.
     */
    private EmployeeListBean approver;
    private long appId;
    private LeaveRetrialPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrial_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("转审", true);
        retrialView = findView(R.id.retrailTextView);
        reasonEdit = findView(R.id.reasonEdit);
        // The caller supplies the application id under the "appId" key; Bundle.getLong gives 0 if
        // the key is absent.
        appId = getIntent().getExtras().getLong("appId");


        presenter = new LeaveRetrialPresenter(this, this);

    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View view) {
                // The reason may be empty; only the approver is required.
                String reason = reasonEdit.getText().toString().trim();
                if (approver == null) {
                    Toast.makeText(RetrialActivtiy.this, "请选择审批人", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading("正在操作...");
                    presenter.retrialLeave(appId, approver, reason);
                }
            }
        });
    }


    /**
     * Sends the picker the uid of the current pick (0 when nothing has been picked yet) and the
     * current user's uid, under request code 0.
     */
    public void chooseRetrial(View view) {
        Bundle bundle = new Bundle();
        if (approver != null) {
            bundle.putLong("id", approver.getUseruid());
        } else {
            bundle.putLong("id", 0);
        }
        bundle.putLong("userid", UserStore.getCurrentUser().getUseruid());
        openActivityForResultWithBundle(ChooseApproverActivity.class, bundle, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted because this screen starts only one picker. The picked
        // employee is read from the "bean" extra.
        if (resultCode == Activity.RESULT_OK && data != null) {
            approver = (EmployeeListBean) data.getSerializableExtra("bean");
            retrialView.setText(approver.getUsername());
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        // Also closes the leave detail screen through the app object, so the user does not land
        // back on it.
        YxtApp.getInstance().finishActivityByClass(LeaveDetailActivtiy.class);
        finish();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to the toast.
        Toast.makeText(this, message + "", Toast.LENGTH_SHORT).show();
    }

}
