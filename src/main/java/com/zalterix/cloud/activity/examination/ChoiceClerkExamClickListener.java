/*
 * create binds one ChoiceClerkActivity, and that reference stays reachable as long as the listener
 * is set on a view.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to ChoiceClerkActivity.onExamClick, along with the bound activity.
 */
final class ChoiceClerkExamClickListener implements View.OnClickListener {
    private final ChoiceClerkActivity activity;

    private ChoiceClerkExamClickListener(ChoiceClerkActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChoiceClerkActivity activity) {
        return new ChoiceClerkExamClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The view arrives unchanged, so one instance can serve several views.
        ChoiceClerkActivity.onExamClick(activity, v);
    }
}
