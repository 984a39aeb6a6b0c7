/*
 * Stores one SalesTargetDetailActivity and, on each click, calls the static callOnConfirmClick
 * with that activity and the view. What confirming does is decided by that static method, not by
 * this class.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Confirms the month target when the confirm button is clicked.
 */
final class SalesTargetDetailConfirmClickListener implements View.OnClickListener {
	private final SalesTargetDetailActivity activity;

	private SalesTargetDetailConfirmClickListener(SalesTargetDetailActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(SalesTargetDetailActivity activity) {
		return new SalesTargetDetailConfirmClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		SalesTargetDetailActivity.callOnConfirmClick(activity, v);
	}
}
