/*
 * Starts the camera once, waits for its result and turns it into file paths: onCreate builds
 * imageFile from the passed name, startCamera picks the photo or video intent, and
 * onActivityResult checks the file the camera should have written. videoFile is the only state
 * besides that name, and its being set marks the session as a recording, so it is saved across
 * recreation.
 */
package com.zalterix.cloud.activity.comm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.DialogUtils;
import com.zalterix.cloud.utils.CameraUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo (features 257) or records a video (258) with the device's camera into
 * AppConfig.PIC_DIR under "extras.fileName", and hands back the photo's path under "image" (for a
 * video, a frame of it) and the video's path under "video". For 259 the user first chooses 拍照 or
 * 录像 in a list. Cancelling that choice or leaving the camera closes this screen without a result.
 */
public class TakePhotoActivity extends Activity {

    public static final String EXTRA_FILE_NAME = "extras.fileName";
    public static final String EXTRA_FEATURES = "extras.features";
    public static final int FEATURES_CAPTURE = 257;
    public static final int FEATURES_RECORD = 258;
    public static final int FEATURES_CAPTURE_OR_RECORD = 259;
    private static final int REQUEST_CAMERA = 1;

    private File imageFile;
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = getIntent().getStringExtra(EXTRA_FILE_NAME);
        File dir = new File(AppConfig.PIC_DIR);
        dir.mkdirs();
        // imageFile is rebuilt from the intent on every create, recreation included, so only
        // videoFile needs saving.
        imageFile = new File(dir, fileName);
        // After recreation the camera started earlier is still open, so it is not started again;
        // its result comes to onActivityResult of the new instance.
        if (savedInstanceState != null) {
            videoFile = (File) savedInstanceState.getSerializable("video");
            return;
        }
        // Without a features extra a photo is taken.
        int features = getIntent().getIntExtra(EXTRA_FEATURES, FEATURES_CAPTURE);
        if (features == FEATURES_CAPTURE_OR_RECORD) {
            DialogUtils.showListDialog(this, new String[]{"拍照", "录像"}, "请选择",
                    (items, pos) -> startCamera(pos == 1))
                    .setOnCancelListener(dialog -> TakePhotoFinishListener.create(this).onFinish());
        } else {
            startCamera(features == FEATURES_RECORD);
        }
    }

    private void startCamera(boolean record) {
        if (record) {
            // The last extension is replaced: "a.jpg" gives "a.mp4", "a.b.jpg" gives "a.b.mp4",
            // and a name without one, "a", gives "a.mp4"; the video lands beside the photo file.
            videoFile = new File(imageFile.getParentFile(), imageFile.getName().replaceAll("\\.\\w+$", "") + ".mp4");
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtil.getCaptureUri(this, videoFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            CameraUtil.startImageCaptureWithFlags(this, REQUEST_CAMERA, imageFile);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("video", videoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Which file is checked follows videoFile: with a recording the video must exist,
        // otherwise the photo. A cancelled camera or a missing file ends without a result.
        if (resultCode != RESULT_OK || (videoFile == null ? !imageFile.exists() : !videoFile.exists())) {
            TakePhotoFinishListener.create(this).onFinish();
            return;
        }
        Intent result = new Intent();
        if (videoFile != null) {
            // A frame of the video is written as PNG to imageFile, whose path is returned under
            // "image"; when no frame can be made the file is left as it was.
            saveFrame(videoFile, imageFile);
            result.putExtra("video", videoFile.getAbsolutePath());
        }
        result.putExtra("image", imageFile.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    private static void saveFrame(File video, File image) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(image)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
