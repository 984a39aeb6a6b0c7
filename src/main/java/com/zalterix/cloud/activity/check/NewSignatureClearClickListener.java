/*
 * Click listener that forwards the clicked view and the activity captured at creation to
 * NewSignatureActivity.handleClearClick, adding no logic of its own.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;

final class NewSignatureClearClickListener implements View.OnClickListener {
    private final NewSignatureActivity activity;

    private NewSignatureClearClickListener(NewSignatureActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewSignatureActivity activity) {
        return new NewSignatureClearClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view is passed as given, with no check here.
        NewSignatureActivity.handleClearClick(this.activity, view);
    }
}
