/*
 * Runs a front-camera face capture for attendance punching. It opens the front-facing camera on
 * the preview surface, starts hardware face detection after one second, and when the handler
 * receives a non-empty face array it runs a three-second countdown and then takes a picture. The
 * picture is mirrored, rotated, saved as a PNG under AppConfig.PIC_DIR and shown for review, after
 * which the user can submit it or reset to capture again. Submitting uploads the image to a
 * temporary URL built from the face type, then passes that URL (faceToken) to FaceDetectPresenter,
 * alone or with the two ID-card paths from the intent. Presenter results return through the
 * PunchResultView methods, where a failure sets uploadFailed so the next submit reuses faceToken
 * without uploading again.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.employee.ShowFaceInfoActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.attendance.punch.presenter.FaceDetectPresenter;
import com.zalterix.cloud.attendance.callback.punch.PunchResultView;
import com.zalterix.cloud.utils.CameraUtil;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.FaceDetectionHandler;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.FaceRectView;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class FaceDetectActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback, PunchResultView {

    public static final String TAG = FaceDetectActivity.class.getSimpleName();
    /**
     * Registered as the camera's face detection listener in startFaceDetection; it is built around
     * faceHandler, so faceHandler must exist first (both are created together in initView).
     */
    private FaceDetectionHandler faceDetectionListener;
    /**
     * Runs on the main thread and dispatches on msg.what: 0x00 carries a Camera.Face[] in msg.obj,
     * 0x01 starts face detection, and 0x02 hides the face overlay.
     */
    private FaceDetectHandler faceHandler;

    /**
     * 倒计时
     */
    private CountDownTimer countDownTimer;

    public static final String EXTRA_TYPE = "extras.type";
    /**
     * 标题
     */
    public static final String EXTRA_TITLE = "extras.title";

    /**
     * 人脸识别打卡
     */
    public static final int TYPE_PUNCH = 0x01;
    /**
     * 身份证和人脸识别
     */
    public static final int TYPE_PUNCH_WITH_ID = 0x02;
    /**
     * Either TYPE_PUNCH or TYPE_PUNCH_WITH_ID, read from EXTRA_TYPE; it picks the temp-URL type (3
     * or 2) and which presenter submit method runs.
     */
    int faceType;
    FaceDetectPresenter punchPresenter;
    /**
     * 正面图片地址
     */
    public static final String EXTRA_ID_POSITIVE = "extras.idPositive";
    /**
     * 反面图片地址
     */
    public static final String EXTRA_ID_NEGATIVE = "extras.idNegative";
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed, so callers outside the surface
     * callbacks check for null first.
     */
    Camera camera;
    /**
     * 屏幕旋转角度
     */
    private int displayRotation;
    private int cameraRotation;
    private int previewHeight;
    private int previewWidth;

    private SurfaceView surfaceView;
    private FaceRectView faceRectView;
    TextView countTextView;
    LinearLayout imageLayout;
    ImageView faceImageView;
    private TextView titleTextView;
    private TextView preStepTextView;
    private ImageView backImageView;
    TextView rightTextView;
    private Button submitButton;
    /**
     * Starts at 0 and is overwritten in surfaceCreated by the last front-facing camera found; if
     * there is none, the current value is opened.
     */
    private int cameraId = 0;
    /**
     * Reset to false on every startPreview and set by the first preview frame after it.
     */
    private boolean frameReceived = false;
    private String cameraKey = "camera";
    /**
     * Set only after a captured picture is saved successfully; onFaceDetectClick does nothing
     * while it is false.
     */
    boolean canSubmit = false;
    /**
     * Both ID paths are null or blank for a plain face punch; only the TYPE_PUNCH_WITH_ID submit
     * path sends them.
     */
    String idPositivePath = "";
    String idNegativePath = "";
    /**
     * face保存的文件名
     */
    String faceFileName = "";
    /**
     * 提交失败，重新提交时跳过图片上传
     */
    boolean uploadFailed = false;


    /**
     * Created with the activity's own looper; an arg1 of 0x01 starts the countdown, and
     * startCountdown ignores repeats while a timer exists.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0x01) {
                startCountdown();
            }
        }
    };

    /**
     * Temporary upload URL for the current picture, built in uploadFaceImage and kept so a retry
     * after a failed submit can send it again without uploading.
     */
    String faceToken = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_detect_layout;
    }

    @Override
    protected void initView() {
        titleBar.setVisibility(View.GONE);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);

        faceRectView = (FaceRectView) findView(R.id.faceView);
        countTextView = (TextView) findView(R.id.countTextView);
        imageLayout = (LinearLayout) findView(R.id.imageLayout);
        preStepTextView = (TextView) findView(R.id.preStepTextView);
        backImageView = (ImageView) findView(R.id.backImageView);
        faceImageView = (ImageView) findView(R.id.faceImageView);
        titleTextView = (TextView) findView(R.id.titleTextView);
        rightTextView = (TextView) findView(R.id.rightTextView);
        submitButton = (Button) findView(R.id.submitButton);


        titleTextView.setText(getIntent().getExtras().getString(FaceDetectActivity.EXTRA_TITLE));
        faceType = getIntent().getExtras().getInt(EXTRA_TYPE);
        // Any exception reading the ID extras is swallowed, leaving the paths at their previous
        // values.
        try {
            idPositivePath = getIntent().getExtras().getString(
                    EXTRA_ID_POSITIVE);
            idNegativePath = getIntent().getExtras().getString(
                    EXTRA_ID_NEGATIVE);
        } catch (Exception ex) {
        }
        // A blank front ID path shows backImageView; otherwise preStepTextView is shown in its
        // place.
        if (StringUtils2.isBlank(idPositivePath)) {
            backImageView.setVisibility(View.VISIBLE);
            preStepTextView.setVisibility(View.GONE);
        } else {
            preStepTextView.setVisibility(View.VISIBLE);
            backImageView.setVisibility(View.GONE);
        }
        faceHandler = new FaceDetectHandler();
        faceDetectionListener = new FaceDetectionHandler(faceHandler);

        // Schedules the first startFaceDetection one second later; surfaceChanged removes and
        // re-sends this message once the camera is configured.
        faceHandler.sendEmptyMessageDelayed(0x01,1000);
        punchPresenter = new FaceDetectPresenter(this);
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(FaceDetectClickListener.create(this));
        rightTextView.setOnClickListener(FaceDetectResetClickListener.create(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        // NV21 matches the camera preview format; surfaceCreated and the other callbacks on this
        // activity run only after addCallback.
        holder.setFormat(ImageFormat.NV21);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the surface is not yet created, so camera is null and startPreview
        // does nothing; later resumes restart the preview stopped in onPause.
        startPreview();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only the preview stops here; the camera itself is released in surfaceDestroyed.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores cameraId under the "camera" key of the saved state.
        outState.putInt(cameraKey, cameraId);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int n = Camera.getNumberOfCameras();

        // Every camera is checked, so with several front cameras the highest index wins.
        for (int i = 0; i < n; i++) {
            Camera.getCameraInfo(i, info);
            // 前置摄像头
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
            }
        }
        // The CameraInfo is re-read for the chosen id because the loop left it holding the last
        // camera's info.
        camera = Camera.open(cameraId);
        Camera.getCameraInfo(cameraId, info);
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (Exception e) {
            Log.e(TAG, "Could not preview the image.", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to preview on, so configuration is skipped.
        if (holder.getSurface() == null) {
            return;
        }

        // The preview may not be running yet, so a failure to stop it is ignored.
        try {
            camera.stopPreview();
        } catch (Exception e) {
        }

        // Parameters, orientation and the error callback are applied while the preview is stopped,
        // before it restarts.
        configurePreviewSize(width, height);
        configureDisplayOrientation();
        setErrorCallback();

        float aspectRatio = previewWidth / (float) previewHeight;
        startPreview();
        // Removing the pending 0x01 first keeps a single detection start, one second after the
        // restarted preview.
        faceHandler.removeMessages(0x01);
        faceHandler.sendEmptyMessageDelayed(0x01, 1000);
    }

    private void setErrorCallback() {
        // 相机错误不做处理
        camera.setErrorCallback(CameraErrorListener.getInstance());
    }

    private void configureDisplayOrientation() {
        // The display rotation and cameraId together give the clockwise angle passed to
        // setDisplayOrientation so the preview appears upright.
        displayRotation = CameraUtil.getDisplayRotation(this);
        cameraRotation = CameraUtil.getCameraDisplayOrientation(displayRotation, cameraId);

        camera.setDisplayOrientation(cameraRotation);
    }

    private void configurePreviewSize(int width, int height) {
        // Changes are made on a copy of the parameters and only take effect at setParameters
        // below.
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = chooseBestPreviewSize(parameters.getSupportedPreviewSizes());

        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // The picture size is the widest supported 16:9 picture size, so the saved photo has
            // the aspect ratio of the chosen preview; otherwise the camera's default is kept.
            Camera.Size pictureSize = chooseBestPreviewSize(parameters.getSupportedPictureSizes());
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
        }
        // When no supported preview size is exactly 16:9, the camera's default sizes are kept.

        setContinuousFocus(parameters);

        camera.setParameters(parameters);

    }

    /**
     * Returns the widest size whose width/height equals 16/9 in float arithmetic, or null if none
     * matches; for example 1280x720 and 1920x1080 both give 1.7777778, and 1920x1080 wins because
     * it is wider.
     */
    private Camera.Size chooseBestPreviewSize(List<Camera.Size> previewSizes) {
        Camera.Size bestFittingSize = null;

        for (Camera.Size size : previewSizes) {
            float aspectRatio = size.width / (float) size.height;
            // Exact float comparison, so only sizes that divide to the same float as 16/9.0f
            // qualify; 1024x600 gives 1.7066667 and is skipped.
            boolean isFittingAspectRatio = aspectRatio == 16 / 9.0f;

            if (!isFittingAspectRatio)
                continue;

            if (bestFittingSize == null || size.width > bestFittingSize.width)
                bestFittingSize = size;
        }

        return bestFittingSize;
    }

    private void setContinuousFocus(Camera.Parameters parameters) {
        // Continuous-picture focus is set only when the camera lists it; otherwise the current
        // focus mode stays.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    /**
     * Starting the preview before registering the callback means frames arrive only while the
     * preview runs; with no camera, nothing happens.
     */
    private void startPreview() {
        if (camera != null) {
            frameReceived = false;
            camera.startPreview();
            camera.setPreviewCallback(this);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cancels any pending detection start so it cannot run against a released camera.
        faceHandler.removeMessages(0x01);
        camera.setPreviewCallbackWithBuffer(null);
        camera.setErrorCallback(null);
        camera.setPreviewCallback(null);
        camera.stopPreview();
        // After release the camera object is unusable, so the field is cleared for the null checks
        // elsewhere.
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Only records that at least one frame has arrived since the last startPreview; the frame
        // data is not used.
        if (!frameReceived) {
            frameReceived = true;
        }
    }


    @Override
    public void hideLoading() {
        // Success path: shows a toast, closes the ShowFaceInfoActivity and PunchIdUploadActivity
        // instances through the app object, then finishes this screen.
        dismissLoading();
        Toast.makeText(FaceDetectActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
        YxtApp.getInstance().finishActivityByClass(ShowFaceInfoActivity.class);
        YxtApp.getInstance().finishActivityByClass(PunchIdUploadActivity.class);
        finish();

    }

    @Override
    public void showMessage(String msg) {
        // A failed submit marks the upload as done, so the next submit calls the presenter with
        // the existing faceToken instead of uploading again.
        uploadFailed = true;
        dismissLoading();
        Toast.makeText(FaceDetectActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        dismissLoading();
        // Returns RESULT_OK with an empty intent to the caller before finishing.
        setResult(RESULT_OK, new Intent());
        finish();
    }


    @Override
    public void showErrorMessage(String msg) {
        uploadFailed = true;
        dismissLoading();
        Toast.makeText(FaceDetectActivity.this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns a new bitmap rotated by angle degrees (90 swaps width and height) and recycles
     * source, so callers must not use source afterwards; if allocation throws OutOfMemoryError,
     * source is returned unrotated and not recycled.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap target = null;
        try {
            target = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (target == null) {
            target = source;
        }
        if (source != target) {
            source.recycle();
        }
        return target;
    }


    /**
     * Returns a copy of origin scaled by the two ratios about the origin point; with (-1, 1), as
     * used for the front camera, the result is a same-size horizontal mirror, and origin is not
     * recycled.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
        Bitmap newBM = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(), Bitmap.Config.ARGB_8888);
        int newWidth = newBM.getWidth();
        int newHeight = newBM.getHeight();

        Canvas mCanvas = new Canvas(newBM);
        Matrix matrix = new Matrix();
        matrix.postScale(ratioWidth, ratioHeight);

        Bitmap scaled = Bitmap.createBitmap(origin, 0, 0, newWidth, newHeight, matrix, true);
        mCanvas.drawBitmap(scaled, new Rect(0, 0, origin.getWidth(), origin.getHeight()), new Rect(0, 0, newWidth, newHeight), null);
        return scaled;
    }


    /**
     * Runs only when the camera reports support for at least one detected face; the overlay is
     * cleared and shown before detection starts.
     */
    private void startFaceDetection() {
        Camera.Parameters params = camera.getParameters();
        if (params != null && params.getMaxNumDetectedFaces() > 0) {
            if (faceRectView != null) {
                faceRectView.clear();
                faceRectView.setVisibility(View.VISIBLE);
            }
            camera.setFaceDetectionListener(faceDetectionListener);
            camera.startFaceDetection();
        }
    }

    /**
     * Mirrors startFaceDetection's support check, so it does nothing on cameras without face
     * detection or when the camera is released.
     */
    final void stopFaceDetection() {
        if (camera != null) {
            if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
                camera.setFaceDetectionListener(null);
                camera.stopFaceDetection();
                faceRectView.clear();
            }
        }
    }


    private void startCountdown() {
        // A running or finished timer is kept until resetState clears it, so faces detected again
        // during the countdown or after the picture do not restart it.
        if (countDownTimer == null) {
            // The extra 50 ms keeps each tick just above a whole second, so the ticks read 3, 2
            // and 1 before onFinish.
            countDownTimer = new CountDownTimer(3050, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countTextView.setVisibility(View.VISIBLE);
                    countTextView.setText((millisUntilFinished / 1000) + "");
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(1000);
                    countTextView.startAnimation(alphaAnimation);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);
                    countTextView.startAnimation(scaleAnimation);

                }

                @Override
                public void onFinish() {
                    countTextView.setVisibility(View.GONE);
                    // Detection is stopped before the picture is taken.
                    stopFaceDetection();

                    if (camera != null) {
                        // The camera can be released while the countdown runs, so the capture is
                        // skipped if it is null.
                        camera.takePicture(null, null, PictureTakenCallback.create(FaceDetectActivity.this));
                    }
                }
            };
            countDownTimer.start();
        }
    }


    /**
     * Clears the previous capture state so a new picture can be taken: the timer is set to null so
     * startCountdown builds a new one, and submit is blocked until the next save.
     */
    public void resetState() {
        imageLayout.setVisibility(View.GONE);
        countDownTimer = null;
        canSubmit = false;
        uploadFailed = false;
        rightTextView.setVisibility(View.GONE);
        startPreview();
        startFaceDetection();
    }

    private class FaceDetectHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x00:
                    Camera.Face[] faces = (Camera.Face[]) msg.obj;
                    // An empty face array clears the overlay; a non-empty one draws the faces and
                    // asks uiHandler to start the countdown.
                    if (faces.length > 0) {
                        LogUtil.info("face---" + faces.length);
                        faceRectView.setFaces(faces);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Camera.Face[] faces = (Camera.Face[]) msg.obj;

                                Message message = new Message();
                                message.arg1 = 0x01;
                                uiHandler.sendMessage(message);
                            }
                        });

                    } else {
                        faceRectView.clear();
                    }
                    break;
                // Scheduled one second after view setup and after each surface change.
                case 0x01:
                    startFaceDetection();
                    break;
                case 0x02:
                    faceRectView.clear();
                    faceRectView.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Closes the screen; the View parameter lets it serve as a click handler.
     */
    public void finish(View view) {
        finish();
    }

    /**
     * 上传人脸认证图片
     */
    final void uploadFaceImage() {
        // TYPE_PUNCH_WITH_ID uses temp-URL type 2, and any other face type uses 3.
        if (faceType == TYPE_PUNCH_WITH_ID) {
            faceToken = AppConfig.FileUrlBuilder.buildTempUrl(2, faceFileName);
        } else {
            faceToken = AppConfig.FileUrlBuilder.buildTempUrl(3, faceFileName);
        }
        // The local file written by handlePictureTaken, found under the same directory and file
        // name.
        final String savePath = AppConfig.PIC_DIR + "/" + faceFileName;

        CommonUtils.uploadFile(faceToken, savePath, new CommonUtils.UploadCallback() {
            @Override
            public void onSuccess(String result) {
                // Upload callbacks may arrive off the main thread, so the follow-up work is posted
                // to the UI thread.
                runOnUiThread(FaceDetectStringTask.create(FaceDetectActivity.this, savePath));

            }

            @Override
            public void onFailure() {
                runOnUiThread(FaceDetectTask.create(FaceDetectActivity.this));
            }
        });
    }

    /**
     * Static entry point taking the activity explicitly; it does nothing until a picture has been
     * saved.
     */
    static void onFaceDetectClick(FaceDetectActivity activity, View v) {
        if (activity.canSubmit) {
            LogUtil.info("mFaceName  " + activity.faceFileName);
            activity.showLoading("正在提交信息...");
            // First attempt uploads the image and submits from the upload callback; after a
            // presenter failure only the submit is repeated, with the faceToken built earlier.
            if (!activity.uploadFailed) {
                activity.uploadFaceImage();
            } else if (activity.faceType == TYPE_PUNCH_WITH_ID) {
                activity.punchPresenter.submitFaceWithIdCard(activity.idPositivePath, activity.idNegativePath, activity.faceToken);
            } else {
                activity.punchPresenter.submitFace(activity.faceToken);
            }
        }
    }

    static void onResetClick(FaceDetectActivity activity, View v) {
        activity.resetState();
    }

    static void onCameraError(int error, Camera errorCamera) {
    }

    static void handlePictureTaken(FaceDetectActivity activity, byte[] data, Camera pictureCamera) {
        // A random UUID makes each capture's file name unique, so a retake never overwrites the
        // previous file.
        activity.faceFileName = "face_" + UUID.randomUUID() + ".png";
        LogUtil.info("mFaceName  " + activity.faceFileName);
        // 前置摄像头画面左右翻转后再旋转90度保存
        String savedPath = FileUtils.saveBitmap(rotateBitmap(scaleBitmap(
                BitmapFactory.decodeByteArray(data, 0, data.length), -1.0f, 1.0f), 90),
                AppConfig.PIC_DIR + "/", activity.faceFileName);
        // Only a non-blank save path shows the preview, the reset action and enables submit; a
        // failed save leaves the screen unchanged.
        if (!StringUtils2.isBlank(savedPath)) {
            activity.rightTextView.setVisibility(View.VISIBLE);
            activity.imageLayout.setVisibility(View.VISIBLE);
            activity.canSubmit = true;
            activity.faceImageView.setImageURI(Uri.fromFile(new File(savedPath)));
        }
    }

    static void onUploadSucceeded(FaceDetectActivity activity, String savePath) {
        // The local copy is deleted once uploaded; a later retry does not need it because it
        // resends faceToken only.
        FileUtils.deleteFile(savePath, false);
        if (activity.faceType == TYPE_PUNCH_WITH_ID) {
            activity.punchPresenter.submitFaceWithIdCard(activity.idPositivePath, activity.idNegativePath, activity.faceToken);
        } else {
            activity.punchPresenter.submitFace(activity.faceToken);
        }
    }

    /**
     * Only the loading state is dismissed; uploadFailed stays false, so the next submit uploads
     * the image again.
     */
    static void onUploadFailed(FaceDetectActivity activity) {
        activity.dismissLoading();
        Toast.makeText(activity, "提交失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
