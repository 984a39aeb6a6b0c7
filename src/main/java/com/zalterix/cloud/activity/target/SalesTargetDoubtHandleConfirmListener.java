/*
 * Forwards clicks on the confirm button of SalesTargetDoubtHandleActivity to its static
 * callOnConfirmClick, which starts the approval request.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class SalesTargetDoubtHandleConfirmListener implements View.OnClickListener {
	private final SalesTargetDoubtHandleActivity activity;

	private SalesTargetDoubtHandleConfirmListener(SalesTargetDoubtHandleActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(SalesTargetDoubtHandleActivity activity) {
		// Each call builds a new listener tied only to the given activity.
		return new SalesTargetDoubtHandleConfirmListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDoubtHandleActivity.callOnConfirmClick(activity, v);
	}
}
