/*
 * Bridges clicks on a view to the static SalesTargetDetailActivity.callOnClick, holding the
 * activity that was given to create.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Opens the doubt screen when the doubt button is clicked.
 */
final class SalesTargetDetailClickListener implements View.OnClickListener {
	private final SalesTargetDetailActivity activity;

	private SalesTargetDetailClickListener(SalesTargetDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The private constructor leaves this factory as the only way to build an instance.
	 */
	public static View.OnClickListener create(SalesTargetDetailActivity activity) {
		return new SalesTargetDetailClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDetailActivity.callOnClick(activity, v);
	}
}
