/*
 * Captures a store clerk's handwritten signature, writes it as a JPEG under PIC_DIR, uploads it
 * and records it locally as an image with pcu id -1 for the plan and store. The pad listener keeps
 * signed in step with whether the pad has strokes, and the use button does nothing until it is
 * true. Before saving, the first existing -1 record for this plan and store is deleted. The result
 * intent carries the built URL whether the upload succeeds or fails; the record's upload state, 1
 * or 0, tells the two apart.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.signaturepad.view.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

public class SignatureActivity extends BaseActivity {

    SignaturePad signaturePad;
    long planId, storeId;
    /**
     * Set by onSigned and reset by onClear, including when the clear button empties the pad.
     */
    boolean signed = false;
    private ImageView useButton;
    private ImageView clearButton;
    /**
     * Set by saveSignature and read by the upload and by saveImageRecord.
     */
    String signPath = "";
    /**
     * Random per activity instance and used only for the upload URL; the local file is named
     * separately as sign_ with the current millis.
     */
    String fileName;

    public static final String EXTRA_PLAN_ID = "extras.Planid";
    public static final String EXTRA_STORE_ID = "extras.storeid";

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_signature_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("店员签字", true);
        planId = getIntent().getExtras().getLong(EXTRA_PLAN_ID);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        signaturePad = (SignaturePad) findView(R.id.signatureView);
        useButton = (ImageView) findView(R.id.useButton);
        clearButton = (ImageView) findView(R.id.clearButton);
        fileName = UUID.randomUUID() + ".jpg";
    }

    @Override
    protected void initData() {
        signaturePad.setOnSignedListener(new SignaturePad.SignaturePadListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                signed = true;
            }

            @Override
            public void onClear() {
                signed = false;
            }
        });
        clearButton.setOnClickListener(SignatureClearClickListener.create(this));
        useButton.setOnClickListener(SignatureSaveClickListener.create(this));
    }

    static void onClearClick(SignatureActivity activity, View view) {
        activity.signaturePad.clear();
    }

    static void onUseClick(SignatureActivity activity, View view) {
        // A tap before any stroke is ignored without a message.
        if (activity.signed) {
            // Signature records are the ones stored with pcu id -1, the same value saveImageRecord
            // writes.
            List<ImageBean> list = CheckDataRepository.getImagesByPlanStorePcu(activity.planId, activity.storeId, -1L);
            if (list != null && list.size() > 0) {
                CheckDataRepository.deleteImageByUrlAndPcu(-1L, list.get(0).getImageUrl());
            }
            if (activity.saveSignature(activity.signaturePad.getSignatureBitmap())) {
                activity.showLoading("保存中...");
                String url = AppConfig.FileUrlBuilder.buildFileUrl(1, activity.fileName);
                CommonUtils.uploadFile(url, activity.signPath, new CommonUtils.UploadCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        activity.dismissLoading();
                        // finish() only schedules closing, so the record is still saved after the
                        // result is set.
                        activity.finishWithPath(url);
                        activity.saveImageRecord(activity.signPath, url, 1);
                    }

                    @Override
                    public void onFailure() {
                        activity.dismissLoading();
                        // A failed upload still returns the URL, but saves the record with state
                        // 0.
                        activity.finishWithPath(url);
                        activity.saveImageRecord(activity.signPath, url, 0);
                    }
                });
            } else {
                Toast.makeText(activity, "签名保存失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void finishWithPath(String path) {
        Intent intent = new Intent();
        intent.putExtra("extras.signPath", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * JPEG keeps no transparency, so the signature is drawn over a white canvas of the same size
     * before it is compressed at quality 80.
     */
    private void saveBitmap(Bitmap bitmap, String path) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(path);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Returns false only on IOException; signPath is set before writing, so it names the attempted
     * file even when writing fails.
     */
    public boolean saveSignature(Bitmap signature) {
        boolean result = true;
        try {
            new File(AppConfig.PIC_DIR).mkdirs();
            String path = AppConfig.PIC_DIR + "/" + String.format("sign_%d.jpg", System.currentTimeMillis());
            signPath = path;
            saveBitmap(signature, path);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Links the image to the plan, store and current user with pcu id -1; saveImageIfAbsent
     * decides whether it is stored.
     */
    private void saveImageRecord(String path, String url, int state) {
        ImageBean bean = new ImageBean();
        bean.setImageUrl(url);
        bean.setFilePath(path);
        bean.setCheckPlanId(planId);
        bean.setStoreuid(storeId);
        bean.setUserid(UserStore.getCurrentUser().getUseruid());
        bean.setPcuid(-1L);
        bean.setUploadState(state);
        CheckDataRepository.saveImageIfAbsent(bean);
    }
}
