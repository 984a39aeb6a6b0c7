/*
 * create binds one DataListOfPositionActivity, which stays reachable while the listener is set on
 * a view. onClick adds nothing beyond the static onRetryClick call.
 */
package com.zalterix.cloud.activity.learn;

import android.view.View;

/**
 * Forwards the state view's retry clicks to onRetryClick.
 */
final class DataListOfPositionRetryClickListener implements View.OnClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionRetryClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionRetryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is forwarded as received.
        DataListOfPositionActivity.onRetryClick(activity, view);
    }
}
