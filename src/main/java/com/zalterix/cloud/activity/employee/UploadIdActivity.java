/*
 * Collects front and back ID-card photos, each through the same pick, compress and upload flow,
 * and returns both remote URLs. Tapping a card records the active side in isPositiveSide and opens
 * an action sheet. The camera choice first requests the CAMERA permission, and its grant callback
 * launches the capture; the gallery choice starts GET_CONTENT. onActivityResult compresses the
 * image with Luban, the success consumers call uploadPhoto, and IdPhotoUploadCallback writes the
 * URL and preview for the active side.
 */
package com.zalterix.cloud.activity.employee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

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
import com.zalterix.cloud.widget.dialog.ActionSheetDialog;

import java.io.File;
import java.util.UUID;

/**
 * 上传身份证照片
 */

public class UploadIdActivity extends BaseActivity {

    /**
     * Three distinct codes: one for the permission request and two for activity results, so
     * onActivityResult only has to tell the capture and gallery codes apart.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0x01;
    private static final int REQUEST_CAMERA = 0x02;
    private static final int REQUEST_GALLERY = 0x03;


    /**
     * Input extras carrying URLs already on file; results go back under picPositive and
     * picNegative instead.
     */
    public static final String EXTRA_POSITIVE = "extras.positive";
    public static final String EXTRA_NEGATIVE = "extras.negative";

    PermissionHelper permissionHelper;

    ImageView positiveImageView, negativeImageView;

    /**
     * Shared by both sides and read only when an upload finishes, so it must still name the tapped
     * side at that point.
     */
    boolean isPositiveSide = true;

    String photoFileName;
    File photoFile;


    /**
     * Both stay empty when no extras bundle arrives; a bundle missing a key sets that side to
     * null.
     */
    protected String positivePhotoUrl = "";
    protected String negativePhotoUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadid_layout;
    }


    @Override
    protected void initView() {
        setTitleBar("身份证照片上传", true);
        positiveImageView = (ImageView) this.findView(R.id.idCardOneView);
        negativeImageView = (ImageView) this.findView(R.id.idCardTwoView);

        // Extras missing entirely make this block throw, and the exception is swallowed.
        try {
            Bundle bundle = this.getIntent().getExtras();
            positivePhotoUrl = bundle.getString(EXTRA_POSITIVE);
            negativePhotoUrl = bundle.getString(EXTRA_NEGATIVE);

        } catch (Exception e) {
        }
        if (!StringUtils2.isBlank(positivePhotoUrl)) {
            ImageUtils.loadImage(UploadIdActivity.this, positivePhotoUrl, positiveImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        }
        if (!StringUtils2.isBlank(negativePhotoUrl)) {
            ImageUtils.loadImage(UploadIdActivity.this, negativePhotoUrl, negativeImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        }

        permissionHelper = new PermissionHelper(this);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // Generates another name and file here, replacing those set by the card tap; the
                // capture writes to this photoFile, which onActivityResult then compresses.
                photoFileName = UUID.randomUUID() + ".png";
                photoFile = FileUtils.getAppFile(photoFileName);
                CameraUtil.startImageCaptureWithFlags(UploadIdActivity.this, REQUEST_CAMERA, photoFile);
            }

            // A denied permission does nothing, so the camera option then has no visible effect.
            @Override
            public void onDenied(int requestCode) {
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.setRightAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                // Either value may be the original URL, an uploaded one, empty or null, depending
                // on what happened on this screen.
                i.putExtra("picPositive", positivePhotoUrl);
                i.putExtra("picNegative", negativePhotoUrl);
                setResult(RESULT_OK, i);
                finish();
            }
        });

        positiveImageView.setOnClickListener(UploadIdPositiveClickListener.create(this));
        negativeImageView.setOnClickListener(UploadIdNegativeClickListener.create(this));
    }

    /**
     * The two tap handlers differ only in the side flag; each also prepares a fresh file name used
     * later to build the remote URL.
     */
    static void onPositiveClick(UploadIdActivity activity, View view) {
        activity.isPositiveSide = true;
        activity.photoFileName = UUID.randomUUID() + ".png";
        activity.photoFile = FileUtils.getAppFile(activity.photoFileName);
        activity.showPickDialog();
    }

    static void onNegativeClick(UploadIdActivity activity, View view) {
        activity.isPositiveSide = false;
        activity.photoFileName = UUID.randomUUID() + ".png";
        activity.photoFile = FileUtils.getAppFile(activity.photoFileName);
        activity.showPickDialog();
    }

    /**
     * 选择拍照或从相册选择图片
     */
    final void showPickDialog() {

        // Position 0 maps to the camera branch and position 1 to the gallery branch in
        // onPickItemClick; the trailing comma adds no third element.
        String[] operationArray = new String[]{"拍照", "从相册选择",};
        ActionSheetDialog dialog = new ActionSheetDialog(this, operationArray, null);
        dialog.showTitle(false).show();
        dialog.setCancelTextColor(Color.parseColor("#007AFF"));
        dialog.setDismissOnTouchOutside(true);
        dialog.setItemTextColor(Color.parseColor("#FF4035"));
        dialog.setTitleTextSize(18.0F);
        dialog.setItemTextSize(18.0F);
        dialog.setTitleTextColor(Color.parseColor("#007AFF"));

        dialog.setOnItemSelectListener(UploadIdItemClickListener.create(this, dialog));
    }

    static void onPickItemClick(UploadIdActivity activity, ActionSheetDialog dialog, AdapterView<?> parent, View view,
            int position, long id) {
        if (position == 0) {
            // The camera is not opened here; it starts only from onGranted once the permission is
            // granted.
            activity.permissionHelper.requestPermissions(REQUEST_CAMERA_PERMISSION, "android.permission.CAMERA");
        } else if (position == 1) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        }
        dialog.dismiss();
    }

    /**
     * The Disposable returned by subscribe is not kept, and the CheckResult suppression silences
     * lint about it.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String photoUrl;
            if (requestCode == REQUEST_CAMERA) { //拍照上传
                showLoading("正在上传...");
                photoUrl = AppConfig.FileUrlBuilder.buildFileUrl(1, photoFileName);

                //压缩 重新拍照图片
                me.shaohui.advancedluban.Luban.compress(photoFile, new File(AppConfig.PIC_DIR))
                        .asObservable()
                        .subscribe(UploadIdCameraFileConsumer.create(this, photoUrl), UploadIdCameraErrorConsumer.create(this));

            } else if (requestCode == REQUEST_GALLERY) { //相册上传
                showLoading("正在上传...");
                String filePath = FileUtils.getFilePathFromUri(this, data.getData());
                // The remote URL reuses photoFileName from the tap even for gallery images, so it
                // is built from that UUID, not from the picked file's name.
                photoUrl = AppConfig.FileUrlBuilder.buildFileUrl(1, photoFileName);

                //压缩相册图片
                me.shaohui.advancedluban.Luban.compress(new File(filePath), new File(AppConfig.PIC_DIR))
                        .asObservable()
                        .subscribe(UploadIdGalleryFileConsumer.create(this, photoUrl), UploadIdGalleryErrorConsumer.create(this));
            }
        }
    }

    static void onCameraPhotoCompressed(UploadIdActivity activity, String photoUrl, File file) throws Exception {
        LogUtil.debug("Luban", "--" + file.getAbsolutePath());
        activity.uploadPhoto(photoUrl, file.getAbsolutePath());
    }

    static void onCameraCompressError(UploadIdActivity activity, Throwable e) throws Exception {
        e.printStackTrace();
        // The failure is handled through runOnUiThread, so the runnable touches the activity's
        // views on the UI thread.
        activity.runOnUiThread(UploadIdCameraErrorRunnable.create(activity));
    }

    static void onGalleryPhotoCompressed(UploadIdActivity activity, String photoUrl, File file) throws Exception {
        LogUtil.debug("Luban", "--" + file.getAbsolutePath());
        activity.uploadPhoto(photoUrl, file.getAbsolutePath());
    }

    static void onGalleryCompressError(UploadIdActivity activity, Throwable e) throws Exception {
        e.printStackTrace();
        activity.runOnUiThread(UploadIdGalleryErrorRunnable.create(activity));
    }


    /**
     * No local preview is shown before the upload here; the image appears only after
     * IdPhotoUploadCallback succeeds.
     */
    private void uploadPhoto(final String photoUrl, final String localPath) {
        //上传图片
        CommonUtils.uploadFile(photoUrl, localPath, new IdPhotoUploadCallback(this, photoUrl, localPath));
    }
}
