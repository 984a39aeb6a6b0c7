/*
 * Click listener that forwards the clicked view and the activity captured at creation to
 * NewCheckItemActivity.handleSubmitClick, adding no logic of its own.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;

final class NewCheckItemSubmitClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemSubmitClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemSubmitClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view is passed as given, with no null or enabled check here.
        NewCheckItemActivity.handleSubmitClick(this.activity, view);
    }
}
