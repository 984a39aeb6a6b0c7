/*
 * Passes the reason submitted from a RejectReasonDialog to
 * SalesTargetDoubtHandleActivity.callOnReasonSubmit, which dismisses that dialog and sends the
 * rejection with state 2.
 */
package com.zalterix.cloud.activity.target;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class SalesTargetDoubtHandleReasonListener implements RejectReasonDialog.ReasonSubmitListener {
	private final SalesTargetDoubtHandleActivity activity;
	/**
	 * Kept so that callOnReasonSubmit dismisses exactly the dialog this listener was attached to.
	 */
	private final RejectReasonDialog dialog;

	private SalesTargetDoubtHandleReasonListener(SalesTargetDoubtHandleActivity activity, RejectReasonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public static RejectReasonDialog.ReasonSubmitListener create(SalesTargetDoubtHandleActivity activity, RejectReasonDialog dialog) {
		return new SalesTargetDoubtHandleReasonListener(activity, dialog);
	}

	@Override
	public void onReasonSubmit(String reason) {
		SalesTargetDoubtHandleActivity.callOnReasonSubmit(activity, dialog, reason);
	}
}
