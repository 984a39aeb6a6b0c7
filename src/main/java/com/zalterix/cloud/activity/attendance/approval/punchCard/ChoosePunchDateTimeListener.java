/*
 * Button callback that captures everything the confirm step needs when it is created: the
 * activity, the time dialog, the punch time, a boolean flag and the confirm dialog. On a press it
 * hands all five unchanged to the static onReduceConfirm. The values are fixed when the listener
 * is built, so a different time or flag needs a new listener from create.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PunchCardTimeDialog;
import com.zalterix.cloud.widget.dialog.ButtonDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

final class ChoosePunchDateTimeListener implements ButtonDialog.DialogButtonListener {
    private final ChoosePunchDateActivity activity;
    private final PunchCardTimeDialog timeDialog;
    private final long punchTime;
    private final boolean flag;
    private final ConfirmDialog confirmDialog;

    private ChoosePunchDateTimeListener(ChoosePunchDateActivity activity, PunchCardTimeDialog timeDialog, long punchTime, boolean flag, ConfirmDialog confirmDialog) {
        this.activity = activity;
        this.timeDialog = timeDialog;
        this.punchTime = punchTime;
        this.flag = flag;
        this.confirmDialog = confirmDialog;
    }

    public static ButtonDialog.DialogButtonListener create(ChoosePunchDateActivity activity, PunchCardTimeDialog timeDialog, long punchTime, boolean flag, ConfirmDialog confirmDialog) {
        return new ChoosePunchDateTimeListener(activity, timeDialog, punchTime, flag, confirmDialog);
    }

    @Override
    public void onClick() {
        ChoosePunchDateActivity.onReduceConfirm(activity, timeDialog, punchTime, flag, confirmDialog);
    }
}
