/*
 * Carries a finished ID-photo upload from CommonUtils.uploadFile back to UploadIdActivity on the
 * UI thread, keeping the built remote URL and the compressed local path from the upload call.
 */
package com.zalterix.cloud.activity.employee;

import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.ImageUtils;

class IdPhotoUploadCallback implements CommonUtils.UploadCallback {
    final UploadIdActivity activity;
    final String photoUrl;
    final String localPath;

    IdPhotoUploadCallback(UploadIdActivity activity, String photoUrl, String localPath) {
        this.activity = activity;
        this.photoUrl = photoUrl;
        this.localPath = localPath;
    }

    @Override
    public void onSuccess(String fileUrl) {
        activity.runOnUiThread(UploadIdPathRunnable.create(this, photoUrl, localPath));
    }

    /**
     * Reads isPositiveSide at completion time, so the URL and preview go to whichever side was
     * tapped last; the local compressed file is deleted afterwards in both branches.
     */
    static void onUploaded(IdPhotoUploadCallback callback, String photoUrl, String localPath) {
        callback.activity.dismissLoading();
        if (callback.activity.isPositiveSide) {
            callback.activity.positivePhotoUrl = photoUrl;
            ImageUtils.loadImage(callback.activity, photoUrl, callback.activity.positiveImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        } else {
            callback.activity.negativePhotoUrl = photoUrl;
            ImageUtils.loadImage(callback.activity, photoUrl, callback.activity.negativeImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        }
        FileUtils.deleteFile(localPath, false);
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(UploadIdRunnable.create(this));
    }

    static void onUploadFailed(IdPhotoUploadCallback callback) {
        callback.activity.dismissLoading();
        // Failure only clears the loading dialog and shows a retry toast; the side's stored URL
        // and image keep their earlier values.
        Toast.makeText(callback.activity, "上传失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
