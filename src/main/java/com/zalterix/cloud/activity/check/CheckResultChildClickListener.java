package com.zalterix.cloud.activity.check;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Child-click listener; the boolean from openCheckDetail goes straight back to ExpandableListView,
 * where true marks the click as handled.
 */
final class CheckResultChildClickListener implements ExpandableListView.OnChildClickListener {
    private final CheckResultActivity arg$1;

    private CheckResultChildClickListener(CheckResultActivity checkResultActivity) {
        this.arg$1 = checkResultActivity;
    }

    public static ExpandableListView.OnChildClickListener create(CheckResultActivity checkResultActivity) {
        return new CheckResultChildClickListener(checkResultActivity);
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        return CheckResultActivity.openCheckDetail(this.arg$1, expandableListView, view, i, i2, j);
    }
}
