/*
 * Lets the user rate one check item, describe a problem in text and attach photos or a video, then
 * hands the outcome back to the caller through setResult. Intent extras seed the ids, positions,
 * prior rating, score and a "|"-separated list of point values. That list picks an OK/FAILED radio
 * pair when it has exactly two values, or else a star bar with one star per value, and every
 * choice writes rating and score on the instance. Stored images for the plan, store and pcu ids
 * fill the images list shown by the grid adapter, and new captures return through
 * onActivityResult, are compressed by Luban and appended to it. Static helpers take the activity
 * as a parameter and are called from small listener classes, so they change its fields directly.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.TakePhotoActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.check.adapter.PicGridAdapter;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.PermissionHelper;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;
import com.zalterix.cloud.widget.ratingbar.ZRatingBar;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ProblemDescActivity extends BaseActivity {

    public static final String QUESTION_KEY = "question";
    public static final String IMAGE_URL_KEY = "imageUrl";

    /**
     * Ids read from the intent, defaulting to 0; they key every repository lookup here and are
     * stamped onto each newly captured ImageBean.
     */
    long planId, storeId, pcuId;

    /**
     * Defaults to -1 when absent and is echoed back by both finishing methods.
     */
    private int parentPosition;

    /**
     * Filled from the repository in loadQuestion and appended to by addImage and saveFile; back
     * navigation uses its size to decide whether to ask before leaving.
     */
    List<ImageBean> images = new ArrayList<>();
    //图片路径
    String imageUrl = "";
    //问题
    String question = "";

    /**
     * Random name created when camera permission is granted; onActivityResult builds the image URL
     * from it, so it must stay unchanged until the capture returns.
     */
    private String fileName = "";

    /**
     * In radio mode this holds one of the MODE_ values; in star mode it is the selected star
     * count, with 0 meaning nothing chosen in both.
     */
    int rating= 0; //评价结果
    /**
     * The point value picked from the split list; on confirm it is compared with the last value to
     * detect a full score.
     */
    int score = 0;  // 评分

    /**
     * Raw "ptValue" extra, for example "0|5" or "1|2|3|4|5"; it is split again wherever it is
     * needed.
     */
    private String pointValues = "";

    /**
     * Set only when a capture includes a video, then copied into the new bean by saveFile.
     */
    String videoUrl = "";

    //view
    ZRatingBar ratingBar;
    TextView levelTextView;
    private RadioGroup resultGroup;
    private RadioButton okRadio, failedRadio;
    EditText problemEdit;
    private RecyclerView recyclerView;
    PicGridAdapter imageAdapter;

    /**
     * Both default to -1 and are returned only by finishWithResult.
     */
    private int groupPosition;
    private  int childPosition;

    PermissionHelper permissionHelper;

    /**
     * Possible values of rating in radio mode; MODE_NONE leaves both radio buttons unchecked.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_FAILED = 1;
    private static final int MODE_OK = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_desc_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("问题描述", true);
        ratingBar = (ZRatingBar) findView(R.id.checkRatingBar);
        levelTextView = (TextView)findView(R.id.levelTextView);
        resultGroup = (RadioGroup)findView(R.id.radioGroup);
        okRadio = (RadioButton)findView(R.id.okRadio);
        failedRadio = (RadioButton)findView(R.id.failedRadio);
        problemEdit = (EditText)findView(R.id.problemEdit);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);

        // Missing extras fall back to -1 for positions and 0 for rating, ids and score; ptValue
        // has no default.
        groupPosition = getIntent().getIntExtra("groupPosition", -1);
        childPosition = getIntent().getIntExtra("childPosition", -1);
        parentPosition = getIntent().getIntExtra("parentPosition", -1);
        rating = getIntent().getIntExtra("rating", 0);
        planId = getIntent().getLongExtra("planid", 0);
        storeId = getIntent().getLongExtra("storeid", 0);
        pcuId = getIntent().getLongExtra("pcuId", 0);
        score = getIntent().getIntExtra("score", 0);
        pointValues = getIntent().getStringExtra("ptValue");

        imageAdapter = new PicGridAdapter(this);
        // Four columns per row in the image grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        imageAdapter.setImages(images);
        recyclerView.setAdapter(imageAdapter);

        // Must run after the ids are read and the adapter exists, because it queries by those ids
        // and then updates the adapter.
        loadQuestion();
        // The compressed images are written to this directory in onActivityResult.
        CommonUtils.ensureDirectory(AppConfig.PIC_DIR);
        permissionHelper = new PermissionHelper(this);
        initRatingView();
    }

    private void initRatingView() {
        // Example: "0|5" splits into two values and selects the radio pair, while "1|2|3|4|5"
        // selects a five-star bar.
        String[] ptValues = pointValues.split("\\|");
        if (ptValues.length == 2) { //OK/FAILED
            ratingBar.setVisibility(View.GONE);
            resultGroup.setVisibility(View.VISIBLE);
            //当前选择的结果
            switch (rating) {
                case MODE_NONE:
                    break;
                case MODE_FAILED:
                    resultGroup.check(R.id.failedRadio);
                    levelTextView.setText("(" + score + "分)");
                    levelTextView.setTextColor(Color.parseColor("#FC5463"));
                    break;
                case MODE_OK:
                    resultGroup.check(R.id.okRadio);
                    levelTextView.setText("(" + score + "分)");
                    levelTextView.setTextColor(Color.parseColor("#FC5463"));
                    break;
            }

            // Both listeners receive the same split array, so clicks read values from the list
            // split here.
            failedRadio.setOnClickListener(ProblemDescFailedClickListener.create(this, ptValues));
            okRadio.setOnClickListener(ProblemDescOkClickListener.create(this, ptValues));
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            resultGroup.setVisibility(View.GONE);
            ratingBar.setNumStars(ptValues.length);

            // A nonzero rating restores the stars and score; otherwise the bar is cleared and a
            // gray prompt is shown.
            if (rating != 0) {
                ratingBar.setCountSelected(rating);
                levelTextView.setText("(" + score + "分)");
                levelTextView.setTextColor(Color.parseColor("#FC5463"));
            } else  {
                ratingBar.setCountSelected(0);
                levelTextView.setText("请评价");
                levelTextView.setTextColor(Color.parseColor("#999999"));
            }
            ratingBar.setOnRatingChangeListener(ProblemDescRatingListener.create(this, ptValues));
        }
    }

    /**
     * FAILED takes the first value: with "0|5", score becomes 0 and the label reads "(0分)".
     */
    static void onFailedClick(ProblemDescActivity activity, String[] ptValues, View view) {
        activity.rating = MODE_FAILED;
        activity.score = Integer.parseInt(ptValues[0]);
        activity.levelTextView.setText("(" + activity.score + "分)");
        activity.levelTextView.setTextColor(Color.parseColor("#FC5463"));
    }

    /**
     * OK takes the second value: with "0|5", score becomes 5.
     */
    static void onOkClick(ProblemDescActivity activity, String[] ptValues, View view) {
        activity.rating = MODE_OK;
        activity.score = Integer.parseInt(ptValues[1]);
        activity.levelTextView.setText("(" + activity.score + "分)");
        activity.levelTextView.setTextColor(Color.parseColor("#FC5463"));
    }

    /**
     * count is the number of selected stars, and star n maps to ptValues[n - 1]; with "2|4|6|8|10"
     * and three stars, index 2 gives score 6. A count of 0 sets score 0 without indexing the
     * array.
     */
    static void handleRatingChange(ProblemDescActivity activity, String[] ptValues, int count) {
        activity.rating = count;
        int value = 0;
        if (count > 0) {
            value = Integer.parseInt(ptValues[count - 1]);
        }
        activity.score = value;
        activity.ratingBar.setCountSelected(count);
        activity.levelTextView.setText("(" + value + "分)");
        activity.levelTextView.setTextColor(Color.parseColor("#FC5463"));
    }

    /**
     * The launch values of question and imageUrl are kept so discardEdits can write them back if
     * the user leaves without saving.
     */
    private void loadQuestion() {
        Intent intent = getIntent();
        //问题描述
        String content = intent.getStringExtra(QUESTION_KEY);
        question = content;
        if (!StringUtils2.isBlank(content)) {
            problemEdit.setText(content);
            problemEdit.setSelection(content.length());
        }
        imageUrl = intent.getStringExtra(IMAGE_URL_KEY);
        List<ImageBean> beanList = CheckDataRepository.getImagesByPlanStorePcu(planId, storeId, pcuId);
        if (null != beanList && beanList.size() > 0) {
            // Each stored bean is appended to images through addImage.
            Stream.of(beanList).forEach(ProblemDescAddImageConsumer.create(this));

            // The first image decides the limit: 2 items when it has both a video URL and a video
            // path, otherwise 5.
            ImageBean bean = images.get(0);
            String videoUrl = bean.getVideoUrl();
            if (!StringUtils2.isBlank(videoUrl) && !StringUtils2.isBlank(bean.getVideoPath())) {
                imageAdapter.setMaxCount(2);
            } else {
                imageAdapter.setMaxCount(5);
            }
            imageAdapter.setImages(images);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // Confirm checks for a full score first, which skips text validation and goes to the
        // delete-confirmation dialog.
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                String content = problemEdit.getText().toString().trim();
                String[] ptValues = pointValues.split("\\|");
                // With "0|5", a score of 5 opens the dialog, while a score of 0 continues to the
                // text checks.
                if (score == Integer.parseInt(ptValues[ptValues.length - 1])) {
                    showFullScoreDialog();
                } else {
                    if (StringUtils2.isBlank(content)) {
                        Toast.makeText(ProblemDescActivity.this, "请填写内容...", Toast.LENGTH_SHORT).show();
                    } else if (content.length() > 300) { //cant be over 300
                        Toast.makeText(ProblemDescActivity.this, "内容不能超过300字...", Toast.LENGTH_SHORT).show();
                    } else {
                        // The URLs come from the repository, not from the in-memory images list.
                        finishWithResult(content, buildImageUrls());
                    }
                }
            }
        });

        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // Each grant makes a new name, replacing any earlier one.
                fileName = UUID.randomUUID() + ".png";
                Bundle extras = new Bundle();
                extras.putString("extras.fileName", fileName);
                // The features value depends on the adapter: no images, a first image without a
                // video URL, or a first image with one. Request code 0 is the one onActivityResult
                // handles.
                if (imageAdapter.getImages().size() == 0) { //默认模式
                    extras.putInt("extras.features", 259);
                }else if (StringUtils2.isBlank(imageAdapter.getImages().get(0).getVideoUrl())) { //已有图片，
                    extras.putInt("extras.features", 257);
                } else {//已有视频
                    extras.putInt("extras.features", 258);
                }
                openActivityForResultWithBundle(TakePhotoActivity.class, extras, 0);
            }

            @Override
            public void onDenied(int requestCode) { }
        });

        // Camera taps go to openCamera, which requests permission; on grant the callback above
        // launches TakePhotoActivity.
        imageAdapter.setCameraCallback(ProblemDescCameraCallback.create(this));
        titleBar.setLeftClickListener(ProblemDescBackClickListener.create(this));
    }

    static void addImage(ProblemDescActivity activity, ImageBean item) {
        activity.images.add(item);
    }

    static void openCamera(ProblemDescActivity activity) {
        // The request code is ignored by the callback, which launches the camera for any grant.
        activity.permissionHelper.requestPermissions(1, "android.permission.CAMERA");
    }

    /**
     * Title-bar back follows the same rule as the hardware back key in onKeyDown.
     */
    static void handleBackClick(ProblemDescActivity activity, View view) {
        //若问题描述和图片都为空，则不提示
        if (StringUtils2.isBlank(activity.problemEdit.getText().toString().trim()) && activity.images.size() <= 0) {
            activity.finishWithoutSave();
        } else {
            activity.showBackConfirmDialog();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 0 is processed, and data is read without a null
        // check.
        if (RESULT_OK == resultCode) {
            if (requestCode == 0) {
                // The image URL uses kind 1 with the name chosen before launch; the video URL uses
                // kind 2 with the returned file's name.
                String url1 = AppConfig.FileUrlBuilder.buildFileUrl(1, fileName);
                String imagePath = data.getStringExtra("image");
                String videoPath = data.getStringExtra("video");
                if (!StringUtils2.isBlank(videoPath)) {
                    // The limit drops to 2 as soon as a video is returned, before compression
                    // finishes.
                    imageAdapter.setMaxCount(2);
                    videoUrl = AppConfig.FileUrlBuilder.buildFileUrl(2, FileUtils.getFileName(videoPath));
                }

                // Compression runs asynchronously: success goes to saveFile and failure to
                // logError.
                Luban.compress(new File(imagePath),
                        new File(AppConfig.PIC_DIR)).asObservable()
                        .subscribe(ProblemDescFileSaveConsumer.create(this, imagePath, videoPath, url1),
                                ProblemDescErrorConsumer.getInstance());
            }
        }
    }

    /**
     * Deletes the uncompressed original, records the compressed file's path, adds the video fields
     * only when a video was captured, then appends the bean and refreshes the grid.
     */
    static void saveFile(ProblemDescActivity activity, String imagePath, String videoPath, String url1, File file) {
        LogUtil.info("Luban", "--" + file.getAbsolutePath());
        FileUtils.deleteFile(imagePath, false);
        ImageBean bean = new ImageBean();
        bean.setFilePath(file.getAbsolutePath());
        if (!StringUtils2.isBlank(videoPath)) {
            bean.setVideoPath(videoPath);
            bean.setVideoUrl(activity.videoUrl);
        }
        bean.setImageUrl(url1);
        bean.setCheckPlanId(activity.planId);
        bean.setStoreuid(activity.storeId);
        bean.setPcuid(activity.pcuId);
        activity.images.add(bean);
        activity.imageAdapter.notifyDataSetChanged();
    }

    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Both upload outcomes are posted with runOnUiThread before any view or loading indicator is
     * touched.
     */
    private void uploadImage(String content, final String filePath) {
        CommonUtils.uploadFile(content, filePath, new CommonUtils.UploadCallback() {
            @Override
            public void onSuccess(String result) {
                ProblemDescActivity.this.runOnUiThread(ProblemDescUploadSuccessTask.create(ProblemDescActivity.this, filePath));
            }

            @Override
            public void onFailure() {
               ProblemDescActivity.this.runOnUiThread(ProblemDescUploadFailureTask.create(ProblemDescActivity.this));
            }
        });
    }

    /**
     * The local file is deleted only after a successful upload.
     */
    static void onUploadSuccess(ProblemDescActivity activity, String filePath) {
        activity.dismissLoading();
        activity.imageAdapter.notifyDataSetChanged();
        FileUtils.deleteFile(filePath, false);
    }

    static void onUploadFailure(ProblemDescActivity activity) {
        activity.dismissLoading();
        Toast.makeText(activity, "上传失败，请重拍", Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins the stored image URLs with commas and no trailing comma; URLs a, b and c give "a,b,c",
     * and a null or empty list gives "".
     */
    private String buildImageUrls() {
        List<ImageBean>  beanList = CheckDataRepository.getImagesByPlanStorePcu(planId, storeId, pcuId);

        StringBuilder urls = new StringBuilder();

        if (beanList != null && beanList.size() > 0) {
            for (int i =0; i < beanList.size(); i++) {
                if (i == (beanList.size() - 1)) {
                    urls.append(beanList.get(i).getImageUrl());
                } else {
                    urls.append(beanList.get(i).getImageUrl()).append(",");
                }
            }
        }
        return urls.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity finishes only through
        // finishWithoutSave or the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回
            //若问题描述和图片都为空，则不提示
            if (StringUtils2.isBlank(problemEdit.getText().toString().trim()) && images.size() <= 0) {
                finishWithoutSave();
            } else {
                showBackConfirmDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first button discards the edits and the second only closes the dialog; touching outside
     * does not dismiss it.
     */
    final void showBackConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("返回将不保存本次编辑的问题描述和问题照片，你确定返回吗？");
        dialog.setContentTextColor(Color.parseColor("#000000"));
        dialog.setDividerColor(Color.parseColor("#00000000"));
        dialog.setCornerRadius(10.0F);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setButtonTexts(new String[]{"确定", "取消"});
        dialog.setButtonCount(2);
        dialog.setButtonTextColors(new int[]{Color.parseColor("#333333"),Color.parseColor("#333333")});
        dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                ProblemDescDiscardAction.create(this, dialog),
                ProblemDescCancelAction.create(dialog)});
        dialog.show();
    }

    /**
     * Writes the image and problem values received at launch back to the stored check item, then
     * closes the dialog and leaves. If no item is found, it only closes and leaves.
     */
    static void discardEdits(ProblemDescActivity activity, ConfirmDialog dialog) {
        CheckItemBean bean = CheckDataRepository.getCheckItemByPlanStoreAndPcu(activity.planId, activity.storeId, activity.pcuId);
        if (bean != null) {
            bean.setImage(activity.imageUrl);
            bean.setProblem(activity.question);
            CheckDataRepository.updateCheckItem(bean);
        }
        dialog.dismiss();
        activity.finishWithoutSave();
    }

    static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * -1 equals RESULT_OK, so the caller gets a result either way; isBack true with only
     * parentPosition marks a return without changes.
     */
    final void finishWithoutSave() {
        Intent intent = new Intent();
        intent.putExtra("isBack", true);
        intent.putExtra("parentPosition", parentPosition);
        setResult(-1, intent);
        finish();
    }

    /**
     * Returns positions, rating and score with isBack false, so the caller can tell a confirmed
     * result from a plain back.
     */
    final void finishWithResult(String question, String images) {
        Intent intent = new Intent();
        intent.putExtra("problem", question);
        intent.putExtra("images", images);
        intent.putExtra("childPosition", childPosition);
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra("parentPosition", parentPosition);
        intent.putExtra("rating", rating);
        intent.putExtra("score", score);
        intent.putExtra("isBack", false);
        setResult(-1, intent);
        finish();
    }

    /**
     * Confirm goes to submitProblem; cancel only dismisses the dialog.
     */
    private void showFullScoreDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("提示");
        dialog.setTitleGravity(Gravity.CENTER);
        dialog.setTitleTextSize(20.0F);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("  选择为满分（合格）问题图片/视频将被删除，是否选择？");
        dialog.setContentTextColor(Color.parseColor("#000000"));
        dialog.setDividerColor(Color.parseColor("#00000000"));
        dialog.setCornerRadius(10.0F);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setButtonTexts(new String[]{"确定", "取消"});
        dialog.setButtonCount(2);
        dialog.setButtonTextColors(new int[]{Color.parseColor("#333333"),Color.parseColor("#333333")});
        dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                ProblemDescSubmitAction.create(this, dialog),
                ProblemDescDeleteCancelAction.create(dialog)});
        dialog.show();
    }

    /**
     * Images are marked deleted before finishing, and the result carries an empty problem and
     * image list while keeping the current rating and score.
     */
    static void submitProblem(ProblemDescActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.deleteImages();
        activity.finishWithResult("", "");
    }

    /**
     * Each image held by the adapter goes through markImageDeleted.
     */
    final void deleteImages() {
        List<ImageBean> imageStorage =  imageAdapter.getImages();
        if (null != imageStorage && imageStorage.size() > 0) {
            // 将图片标记为已删除
            Stream.of(imageStorage).forEach(ProblemDescMarkDeletedConsumer.getInstance());
        }
    }

    /**
     * Changes the stored copy found by image URL rather than the list item, setting its pcuid to
     * -2 and saving it.
     */
    static void markImageDeleted(ImageBean item) {
        ImageBean stored = CheckDataRepository.getImageByUrl(item.getImageUrl());
        stored.setPcuid(-2L);
        CheckDataRepository.updateImage(stored);
    }
}
