/*
 * Shows an employee's details and submits a resignation request. initView fills read-only rows
 * from the EmployeeDetailBean passed in the intent. Tapping the leave-time row opens a date wheel
 * starting at tomorrow, and the chosen date is written back into that row. The title-bar submit
 * action needs that date, then calls the presenter; hideLoading and showMessage end the request.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeDetailBean;
import com.zalterix.cloud.callback.staff.EmployeeChangeView;
import com.zalterix.cloud.employee.presenter.EmployeeChangePresenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.Calendar;
import java.util.Date;

/**
 * 员工离职申请
 */

public class EmployeeLeavelActivtiy extends BaseActivity implements EmployeeChangeView{

    /**
     * Intent key under which the caller passes the EmployeeDetailBean.
     */
    public static final String EXTRA_EMPLOYEE_DETAIL="extras.employeeDetail";

    private EmployeeDetailBean employeeDetail;

    private ItemInfoView storeView,nameView,genderView,jobView,mobileView,enterTimeView;
    ItemInfoView leaveTimeView;
    private EditText reasonEditText;

    private EmployeeChangePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_leavel_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("门店员工离职申请",true);
        // Must be present, because every row below and the submit call read it.
        employeeDetail = (EmployeeDetailBean) getIntent().getExtras().getSerializable(EXTRA_EMPLOYEE_DETAIL);

        storeView = (ItemInfoView) findView(R.id.employeeStoreView);
        nameView = (ItemInfoView) findView(R.id.employeeNameView);
        genderView = (ItemInfoView) findView(R.id.employeeGenderView);
        jobView = (ItemInfoView) findView(R.id.employeeJobView);
        mobileView = (ItemInfoView) findView(R.id.employeeMobileView);
        enterTimeView = (ItemInfoView) findView(R.id.employeeEnterTimeView);
        //离职时间
        leaveTimeView = (ItemInfoView) findView(R.id.leavelTimeView);

        reasonEditText = (EditText) findView(R.id.reasonEditText);

        storeView.setContent(employeeDetail.getStorenames());
        nameView.setContent(employeeDetail.getUsername());
        // A sex value of 0 shows "女" (female), and any other value shows "男" (male).
        genderView.setContent(employeeDetail.getSex()==0?"女":"男");
        jobView.setContent(CommonUtils.getPositionName(employeeDetail.getParentid()));// 职位ID选择
        mobileView.setContent(employeeDetail.getMobile());
        // A blank hire date shows "暂无" (none); otherwise its yyyy-MM-dd form is rewritten as
        // yyyy/MM/dd.
        enterTimeView.setContent(StringUtils2.isBlank(employeeDetail.getHiredate())?"暂无": DateUtils.convertDateFormat(employeeDetail.getHiredate(),"yyyy-MM-dd","yyyy/MM/dd"));
        presenter = new EmployeeChangePresenter(this,this);
    }

    @Override
    protected void initData() {
        titleBar.setAction(new TitleBar.TitleBarAction("提交") {
            @Override
            public void performAction(View view) {
                // The leave time is read back from the row's text, so it is sent in the yyyy/MM/dd
                // form written by onLeaveTimeSelected.
                String timeStr = leaveTimeView.getContent();
                if(StringUtils2.isBlank(timeStr)){
                    Toast.makeText(EmployeeLeavelActivtiy.this, "请选择离职时间", Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    showLoading("正在提交数据...");
                    String res=reasonEditText.getText().toString().trim();
                    // The store id comes from SpUtils under "sp_storeid"; the reason may be empty.
                    presenter.submitChange(employeeDetail.getUseruid(), SpUtils.getLong("sp_storeid"),1,timeStr,0L,res);
                }
            }
        });

        leaveTimeView.setOnClickListener(LeaveClickListener.create(this));
    }

    //选择离职时间，默认为明天
    static void onLeaveTimeClick(EmployeeLeavelActivtiy activtiy, View view) {
        Calendar instance = Calendar.getInstance();
        // The wheel starts one day ahead of the current date.
        instance.add(Calendar.DATE, 1);
        DateUtils.showDateWheelWithOptions(activtiy, instance, false, true, true, LeaveDateListener.create(activtiy));
    }

    static void onLeaveTimeSelected(EmployeeLeavelActivtiy activtiy, Date date) {
        // Only the row's text keeps the chosen date; no separate field holds it.
        activtiy.leaveTimeView.setContent(DateUtils.formatDate(date, "yyyy/MM/dd"));
    }


    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        // On failure the dialog is closed and the screen stays open so the user can retry.
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
