/*
 * Adapts ExpandableListView child clicks to the static SalesTargetActivity.callOnChildClick
 * handler, keeping the activity reference fixed from creation.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class SalesTargetChildClickListener implements ExpandableListView.OnChildClickListener {
	private final SalesTargetActivity activity;

	private SalesTargetChildClickListener(SalesTargetActivity activity) {
		this.activity = activity;
	}

	public static ExpandableListView.OnChildClickListener create(SalesTargetActivity activity) {
		return new SalesTargetChildClickListener(activity);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Passes every argument through unchanged, and the returned boolean tells the list whether
		// the child click was handled.
		return SalesTargetActivity.callOnChildClick(activity, parent, v, groupPosition, childPosition, id);
	}
}
