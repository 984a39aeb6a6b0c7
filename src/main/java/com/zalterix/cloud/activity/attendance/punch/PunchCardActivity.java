/*
 * Runs the attendance punch screen. The map's location layer starts the AMap location client, and
 * the first fix it reports triggers a request for nearby attendance stores. A non-empty store list
 * marks the punch button as usable through its Boolean tag. Tapping it selects a store and then
 * goes one of two ways, depending on the enterprise CARD_TYPE argument: it either asks for the
 * phone-state permission and submits the punch, or it checks the user's face-record state first.
 * Presenter results return through the view callbacks, which update the button and warning text. A
 * background thread refreshes the clock every second.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.umeng.message.PushAgent;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.punch.AttendanceStoreBean;
import com.zalterix.cloud.bean.attendance.punch.PunchMobileBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.LoginExpiredHelper;
import com.zalterix.cloud.dialog.MobileBindDialog;
import com.zalterix.cloud.dialog.MobileRebindDialog;
import com.zalterix.cloud.dialog.StoreSelectDialog;
import com.zalterix.cloud.presenter.EnterpriseArgsPresenter;
import com.zalterix.cloud.attendance.punch.presenter.OcrFaceStatePresenter;
import com.zalterix.cloud.attendance.punch.presenter.PunchCardPresenter;
import com.zalterix.cloud.attendance.callback.punch.PunchErrorView;
import com.zalterix.cloud.attendance.callback.punch.PunchMobileView;
import com.zalterix.cloud.push.PushAliasHelper;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CompassListener;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.PermissionHelper;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogButtons;

import java.util.List;

/**
 * Receives location fixes as AMapLocationListener and acts as the map's LocationSource, so the map
 * calls activate and deactivate; the two view interfaces carry presenter results back to this
 * screen.
 */
public class PunchCardActivity extends BaseActivity implements AMapLocationListener, LocationSource ,PunchErrorView,PunchMobileView{
    private MapView mapView;
    private TextView locationTextView;
    private TextView timeTextView;
    TextView storeNameTextView;
    /**
     * The Boolean tag on this layout is the punch gate: onPunchCardClick does nothing while it is
     * false, and only showAttendanceStoreList sets it to true.
     */
    LinearLayout punchLayout;
    private TextView warnTextView;
    private  Marker locationMarker;
    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private AMap aMap;

    /**
     * 位置传感器  修改指南针
     */
    private CompassListener locationHelper;

    PunchCardPresenter punchPresenter;

    /**
     * Set before any permission request or face flow starts; onGranted and onBindConfirm read its
     * storeuid, so they rely on a store having been chosen first.
     */
    AttendanceStoreBean selectedStore;
    PermissionHelper permissionHelper;

    /**
     * Only assigned when the nearby-store result is non-empty, which is also the only time the
     * punch tag becomes true.
     */
    List<AttendanceStoreBean> storeList;
    private EnterpriseArgsPresenter pageHelper;

    OcrFaceStatePresenter cardPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_punch_card_layout;
    }

    /**
     * Starts the MapView's own lifecycle with the incoming bundle; onResume, onPause,
     * onSaveInstanceState and onDestroy below forward to it in turn.
     */
    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(extras);

    }

    @Override
    protected void initView() {
        setTitleBar("打卡", true);
        locationTextView = (TextView) findView(R.id.currentLocationView);
        timeTextView = (TextView) findView(R.id.currentTimeTextView);
        storeNameTextView=(TextView)findView(R.id.storeNameTextView);
        warnTextView = (TextView) findView(R.id.warnTextView);
        punchLayout = (LinearLayout) findView(R.id.punchLayout);

        pageHelper=new EnterpriseArgsPresenter(this);
        // The punch button starts out disabled (tag false) until a store list arrives, so taps
        // made before the first location fix are ignored.
        pageHelper.loadEnterpriseArgs(1);
        punchLayout.setTag(false);
        timeTextView.setText(DateUtils.formatNow("HH:mm"));

        permissionHelper=new PermissionHelper(this);

        // The map is configured only once, when the controller is first obtained.
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();
        }
        // The compass listener starts here and is rebuilt in onResume, because onPause drops it.
        locationHelper = new CompassListener(this);
        if (locationHelper != null) locationHelper.start();

        punchPresenter = new PunchCardPresenter(this,this);
        cardPresenter=new OcrFaceStatePresenter(this,this);
        // The ticker only posts messages; the text update itself happens in timeHandler on the
        // main thread.
        new TimeTickThread().start();
    }


    /**
     * 初始化地图控制器
     */
    private void initMap() {
        // Registering this activity as the location source, together with
        // setMyLocationEnabled(true), is what makes the map call activate() and start the location
        // client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Marker taps are routed through a listener whose handling ends in onMarkerClicked, which
        // marks the tap as handled.
        aMap.setOnMarkerClickListener(MarkerClickListener.getInstance());
    }

    @Override
    protected void initData() {
        // The punch-record screen receives the current user's id and the store id saved under
        // sp_storeid.
        titleBar.addAction(new TitleBar.TitleBarAction("打卡记录") {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putLong("extras.userid", UserStore.getCurrentUser().getUseruid());
                bundle.putLong("extras.storeuid", SpUtils.getLong("sp_storeid"));
                openActivityWithBundle(PunchCardStatisticsActivtity.class,bundle);
            }
        });
        punchLayout.setOnClickListener(PunchCardClickListener.create(this));
        // When the phone-state permission is granted, the punch is submitted for selectedStore; if
        // it is denied, the screen stays as it is.
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                showLoading("打卡中...");
                punchPresenter.submitPunch(selectedStore.getStoreuid());
            }

            @Override
            public void onDenied(int requestCode) {

            }
        });
    }

    /**
     * 获取打卡类型
     */
    final int getCardType(){
        if(AppConfig.enterpriseArgs.containsKey("CARD_TYPE")){
            return  Integer.parseInt(AppConfig.enterpriseArgs.get("CARD_TYPE").toString());
        }
        return 1;
    }

    /**
     * 获取身份信息采集方式，1 为人脸采集
     */
    final int getOcrType(){
        if(AppConfig.enterpriseArgs.containsKey("ORC_TYPE")){
            return  Integer.parseInt(AppConfig.enterpriseArgs.get("ORC_TYPE").toString());
        }
        return 1;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        if (locationHelper == null) locationHelper = new CompassListener(this);
        if (locationHelper != null) locationHelper.start();
    }

    /**
     * Stops the compass and detaches it from the marker, then stops location. Resetting
     * markerPlaced means the next successful fix hands the kept marker to the compass created in
     * onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper.setMarker(null);
            locationHelper = null;
        }
        mapView.onPause();
        deactivate();
        markerPlaced = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    /**
     * Acts only while activated, i.e. while a listener is set. The marker and camera update only
     * when the error code is 0. The store lookup and deactivate() then run on every non-null fix,
     * so each activation yields a single fix.
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (locationListener != null && aLocation != null) {
            if (aLocation != null && aLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
                locationTextView.setText(aLocation.getAddress());
                // The first fix creates the marker and attaches it to the compass; later fixes
                // only move it.
                if (!markerPlaced) {
                    markerPlaced = true;
                    addLocationMarker(location);
                    locationHelper.setMarker(locationMarker);
                } else{
                    locationMarker.setPosition(location);
                }

                // Zooms to level 18 at the fix and then recentres on the same coordinates.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                        aLocation.getLatitude(), aLocation.getLongitude())));
            }
            showLoading("获取附近门店....");
            punchPresenter.loadPunchStores(aLocation.getLongitude(), aLocation.getLatitude());
            deactivate();


        } else {
            String errText = "定位失败," + aLocation.getErrorCode()+ ": " + aLocation.getErrorInfo();
            deactivate();
        }
    }

    /**
     * Builds and starts a high-accuracy client only when none exists; a client already running is
     * kept as it is.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client, then nulls it, so the next activate() builds a fresh one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }
    /**
     * Reset in onPause so the next fix re-attaches the marker to the new compass listener.
     */
    private boolean markerPlaced = false;

    /**
     * 添加当前位置的标记
     */
    private void addLocationMarker(LatLng location) {
        if (locationMarker == null) {
            BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    this.getResources(), R.drawable.navi_map_gps_locked));
            MarkerOptions options = new MarkerOptions();
            options.icon(des);
            options.anchor(0.5f, 0.5f);
            options.position(location);
            locationMarker = aMap.addMarker(options);
            locationMarker.setTitle("mylocation");
        }
    }
    /**
     * A non-empty list enables punching with the blue "in range" text. An empty list disables it
     * with the grey "out of range" text, and any earlier storeList is left in place but cannot be
     * used while the tag is false.
     */
    @Override
    public void showAttendanceStoreList(List<AttendanceStoreBean> obj) {
        dismissLoading();
        if(obj.size()>0){
            storeList=obj;
            punchLayout.setBackgroundResource(R.drawable.icon_punch_bg);
            punchLayout.setTag(true);
            warnTextView.setTextColor(Color.parseColor("#3184FE"));
            warnTextView.setText("您在打卡范围内");
        }else{
            punchLayout.setBackgroundResource(R.drawable.icon_unpunch);
            punchLayout.setTag(false);
            warnTextView.setTextColor(Color.parseColor("#3B4254"));
            warnTextView.setText("您不在打卡范围内");
        }
    }

    /**
     * The default Handler constructor binds to the looper of the creating thread; this field is
     * initialised with the activity, so messages are handled on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 re-renders the clock as HH:mm from the system time.
                case 1:
                    CharSequence sysTimeStr = DateFormat.format("HH:mm", System.currentTimeMillis());
                    timeTextView.setText(sysTimeStr);
                    break;
            }
        }
    };

    /**
     * Loops until the activity is destroyed, sending message 1 every 1000 ms; an interrupt only
     * prints the stack trace and the loop continues.
     */
    class TimeTickThread extends Thread {
        @Override
        public void run() {
            while (!isDestroyed()) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    timeHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any error reported here is shown as being out of range: the store name is hidden and the tag
     * is set to false.
     */
    @Override
    public void showMessage(String error) {
        dismissLoading();
        storeNameTextView.setVisibility(View.GONE);
        punchLayout.setTag(false);
        warnTextView.setTextColor(Color.parseColor("#3B4254"));
        warnTextView.setText("您不在打卡范围内");
    }

    /**
     * Result codes: 0 means punched, and the button is disabled with the text "already punched".
     * 1438 opens the bind dialog and 1439 the rebind dialog with the device string. 10101 removes
     * the push alias for the user's mobile number and shows the relogin dialog. Any other code
     * shows the server message.
     */
    @Override
    public void showPunchMobile(PunchMobileBean mobile) {
        dismissLoading();
        if(mobile.getCode()==0){
            Toast.makeText(this, "打卡成功", Toast.LENGTH_SHORT).show();
            punchLayout.setBackgroundResource(R.drawable.icon_unpunch);
            punchLayout.setTag(false);
            warnTextView.setTextColor(Color.parseColor("#3B4254"));
            warnTextView.setText("您已打卡");
        }else if(mobile.getCode()==1438){
            MobileBindDialog dialog=new MobileBindDialog(this);
            dialog.show();
            dialog.setOnBindListener(PunchCardCallback.create(this));
        }else if(mobile.getCode()==1439){
            MobileRebindDialog dialog=new MobileRebindDialog(this,mobile.getDevstr());
            dialog.show();
            dialog.setCallback(PunchCardAction.create(this));
        }else if(mobile.getCode()==10101){
            PushAgent pushAgent=PushAgent.getInstance(this);
            PushAliasHelper.removeAlias(pushAgent, UserStore.getCurrentUser().getMobile());
            LoginExpiredHelper.showReloginDialog(this,mobile.getMsg());
        }else{
            Toast.makeText(this,mobile.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showErrorMessage(String error) {
        dismissLoading();
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the bind-and-punch success and disables the button in the same way as a code 0 punch.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this,"绑定并打卡成功",Toast.LENGTH_SHORT).show();
        punchLayout.setBackgroundResource(R.drawable.icon_unpunch);
        punchLayout.setTag(false);
        warnTextView.setTextColor(Color.parseColor("#3B4254"));
        warnTextView.setText("您已打卡");
    }

    @Override
    public void showWarningMessage(String warning) {
        dismissLoading();
        Toast.makeText(this,warning,Toast.LENGTH_SHORT).show();
    }

    /**
     * Reports success for the device application sent by onBindDialogConfirm.
     */
    @Override
    public void onComplete() {
        dismissLoading();
        Toast.makeText(this,"申请成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccessMessage(String code) {
        dismissLoading();
        Toast.makeText(this,code,Toast.LENGTH_SHORT).show();
    }

    /**
     * Face-record state: 0 means none has been submitted and asks the user to add one. 1 opens
     * face capture (type 1) for request code 0, whose result continues in onActivityResult. Any
     * other value means the record is still under review.
     */
    @Override
    public void showErrorCode(int ecode, String msg) {
        if(ecode==0){
            showFaceInfoDialog();
        }else if(ecode==1){
            Bundle bundle=new Bundle();
            bundle.putString("extras.title","打卡拍照");
            bundle.putInt("extras.type",1);
            openActivityForResultWithBundle(FaceDetectActivity.class,bundle,0);
        } else{
            Toast.makeText(this,"您的人脸信息正在审核中",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showPunchMessage(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 需要设置人脸方可使用，是否需要去设置
     */
    private void showFaceInfoDialog(){
        // Uses a cancel button that only dismisses and a confirm button that starts face or ID
        // collection according to getOcrType.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("未提交人脸打卡身份信息，请先提交人脸打卡身份信息，再打卡");
        dialog.setMessageColor(Color.parseColor("#000000"));
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        dialog.setMessageSize(10f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setButtonTexts(new String[]{"取消","确认"});
        dialog.setButtonStyle(2);
        dialog.setButtonColors(new int[]{Color.parseColor("#333333"),Color.parseColor("#333333")});
        dialog.setButtonListeners(new DialogButtons.DialogButtonListener[]{
                PunchCardDialogAction.create(dialog),
                PunchCardDialogActionWithArg.create(this, dialog)});
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture from request 0 joins the same path as CARD_TYPE 1: the permission
        // request, then onGranted submits the punch.
        if(Activity.RESULT_OK==resultCode&&requestCode==0){
            permissionHelper.requestPermissions(1,Manifest.permission.READ_PHONE_STATE);

        }
    }

    /**
     * Returning true marks the marker tap as handled.
     */
    static boolean onMarkerClicked(Marker marker) {
        return true;
    }

    /**
     * Acts only when the tag is true, which guarantees storeList is non-empty. A single store is
     * chosen automatically; with several stores, StoreSelectDialog is shown, and onStoreSelected
     * repeats the same steps for the chosen store.
     */
    static void onPunchCardClick(PunchCardActivity activity, View view) {
        if ((Boolean) activity.punchLayout.getTag()) {
            if (activity.storeList.size() == 1) {
                activity.selectedStore = activity.storeList.get(0);
                activity.storeNameTextView.setVisibility(View.VISIBLE);
                activity.storeNameTextView.setText(activity.selectedStore.getStorename());
                if (activity.getCardType() == 1) {
                    activity.permissionHelper.requestPermissions(1, Manifest.permission.READ_PHONE_STATE);
                } else {
                    activity.cardPresenter.loadFaceState();
                }
            } else {
                // 多个门店时先选择打卡门店
                new StoreSelectDialog(activity, activity.storeList, PunchCardStoreListener.create(activity)).show();
            }
        }
    }

    static void onStoreSelected(PunchCardActivity activity, AttendanceStoreBean store) {
        activity.selectedStore = store;
        activity.storeNameTextView.setVisibility(View.VISIBLE);
        activity.storeNameTextView.setText(store.getStorename());
        if (activity.getCardType() == 1) {
            activity.permissionHelper.requestPermissions(1, Manifest.permission.READ_PHONE_STATE);
        } else {
            activity.cardPresenter.loadFaceState();
        }
    }

    /**
     * Shows loading and asks the presenter to bind this device and punch at selectedStore.
     */
    static void onBindConfirm(PunchCardActivity activity) {
        activity.showLoading("正在绑定...");
        activity.punchPresenter.bindAndPunch(activity.selectedStore.getStoreuid());
    }

    /**
     * Sends the device application; onComplete reports its success.
     */
    static void onBindDialogConfirm(PunchCardActivity activity) {
        activity.showLoading("正在提交数据...");
        activity.punchPresenter.submitDeviceApply();
    }

    static void onDialogConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Opens face capture (type 2) when getOcrType() is 1 and ID upload otherwise, then closes the
     * dialog.
     */
    static void onDialogConfirmWithArg(PunchCardActivity activity, ConfirmDialog dialog) {
        if (activity.getOcrType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("extras.title", "人脸信息采集");
            bundle.putInt("extras.type", 2);
            activity.openActivityWithBundle(FaceDetectActivity.class, bundle);
        } else {
            activity.openActivity(PunchIdUploadActivity.class);
        }
        dialog.dismiss();
    }
}
