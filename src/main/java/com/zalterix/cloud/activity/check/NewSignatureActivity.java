/*
 * Collects a drawn signature for one plan and store and keeps it as that store's signature image
 * under pcuid -1. The pad listener tracks whether anything is drawn, and saving proceeds only when
 * it is. A save first deletes the first earlier signature record found, then writes a white-backed
 * JPEG and uploads it under a UUID file name. Both upload callbacks leave through back() and then
 * record the image, so the screen closes whether or not the upload worked. back() reopens
 * NewCheckItemActivity when the from flag was set.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.CheckListBean;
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

/**
 * Captures the store clerk's signature, writes it as a JPEG under AppConfig.PIC_DIR and uploads
 * it. The local image record is kept either way, with upload state 1 after success and 0 after
 * failure.
 */
public class NewSignatureActivity extends BaseActivity {

    /**
     * The key differs in case from NewCheckStoreActivity.EXTRAS_PLAN; the check screen puts the
     * plan under this constant.
     */
    public static final String EXTRAS_PLAN = "extras.Plan";

    public static final String EXTRAS_STORE = "extras.store";

    public static final String EXTRAS_FROM = "extras.from";

	SignaturePad signaturePad;
	
	private ImageView useButton;
	
	private ImageView clearButton;

	private CheckListBean plan;

	private CheckListBean.CheckStoresBean store;

    private boolean fromCheckItem;

    @Override
	protected int getLayoutId() {
		return R.layout.activtiy_signature_layout;
	}

	@Override
	protected void initView() {
		setTitleBar("店员签字", true);
		plan = (CheckListBean) getIntent().getExtras().getSerializable(EXTRAS_PLAN);
		store = (CheckListBean.CheckStoresBean) getIntent().getExtras().getSerializable(EXTRAS_STORE);
        fromCheckItem = getIntent().getExtras().getBoolean(EXTRAS_FROM, false);
		planUid = plan.getPuid();
		storeUid = store.getStoreuid();
		signaturePad = (SignaturePad) findView(R.id.signatureView);
		useButton = (ImageView) findView(R.id.useButton);
		clearButton = (ImageView) findView(R.id.clearButton);
        // A random name fixed once per screen and used for the remote URL; the local file gets a
        // separate timestamped name in saveSignature.
        signatureFileName = UUID.randomUUID() + ".jpg";
	}

    String signatureFileName;

	@Override
	protected void initData() {
        titleBar.setLeftClickListener(NewSignatureBackClickListener.create(this));
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // signed gates saving, and clearing the pad resets it.
                signed = true;
            }

            @Override
            public void onClear() {
                signed = false;
            }
        });
        clearButton.setOnClickListener(NewSignatureClearClickListener.create(this));
        useButton.setOnClickListener(NewSignatureSaveClickListener.create(this));
	}

    static void handleBackClick(NewSignatureActivity activity, View view) {
        activity.back();
    }

    static void handleClearClick(NewSignatureActivity activity, View view) {
        activity.signaturePad.clear();
    }

    static void handleSaveClick(NewSignatureActivity activity, View view) {
        if (activity.signed) {
            // -1 is the same pcuid that saveImageRecord writes for the signature; only the first
            // match is deleted.
            List<ImageBean> images = CheckDataRepository.getImagesByPlanStorePcu(activity.planUid, activity.storeUid, -1L);
            if (images != null && images.size() > 0) {
                CheckDataRepository.deleteImageByUrlAndPcu(-1L, images.get(0).getImageUrl());
            }
            if (activity.saveSignature(activity.signaturePad.getSignatureBitmap())) {
                activity.showLoading("保存中...");
                // Type 1 and the UUID name build the remote URL, while the upload sends the local
                // file at filePath.
                String imageUrl = AppConfig.FileUrlBuilder.buildFileUrl(1, activity.signatureFileName);
                CommonUtils.uploadFile(imageUrl, activity.filePath, new CommonUtils.UploadCallback() {
                    @Override
                    public void onSuccess(String s) {
                        activity.dismissLoading();
                        // Both outcomes leave the screen first and write the record afterwards,
                        // differing only in the upload state passed.
                        activity.exitAfterSave(imageUrl);
                        activity.saveImageRecord(activity.filePath, imageUrl, 1);
                    }

                    @Override
                    public void onFailure() {
                        activity.dismissLoading();
                        activity.exitAfterSave(imageUrl);
                        activity.saveImageRecord(activity.filePath, imageUrl, 0);
                    }
                });
            } else {
                Toast.makeText(activity, "签名保存失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Delegates to back(), so the exit follows the from flag.
     */
    private void exitAfterSave(String path) {
		back();
	}

	boolean signed = false;

	/**
	 * Draws onto a white canvas first because JPEG has no alpha channel, so transparent pad pixels
	 * would not otherwise come out white; the image is compressed at quality 80.
	 */
	private void saveBitmapAsJpeg(Bitmap bitmap, String filePath) throws IOException {
		Bitmap mBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mBitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(bitmap, 0, 0, null);
		OutputStream stream = new FileOutputStream(filePath);
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		stream.close();
	}

	/**
	 * Sets filePath as a side effect, which the upload and the image record then read; returns
	 * false on an IOException.
	 */
	public boolean saveSignature(Bitmap bitmap) {
		try {
            new File(AppConfig.PIC_DIR).mkdirs();
            // The millisecond timestamp keeps local file names distinct between saves.
            filePath = AppConfig.PIC_DIR + "/" + String.format("sign_%d.jpg", System.currentTimeMillis());
			saveBitmapAsJpeg(bitmap, filePath);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

    String filePath = "";

	long planUid;

	long storeUid;

	/**
	 * i is the upload state; the record passed to saveImageIfAbsent carries the current user, the
	 * plan, the store and pcuid -1.
	 */
	private void saveImageRecord(final String filePath, String imageUrl, int i) {
		ImageBean imageBean = new ImageBean();
		imageBean.setImageUrl(imageUrl);
		imageBean.setFilePath(filePath);
		imageBean.setCheckPlanId(planUid);
		imageBean.setStoreuid(storeUid);
		imageBean.setUserid(UserStore.getCurrentUser().getUseruid());
		imageBean.setPcuid(-1L);
		imageBean.setUploadState(i);
		CheckDataRepository.saveImageIfAbsent(imageBean);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 4 is KeyEvent.KEYCODE_BACK.
		if (keyCode == 4) {
			back();
		}
		return super.onKeyDown(keyCode, event);
	}

	final void back() {
		if (fromCheckItem) {
			Intent intent = new Intent(this, NewCheckItemActivity.class);
			intent.putExtra("extras.Check", plan);
			intent.putExtra("extras.store", store);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

}
