/*
 * Forwards view clicks to SalesTargetDoubtActivity.callOnClick, along with the activity that was
 * captured when create was called.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class SalesTargetDoubtClickListener implements View.OnClickListener {
	private final SalesTargetDoubtActivity activity;

	private SalesTargetDoubtClickListener(SalesTargetDoubtActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(SalesTargetDoubtActivity activity) {
		// Returns a fresh instance on each call; nothing is cached between calls.
		return new SalesTargetDoubtClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDoubtActivity.callOnClick(activity, v);
	}
}
