/*
 * Forwards every camera error code, with the camera that raised it, to
 * FaceDetectActivity.onCameraError; one shared stateless instance serves all callers.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.hardware.Camera;

final class CameraErrorListener implements Camera.ErrorCallback {
    private static final CameraErrorListener INSTANCE = new CameraErrorListener();

    private CameraErrorListener() {}

    public static Camera.ErrorCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onError(int error, Camera camera) {
        FaceDetectActivity.onCameraError(error, camera);
    }
}
