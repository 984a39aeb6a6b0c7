/*
 * Shows a paged, keyword-searchable employee list and opens a detail screen for a tapped row.
 * initView binds the views, creates the adapter and presenter and asks EmployeeListPresenter for
 * page 1. initData then uses those fields to attach listeners built by factory classes from this
 * activity, so it depends on initView having run first. Answers come back through the ScoreView
 * callbacks: showResult fills the adapter and advances the shared page counter, showCount ends the
 * active spinner, and showMessage shows an error text.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.KeyEvent;
import android.view.View;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.EmployeeListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.employee.presenter.EmployeeListPresenter;
import com.zalterix.cloud.callback.staff.ScoreView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class EmployeeListActivtiy extends BaseActivity implements ScoreView {
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    EmployeeListAdapter adapter; //员工列表
    ClearEditText searchEdit; //请输入员工名称
    StateView stateView; //状态
    /**
     * Next page to request for load-more; showResult sets it to the delivered page plus one, so
     * after page 1 arrives it holds 2.
     */
    int page = 1;
    /**
     * Keyword sent with every request; it stays empty until a search action stores the trimmed box
     * text.
     */
    String keyword = "";
    EmployeeListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_listview_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("\u5458\u5de5\u4fe1\u606f", true);

        searchEdit = findView(R.id.searchEdit);
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.refreshListView);
        stateView = findView(R.id.stateView);

        searchEdit.setHint("\u8bf7\u8f93\u5165\u5458\u5de5\u540d\u79f0");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.nav_bar_color));
        adapter = new EmployeeListAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = new EmployeeListPresenter(this);
        presenter.loadEmployees(1, keyword);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(EmployeeListRefreshListener.create(this));

        recyclerView.setOnLoadMoreListener(EmployeeListLoadMoreListener.create(this));

        searchEdit.setOnEditorActionListener(EmployeeListEditorListener.create(this));

        adapter.setOnItemClickListener(EmployeeListItemClickListener.create(this));

        stateView.setOnRetryListener(EmployeeListClickListener.create(this));
    }

    /**
     * Always requests page 1; the zero written to page is overwritten once showResult handles the
     * reply.
     */
    void refreshData() {
        page = 0;
        presenter.loadEmployees(1, keyword);
    }

    void loadMoreData() {
        LogUtil.debug("" + page);
        presenter.loadEmployees(page, keyword);
    }

    /**
     * Returns true for the search action while the adapter exists, and false for anything else so
     * other editor actions keep their default handling. A search stores the new keyword, empties
     * the list, shows the loading state and restarts from page 1.
     */
    boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = true;
        if (actionId == EditorInfo.IME_ACTION_SEARCH && adapter != null) {
            keyword = searchEdit.getText().toString().trim();
            page = 0;
            adapter.clear();
            stateView.setState(StateView.STATE_LOADING);
            presenter.loadEmployees(1, keyword);
        } else {
            handled = false;
        }
        return handled;
    }

    void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes the same item list that showResult fills; only the user id is passed on
        // to the detail screen.
        EmployeeListBean bean = (EmployeeListBean) adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("exteas.emId", bean.getUseruid());
            openActivity(EmployeeDetailActivity.class, bundle);
        }
    }

    /**
     * Retry reloads page 1 with the current keyword, so an entered search term is kept.
     */
    void onClick(View view) {
        stateView.setState(StateView.STATE_LOADING);
        presenter.loadEmployees(1, keyword);
    }

    @Override
    public void showResult(String result, int page) {
        JSONObject json = JSON.parseObject(result);
        // handleResponse decides whether the parsed reply counts as success; otherwise the state
        // view shows the text getErrorMessage takes from the same JSON.
        if (CommonUtils.handleResponse(json, this)) {
            List<EmployeeListBean> items = JsonUtils.parseList(json.getString("items"), EmployeeListBean.class);

            // Page 1 replaces the list and any other page appends. Example: page 1 with 15 items
            // clears the list, adds 15, sets page to 2 and keeps load-more on; page 2 with 6 items
            // then brings the total to 21, sets page to 3 and turns load-more off, because 6 is
            // below 15.
            if (page == 1) {
                adapter.getItems().clear();
            }
            this.page = page + 1;

            adapter.getItems().addAll(items);
            adapter.notifyDataSetChanged();

            // The empty state depends on the whole list, not the latest batch, so an empty later
            // page leaves earlier rows visible.
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                if (items.size() < 15) {
                    recyclerView.setHasLoadMore(false);
                } else {
                    recyclerView.setHasLoadMore(true);
                }
                stateView.setState(StateView.STATE_HIDDEN);
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("\u6682\u65e0\u6570\u636e");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(json));
        }
    }

    @Override
    public void showMessage(String message) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage("" + message);
    }

    @Override
    public void showCount(int count) {
        // A count of 1 ends the pull-to-refresh animation; any other value ends the load-more
        // footer.
        if (count == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            recyclerView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
