/*
 * Builds and submits a request to move one employee to another store. The serialized
 * EmployeeDetailBean extra fills the read-only rows. The target store comes back from
 * SecondedStoreActivity through onActivityResult, and the date comes from a wheel picker through
 * onDateSelected. The title-bar submit action checks both choices, shows a loading dialog and
 * calls EmployeeChangePresenter.submitChange, whose EmployeeTransferView callbacks close the
 * dialog.
 */
package com.zalterix.cloud.activity.employee;

import java.util.Date;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.SecondedStoreActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeDetailBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.employee.presenter.EmployeeChangePresenter;
import com.zalterix.cloud.mvp.view.employee.EmployeeTransferView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.Calendar;

/**
 * 门店员工调动申请
 */

public class EmployeeTransferActivity extends BaseActivity implements EmployeeTransferView {
    private ItemInfoView storeView; //所属门店
    private ItemInfoView nameView; //员工姓名
    private ItemInfoView genderView;//员工性别
    private ItemInfoView jobView;//岗位
    private ItemInfoView mobileView;//手机号
    private ItemInfoView transferStoreView;//调入门店
    ItemInfoView transferTimeView;//调入日期
    private EditText reasonEditText; //调动原因
    /**
     * Intent extra key for the EmployeeDetailBean, which initView reads before filling any row.
     */
    public static final String EXTRA_EMPLOYEE_DETAIL = "extras.employeeDetail";
    private EmployeeChangePresenter presenter;
    private EmployeeDetailBean employee;
    /**
     * Null until a store is picked, and submitting is refused while it stays null.
     */
    private StoreBean targetStore;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_transfer_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("\u95e8\u5e97\u5458\u5de5\u8c03\u52a8\u7533\u8bf7", true);

        employee = (EmployeeDetailBean) getIntent().getExtras().getSerializable(EXTRA_EMPLOYEE_DETAIL);

        storeView = (ItemInfoView) findView(R.id.employeeStoreView);
        nameView = (ItemInfoView) findView(R.id.employeeNameView);
        genderView = (ItemInfoView) findView(R.id.employeeGenderView);
        jobView = (ItemInfoView) findView(R.id.employeeJobView);
        mobileView = (ItemInfoView) findView(R.id.employeeMobileView);
        transferStoreView = (ItemInfoView) findView(R.id.employeeTransferStoreView);
        transferTimeView = (ItemInfoView) findView(R.id.transferTimeView);
        reasonEditText = (EditText) findView(R.id.reasonEditText);

        storeView.setContent(employee.getStorenames());
        nameView.setContent(employee.getUsername());
        // A sex of 0 selects one label and every other value selects the other.
        genderView.setContent(employee.getSex() == 0 ? "\u5973" : "\u7537");
        // The job row shows the name looked up from parentid, widened to long.
        jobView.setContent(CommonUtils.getPositionName((long) employee.getParentid()));
        mobileView.setContent(employee.getMobile());

        presenter = new EmployeeChangePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("\u63d0\u4ea4") {
            @Override
            public void performAction(View view) {
                // The date row's text is both what the picker wrote and the value submitted, in
                // yyyy/MM/dd form.
                String changeDate = transferTimeView.getContent();
                String reason = reasonEditText.getText().toString().trim();
                if (targetStore == null) {
                    Toast.makeText(EmployeeTransferActivity.this, "\u8bf7\u9009\u62e9\u8c03\u5165\u7684\u95e8\u5e97", Toast.LENGTH_SHORT).show();
                } else if (StringUtils2.isBlank(changeDate)) {
                    Toast.makeText(EmployeeTransferActivity.this, "\u8bf7\u9009\u62e9\u8c03\u5165\u65e5\u671f", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading("\u6b63\u5728\u63d0\u4ea4...");
                    // Sent in this order: the employee id, the current store id from preferences
                    // under sp_storeid, the fixed type 2, the chosen date, the target store id and
                    // the reason, which may be empty.
                    presenter.submitChange(employee.getUseruid(), SpUtils.getLong("sp_storeid"), 2, changeDate, targetStore.getStoreuid(), reason);
                }
            }
        });

        transferStoreView.setOnClickListener(EmployeeTransferDepartmentClickListener.create(this));

        transferTimeView.setOnClickListener(EmployeeTransferTimeClickListener.create(this));
    }

    void onDepartmentSelectorClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extras.Type", true);
        // The picker gets the current store id and is opened with request code 0, which
        // onActivityResult matches.
        bundle.putLong("storeid", SpUtils.getLong("sp_storeid"));
        bundle.putString("extras.title", "\u9009\u62e9\u8c03\u5165\u95e8\u5e97");
        openActivityForResult(SecondedStoreActivity.class, bundle, 0);
    }

    void onTimeSelectorClick(View view) {
        // The wheel starts at the current time, and its selection reaches onDateSelected through
        // the listener factory.
        DateUtils.showDateWheelWithOptions(this, Calendar.getInstance(), false, true, true,
                EmployeeTransferDateListener.create(this));
    }

    void onDateSelected(Date date) {
        transferTimeView.setContent(DateUtils.formatDate(date, "yyyy/MM/dd"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 that carries data replaces the target store and its
        // shown name.
        if (RESULT_OK == resultCode) {
            if (requestCode == 0) {
                if (data != null) {
                    targetStore = (StoreBean) data.getSerializableExtra("extras.StoreInfo");
                    transferStoreView.setContent(targetStore.getStorename());
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Failure path closes the dialog but keeps the screen open, so the choices can be changed
        // and submitted again.
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
