/*
 * Base fragment for a paged, pull-to-refresh list. initView finds the views, lets the subclass
 * adjust them, wires refresh and load-more to loadData, and either reattaches the retained adapter
 * or creates one and loads page 1. requestData fetches JSON through the shared API client, parses
 * it into items of the given class, replaces or appends rows by page number, and switches the
 * state view between the list and an empty message. It also decides whether more pages remain.
 */
package com.zalterix.cloud.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import okhttp3.RequestBody;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.ApiClient;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.inter.OnLoadMoreListener;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public abstract class BaseRefreshListFragment<T> extends LazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    protected StateView stateView;
    protected SwipeRefreshLayoutAndMore refreshLayout;
    protected RefreshRecyclerView recyclerView;

    protected BaseRecyclerAdapter<T> adapter;
    /**
     * Next page to request; it is set to pageIndex + 1 after each successful non-blank response.
     */
    protected int page = 1;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_listview_layout;
    }

    @Override
    protected void initView() {
        stateView = findView(R.id.stateView);
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.refreshListView);

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.nav_bar_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Runs after the views are found and the layout manager is set, but before listeners and
        // the adapter are attached.
        initRefreshViews();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        // A retained adapter means the fragment's view is being rebuilt with data already loaded,
        // so no request is made.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            adapter = createAdapter(getActivity());
            recyclerView.setAdapter(adapter);
            loadData(1);
        }
    }

    @Override
    public void onRefresh() {
        loadData(1);
    }

    @Override
    public void loadMore() {
        loadData(page);
    }

    //加载网络数据的方法，需要子类根据自己的接口特点来实现
    protected void loadData(final int pageIndex) {

    }

    //从网络获取数据，具体数据项由泛型定义...继续分页在这里..........
    protected void requestData(final RequestBody requestBody, final Class<T> classz, final int pageIndex) {
        //通过ApiService调用网络请求...
        ApiClient.getInstance()
                .getApiService()
                .dispatch(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        String jsonData = (String) data;
                        handleData(jsonData);
                    }

                    public void handleData(String jsonData) {
                        // A blank response shows the empty state with its message and leaves page
                        // and the items unchanged.
                        if (StringUtils2.isBlank(jsonData)) {
                            stateView.setState(StateView.STATE_EMPTY);
                            stateView.setMessage("暂无数据");
                        } else {
                            List<T> items = JsonUtils.parseList(jsonData, classz);
                            // Page 1 replaces the list; for example, a refresh clears the rows and
                            // sets page to 2, and the next loadMore requests 2 and sets page to 3.
                            if (pageIndex == 1) {
                                adapter.getItems().clear();
                            }
                            page = pageIndex + 1;
                            adapter.getItems().addAll(items);
                            adapter.notifyDataSetChanged();
                            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                                // Uses the size of this response only: 15 rows keeps load-more on,
                                // while 9 rows turns it off. An empty later page with earlier rows
                                // still shown also turns load-more off and keeps the list visible.
                                if (items.size() < 15)  //每页15条数据
                                    recyclerView.setHasLoadMore(false);
                                else {
                                    recyclerView.setHasLoadMore(true);
                                }
                                stateView.setState(StateView.STATE_HIDDEN);
                            } else {
                                // Reached only when the whole list is empty, for example when page
                                // 1 returns an empty array.
                                stateView.setState(StateView.STATE_EMPTY);
                                stateView.setMessage("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(int status, String message) {

                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the spinner or footer always stops.
                        if (pageIndex == 1) {
                            refreshLayout.onRefreshComplete();
                        } else {
                            recyclerView.onLoadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    //分别由子类显示和实现
    protected abstract void initRefreshViews();

    //由子类创建适配器
    protected abstract BaseRecyclerAdapter<T> createAdapter(Context context);
}
