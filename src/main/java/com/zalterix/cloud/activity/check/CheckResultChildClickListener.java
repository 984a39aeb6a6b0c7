/*
 * Adapts ExpandableListView child clicks to a static method on CheckResultActivity, carrying the
 * bound activity along with every click argument unchanged.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Child-click listener; the boolean from openCheckDetail goes straight back to ExpandableListView,
 * where true marks the click as handled.
 */
final class CheckResultChildClickListener implements ExpandableListView.OnChildClickListener {
    private final CheckResultActivity activity;

    private CheckResultChildClickListener(CheckResultActivity checkResultActivity) {
        this.activity = checkResultActivity;
    }

    public static ExpandableListView.OnChildClickListener create(CheckResultActivity checkResultActivity) {
        return new CheckResultChildClickListener(checkResultActivity);
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // groupPosition and childPosition are the clicked child's positions and id is its row id;
        // none is translated before openCheckDetail sees it.
        return CheckResultActivity.openCheckDetail(this.activity, expandableListView, view, groupPosition, childPosition, id);
    }
}
