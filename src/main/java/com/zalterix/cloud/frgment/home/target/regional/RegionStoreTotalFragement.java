/*
 * Shows a ranked, searchable and pageable list of stores for one area, under a header that
 * summarises the area's own entry, and lets the user open a store's detail screen or like a store.
 * Loading happens in two steps: lazyLoad asks HomeStoreInfoRequest for the header, and
 * showStoreRankingItem fills it and then requests page 1 from AreaStoreMuliRankRequest, whose
 * pages arrive in showStoreListItems. Refresh, load-more, search, clearing the search and retry
 * all share the parentId, pageIndex and keyword fields. Likes go through PraiseRequest with type 4
 * and return in onStatusChanged or showMessage, and both close the loading dialog that
 * handleItemAction opened.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.KeyEvent;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.regional.RegionalStoreTargetDetailActivity;
import com.zalterix.cloud.target.regional.ranking.AreaStoreLikeRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.target.callback.TgStatusCallback;
import com.zalterix.cloud.target.callback.regional.RegionalStoreMultiItemCallback;
import com.zalterix.cloud.target.callback.regional.RegionalStoreMultiListCallback;
import com.zalterix.cloud.target.ranking.PraiseRequest;
import com.zalterix.cloud.regional.target.ranking.AreaStoreMuliRankRequest;
import com.zalterix.cloud.regional.target.ranking.HomeStoreInfoRequest;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class RegionStoreTotalFragement extends LazyLoadFragment implements TgStatusCallback, RegionalStoreMultiListCallback,
        RegionalStoreMultiItemCallback {

    StateView stateView;
    private TextView nameTextView;
    private TextView rankTextView;
    private TextView completedTextView;
    private TextView likeTextView;
    ClearEditText searchEdit;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    AreaStoreLikeRankAdapter adapter;
    AreaStoreMuliRankRequest rankListPresenter;
    HomeStoreInfoRequest rankPresenter;
    PraiseRequest praisePresenter;
    /**
     * Area entry passed in through newInstance. Its areauid keys every request, so it must be set
     * before lazyLoad or any handler runs.
     */
    AreaStoreMuliTgRankingBean rankBean;
    /**
     * Parent scope sent with every request. onCreate seeds it from the bean, and loadByParentId
     * replaces it.
     */
    long parentId = 0L;
    /**
     * Starts at 0 and is first set by a list response, because the initial list request passes
     * page 1 directly instead of reading this field.
     */
    int pageIndex = 0;
    /**
     * Search text sent with every list request. The search action sets it and the clear action
     * resets it.
     */
    String keyword = "";
    private TextView detailTextView;

    public static RegionStoreTotalFragement newInstance(AreaStoreMuliTgRankingBean rankBean) {
        RegionStoreTotalFragement fragment = new RegionStoreTotalFragement();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", rankBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rankBean = (AreaStoreMuliTgRankingBean) getArguments().getSerializable("bean");
            // The starting parentId is the bean's pareauid rather than a fixed value.
            parentId = rankBean.getPareauid();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_total_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        nameTextView = (TextView) findView(R.id.nameTextView);
        rankTextView = (TextView) findView(R.id.rankTextView);
        completedTextView = (TextView) findView(R.id.completedTextView);
        likeTextView = (TextView) findView(R.id.likeTextView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        detailTextView=(TextView)findView(R.id.detailTextView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        recyclerView = (RefreshRecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AreaStoreLikeRankAdapter(getActivity());
        // Each presenter gets this fragment as its callback, so its responses come back through
        // the interface methods below.
        rankListPresenter = new AreaStoreMuliRankRequest(getActivity(), this);
        rankPresenter = new HomeStoreInfoRequest(getActivity(), this);
        praisePresenter = new PraiseRequest(getActivity(), this);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(RegionStoreTotalItemClickListener.create(this));
        // The header's detail link opens the fragment's own area bean, not a row.
        detailTextView.setOnClickListener(RegionStoreTotalClickListener.create(this));
        refreshLayout.setOnRefreshListener(RegionStoreTotalRefreshListener.create(this));
        recyclerView.setOnLoadMoreListener(RegionStoreTotalLoadMoreListener.create(this));
        stateView.setOnRetryListener(RegionStoreTotalRetryClickListener.create(this));
        // The clear action resets the keyword and reloads page 1 without a filter.
        searchEdit.setClearListener(RegionStoreTotalClearListener.create(this));
        searchEdit.setOnEditorActionListener(RegionStoreTotalEditorActionListener.create(this));
        adapter.setOnItemClickListener(RegionStoreTotalItemListener.create(this));
    }

    /**
     * Replaces the parent scope and restarts the two-step load, so the list that follows uses the
     * new parentId.
     */
    public void loadByParentId(long parentId){
        this.parentId = parentId;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The list is requested only once this header response reaches showStoreRankingItem.
        rankPresenter.loadHomeStoreInfo(rankBean.getAreauid(), parentId, 0, "getAreaStoreMuliTgRanking");
    }

    @Override
    public void showStoreListItems(List<AreaStoreMuliTgRankingBean> list, int requestCode) {
        // requestCode is the page that was loaded: page 1 replaces the rows and later pages
        // append. For example, a page-3 response appends its rows and sets pageIndex to 4 for the
        // next load-more.
        if (requestCode == 1)
            adapter.getItems().clear();
        pageIndex = requestCode + 1;
        adapter.getItems().addAll(list);
        adapter.notifyDataSetChanged();
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            // A page shorter than 15 rows counts as the last one. A page of 15 rows keeps
            // load-more on, and a page of 9 turns it off.
            if (list.size() < 15)
                recyclerView.setHasLoadMore(false);
            else
                recyclerView.setHasLoadMore(true);
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showStoreListMessage(String message, int code) {
        // The presenter's code becomes the StateView state directly.
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void onStoreListStatus(int requestCode) {
        // Stops the spinner that started the request: page 1 comes from pull-to-refresh and later
        // pages from load-more.
        if (requestCode == 1)
            refreshLayout.onRefreshComplete();
        else
            recyclerView.onLoadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreRankingItem(AreaStoreMuliTgRankingBean item) {
        nameTextView.setText(item.getAreaname());
        // The completion rate is shown with one decimal, as formatted by CommonUtils.
        completedTextView.setText("完成情况：" + CommonUtils.formatOneDecimal(item.getMulcomplete()) + "%");
        CommonUtils.setHtmlText(rankTextView, String.format(getString(R.string.target_my_rank_label), item.getRanking()));
        likeTextView.setText(item.getPraisenum() + "");
        // Requests page 1 with the current keyword, so an active search survives a reload.
        rankListPresenter.loadAreaStoreMuliRankList(rankBean.getAreauid(), parentId, 1, keyword);
    }

    @Override
    public void showStoreItemMessage(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void onStatusChanged(int position) {
        // Updates the liked row in place instead of reloading it: the flag is set and the count
        // goes, say, from 4 to 5.
        AreaStoreMuliTgRankingBean bean = adapter.getItems().get(position);
        bean.setLike(true);
        bean.setPraisenum(bean.getPraisenum() + 1);
        adapter.getItems().set(position, bean);
        adapter.notifyDataSetChanged();
        dismissLoading();
        Toast.makeText(getActivity(), "点赞成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    static void handleItemClick(RegionStoreTotalFragement fragment, View view, RecyclerView.ViewHolder holder, int position) {
        // Opens the store detail screen for the tapped row with type 0. A null row is ignored.
        AreaStoreMuliTgRankingBean bean = fragment.adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type", 0);
            bundle.putSerializable("extras.storeInfo", bean);
            fragment.openActivity(RegionalStoreTargetDetailActivity.class, bundle);
        }
    }

    static void handleClick(RegionStoreTotalFragement fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.type", 0);
        bundle.putSerializable("extras.storeInfo", fragment.rankBean);
        fragment.openActivity(RegionalStoreTargetDetailActivity.class, bundle);
    }

    static void handleRefresh(RegionStoreTotalFragement fragment) {
        // Pull-to-refresh restarts from page 1 but keeps the keyword.
        fragment.pageIndex = 1;
        fragment.rankListPresenter.loadAreaStoreMuliRankList(fragment.rankBean.getAreauid(), fragment.parentId, fragment.pageIndex, fragment.keyword);
    }

    static void handleLoadMore(RegionStoreTotalFragement fragment) {
        // Reuses the pageIndex set by the last list response, so it asks for the page after the
        // last one received.
        fragment.rankListPresenter.loadAreaStoreMuliRankList(fragment.rankBean.getAreauid(), fragment.parentId, fragment.pageIndex, fragment.keyword);
    }

    static void handleRetry(RegionStoreTotalFragement fragment, View view) {
        // Retry repeats the header request, which then chains the list request again.
        fragment.rankPresenter.loadHomeStoreInfo(fragment.rankBean.getAreauid(), fragment.parentId, 0, "getAreaStoreMuliTgRanking");
    }

    static void handleClearText(RegionStoreTotalFragement fragment) {
        // Rows are not cleared here, because the page-1 response replaces them when
        // showStoreListItems sees requestCode 1.
        fragment.keyword = "";
        fragment.pageIndex = 1;
        fragment.rankListPresenter.loadAreaStoreMuliRankList(fragment.rankBean.getAreauid(), fragment.parentId, fragment.pageIndex, fragment.keyword);
    }

    static boolean handleEditorAction(RegionStoreTotalFragement fragment, TextView view, int actionId, KeyEvent event) {
        boolean handled = true;
        // 3 is the IME search action
        if (actionId == 3 && fragment.adapter != null) {
            // Clearing the rows and showing the loading state before the request keeps old results
            // from appearing beside the new search.
            fragment.keyword = fragment.searchEdit.getText().toString().trim();
            fragment.pageIndex = 1;
            fragment.adapter.getItems().clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.stateView.setState(StateView.STATE_LOADING);
            fragment.rankListPresenter.loadAreaStoreMuliRankList(fragment.rankBean.getAreauid(), fragment.parentId, fragment.pageIndex, fragment.keyword);
        } else {
            // Returning false leaves every other action to the editor's default handling.
            handled = false;
        }
        return handled;
    }

    static void handleItemAction(RegionStoreTotalFragement fragment, int position, BaseViewHolder item) {
        AreaStoreMuliTgRankingBean bean = fragment.adapter.getItems().get(position);
        if (bean != null) {
            fragment.showLoading("处理中...");
            // Sends praise type 4 with the row's areauid. The position travels with it so
            // onStatusChanged updates the same row.
            fragment.praisePresenter.praise(4, bean.getAreauid(), position);
        }
    }
}
