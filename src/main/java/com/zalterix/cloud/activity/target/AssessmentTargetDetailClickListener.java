/*
 * Forwards view clicks to AssessmentTargetDetailActivtiy.callOnClick, passing the clicked view and
 * the activity captured when create was called.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class AssessmentTargetDetailClickListener implements View.OnClickListener {
	private final AssessmentTargetDetailActivtiy activity;

	private AssessmentTargetDetailClickListener(AssessmentTargetDetailActivtiy activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(AssessmentTargetDetailActivtiy activity) {
		// Returns a fresh instance on each call; nothing is cached between calls.
		return new AssessmentTargetDetailClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		AssessmentTargetDetailActivtiy.callOnClick(activity, v);
	}
}
