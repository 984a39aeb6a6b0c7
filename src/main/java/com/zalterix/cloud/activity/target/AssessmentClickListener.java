/*
 * Forwards plain view clicks to AssessmentTargetActivity.callOnClick for the activity that was
 * bound at creation.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class AssessmentClickListener implements View.OnClickListener {
	private final AssessmentTargetActivity activity;

	private AssessmentClickListener(AssessmentTargetActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each call builds a new listener tied only to the given activity.
	 */
	public static View.OnClickListener create(AssessmentTargetActivity activity) {
		return new AssessmentClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		AssessmentTargetActivity.callOnClick(activity, v);
	}
}
