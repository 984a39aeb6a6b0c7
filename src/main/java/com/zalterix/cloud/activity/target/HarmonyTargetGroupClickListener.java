/*
 * Adapts ExpandableListView group clicks to the static HarmonyTargetActivity.handleGroupClick,
 * passing the captured activity and all callback arguments through unchanged.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class HarmonyTargetGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private final HarmonyTargetActivity activity;

    private HarmonyTargetGroupClickListener(HarmonyTargetActivity activity) {
        this.activity = activity;
    }

    public static ExpandableListView.OnGroupClickListener create(HarmonyTargetActivity activity) {
        return new HarmonyTargetGroupClickListener(activity);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        // Returning true from here tells ExpandableListView the click is consumed, so its default
        // expand or collapse of the group does not happen.
        return HarmonyTargetActivity.handleGroupClick(activity,parent,v,groupPosition,id);
    }
}
