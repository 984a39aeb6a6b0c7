package com.zalterix.cloud.punch;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in for the phone's front camera and its face detection (a device the tests can't have): it reports
 * face detection as supported, keeps the listener the app registers so a run can hand it the faces it sees,
 * and hands the app's picture callback the picture a run gives.
 */
@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {

    /** The picture the next capture delivers (JPEG bytes). */
    public static byte[] picture;
    /** The listener the app registered for detected faces, or null. */
    public static Camera.FaceDetectionListener faceListener;
    public static Camera lastCamera;

    @RealObject
    private Camera camera;

    @Implementation
    protected void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
        faceListener = listener;
        lastCamera = camera;
    }

    @Implementation
    protected void startFaceDetection() {
    }

    @Implementation
    protected void stopFaceDetection() {
    }

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        parameters.set("max-num-detected-faces-hw", 1);
        return parameters;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (jpeg != null) {
            jpeg.onPictureTaken(picture, camera);
        }
    }
}
