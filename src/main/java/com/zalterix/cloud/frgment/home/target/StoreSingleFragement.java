/*
 * Shows one store's target rankings as six sub-lists inside a single RecyclerView. onCreate reads
 * from, sort and the store bean that newInstance put in the arguments, and copies the bean's area
 * uid into areaId; initView builds the request, and lazyLoad or setAreaId asks for the lists by
 * store uid, areaId and sort. Each reply replaces the adapter and the list of lists, and a more
 * click opens the full list for the tapped section.
 */
package com.zalterix.cloud.frgment.home.target;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.StoreSingleRankListActivtiy;
import com.zalterix.cloud.target.rank.SingleStoreTargetRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.StoreSingleAllTgRankingListBean;
import com.zalterix.cloud.target.ranking.StoreSingleAllTgRankingRequest;
import com.zalterix.cloud.target.callback.StoreSingleTgRankingCallback;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单店目标排名
 */
public class StoreSingleFragement extends LazyLoadFragment implements StoreSingleTgRankingCallback {


    private StateView stateView;

    private RecyclerView recyclerView;

    //列表适配器
    private SingleStoreTargetRankAdapter rankAdapter;

    /**
     * Reused across replies and cleared before the six lists are added, so the adapter never holds
     * lists left from an earlier reply.
     */
    private List<List<StoreMuliTgRankingBean>> rankLists = new ArrayList<List<StoreMuliTgRankingBean>>();

    //类型：1、门店员工；2、门店目标
    int from;
    //门店信息
    StoreMuliTgRankingBean storeBean;

    int sort = 0;//当前目标类型

    StoreSingleAllTgRankingRequest rankPresenter;

    //区域ID
    long areaId;

    /**
     * The bean travels as Serializable so onCreate can read it back; onCreate calls getAreauid on
     * it, so a null bean would fail there.
     */
    public static StoreSingleFragement newInstance(int from, StoreMuliTgRankingBean bean, int sort) {
        StoreSingleFragement fragement = new StoreSingleFragement();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);//类型：门店员工；门店目标
        bundle.putInt("sort", sort);//当前目标排行榜类型
        bundle.putSerializable("bean", bean);//门店信息
        fragement.setArguments(bundle);
        return fragement;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getInt("from");//类型：门店员工；门店目标
            storeBean = (StoreMuliTgRankingBean) getArguments().getSerializable("bean");//门店信息
            // areaId starts as the store's own area uid and changes afterwards only through
            // setAreaId.
            areaId = storeBean.getAreauid();
            sort = getArguments().getInt("sort");//当前目标排行榜类型
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_single_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        //类型是门店目标
        if(from == 2){
            // When from is 2, sort is forced to 0 after onCreate read it, so every request from
            // this fragment then sends 0 whatever newInstance was given.
            sort = 0;
        }

        rankPresenter = new StoreSingleAllTgRankingRequest(getActivity(),this);

        //重试
        stateView.setOnRetryListener(StoreSingleClickListener.create(this));
    }

    /**
     * Changes the area and reloads at once; rankPresenter is built in initView, so this needs the
     * view to have been created.
     */
    public void setAreaId(long areaId){
        this.areaId = areaId;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        rankPresenter.loadStoreSingleAllTgRankingList(storeBean.getStoreuid(),areaId,sort);
    }


    @Override
    public void showSingleRanking(StoreSingleAllTgRankingListBean bean) {
        // A new adapter is built for every reply because from, the whole bean and sort go into its
        // constructor; the six lists are then added in a fixed order, and onMoreClick turns a
        // section position into type position + 1.
        stateView.setState(StateView.STATE_HIDDEN);
        rankLists.clear();
        rankAdapter = new SingleStoreTargetRankAdapter(getActivity(), from ,bean,sort);
        recyclerView.setAdapter(rankAdapter);

        rankLists.add(bean.getSales());
        rankLists.add(bean.getMembers());
        rankLists.add(bean.getExams());
        rankLists.add(bean.getEvals());
        rankLists.add(bean.getKqs());
        rankLists.add(bean.getRqds());
        rankAdapter.setItems(rankLists);

        rankAdapter.setListener(StoreSingleItemCallback.create(this));

    }

    @Override
    public void showSingleMessage(String message, int state) {
        // The state comes from the request, so the StateView shows whichever error or empty state
        // the request chose.
        stateView.setState(state);
        stateView.setMessage(message);
    }

    void onViewClick(android.view.View view) {
        rankPresenter.loadStoreSingleAllTgRankingList(storeBean.getStoreuid(),areaId,sort);
    }

    /**
     * Position is zero-based and the activity gets position + 1, e.g. the third section (position
     * 2) opens with extras.Type 3; from, sort and the current areaId go with it.
     */
    void onMoreClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Type", position + 1);
        bundle.putInt("extras.Source", from);
        bundle.putInt("extras.sort", sort);
        bundle.putLong("extras.areaid", areaId);
        openActivityWithBundle(StoreSingleRankListActivtiy.class, bundle);
    }
}
