/*
 * Shows a searchable, paged list of stores. initView builds the list and requests page 1 with an
 * empty keyword and a page size of 15, and initData attaches the refresh, load-more, search,
 * item-click and retry listeners. Those listeners read and write the package-visible page,
 * keyword, presenter, adapter and stateView fields. The presenter reports back through
 * showStoreListResponse, which parses the items and then replaces or appends rows, and through
 * onStoreStatus, which ends the spinner or footer for that page.
 */
package com.zalterix.cloud.activity.store;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.store.adapter.StoreListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.net.store.StoreListPresenter;
import com.zalterix.cloud.mvp.store.view.StoreWarningCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * 门店信息
 */
public class StoreListActivtiy extends BaseActivity implements  StoreWarningCallback{

    ClearEditText searchEditText;
    StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshListView;

    StoreListPresenter presenter;
    StoreListAdapter adapter;
    /**
     * Next page to request on load-more. It is set to index + 1 after each non-empty response, and
     * the refresh and search listeners reset it.
     */
    int page = 1;
    /**
     * Search term that later refresh, load-more and retry requests resend; it starts empty, so the
     * first load is unfiltered.
     */
    String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_listview_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("\u95e8\u5e97\u4fe1\u606f", true);
        searchEditText = (ClearEditText)findView(R.id.searchEdit);
        refreshLayout = (SwipeRefreshLayoutAndMore)findView(R.id.refreshLayout);
        refreshListView = (RefreshRecyclerView)findView(R.id.refreshListView);
        stateView =(StateView) findView(R.id.stateView);
        refreshListView.setLayoutManager(new LinearLayoutManager(StoreListActivtiy.this, LinearLayoutManager.VERTICAL, false));

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(StoreListActivtiy.this,R.color.nav_bar_color));
        presenter = new StoreListPresenter(this);
        presenter.loadStoreList(page,"",15,true);

        adapter = new StoreListAdapter(this);

        //adapter加载listView
        refreshListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(StoreListRefreshListener.of(this));
        refreshListView.setOnLoadMoreListener(StoreListLoadMoreListener.of(this));
        searchEditText.setOnEditorActionListener(StoreListEditorActionListener.of(this));
        adapter.setOnItemClickListener(StoreListItemClickListener.of(this));
        stateView.setOnRetryListener(StoreListRetryListener.of(this));

    }

    //获取门店列表回调处理
    @Override
    public void showStoreListResponse(String results, int index) {
        boolean handleReponse = false;
        JSONObject jsonObject = JSON.parseObject(results);
        // handleResponse decides whether the body counts as a success; only then are items parsed,
        // otherwise the error message taken from the body is shown.
        handleReponse = CommonUtils.handleResponse(jsonObject, this);
        if (handleReponse) {
            List<StoreBean> list = JsonUtils.parseList(jsonObject.getString("items"), StoreBean.class);
            // An empty page past the first only turns load-more off and keeps the rows already
            // shown; an empty first page shows the empty state instead.
            if (list == null || list.size() < 1) {
                if (index != 1) {
                    refreshListView.setHasLoadMore(false);
                    return;
                }
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("\u6682\u65e0\u6570\u636e");
                return;
            }

            // A first-page response replaces the rows, so refresh and search do not duplicate
            // them; later pages append.
            if(index == 1)  adapter.getItems().clear();

            // For example, a response for page 2 sets page to 3, which the next load-more then
            // requests.
            page = index + 1;
            adapter.getItems().addAll(list);
            adapter.notifyDataSetChanged();
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                // A page shorter than the requested 15 is taken as the last one, so load-more is
                // turned off; a full page of 15 keeps it on.
                if(list.size() < 15){

                    refreshListView.setHasLoadMore(false);
                }else {
                    refreshListView.setHasLoadMore(true);
                }
                stateView.setState(StateView.STATE_HIDDEN);
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("\u6682\u65e0\u6570\u636e");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(jsonObject));
        }
    }

    //获取门店列表回调处理
    @Override
    public void showStoreWarning(String results) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null.
        stateView.setMessage("" + results);
    }

    @Override
    public void onStoreStatus(int index) {
        // Index 1 covers the initial load, refresh, search and retry, so it ends the
        // pull-to-refresh spinner; any other index ends the load-more footer.
        if (index == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshListView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {}

    @Override
    public void onFailure() {}
}
