/*
 * Shows two ranking panels that share one callback: an area panel fed by areaPresenter with type 1
 * and a store panel fed by storePresenter with type 2. Both requests report back through
 * showRanking or showRankingError, and the type argument picks which adapter and StateView are
 * updated. Row clicks drill down by storing the row's area uid and reloading one panel, the see
 * buttons reset a panel to id 0, and the more links pass the stored id and name to a ranking
 * activity. updateArea sets the area and reloads both panels, building the views first if they do
 * not exist yet.
 */
package com.zalterix.cloud.frgment.home.target;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.ClerkTopOfManagementActivity;
import com.zalterix.cloud.activity.home.target.StoreTopOfManagementActivity;
import com.zalterix.cloud.target.rank.StoreRankAdapter;
import com.zalterix.cloud.target.rank.StoreSimpleRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.TgRankingBean;
import com.zalterix.cloud.target.ranking.TgRankingRequest;
import com.zalterix.cloud.target.callback.TgRankingCallback;
import com.zalterix.cloud.widget.StateView;

/**
 * 管理目标页面
 */
public class ManagementTargetFragment extends LazyLoadFragment implements TgRankingCallback{

    /**
     * Each panel has its own StateView, so a loading, empty or error state in one does not cover
     * the other.
     */
    StateView areaStateView;
    StateView storeStateView;

    private TextView seeClerkBtn;
    private RecyclerView clerkRecyclerView;
    private TextView clerkMoreTextView;

    private TextView seeStoreBtn;
    private RecyclerView storeRecyclerView;
    private TextView storeMoreTextView;

    /**
     * The area panel uses the full rank adapter and the store panel the simple one; showRanking
     * fills either with areas or with stores.
     */
    StoreRankAdapter areaAdapter;
    StoreSimpleRankAdapter storeAdapter;

    /**
     * Both requests are built with this fragment as callback, so the type passed to
     * loadTgRankingList is what routes each reply to its panel.
     */
    TgRankingRequest areaPresenter;
    TgRankingRequest storePresenter;
    /**
     * Type codes sent with every load and compared in showRanking and showRankingError; a reply
     * only lands in a panel if its type equals one of these.
     */
    private final int areaType = 1;
    private final int storeType = 2;

    //区域ID和名称
    long areaId = 0;
    /**
     * storeId and storeAreaName track the store panel's drill-down apart from areaId and areaName,
     * which track the area panel.
     */
    long storeId = 0;
    String areaName = "";
    String storeAreaName = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_management_target_layout;
    }

    @Override
    protected void initView() {
        seeClerkBtn = (TextView)findView(R.id.seeClerkBtn);
        clerkRecyclerView = (RecyclerView)findView(R.id.clerkRecyclerview);
        clerkMoreTextView = (TextView)findView(R.id.clerkMoreTextView);

        seeStoreBtn = (TextView)findView(R.id.seeStoreBtn);
        storeRecyclerView = (RecyclerView)findView(R.id.storeRecyclerview);
        storeMoreTextView = (TextView)findView(R.id.storeMoreTextView);

        areaStateView = (StateView)findView(R.id.areaStateView);
        storeStateView = (StateView)findView(R.id.storeStateView);
        // Only the store panel's state is set here; the area panel's StateView keeps its initial
        // state until a load sets one.
        storeStateView.setState(StateView.STATE_HIDDEN);

        clerkRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        areaAdapter = new StoreRankAdapter(getActivity());
        storeAdapter = new StoreSimpleRankAdapter(getActivity());
        clerkRecyclerView.setAdapter(areaAdapter);
        storeRecyclerView.setAdapter(storeAdapter);


        areaPresenter = new TgRankingRequest(getActivity(),this);
        storePresenter = new TgRankingRequest(getActivity(),this);

        //门店员工管理
        clerkMoreTextView.setOnClickListener(ManagementTargetMoreClickListener.create(this));
        //门店目标管理
        storeMoreTextView.setOnClickListener(ManagementTargetStoreRankingClickListener.create(this));
        //门店员工管理列表点击事件
        areaAdapter.setOnItemClickListener(ManagementTargetItemClickListener.create(this));
        //门店目标管理列表点击事件
        storeAdapter.setOnItemClickListener(ManagementTargetStoreItemClickListener.create(this));

        //查看门店员工排名
        seeClerkBtn.setOnClickListener(ManagementTargetSeeClerkClickListener.create(this));
        //查看门店目标明细
        seeStoreBtn.setOnClickListener(ManagementTargetSeeStoreClickListener.create(this));

        // Each retry listener reloads only its own panel, through onViewClick or
        // onStoreRetryClick.
        areaStateView.setOnRetryListener(ManagementTargetClickListener.create(this));
        storeStateView.setOnRetryListener(ManagementTargetStoreRetryClickListener.create(this));
    }



    /**
     * If initView has not run yet (either StateView is null), it runs here so the setState calls
     * and lazyLoad below do not meet null fields or missing presenters; both panels then reload
     * for the new areaId.
     */
    public void updateArea(long areaId, String areaName){

        this.areaId = areaId;
        this.areaName = areaName;
        if(areaStateView==null || storeStateView==null){
            initView();
        }
        areaStateView.setState(StateView.STATE_LOADING);
        storeStateView.setState(StateView.STATE_LOADING);
        lazyLoad();
    }



    @Override
    protected void lazyLoad() {
        // Both panels load with areaId, so after updateArea the store panel also starts from the
        // area panel's id rather than storeId.
        areaPresenter.loadTgRankingList(areaType,areaId);
        storePresenter.loadTgRankingList(storeType,areaId);
    }

    @Override
    public void showRanking(TgRankingBean bean,int type) {
        // Areas take priority over stores: any areas are shown with setShowArea(true); only when
        // areas are null or empty are stores shown with setShowArea(false), and when both are
        // missing the panel shows the empty state. The store panel below follows the same rule.
        if(type == areaType){
            if(bean.getAreas()!=null && bean.getAreas().size()>0){
                areaAdapter.setShowArea(true);
                areaAdapter.setItems(bean.getAreas());
                areaStateView.setState(StateView.STATE_HIDDEN);
            }else{
                if(bean.getStores()!=null && bean.getStores().size()>0){
                    areaStateView.setState(StateView.STATE_HIDDEN);
                    areaAdapter.setShowArea(false);
                    areaAdapter.setItems(bean.getStores());
                }else{
                    areaStateView.setState(StateView.STATE_EMPTY);
                    areaStateView.setMessage("暂无数据");
                }
            }
        }else if(type == storeType){
            if(bean.getAreas()!=null && bean.getAreas().size()>0){
                storeAdapter.setShowArea(true);
                storeAdapter.setItems(bean.getAreas());
                storeStateView.setState(StateView.STATE_HIDDEN);
            }else{
                if(bean.getStores()!=null && bean.getStores().size()>0){
                    storeStateView.setState(StateView.STATE_HIDDEN);
                    storeAdapter.setShowArea(false);
                    storeAdapter.setItems(bean.getStores());
                }else{
                    storeStateView.setState(StateView.STATE_EMPTY);
                    storeStateView.setMessage("暂无数据");
                }
            }
        }
    }

    @Override
    public void showRankingError(String message, int state, int type) {
        // Any type other than areaType goes to the store panel, and the state code comes from the
        // request, so the StateView shows whichever error or empty state it chose.
        if(type == areaType){
            areaStateView.setState(state);
            areaStateView.setMessage(message);
        }else{
            storeStateView.setState(state);
            storeStateView.setMessage(message);
        }
    }

    /**
     * Opens the clerk ranking with the area panel's current id and name; after onSeeClerkClick
     * these are 0 and an empty string.
     */
    void onMoreClick(android.view.View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.Areaid", areaId);
        bundle.putString("extras.AreaName", areaName);
        openActivityWithBundle(ClerkTopOfManagementActivity.class, bundle);
    }

    /**
     * Opens the store ranking with the store panel's own drill-down id and name, which only
     * onStoreItemClick and onSeeStoreClick change.
     */
    void onStoreRankingClick(android.view.View view) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.AreaName", storeAreaName);
        bundle.putLong("extras.Areaid", storeId);
        openActivityWithBundle(StoreTopOfManagementActivity.class, bundle);
    }

    /**
     * The tapped row is cast to StoreMuliTgRankingBean, so the area adapter's items must be of
     * that type; a null row is ignored.
     */
    void onItemClick(android.view.View view, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        // The id is checked before it is stored, so a row with an id of zero or less leaves
        // areaId as it was and sends no request.
        StoreMuliTgRankingBean bean = (StoreMuliTgRankingBean) areaAdapter.getItems().get(position);
        if (bean != null) {
            long id = bean.getAreauid();
            if (id > 0) {
                areaId = id;
                areaStateView.setState(StateView.STATE_LOADING);
                areaName = bean.getAreaname();
                areaPresenter.loadTgRankingList(areaType, areaId);
            }
        }
    }

    /**
     * Same drill-down as onItemClick for the store panel: an id above zero becomes storeId and
     * storeAreaName and reloads only the store list, so the area panel keeps its place.
     */
    void onStoreItemClick(android.view.View view, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        StoreMuliTgRankingBean bean = (StoreMuliTgRankingBean) storeAdapter.getItems().get(position);
        if (bean != null) {
            long id = bean.getAreauid();
            if (id > 0) {
                storeId = id;
                storeAreaName = bean.getAreaname();
                storeStateView.setState(StateView.STATE_LOADING);
                storePresenter.loadTgRankingList(storeType, storeId);
            }
        }
    }

    /**
     * Resets the area panel to the top level by clearing areaName and setting areaId to 0 before
     * reloading, so a later more click also sends 0.
     */
    void onSeeClerkClick(android.view.View view) {
        areaStateView.setState(StateView.STATE_LOADING);
        areaName = "";
        areaId = 0;
        areaPresenter.loadTgRankingList(areaType, areaId);
    }

    /**
     * Clears the store panel's drill-down to id 0 and an empty name, then requests type 2 through
     * areaPresenter; the reply still reaches the store panel because showRanking routes by type,
     * not by which request sent it.
     */
    void onSeeStoreClick(android.view.View view) {
        storeStateView.setState(StateView.STATE_LOADING);
        storeAreaName = "";
        storeId = 0;
        areaPresenter.loadTgRankingList(storeType, storeId);
    }

    /**
     * Area retry reloads with the current areaId, so a failed drill-down retries that same area.
     */
    void onViewClick(android.view.View view) {
        areaPresenter.loadTgRankingList(areaType, areaId);
    }

    /**
     * Store retry reloads with storeId, the store panel's own drill-down id.
     */
    void onStoreRetryClick(android.view.View view) {
        storePresenter.loadTgRankingList(storeType, storeId);
    }
}
