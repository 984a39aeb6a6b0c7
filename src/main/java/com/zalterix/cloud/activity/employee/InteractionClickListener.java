/*
 * A private constructor and the static create factory make create the only way to obtain one,
 * returned typed as View.OnClickListener, with the clicked View passed on unchanged.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Click adapter that forwards to EmployeeInteractionActivtiy.onSubmitClick, passing the bound
 * activity explicitly.
 */
final class InteractionClickListener implements View.OnClickListener {
    /**
     * Final and set once, so each listener stays tied to the activity it was created for.
     */
    private final EmployeeInteractionActivtiy activity;

    private InteractionClickListener(EmployeeInteractionActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EmployeeInteractionActivtiy activity) {
        return new InteractionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        EmployeeInteractionActivtiy.onSubmitClick(activity, view);
    }
}
