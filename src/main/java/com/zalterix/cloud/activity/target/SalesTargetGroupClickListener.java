/*
 * Routes group-header clicks of an ExpandableListView to the static
 * SalesTargetActivity.callOnGroupClick handler for one fixed activity.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class SalesTargetGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private final SalesTargetActivity activity;

	private SalesTargetGroupClickListener(SalesTargetActivity activity) {
		this.activity = activity;
	}

	public static ExpandableListView.OnGroupClickListener create(SalesTargetActivity activity) {
		return new SalesTargetGroupClickListener(activity);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// A true result marks the click as handled, so ExpandableListView skips its own expand or
		// collapse of that group.
		return SalesTargetActivity.callOnGroupClick(activity, parent, v, groupPosition, id);
	}
}
