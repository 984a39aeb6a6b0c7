package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Second click handler of SalesTargetDetailActivity. It routes to callOnClickSecond, not
 * callOnClick.
 */
final class SalesTargetDetailSecondClickListener implements View.OnClickListener {
	private final SalesTargetDetailActivity activity;

	private SalesTargetDetailSecondClickListener(SalesTargetDetailActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(SalesTargetDetailActivity activity) {
		return new SalesTargetDetailSecondClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDetailActivity.callOnClickSecond(activity, v);
	}
}
