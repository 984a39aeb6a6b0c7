/*
 * Stateless static camera helpers for an Activity. They launch the system image-capture screen
 * with an output Uri, turn display rotation and sensor orientation into degrees, build the matrix
 * that places detected faces on a preview view, snap sensor angles to 90-degree steps and choose a
 * preview size. Both capture starters get their Uri from getCaptureUri, and getOptimalPreviewSize
 * reads the screen through getDisplaySize.
 */
package com.zalterix.cloud.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.io.File;
import java.util.List;

public class CameraUtil {

    private static final int MAX_ATTEMPTS = 5;
    private static final String TAG = "Util";

    public static void startImageCapture(Activity activity, File output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The intent is sent only when some activity can handle it. Otherwise nothing happens and
        // no result ever arrives for requestCode.
        if(intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureUri(activity, output));
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static Uri getCaptureUri(Activity activity, File output) {
        // Uri.fromFile always produces the file scheme, so the scheme test below is met for every
        // File and only the API level decides.
        Uri photoUri = Uri.fromFile(output);

		// Android 6.0（API 23）及以上通过FileProvider来创建Uri，老版本沿用File uri。
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && "file".equals(photoUri.getScheme())) {
			// The authority string has to match the FileProvider declared for the app.
			photoUri = FileProvider.getUriForFile(activity, "com.zalterix.data.cloud.fileProvider", output);
		}
        // On API 23 and above, FileProvider.getUriForFile throws IllegalArgumentException when
        // output lies outside the paths the provider is set up to share.
        return photoUri;
    }

    /**
     * The argument order differs from startImageCapture, with requestCode before the file. The
     * read-permission flag lets the receiving app read a content Uri.
     */
    public static void startImageCaptureWithFlags(Activity activity, int requestCode, File output) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureUri(activity, output));
        activity.startActivityForResult(intent, requestCode);
    }

    public static int getDisplayRotation(Activity activity) {
        // Maps the Surface.ROTATION_* constant to degrees, and any other value falls back to 0.
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    public static int getCameraDisplayOrientation(
            int degrees, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int result;

        // For a front camera the display rotation is added to the sensor angle and then mirrored.
        // For example, orientation 270 with degrees 90 gives (270+90)%360 = 0, and then
        // (360-0)%360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Adding 360 keeps the value non-negative before the modulo. For example, orientation
            // 90 with degrees 270 gives (90-270+360)%360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    // Maps camera driver coordinates (-1000..1000 on both axes) to view coordinates:
    // mirror horizontally if requested, rotate by the display orientation,
    // scale to half the view size and move the origin to the view center.
    public static void applyFaceTransform(Matrix matrix, boolean mirror, int displayOrientation, int viewWidth, int viewHeight) {
        matrix.setScale(mirror ? -1 : 1, 1);
        // Each post call applies after the earlier ones, so a point is mirrored before it is
        // rotated, and rotated before it is scaled and moved.
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        // For example, with a 2000x1000 view, no mirror and orientation 0, the driver point (1000,
        // 0) scales to (1000, 0) and moves to (2000, 500), the middle of the right edge.
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }

    public static int roundOrientation(int orientation, int orientationHistory) {
        boolean changeOrientation = false;
        // When there is no previous orientation, the reading is snapped at once.
        if (orientationHistory == OrientationEventListener.ORIENTATION_UNKNOWN) {
            changeOrientation = true;
        } else {
            int dist = Math.abs(orientation - orientationHistory);
            // dist is the shorter way round the circle, so 350 and 10 are 20 apart, not 340.
            dist = Math.min(dist, 360 - dist);
            // A reading less than 50 degrees from the last snapped value keeps that value.
            changeOrientation = (dist >= 50);
        }
        if (changeOrientation) {
            // Rounds to the nearest multiple of 90. For example, 130 gives 175/90*90 = 90, 140
            // gives 185/90*90 = 180, and 330 gives 375/90*90 = 360, which %360 turns into 0.
            return ((orientation + 45) / 90 * 90) % 360;
        }
        return orientationHistory;
    }

    public static Camera.Size getOptimalPreviewSize(Activity currentActivity,
                                                    List<Camera.Size> sizes, double targetRatio) {
        // Use a very small tolerance because we want an exact match.
        final double ASPECT_TOLERANCE = 0.001;
        // An empty list also yields null, because neither loop assigns a size.
        if (sizes == null) {
            return null;
        }

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        // The smaller screen dimension is used as the target height
        Point point = getDisplaySize(currentActivity, new Point());
        int targetHeight = Math.min(point.x, point.y);
        // Try to find an size match aspect ratio and size

        for (Camera.Size size : sizes) {
            // A size whose width/height differs from targetRatio by more than 0.001 is skipped.
            // For example, 1920x1080 gives 1.7778 and passes for a 16/9 target.
            double ratio = (double) size.width / size.height;

            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }

            // minDiff starts at Double.MAX_VALUE, so the first size that passes always wins a
            // first place. The strict < keeps the earliest size in list order when heights tie.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }

        }

        // No size matches the aspect ratio, so ignore the requirement.
        if (optimalSize == null) {
            Log.w(TAG, "No preview size match the aspect ratio");
            // The fallback pass resets minDiff and takes the height closest to the target,
            // whatever its ratio.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    private static Point getDisplaySize(Activity activity, Point point) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        // Display.getSize exists from API 13. Older releases read getWidth and getHeight instead,
        // and in both cases the Point passed in is filled and returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(point);
        } else {
            point.set(display.getWidth(), display.getHeight());
        }
        return point;
    }

}
