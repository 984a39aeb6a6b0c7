/*
 * Shows a total stored-value amount passed in by the caller, with a searchable, paged list of
 * per-store stored-value entries. initView reads the amount, builds the list and requests the
 * first page. initData wires refresh, load-more, retry, search and item-click listeners that share
 * the package-visible page, keyword, presenter, adapter and stateView fields. Results come back
 * through showCardStatus, which fills the list, and onCardStatus, which ends the spinner or
 * footer. Tapping a row opens the per-store flow screen.
 */
package com.zalterix.cloud.activity.store;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.store.adapter.StoredValueAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoredValueBean;
import com.zalterix.cloud.net.store.StoredValuePresenter;
import com.zalterix.cloud.mvp.store.view.StoreCardCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * 储值额度余额
 */
public class StoredValueActivity extends BaseActivity implements StoreCardCallback {

    /**
     * Intent key for the double amount shown at the top; the launching intent must carry extras,
     * since they are read without a null check.
     */
    public static final String EXTRA_VALUE = "extras.Value";

    private TextView valueTextView;
    StateView stateView;
    ClearEditText searchEditText;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshListView;

    StoredValuePresenter presenter;
    StoredValueAdapter adapter;
    /**
     * Starts empty; the search listener replaces it, and refresh, load-more and retry resend it.
     */
    String keyword = "";
    /**
     * Next page to load; it becomes index + 1 after each non-empty response, for example 3 after
     * page 2 arrives.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stored_value_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("\u50a8\u503c\u989d\u5ea6\u4f59\u989d\u8be6\u60c5", true);
        valueTextView = (TextView) findView(R.id.valueTextView);
        stateView = (StateView) findView(R.id.stateView);
        searchEditText = (ClearEditText)findView(R.id.searchEdit);
        refreshLayout = (SwipeRefreshLayoutAndMore)findView(R.id.refreshLayout);
        refreshListView = (RefreshRecyclerView)findView(R.id.refreshListView);

        // getDouble yields 0.0 when the key is absent, so a missing amount shows as a formatted
        // zero.
        valueTextView.setText(CommonUtils.formatMoney(getIntent().getExtras().getDouble(EXTRA_VALUE)));
        refreshListView.setLayoutManager(new LinearLayoutManager(StoredValueActivity.this, LinearLayoutManager.VERTICAL, false));

        adapter = new StoredValueAdapter(this);
        refreshListView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(StoredValueActivity.this,R.color.nav_bar_color));

        presenter = new StoredValuePresenter(this);
        // page is still 1 and keyword still empty here, so this requests the unfiltered first
        // page.
        presenter.loadStoredValues(page,keyword);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(StoredValueRefreshListener.of(this));
        refreshListView.setOnLoadMoreListener(StoredValueLoadMoreListener.of(this));
        stateView.setOnRetryListener(StoredValueRetryListener.of(this));
        searchEditText.setOnEditorActionListener(StoredValueEditorActionListener.of(this));

        // The click listener goes on the RefreshRecyclerView rather than the adapter, so its
        // callback receives only the holder and position.
        refreshListView.setOnItemClickListener(StoredValueItemClickListener.of(this));
    }

    @Override
    public void showCardStatus(String results, int index) {
        boolean handleReponse = false;
        JSONObject jsonObject = JSON.parseObject(results);
        LogUtil.info("getStoredValueSuccess---" + results);
        handleReponse = CommonUtils.handleResponse(jsonObject, this);
        if (handleReponse) {
            List<StoredValueBean> list = JsonUtils.parseList(jsonObject.getString("items"), StoredValueBean.class);
            // Any empty response, first page or later, switches to the empty state and leaves page
            // and the load-more flag as they were.
            if (list == null || list.size() == 0) {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("\u6682\u65e0\u6570\u636e");
                return;
            }

            // A first-page result replaces the rows, so refresh and search do not duplicate them.
            if (index == 1)  adapter.getItems().clear();

            page = index + 1;
            adapter.getItems().addAll(list);
            adapter.notifyDataSetChanged();
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                // Fewer than 15 rows marks the last page and turns load-more off; a page of 15 or
                // more keeps it on.
                if (list.size() < 15) {
                    refreshListView.setHasLoadMore(false);
                } else {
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

    @Override
    public void showCardMessage(String result) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(result);
    }

    @Override
    public void onCardStatus(int index) {
        // Index 1 ends the pull-to-refresh spinner, any other index ends the load-more footer, and
        // the adapter is redrawn either way.
        if (index == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshListView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }
}
