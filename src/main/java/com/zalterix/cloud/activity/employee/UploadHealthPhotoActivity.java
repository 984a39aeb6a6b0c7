/*
 * Lets the user pick a health-certificate photo by camera or gallery, compresses it with Luban,
 * uploads it and returns the remote URL to the caller. A photo tap picks a fresh file name and
 * opens an action sheet. The chosen item starts a capture or GET_CONTENT request, onActivityResult
 * compresses the result, and the compression consumers call uploadPhoto. HealthPhotoUploadCallback
 * stores the URL in photoUrl, and the confirm action returns whatever photoUrl holds at that
 * moment.
 */
package com.zalterix.cloud.activity.employee;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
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
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.dialog.ActionSheetDialog;

import java.io.File;
import java.util.UUID;

/**
 * 上传健康证
 */
public class UploadHealthPhotoActivity extends BaseActivity {

    /**
     * Intent extra read in initView for a URL already on file; the result is returned under a
     * different key, extras.Info.
     */
    public static final String HEALTH_EXTRA_KEY = "eatras.health";

    /**
     * The request codes differ so onActivityResult can tell a capture result from a gallery pick.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_GALLERY = 1;

    private ImageView photoView;
    String photoFileName;
    File photoFile;

    /**
     * Written by HealthPhotoUploadCallback after a successful upload; it starts empty and is what
     * the confirm action returns.
     */
    String photoUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_health_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("证件上传", true);
        photoView = (ImageView) this.findView(R.id.healthImageView);
        try {
            // A missing extras bundle throws here and is swallowed, leaving photoUrl empty; a
            // bundle without the key sets it to null instead.
            photoUrl = this.getIntent().getExtras().getString(HEALTH_EXTRA_KEY);
        } catch (Exception e) {
        }
        if (!StringUtils2.isBlank(photoUrl)) {
            ImageUtils.loadImage(this, photoUrl, photoView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        }
    }

    @Override
    protected void initData() {
        titleBar.setRightAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                // Returned even if no new photo was uploaded, so the caller then gets back the URL
                // it passed in.
                i.putExtra("extras.Info", photoUrl);
                setResult(RESULT_OK, i);
                finish();
            }
        });
        photoView.setOnClickListener(UploadHealthPhotoClickListener.create(this));
    }

    static void onPhotoClick(UploadHealthPhotoActivity activity, View view) {
        // A new random name per tap keeps each capture from overwriting an earlier one, and the
        // same name later forms the remote URL.
        activity.photoFileName = UUID.randomUUID() + ".png";
        activity.photoFile = FileUtils.getAppFile(activity.photoFileName);
        activity.showPickDialog();
    }

    /**
     * 选择拍照或从相册选择图片
     */
    final void showPickDialog() {

        // Item order matters: position 0 is the camera and position 1 the gallery in
        // onPickItemClick; the trailing comma adds no element.
        String[] operationArray = new String[]{"拍照", "从相册选择",};
        ActionSheetDialog dialog = new ActionSheetDialog(this, operationArray, null);
        dialog.showTitle(false).show();
        dialog.setCancelTextColor(Color.parseColor("#007AFF"));
        dialog.setDismissOnTouchOutside(true);
        dialog.setItemTextColor(Color.parseColor("#FF4035"));
        dialog.setTitleTextSize(18.0F);
        dialog.setItemTextSize(18.0F);
        dialog.setTitleTextColor(Color.parseColor("#007AFF"));

        dialog.setOnItemSelectListener(UploadHealthPhotoMenuItemListener.create(this, dialog));
    }

    static void onPickItemClick(UploadHealthPhotoActivity activity, ActionSheetDialog dialog, AdapterView<?> parent,
            View view, int position, long id) {
        if (position == 0) {
            CameraUtil.startImageCapture(activity, new File(AppConfig.PIC_DIR, activity.photoFileName), REQUEST_CAMERA);
        } else if (position == 1) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        }
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled requests are ignored, leaving no loading dialog and photoUrl unchanged.
        if (resultCode == RESULT_OK) {
            String photoUrl;
            if (requestCode == REQUEST_CAMERA) {//拍照上传
                photoUrl = AppConfig.FileUrlBuilder.buildFileUrl(1, photoFileName);
                showLoading("正在上传...");
                me.shaohui.advancedluban.Luban.compress(photoFile, new File(AppConfig.PIC_DIR))
                        .asObservable()
                        .subscribe(UploadHealthPhotoCameraFileConsumer.create(this, photoUrl), UploadHealthPhotoCameraErrorConsumer.create(this));
            } else if (requestCode == REQUEST_GALLERY) {//相册上传
                String filePath = FileUtils.getFilePathFromUri(this, data.getData());
                // The remote name comes from the UUID chosen at tap time, not from the gallery
                // file's own name.
                photoUrl = AppConfig.FileUrlBuilder.buildFileUrl(1, photoFileName);
                showLoading("正在上传...");

                // Compression writes into AppConfig.PIC_DIR; the success consumer receives the
                // compressed File and uploads it, while any error goes to the error consumer.
                me.shaohui.advancedluban.Luban.compress(new File(filePath), new File(AppConfig.PIC_DIR))
                        .asObservable()
                        .subscribe(UploadHealthPhotoGalleryFileConsumer.create(this, photoUrl), UploadHealthPhotoGalleryErrorConsumer.create(this));
            }
        }
    }

    static void onCameraPhotoCompressed(UploadHealthPhotoActivity activity, String photoUrl, File file) throws Exception {
        LogUtil.debug("Luban", "--" + file.getAbsolutePath());
        activity.uploadPhoto(photoUrl, file.getAbsolutePath());
    }

    static void onCameraCompressError(UploadHealthPhotoActivity activity, Throwable e) throws Exception {
        e.printStackTrace();
        activity.dismissLoading();
        Toast.makeText(activity, "上传失败，请重试", Toast.LENGTH_SHORT).show();
    }

    static void onGalleryPhotoCompressed(UploadHealthPhotoActivity activity, String photoUrl, File file) throws Exception {
        LogUtil.debug("Luban", "--" + file.getAbsolutePath());
        activity.uploadPhoto(photoUrl, file.getAbsolutePath());
    }

    static void onGalleryCompressError(UploadHealthPhotoActivity activity, Throwable e) throws Exception {
        e.printStackTrace();
        activity.dismissLoading();
        Toast.makeText(activity, "上传失败，请重试", Toast.LENGTH_SHORT).show();
    }

    private void uploadPhoto(final String photoUrl, final String localPath) {
        // The local file is shown as a preview before the upload starts, so the image changes even
        // if the upload later fails.
        ImageUtils.loadImage(UploadHealthPhotoActivity.this, localPath, photoView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);

        //上传图片
        CommonUtils.uploadFile(photoUrl, localPath, new HealthPhotoUploadCallback(this, photoUrl));
    }
}
