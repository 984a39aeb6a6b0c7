/*
 * Lets the user pick a place on an AMap map and returns its longitude, latitude and address to the
 * caller as the activity result. The activity is the map's location source: activate starts a
 * high-accuracy location client, and onLocationChanged records one fix, places or moves the
 * marker, centres the camera and then calls deactivate. Tapping the map instead clears it, drops a
 * marker at the tap and starts an asynchronous reverse geocode, whose callback overwrites the same
 * three fields. The title-bar confirm action returns whatever those fields hold at that moment.
 * MapView lifecycle calls are forwarded from the activity's own lifecycle, and a CompassListener
 * is started on resume and dropped on pause.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.utils.CompassListener;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.TitleBar;

public class ChooseLocationActivity extends BaseActivity implements
        AMapLocationListener, AMap.OnMapClickListener, LocationSource {

    /**
     * Result extra key for the chosen longitude, stored as a double; the latitude and address keys
     * below are read the same way.
     */
    public static final String EXTRA_LONGITUDE = "extras.Longitude";

    public static final String EXTRA_LATITUDE = "extras.Latitude";

    public static final String EXTRA_ADDRESS = "extras.Address";

    private MapView mv_map;
    private TextView tv_address;
    // 地图
    private AMap aMap;
    // 标记
    private Marker locationMarker;
    // 定位监听器
    private OnLocationChangedListener mListener;
    // 定位客户端
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Compass helper that is given the location marker. onPause sets it to null and onResume
     * creates a new one, so any reference held elsewhere becomes stale after a pause.
     */
    private CompassListener locationHelper;

    // 标志是否添加了marker
    private boolean flag = false;

    /**
     * Zero in either coordinate means no point has been recorded yet. The confirm action refuses
     * to return while either one is still zero.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Starts empty and is replaced either by a location fix's address or by a reverse-geocoded
     * address after a map tap.
     */
    private String address = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_location_layout;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        // Forwards the bundle to the MapView's own onCreate. Its remaining lifecycle calls follow
        // in onResume, onPause, onSaveInstanceState and onDestroy.
        mv_map = (MapView) findViewById(R.id.mapView);
        mv_map.onCreate(bundle);
    }

    @Override
    protected void initView() {
        setTitleBar("选择地址", true);

        tv_address = (TextView) findView(R.id.currentLocationView);

        //初始化AMap对象
        if (aMap == null) {
            aMap = mv_map.getMap();
            setUpMap();
        }

        locationHelper = new CompassListener(this);
        if (locationHelper != null) {
            // onResume calls start again on this same instance, because it only builds a new
            // helper when the field is null.
            locationHelper.start();
        }
    }

    /**
     * Registering this activity as the LocationSource lets the map's location layer call activate
     * and deactivate, and it also enables the my-location button.
     */
    private void setUpMap() {
        //设置定位资源。如果不设置此定位资源则定位按钮不可用
        aMap.setLocationSource(this);
        //显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        //显示定位层并可触发定位
        aMap.setMyLocationEnabled(true);

        //点击Marker时消费事件
        aMap.setOnMarkerClickListener(ChooseLocationMarkerClickListener.getInstance());
        aMap.setOnMapClickListener(this);
    }

    /**
     * Returns true for any marker, which is the value a marker-click handler returns to mark the
     * click as consumed.
     */
    static boolean handleMarkerClick(Marker marker) {
        return true;
    }

    @Override
    protected void initData() {

        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {

                // Guards against returning before any fix or geocode has filled the coordinates; a
                // toast asks the user to refresh.
                if (longitude == 0 || latitude == 0) {
                    Toast.makeText(ChooseLocationActivity.this, "定位失败，请刷新", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The caller reads the result with the three EXTRA_ keys; the address may still be
                // the empty initial string.
                Intent intent = new Intent();
                // 经度
                intent.putExtra(EXTRA_LONGITUDE, longitude);
                // 纬度
                intent.putExtra(EXTRA_LATITUDE, latitude);
                // 地址
                intent.putExtra(EXTRA_ADDRESS, address);
                // 设置返回数据
                setResult(RESULT_OK, intent);
                // 退出界面
                ChooseLocationActivity.this.finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mv_map.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_map.onResume();
        // The helper is null after a previous onPause, so it is rebuilt and given the current
        // marker, which may be null if no fix has arrived yet.
        if (locationHelper == null) {
            locationHelper = new CompassListener(this);
            locationHelper.setMarker(locationMarker);
        }
        locationHelper.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationHelper != null) {
            locationHelper.stop();
            // Detaches the marker before dropping the helper, so the stopped helper no longer
            // holds a map object.
            locationHelper.setMarker(null);
            locationHelper = null;
        }
        mv_map.onPause();
        // Stops and destroys the location client while paused. Resetting flag makes the next fix
        // take the first-fix branch, which hands the existing marker to the new helper, because
        // addMarker keeps a marker that already exists.
        deactivate();
        flag = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mv_map.onDestroy();
        // The client is usually already null here because every fix ends in deactivate; it is
        // destroyed only if one is still alive.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is used only while a listener is registered, that is between activate and
        // deactivate; error code 0 means success.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                address = aMapLocation.getAddress();
                tv_address.setText(address);
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();

                // First fix: the marker is created and given to the compass helper. Later fixes
                // only move it, for example a new fix a few metres away repositions the same
                // marker.
                if (!flag) {
                    flag = true;
                    //添加Marker显示定位位置
                    addMarker(latLng);
                    if (locationHelper != null) {
                        locationHelper.setMarker(locationMarker);
                    }
                } else {
                    //改变Marker的位置
                    locationMarker.setPosition(latLng);
                }

                //设置缩放级别
                aMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(latLng, 18));
                //移动地图到定位点
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude())));
            }
            // Ends every successful or failed callback, so each activation yields at most one
            // recorded fix.
            deactivate();
        } else {
            // Reached when no listener is registered or the location is null; only a non-null
            // location is logged, with its error code and text.
            if (aMapLocation != null) {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtil.error("error" + errText);
            }
            deactivate();
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is stored before the client check, so a repeated activation only replaces
        // the listener.
        mListener = listener;
        // A client is built only when none exists, which prevents a second client from starting.
        // Because deactivate nulls the field, the next activation builds a fresh one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();

            //设置定位回调监听
            locationClient.setLocationListener(this);

            //设置定位模式为高精度模式，
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位参数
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
        // Clearing the listener sends any late callback into the logging branch of
        // onLocationChanged instead of updating the fields.
        mListener = null;
        if (locationClient != null) {
            //停止定位
            locationClient.stopLocation();
            //销毁定位客户端。
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 在地图上添加marker
     */
    private void addMarker(LatLng latlng) {
        // At most one marker is kept: a call made while one exists ignores the new position.
        // onMapClick nulls the field first for this reason.
        if (locationMarker != null) {
            return;
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.navi_map_gps_locked));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(bitmapDescriptor);
        // An anchor of 0.5, 0.5 centres the icon on the point instead of placing its bottom edge
        // there.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latlng);
        locationMarker = aMap.addMarker(markerOptions);
        locationMarker.setTitle("mylocation");
    }



    @Override
    public void onMapClick(LatLng latLng) {
        // clear removes every overlay on the map, including the marker, so the reference is
        // dropped before a new marker is added at the tap.
        aMap.clear();
        locationMarker = null;
        addMarker(latLng);

        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {
                if (code != AMapException.CODE_AMAP_SUCCESS || result == null
                        || result.getRegeocodeAddress() == null) {
                    return;
                }
                String formatAddress = result.getRegeocodeAddress().getFormatAddress();

                // The fields change only when the search succeeds. If it fails, the marker shows
                // the tapped point while confirm still returns the earlier point and address.
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                address = formatAddress;
                tv_address.setText(address);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse-geocodes the tapped point asynchronously with a search radius of 200; the result
        // arrives in onRegeocodeSearched above.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200.0f, "autonavi"));
    }
}
