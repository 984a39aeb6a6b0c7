/*
 * Lets a store user choose how to build a schedule. It reloads the store's scheduling rules
 * through SchedulingRulePresenter on each resume and sets the mode label from rule uid 13. Clicks
 * are routed to the month, week, auto or manual scheduling screens. The presenter reports back
 * through the SchedulingRuleCallback methods, which hide the loading state and keep the rules.
 * When rule 9 is missing or has no transfers, a two-button dialog either closes the screen or
 * opens StoreScheduleShiftActivity. That screen receives shifts taken from rule 9's transfers and
 * rule 6's norest list.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.NSchedulingActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleRuleTabActivity;
import com.zalterix.cloud.activity.attendance.scheduling.StoreScheduleShiftActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.common.ScheduleState;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingRulePresenter;
import com.zalterix.cloud.attendance.callback2.SchedulingRuleCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SchedulingRuleCallback so the presenter can report loaded rules and load errors back
 * to this screen.
 */
public class ChooseShcedulingTypeActivtiy extends BaseActivity implements SchedulingRuleCallback {
    /**
     * Shows the current mode's label and also acts as the button that opens the month or week
     * schedule screen.
     */
    private ItemInfoView modeInfoView;
    /**
     * onResume calls into this, so it must be assigned in initView before the first resume.
     */
    private SchedulingRulePresenter presenter;
    private StateView stateView;
    // 1: continue from last month's schedule, 2: continue from last week's schedule
    int schedulingMode = 1;
    /**
     * Starts as an empty list and is replaced wholesale by the list passed to onSchedulingRules.
     */
    private List<SchedulingRuleBean> rules = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_shceduling_type_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择排班方式", true);
        showLoading("正在获取排班规则...");
        modeInfoView = (ItemInfoView) findView(R.id.weekMonthView);
        stateView = (StateView) findView(R.id.stateView);
        presenter = new SchedulingRulePresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the mode label after returning from the rule
        // settings screen opened by the title bar action.
        presenter.loadScheduleRule(SpUtils.getLong("sp_storeid"));
    }

    @Override
    protected void initData() {
        modeInfoView.setOnClickListener(ChooseTypeClickListener.create(this));
    }

    /**
     * Reads schedulingMode at click time: mode 1 opens ScheduleOfMonthActivity and any other value
     * opens ScheduleOfWeekActivity, both with operateType -1.
     */
    static void onModeViewClick(ChooseShcedulingTypeActivtiy activity, View view) {
        if (activity.schedulingMode == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.operateType", -1);
            activity.openActivityWithBundle(ScheduleOfMonthActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.operateType", -1);
            activity.openActivityWithBundle(ScheduleOfWeekActivity.class, bundle);
        }
    }

    /**
     * Sends type 1 to NSchedulingActivity; monthSchedule below sends type 2 to the same screen.
     */
    public void weekSchedule(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.type", 1);
        openActivityWithBundle(NSchedulingActivity.class, bundle);
    }

    public void monthSchedule(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.type", 2);
        openActivityWithBundle(NSchedulingActivity.class, bundle);
    }

    /**
     * autoSchedule and manualSchedule differ only in their target screen and send the same
     * operateType -1 as the mode click.
     */
    public void autoSchedule(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.operateType", -1);
        openActivityWithBundle(ScheduleOfAutoActivity.class, bundle);
    }

    public void manualSchedule(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.operateType", -1);
        openActivityWithBundle(ScheduleOfManualActivity.class, bundle);
    }

    /**
     * Rule 13's value "1" gives mode 1. Any other value gives mode 2, and a rule 13 whose uid is 0
     * or less falls back to mode 1. For example, a rule 13 with uid 13 and value "2" sets mode 2
     * and the week label. The method then rebuilds the title bar action and asks for configuration
     * if rule 9 has no transfers.
     */
    @Override
    public void onSchedulingRules(List<SchedulingRuleBean> rules) {
        stateView.setState(StateView.STATE_HIDDEN);
        dismissLoading();
        this.rules = rules;
        SchedulingRuleBean rule13 = CommonUtils.findRuleByUid(rules, 13);
        SchedulingRuleBean rule9 = CommonUtils.findRuleByUid(rules, 9);
        SchedulingRuleBean rule6 = CommonUtils.findRuleByUid(rules, 6);
        if (rule13.getRuleuid() > 0L) {
            if (rule13.getRulevalue().equals("1")) {
                schedulingMode = 1;
                modeInfoView.setLabel("接上月排班");
            } else {
                schedulingMode = 2;
                modeInfoView.setLabel("接上周排班");
            }
        } else {
            schedulingMode = 1;
            modeInfoView.setLabel("接上月排班");
        }
        setupTitleBar();
        // Both branches show the same dialog; checking null first means getTransferlist is read
        // only on a present rule.
        if (rule9 == null) {
            showNoRuleDialog(rule6, rule9);
        } else if (rule9.getTransferlist().size() < 1) {
            showNoRuleDialog(rule6, rule9);
        }
    }

    private void setupTitleBar() {
        // Clearing old actions first keeps each reload, one per resume, from stacking duplicate
        // title bar actions.
        titleBar.removeAllActions();
        titleBar.addAction(new TitleBar.TitleBarAction("设置") {
            @Override
            public void onClick(View view) {
                StoreBean bean = new StoreBean();
                bean.setStoreuid(SpUtils.getLong("sp_storeid"));
                bean.setStorename(SpUtils.getString("sp_storename"));
                // Sets the shared isEditRule flag to true before opening the rule tabs; the
                // dialog's configure path sets it to false instead.
                ScheduleState.isEditRule = true;
                Bundle bundle = new Bundle();
                // Adds 1 to getCurrentMonth before padding; if getCurrentMonth returns 2, padZero
                // receives 3.
                bundle.putString("extras.date", DateUtils.getCurrentYear() + "-" + DateUtils.padZero(DateUtils.getCurrentMonth() + 1));
                ChooseShcedulingTypeActivtiy.this.openActivityWithBundle(ScheduleRuleTabActivity.class, bundle);
            }
        });
    }

    /**
     * On a load failure the state view shows the error text, and the mode resets to 1 with the
     * month label, so the mode click still opens the month screen.
     */
    @Override
    public void onScheduleRuleLoadError(String str, int i) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(str);
        dismissLoading();
        schedulingMode = 1;
        modeInfoView.setLabel("接上月排班");
    }

    @Override
    public void onScheduleRuleSaveError(String str) {
    }

    @Override
    public void onScheduleRuleSaved() {
    }

    private void showNoRuleDialog(SchedulingRuleBean rule6, SchedulingRuleBean rule9) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setWidthScale(0.75f);
        confirmDialog.setTitleVisible(false);
        confirmDialog.setBackgroundColor(0);
        // Outside touches cannot dismiss the dialog, so the user must press one of its two
        // buttons.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContent("暂未配置任何排班规则，请先设置排班规则");
        confirmDialog.setContentTextColor(Color.parseColor("#000000"));
        confirmDialog.setBackgroundColor(Color.parseColor("#00000000"));
        confirmDialog.setCornerRadius(10.0f);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentGravity(17);
        confirmDialog.setButtonTexts(new String[]{"取消", "配置"});
        confirmDialog.setButtonCount(2);
        confirmDialog.setButtonTextColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        confirmDialog.setButtonListeners(new DialogListeners.DialogButtonListener[]{ChooseTypeDialogListener.create(this, confirmDialog), ChooseTypeRulesListener.create(this, confirmDialog, rule9, rule6)});
        confirmDialog.show();
    }

    /**
     * Cancelling dismisses the dialog and also finishes this activity.
     */
    static void onDialogCancel(ChooseShcedulingTypeActivtiy activity, ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        activity.finish();
    }

    /**
     * Clears isEditRule, then sends the shifts derived from rule 9's transfers and rule 6's norest
     * list to StoreScheduleShiftActivity with extras.from set to false.
     */
    static void onDialogConfigure(ChooseShcedulingTypeActivtiy activity, ConfirmDialog confirmDialog,
            SchedulingRuleBean rule9, SchedulingRuleBean rule6) {
        confirmDialog.dismiss();
        Bundle bundle = new Bundle();
        ScheduleState.isEditRule = false;
        bundle.putSerializable("extras.shiftList", (Serializable) activity.toLeaveShifts(rule9.getTransferlist()));
        bundle.putSerializable("extras.transferList", (Serializable) rule6.getNorestlist());
        bundle.putBoolean("extras.from", false);
        activity.openActivityWithBundle(StoreScheduleShiftActivity.class, bundle);
    }

    /**
     * Returns a new empty list for null or empty input; otherwise every transfer is passed to
     * ChooseTypeTransferCallback, which shares the collected list, before duplicates are dropped.
     */
    private List<LeaveShiftsBean> toLeaveShifts(List<SchedulingRuleBean.TransferBean> list) {
        List<LeaveShiftsBean> result;
        if (list == null || list.size() <= 0) {
            result = new ArrayList<>();
        } else {
            ArrayList collected = new ArrayList();
            Stream.of(list).forEach(ChooseTypeTransferCallback.create(collected));
            // distinct depends on LeaveShiftsBean's equals and hashCode, so equal shift beans are
            // merged only if that class defines equality.
            result = (List) Stream.of(collected).distinct().collect(Collectors.toList());
        }
        return result;
    }

    // Adds the source and target shift of a transfer to the list
    static void addLeaveShifts(List list, SchedulingRuleBean.TransferBean bean) {
        LeaveShiftsBean fromShift = new LeaveShiftsBean();
        LeaveShiftsBean toShift = new LeaveShiftsBean();
        fromShift.setShiftName(bean.getFromname());
        fromShift.setWuid(bean.getFromwuid());
        toShift.setShiftName(bean.getToname());
        toShift.setWuid(bean.getTowuid());
        // The source shift is added before the target shift, so each transfer puts two beans in
        // the list; transfers A to B and B to C give four beans before distinct.
        list.add(fromShift);
        list.add(toShift);
    }
}
