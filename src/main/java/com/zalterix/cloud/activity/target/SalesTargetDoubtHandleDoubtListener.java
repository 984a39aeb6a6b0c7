/*
 * Forwards clicks on the reject button of SalesTargetDoubtHandleActivity to callOnDoubtClick,
 * which opens a reason dialog.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class SalesTargetDoubtHandleDoubtListener implements View.OnClickListener {
	private final SalesTargetDoubtHandleActivity activity;

	private SalesTargetDoubtHandleDoubtListener(SalesTargetDoubtHandleActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(SalesTargetDoubtHandleActivity activity) {
		// Each call builds a new listener tied only to the given activity.
		return new SalesTargetDoubtHandleDoubtListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDoubtHandleActivity.callOnDoubtClick(activity, v);
	}
}
