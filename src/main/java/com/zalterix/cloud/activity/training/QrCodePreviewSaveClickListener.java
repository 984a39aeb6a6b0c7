/*
 * Keeps the activity handed to create and passes it, with each clicked view, to the static
 * QrCodePreviewActivity.onSaveClick, so one listener instance stays bound to one activity for its
 * lifetime.
 */
package com.zalterix.cloud.activity.training;

import android.view.View;

/**
 * Routes save-button clicks to the activity, passing the clicked view on unchanged.
 */
final class QrCodePreviewSaveClickListener implements View.OnClickListener {

    private final QrCodePreviewActivity activity;

    private QrCodePreviewSaveClickListener(QrCodePreviewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(QrCodePreviewActivity activity) {
        return new QrCodePreviewSaveClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        QrCodePreviewActivity.onSaveClick(activity, view);
    }
}
