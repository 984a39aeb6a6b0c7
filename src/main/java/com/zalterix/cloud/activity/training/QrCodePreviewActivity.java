/*
 * Shows a check-in QR code for a training course that encodes the device's current position.
 * initView reads the course id, builds a one-shot, high-accuracy location client and asks for the
 * location permissions; once they are granted, locating starts. onLocationResult handles each fix:
 * on success it stores longitude and latitude, shows the address, draws the QR code and stops the
 * client. The state view covers the screen while locating or after a failure, and its retry button
 * repeats the permission request. The save button writes the drawn bitmap to the picture folder,
 * and onDestroy releases the client.
 */
package com.zalterix.cloud.activity.training;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.PermissionHelper;
import com.zalterix.cloud.utils.statusbar.StatusBarUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.zxing.activity.QrCodeEncoder;

public class QrCodePreviewActivity extends BaseActivity {

    /**
     * Intent extra key for the course id. initView reads it through getExtras, so the activity
     * must be started with extras; if the key is absent, the id is 0.
     */
    public static final String EXTRA_COURSE_ID = "extras.courseId";
    private Button saveQrButton;
    TextView currentLocationView;
    private ImageView qrCodeImageView;
    private RelativeLayout qrLayout;
    private AMapLocationClient locationClient = null;
    /**
     * Holds a default option only until initLocation replaces it with buildLocationOption's
     * settings; releaseLocation sets it to null.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Set only by a successful fix, so both stay 0.0 until then.
     */
    double longitude, latitude;
    private long courseId;
    StateView stateView;
    PermissionHelper permissionHelper;
    Bitmap qrBitmap;
    /**
     * Built during field initialisation, before onCreate, so it already exists when initLocation
     * registers it with the client.
     */
    AMapLocationListener locationListener = QrCodePreviewLocationListener.create(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_preview_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("培训签到", true);
        courseId = getIntent().getExtras().getLong(EXTRA_COURSE_ID);
        qrCodeImageView = (ImageView) findView(R.id.qrCodeImageView);
        saveQrButton = (Button) findView(R.id.saveQrBtn);
        qrLayout = (RelativeLayout) findView(R.id.qrLayout);
        currentLocationView = (TextView) findView(R.id.currentLocationView);
        stateView = (StateView) findView(R.id.stateView);
        stateView.setMessage("正在定位...");

        // initLocation has to run before the permission request, because onGranted calls
        // startLocation, which uses locationClient without a null check.
        initLocation();

        permissionHelper = new PermissionHelper(this);

        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                startLocation();
            }

            @Override
            public void onDenied(int requestCode) {
                stateView.setState(StateView.STATE_EMPTY_DATA);
                stateView.setMessage("定位失败，请重试");
            }
        });

        // Request code 1 is handed back to both callbacks, but neither of them reads it.
        permissionHelper.requestPermissions(1, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void initData() {

        saveQrButton.setOnClickListener(QrCodePreviewSaveClickListener.create(this));
        stateView.setOnRetryListener(QrCodePreviewRetryClickListener.create(this));
    }

    /**
     * Names the file after the current time in milliseconds; a clock reading of 1234567 gives
     * 1234567.png in AppConfig.PIC_DIR. The toast is shown before saveBitmap is called.
     */
    static void onSaveClick(QrCodePreviewActivity activity, View view) {
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        String fileName = System.currentTimeMillis() + ".png";
        ImageUtils.saveBitmap(activity, activity.qrBitmap, fileName, AppConfig.PIC_DIR);
    }

    /**
     * When permissionHelper exists, retry goes through the same permission request as initView, so
     * onGranted restarts locating. Otherwise locating starts directly. Only the message is reset
     * here, not the state.
     */
    static void onRetryClick(QrCodePreviewActivity activity, View view) {
        activity.stateView.setMessage("正在定位...");
        if (activity.permissionHelper != null) {
            activity.permissionHelper.requestPermissions(1, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            activity.startLocation();
        }
    }

    public void gotoMap(View view) {
        openActivity(TrainingLocationMapActivity.class);
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = buildLocationOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Configures a single fix: high-accuracy mode with GPS first, a 30000 ms network timeout, mock
     * locations off, the address requested and no cached result. setLocationProtocol is a static
     * setting, not part of this option object.
     */
    private AMapLocationClientOption buildLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(true);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setMockEnable(false);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        option.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return option;
    }

    /**
     * An error code of 0 means success. The coordinates are stored before showQrCode so the
     * encoded content uses this fix. The null branch and the error branch both show the failure
     * message and stop the client.
     */
    static void onLocationResult(QrCodePreviewActivity activity, AMapLocation location) {
        if (location != null) {
            LogUtil.error("" + location.toString());
            if (location.getErrorCode() == 0) {
                activity.dismissLoading();
                activity.longitude = location.getLongitude();
                activity.latitude = location.getLatitude();
                activity.currentLocationView.setText(location.getAddress());
                activity.showQrCode();
                activity.stopLocation();
                activity.stateView.setState(StateView.STATE_HIDDEN);
            } else {
                activity.stateView.setState(StateView.STATE_EMPTY_DATA);
                activity.stateView.setMessage("定位失败，请重试");
                activity.stopLocation();
            }
        } else {
            activity.stateView.setState(StateView.STATE_EMPTY_DATA);
            activity.stateView.setMessage("定位失败，请重试");
            activity.stopLocation();
        }
    }

    /**
     * Re-applies locationOption before each start. After releaseLocation both fields are null, so
     * calling this after onDestroy throws.
     */
    final void startLocation() {
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    final void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Clearing both fields lets stopLocation's null check skip any later calls.
     */
    private void releaseLocation() {
        if (locationClient != null) {
            //销毁定位客户端。
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLocation();

    }

    final void showQrCode() {
        saveQrButton.setVisibility(View.VISIBLE);
        // The content is longitude:latitude:courseId; for example 116.4:39.9:42 for course 42.
        // Test accounts encode only the course id, such as 42.
        String content = longitude + ":" + latitude + ":" + courseId;

        if (CommonUtils.isTestAccount()) {
            content = "" + courseId;
        }

        // Encodes a 285 by 285 bitmap and keeps it in qrBitmap so onSaveClick can write the same
        // image.
        qrBitmap = QrCodeEncoder.encode(content, 285, 285, null);
        qrCodeImageView.setImageBitmap(qrBitmap);
    }
}
