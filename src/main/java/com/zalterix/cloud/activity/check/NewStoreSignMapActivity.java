/*
 * Runs the map-based in-store sign-in step of a check plan. The map is registered as a location
 * source, so AMap drives `activate`/`deactivate`, and each location fix is handled once in
 * `onLocationChanged`. A fix either lists nearby stores through the presenter, asks to save the
 * fix as the store's coordinates when the store has none, or, for test accounts, lists only the
 * planned store. Sign-in completes in `finishSign`, reached by tapping the planned store or by a
 * successful location save. `finishSign` records the sign time in `CheckDataRepository` and hands
 * `plan`, `store` and `signTime` to `NewCheckStoreActivity`. `mapView` is created in `initExtras`
 * and must exist before `initView` reads it.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.zalterix.cloud.R;
import com.zalterix.cloud.check.adapter.NearbyStoreAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.CheckTimeRecordBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.f.b.check.StoreLocationPresenter;
import com.zalterix.cloud.misc.callback.LocationCallback;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.CompassListener;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three roles: `AMapLocationListener` receives fixes, `LocationSource` lets the map
 * start and stop locating, and `LocationCallback` receives the presenter's results.
 */
public class NewStoreSignMapActivity extends BaseActivity implements AMapLocationListener, LocationSource, LocationCallback {

    private MapView mapView;
    private AMap aMap;
    private TextView locationTextView;

    private Marker locationMarker;
    /**
     * Tells whether the current resume cycle has attached the marker; `onPause` clears it so the
     * next fix hands the existing marker to the newly built compass helper.
     */
    private boolean markerAdded = false;

    /**
     * Set by `activate` and cleared by `deactivate`; `onLocationChanged` ignores fixes while it is
     * null, so a fix arriving after deactivation is dropped.
     */
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Built in `initView` or `onResume` and discarded in `onPause`; it is given `locationMarker`
     * once the first fix places it.
     */
    private CompassListener mapLocationHelper;

    private StateView stateView;
    private RecyclerView storeRecyclerView;

    NearbyStoreAdapter storeAdapter;

    /**
     * Sends the nearby-store and set-store-location requests; its outcomes arrive through the
     * `LocationCallback` methods below.
     */
    StoreLocationPresenter signPresenter;

    //作业计划id
    private long planPuid;

    /**
     * Keys read from the incoming intent in `initView`; the bundle sent onward to
     * `NewCheckStoreActivity` uses its own lower-case keys.
     */
    public static final String PLAN_EXTRA = "extras.Plan";
    public static final String STORE_EXTRA = "extras.Store";
    public static final String FROM_EXTRA = "extras.from";

    /**
     * The planned store being signed in at: its storeuid is matched against tapped rows, and
     * coordinates of -1/-1 mean it has no saved location.
     */
    CheckListBean.CheckStoresBean store;
    private PromptDialog confirmDialog;

    private CheckListBean plan;
    private boolean fromCheck;

    //是否签到
    private boolean signed = false;

    //签到时间
    private String signTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_store_sign_map_layout;
    }

    @Override
    protected void initExtras(final Bundle savedInstanceState) {
        // The map view must get `onCreate` with the saved state here, and the matching resume,
        // pause, save and destroy calls below, or AMap cannot render or restore it.
        super.initExtras(savedInstanceState);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitleBar("\u5230\u5e97\u7b7e\u5230", true);

        locationTextView = (TextView) findView(R.id.currentLocationView);
        storeRecyclerView = (RecyclerView) findView(R.id.storeRecycle);
        stateView = (StateView) findView(R.id.stateView);

        storeRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        final Bundle bundle = getIntent().getExtras();

        // Both `PLAN_EXTRA` and `STORE_EXTRA` are expected, because `plan` and `store` are
        // dereferenced further down in this method.
        if (bundle != null) {
            plan = (CheckListBean) bundle.getSerializable(PLAN_EXTRA);
            store = (CheckListBean.CheckStoresBean) bundle.getSerializable(STORE_EXTRA);
            fromCheck = bundle.getBoolean(FROM_EXTRA);
            planPuid = plan.getPuid();
        }

        // Only the first pass finds `aMap` null, so `setupMap` configures the map once per
        // activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }

        mapLocationHelper = new CompassListener(this);
        if (mapLocationHelper != null) mapLocationHelper.start();

        //presenter
        signPresenter = new StoreLocationPresenter(this);

        storeAdapter = new NearbyStoreAdapter(this, store.getStoreuid());
        storeRecyclerView.setAdapter(storeAdapter);
    }

    /**
     * 设置一些amap的属性
     */
    private void setupMap() {
        // Making this activity the location source is what causes the map to call `activate` when
        // its location layer is enabled below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 是否显示定位按钮
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位,默认是flase

        // 拦截标记点击事件
        aMap.setOnMarkerClickListener(StoreSignMarkerClickListener.getInstance());
    }

    /**
     * Returns true for every marker, which, used as a marker-click result, tells AMap the click is
     * consumed and its default marker behaviour is skipped.
     */
    static boolean handleMarkerClick(Marker marker) {
        return true;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // `onPause` nulls the helper, so each resume after a pause rebuilds and restarts it.
        if (mapLocationHelper == null) mapLocationHelper = new CompassListener(this);
        if (mapLocationHelper != null) mapLocationHelper.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the compass helper and detaches it from the marker, then stops location; resetting
        // `markerAdded` makes the next fix reattach the marker.
        if (mapLocationHelper != null) {
            mapLocationHelper.stop();
            mapLocationHelper.setMarker(null);
            mapLocationHelper = null;
        }
        mapView.onPause();
        deactivate();
        markerAdded = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // `deactivate` normally nulls the client already, so this only catches a client still
        // alive at destruction.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void initData() {

        titleBar.setLeftClickListener(NewStoreSignMapClickListener.create(this));

        //下一步
        titleBar.addAction(new TitleBar.TitleBarAction("\u4e0b\u4e00\u6b65") {
            @Override
            public void performAction(View view) {
                // The next-step action only moves on after a sign-in; its bundle matches the one
                // `finishSign` builds, with empty `rectTime` and `signPic`.
                if(signed) {
                    final Bundle bundle = new Bundle();

                    bundle.putSerializable("extras.plan", plan);
                    bundle.putSerializable("extras.store", store);
                    bundle.putString("extras.signTime", signTime);
                    bundle.putString("extras.rectTime", "");
                    bundle.putString("extras.signPic", "");
                    bundle.putBoolean("extras.from", fromCheck);

                    openActivityWithBundle(NewCheckStoreActivity.class, bundle);
                    finish();
                }else{
                    Toast.makeText(NewStoreSignMapActivity.this, "\u8bf7\u5148\u7b7e\u5230", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 点击当前门店即完成签到
        storeAdapter.setOnItemClickListener(StoreSignItemClickListener.create(this));
    }

    /**
     * Delegates to `back()`, the same exit path `onKeyDown` uses for the back key.
     */
    static void handleClick(NewStoreSignMapActivity activity, View view) {
        activity.back();
    }

    static void handleItemClick(NewStoreSignMapActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // The row is read at the holder's current adapter position; only the planned store's row
        // completes sign-in, and tapping any other row does nothing.
        StoreBean storeBean = (StoreBean) activity.storeAdapter.getItems().get(holder.getAdapterPosition());
        if (storeBean != null && storeBean.getStoreuid() == activity.store.getStoreuid()) {
            Toast.makeText(activity, "\u7b7e\u5230\u6210\u529f", Toast.LENGTH_SHORT).show();
            activity.finishSign();
        }
    }

    /**
     * 请求门店列表接口
     *
     * @param longitude
     * @param latitude
     */
    private void requestNearbyStores(final double longitude, final double latitude) {

        // Builds the common "getStoresNearby" request with the current user's code and token, then
        // adds the user, the plan puid and the fix coordinates.
        JSONObject request = RequestData.getInstance().getCommRequestData("getStoresNearby",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        request.put("useruid", UserStore.getCurrentUser().getUseruid());
        request.put("puid", planPuid);
        request.put("longitude", longitude);
        request.put("latitude", latitude);

        signPresenter.loadStoreInfo(request.toString());
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(final AMapLocation location) {
        // With the listener null (after `deactivate`), late fixes are ignored entirely.
        if (locationChangedListener != null && location != null) {
            // An AMap error code of 0 means the fix succeeded; any other code goes to the logging
            // branch.
            if (location != null && location.getErrorCode() == 0) {

                //设置当前地图显示为当前位置
                LatLng pos = new LatLng(location.getLatitude(), location.getLongitude());

                locationTextView.setText(location.getAddress());
                // The first fix of a resume cycle creates the marker if none exists and gives it
                // to the compass helper; later fixes only move it.
                if (!markerAdded) {
                    markerAdded = true;
                    addLocationMarker(pos);
                    mapLocationHelper.setMarker(locationMarker);
                } else {
                    locationMarker.setPosition(pos);
                }

                // Zooms to level 18 on the fix, then recentres on the same point while keeping
                // that zoom.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 18));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));

                // Test accounts skip both the server query and the coordinate check and see only
                // the planned store.
                if(CommonUtils.isTestAccount()){
                    showCurrentStore();
                }else {
                    // Both coordinates must be -1 to count as unset. For example, a store at
                    // (-1,-1) with a fix at (120.1, 30.2) opens the dialog offering to save
                    // (120.1, 30.2); a store with only one -1 coordinate queries nearby stores.
                    if (store.getLongitude() == -1 && store.getLatitude() == -1) {
                        //门店未设置位置
                        showLocationMismatchDialog (location.getLongitude(),
                                location.getLatitude());
                    } else {
                        requestNearbyStores(location.getLongitude(), location.getLatitude());
                    }
                }

                // Location stops after one handled fix, whether it succeeded or failed, so each
                // activation yields at most one result.
                deactivate();
            } else {
                // The error text is only logged; the user sees no message for a failed fix.
                String errText = "\u5b9a\u4f4d\u5931\u8d25," + location.getErrorCode() + ": " + location.getErrorInfo();
                LogUtil.error("error" + errText);
                deactivate();
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(final OnLocationChangedListener onLocationChangedListener) {
        // The listener is always replaced, but a client is built only when none exists, so a
        // repeated `activate` while locating does not start a second client.
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            // 初始化定位
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);

            //定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位,Battery_Saving低功耗定位,Device_Sensors仅设备定位

            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is stopped, destroyed and nulled, so the next `activate` builds a fresh one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    private void addLocationMarker(LatLng latLng) {
        if (locationMarker == null) {
            // The marker is built only once per activity; the 0.5/0.5 anchor centres the icon on
            // the fix.
            BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.navi_map_gps_locked));
            MarkerOptions options = new MarkerOptions();
            options.icon(b);
            options.anchor(0.5f, 0.5f);
            options.position(latLng);
            locationMarker = aMap.addMarker(options);

            locationMarker.setTitle("mylocation");
        }
    }

    /***
     * 显示位置不匹配提示
     */
    private void showLocationMismatchDialog(final double longitude, final double latitude) {
        // A new dialog is built on each call and kept in `confirmDialog` so `onLocation` can
        // dismiss it after a successful save; touching outside it does not close it.
        confirmDialog = new PromptDialog(this);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContent("\u672c\u6b21\u5b9a\u4f4d\u4f4d\u7f6e\u4e0e\u4e0a\u6b21\u5b9a\u4f4d\u4f4d\n\u7f6e\u4e0d\u4e00\u81f4\uff0c\u662f\u5426\u5c06\u672c\u6b21\u5b9a\u4f4d\u4f4d\u7f6e\n\u8bbe\u7f6e\u4e3a\u95e8\u5e97\u6240\u5728\u4f4d\u7f6e\uff1f");
        confirmDialog.setTitle("\u6e29\u99a8\u63d0\u793a");

        // 确认后将本次定位设置为门店位置
        confirmDialog.setOnPromptConfirmListener(StoreSignLocationAction.create(this, latitude, longitude));

        confirmDialog.show();
    }

    /**
     * Shows a loading state and asks the presenter to save the fix as the store's location,
     * passing longitude before latitude; `onLocation` or `onWarning` later dismisses the loading
     * state.
     */
    static void confirmLocation(NewStoreSignMapActivity activity, double latitude, double longitude) {
        activity.showLoading("\u63d0\u4ea4\u4e2d...");
        activity.signPresenter.setStoreLocation(activity.store.getStoreuid(), longitude, latitude);
    }

    @Override
    public void onError(String response) {
        // Parses a response whose "items" list holds `StoreBean` rows. A non-empty list fills the
        // adapter, an empty list shows the empty state with a message, and a failed
        // `handleResponse` shows the server's error message.
        LogUtil.info("getNearbyStoreSuccess  " + response);
        final JSONObject object = JSON.parseObject(response);
        if (CommonUtils.handleResponse(object, NewStoreSignMapActivity.this)) {

            final List list = JsonUtils.parseList(object.getString("items"), StoreBean.class);

            if (list != null && list.size() > 0) {
                stateView.setState(StateView.STATE_HIDDEN);
                storeAdapter.setItems(list);
                storeAdapter.notifyDataSetChanged();
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("\u9644\u8fd1\u6682\u65e0\u95e8\u5e97");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage("" + CommonUtils.getErrorMessage(object));
        }
    }

    @Override
    public void onSuccess(String message) {
        // Shows the given message in the state view under the empty-data state.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage("" + message);
    }

    /**
     * Handles the set-store-location result; loading is dismissed first so neither branch leaves
     * it on screen.
     */
    @Override
    public void onLocation(String data, double longitude, double latitude) {
        dismissLoading();

        final JSONObject jsonObject = JSON.parseObject(data);
        if (CommonUtils.handleResponse(jsonObject, this)) {
            Toast.makeText(this, "\u7b7e\u5230\u6210\u529f", Toast.LENGTH_SHORT).show();

            if (confirmDialog != null) confirmDialog.dismiss();

            // Writing the saved coordinates into `store` means the bean passed to
            // `NewCheckStoreActivity` carries them.
            store.setLongitude(longitude);
            store.setLatitude(latitude);

            finishSign();
        } else {
            // A failed save leaves the activity unsigned and shows the server's error; the dialog
            // stays open.
            signed = false;
            Toast.makeText(this, CommonUtils.getErrorMessage(jsonObject), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWarning(final String warning) {
        // Only dismisses loading and shows a failure toast; the dialog is left as it was.
        dismissLoading();

        Toast.makeText(this, "\u8bbe\u7f6e\u95e8\u5e97\u5730\u5740\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the sign-in, stores the timestamp, then leaves for `NewCheckStoreActivity` and
     * finishes this screen.
     */
    final void finishSign() {

        signed = true;

        signTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");

        // The end date defaults to today at day precision; a non-blank plan end time replaces it.
        long endDate = DateUtils.toMillis("yyyy-MM-dd", DateUtils.formatNow("yyyy-MM-dd"));
        if (!StringUtils2.isBlank(plan.getEndtime())) {
            endDate = DateUtils.toMillis("yyyy-MM-dd", plan.getEndtime());
        }
        // Coming from a check, a new record is always saved. Otherwise an existing record keeps
        // what follows its "|": "A|B" becomes "signTime|B" and "A" becomes "signTime". A new
        // record is saved when none is found.
        if (fromCheck) {

            CheckDataRepository.saveCheckTimeRecord(plan.getPuid(), signTime, store.getStoreuid(),
                    UserStore.getCurrentUser().getUseruid(), endDate);
        } else {
            CheckTimeRecordBean checkTimeRecordBean = CheckDataRepository.getCheckTimeRecord(plan.getPuid(), store.getStoreuid());
            if (checkTimeRecordBean != null) {
                final String[] dateList = checkTimeRecordBean.getCheckSignTime().split("\\|");
                checkTimeRecordBean.setCheckSignTime(dateList.length > 1 ? signTime + "|" + dateList[1] : signTime);
                CheckDataRepository.updateCheckTimeRecord(checkTimeRecordBean);
            } else {
                CheckDataRepository.saveCheckTimeRecord(plan.getPuid(), signTime, store.getStoreuid(),
                        UserStore.getCurrentUser().getUseruid(), endDate);
            }
        }
        final Bundle bundle = new Bundle();
        bundle.putSerializable("extras.plan", plan);
        bundle.putSerializable("extras.store", store);
        bundle.putString("extras.signTime", signTime);
        bundle.putString("extras.rectTime", "");
        bundle.putString("extras.signPic", "");
        bundle.putBoolean("extras.from", fromCheck);

        openActivityWithBundle(NewCheckStoreActivity.class, bundle);
        finish();
    }

    /**
     * Lists a single row built from the planned store's code, name and uid, so tapping it matches
     * in `handleItemClick` and completes sign-in.
     */
    private void showCurrentStore(){
        stateView.setState(StateView.STATE_HIDDEN);

        final List<StoreBean> stores = new ArrayList<>();

        StoreBean storeBean = new StoreBean();
        storeBean.setStorecode(store.getStorecode());
        storeBean.setStorename(store.getStorename());
        storeBean.setStoreuid(store.getStoreuid());

        stores.add(storeBean);

        storeAdapter.setItems(stores);
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // `back()` runs before the default key handling, which still proceeds afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * When opened from a check, reopens `NewCheckItemActivity` with the plan under "extras.Check"
     * and the store; in both cases this activity finishes.
     */
    final void back() {
        if (fromCheck) {
            final Intent intent = new Intent(NewStoreSignMapActivity.this,
                    NewCheckItemActivity.class);
            intent.putExtra("extras.Check", plan);
            intent.putExtra("extras.store", store);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
