/*
 * Keeps the activity handed to create and passes it, with the clicked view, to the static
 * TrainingLocationMapActivity.onGenerateClick, so the click handling itself lives in the activity
 * class.
 */
package com.zalterix.cloud.activity.training;

import android.view.View;

/**
 * Routes the generate button's clicks to the activity.
 */
final class TrainingLocationClickListener implements View.OnClickListener {

    private final TrainingLocationMapActivity activity;

    private TrainingLocationClickListener(TrainingLocationMapActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(TrainingLocationMapActivity activity) {
        return new TrainingLocationClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        TrainingLocationMapActivity.onGenerateClick(activity, v);
    }
}
