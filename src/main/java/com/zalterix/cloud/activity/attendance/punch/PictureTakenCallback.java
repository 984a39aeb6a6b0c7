package com.zalterix.cloud.activity.attendance.punch;

import android.hardware.Camera;

/**
 * Passes each captured picture's bytes and camera on unchanged to the static handler, bound to one
 * FaceDetectActivity.
 */
final class PictureTakenCallback implements Camera.PictureCallback {
    private final FaceDetectActivity activity;

    private PictureTakenCallback(FaceDetectActivity activity) {
        this.activity = activity;
    }

    public static Camera.PictureCallback create(FaceDetectActivity activity) {
        return new PictureTakenCallback(activity);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        FaceDetectActivity.handlePictureTaken(activity, data, camera);
    }
}
