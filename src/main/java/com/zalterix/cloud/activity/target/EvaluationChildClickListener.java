/*
 * Adapts ExpandableListView child clicks to the static EvaluationTargetActivity.callOnChildClick
 * handler, keeping the activity reference fixed from creation.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class EvaluationChildClickListener implements ExpandableListView.OnChildClickListener {
	private final EvaluationTargetActivity activity;

	private EvaluationChildClickListener(EvaluationTargetActivity activity) {
		this.activity = activity;
	}

	public static ExpandableListView.OnChildClickListener create(EvaluationTargetActivity activity) {
		return new EvaluationChildClickListener(activity);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Passes every argument through unchanged, and the returned boolean tells the list whether
		// the child click was handled.
		return EvaluationTargetActivity.callOnChildClick(activity, parent, v, groupPosition, childPosition, id);
	}
}
