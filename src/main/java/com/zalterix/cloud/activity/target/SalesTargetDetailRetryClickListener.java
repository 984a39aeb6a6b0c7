/*
 * Stores one SalesTargetDetailActivity and, on each click, calls the static callOnRetry with that
 * activity and the view. The constructor is private, so create is the only entry point.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Reloads the target detail when the state view's retry is tapped.
 */
final class SalesTargetDetailRetryClickListener implements View.OnClickListener {
	private final SalesTargetDetailActivity activity;

	private SalesTargetDetailRetryClickListener(SalesTargetDetailActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(SalesTargetDetailActivity activity) {
		return new SalesTargetDetailRetryClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDetailActivity.callOnRetry(activity, v);
	}
}
