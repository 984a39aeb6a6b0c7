/*
 * Shows a paged, searchable list of stores, leaving out the store whose id arrives in the
 * "storeid" extra, and lets the user pick one row. Each request asks the presenter for 15 rows.
 * Replies come back through showStoreListResponse, which replaces the list on page 1 and appends
 * on other pages, and through onStoreStatus, which ends the matching spinner. The selection lives
 * in selectedPosition and is reset whenever page 1 or a new search replaces the rows. The
 * title-bar action either returns the chosen store to the caller, or passes it on to
 * ChooseSecondedStaffActivity and relays that screen's result back.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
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

public class SecondedStoreActivity extends BaseActivity implements StoreWarningCallback {
    /**
     * Boolean extra: true makes the title-bar action save and return the store, false makes it a
     * next step to staff selection.
     */
    public static final String EXTRA_TYPE = "extras.Type";
    public static final String EXTRA_TITLE = "extras.title";
    /**
     * Key under which the chosen StoreBean goes into the result intent or into the bundle for the
     * next screen.
     */
    public static final String EXTRA_STORE_INFO = "extras.StoreInfo";
    ClearEditText searchEdit;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshListView;
    StateView stateView;

    StoreAdapter adapter;

    StoreListPresenter presenter;

    private boolean isApproval;

    /**
     * Next page to request. showStoreListResponse sets it to one past the last non-empty page received,
     * so load-more and retry continue from there.
     */
    int pageIndex = 1;
    /**
     * Id of the store to exclude from the list; Bundle.getLong yields 0 when the extra is absent.
     */
    long storeId;
    /**
     * Search text sent with every request; it starts empty and changes only when a search is
     * submitted.
     */
    String keyword = "";
    /**
     * Adapter index of the chosen row, or -1 for none; it indexes the adapter's items, so it must
     * be reset whenever those items are cleared.
     */
    int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_listview_layout;
    }

    @Override
    protected void initView() {
        // The extras are read without a null check, so this screen must be started with a bundle.
        isApproval = getIntent().getExtras().getBoolean(EXTRA_TYPE);
        storeId = getIntent().getExtras().getLong("storeid");
        setTitleBar(getIntent().getExtras().getString(EXTRA_TITLE), true);

        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshListView = (RefreshRecyclerView) findView(R.id.refreshListView);
        stateView = (StateView) findView(R.id.stateView);

        refreshListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreAdapter(this);
        refreshListView.setAdapter(adapter);

        presenter = new StoreListPresenter(this);
        // The first load asks for page 1 directly; pageIndex already holds 1, so a retry before
        // any reply asks for the same page.
        presenter.loadStoreList(1, keyword, 15, false);
    }

    @Override
    protected void initData() {
        // The label reads "保存" (save) in approval mode and "下一步" (next) otherwise, matching the
        // two branches below.
        String tab = !isApproval ? "下一步" : "保存";
        titleBar.addAction(new TitleBar.TitleBarAction(tab) {

            @Override
            public void performAction(View v) {
                // With nothing selected the button does nothing; the cast relies on the adapter
                // holding StoreBean rows.
                if (selectedPosition != -1 && adapter != null) {
                    StoreBean store = (StoreBean) adapter.getItems().get(selectedPosition);
                    if (isApproval) {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_STORE_INFO, store);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(EXTRA_STORE_INFO, store);
                        // Request code 1 is matched in onActivityResult, which forwards the staff
                        // screen's data as this screen's result.
                        openActivityForResultWithBundle(ChooseSecondedStaffActivity.class, bundle, 1);
                    }
                }
            }
        });

        // Each listener object wraps this activity; pull-to-refresh, load-more, retry, row taps
        // and the search key each get their own.
        refreshLayout.setOnRefreshListener(SecondedStoreRefreshListener.create(this));
        refreshListView.setOnLoadMoreListener(SecondedStoreLoadMoreListener.create(this));
        // search with the typed keyword when the search key is pressed
        searchEdit.setOnEditorActionListener(SecondedStoreEditorActionListener.create(this));
        stateView.setOnRetryListener(SecondedStoreClickListener.create(this));
        adapter.setOnItemClickListener(SecondedStoreItemClickListener.create(this));
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    /**
     * Handles the store list reply. Page 1 replaces the rows and later pages
     * append. For example, 15 rows with one being the excluded store show 14 rows, and load-more
     * stays on because rows were filtered. 9 unfiltered rows turn load-more off.
     */
    @Override
    public void showStoreListResponse(String s, int page) {
        JSONObject response = JSON.parseObject(s);
        // When handleResponse rejects the reply, the server's error message goes into the state
        // view and the rows are left as they were.
        if (CommonUtils.handleResponse(response, this)) {
            String items = response.getString("items");
            List<StoreBean> stores = JsonUtils.parseList(items, StoreBean.class);
            if (stores != null && stores.size() >= 1) {
                if (page == 1) {
                    adapter.getItems().clear();
                    selectedPosition = -1;
                    adapter.setSelectedPosition(-1);
                }
                // pageIndex moves only when a page has rows, so after an empty page the next
                // load-more asks for the same page number again.
                pageIndex = page + 1;
                List<StoreBean> resultStores = filterStores(stores);
                adapter.getItems().addAll(resultStores);
                adapter.notifyDataSetChanged();
                // The list can be empty here only when page 1 held nothing but the excluded store,
                // e.g. a single row whose storeuid equals storeId.
                if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                    if (resultStores.size() == stores.size()) { //没有过滤
                        if (stores.size() < 15) refreshListView.setHasLoadMore(false);
                        else refreshListView.setHasLoadMore(true);
                    } else if (resultStores.size() < stores.size()) {   //过滤过
                        refreshListView.setHasLoadMore(true);
                    }
                    stateView.setState(StateView.STATE_HIDDEN);
                } else {
                    stateView.setState(StateView.STATE_EMPTY);
                    stateView.setMessage("暂无数据");
                }
            } else if (page > 1) {
                refreshListView.setHasLoadMore(false);
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(response));
        }
    }

    @Override
    public void showStoreWarning(String s) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage("" + s);
    }

    @Override
    public void onStoreStatus(int page) {
        // Page 1 comes from a refresh or a search, so the pull spinner is ended; any other page
        // ends the load-more footer.
        if (page == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshListView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. Any non-null data is relayed as RESULT_OK whatever
        // resultCode the staff screen set, and this screen closes.
        if (data != null && requestCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    // leaves out the store passed in by the caller
    private List<StoreBean> filterStores(List<StoreBean> stores) {
        return (List) Stream.of(stores).filter(SecondedStoreFilterCallback.create(this))
                .collect(Collectors.toList());
    }

    /**
     * Resets paging and reloads page 1 with the current keyword; the reply then clears the old
     * rows and the selection.
     */
    void refreshStoreList() {
        pageIndex = 1;
        presenter.loadStoreList(1, keyword, 15, false);
    }

    void loadMoreStoreList() {
        presenter.loadStoreList(pageIndex, keyword, 15, false);
    }

    /**
     * Acts only on the search IME action. It clears the rows and the selection at once and shows
     * loading before page 1 is requested; pageIndex becomes 2 once a non-empty reply arrives.
     * Returning true consumes the key event.
     */
    boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && adapter != null) {
            keyword = searchEdit.getText().toString().trim();
            pageIndex = 0;
            adapter.getItems().clear();
            selectedPosition = -1;
            adapter.setSelectedPosition(-1);
            stateView.setState(StateView.STATE_LOADING);
            presenter.loadStoreList(1, keyword, 15, false);
            return true;
        }
        return false;
    }

    /**
     * Retry repeats the current page number with the current keyword.
     */
    void onClick(View v) {
        presenter.loadStoreList(pageIndex, keyword, 15, false);
    }

    /**
     * Stores the tapped index so the title-bar action can read that row, and lets the adapter mark
     * it.
     */
    void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        selectedPosition = position;
        adapter.setSelectedPosition(position);
    }

    /**
     * Keeps every store whose storeuid differs from storeId; with no storeid extra, stores with id
     * 0 are dropped.
     */
    boolean filterCallback(StoreBean store) {
        return store.getStoreuid() != storeId;
    }
}
