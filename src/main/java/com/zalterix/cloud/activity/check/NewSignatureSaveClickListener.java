/*
 * Click listener that forwards the clicked view and the activity captured at creation to
 * NewSignatureActivity.handleSaveClick, adding no logic of its own.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;

final class NewSignatureSaveClickListener implements View.OnClickListener {
    private final NewSignatureActivity activity;

    private NewSignatureSaveClickListener(NewSignatureActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewSignatureActivity activity) {
        return new NewSignatureSaveClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view is passed as given, with no check here.
        NewSignatureActivity.handleSaveClick(this.activity, view);
    }
}
