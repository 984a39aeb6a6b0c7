/*
 * Records a secondment for an abnormal scheduling day, which lends a clerk from another store for
 * a number of days under an approver. Three pickers feed the form through onActivityResult.
 * Request 0 sets the group, request 1 sets the lending store and its clerk together, and request 2
 * sets the approver, which can be opened only after a clerk is chosen. Save checks every field,
 * then passes them with the intent's storeId and date to SecondedExceptionPresenter. onFinish or
 * onError reports the outcome and closes the loading dialog.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.ChooseApproverActivity;
import com.zalterix.cloud.activity.comm.SingleChooseGroupActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.attendance.scheduling.presenter.SecondedExceptionPresenter;
import com.zalterix.cloud.attendance.callback2.SubmitCallback;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

/**
 * 描述：排班异常借调处理
 */

public class SecondedExceptionActivity extends BaseActivity
        implements SubmitCallback {

    private ItemInfoView groupView;
    private ItemInfoView secondedStoreView;
    private ItemInfoView secondedStaffView;
    private ItemInfoView approverView;
    private EditText dayEdit;
    private StoreBean store;
    private GroupListBean group;
    /**
     * Set together with store from the same store picker result, and required before the approver
     * picker will open.
     */
    ClerkBean clerk;
    /**
     * Stays 0 until an approver is chosen, and is passed back to the approver picker under "id".
     */
    long approverId;
    private EmployeeListBean approver;
    private SecondedExceptionPresenter presenter;
    long storeId;
    private String date;
    /**
     * Stays 0 until a group is chosen, and is passed to the group picker under "groupid".
     */
    long groupId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_secondedexception_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("排班异常借调处理", true);
        this.storeId = getIntent().getExtras().getLong("storeid");
        this.date = getIntent().getExtras().getString("date");
        groupView = (ItemInfoView) findView(R.id.groupView);
        secondedStoreView = (ItemInfoView) findView(R.id.secondedStoreView);
        secondedStaffView = (ItemInfoView) findView(R.id.secondedStaffView);
        approverView = (ItemInfoView) findView(R.id.approverView);
        dayEdit = (EditText) findView(R.id.dayEdit);
        presenter = new SecondedExceptionPresenter(this, this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void performAction(View view) {
                // The checks run in order and stop at the first failure: store, group, day text,
                // numeric format, range, then approver.
                String dayText = dayEdit.getText().toString().trim();
                if (store == null) {
                    Toast.makeText(SecondedExceptionActivity.this, "请选择借调门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (group == null) {
                    Toast.makeText(SecondedExceptionActivity.this, "请选择分组", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils2.isBlank(dayText)) {
                    Toast.makeText(SecondedExceptionActivity.this, "请填写借调天数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Integer.parseInt accepts only decimal text that fits an int. Any other text
                // throws NumberFormatException, which is caught here.
                int dayNum;
                try {
                    dayNum = Integer.parseInt(dayText);
                } catch (NumberFormatException e) {
                    Toast.makeText(SecondedExceptionActivity.this, "借调天数格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Parsing accepts "0" and negatives, so the lower bound is checked here; for
                // example "0" is rejected and "5" becomes dayNum 5.
                if (dayNum < 1) {
                    Toast.makeText(SecondedExceptionActivity.this, "借调天数必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (approver == null) {
                    Toast.makeText(SecondedExceptionActivity.this, "请选择审批人", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading("正在操作...");
                // Sends the current store, the chosen group, the lent clerk, the day from the
                // intent, the day count and the approver's id and name.
                presenter.submitSecondedException(storeId, group.getGroupuid(), clerk.getUseruid(), date, dayNum, approver.getUseruid(), approver.getUsername());
            }
        });
        //选择分组
        groupView.setOnClickListener(SecondedExceptionActionClickListener.create(this));
        //选择门店
        secondedStoreView.setOnClickListener(SecondedExceptionClickListener.create(this));
        //审批人
        approverView.setOnClickListener(SecondedExceptionApproverClickListener.create(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request 0 comes from onActionClick, 1 from onClick and 2 from onApproverClick, and
            // any result that is not OK leaves earlier choices unchanged.
            if (requestCode == 0) {
                group = (GroupListBean) data.getSerializableExtra("bean");
                // The group id is cached separately so the next group picker launch can receive
                // it.
                groupId = group.getGroupuid();
                groupView.setContent(group.getGroupname());
            } else if (requestCode == 1) {
                // One store picker result carries both the store under "storeBean" and the clerk
                // under "clerkBean", and both labels update together.
                this.store = (StoreBean) data.getSerializableExtra("storeBean");
                this.clerk = (ClerkBean) data.getSerializableExtra("clerkBean");
                secondedStaffView.setContent(clerk.getUsername());
                secondedStoreView.setContent(store.getStorename());
            } else if (requestCode == 2) {
                approver = (EmployeeListBean) data.getSerializableExtra("bean");
                approverView.setContent(approver.getUsername());
                approverId = approver.getUseruid();
            }
        }
    }

    @Override
    public void onFinish() {
        // On success the screen closes. onError keeps the form and its selections so Save can be
        // retried.
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    void onActionClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupid", groupId);
        openActivityForResultWithBundle(SingleChooseGroupActivity.class, bundle, 0);
    }

    /**
     * Opens the lending store picker with this screen's storeId and a custom title, using request
     * code 1.
     */
    void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extras.Type", false);
        bundle.putLong("storeid", storeId);
        bundle.putString("extras.title", "选择借调门店");
        openActivityForResultWithBundle(SecondedStoreActivity.class, bundle, 1);
    }

    void onApproverClick(View v) {
        // The approver picker needs the lent clerk's id, so it opens only after the store picker
        // has returned a clerk.
        if (clerk == null) {
            Toast.makeText(SecondedExceptionActivity.this, "请选择借调人员", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("id", approverId);
            bundle.putLong("userid", clerk.getUseruid());
            openActivityForResultWithBundle(ChooseApproverActivity.class, bundle, 2);
        }
    }
}
