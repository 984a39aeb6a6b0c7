/*
 * Forwards retry clicks from the state view to TargetDoubtListActivity.callOnRetryClick, which
 * asks the presenter for the list again.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class TargetDoubtListRetryListener implements View.OnClickListener {
	private final TargetDoubtListActivity activity;

	private TargetDoubtListRetryListener(TargetDoubtListActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(TargetDoubtListActivity activity) {
		// Each call builds a new listener tied only to the given activity.
		return new TargetDoubtListRetryListener(activity);
	}

	@Override
	public void onClick(View v) {
		TargetDoubtListActivity.callOnRetryClick(activity, v);
	}
}
