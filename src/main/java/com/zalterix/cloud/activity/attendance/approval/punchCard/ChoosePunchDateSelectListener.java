/*
 * Callback for a PunchCardTimeDialog that hands the chosen PunchCardTimeBean to
 * ChoosePunchDateActivity.onPunchCardSelected, together with the dialog that produced it. Because
 * the dialog is captured at creation, each dialog needs its own listener instance.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.bean.attendance.punch.PunchCardTimeBean;
import com.zalterix.cloud.dialog.PunchCardTimeDialog;

final class ChoosePunchDateSelectListener implements PunchCardTimeDialog.PunchCardTimeCallback {
    private final ChoosePunchDateActivity activity;
    private final PunchCardTimeDialog dialog;

    private ChoosePunchDateSelectListener(ChoosePunchDateActivity activity, PunchCardTimeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static PunchCardTimeDialog.PunchCardTimeCallback create(ChoosePunchDateActivity activity, PunchCardTimeDialog dialog) {
        return new ChoosePunchDateSelectListener(activity, dialog);
    }

    @Override
    public void onSelected(PunchCardTimeBean bean) {
        activity.onPunchCardSelected(dialog,bean);
    }
}
