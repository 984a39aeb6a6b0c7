/*
 * Adapts ExpandableListView child clicks to the static AttendanceTargetActivity.callOnChildClick
 * handler, keeping the activity reference fixed from creation.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class AttendanceChildClickListener implements ExpandableListView.OnChildClickListener {
	private final AttendanceTargetActivity activity;

	private AttendanceChildClickListener(AttendanceTargetActivity activity) {
		this.activity = activity;
	}

	public static ExpandableListView.OnChildClickListener create(AttendanceTargetActivity activity) {
		return new AttendanceChildClickListener(activity);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Passes every argument through unchanged, and the returned boolean tells the list whether
		// the child click was handled.
		return AttendanceTargetActivity.callOnChildClick(activity, parent, v, groupPosition, childPosition, id);
	}
}
