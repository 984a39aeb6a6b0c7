/*
 * Relays every click on a view it is attached to into the static
 * EvaluationTargetActivity.handleClick, together with the activity captured at creation.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class EvaluationTargetClickListener implements View.OnClickListener {
    private final EvaluationTargetActivity activity;

    private EvaluationTargetClickListener(EvaluationTargetActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the only way to get an instance, since the constructor is private.
     */
    public static View.OnClickListener create(EvaluationTargetActivity activity) {
        return new EvaluationTargetClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        EvaluationTargetActivity.handleClick(activity,view);
    }
}
