/*
 * Shows the paged training list with pull-to-refresh, load-more, and a state view for empty or
 * failed loads. The presenter answers through showTrainings with the items and a loadType that the
 * code treats as the page number, through showCount to end the refresh or load-more spinner, and
 * through showListError. pageIndex holds the next page to request: it is reset to 1 on resume and
 * on refresh, and set to the delivered page plus one after each load. Tapping an item opens
 * TrainingDetailTabActivity with that item's bean.
 */
package com.zalterix.cloud.activity.training;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.training.adapter.TrainListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.training.TrainingListBean;
import com.zalterix.cloud.training.TrainingListPresenter;
import com.zalterix.cloud.callback.training.TrainingListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/*
    培训列表
 */
public class TrainingListActivity extends BaseActivity implements TrainingListView {

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    StateView stateView;
    TrainListAdapter adapter;
    TrainingListPresenter presenter;
    /**
     * Next page to request; 1 means the first page.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("培训", true);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.nav_bar_color));
        adapter = new TrainListAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = new TrainingListPresenter(this, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and reloads the list from page 1.
        pageIndex = 1;
        presenter.loadTrainingList(1);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(TrainingListItemClickListener.create(this));
        refreshLayout.setOnRefreshListener(TrainingListRefreshListener.create(this));
        recyclerView.setOnLoadMoreListener(TrainingListLoadMoreListener.create(this));
        stateView.setOnRetryListener(TrainingListRetryClickListener.create(this));
    }

    static void onItemClick(TrainingListActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position, not the position argument. A
        // null bean opens nothing.
        TrainingListBean bean = (TrainingListBean) activity.adapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(TrainingDetailTabActivity.EXTRA_TRAIN, bean);
            activity.openActivity(TrainingDetailTabActivity.class, bundle);
        }
    }

    static void onRefresh(TrainingListActivity activity) {
        activity.pageIndex = 1;
        activity.presenter.loadTrainingList(1);
    }

    /**
     * Requests pageIndex, which showTrainings has already moved past the last loaded page. For
     * example, after page 2 arrives, pageIndex is 3.
     */
    static void onLoadMore(TrainingListActivity activity) {
        activity.presenter.loadTrainingList(activity.pageIndex);
    }

    /**
     * Retries the page in pageIndex, which is still the page that failed, because only
     * showTrainings advances it.
     */
    static void onRetry(TrainingListActivity activity, View view) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadTrainingList(activity.pageIndex);
    }

    /**
     * loadType 1 clears the list first, so a refresh replaces the items and later pages append to
     * them. pageIndex becomes loadType + 1, for example 2 after page 1. A page with fewer than 15
     * items turns load-more off, and 15 or more turn it on. An empty combined list shows the empty
     * state instead.
     */
    @Override
    public void showTrainings(List<TrainingListBean> trainingListBeen, int loadType) {
        if (loadType == 1) {
            adapter.getItems().clear();
        }
        this.pageIndex = loadType + 1;
        this.adapter.getItems().addAll(trainingListBeen);
        this.adapter.notifyDataSetChanged();
        if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        } else {
            if (trainingListBeen.size() < 15) {
                recyclerView.setHasLoadMore(false);
            } else {

                recyclerView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }
    }

    @Override
    public void showListError(String msg, int loadType) {
        // Here loadType is used directly as a StateView state, not as a page number.
        stateView.setState(loadType);
        stateView.setMessage(msg);
    }

    /**
     * loadType 1 ends the pull-to-refresh spinner and any other value ends load-more, so page 1
     * loaded from onResume also finishes through onRefreshComplete.
     */
    @Override
    public void showCount(int loadType) {
        if (loadType == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            recyclerView.onLoadMoreComplete();
        }
        this.adapter.notifyDataSetChanged();
    }
}
