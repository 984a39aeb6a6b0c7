package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * First click handler of SalesTargetDetailActivity. It routes to callOnClick, unlike the second
 * and third handlers.
 */
final class SalesTargetDetailClickListener implements View.OnClickListener {
	private final SalesTargetDetailActivity activity;

	private SalesTargetDetailClickListener(SalesTargetDetailActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(SalesTargetDetailActivity activity) {
		return new SalesTargetDetailClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDetailActivity.callOnClick(activity, v);
	}
}
