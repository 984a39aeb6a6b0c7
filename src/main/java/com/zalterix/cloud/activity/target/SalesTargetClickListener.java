/*
 * Forwards plain view clicks to SalesTargetActivity.callOnClick for the activity that was bound at
 * creation.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class SalesTargetClickListener implements View.OnClickListener {
	private final SalesTargetActivity activity;

	private SalesTargetClickListener(SalesTargetActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each call builds a new listener tied only to the given activity.
	 */
	public static View.OnClickListener create(SalesTargetActivity activity) {
		return new SalesTargetClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetActivity.callOnClick(activity, v);
	}
}
