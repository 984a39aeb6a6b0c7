package com.zalterix.cloud.activity.training;

import android.view.View;

/**
 * Routes back-button clicks to the activity, passing the clicked view on unchanged.
 */
final class QrCodePreviewBackClickListener implements View.OnClickListener {

    private final QrCodePreviewActivity activity;

    private QrCodePreviewBackClickListener(QrCodePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on each call; nothing is shared between activities.
     */
    public static View.OnClickListener create(QrCodePreviewActivity activity) {
        return new QrCodePreviewBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        QrCodePreviewActivity.onSaveClick(activity, view);
    }
}
