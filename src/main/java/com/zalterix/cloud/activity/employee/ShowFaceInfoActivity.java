/*
 * Shows a captured face or ID photo, loaded from the image string passed under FACE_KEY. It also
 * adds a retake action to the title bar, which reopens a capture screen chosen by TYPE_KEY.
 */
package com.zalterix.cloud.activity.employee;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.punch.FaceDetectActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchIdUploadActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.TitleBar;

public class ShowFaceInfoActivity extends BaseActivity {

    public static final String FACE_KEY = "extras.face";
    public static final String TYPE_KEY = "extras.type";        //人脸or证件照
    private ImageView faceImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_image_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("人脸信息采集", true);
        faceImageView = (ImageView) findView(R.id.faceImageView);
        ImageUtils.loadImage(this, getIntent().getExtras().getString(FACE_KEY), faceImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("重拍") {
            @Override
            public void onClick(View v) {
                // A TYPE_KEY of 1 opens FaceDetectActivity with a title and type 2. Any other
                // value opens PunchIdUploadActivity, including 0, which getInt returns when the
                // key is missing.
                if (getIntent().getExtras().getInt(TYPE_KEY) == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.title", "人脸信息采集");
                    bundle.putInt("extras.type", 2);
                    openActivityWithBundle(FaceDetectActivity.class, bundle);
                } else {
                    openActivity(PunchIdUploadActivity.class);
                }
            }
        });
    }
}
