/*
 * Collects a text reply with photo or video attachments for one checked item, submits it through
 * ReplyPresenter and hands the finished reply back to the screen that opened it. Taking a picture
 * runs from the camera permission request to TakePhotoActivity and back into onActivityResult.
 * There the image is compressed on a background stream, and saveCompressedImage appends an
 * ImageBean to the images list shown by the grid adapter. On submit that list becomes a JSON
 * attachment array; when onFinish is called, the same list becomes ImagesBean entries inside a
 * ReplyBean returned with the caller's position. Back navigation exits at once only when nothing
 * has been entered; otherwise it asks for confirmation.
 */
package com.zalterix.cloud.activity.check;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.TakePhotoActivity;
import com.zalterix.cloud.check.adapter.PicGridAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.bean.check.ImagesBean;
import com.zalterix.cloud.bean.check.ReplyBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.f.b.check.ReplyPresenter;
import com.zalterix.cloud.misc.callback.ItemCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.PermissionHelper;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * onFinish and onError are the ItemCallback overrides; initView passes this activity to
 * ReplyPresenter as both constructor arguments.
 */
public class ProblemReplyActivity extends BaseActivity implements ItemCallback {
    EditText contentEdit;
    /**
     * Entries are appended only in saveCompressedImage; submit, onFinish and both back checks read
     * this list, and initView also gives it to the adapter.
     */
    List<ImageBean> images = new ArrayList<>();
    private RecyclerView recyclerView;
    PicGridAdapter adapter;
    private LinearLayout itemLayout;
    /**
     * List position supplied by the caller, sent back unchanged in the result intent of onFinish.
     */
    private int position;

    /**
     * Both ids come from the launch extras and are passed unchanged to presenter.addReply.
     */
    long itemId, checkId;
    ReplyPresenter presenter;
    PermissionHelper photoPicker;
    private static final int REQUEST_CODE_PHOTO = 0;
    private static final int PERMISSION_CAMERA_CODE = 1;
    /**
     * Regenerated on each camera grant and sent to TakePhotoActivity; onActivityResult builds the
     * image URL from it, so it must not change between launching the camera and handling the
     * result.
     */
    private String fileName = "";
    /**
     * Set only when a result carries a video; saveCompressedImage copies it into the new bean, so
     * it holds the value from the latest video result.
     */
    String videoUrl = "";

    public static final String EXTRA_ITEM_ID = "extras.itemId";
    public static final String EXTRA_CHECK_ID = "extras.checkId";
    public static final String EXTRA_POSITION = "extras.position";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_desc_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("问题回复", true);
        // getExtras() must not be null here; a missing key reads as 0.
        this.position = getIntent().getExtras().getInt(EXTRA_POSITION);
        this.itemId = getIntent().getExtras().getLong(EXTRA_ITEM_ID);
        this.checkId = getIntent().getExtras().getLong(EXTRA_CHECK_ID);
        contentEdit = (EditText) findView(R.id.problemEdit);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        itemLayout = (LinearLayout) findView(R.id.itemLayout);
        itemLayout.setVisibility(View.GONE);
        adapter = new PicGridAdapter(this);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter.setImages(images);
        recyclerView.setAdapter(adapter);
        // Compressed images are written into PIC_DIR, so the directory has to exist before the
        // first result arrives.
        CommonUtils.ensureDirectory(AppConfig.PIC_DIR);
        photoPicker = new PermissionHelper(this);
        presenter = new ReplyPresenter(this, this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View view) {
                // The text is trimmed before both checks, so a reply of only spaces counts as
                // blank, and 301 characters after trimming is rejected.
                String content = contentEdit.getText().toString().trim();
                if (StringUtils2.isBlank(content)) {
                    Toast.makeText(ProblemReplyActivity.this, "请填写内容...", Toast.LENGTH_SHORT).show();
                } else if (content.length() > 300) {
                    Toast.makeText(ProblemReplyActivity.this, "内容不能超过300字...", Toast.LENGTH_SHORT).show();
                } else {
                    JSONArray attaches = new JSONArray();
                    // Each image becomes one JSON object through addAttach; with no images an
                    // empty array is sent.
                    if (images.size() > 0) {
                        com.annimon.stream.Stream.of(images)
                                .forEach(ProblemReplyImageJsonConsumer.create(attaches));
                    }
                    // The loading view stays up until onFinish or onError dismisses it.
                    showLoading("提交回复...");
                    presenter.addReply(checkId, itemId, content, attaches);
                }
            }
        });
        photoPicker.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // A fresh random name per launch keeps each capture from overwriting an earlier
                // file.
                fileName = UUID.randomUUID() + ".png";
                Bundle bundle = new Bundle();
                bundle.putString("extras.fileName", fileName);
                // The features value is chosen from the current images: none gives 259, a first
                // image without a video URL gives 257, and a first image with one gives 258.
                if (adapter.getImages().size() == 0) {
                    bundle.putInt("extras.features", 259);
                } else {
                    if (StringUtils2.isBlank(((ImageBean) adapter.getImages().get(0)).getVideoUrl())) {
                        bundle.putInt("extras.features", 257);
                    } else {
                        bundle.putInt("extras.features", 258);
                    }
                }
                // The result returns to onActivityResult under REQUEST_CODE_PHOTO.
                openActivityForResultWithBundle(TakePhotoActivity.class, bundle, REQUEST_CODE_PHOTO);
            }

            // A denied camera permission leaves the screen unchanged, with no message.
            @Override
            public void onDenied(int requestCode) {
            }
        });
        adapter.setCameraCallback(ProblemReplyCameraCallback.create(this));
        titleBar.setLeftClickListener(ProblemReplyBackClickListener.create(this));
    }

    /**
     * Item type 1 is a plain image; type 2 also carries videopath. For example, a bean with a
     * video URL becomes an object with imagepath, itemtype 2 and videopath.
     */
    static void addAttach(JSONArray attaches, ImageBean bean) {
        JSONObject object = new JSONObject();
        object.put("imagepath", bean.getImageUrl());
        if (StringUtils2.isBlank(bean.getVideoUrl())) {
            object.put("itemtype", 1);
        } else {
            object.put("itemtype", 2);
            object.put("videopath", bean.getVideoUrl());
        }
        attaches.add(object);
    }

    /**
     * The grant or denial arrives in the PermissionCallback set in initData.
     */
    static void openCamera(ProblemReplyActivity activity) {
        activity.photoPicker.requestPermissions(PERMISSION_CAMERA_CODE, "android.permission.CAMERA");
    }

    /**
     * Same rule as the back key: finish only when the trimmed text is blank and no image was
     * added.
     */
    static void onBackClick(ProblemReplyActivity activity, View view) {
        if (StringUtils2.isBlank(activity.contentEdit.getText().toString().trim()) && activity.images.size() <= 0) {
            activity.finish();
        } else {
            activity.showExitDialog();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo result is handled; a cancelled capture is ignored, and data is
        // assumed to be non-null with an "image" extra.
        if (RESULT_OK == resultCode && requestCode == REQUEST_CODE_PHOTO) {
            String imageUrl = AppConfig.FileUrlBuilder.buildFileUrl(1, fileName);
            String imagePath = data.getStringExtra("image");
            String videoPath = data.getStringExtra("video");
            // A video result caps the adapter at 2 and builds the video URL with type 2 from the
            // video file's own name, while the image URL uses type 1 and fileName.
            if (!StringUtils2.isBlank(videoPath)) {
                adapter.setMaxCount(2);
                videoUrl = AppConfig.FileUrlBuilder.buildFileUrl(2, FileUtils.getFileName(videoPath));
            }
            // Compression runs asynchronously; the success consumer passes the compressed file on
            // to saveCompressedImage's arguments, and the error consumer only prints the stack
            // trace.
            me.shaohui.advancedluban.Luban.compress(new File(imagePath), new File(AppConfig.PIC_DIR))
                    .asObservable()
                    .subscribe(ProblemReplyCompressedImageConsumer.create(this, imagePath, videoPath, imageUrl), ProblemReplyErrorConsumer.getInstance());
        }
    }

    static void saveCompressedImage(ProblemReplyActivity activity, String imagePath, String videoPath, String imageUrl, File file) {
        LogUtil.debug("Luban", "--" + file.getAbsolutePath());
        // The uncompressed capture is deleted; only the compressed copy in PIC_DIR stays
        // referenced by the bean.
        FileUtils.deleteFile(imagePath, false);
        ImageBean bean = new ImageBean();
        bean.setFilePath(file.getAbsolutePath());
        if (!StringUtils2.isBlank(videoPath)) {
            bean.setVideoPath(videoPath);
            bean.setVideoUrl(activity.videoUrl);
        }
        bean.setImageUrl(imageUrl);
        activity.images.add(bean);
        // The grid is refreshed so the new thumbnail appears.
        activity.adapter.notifyDataSetChanged();
    }

    static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Both upload outcomes are posted with runOnUiThread so the loading view, toast and adapter
     * are changed on the main thread; on success the local file is deleted.
     */
    private void uploadImage(String imageUrl, String imagePath) {
        CommonUtils.uploadFile(imageUrl, imagePath, new CommonUtils.UploadCallback() {
            @Override
            public void onSuccess(String filePath) {
                ProblemReplyActivity.this.runOnUiThread(ProblemReplyUploadSuccessTask.create(ProblemReplyActivity.this, imagePath));
            }

            @Override
            public void onFailure() {
                ProblemReplyActivity.this.runOnUiThread(ProblemReplyUploadFailureTask.create(ProblemReplyActivity.this));
            }
        });
    }

    static void onUploadSuccess(ProblemReplyActivity activity, String imagePath) {
        activity.dismissLoading();
        activity.adapter.notifyDataSetChanged();
        FileUtils.deleteFile(imagePath, false);
    }

    static void onUploadFailure(ProblemReplyActivity activity) {
        activity.dismissLoading();
        Toast.makeText(activity, "上传失败，请重拍", Toast.LENGTH_SHORT).show();
    }


    /**
     * Joins the image URLs with commas and no trailing comma, so URLs a, b and c give "a,b,c", and
     * an empty list gives "".
     */
    private String getImageUrls() {
        StringBuilder stringBuilder = new StringBuilder();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (i == (images.size() - 1)) {
                    stringBuilder.append(images.get(i).getImageUrl());
                } else {
                    stringBuilder.append(images.get(i).getImageUrl()).append(",");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returning true consumes the back key, so the dialog can stop the default finish; other keys
     * go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否是BACK键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StringUtils2.isBlank(contentEdit.getText().toString().trim()) && images.size() <= 0) {
                finish();
            } else {
                showExitDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first button finishes without keeping the reply; the second only closes the dialog.
     */
    final void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);                 //是否显示title
        dialog.setCanceledOnTouchOutside(false);             //点击外部是否能dismiss dialog
        dialog.setContent("返回将不保存本次的回复内容，你确定返回吗？");                    //显示的内容
        dialog.setContentTextColor(Color.parseColor("#000000")); //显示内容字体颜色
        dialog.setContentBackgroundColor(Color.parseColor("#00000000"));   //显示内容字体背景颜色
        dialog.setContentTextSize(10f);                      //显示内容字体大小
        dialog.setCanceledOnTouchOutside(false);  // 点击外部dismiss dialog
        dialog.setContentGravity(Gravity.CENTER);            //显示内容居中  中左右
        dialog.setButtonTexts(new String[]{"确定", "取消"});
        dialog.setButtonCount(2);
        dialog.setButtonTextColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        // The listener order must match the button text order: "确定" leaves, "取消" dismisses.
        dialog.setButtonListeners(new DialogButtonListener[]{
                ProblemReplyLeaveCallback.create(this, dialog),
                ProblemReplyDismissCallback.create(dialog)
        });
        dialog.show();
    }

    static void leaveReply(ProblemReplyActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }

    static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Builds the reply shown by the caller from the current text, the current user's name, the
     * present time and the attached images, then returns it with position as RESULT_OK.
     */
    @Override
    public void onFinish() {
        dismissLoading();
        Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
        ReplyBean replyBean = new ReplyBean();
        replyBean.setContent(contentEdit.getText().toString().trim());
        // getCurrentUser() is dereferenced directly, so a signed-in user is assumed.
        replyBean.setRepliername(UserStore.getCurrentUser().getUsername());
        replyBean.setReplytime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        ArrayList<ImagesBean> imagesBeans = new ArrayList<>();
        com.annimon.stream.Stream.of(images)
                .forEach(ProblemReplyImageConsumer.create(imagesBeans));
        replyBean.setPics(imagesBeans);
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("bean", replyBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The screen stays open with its content, so the user can submit again.
     */
    @Override
    public void onError(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirrors addAttach with the same type 1 and 2 rule, but fills ImagesBean objects for the
     * returned reply instead of JSON.
     */
    static void addReplyImage(List<ImagesBean> imagesBeans, ImageBean bean) {
        ImagesBean imagesBean = new ImagesBean();
        if (StringUtils2.isBlank(bean.getVideoUrl())) {
            imagesBean.setItemtype(1);
        } else {
            imagesBean.setItemtype(2);
            imagesBean.setVideopath(bean.getVideoUrl());
        }
        imagesBean.setImagepath(bean.getImageUrl());
        imagesBeans.add(imagesBean);
    }
}
