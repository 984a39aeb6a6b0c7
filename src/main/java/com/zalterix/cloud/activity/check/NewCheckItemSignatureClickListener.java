package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Signature row click listener. It passes the clicked view and the captured activity to
 * NewCheckItemActivity.onSignatureClick.
 */
final class NewCheckItemSignatureClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemSignatureClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemSignatureClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.onSignatureClick(this.activity, view);
    }
}
