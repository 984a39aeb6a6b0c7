/*
 * Forwards an ExpandableListView child click to the static SpotExamResultActivity.onChildClick,
 * with the activity captured by create and every click argument.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;
import android.widget.ExpandableListView;

final class SpotExamResultChildClickListener implements ExpandableListView.OnChildClickListener {
    private final SpotExamResultActivity activity;

    private SpotExamResultChildClickListener(SpotExamResultActivity activity) {
        this.activity = activity;
    }

    public static ExpandableListView.OnChildClickListener create(SpotExamResultActivity activity) {
        return new SpotExamResultChildClickListener(activity);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The handler's boolean is returned as is; under the ExpandableListView contract, true
        // marks the click as handled.
        return SpotExamResultActivity.onChildClick(activity, parent, v, groupPosition, childPosition, id);
    }
}
