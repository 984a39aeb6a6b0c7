/*
 * Runs store sign-in on a map. The map drives one location fix through the LocationSource pair
 * activate and deactivate, and onLocationChanged stops the client after the first result. It then
 * takes one of three paths. A test account sees only the planned store. A planned store with no
 * saved position gets a prompt to save this fix through StoreLocationPresenter. Any other store
 * gets a nearby-store request. Sign-in ends in finishWithSignTime, reached by tapping the planned
 * store's row or after the store position is saved.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.check.adapter.NearbyStoreAdapter;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.f.b.check.StoreLocationPresenter;
import com.zalterix.cloud.misc.callback.LocationCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.CompassListener;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 到店签到 地图模式
 */
public class StoreSignMapActivity extends BaseActivity implements AMapLocationListener, LocationSource , LocationCallback {

    /**
     * Read in initView with getLong, so a missing puid becomes 0; it is sent with the nearby-store
     * request.
     */
    public static final String EXTRA_PUID = "extras.Puid";
    /**
     * Must carry a CheckStoresBean: initView builds the adapter from its store uid, and later
     * steps read its coordinates, code and name.
     */
    public static final String EXTRA_STORE = "extras.Store";

    private MapView mapView;
    private TextView locationView;
    private StateView stateView;

    private AMap aMap;

    /**
     * Created on the first successful fix and moved on later ones; onPause keeps it, so it is
     * reused after a pause.
     */
    private Marker myLocationMarker;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged drops fixes while it is null
     * and otherwise uses it only as an active flag, drawing the position with myLocationMarker.
     */
    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private CompassListener locationHelper;

    private RecyclerView storeRecycler;

    NearbyStoreAdapter adapter;

    StoreLocationPresenter presenter;

    private long puid;

    //当前计划门店
    CheckListBean.CheckStoresBean store;

    /**
     * Kept as a field so onLocation can dismiss the prompt after the store position is
     * saved.
     */
    private PromptDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_store_sign_map_layout;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // MapView needs the activity lifecycle forwarded to it; this onCreate call pairs with the
        // onResume, onPause, onSaveInstanceState and onDestroy calls below.
        mapView = (MapView)findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitleBar("到店签到", true);

        locationView = (TextView) findView(R.id.currentLocationView);
        storeRecycler = (RecyclerView) findView(R.id.storeRecycle);
        stateView = (StateView)findView(R.id.stateView);

        storeRecycler.setLayoutManager(new LinearLayoutManager(this));

        Bundle bundle = getIntent().getExtras();
        if ( bundle != null) {
            puid = bundle.getLong(EXTRA_PUID);
            store = (CheckListBean.CheckStoresBean) bundle.getSerializable(EXTRA_STORE);
        }

        // Only the first call fetches the map and sets it up, so the location source and the
        // marker listener are registered once.
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();
        }

        // onPause stops this helper and drops the reference. onResume builds a new one then.
        locationHelper = new CompassListener(this);
        if (locationHelper != null) {
            locationHelper.start();
        }

        presenter = new StoreLocationPresenter(this);
        adapter = new NearbyStoreAdapter(this, store.getStoreuid());
        storeRecycler.setAdapter(adapter);
    }

    /**
     * Registering this class as the location source and enabling my-location makes the map call
     * activate, which starts the single fix.
     */
    private void initMap(){
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);

        //mark点击事件处理
        aMap.setOnMarkerClickListener(StoreSignMapMarkerClickListener.getInstance());
    }

    // 点击标记时不做处理
    static boolean ignoreMarkerClick(Marker marker) {
        // Returning true tells the map the click is handled, so its default marker behaviour does
        // not run.
        return true;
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
        if (locationHelper != null){
            locationHelper.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationHelper != null){
            locationHelper.stop();
            locationHelper.setMarker(null);
            locationHelper = null;
        }
        mapView.onPause();
        // Stops and releases the location client, so a fix arriving after the pause is not
        // processed.
        deactivate();

        // Resetting this sends the next fix through the first-fix branch again, which gives the
        // existing marker to the new CompassListener.
        located = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if(locationClient != null){
            locationClient.onDestroy();
        }
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(StoreSignMapItemClickListener.create(this));
    }

    // 点击的是当前计划门店时直接签到
    static void signInIfPlannedStore(StoreSignMapActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // Reads the row from the holder's current adapter position, not from the position
        // argument, and casts it to StoreBean.
        StoreBean bean = (StoreBean) activity.adapter.getItems().get(holder.getAdapterPosition());
        // Only the row whose storeuid matches the planned store signs in; taps on other rows do
        // nothing.
        if (bean != null && bean.getStoreuid() == activity.store.getStoreuid()) {
            Toast.makeText(activity, "签到成功", Toast.LENGTH_SHORT).show();
            activity.finishWithSignTime();
        }
    }

    /**
     * 业务处理
     */

    private boolean located = false;

    /**
     * 定位成功后发起附近门店查询
     */
    private void requestNearbyStores(double lng, double lat){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoresNearby", UserStore.getCurrentUser().getEnCode(),UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid",UserStore.getCurrentUser().getUseruid());
        jsonObject.put("puid",puid);

        jsonObject.put("puid",puid);
        jsonObject.put("longitude",lng);
        jsonObject.put("latitude",lat);

        presenter.loadStoreInfo(jsonObject.toString());
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // A fix that arrives after deactivate, or a null fix, is dropped without any change.
        if (locationListener != null && amapLocation != null) {
            // An error code of 0 marks a usable fix; any other code is logged and the client is
            // stopped.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {

                //构造经纬度
                LatLng Latlng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());

                locationView.setText(amapLocation.getAddress());

                //move mark
                if (!located) {
                    located = true;

                    addLocationMarker(Latlng);
                    if (locationHelper != null) {
                        locationHelper.setMarker(myLocationMarker);
                    }
                } else {
                    myLocationMarker.setPosition(Latlng);
                }
              
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Latlng, 18));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude())));


                // Test accounts skip both the server lookup and the save prompt and see only the
                // planned store.
                if (CommonUtils.isTestAccount()) {
                    showCurrentStoreOnly();
                } else {

                    //未设置位置的门店走定位本校方式
                    if ( store.getLongitude() == -1 &&  store.getLatitude() == -1) {
                        showLocationMismatchDialog(amapLocation.getLongitude(),amapLocation.getLatitude());
                    } else {
                        //download or update nearby
                        requestNearbyStores(amapLocation.getLongitude(), amapLocation.getLatitude());
                    }
                }

                // One fix per activation: stopping the client here means the branch above runs
                // once until activate builds a new client.
                deactivate();

            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                LogUtil.error("error" + errText);

                // A failed fix also stops the client, so no retry happens until activate runs
                // again.
                deactivate();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        // A client is built only when none exists; deactivate nulls it, so each new activation
        // gets a fresh client and starts locating.
        if (locationClient== null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);

            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if(locationClient != null){
            // stopLocation ends updates and onDestroy releases the client; the field is then
            // nulled so that activate can rebuild it.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 添加我的位置mark
     */
    private void addLocationMarker( LatLng latLng) {
        // Does nothing once a marker exists, so repeated first-fix branches after onPause keep the
        // same marker.
        if (myLocationMarker == null) {
            BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.navi_map_gps_locked));

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(des);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(latLng);

            myLocationMarker = aMap.addMarker(markerOptions);
            myLocationMarker.setTitle("mylocation");
        }

    }


    /**
     * 门店未设置位置时，询问是否将本次定位设为门店位置
     */
    private void showLocationMismatchDialog(double lng, double lat){
        dialog = new PromptDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("本次定位位置与上次定位位\n置不一致，是否将本次定位位置\n设置为门店所在位置？");
        dialog.setTitle("温馨提示");
        // The confirm listener captures this fix's longitude and latitude, so the saved position
        // is the fix from when the prompt opened.
        dialog.setOnPromptConfirmListener(StoreSignLocationCallback.create(this,lng,lat));
        dialog.show();
    }

    // 提交本次定位位置作为门店位置
    static void submitStoreLocation(StoreSignMapActivity activity, double lng, double lat) {
        // The loading indicator shown here is dismissed by both onLocation and
        // onWarning.
        activity.showLoading("提交中...");
        // Sends the planned store's uid with the coordinates in longitude, latitude order.
        activity.presenter.setStoreLocation(activity.store.getStoreuid(), lng, lat);
    }


    /**
     * 附近门店查询返回
     */
    @Override
    public void onError(String response) {
        LogUtil.info("getNearbyStoreSuccess  " + response);
        JSONObject object = JSON.parseObject(response);
        // handleResponse decides success; an empty or missing items list then shows the empty
        // state without clearing the adapter, so any earlier rows stay in it.
        if (CommonUtils.handleResponse(object, this)) {
            String items = object.getString("items");
            List<StoreBean> list = JsonUtils.parseList(items,StoreBean.class);
            if (list !=null && list.size() > 0) {
                stateView.setState(StateView.STATE_HIDDEN);
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("附近暂无门店");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            // The empty-string prefix turns a null message into the text null rather than passing
            // null to setMessage.
            stateView.setMessage("" + CommonUtils.getErrorMessage(object));
        }
    }

    /**
     * 定位成功请求门店失败
     */
    @Override
    public void onSuccess(String response) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage("" + response);
    }

    /**
     * 更新门店地址
     */
    @Override
    public void onLocation(String response,double lng,double lat) {

        dismissLoading();

        JSONObject object = JSON.parseObject(response);
        if (CommonUtils.handleResponse(object, this)) {
            Toast.makeText(this,"签到成功",Toast.LENGTH_SHORT).show();

            //关闭弹框
            if (dialog != null) dialog.dismiss();

            //签到时间
            finishWithSignTime();
        } else {
            Toast.makeText(this, CommonUtils.getErrorMessage(object), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置门店地址失败
     */
    @Override
    public void onWarning(String msg) {
        dismissLoading();
        Toast.makeText(this,"设置门店地址失败",Toast.LENGTH_SHORT).show();
    }

    /**
     * 返回签到时间并关闭页面
     */

    final void finishWithSignTime(){
        Intent intent = new Intent();

        // The current time, formatted as year-month-day hour:minute:second, is returned under the
        // key signTime with RESULT_OK.
        String signTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        intent.putExtra("signTime", signTime);
        setResult(RESULT_OK,intent);
        finish();
    }


    /**
     * 只显示当前门店
     */
    private void showCurrentStoreOnly() {
        // Builds one StoreBean from the planned store; its storeuid matches store, so tapping this
        // row passes the check in signInIfPlannedStore and signs in.
        stateView.setState(StateView.STATE_HIDDEN);
        List<StoreBean> list = new ArrayList<>();

        StoreBean bean = new StoreBean();
        bean.setStorecode(store.getStorecode());
        bean.setStorename(store.getStorename());
        bean.setStoreuid(store.getStoreuid());

        list.add(bean);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }
}
