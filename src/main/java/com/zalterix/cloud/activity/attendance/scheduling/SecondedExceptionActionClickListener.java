/*
 * Forwards clicks to SecondedExceptionActivity.onActionClick. General clicks use
 * SecondedExceptionClickListener and reach onClick instead.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SecondedExceptionActionClickListener implements View.OnClickListener {

    private final SecondedExceptionActivity activity;

    private SecondedExceptionActionClickListener(SecondedExceptionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SecondedExceptionActivity activity) {
        return new SecondedExceptionActionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The view goes through unchanged to the activity held since create.
        activity.onActionClick(v);
    }
}
