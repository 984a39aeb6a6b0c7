package com.zalterix.cloud.activity.learn;

import android.view.View;

import com.zalterix.cloud.utils.FileUtils;

/**
 * Handles the title bar's back click for the PDF reader. It calls FileUtils.clearDirectory on the
 * activity's file path and then finishes the activity, just as the activity's back-key handling
 * does.
 */
final class PdfReaderBackClickListener implements View.OnClickListener {

    private final PdfReaderActivity activity;

    private PdfReaderBackClickListener(PdfReaderActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PdfReaderActivity activity) {
        return new PdfReaderBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        FileUtils.clearDirectory(activity.filePath, false);
        activity.finish();
    }
}
