/*
 * Adapts ExpandableListView child clicks to the static HarmonyTargetActivity.handleChildClick,
 * handing over the captured activity and every callback argument unchanged.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.ExpandableListView;

final class HarmonyTargetChildClickListener implements ExpandableListView.OnChildClickListener {
    private final HarmonyTargetActivity activity;

    private HarmonyTargetChildClickListener(HarmonyTargetActivity activity) {
        this.activity = activity;
    }

    public static ExpandableListView.OnChildClickListener create(HarmonyTargetActivity activity) {
        return new HarmonyTargetChildClickListener(activity);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // The boolean is returned as is; under the ExpandableListView contract, true means the
        // child click was handled.
        return HarmonyTargetActivity.handleChildClick(activity,parent,v,groupPosition,childPosition,id);
    }
}
