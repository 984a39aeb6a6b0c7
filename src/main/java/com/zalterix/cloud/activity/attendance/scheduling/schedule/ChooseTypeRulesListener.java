package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * Dialog button listener that carries two rules into onDialogConfigure along with
 * activity and dialog. Both rules share one type, so swapping them in create still compiles but
 * reverses them.
 */
final class ChooseTypeRulesListener implements DialogListeners.DialogButtonListener {

    private final ChooseShcedulingTypeActivtiy activity;
    private final ConfirmDialog dialog;
    private final SchedulingRuleBean firstRule;
    private final SchedulingRuleBean secondRule;

    private ChooseTypeRulesListener(ChooseShcedulingTypeActivtiy activity, ConfirmDialog dialog, SchedulingRuleBean firstRule, SchedulingRuleBean secondRule) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstRule = firstRule;
        this.secondRule = secondRule;
    }

    public static DialogListeners.DialogButtonListener create(ChooseShcedulingTypeActivtiy activity, ConfirmDialog dialog, SchedulingRuleBean firstRule, SchedulingRuleBean secondRule) {
        return new ChooseTypeRulesListener(activity, dialog, firstRule, secondRule);
    }

    @Override
    public void onClick() {
        ChooseShcedulingTypeActivtiy.onDialogConfigure(activity, dialog, firstRule, secondRule);
    }
}
