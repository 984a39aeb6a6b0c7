/*
 * Collects a recruitment request and hands it to RecruitSubmitPresenter. The user picks a store
 * through ChooseStoreActivity, enters two headcounts and a reason, and submitClick checks them
 * before sending. The chosen store lives in the store field, which only onActivityResult sets.
 * Results come back through the RecruitSubmitView callbacks: hideLoading closes the progress
 * dialog, shows a success toast and finishes the screen, while showMessage closes the dialog and
 * shows the error.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.ChooseStoreActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.attendance.approval.model.RecruitSubmitPresenter;
import com.zalterix.cloud.mvp.view.attendance.approval.RecruitSubmitView;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 添加招聘申请界面
 */

public class RecruitmentApplicationActivity extends BaseActivity implements RecruitSubmitView {

    private TextView storeNameView;
    EditText storeNumEdit, clerkNumEdit, reasonEdit;
    private Button submitButton;

    /**
     * onActivityResult matches this request code to recognise the store picker's result; it
     * ignores any other code.
     */
    private final static int storeRequestCode = 1;

    StoreBean store;
    RecruitSubmitPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitmentapplication_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("招聘申请", true);
        storeNameView = findView(R.id.storeNameTextView);

        storeNumEdit = findView(R.id.storeNumEdit);
        clerkNumEdit = findView(R.id.clerkNumEdit);
        reasonEdit = findView(R.id.reasonEdit);

        submitButton = findView(R.id.sureButton);

        storeNumEdit.setHint("0");
        clerkNumEdit.setHint("0");
        storeNameView.setHint("请选择门店");

        presenter = new RecruitSubmitPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Relies on initView having already assigned submitButton.
        submitButton.setOnClickListener(RecruitmentApplicationSubmitClickHandler.create(this));
    }

    /**
     * Public with a single View parameter, the form Android requires for a handler named by
     * android:onClick in a layout.
     */
    public void chooseStore(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.Type", "选择招聘门店");
        bundle.putLong("extras.storeid", 0L);
        openActivityForResultWithBundle(ChooseStoreActivity.class, bundle, storeRequestCode);
    }

    public void chooseNum(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == storeRequestCode) {
                // The picker must return the StoreBean under the "extras.StoreInfo" key; its name
                // is shown here and its uid is sent on submit.
                store = (StoreBean) data.getSerializableExtra("extras.StoreInfo");
                storeNameView.setText(store.getStorename());
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Package-private so classes in this package can call it. The checks run in order and stop at
     * the first failure: a store must be chosen, at least one count field must be non-blank, and
     * the parsed counts must add up to at least 1.
     */
    void submitClick(View v) {
        String storeNum = storeNumEdit.getText().toString().trim();
        String clerkNum = clerkNumEdit.getText().toString().trim();
        String reason = reasonEdit.getText().toString().trim();
        if (store == null) {
            Toast.makeText(this, "请选择门店", Toast.LENGTH_SHORT).show();
        } else if (StringUtils2.isBlank(storeNum) && StringUtils2.isBlank(clerkNum)) {
            Toast.makeText(this, "请填写招聘的人数", Toast.LENGTH_SHORT).show();
        } else {
            // 未填写的人数按0计算
            int storeCount = StringUtils2.isBlank(storeNum) ? 0 : Integer.parseInt(storeNum);
            int clerkCount = StringUtils2.isBlank(clerkNum) ? 0 : Integer.parseInt(clerkNum);
            // Example: a store count of "0" with a blank clerk count passes the blank check, gives
            // 0 + 0 = 0 and is rejected here; a blank store count with "2" gives 0 + 2 = 2 and is
            // submitted.
            if (storeCount + clerkCount < 1) {
                Toast.makeText(this, "招聘人数不能小于0", Toast.LENGTH_SHORT).show();
            } else {
                showLoading("正在提交...");
                // The presenter takes the clerk count before the store count, the reverse of the
                // order in which they are read above.
                presenter.submitRecruit(store.getStoreuid(), clerkCount, storeCount, reason);
            }
        }
    }
}
