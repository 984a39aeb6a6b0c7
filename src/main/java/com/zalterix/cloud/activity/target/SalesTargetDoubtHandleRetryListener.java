/*
 * Forwards retry clicks from the state view to SalesTargetDoubtHandleActivity.callOnRetryClick,
 * which loads the doubt detail again.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class SalesTargetDoubtHandleRetryListener implements View.OnClickListener {
	private final SalesTargetDoubtHandleActivity activity;

	private SalesTargetDoubtHandleRetryListener(SalesTargetDoubtHandleActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(SalesTargetDoubtHandleActivity activity) {
		// Each call builds a new listener tied only to the given activity.
		return new SalesTargetDoubtHandleRetryListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDoubtHandleActivity.callOnRetryClick(activity, v);
	}
}
