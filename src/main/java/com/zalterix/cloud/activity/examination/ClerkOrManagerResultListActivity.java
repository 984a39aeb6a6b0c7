/*
 * Shows a paged list of users with their exam scores, filtered by a type, area uid and store id
 * taken from the intent. UserScoreListPresenter loads pages; results return through showUsers,
 * errors through showUserScoreError, and showCount ends whichever refresh or load-more spinner was
 * running. pageIndex links these steps: showUsers sets it to the next page, load-more and retry
 * request that page, and pull-to-refresh starts again at 1. Tapping a row opens that user's score
 * list.
 */
package com.zalterix.cloud.activity.examination;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.UserScoreAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.UserListWithScoreBean;
import com.zalterix.cloud.exam.api.UserScoreListPresenter;
import com.zalterix.cloud.callback.exam.UserScoreView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class ClerkOrManagerResultListActivity extends BaseActivity implements UserScoreView {

    public static final String EXTRA_TYPE = "Extras.Type";
    public static final String EXTRA_STORE_ID = "extras.storeId";
    public static final String EXTRA_AREA_UID = "extras.areauid";
    UserScoreListPresenter presenter;
    StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecycler;
    UserScoreAdapter adapter;
    int type;
    long storeId;
    long areaUid;
    /**
     * Next page to request; it stays 1 until the first page arrives.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("成绩详情", true);
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycler = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        refreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        Bundle bundle = getIntent().getExtras();
        // A missing extra falls back to 0 for each of the three values.
        type = bundle.getInt(EXTRA_TYPE, 0);
        storeId = bundle.getLong(EXTRA_STORE_ID, 0);
        areaUid = bundle.getLong(EXTRA_AREA_UID, 0);

        adapter = new UserScoreAdapter(this);
        refreshRecycler.setAdapter(adapter);
        presenter = new UserScoreListPresenter(this, this);
        // The first load asks for page 1 with an empty string as the last argument, as every
        // request in this class does.
        presenter.loadUserListWithScore(type, areaUid, storeId, 1, "");
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(ClerkOrManagerRefreshListener.create(this));
        refreshRecycler.setOnLoadMoreListener(ClerkOrManagerLoadMoreListener.create(this));
        stateView.setOnRetryListener(ClerkOrManagerClickListener.create(this));
        adapter.setOnItemClickListener(ClerkOrManagerItemClickListener.create(this));
    }

    static void onRefresh(ClerkOrManagerResultListActivity activity) {
        // Refresh starts over at page 1. When that page returns, showUsers clears the old rows and
        // moves pageIndex to 2.
        activity.pageIndex = 1;
        activity.presenter.loadUserListWithScore(activity.type, activity.areaUid, activity.storeId, 1, "");
    }

    static void onLoadMore(ClerkOrManagerResultListActivity activity) {
        // Requests pageIndex, which showUsers left one past the last loaded page, so after page 2
        // arrives this asks for page 3.
        activity.presenter.loadUserListWithScore(activity.type, activity.areaUid, activity.storeId, activity.pageIndex, "");
    }

    static void onClick(ClerkOrManagerResultListActivity activity, View view) {
        // Retry shows the loading state and repeats the request for pageIndex: page 1 before
        // anything has loaded, otherwise the next page not yet loaded.
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadUserListWithScore(activity.type, activity.areaUid, activity.storeId, activity.pageIndex, "");
    }

    /**
     * 打开所点人员的成绩列表
     */
    static void onItemClick(ClerkOrManagerResultListActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        UserListWithScoreBean bean = (UserListWithScoreBean) activity.adapter.getItems().get(position);
        // A null item at the tapped position is ignored. Otherwise the user's id is passed under
        // the extras.UserId key to UserScoreListActivity.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.UserId", bean.getUseruid());
            activity.openActivity(UserScoreListActivity.class, bundle);
        }
    }

    @Override
    public void showUsers(List<UserListWithScoreBean> datas, int pageIndex) {
        // Page 1 replaces the current rows; any other page is appended.
        if (pageIndex == 1) {
            adapter.getItems().clear();
        }
        // For example, page 1 arriving sets pageIndex to 2, and page 2 arriving sets it to 3.
        this.pageIndex = pageIndex + 1;
        adapter.getItems().addAll(datas);
        adapter.notifyDataSetChanged();

        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            // A page with fewer than 15 rows is taken as the last one: 9 rows turn load-more off,
            // while 15 rows leave it on.
            if (datas.size() < 15) {
                refreshRecycler.setHasLoadMore(false);
            } else {
                refreshRecycler.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }

    }

    @Override
    public void showUserScoreError(String error, int type) {
        stateView.setMessage(error);
        // The type argument is used directly as the StateView state.
        stateView.setState(type);
    }

    @Override
    public void showCount(int type) {
        // A type of 1 ends the pull-to-refresh spinner; any other value ends the load-more
        // spinner.
        if (type == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshRecycler.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }
}
