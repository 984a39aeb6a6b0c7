/*
 * Shows one user's exam scores as a paged list, with the user id taken from the launching intent.
 * initView builds the views, creates an ExamScorePresenter with this activity as its view and asks
 * for page 1. initData then attaches the retry, refresh, load-more and item listeners, each a
 * small class calling back into the static handlers here. showScores fills the adapter and
 * advances pageIndex, the state those handlers share to decide which page to request.
 */
package com.zalterix.cloud.activity.examination;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.ExamScoreAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ExamScoreBean;
import com.zalterix.cloud.bean.examination.MyExamStatisticsBean;
import com.zalterix.cloud.exam.api.ExamScorePresenter;
import com.zalterix.cloud.callback.exam.ExamStatisticsView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class UserScoreListActivity extends BaseActivity implements ExamStatisticsView {
    /**
     * Intent extra key for the user whose scores are shown; getLong yields 0 when the key is
     * absent.
     */
    public static final String userIdExtra = "extras.UserId";
    long userId = 0;
    /**
     * Page to request next: it starts at 1, and showScores sets it to the delivered page plus one,
     * so after page 2 it holds 3.
     */
    int pageIndex = 1;
    StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecycle;
    ExamScoreAdapter adapter;
    ExamScorePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("成绩详情", true);
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycle = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        refreshRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamScoreAdapter(this);
        refreshRecycle.setAdapter(adapter);
        // The launching intent must carry an extras bundle; the user id read here is reused by
        // every later request.
        userId = getIntent().getExtras().getLong(userIdExtra);
        presenter = new ExamScorePresenter(this, this);
        presenter.loadScoreList(1, userId);
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(UserScoreListRetryListener.create(this));
        refreshLayout.setOnRefreshListener(UserScoreListRefreshListener.create(this));
        refreshRecycle.setOnLoadMoreListener(UserScoreListLoadMoreListener.create(this));
        adapter.setOnItemClickListener(UserScoreListItemClickListener.create(this));
    }

    static void onRetryClick(UserScoreListActivity activity, View view) {
        // Reloads pageIndex, which after at least one delivered page is the next page not yet
        // shown rather than the first.
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadScoreList(activity.pageIndex, activity.userId);
    }

    static void onRefreshList(UserScoreListActivity activity) {
        // Resetting to 1 makes showScores clear the list before adding, so a refresh replaces the
        // rows rather than appending to them.
        activity.pageIndex = 1;
        activity.presenter.loadScoreList(1, activity.userId);
    }

    static void onLoadMoreList(UserScoreListActivity activity) {
        activity.presenter.loadScoreList(activity.pageIndex, activity.userId);
    }

    // Opens the result tabs of the tapped exam for this user
    static void onScoreItemClick(UserScoreListActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the adapter's item list directly; a null item opens nothing.
        ExamScoreBean bean = (ExamScoreBean) activity.adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.ExamID", bean.getExamuid());
            bundle.putInt("Extras.Count", bean.getCount());
            bundle.putLong("Extras.userId", activity.userId);
            activity.openActivityWithBundle(ExamResultTabActivity.class, bundle);
        }
    }

    @Override
    public void showStatistics(List<MyExamStatisticsBean> list, double averageScore, double averageRate, double passRate) {

    }

    @Override
    public void showError(String message, int state) {

    }

    @Override
    public void showScores(List<ExamScoreBean> result, int pageIndex) {
        // Only page 1 replaces the list; later pages are appended to what is already shown.
        if (pageIndex == 1) {
            adapter.getItems().clear();
        }
        this.pageIndex = pageIndex + 1;
        adapter.getItems().addAll(result);
        adapter.notifyDataSetChanged();
        // The empty check covers the whole list, so an empty later page leaves earlier rows
        // visible.
        if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        } else {
            // A page shorter than 15 items is the last one
            if (result.size() < 15) {
                refreshRecycle.setHasLoadMore(false);
            } else {
                // Exactly 15 rows keep load-more on, so one more request may return an empty page,
                // whose size 0 then switches it off.
                refreshRecycle.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }
    }

    @Override
    public void showMessage(String message) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
    }

    @Override
    public void showCount(int count) {
        // Chooses the refresh or load-more indicator from the current pageIndex; since showScores
        // advances pageIndex, the choice depends on whether this runs before or after it.
        if (pageIndex == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            this.refreshRecycle.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }
}
