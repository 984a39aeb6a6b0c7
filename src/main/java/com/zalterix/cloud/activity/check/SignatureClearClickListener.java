package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Clear-button listener that forwards to onClearClick. The save button uses onUseClick on the same
 * SignatureActivity.
 */
final class SignatureClearClickListener implements View.OnClickListener {
    private final SignatureActivity activity;

    private SignatureClearClickListener(SignatureActivity signatureActivity) {
        this.activity = signatureActivity;
    }

    public static View.OnClickListener create(SignatureActivity signatureActivity) {
        return new SignatureClearClickListener(signatureActivity);
    }

    @Override
    public void onClick(View view) {
        SignatureActivity.onClearClick(this.activity, view);
    }
}
