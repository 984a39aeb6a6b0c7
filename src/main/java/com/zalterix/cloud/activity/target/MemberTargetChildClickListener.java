/*
 * Adapts ExpandableListView child clicks to the static MemberTargetActivity.handleChildClick,
 * passing the activity captured by create and every callback argument unchanged.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class MemberTargetChildClickListener implements ExpandableListView.OnChildClickListener {
    private final MemberTargetActivity activity;

    private MemberTargetChildClickListener(MemberTargetActivity activity) {
        this.activity = activity;
    }

    public static ExpandableListView.OnChildClickListener create(MemberTargetActivity activity) {
        return new MemberTargetChildClickListener(activity);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The result is returned as is; ExpandableListView treats true as the child click having
        // been handled.
        return MemberTargetActivity.handleChildClick(activity,parent,v,groupPosition,childPosition,id);
    }
}
