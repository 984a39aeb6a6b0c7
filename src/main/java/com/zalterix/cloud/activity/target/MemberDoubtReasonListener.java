/*
 * Hands the reason typed into a RejectReasonDialog to
 * MemberTargetDoubtHandleActivity.callOnReasonSubmit, together with the activity and the dialog
 * the reason came from.
 */
package com.zalterix.cloud.activity.target;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class MemberDoubtReasonListener implements RejectReasonDialog.ReasonSubmitListener {
	private final MemberTargetDoubtHandleActivity activity;
	/**
	 * Kept so that the handler receives the very dialog instance that produced the reason; build
	 * one listener per dialog.
	 */
	private final RejectReasonDialog dialog;

	private MemberDoubtReasonListener(MemberTargetDoubtHandleActivity activity, RejectReasonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public static RejectReasonDialog.ReasonSubmitListener create(MemberTargetDoubtHandleActivity activity, RejectReasonDialog dialog) {
		return new MemberDoubtReasonListener(activity, dialog);
	}

	@Override
	public void onReasonSubmit(String reason) {
		MemberTargetDoubtHandleActivity.callOnReasonSubmit(activity, dialog, reason);
	}
}
