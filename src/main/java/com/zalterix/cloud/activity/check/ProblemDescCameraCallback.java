/*
 * Turns the PicGridAdapter camera callback into a call to ProblemDescActivity.openCamera on the
 * activity captured at creation.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.check.adapter.PicGridAdapter.CameraCallback;

final class ProblemDescCameraCallback implements CameraCallback {
    private final ProblemDescActivity activity;

    private ProblemDescCameraCallback(ProblemDescActivity activity) {
        this.activity = activity;
    }

    public static CameraCallback create(ProblemDescActivity activity) {
        return new ProblemDescCameraCallback(activity);
    }

    @Override // com.zalterix.cloud.check.adapter.PicGridAdapter.CameraCallback
    public final void onCameraClick() {
        // The adapter supplies no arguments, so openCamera has only the activity's own state to
        // work from.
        ProblemDescActivity.openCamera(this.activity);
    }
}
