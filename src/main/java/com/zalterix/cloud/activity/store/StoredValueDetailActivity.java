/*
 * Shows the stored-value flow entries for one store. The caller passes the store bean and a
 * balance; the store's name and the balance fill the header, and the list pages through entries
 * fetched by the store's uid. The refresh, load-more and retry listeners read the package-visible
 * presenter, store and page fields. Responses come through showItemStatus, which fills the list,
 * and onItemStatus, which ends the spinner or footer.
 */
package com.zalterix.cloud.activity.store;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.store.adapter.StoredValueDetailAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoredValueBean;
import com.zalterix.cloud.bean.store.StoredValueDetailBean;
import com.zalterix.cloud.net.store.StoredFlowPresenter;
import com.zalterix.cloud.mvp.store.view.StoreItemCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * 门店储值额度流水
 */
public class StoredValueDetailActivity extends BaseActivity implements StoreItemCallback {

    /**
     * Key for the serialized StoredValueBean; it must be present, because its name and uid are
     * read without a null check.
     */
    public static final String EXTRA_STORE = "extras.store";
    /**
     * Key for the double balance shown in the header; if it is absent, getDouble gives 0.0.
     */
    public static final String EXTRA_BALANCE = "extras.balance";

    private TextView storeNameTextView;
    private TextView valueTextView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshListView;
    StateView stateView;

    private StoredValueDetailAdapter adapter;
    StoredFlowPresenter presenter;
    /**
     * Store whose flow is listed; it is set once in initView, and the listeners read it for its
     * uid.
     */
    StoredValueBean store;
    /**
     * Next page for load-more; it is set to index + 1 after a non-empty response.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storedvalue_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("\u95e8\u5e97\u50a8\u503c\u989d\u5ea6\u6d41\u6c34", true);

        storeNameTextView = (TextView) findView(R.id.storeNameTextView);
        valueTextView = (TextView) findView(R.id.valueTextView);
        refreshLayout = (SwipeRefreshLayoutAndMore)findView(R.id.refreshLayout);
        refreshListView = (RefreshRecyclerView)findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);

        refreshListView.setLayoutManager(new LinearLayoutManager(StoredValueDetailActivity.this, LinearLayoutManager.VERTICAL, false));

        store = (StoredValueBean) getIntent().getExtras().getSerializable(EXTRA_STORE);
        valueTextView.setText(CommonUtils.formatMoney(getIntent().getExtras().getDouble(EXTRA_BALANCE)));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(StoredValueDetailActivity.this,R.color.nav_bar_color));

        storeNameTextView.setText(store.getStorename());

        adapter = new StoredValueDetailAdapter(this);
        refreshListView.setAdapter(adapter);

        presenter = new StoredFlowPresenter(this);
        // Passes page 1 directly rather than the page field, filtered by the store's uid.
        presenter.loadStoredFlow(1,store.getStoreuid());
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(StoredValueDetailRefreshListener.of(this));
        refreshListView.setOnLoadMoreListener(StoredValueDetailLoadMoreListener.of(this));
        stateView.setOnRetryListener(StoredValueDetailRetryListener.of(this));
    }

    @Override
    public void showItemStatus(String results, int index) {
        boolean handleReponse = false;
        JSONObject jsonObject = JSON.parseObject(results);
        handleReponse = CommonUtils.handleResponse(jsonObject, this);
        if (handleReponse) {
            List<StoredValueDetailBean> list = JsonUtils.parseList(jsonObject.getString("items"), StoredValueDetailBean.class);

            // The first page clears the rows before the empty check, so an empty refresh leaves no
            // stale rows behind the empty state; later pages keep the rows already shown.
            if(index == 1)  adapter.getItems().clear();

            // An empty page at any index shows the empty state and leaves page and the load-more
            // flag untouched.
            if (list == null || list.size() < 1) {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("\u6682\u65e0\u6570\u636e");
                return;
            }

            // For example, after page 2 arrives, page becomes 3 for the next load-more.
            page = index + 1;
            adapter.getItems().addAll(list);
            adapter.notifyDataSetChanged();
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                // A page of fewer than 15 entries is treated as the last one and turns load-more
                // off.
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
    public void showItemMessage(String result) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        // Concatenating with an empty string shows a null message as the text "null".
        stateView.setMessage("" + result);
    }

    @Override
    public void onItemStatus(int index) {
        // Index 1 ends the refresh spinner, any other index ends the load-more footer, and the
        // adapter is redrawn in both cases.
        if (index == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshListView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }
}
