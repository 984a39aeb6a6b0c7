/*
 * Runs a camera preview on a SurfaceView and scans its frames for a QR code. The camera is opened
 * and the preview started when the surface is created, and a one-shot preview callback delivers a
 * single frame to onPreviewFrame. A frame without a code re-arms the callback, so frames are
 * decoded one at a time. A decoded or unreadable code ends the activity with RESULT_OK and an
 * intent carrying the type and the text. The camera is released when the surface is destroyed.
 */
package com.zalterix.cloud.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;

import java.io.IOException;

/**
 * 扫描二维码：相机预览的每一帧交给 ZXing 解码。读到内容时以 result_type 1 和 result_string 返回；
 * 找到二维码却读不出时以 result_type 2 返回；帧里没有二维码时继续取下一帧。
 */
public class ScanQRCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private SurfaceView surfaceView;
    /**
     * Holds the open camera, or null while none is held; surfaceDestroyed checks it so the camera
     * is released once.
     */
    Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qrcode_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("扫一扫", true);
        surfaceView = findView(R.id.surfaceView);
    }

    @Override
    protected void initData() {
        // The camera is opened only in surfaceCreated, because the preview needs this holder as
        // its display.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Camera.open() returns null when the device has no back-facing camera. Throwing here
            // sends that case through the same toast-and-finish path as an open failure.
            if (camera == null) {
                throw new IOException("no back camera");
            }
            camera.setPreviewDisplay(holder);
            // This rotates only the on-screen preview; the frames passed to onPreviewFrame keep
            // the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // One-shot, so only one frame is delivered; onPreviewFrame re-arms it while no code is
            // found.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Preview callbacks are cleared before stopping, so no frame arrives after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The frame is NV21: its first width × height bytes are the luminance that ZXing reads.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the scan area, with no crop and no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            finishWithResult(RESULT_SUCCESS, result.getText());
        } catch (NotFoundException e) {
            // No code in this frame, so the next frame is requested. Scanning goes on until a code
            // is read or the surface is destroyed.
            camera.setOneShotPreviewCallback(this);
        } catch (ChecksumException | FormatException e) {
            // A code was found but its data could not be read, so the activity ends with
            // RESULT_FAILED and an empty string.
            finishWithResult(RESULT_FAILED, "");
        } finally {
            // Clears the reader's state after every attempt, whatever the outcome.
            reader.reset();
        }
    }

    private void finishWithResult(int type, String text) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_TYPE, type);
        intent.putExtra(RESULT_STRING, text);
        // Success and failure both use RESULT_OK, so callers tell them apart by RESULT_TYPE.
        setResult(RESULT_OK, intent);
        finish();
    }
}
