/*
 * Forwards camera face-detection callbacks to a Handler as Messages, which are then handled on
 * that Handler's Looper thread.
 */
package com.zalterix.cloud.utils;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

public class FaceDetectionHandler implements Camera.FaceDetectionListener {

    public static final int MSG_FACES_FOUND = 0;
    public static final int MSG_FACE_ERROR = 1;
    public static final int MSG_NO_FACE = 2;

    private Handler handler;

    public FaceDetectionHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        // Any non-null array, even an empty one, is sent as MSG_FACES_FOUND with the array in obj,
        // and only null sends MSG_NO_FACE.
        if (faces != null) {
            Message m = handler.obtainMessage();
            m.what = MSG_FACES_FOUND;
            m.obj = faces;
            m.sendToTarget();
        } else {
            Message m = handler.obtainMessage();
            m.what = MSG_NO_FACE;
            m.sendToTarget();
        }
    }

}
