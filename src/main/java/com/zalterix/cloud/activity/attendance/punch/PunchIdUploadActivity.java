/*
 * Collects front and back ID card photos and uploads them before face capture. Tapping either card
 * image records which side is being filled, prepares a fresh random .png name and opens a
 * camera/gallery chooser; the camera path first requests permission, the gallery path opens a
 * content picker. onActivityResult compresses the chosen image, the compressed file goes to
 * uploadImage, and a successful upload stores the file key for the current side, shows the preview
 * and deletes the compressed copy. The title bar's next action proceeds only once both keys are
 * set.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.annotation.SuppressLint;
import android.widget.AdapterView;
import com.zalterix.cloud.widget.dialog.ActionSheetDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.utils.CameraUtil;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.PermissionHelper;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.dialog.ItemSheetDialog;

import java.io.File;
import java.util.UUID;

public class PunchIdUploadActivity extends BaseActivity {

    /**
     * Distinct request codes let onActivityResult tell a camera capture from a gallery pick; the
     * permission code only goes to the permission helper.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;

    private static final int REQUEST_CAMERA = 2;

    private static final int REQUEST_GALLERY = 3;

    ImageView frontImageView, backImageView;

    /**
     * Chooses which key and preview a finished upload updates; it is read when the upload
     * completes, not when the image was picked, so the last tapped side wins.
     */
    boolean isFrontSide = true;

    /**
     * File keys of the uploaded front and back images; both must be non-blank before the next step
     * opens.
     */
    String idPositivePath = "";

    String idNegativePath = "";

    File photoFile;

    String photoFileName;

    PermissionHelper permissionHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadid_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("身份信息", true);
        frontImageView = (ImageView) findView(R.id.idCardOneView);
        backImageView = (ImageView) findView(R.id.idCardTwoView);

        permissionHelper = new PermissionHelper(this);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // A new random name is generated here as well, replacing the one set on tap, so
                // the camera writes to a fresh file that onActivityResult then compresses.
                photoFileName = UUID.randomUUID() + ".png";
                photoFile = FileUtils.getAppFile(photoFileName);
                CameraUtil.startImageCaptureWithFlags(PunchIdUploadActivity.this, REQUEST_CAMERA, photoFile);
            }

            @Override
            public void onDenied(int requestCode) {

            }
        });
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("下一步") {
            @Override
            public void performAction(View addButton) {
                // Both sides are required; otherwise a toast asks for the ID information and
                // nothing opens.
                if (!StringUtils2.isBlank((CharSequence) idPositivePath) && !StringUtils2.isBlank((CharSequence) idNegativePath)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.title", "人脸信息采集");
                    bundle.putString("extras.idPositive", idPositivePath);
                    bundle.putString("extras.idNegative", idNegativePath);
                    bundle.putInt("extras.type", 2);
                    openActivityWithBundle(FaceDetectActivity.class, bundle);
                } else {
                    Toast.makeText(PunchIdUploadActivity.this, "请上传身份证信息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        frontImageView.setOnClickListener(PunchIdUploadFrontClickListener.create(this));
        backImageView.setOnClickListener(PunchIdUploadBackClickListener.create(this));
    }

    /**
     * 跳转到相机和相册
     */
    final void showPhotoChooser() {
        // Item order matters: onItemSelected treats position 0 as the camera and position 1 as the
        // gallery.
        final String[] stringItems = {"拍照", "从相册选择"};
        final ItemSheetDialog dialog = new ItemSheetDialog(this, stringItems, null);
        dialog.setTitleVisible(false).show();
        dialog.setItemTextColor(Color.parseColor("#007AFF"));
        dialog.setCancelVisible(true);
        dialog.setCancelTextColor(Color.parseColor("#FF4035"));
        dialog.setItemTextSize(18f);
        dialog.setCancelTextSize(18f);
        dialog.setTitleTextColor(Color.parseColor("#007AFF"));

        //设置每个item的点击监听
        dialog.setOnItemClickListener(PunchIdItemSelectListener.create(this, dialog));
    }


    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CAMERA) {
                showLoading("正在上传...");
                // The camera path builds a temporary key from the name generated in onGranted and
                // compresses photoFile into the picture directory.
                String fileKey = AppConfig.FileUrlBuilder.buildTempUrl(1, photoFileName);
                me.shaohui.advancedluban.Luban.compress(photoFile, new File(AppConfig.PIC_DIR)).asObservable().subscribe(PunchIdUploadSuccessCallback.create(this, fileKey), PunchIdUploadErrorCallback.create(this));
            } else if (requestCode == REQUEST_GALLERY) {
                showLoading("正在上传...");
                // The gallery path resolves a file path from the returned Uri; its key reuses the
                // random name set when the card was tapped.
                String path = FileUtils.getFilePathFromUri(this, data.getData());
                String fileKey = AppConfig.FileUrlBuilder.buildFileUrl(5, photoFileName);
                me.shaohui.advancedluban.Luban.compress(new File(path), new File(AppConfig.PIC_DIR)).asObservable().subscribe(PunchIdUploadGallerySuccessCallback.create(this, fileKey), PunchIdUploadGalleryErrorCallback.create(this));
            }
        }
    }

    private void uploadImage(final String fileKey, final String localPath) {
        // Both upload outcomes are posted with runOnUiThread so dismissing the loader, updating
        // previews and showing toasts happen on the main thread.
        CommonUtils.uploadFile(fileKey, localPath, new CommonUtils.UploadCallback() {
            @Override
            public void onSuccess(final String url) {
                runOnUiThread(PunchIdUploadTask.create(PunchIdUploadActivity.this, fileKey, localPath));
            }

            @Override
            public void onFailure() {
                runOnUiThread(PunchIdUploadFinishTask.create(PunchIdUploadActivity.this));
            }
        });
    }

    static void onFrontClick(PunchIdUploadActivity activity, View view) {
        // The two tap handlers differ only in the side flag; each tap gets its own random name so
        // every attempt writes to a new file name.
        activity.isFrontSide = true;
        activity.photoFileName = UUID.randomUUID() + ".png";
        activity.photoFile = FileUtils.getAppFile(activity.photoFileName);
        activity.showPhotoChooser();
    }

    static void onBackClick(PunchIdUploadActivity activity, View view) {
        activity.isFrontSide = false;
        activity.photoFileName = UUID.randomUUID() + ".png";
        activity.photoFile = FileUtils.getAppFile(activity.photoFileName);
        activity.showPhotoChooser();
    }

    static void onItemSelected(PunchIdUploadActivity activity, ActionSheetDialog dialog, AdapterView parent, View view, int position, long id) {
        if (position == 0) {
            // The camera is launched from the permission callback, not here, so capture only
            // starts once CAMERA is granted; a denial does nothing.
            activity.permissionHelper.requestPermissions(REQUEST_PERMISSION_CAMERA, "android.permission.CAMERA");
        } else if (position == 1) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        }
        // The sheet is closed for any position, including one outside the two handled items.
        dialog.dismiss();
    }

    static void onUploadSuccess(PunchIdUploadActivity activity, String fileKey, File file) {
        LogUtil.debug("Luban", "--" + file.getAbsolutePath());
        // Uploads the compressed file; its absolute path is later handed to storeUploadedKey for
        // deletion.
        activity.uploadImage(fileKey, file.getAbsolutePath());
    }

    static void onUploadError(PunchIdUploadActivity activity, Throwable throwable) {
        throwable.printStackTrace();
        // dismissLoading is posted to the UI thread because it touches views.
        activity.runOnUiThread(activity::dismissLoading);
    }

    static void onGalleryUploadSuccess(PunchIdUploadActivity activity, String fileKey, File file) {
        LogUtil.debug("Luban", "--" + file.getAbsolutePath());
        activity.uploadImage(fileKey, file.getAbsolutePath());
    }

    static void onGalleryUploadError(PunchIdUploadActivity activity, Throwable throwable) {
        throwable.printStackTrace();
        activity.runOnUiThread(activity::dismissLoading);
    }

    static void storeUploadedKey(PunchIdUploadActivity owner, String fileKey, String localPath) {
        // Runs on the UI thread after a successful upload; the stored value is the file key, not
        // the local path, and the preview is loaded from that key.
        owner.dismissLoading();
        if (owner.isFrontSide) {
            owner.idPositivePath = fileKey;
            ImageUtils.loadImage(owner, fileKey, owner.frontImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        } else {
            owner.idNegativePath = fileKey;
            ImageUtils.loadImage(owner, fileKey, owner.backImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        }
        // 删除本地压缩后的图片
        FileUtils.deleteFile(localPath, false);
    }

    static void finishUpload(PunchIdUploadActivity owner) {
        // Failure leaves the side's previous key unchanged, so an earlier successful upload for
        // that side still counts.
        owner.dismissLoading();
        Toast.makeText(owner, "上传失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
