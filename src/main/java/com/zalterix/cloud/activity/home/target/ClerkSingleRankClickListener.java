/*
 * Routes each View click to the static onViewClick handler of ClerkSingleRankListActivtiy, passing
 * the activity fixed at creation and the clicked view unchanged.
 */
package com.zalterix.cloud.activity.home.target;

import android.view.View;

final class ClerkSingleRankClickListener implements View.OnClickListener {

    private final ClerkSingleRankListActivtiy activity;

    private ClerkSingleRankClickListener(ClerkSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ClerkSingleRankListActivtiy activity) {
        return new ClerkSingleRankClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ClerkSingleRankListActivtiy.onViewClick(activity, v);
    }
}
