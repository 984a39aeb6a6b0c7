/*
 * Routes each View click to the static onViewClick handler of ClerkTopOfManagementActivity,
 * passing the activity captured at creation and the clicked view.
 */
package com.zalterix.cloud.activity.home.target;

import android.view.View;

final class ClerkTopRankClickListener implements View.OnClickListener {

    private final ClerkTopOfManagementActivity activity;

    private ClerkTopRankClickListener(ClerkTopOfManagementActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ClerkTopOfManagementActivity activity) {
        return new ClerkTopRankClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ClerkTopOfManagementActivity.onViewClick(activity, v);
    }
}
