/*
 * Routes group-header clicks of an ExpandableListView to the static
 * AssessmentTargetActivity.callOnGroupClick handler for one fixed activity.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class AssessmentGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private final AssessmentTargetActivity activity;

	private AssessmentGroupClickListener(AssessmentTargetActivity activity) {
		this.activity = activity;
	}

	public static ExpandableListView.OnGroupClickListener create(AssessmentTargetActivity activity) {
		return new AssessmentGroupClickListener(activity);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// A true result marks the click as handled, so ExpandableListView skips its own expand or
		// collapse of that group.
		return AssessmentTargetActivity.callOnGroupClick(activity, parent, v, groupPosition, id);
	}
}
