/*
 * Shows a store ranking list in two modes set by from: mode 1 hides the own-store card and shows a
 * search box, while any other mode shows the card, forces sort to 0 and hides search. In mode 1
 * lazyLoad loads page 1 of the list directly; otherwise it loads the store's own ranking first,
 * and showRankingItem fills the card and then loads page 1. Pages arrive in showRankingList, which
 * keeps the next page number in page; the refresh, retry, load-more and search listeners all read
 * page, keyword, areaId and sort from this fragment. Likes go through likePresenter and return in
 * onStatusChanged or showMessage.
 */
package com.zalterix.cloud.frgment.home.target;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.StoreTargetDetailActivity;
import com.zalterix.cloud.target.rank.ClerkTargetRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.target.ranking.PraiseRequest;
import com.zalterix.cloud.target.ranking.StoreMuliTgRankingListRequest;
import com.zalterix.cloud.target.ranking.StoreMuliTgRankingRequest;
import com.zalterix.cloud.target.callback.StoreMultiTgItemCallback;
import com.zalterix.cloud.target.callback.StoreMultiTgRankingCallback;
import com.zalterix.cloud.target.callback.TgStatusCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * 门店目标排名
 */
public class StoreTotalFragement extends LazyLoadFragment implements TgStatusCallback, StoreMultiTgRankingCallback,StoreMultiTgItemCallback {

    StateView stateView;

    //我所在门店信息、搜索门店的布局
    private RelativeLayout storeInfoLayout;
    private TextView nameTextView;
    private TextView rankTextView;
    private TextView completedTextView;
    private TextView likeTextView;
    private TextView detailTextView;
    /**
     * Package-visible, like stateView, storeAdapter, storeListPresenter, page, keyword and sort,
     * because the listener classes read and write these fields directly.
     */
    ClearEditText searchEdit;
    private LinearLayout searchLayout;

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;


    //列表适配器
    ClerkTargetRankAdapter storeAdapter;

    //类型：1、门店员工 2、门店目标
    private int from;
    //门店信息
    StoreMuliTgRankingBean storeBean;

    private StoreMuliTgRankingRequest rankPresenter;
    //获取搜索结果列表
    StoreMuliTgRankingListRequest storeListPresenter;
    PraiseRequest likePresenter;

    /**
     * Read from the arguments, then forced to 0 in initView for any from other than 1, before the
     * adapter is built with it.
     */
    int sort ;//当前目标类型
    /**
     * Next page to request; showRankingList sets it to the reply's page index plus one, and
     * refresh and search put it back to 1.
     */
    int page = 1;
    /**
     * Search text; empty until a search action, then kept for later refresh, retry and load-more
     * requests.
     */
    String keyword = "";
    //区域ID
    long areaId = 0;

    public static StoreTotalFragement newInstance(int from,StoreMuliTgRankingBean bean,int sort) {
        StoreTotalFragement fragement = new StoreTotalFragement();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putInt("sort", sort);
        bundle.putSerializable("bean", bean);
        fragement.setArguments(bundle);
        return fragement;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getInt("from");
            storeBean = (StoreMuliTgRankingBean)getArguments().getSerializable("bean");
            // storeBean must be present: its area uid seeds areaId and its store uid is sent with
            // every request.
            areaId = storeBean.getAreauid();
            sort = getArguments().getInt("sort");//当前目标排行榜类型
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_total_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);


        storeInfoLayout = (RelativeLayout)findView(R.id.storeInfoLayout);
        nameTextView = (TextView)findView(R.id.nameTextView);
        rankTextView = (TextView)findView(R.id.rankTextView);
        completedTextView = (TextView)findView(R.id.completedTextView);
        likeTextView = (TextView)findView(R.id.likeTextView);
        detailTextView = (TextView)findView(R.id.detailTextView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        searchLayout = (LinearLayout)findView(R.id.searchLayout);

        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        recyclerView = (RefreshRecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        //1、类型是门店员工
        if(from == 1){
            storeInfoLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        }
        //2、类型是门店目标
        else {
            // Set before the adapter is created below, so in this mode the adapter and every list
            // request use sort 0.
            sort = 0;
            storeInfoLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        }

        storeAdapter = new ClerkTargetRankAdapter(getActivity(),sort);
        recyclerView.setAdapter(storeAdapter);


        rankPresenter = new StoreMuliTgRankingRequest(getActivity(),this);
        storeListPresenter = new StoreMuliTgRankingListRequest(getActivity(),this);
        likePresenter = new PraiseRequest(getActivity(),this);

        // The same listener class serves list rows here and the detail link in showRankingItem;
        // the one-argument create gives the row version.
        storeAdapter.setOnItemClickListener(StoreTotalItemClickListener.create(this));
        //点赞
        storeAdapter.setListener(StoreTotalItemCallback.create(this));
        //上拉加载
        recyclerView.setOnLoadMoreListener(StoreTotalLoadMoreListener.create(this));
        refreshLayout.setOnRefreshListener(StoreTotalRefreshListener.create(this));//下拉刷新
        stateView.setOnRetryListener(StoreTotalRetryListener.create(this));//重试
        searchEdit.setOnEditorActionListener(StoreTotalEditorActionListener.create(this));//设置搜索框回车
    }

    /**
     * The row's bean is passed whole to the detail screen with type 0; a null row opens nothing.
     */
    void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        StoreMuliTgRankingBean bean = (StoreMuliTgRankingBean) storeAdapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type", 0);
            bundle.putSerializable("extras.storeInfo", bean);
            openActivityWithBundle(StoreTargetDetailActivity.class, bundle);
        }
    }

    /**
     * Changes the area and reloads at once; the presenters are built in initView, so the view must
     * have been created.
     */
    public void setAreaId(long areaId){
        this.areaId = areaId;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {

        //1、类型是门店员工
        if(from== 1){
            storeListPresenter.loadStoreMuliTgRankingList(storeBean.getStoreuid(),areaId,1,keyword,15,sort);
        }
        //2、类型是门店目标
        else {
            // In this mode the store's own ranking is loaded first, and the list follows only from
            // showRankingItem.
            rankPresenter.loadStoreMuliTgRanking(storeBean.getStoreuid(),areaId,0,"getStoreMuliTgRanking");//默认为0
        }
    }

    @Override
    public void showRankingItem(StoreMuliTgRankingBean bean) {

        nameTextView.setText(bean.getStorename());//门店名称
        // Html.fromHtml parses the formatted string resource, so any markup in it styles the rank
        // number.
        rankTextView.setText(Html.fromHtml(String.format(getString(R.string.target_my_rank_label),bean.getRanking())));//我的排名
        completedTextView.setText("完成情况："+ CommonUtils.formatOneDecimal(bean.getMulcomplete()) +"%");//完成情况
        likeTextView.setText(""+bean.getPraisenum());

        // Page 1 is requested only once the card has data, so a failed card load leaves the list
        // empty until retry, which loads the list directly.
        storeListPresenter.loadStoreMuliTgRankingList(storeBean.getStoreuid(),areaId,1,keyword,15,sort);

        // The detail link holds this reply's bean, so each new reply gives it a fresh listener.
        detailTextView.setOnClickListener(StoreTotalItemClickListener.create(this,bean));
    }

    @Override
    public void showItemMessage(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void showRankingList(List<StoreMuliTgRankingBean> list,long areaId, String areaName,int pageIndex) {
        // Page 1 replaces the rows and any later page appends; page then becomes pageIndex + 1,
        // e.g. a reply for page 2 sets page to 3 for the next load-more.
        if(pageIndex == 1)
            storeAdapter.getItems().clear();
        page = pageIndex+1;
        storeAdapter.getItems().addAll(list);
        storeAdapter.notifyDataSetChanged();

        if(storeAdapter.getItems()!=null && storeAdapter.getItems().size()>0){
            // A page shorter than 15 rows, the page size every request sends, is taken as the last
            // and turns load-more off; exactly 15 keeps it on.
            if(list.size()<15){
                recyclerView.setHasLoadMore(false);
            }else{
                recyclerView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }else{
            // The empty state shows only when no rows are held at all, so an empty later page
            // leaves earlier rows visible.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showRankingMessage(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void onRankingStatus(int type) {
        // Type 1 closes the pull-to-refresh spinner; any other type closes the load-more footer.
        if(type ==1){
            refreshLayout.onRefreshComplete();
        }else{
            recyclerView.onLoadMoreComplete();
        }
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStatusChanged(int position) {
        // After a successful like the row is marked liked and its count raised by one locally
        // instead of reloading, and the loading dialog opened in onLikeClick is closed.
        StoreMuliTgRankingBean bean = (StoreMuliTgRankingBean)storeAdapter.getItems().get(position);
        bean.setLike(true);
        bean.setPraisenum(bean.getPraisenum()+1);
        storeAdapter.getItems().set(position,bean);
        storeAdapter.notifyDataSetChanged();
        dismissLoading();
        Toast.makeText(getActivity(),"点赞成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * The position goes along with the like request so onStatusChanged can update that same row;
     * showMessage closes the dialog on failure.
     */
    void onLikeClick(int position, com.zalterix.cloud.base.adapter.BaseViewHolder holder) {
        StoreMuliTgRankingBean bean = (StoreMuliTgRankingBean) storeAdapter.getItems().get(position);
        if (bean != null) {
            showLoading("处理中...");
            likePresenter.praise(2, bean.getStoreuid(), position);
        }
    }

    /**
     * Asks for the page stored by the last showRankingList, with the current keyword, areaId and
     * sort.
     */
    void loadMore() {
        storeListPresenter.loadStoreMuliTgRankingList(storeBean.getStoreuid(),areaId,page,keyword,15,sort);
    }
}
