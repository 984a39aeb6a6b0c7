/*
 * Screen for appealing an attendance anomaly on one date. The date arrives as an intent extra; the
 * user types a reason and picks an approver through ChooseApproverActivity, and the confirm action
 * sends all three to AppealPresenter. The presenter answers through the PunchMessageView
 * callbacks: hideLoading is treated as success and closes the screen, while showMessage shows the
 * error and keeps the screen open for another try. initData relies on the views and presenter that
 * initView sets up.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.ChooseApproverActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.attendance.punch.presenter.AppealPresenter;
import com.zalterix.cloud.attendance.callback.punch.PunchMessageView;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;

/**
 * 异常申诉Activity
 */

public class AbnormlAppealsActivtiy extends BaseActivity implements PunchMessageView {
    /**
     * Key for the appeal date string; initView reads it through getExtras(), so the caller must
     * supply an extras bundle.
     */
    public static final String EXTRA_DATE="extras.Date";

    private TextView dateTextView;
    private EditText reasonEdit;
    private RelativeLayout approverLayout;
    private TextView approverTextView;
    private String appealDate;
    /**
     * Kept apart from approver so that chooseApprover can pass the current choice to the chooser;
     * it stays 0 until an approver comes back.
     */
    long approverUid;
    private EmployeeListBean approver;
    private AppealPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_abnorml_appeals_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("考勤异常申诉",true);
        dateTextView= (TextView) findView(R.id.appealsDateTextView);
        reasonEdit= (EditText) findView(R.id.reasonEdit);
        approverTextView= (TextView) findView(R.id.approverTextView);
        approverLayout= (RelativeLayout) findView(R.id.approverLayout);
        appealDate=getIntent().getExtras().getString(EXTRA_DATE);
        dateTextView.setText(appealDate);
        presenter=new AppealPresenter(this,this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // The reason is trimmed, so input made only of spaces counts as blank. A blank
                // reason is reported first, then a missing approver; the loading dialog is shown
                // and the request is sent only when both checks pass.
                String reason=reasonEdit.getText().toString().trim();
                if(StringUtils2.isBlank(reason)){
                    Toast.makeText(AbnormlAppealsActivtiy.this, "请填写申诉理由", Toast.LENGTH_SHORT).show();
                }else if(approver==null){
                    Toast.makeText(AbnormlAppealsActivtiy.this, "请选择审批人", Toast.LENGTH_SHORT).show();
                }else {
                    showLoading("正在提交...");
                    presenter.submitAppeal(approver.getUseruid(),reason,appealDate);
                }
            }
        });
        approverLayout.setOnClickListener(AbnormlAppealsClickListener.create(this));
    }

    // Opens the approver chooser for the currently selected approver and user
    static void chooseApprover(AbnormlAppealsActivtiy activity, View view) {
        Bundle bundle=new Bundle();
        // id carries the approver chosen earlier (0 before any choice) and userid carries the
        // signed-in user's uid; the result comes back to onActivityResult with request code 0.
        bundle.putLong("id",activity.approverUid);
        bundle.putLong("userid", UserStore.getCurrentUser().getUseruid());
        activity.openActivityForResultWithBundle(ChooseApproverActivity.class,bundle,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a data intent replaces the approver, so cancelling the chooser keeps
        // the earlier choice; the request code is not compared.
        if(RESULT_OK==resultCode&&data!=null){
            approver= (EmployeeListBean) data.getSerializableExtra("bean");
            approverUid=approver.getUseruid();
            approverTextView.setText(approver.getUsername());
        }
    }

    @Override
    public void hideLoading() {
        // The presenter uses this callback for success, so besides dismissing the dialog it shows
        // the success toast and finishes the activity.
        dismissLoading();
        Toast.makeText(this, "申诉成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String errMessage) {
        // On the error path the loading dialog is dismissed but the screen stays, so the user can
        // edit the appeal and submit again.
        Toast.makeText(this, errMessage, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }
}
