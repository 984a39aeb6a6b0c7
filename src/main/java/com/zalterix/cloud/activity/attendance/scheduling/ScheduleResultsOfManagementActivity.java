/*
 * Lets a manager pick a store and open its weekly schedule results. The common shift stores load
 * into the result list on every onResume, when the search text becomes blank, and in
 * onSearchClear. A search action replaces that list with keyword matches. onStoreSelect and
 * onScheduleResultsClick ask for location permission; a grant starts a single AMap fix, and a good
 * fix asks for stores near the current user, which fill the separate nearby list. onItemClick and
 * onItemSelect open ScheduleResultWeekActivity with the tapped store's uid and name.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.TextView;
import com.amap.api.location.AMapLocation;
import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.attendance.scheduling.StoreAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.attendance.scheduling.presenter.CommonShiftStoresPresenter;
import com.zalterix.cloud.net.store.NearbyStoreFetcher;
import com.zalterix.cloud.net.store.StoreListPresenter;
import com.zalterix.cloud.attendance.callback2.StoreCallback;
import com.zalterix.cloud.mvp.store.view.StoreListCallback;
import com.zalterix.cloud.mvp.store.view.StoreWarningCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.PermissionHelper;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleResultsOfManagementActivity extends BaseActivity implements StoreCallback, StoreListCallback, StoreWarningCallback {

    /**
     * List for nearby stores. It is hidden while a lookup starts or a status is shown, and shown
     * again by showStoreList.
     */
    NoScrollListView storeListView;
    private NoScrollListView resultListView;
    ClearEditText searchEdit;
    private Button nearButton;

    private StoreAdapter nearbyAdapter;
    /**
     * resultListView shows both the common shift stores from onStores and the keyword results from
     * showStoreListResponse. Each of these replaces searchAdapter with a new adapter.
     */
    private StoreAdapter searchAdapter;
    StateView stateView;

    PermissionHelper permissionHelper;

    StoreListPresenter searchPresenter;
    NearbyStoreFetcher locationPresenter;
    CommonShiftStoresPresenter storePresenter;


    /**
     * Created in initView and released in onDestroy. It is null after release, which the stop and
     * release methods check.
     */
    private AMapLocationClient locationClient = null;

    /**
     * This default instance is replaced by createLocationOption in initView and set to null on
     * release.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheduleresultsofmanagement_layout;
    }

    String keyword = "";
    List<StoreBean> storeList = new ArrayList<>();


    @Override
    protected void initView() {
        setTitleBar("排班结果", true);
        storeListView = (NoScrollListView) findView(R.id.nearRecyclerView);
        stateView = (StateView) findView(R.id.stateView);
        resultListView = (NoScrollListView) findView(R.id.refreshListView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        nearButton = (Button) findView(R.id.nearButton);

        locationPresenter = new NearbyStoreFetcher(this, this);
        storePresenter = new CommonShiftStoresPresenter(this);

        // The status view starts hidden and only becomes visible once onStoreSelect starts a
        // nearby lookup.
        stateView.setVisibility(View.GONE);
        searchPresenter = new StoreListPresenter(this);

        // initLocation runs before the permission callback is set, so the client exists by the
        // time onGranted starts it.
        initLocation();
        permissionHelper = new PermissionHelper(this);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                startLocation();
            }

            @Override
            public void onDenied(int requestCode) {
                // A denial only shows a toast. The user can ask again from the screen.
                Toast.makeText(ScheduleResultsOfManagementActivity.this, "未获得定位权限", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the common shift stores on every return to this screen, including the first
        // display.
        storePresenter.loadCommonShiftStores();
    }

    @Override
    protected void initData() {
        nearButton.setOnClickListener(ScheduleResultsButtonClickListener.create(this));
        storeListView.setOnItemClickListener(ScheduleResultsItemClickListener.create(this));
        resultListView.setOnItemClickListener(ScheduleResultsItemSelectListener.create(this));
        stateView.setOnRetryListener(ScheduleResultsClickListener.create(this));
        searchEdit.setOnEditorActionListener(ScheduleResultsEditorActionListener.create(this));
        searchEdit.setClearListener(ScheduleResultsClearTextListener.create(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Emptying the text, by typing or deleting, restores the common shift stores
                // without a search action.
                if (StringUtils2.isBlank(s)) {
                    storePresenter.loadCommonShiftStores();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Built in a field initializer, so it exists before initView calls initLocation and attaches
     * it.
     */
    AMapLocationListener locationListener = ScheduleResultsLocationListener.create(this);

    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = createLocationOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Once-location is on, so each startLocation yields one fix. onLocationResponse then stops the
     * client only when the fix fails.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否允许模拟位置,默认为false，不允许模拟位置
        locationOption.setMockEnable(false);
        //定位间隔时间，单位毫秒，默认为2000ms
        locationOption.setInterval(2000);
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(30000);
        //设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);

        //设置是否开启定位缓存机制
        locationOption.setLocationCacheEnable(false);
        //设置是否单次定位
        locationOption.setOnceLocation(true);
        //设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(true);

        locationOption.setOnceLocationLatest(false);
        //设置定位请求协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return locationOption;
    }

    private void startLocation() {
        // The option is applied again before each start. In this class the method is reached only
        // through onGranted.
        locationClient.setLocationOption(locationOption);
        // 开始定位
        locationClient.startLocation();
    }

    final void stopLocation() {

        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    private void releaseLocation() {
        if (locationClient != null) {
            // onDestroy frees the client. Both references are then nulled, so a later stopLocation
            // does nothing.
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

    @Override
    public void showStoreListResponse(String response, int pageIndex) {
        // Loading is dismissed first, so the spinner started by onSearchAction closes before the
        // result is handled.
        dismissLoading();
        LogUtil.info("getStoreListSuccess  " + response);
        // The response must be a JSON object string. The stores are read from its "items" field.
        JSONObject obj = JSON.parseObject(response);

        // Items are read only when handleResponse accepts the object. pageIndex is not used.
        if (CommonUtils.handleResponse(obj, this)) {
            List<StoreBean> list = JsonUtils.parseList(obj.getString("items"), StoreBean.class);
            // An empty or missing item list only shows a toast and leaves the previous results on
            // screen.
            if (list != null && list.size() >= 1) {
                searchAdapter = new StoreAdapter(list);
                resultListView.setAdapter(searchAdapter);
            } else {
                Toast.makeText(this, "暂无门店", Toast.LENGTH_SHORT).show();
            }

        }


    }

    @Override
    public void showStoreWarning(String msg) {
        // Only closes the loading indicator; the warning text is not shown.
        dismissLoading();
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showStoreList(List<StoreBean> list) {
        // Nearby results show the list and hide the status view that onStoreSelect made visible.
        storeListView.setVisibility(View.VISIBLE);
        nearbyAdapter = new StoreAdapter(list);
        storeListView.setAdapter(nearbyAdapter);
        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showStoreStatus(int status, String msg) {
        // A status from the nearby lookup hides the list and shows the state and its message
        // instead.
        storeListView.setVisibility(View.GONE);
        stateView.setState(status);
        stateView.setMessage(msg);

    }

    @Override
    public void onStoreStatus(int status) {
        // Only refreshes the current search adapter; the status value is not used. Nothing happens
        // before any results have been shown.
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStores(List<StoreBean> beans) {
        // Common shift stores replace whatever search results the list held.
        searchAdapter = new StoreAdapter(beans);
        resultListView.setAdapter(searchAdapter);
    }

    @Override
    public void onError(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the old nearby results and shows the status view before asking for both location
     * permissions with request code 1.
     */
    void onStoreSelect(View v) {
        storeListView.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        permissionHelper.requestPermissions(1, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's own adapter, so this works for either list. The bundle
        // keys are the ones ScheduleResultWeekActivity reads in initView.
        StoreBean item = (StoreBean) parent.getAdapter().getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(ScheduleResultWeekActivity.EXTRA_STORE_UID, item.getStoreuid());
            bundle.putString(ScheduleResultWeekActivity.EXTRA_STORE_NAME, item.getStorename());
            openActivityWithBundle(ScheduleResultWeekActivity.class, bundle);
        }
    }

    void onItemSelect(AdapterView<?> parent, View view, int position, long id) {
        // Builds the same bundle as onItemClick and opens the same screen.
        StoreBean item = (StoreBean) parent.getAdapter().getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(ScheduleResultWeekActivity.EXTRA_STORE_UID, item.getStoreuid());
            bundle.putString(ScheduleResultWeekActivity.EXTRA_STORE_NAME, item.getStorename());
            openActivityWithBundle(ScheduleResultWeekActivity.class, bundle);
        }
    }

    void onScheduleResultsClick(View v) {
        // Requests the same permissions as onStoreSelect, without hiding the nearby list or
        // changing the status view.
        permissionHelper.requestPermissions(1,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Other editor actions return false, so their default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && searchEdit != null) {
            keyword = searchEdit.getText().toString().trim();
            if (!StringUtils2.isBlank(keyword)) {
                showLoading("正在搜索...");
                storeList.clear();
                // The request starts at page 1 with the trimmed keyword. A reply through
                // showStoreListResponse or showStoreWarning closes the loading indicator.
                searchPresenter.loadStoreList(1, keyword, 1000, true);
                ScreenUtils.hideKeyboard(this);
            } else {
                Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            }
            // A blank keyword only shows a toast but still returns true, so the search action is
            // consumed either way.
            return true;
        }
        return false;
    }

    void onSearchClear() {
        // Clearing the box restores the common shift stores, the same as a blank text change.
        storePresenter.loadCommonShiftStores();
    }

    /**
     * Receives each AMap result. Error code 0 marks a usable fix, which sends the current user's
     * uid with longitude before latitude to the nearby-store fetch. A null location or any other
     * code stops the client, and no nearby request is made.
     */
    void onLocationResponse(AMapLocation location) {
        if (location != null) {
            LogUtil.info("locationListener" + location.toString());
            if (location.getErrorCode() == 0) {
                locationPresenter.fetchNearbyStores(UserStore.getCurrentUser().getUseruid(),
                        location.getLongitude(), location.getLatitude());
            } else {
                stopLocation();
            }
        } else {
            stopLocation();
        }
    }
}
