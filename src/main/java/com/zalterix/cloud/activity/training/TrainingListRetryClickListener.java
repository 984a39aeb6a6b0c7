/*
 * Click listener holding one TrainingListActivity; each click calls the static
 * TrainingListActivity.onRetry with that activity and the clicked view.
 */
package com.zalterix.cloud.activity.training;

import android.view.View;

/**
 * Routes the state view's retry clicks to the activity.
 */
final class TrainingListRetryClickListener implements View.OnClickListener {

    private final TrainingListActivity activity;

    private TrainingListRetryClickListener(TrainingListActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener, and the activity is stored without a null check.
     */
    public static View.OnClickListener create(TrainingListActivity activity) {
        return new TrainingListRetryClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        TrainingListActivity.onRetry(activity, v);
    }
}
