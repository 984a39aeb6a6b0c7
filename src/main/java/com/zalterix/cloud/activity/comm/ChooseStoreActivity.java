/*
 * Shows a paged, searchable list of stores, leaves out the store whose uid the caller passed, and
 * returns the selected StoreBean. Requests go through StoreListPresenter with page size 15. The
 * JSON reply reaches showStoreListResponse, which replaces the items on page 1 and appends them
 * otherwise, advances pageIndex, filters the list and decides whether load-more stays enabled.
 * onStoreStatus then ends the matching refresh or load-more indicator. The static handle methods
 * take the activity as an argument and change its shared pageIndex, keyword and selection for
 * refresh, load-more, search, retry and item clicks.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.StoreAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.net.store.StoreListPresenter;
import com.zalterix.cloud.mvp.store.view.StoreWarningCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class ChooseStoreActivity extends BaseActivity
 implements StoreWarningCallback{

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView listView;
    StateView stateView;
    StoreAdapter adapter;
    StoreListPresenter presenter;
    /**
     * Number of the next page to request. It starts at 1 and becomes the received page plus one
     * after every non-empty page.
     */
    int pageIndex = 1;
    String keyword = "";
    ClearEditText searchEdit;

    public static final String EXTRA_TYPE = "extras.Type";
    public static final String EXTRA_STORE_INFO = "extras.StoreInfo";
    public static final String EXTRA_STORE_ID = "extras.storeid";

    /**
     * Adapter index of the chosen store; -1 means nothing is selected. It is reset whenever the
     * item list is cleared, so it never points into a replaced list.
     */
    int selectedPosition = -1;
    /**
     * Uid of the store to leave out of the list. It stays 0 when the extra is absent, and any
     * value of 0 or less disables filtering.
     */
    long storeUid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_listview_layout;
    }

    @Override
    protected void initView() {

        // The intent must carry extras; the type string becomes the screen title.
        String type = getIntent().getExtras().getString(EXTRA_TYPE);
        setTitleBar(type, true);

        storeUid = getIntent().getExtras().getLong(EXTRA_STORE_ID);


        searchEdit = (ClearEditText) findView(R.id.searchEdit);

        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        listView = (RefreshRecyclerView) findView(R.id.refreshListView);
        stateView = (StateView) findView(R.id.stateView);

        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreAdapter(this);
        listView.setAdapter(adapter);

        presenter = new StoreListPresenter(this);

        // Page size 15 is used in every call, and showStoreListResponse compares against 15 to decide on
        // load-more. Change them together.
        presenter.loadStoreList(1, keyword, 15, true);
    }

    @Override
    protected void initData() {

        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {

                // Without a selection the confirm tap does nothing and the activity stays open.
                if (selectedPosition == -1 || adapter == null) {
                    return;
                }

                StoreBean item = (StoreBean) adapter.getItems().get(selectedPosition);

                Intent intent = new Intent();
                intent.putExtra(EXTRA_STORE_INFO, item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // 下拉刷新
        refreshLayout.setOnRefreshListener(ChooseStoreRefreshListener.create(this));

        // 加载更多
        listView.setOnLoadMoreListener(ChooseStoreLoadMoreListener.create(this));

        // 搜索点击
        searchEdit.setOnEditorActionListener(ChooseStoreEditorActionListener.create(this));

        // 点击执行刷新：如果有错和网络错误才点击有效
        stateView.setOnRetryListener(ChooseStoreClickListener.create(this));

        // 列表项点击（选择门店）
        adapter.setOnItemClickListener(ChooseStoreItemListener.create(this));

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * The pageIndex parameter is the page that was answered and shadows the field, which is
     * updated through this.pageIndex.
     */
    @Override
    public void showStoreListResponse(String response, int pageIndex) {
        // 解析返回数据
        JSONObject json = JSON.parseObject(response);
        // When handleResponse rejects the reply, the list is left as is and the error state shows
        // a message taken from the same JSON.
        if (CommonUtils.handleResponse(json, this)) {
            // 获取数据
            String itemsJson = json.getString("items");
            List<StoreBean> storesList = JsonUtils.parseList(itemsJson, StoreBean.class);

            // An empty page leaves the current items alone; with no items shown it shows the empty state.
            if (storesList != null && storesList.size() >= 1) {

                // 清空老数据
                if (pageIndex == 1) {
                    adapter.getItems().clear();
                    selectedPosition = -1;
                    adapter.setSelectedPosition(-1);
                }
                // 页数自增
                this.pageIndex = pageIndex + 1;
                // 过滤掉当前门店
                List<StoreBean> filterList = filterStores(storesList);
                adapter.getItems().addAll(filterList);
                adapter.notifyDataSetChanged();

                // 是否需要加载更多
                if (adapter.getItems() != null && adapter.getItems().size() > 0) {

                    // Examples: 15 stores with none removed enables load-more, and 12 with none
                    // removed disables it. A page that lost the excluded store keeps load-more on
                    // even when short, such as 8 reduced to 7, and the following empty page then
                    // turns it off below.
                    if (filterList.size() == storesList.size()) {
                        if (storesList.size() < 15) {
                            listView.setHasLoadMore(false);
                        } else {
                            listView.setHasLoadMore(true);
                        }
                    } else if (filterList.size() < storesList.size()) {
                        listView.setHasLoadMore(true);
                    }
                    // 展示数据页面
                    stateView.setState(StateView.STATE_HIDDEN);
                } else {
                    stateView.setState(StateView.STATE_EMPTY);
                    stateView.setMessage("暂无数据");
                }
            } else if (pageIndex > 1 && !adapter.getItems().isEmpty()) {
                listView.setHasLoadMore(false);
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            // 显示错误页面
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(json));
        }

    }

    @Override
    public void showStoreWarning(String msg) {
        // 显示错误页面
        stateView.setState(StateView.STATE_EMPTY_DATA);
        // Concatenating with an empty string makes the message text even for a null msg, which
        // shows as the word null.
        stateView.setMessage("" + msg);
    }

    @Override
    public void onStoreStatus(int pageIndex) {
        // 结束加载框
        if (pageIndex == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            listView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }


    static void handleRefresh(ChooseStoreActivity activity) {
        // Items are not cleared here; the page-1 reply replaces them, so the old list stays
        // visible until data arrives.
        activity.pageIndex = 1;
        activity.presenter.loadStoreList(1, activity.keyword, 15, true);
    }

    static void handleLoadMore(ChooseStoreActivity activity) {
        // pageIndex already holds the next page to fetch, so it is passed unchanged.
        activity.presenter.loadStoreList(activity.pageIndex, activity.keyword, 15, true);
    }

    static boolean handleEditorAction(ChooseStoreActivity activity, TextView view, int actionId, KeyEvent event) {
        // Only the search action is handled, and it returns true to consume the event. Any other
        // action returns false and is left to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && activity.adapter != null) {
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.pageIndex = 1;
            // Clears the list and selection at once and shows the loading state, so the old
            // results never appear next to the new keyword.
            activity.adapter.getItems().clear();
            activity.selectedPosition = -1;
            activity.adapter.setSelectedPosition(-1);
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.presenter.loadStoreList(1, activity.keyword, 15, true);
            return true;
        }
        return false;
    }

    static void handleClick(ChooseStoreActivity activity, View view) {
        // Retries the current pageIndex, which is still 1 if the first load failed.
        activity.presenter.loadStoreList(activity.pageIndex, activity.keyword, 15, true);
    }

    static void handleItemClick(ChooseStoreActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedPosition = position;
        // The position is stored both here for the confirm action and in the adapter for
        // highlighting.
        activity.adapter.setSelectedPosition(position);
    }

    static boolean matchesStore(ChooseStoreActivity activity, StoreBean bean) {
        // True for every store except the one whose uid was passed in.
        return bean.getStoreuid() != activity.storeUid;
    }

    private List<StoreBean> filterStores(List<StoreBean> rawList) {
        // With no uid to exclude, the list from the response is returned as is; otherwise a new
        // filtered list is built.
        if (storeUid > 0 ) {
            rawList = (List<StoreBean>) com.annimon.stream.Stream.of(rawList)
                    .filter(ChooseStoreFilterPredicate.create(this))
                    .collect(com.annimon.stream.Collectors.toList());
        }
        return rawList;
    }
}
