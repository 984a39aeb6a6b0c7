/*
 * Forwards view clicks to AttendanceTargetDetailActivtiy.callOnClick, passing the clicked view and
 * the activity captured when create was called.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class AttendanceTargetDetailClickListener implements View.OnClickListener {
	private final AttendanceTargetDetailActivtiy activity;

	private AttendanceTargetDetailClickListener(AttendanceTargetDetailActivtiy activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(AttendanceTargetDetailActivtiy activity) {
		// Returns a fresh instance on each call; nothing is cached between calls.
		return new AttendanceTargetDetailClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		AttendanceTargetDetailActivtiy.callOnClick(activity, v);
	}
}
