/*
 * Lets the user choose how shift transfers are set up. Three radio buttons record ruleType 1, 2 or
 * 3, and the confirm button acts on it. Type 3 opens SuccessionRuleActivtiy to edit rules by hand;
 * any other value asks CompleteTransferRulePresenter to build rules for the store id kept in
 * SpUtils, and onTransfers receives them. Those rules go straight back to the caller when
 * ScheduleState.isEditRule is set, or else on to ScheduleRuleTabActivity; an OK result under
 * request code 1 from either child closes this screen with that data.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.common.ScheduleState;
import com.zalterix.cloud.attendance.scheduling.presenter.CompleteTransferRulePresenter;
import com.zalterix.cloud.attendance.callback2.TransferRuleCallback;
import com.zalterix.cloud.utils.SpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 转班规则设置界面
 * */
public class TransferRulesInfoActivity extends BaseActivity implements TransferRuleCallback{
    /**
     * Kept exclusive by the click handlers, each of which unchecks the other two.
     */
    RadioButton longButton,systemButton,customButton;
    private Button sureButton;
    /**
     * Stays 0 until a button is clicked; confirming with 0 goes to the presenter like types 1 and
     * 2.
     */
    int ruleType;


    CompleteTransferRulePresenter presenter;
    /**
     * Taken from the intent, and replaced by a request-code-0 result.
     */
    List<SchedulingRuleBean.TransferBean>transferList;
    List<LeaveShiftsBean> shifts;
    public static final String EXTRA_SHIFT_LIST = "extras.shiftList";
    public static final String EXTRA_TRANSFER_LIST = "extras.transferList";
    public static final String EXTRA_FROM = "extras.from";

    boolean from;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_transfer_rule_info_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("转班规则设置",true);

        shifts = (List<LeaveShiftsBean>)getIntent().getExtras().getSerializable(EXTRA_SHIFT_LIST);
        transferList = (List<SchedulingRuleBean.TransferBean>)getIntent().getExtras().getSerializable(EXTRA_TRANSFER_LIST);

        from = getIntent().getExtras().getBoolean(EXTRA_FROM);

        systemButton = findView(R.id.systemButton);
        customButton = findView(R.id.customButton);
        longButton = findView(R.id.longButton);
        sureButton = findView(R.id.sureButton);


        presenter = new CompleteTransferRulePresenter(this);
    }

    @Override
    protected void initData() {
        //三个单选按钮互斥，记录所选规则类型
        longButton.setOnClickListener(TransferRulesInfoLongRuleClickListener.create(this));
        systemButton.setOnClickListener(TransferRulesInfoSystemRuleClickListener.create(this));
        customButton.setOnClickListener(TransferRulesInfoCustomRuleClickListener.create(this));
        sureButton.setOnClickListener(TransferRulesInfoSureClickListener.create(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && data != null) {
            if (requestCode == 0) {
                // The shift list comes under the plain key "list", the transfer list under
                // EXTRA_TRANSFER_LIST.
                shifts = (List<LeaveShiftsBean>) data.getSerializableExtra("list");
                transferList = (List<SchedulingRuleBean.TransferBean>)data.getSerializableExtra(EXTRA_TRANSFER_LIST);
            }else if(requestCode == 1){
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onTransfers(List<SchedulingRuleBean.TransferBean> tranList) {
        Toast.makeText(this,"系统自动完整轮班成功", Toast.LENGTH_SHORT).show();

        // noresetList is only forwarded, never changed here.
        List<LeaveShiftsBean>noresetList = (List<LeaveShiftsBean>) getIntent().getExtras().getSerializable("noresetList");

        if(ScheduleState.isEditRule){
            // Resetting the global flag means a later run goes on to the rule tabs unless the flag
            // is set again.
            ScheduleState.isEditRule = false;
            Intent intent = new Intent();
            intent.putExtra("transferList", (Serializable) tranList);
            if(from){
                intent.putExtra("noresetList", (Serializable) noresetList);
                intent.putExtra("list", (Serializable) shifts);
            }
            setResult(RESULT_OK, intent);
            finish();
        }else{
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.norestShift", (Serializable) noresetList);
            bundle.putSerializable("extras.transferShift",(Serializable)tranList);
            bundle.putString("extras.date",ScheduleState.scheduleDate);

            // Request code 1, so its OK result is relayed to this screen's caller.
            openActivityForResultWithBundle(ScheduleRuleTabActivity.class, bundle, 1);
        }

    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Long rule: type 2; like the other two handlers it unchecks the remaining buttons itself.
     */
    static void onLongRuleClick(TransferRulesInfoActivity activity, View view) {
        activity.customButton.setChecked(false);
        activity.systemButton.setChecked(false);
        activity.ruleType = 2;
    }

    static void onSystemRuleClick(TransferRulesInfoActivity activity, View view) {
        activity.customButton.setChecked(false);
        activity.longButton.setChecked(false);
        activity.ruleType = 1;
    }

    static void onCustomRuleClick(TransferRulesInfoActivity activity, View view) {
        activity.systemButton.setChecked(false);
        activity.longButton.setChecked(false);
        activity.ruleType = 3;
    }

    static void onSureClick(TransferRulesInfoActivity activity, View view) {
        // Only type 3 opens the manual editor; any other value, including 0 when nothing was
        // picked, goes to the presenter.
        if(activity.ruleType == 3){
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.shiftList", (Serializable) activity.shifts);
            bundle.putSerializable("extras.transferList", (Serializable) activity.transferList);
            if(activity.from){
                // noresetList is forwarded only when from is set, the case in which
                // SuccessionRuleActivtiy sends it back.
                bundle.putSerializable("noresetList",
                        (ArrayList) activity.getIntent().getExtras().getSerializable("noresetList"));
            }
            // SuccessionRuleActivtiy reads activity flag under the plain key "from", not
            // EXTRA_FROM.
            bundle.putBoolean("from", activity.from);
            activity.openActivityForResultWithBundle(SuccessionRuleActivtiy.class, bundle, 1);
        }else{
            // The rule type is passed to the presenter unchanged; the result comes through
            // onTransfers or onError.
            activity.presenter.loadCompleteTransferRule(SpUtils.getLong("sp_storeid"), activity.ruleType, activity.shifts);
        }
    }
}
