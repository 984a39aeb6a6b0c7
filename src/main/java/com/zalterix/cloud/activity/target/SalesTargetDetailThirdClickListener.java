package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Third click handler of SalesTargetDetailActivity. It routes to callOnClickThird, not
 * callOnClick.
 */
final class SalesTargetDetailThirdClickListener implements View.OnClickListener {
	private final SalesTargetDetailActivity activity;

	private SalesTargetDetailThirdClickListener(SalesTargetDetailActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(SalesTargetDetailActivity activity) {
		return new SalesTargetDetailThirdClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDetailActivity.callOnClickThird(activity, v);
	}
}
