/*
 * Routes group-header clicks of an ExpandableListView to the static
 * AttendanceTargetActivity.callOnGroupClick handler for one fixed activity.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class AttendanceGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private final AttendanceTargetActivity activity;

	private AttendanceGroupClickListener(AttendanceTargetActivity activity) {
		this.activity = activity;
	}

	public static ExpandableListView.OnGroupClickListener create(AttendanceTargetActivity activity) {
		return new AttendanceGroupClickListener(activity);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// A true result marks the click as handled, so ExpandableListView skips its own expand or
		// collapse of that group.
		return AttendanceTargetActivity.callOnGroupClick(activity, parent, v, groupPosition, id);
	}
}
