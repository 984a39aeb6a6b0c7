package com.zalterix.cloud.activity.attendance.punch;

import android.hardware.Camera;

/**
 * Passes each captured picture's bytes and camera on unchanged to the static handler, bound to one
 * FacePictureCallback.
 */
final class PictureTakenCallback implements Camera.PictureCallback {
    private final FacePictureCallback activity;

    private PictureTakenCallback(FacePictureCallback activity) {
        this.activity = activity;
    }

    public static Camera.PictureCallback create(FacePictureCallback activity) {
        return new PictureTakenCallback(activity);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        FacePictureCallback.handlePictureTaken(activity, data, camera);
    }
}
