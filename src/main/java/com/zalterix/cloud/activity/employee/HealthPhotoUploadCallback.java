/*
 * Receives the outcome of a CommonUtils.uploadFile call started by UploadHealthPhotoActivity and
 * hands each outcome to runOnUiThread; the static helpers onUploaded and onUploadFailed update the
 * activity's photoUrl and loading state.
 */
package com.zalterix.cloud.activity.employee;

import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.FileUtils;

class HealthPhotoUploadCallback implements CommonUtils.UploadCallback {
    final UploadHealthPhotoActivity activity;
    final String photoUrl;

    HealthPhotoUploadCallback(UploadHealthPhotoActivity activity, String photoUrl) {
        this.activity = activity;
        this.photoUrl = photoUrl;
    }

    @Override
    public void onSuccess(String fileUrl) {
        // Posts the URL given at construction, not the fileUrl argument, for storage on the
        // activity.
        activity.runOnUiThread(UploadHealthPhotoPathRunnable.create(this, photoUrl));
    }

    static void onUploaded(HealthPhotoUploadCallback callback, String photoUrl) {
        callback.activity.dismissLoading();
        callback.activity.photoUrl = photoUrl;
        FileUtils.deleteFile(callback.activity.photoFile.getAbsolutePath(), false);
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(UploadHealthPhotoFailedRunnable.create(this));
    }

    static void onUploadFailed(HealthPhotoUploadCallback callback) {
        callback.activity.dismissLoading();
    }
}
