/*
 * Forwards plain view clicks to AttendanceTargetActivity.callOnClick for the activity that was
 * bound at creation.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class AttendanceClickListener implements View.OnClickListener {
	private final AttendanceTargetActivity activity;

	private AttendanceClickListener(AttendanceTargetActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(AttendanceTargetActivity activity) {
		// Each call builds a new listener tied only to the given activity.
		return new AttendanceClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		AttendanceTargetActivity.callOnClick(activity, v);
	}
}
