/*
 * Shows a credit balance passed in as a double extra and, below it, a paged list of credit records
 * fetched through CreditFlowPresenter. The first load, onRefresh and onRetry all ask for page 1,
 * while onLoadMore asks for pageIndex, which showResult advances after each non-empty page. A page
 * 1 reply replaces the list and later pages append to it; showTotal then ends whichever spinner
 * that page number belongs to. onItemClick opens ExpenditureDetailsActivity with the tapped
 * record's bill number.
 */
package com.zalterix.cloud.activity.store;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.store.adapter.CreditAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.CreditBean;
import com.zalterix.cloud.presenter.CreditFlowPresenter;
import com.zalterix.cloud.view.common.ResultView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class CreditDetailActivity extends BaseActivity implements ResultView {

    public static final String EXTRA_CREDIT = "extras.Credit";

    private TextView creditText;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    StateView stateView;

    CreditAdapter adapter;
    CreditFlowPresenter presenter;

    /**
     * Next page to request. Example: page 1 brings 15 rows, so this becomes 2 and load-more stays
     * on; page 2 brings 7 rows, so it becomes 3 and load-more turns off.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("信贷余额流水", true);
        creditText = (TextView) findView(R.id.creditTextView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);

        creditText.setText(CommonUtils.formatMoney(getIntent().getExtras().getDouble(EXTRA_CREDIT)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter = new CreditFlowPresenter(this);
        adapter = new CreditAdapter(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.nav_bar_color));
        recyclerView.setAdapter(adapter);
        presenter.loadPage(1);
    }

    /**
     * Restarting at page 1 is enough to reset the list, because showResult clears the adapter for
     * any page 1 reply.
     */
    static void onRefresh(CreditDetailActivity activity) {
        activity.presenter.loadPage(1);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(CreditDetailRefreshListener.create(this));
        recyclerView.setOnLoadMoreListener(CreditDetailLoadMoreListener.create(this));
        stateView.setOnRetryListener(CreditDetailClickListener.create(this));
        recyclerView.setOnItemClickListener(CreditDetailItemClickListener.create(this));
    }

    static void onLoadMore(CreditDetailActivity activity) {
        activity.presenter.loadPage(activity.pageIndex);
    }

    static void onRetry(CreditDetailActivity activity, View view) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadPage(1);
    }

    /**
     * position indexes the adapter's items, the same list showResult fills, so it maps to the
     * tapped record.
     */
    static void onItemClick(CreditDetailActivity activity, RecyclerView.ViewHolder holder, int position) {
        CreditBean bean = (CreditBean) activity.adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString(ExpenditureDetailsActivity.EXTRA_BILLNO, bean.getBillno());
            activity.openActivity(ExpenditureDetailsActivity.class, bundle);
        }
    }

    @Override
    public void showResult(String result, int pageIndex) {

        LogUtil.info("getCreditSueecss--->" + result);

        JSONObject response = JSON.parseObject(result);
        if (CommonUtils.handleResponse(response, this)) {
            List<CreditBean> bean = JsonUtils.parseList(response.getString("Items"), CreditBean.class);
            // Clearing happens before the size check, so an empty page 1 reply empties the list
            // and ends in the empty state below.
            if (pageIndex == 1) {
                adapter.getItems().clear();
            }

            if (bean != null && bean.size() > 0) {
                // Derived from the page number passed in with the reply, not from the current
                // field value.
                this.pageIndex = pageIndex + 1;
                adapter.getItems().addAll(bean);
                adapter.notifyDataSetChanged();

                if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                    // A page shorter than 15 rows is taken as the last one. A page of exactly 15
                    // keeps load-more on, and the next, empty page turns it off in the branch
                    // below.
                    if (bean.size() < 15) {
                        recyclerView.setHasLoadMore(false);
                    } else {
                        recyclerView.setHasLoadMore(true);
                    }
                    stateView.setState(StateView.STATE_HIDDEN);
                } else {
                    stateView.setState(StateView.STATE_EMPTY);
                    stateView.setMessage("暂无数据");
                }

            } else {
                // An empty later page keeps the rows already held by the adapter and turns
                // load-more off.
                if (adapter.getItems().size() > 0) {
                    recyclerView.setHasLoadMore(false);
                    stateView.setState(StateView.STATE_HIDDEN);
                } else {
                    stateView.setState(StateView.STATE_EMPTY);
                    stateView.setMessage("暂无数据");
                }
            }

        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(response));
        }
    }

    @Override
    public void showMessage(String msg) {
        // String concatenation turns a null message into the text null instead of failing.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage("" + msg);
    }

    /**
     * Page 1 requests come from the first load, refresh or retry, so their reply ends the
     * pull-to-refresh spinner; any other page ends the load-more footer.
     */
    @Override
    public void showTotal(int pageIndex) {
        if (pageIndex == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            recyclerView.onLoadMoreComplete();
        }

        adapter.notifyDataSetChanged();
    }
}
