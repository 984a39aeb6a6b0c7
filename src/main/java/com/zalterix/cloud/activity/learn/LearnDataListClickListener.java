/*
 * Sends a view click to the activity's static onClick, passing the activity captured at creation
 * and the view that was clicked.
 */
package com.zalterix.cloud.activity.learn;

import android.view.View;

final class LearnDataListClickListener implements View.OnClickListener {

    private final LearnDataListActivity activity;

    private LearnDataListClickListener(LearnDataListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LearnDataListActivity activity) {
        return new LearnDataListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        LearnDataListActivity.onClick(activity, view);
    }
}
