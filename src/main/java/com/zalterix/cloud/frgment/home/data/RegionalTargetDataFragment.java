/*
 * Shows two ranking lists, one of clerks and one of stores, gathered across the areas assigned to
 * the current user. Loading runs in stages. requestUserInfo asks for the user's details.
 * showTitle, given those details as JSON, clears both lists, stores the areas and starts the
 * ranking requests for the selected id. Each ranking that arrives is appended to its list, and the
 * whole list is handed to its adapter. refresh replaces the selected id and runs the chain again.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.target.regional.ranking.AreaStoreDetailAdapter;
import com.zalterix.cloud.target.regional.ranking.AreaUserRankDetailAdapter;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeDetailBean;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.callback.staff.StaffDetailView;
import com.zalterix.cloud.target.callback.regional.RegionalStoreMultiItemCallback;
import com.zalterix.cloud.target.callback.regional.RegionalUserRankingItemCallback;
import com.zalterix.cloud.employee.presenter.StoreDetailPresenter;
import com.zalterix.cloud.regional.target.ranking.HomeClerkInfoRequest;
import com.zalterix.cloud.regional.target.ranking.HomeStoreInfoRequest;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class RegionalTargetDataFragment extends BaseFragment implements StaffDetailView, RegionalStoreMultiItemCallback,
        RegionalUserRankingItemCallback {

    private RecyclerView clerkRecyclerView;
    private RecyclerView storeRecyclerView;

    private List<EmployeeDetailBean.AreasBean> areas = new ArrayList<>();
    HomeStoreInfoRequest storePresenter;
    HomeClerkInfoRequest userPresenter;
    private StoreDetailPresenter presenter;
    private StateView stateView;

    private AreaUserRankDetailAdapter clerkAdapter;
    private AreaStoreDetailAdapter storeAdapter;

    private List<AreaUserMuliTgRankingBean> userRankings;
    private List<AreaStoreMuliTgRankingBean> storeRankings;

    /**
     * Sent with every ranking request. It stays 0 until refresh sets it, so the first load uses 0.
     */
    private long selectedId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clerk_manager_target_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        clerkRecyclerView = (RecyclerView) findView(R.id.clerkRecyclerView);
        storeRecyclerView = (RecyclerView) findView(R.id.storeRecyclerView);
        clerkRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        storePresenter = new HomeStoreInfoRequest(getActivity(), this);
        userPresenter = new HomeClerkInfoRequest(getActivity(), this);
        presenter = new StoreDetailPresenter(getActivity(), this);
        userRankings = new ArrayList<>();
        storeRankings = new ArrayList<>();
        clerkAdapter = new AreaUserRankDetailAdapter(getActivity());
        storeAdapter = new AreaStoreDetailAdapter(getActivity());
        clerkRecyclerView.setAdapter(clerkAdapter);
        storeRecyclerView.setAdapter(storeAdapter);
        requestUserInfo();
    }

    public void refresh(long id) {
        this.selectedId = id;
        // A null state view means initView has not run yet. initView starts the request itself, so
        // only the loading state is set afterwards.
        if (stateView == null) {
            initView();
            stateView.setState(StateView.STATE_LOADING);
            return;
        }
        stateView.setState(StateView.STATE_LOADING);
        requestUserInfo();
    }

    private void requestUserInfo() {
        // Builds the common getUserInfo request from the current user's code and token, then adds
        // the user's uid before sending it.
        JSONObject userjson = RequestData.getInstance().getCommRequestData("getUserInfo", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        userjson.put("useruid", UserStore.getCurrentUser().getUseruid());
        presenter.getStoreDetail(RequestData.getInstance().getRequestBody(userjson.toString()));
    }

    public void loadAreaRankings(final long id) {
        // A null or empty area list sends no ranking requests, and the state view keeps whatever
        // state it already had.
        if (areas != null && areas.size() > 0) {
            // for each area, request both the clerk and the store rankings
            com.annimon.stream.Stream.of(areas)
                    .forEach(RegionalAreaCallback.create(this, id));
        }
    }

    @Override
    public void showUserRankingEntry(AreaUserMuliTgRankingBean areaRanking) {
        // Each entry is added to the list, and the full list is handed to the adapter again, so
        // entries accumulate across areas until showTitle clears them.
        stateView.setState(StateView.STATE_HIDDEN);
        userRankings.add(areaRanking);
        clerkAdapter.setItems(userRankings);
        clerkAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserEntryMessage(String message, int status) {
        stateView.setState(status);
        stateView.setMessage(message);
    }

    @Override
    public void showStoreRankingItem(AreaStoreMuliTgRankingBean areaRanking) {
        stateView.setState(StateView.STATE_HIDDEN);
        storeRankings.add(areaRanking);
        storeAdapter.setItems(storeRankings);
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreItemMessage(String message, int status) {
        stateView.setState(status);
        stateView.setMessage(message);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showTitle(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        // Only a response that handleResponse accepts resets the lists. Otherwise the error
        // message is shown and the earlier rankings stay in place.
        if (CommonUtils.handleResponse(jsonObject, getActivity())) {
            userRankings.clear();
            storeRankings.clear();
            EmployeeDetailBean employeeBean = JsonUtils.parseObject(data, EmployeeDetailBean.class);
            // If the body does not parse into the bean, the stored areas stay unchanged and the
            // failure text is shown instead.
            if (employeeBean != null) {
                areas = employeeBean.getAreas();
                // Rankings from this path are requested with the selected id.
                loadAreaRankings(selectedId);
            } else {
                stateView.setState(StateView.STATE_EMPTY_DATA);
                stateView.setMessage("获取失败，请重试");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage("" + CommonUtils.getErrorMessage(jsonObject));
        }
    }

    @Override
    public void showDepartment(String msg) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage("" + msg);
    }

    @Override
    public void showPhone(String phone) {

    }

    /**
     * Issues both ranking requests for one area, the clerk ranking and then the store ranking,
     * each keyed by the area's uid and the given id.
     */
    void handleAreaSelected(long id, EmployeeDetailBean.AreasBean area) {
        userPresenter.loadHomeClerkInfo(area.getAreauid(), id, 0, "getAreaUserMuliTgRanking");
        storePresenter.loadHomeStoreInfo(area.getAreauid(), id, 0, "getAreaStoreMuliTgRanking");
    }
}
