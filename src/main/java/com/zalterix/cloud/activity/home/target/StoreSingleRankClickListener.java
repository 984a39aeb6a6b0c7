/*
 * Routes each View click to the static onViewClick handler of StoreSingleRankListActivtiy, passing
 * the activity fixed at creation and the clicked view unchanged.
 */
package com.zalterix.cloud.activity.home.target;

import android.view.View;

final class StoreSingleRankClickListener implements View.OnClickListener {

    private final StoreSingleRankListActivtiy activity;

    private StoreSingleRankClickListener(StoreSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreSingleRankListActivtiy activity) {
        return new StoreSingleRankClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        StoreSingleRankListActivtiy.onViewClick(activity, v);
    }
}
