/*
 * Shows two ranking panels that can each drill into sub-areas: a clerk panel loaded at level 1 and
 * a store panel loaded at level 2. Both TgRankingRequest instances report to this fragment, and
 * showRanking and showRankingError route each reply by its level. areaId and areaName track the
 * clerk panel, and storeAreaId and storeAreaName track the store panel, with 0 meaning the top
 * level. The more links pass these values on to the full ranking screens.
 */
package com.zalterix.cloud.frgment.home.data;

import android.os.Bundle;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.ClerkTopOfManagementActivity;
import com.zalterix.cloud.activity.home.target.StoreTopOfManagementActivity;
import com.zalterix.cloud.target.rank.StoreRankAdapter;
import com.zalterix.cloud.target.rank.StoreSimpleRankAdapter;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.TgRankingBean;
import com.zalterix.cloud.target.callback.TgRankingCallback;
import com.zalterix.cloud.target.ranking.TgRankingRequest;
import com.zalterix.cloud.widget.StateView;

/**
 * 功能描述: 目标系统数据预览
 */

public class ManagementTargetDataFragment extends BaseFragment implements TgRankingCallback {


    private TextView seeClerkBtn, clerkMoreText, seeStoreBtn, storeMoreText;
    private RecyclerView clerkRecycler, storeRecycler;
    StateView areaStateView, storeStateView;
    StoreRankAdapter clerkAdapter;
    StoreSimpleRankAdapter storeAdapter;

    TgRankingRequest clerkPresenter, storePresenter;

    /**
     * Level values sent to loadTgRankingList and compared in the callbacks.
     */
    private final int TYPE_AREA = 1, TYPE_STORE = 2;
    long areaId = 0, storeAreaId = 0;
    String areaName = "", storeAreaName = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_management_target_layout;
    }

    @Override
    protected void initView() {
        seeClerkBtn = (TextView) findView(R.id.seeClerkBtn);
        clerkRecycler = (RecyclerView) findView(R.id.clerkRecyclerview);
        clerkMoreText = (TextView) findView(R.id.clerkMoreTextView);
        seeStoreBtn = (TextView) findView(R.id.seeStoreBtn);
        storeRecycler = (RecyclerView) findView(R.id.storeRecyclerview);
        storeMoreText = (TextView) findView(R.id.storeMoreTextView);
        areaStateView = (StateView) findView(R.id.areaStateView);
        storeStateView = (StateView) findView(R.id.storeStateView);
        storeStateView.setState(StateView.STATE_HIDDEN);
        clerkRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        clerkAdapter = new StoreRankAdapter(getActivity());
        storeAdapter = new StoreSimpleRankAdapter(getActivity());
        clerkRecycler.setAdapter(clerkAdapter);
        storeRecycler.setAdapter(storeAdapter);
        clerkPresenter = new TgRankingRequest(getActivity(), this);
        storePresenter = new TgRankingRequest(getActivity(), this);
        clerkMoreText.setOnClickListener(ManagementTargetClickListener.create(this));
        storeMoreText.setOnClickListener(ManagementTargetStoreRankingClickListener.create(this));
        clerkAdapter.setOnItemClickListener(ManagementTargetItemClickListener.create(this));
        storeAdapter.setOnItemClickListener(ManagementTargetStoreClickListener.create(this));
        seeClerkBtn.setOnClickListener(ManagementTargetSeeClerkClickListener.create(this));
        seeStoreBtn.setOnClickListener(ManagementTargetSeeStoreClickListener.create(this));
        areaStateView.setOnRetryListener(ManagementTargetRetryClickListener.create(this));
        storeStateView.setOnRetryListener(ManagementTargetStoreRetryClickListener.create(this));
        // Both panels load for areaId, which is 0 at first.
        loadRankings();
    }

    /**
     * Passes the area the clerk panel currently shows, which is 0 with an empty name at the top
     * level.
     */
    void openClerkRanking() {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.Areaid", areaId);
        bundle.putString("extras.AreaName", areaName);
        openActivity(ClerkTopOfManagementActivity.class, bundle);
    }

    /**
     * Passes the area the store panel currently shows, which is 0 with an empty name at the top
     * level.
     */
    void openStoreRanking() {
        Bundle bundle = new Bundle();
        bundle.putString("extras.AreaName", storeAreaName);
        bundle.putLong("extras.Areaid", storeAreaId);
        openActivity(StoreTopOfManagementActivity.class, bundle);
    }

    /**
     * areaId is overwritten only after the check. Only rows with a positive area id show the loading
     * state and fetch the next level.
     */
    void onClerkItemClick(int position) {
        StoreMuliTgRankingBean bean = (StoreMuliTgRankingBean) clerkAdapter.getItems().get(position);
        if (bean != null) {
            long id = bean.getAreauid();
            if (id > 0) {
                areaId = id;
                areaStateView.setState(StateView.STATE_LOADING);
                areaName = bean.getAreaname();
                clerkPresenter.loadTgRankingList(1, areaId);
            }
        }
    }

    /**
     * Same rule as onClerkItemClick for the store panel: only a positive area id replaces
     * storeAreaId and name and loads level 2 for that area.
     */
    void onStoreItemClick(int position) {
        StoreMuliTgRankingBean bean = (StoreMuliTgRankingBean) storeAdapter.getItems().get(position);
        if (bean != null) {
            long id = bean.getAreauid();
            if (id > 0) {
                storeAreaId = id;
                storeAreaName = bean.getAreaname();
                storeStateView.setState(StateView.STATE_LOADING);
                storePresenter.loadTgRankingList(2, storeAreaId);
            }
        }
    }

    /**
     * Moves both panels to the given area. If the state views are not bound yet, initView binds
     * views, adapters and presenters first, so the calls below find them non-null.
     */
    public void setArea(long areaId, String name) {
        this.areaId = areaId;
        this.areaName = name;
        if (areaStateView == null || storeStateView == null) {
            initView();
        }
        areaStateView.setState(StateView.STATE_LOADING);
        storeStateView.setState(StateView.STATE_LOADING);
        loadRankings();
    }

    private void loadRankings() {
        // Both panels are requested for areaId.
        clerkPresenter.loadTgRankingList(1, areaId);
        storePresenter.loadTgRankingList(2, areaId);
    }

    /**
     * In each panel areas take precedence over stores, and setShowArea tells the adapter which
     * kind of row it holds. A level other than 1 or 2 is ignored.
     */
    @Override
    public void showRanking(TgRankingBean storesBeen, int level) {
        //没有区域数据，添加子门店数据
        if (level == TYPE_AREA) {
            if (storesBeen.getAreas() != null && storesBeen.getAreas().size() > 0) {
                clerkAdapter.setShowArea(true);
                clerkAdapter.setItems(storesBeen.getAreas());
                areaStateView.setState(StateView.STATE_HIDDEN);
            } else if (storesBeen.getStores() != null && storesBeen.getStores().size() > 0) {
                areaStateView.setState(StateView.STATE_HIDDEN);
                clerkAdapter.setShowArea(false);
                clerkAdapter.setItems(storesBeen.getStores());
            } else {
                // Neither list has rows, so the panel shows the empty state with 暂无数据.
                areaStateView.setState(StateView.STATE_EMPTY);
                areaStateView.setMessage("暂无数据");
            }
        } else if (level == TYPE_STORE) {
            if (storesBeen.getAreas() != null && storesBeen.getAreas().size() > 0) {
                storeAdapter.setShowArea(true);
                storeAdapter.setItems(storesBeen.getAreas());
                storeStateView.setState(StateView.STATE_HIDDEN);
            } else if (storesBeen.getStores() != null && storesBeen.getStores().size() > 0) {
                storeStateView.setState(StateView.STATE_HIDDEN);
                storeAdapter.setShowArea(false);
                storeAdapter.setItems(storesBeen.getStores());
            } else {
                storeStateView.setState(StateView.STATE_EMPTY);
                storeStateView.setMessage("暂无数据");
            }
        }
    }

    @Override
    public void showRankingError(String message, int state, int level) {
        // Any level other than 1 goes to the store panel; the state comes from the request and is
        // shown as it is.
        if (level == TYPE_AREA) {
            areaStateView.setState(state);
            areaStateView.setMessage(message);
        } else {
            storeStateView.setState(state);
            storeStateView.setMessage(message);
        }
    }

    /**
     * Returns the clerk panel to the top level by resetting its area to 0 and its name to empty
     * before reloading; view is not used.
     */
    static void onSeeClerkClick(ManagementTargetDataFragment fragment, View view) {
        fragment.areaStateView.setState(StateView.STATE_LOADING);
        fragment.areaName = "";
        fragment.areaId = 0;
        fragment.clerkPresenter.loadTgRankingList(1, fragment.areaId);
    }

    /**
     * Same reset for the store panel, which asks for level 2 with storeAreaId 0.
     */
    static void onSeeStoreClick(ManagementTargetDataFragment fragment, View view) {
        fragment.storeStateView.setState(StateView.STATE_LOADING);
        fragment.storeAreaName = "";
        fragment.storeAreaId = 0;
        fragment.clerkPresenter.loadTgRankingList(2, fragment.storeAreaId);
    }

    /**
     * Retries the clerk panel for its current area.
     */
    static void onRetryClick(ManagementTargetDataFragment fragment, View view) {
        fragment.clerkPresenter.loadTgRankingList(1, fragment.areaId);
    }

    /**
     * Retries the store panel for its current storeAreaId.
     */
    static void onStoreRetryClick(ManagementTargetDataFragment fragment, View view) {
        fragment.storePresenter.loadTgRankingList(2, fragment.storeAreaId);
    }
}
