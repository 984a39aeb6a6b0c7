/*
 * Shows the user's current position on a 2D map with a marker and an address line, and the
 * generate button saves qrBitmap when it is set. The map uses this activity as its location
 * source. activate creates and starts a high-accuracy client, and onLocationChanged places or
 * moves the marker, zooms in, stores the coordinates and calls deactivate, so each activation
 * gives one fix. A CompassListener receives the marker once it exists; it is started in initView
 * and onResume and is stopped and dropped in onPause. MapView gets its onCreate, onResume,
 * onPause, onSaveInstanceState and onDestroy calls from the matching activity methods.
 */
package com.zalterix.cloud.activity.training;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.utils.CompassListener;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.LogUtil;

public class TrainingLocationMapActivity extends BaseActivity implements AMapLocationListener, LocationSource {

    private MapView mapView;
    private TextView addressView;
    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Marker marker;
    private double latitude;
    private double longitude;
    private Button generateButton;
    Bitmap qrBitmap;
    private ImageView qrCodeImageView;
    /**
     * True once a fix has placed the marker in the current resumed period. onPause resets it, so
     * the first fix after resuming goes through addMarker again, which keeps an existing marker.
     */
    private boolean located = false;
    /**
     * Null between onPause and the next onResume; every use checks for null.
     */
    private CompassListener markerHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_location_layout;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        // MapView.onCreate takes the activity's saved-state bundle and has to be called before
        // getMap is used.
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitleBar("生成二维码", true);
        addressView = (TextView) findView(R.id.currentLocationView);
        generateButton = (Button) findView(R.id.generateButton);
        qrCodeImageView = (ImageView) findView(R.id.qrCodeImageView);

        // getMap and initMap run once per instance; aMap stays set afterwards.
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();
        }

        // Started here and again in onResume; onPause stops it, detaches the marker and clears the
        // field.
        markerHelper = new CompassListener(this);

        if (markerHelper != null) {

            markerHelper.start();
        }
    }

    @Override
    protected void initData() {

        generateButton.setOnClickListener(TrainingLocationClickListener.create(this));
    }

    /**
     * Saves only when qrBitmap is set. The file name is the current time in milliseconds plus
     * .png.
     */
    static void onGenerateClick(TrainingLocationMapActivity activity, View view) {
        if (activity.qrBitmap != null) {
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
            String fileName = System.currentTimeMillis() + ".png";
            ImageUtils.saveBitmap(activity, activity.qrBitmap, fileName, AppConfig.PIC_DIR);
        }
    }

    private void initMap() {
        // Registering this activity as the location source makes the map call activate once
        // my-location is enabled, which starts the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(TrainingLocationMarkerClickListener.create());
    }

    // Consumes marker clicks so the default marker behaviour does not run.
    static boolean onMarkerClick(Marker marker) {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // onPause nulls markerHelper, so resuming builds a new one and gives it the current
        // marker, which is still null before the first fix.
        if (markerHelper == null) {
            markerHelper = new CompassListener(this);
            markerHelper.setMarker(marker);
        }
        if (markerHelper != null) {
            markerHelper.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (markerHelper != null) {
            markerHelper.stop();
            markerHelper.setMarker(null);
            markerHelper = null;
        }
        mapView.onPause();
        // deactivate stops and destroys the location client. located is reset so the next fix runs
        // the first-fix branch again.
        deactivate();
        located = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // This check is needed because deactivate, which onPause calls, usually leaves
        // mlocationClient null by this point.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }

        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored once deactivate has cleared mListener. An error code of 0 means
        // success; any other code takes the failure branch.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LatLng mapLatlon = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                //定位成功回调信息，设置相关消息
                addressView.setText("当前位置：" + amapLocation.getAddress());

                if (!located) {
                    located = true;
                    addMarker(mapLatlon);
                    if (markerHelper != null) {
                        markerHelper.setMarker(marker);
                    }
                } else {
                    // Later fixes in the same resumed period move the existing marker instead of
                    // adding another one.
                    marker.setPosition(mapLatlon);
                }

                // The first move zooms to level 18 on the fix; the second recentres on the same
                // point without changing the zoom.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapLatlon, 18));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                // Stops after one successful fix, so a new fix needs the map to activate the
                // source again.
                deactivate();
            } else {
                // On failure the QR image and the generate button are hidden, and the error code
                // and message are logged.
                qrCodeImageView.setVisibility(View.GONE);
                generateButton.setVisibility(View.GONE);
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtil.error("error" + errText);
                deactivate();
            }
        }
    }


    private void noOp() {

    }

    /**
     * Creates the marker only once per activity. The anchor (0.5, 0.5) puts the centre of the icon
     * on the position.
     */
    private void addMarker(LatLng latlng) {
        if (marker == null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.drawable.navi_map_gps_locked));

            MarkerOptions options = new MarkerOptions();
            options.icon(bitmap);
            options.anchor(0.5f, 0.5f);
            options.position(latlng);
            marker = aMap.addMarker(options);
            marker.setTitle("mylocation");
        }

    }
}
