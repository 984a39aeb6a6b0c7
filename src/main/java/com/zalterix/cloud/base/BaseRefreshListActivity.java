/*
 * Base activity for a searchable, pull-to-refresh list on a fixed layout. initView lets the
 * subclass prepare first, then finds the views, wires refresh and load-more to loadData, and
 * either reattaches an existing adapter or creates one and loads page 1. requestData sends a
 * request through the shared API client on an IO thread and handles the callbacks on the main
 * thread. In every case onFinish stops the spinner and refreshes the list.
 */
package com.zalterix.cloud.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import okhttp3.RequestBody;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.ApiClient;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.inter.OnLoadMoreListener;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

public abstract class BaseRefreshListActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener {
    protected StateView stateView;
    protected SwipeRefreshLayoutAndMore refreshLayout;
    protected RefreshRecyclerView recyclerView;

    protected BaseRecyclerAdapter<T> adapter;
    protected ClearEditText searchEdit;
    /**
     * Page number passed to loadData when the list asks for more rows.
     */
    protected int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_listview_layout;
    }

    @Override
    protected void initView() {

        // Runs before the fields below are assigned, so on first creation stateView,
        // refreshLayout, recyclerView and searchEdit are still null inside it.
        initRefreshViews();

        stateView = findView(R.id.stateView);
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.refreshListView);
        searchEdit = findView(R.id.searchEdit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // An adapter that already exists means data is loaded, so the state view is hidden and
        // nothing is requested; otherwise a new adapter is created and page 1 is fetched.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            adapter = createAdapter(this);
            recyclerView.setAdapter(adapter);
            loadData(1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1.
        loadData(1);
    }

    @Override
    public void loadMore() {
        // Load-more asks for whatever page currently holds.
        loadData(page);
    }

    //加载网络数据的方法
    protected void loadData(final int pageIndex) {

    }

    //从服务器获取数据..
    protected void requestData(RequestBody requestBody, final Class<T> classz, final int pageIndex) {
        //通过ApiService调用网络请求...
        ApiClient.getInstance()
                .getApiService()
                .dispatch(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Assumes the callback delivers a String; any other type throws
                        // ClassCastException.
                        String jsonData = (String) data;
                        // On success the response text is only logged; adapter items and page are
                        // left as they are.
                        logData(jsonData);
                    }

                    @Override
                    public void onError(int status, String message) {

                    }

                    @Override
                    public void onFinish() {
                        // Page 1 came from refresh or first load, so the refresh spinner is
                        // stopped; any other page stops the load-more footer.
                        if (pageIndex == 1){
                            refreshLayout.onRefreshComplete();
                        }else{
                            recyclerView.onLoadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void logData(String jsonData){
        LogUtil.info("getDataFromService---" + jsonData);
    }

    /**
     * Called once from initView when no adapter exists yet.
     */
    protected abstract BaseRecyclerAdapter<T> createAdapter(Context context);

    protected abstract void initRefreshViews();
}
