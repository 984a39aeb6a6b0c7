/*
 * Routes group-header clicks of an ExpandableListView to the static
 * EvaluationTargetActivity.callOnGroupClick handler for one fixed activity.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class EvaluationGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private final EvaluationTargetActivity activity;

	private EvaluationGroupClickListener(EvaluationTargetActivity activity) {
		this.activity = activity;
	}

	public static ExpandableListView.OnGroupClickListener create(EvaluationTargetActivity activity) {
		return new EvaluationGroupClickListener(activity);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// A true result marks the click as handled, so ExpandableListView skips its own expand or
		// collapse of that group.
		return EvaluationTargetActivity.callOnGroupClick(activity, parent, v, groupPosition, id);
	}
}
