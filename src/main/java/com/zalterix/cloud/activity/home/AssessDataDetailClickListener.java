/*
 * Sends a click, used as the state view's retry action, to the assess detail activity's static
 * retry handler, which reloads the area currently selected there.
 */
package com.zalterix.cloud.activity.home;

import android.view.View;

final class AssessDataDetailClickListener implements View.OnClickListener {
    private final AssessDataDetailActivity activity;

    private AssessDataDetailClickListener(AssessDataDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AssessDataDetailActivity activity) {
        return new AssessDataDetailClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AssessDataDetailActivity.handleRetry(activity, view);
    }
}
