/*
 * Adapts ExpandableListView group clicks to the static MemberTargetActivity.handleGroupClick,
 * passing the captured activity and all callback arguments through unchanged.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class MemberTargetGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private final MemberTargetActivity activity;

    private MemberTargetGroupClickListener(MemberTargetActivity activity) {
        this.activity = activity;
    }

    public static ExpandableListView.OnGroupClickListener create(MemberTargetActivity activity) {
        return new MemberTargetGroupClickListener(activity);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true tells ExpandableListView the click is consumed, which skips its default
        // expand or collapse of the group.
        return MemberTargetActivity.handleGroupClick(activity,parent,v,groupPosition,id);
    }
}
