/*
 * Adapts ExpandableListView child clicks to the static AssessmentTargetActivity.callOnChildClick
 * handler, keeping the activity reference fixed from creation.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class AssessmentChildClickListener implements ExpandableListView.OnChildClickListener {
	private final AssessmentTargetActivity activity;

	private AssessmentChildClickListener(AssessmentTargetActivity activity) {
		this.activity = activity;
	}

	public static ExpandableListView.OnChildClickListener create(AssessmentTargetActivity activity) {
		return new AssessmentChildClickListener(activity);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Passes every argument through unchanged, and the returned boolean tells the list whether
		// the child click was handled.
		return AssessmentTargetActivity.callOnChildClick(activity, parent, v, groupPosition, childPosition, id);
	}
}
