/*
 * Lists the doubt categories and opens a tabbed screen for the one that is tapped.
 * TargetDoubtClassPresenter fetches the list on every onResume and again on a retry from the state
 * view, and the result arrives in showTargetDoubtList or showListError. Tapping a row passes that
 * row's type to TargetDoubtTabActivity under EXTRA_TYPE.
 */
package com.zalterix.cloud.activity.target;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.adapter.TargetDoubtListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.TargetDoubtListBean;
import com.zalterix.cloud.salestarget.TargetDoubtClassPresenter;
import com.zalterix.cloud.callback.doubt.TargetDoubtListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class TargetDoubtListActivity extends BaseActivity implements TargetDoubtListView {
    private StateView stateView;
    private RefreshRecyclerView recyclerView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    TargetDoubtListAdapter adapter;
    TargetDoubtClassPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("目标疑义", true);
        refreshLayout = findView(R.id.refreshLayout);
        stateView = findView(R.id.stateView);
        recyclerView = findView(R.id.refreshRecycle);
        // Pull-to-refresh and load-more are both turned off, so reloading happens only through
        // onResume and the retry control.
        refreshLayout.setEnabled(false);
        recyclerView.setHasLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TargetDoubtListAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = new TargetDoubtClassPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so the list is fetched again each time the
        // screen comes back to the foreground.
        presenter.loadDoubtClassList();
    }

    static void callOnRetryClick(TargetDoubtListActivity activity, View view) {
        activity.presenter.loadDoubtClassList();
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(TargetDoubtListRetryListener.create(this));
        adapter.setOnItemClickListener(TargetDoubtListItemClickListener.create(this));
    }

    static void callOnItemClick(TargetDoubtListActivity activity, View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The position indexes the adapter's current items; a null entry is skipped and nothing is
        // opened.
        TargetDoubtListBean item = activity.adapter.getItems().get(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            // Only the type is passed on; TargetDoubtTabActivity picks its title from it, where 1
            // gives one title and any other value gives the other.
            bundle.putInt(TargetDoubtTabActivity.EXTRA_TYPE, item.getType());
            activity.openActivityWithBundle(TargetDoubtTabActivity.class, bundle);
        }
    }

    @Override
    public void showTargetDoubtList(List<TargetDoubtListBean> items) {
        adapter.setItems(items);
        // The items are set before the state view is hidden, so the list is already filled when it
        // shows.
        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showListError(String msg, int state) {
        // The adapter keeps whatever items it already had; only the state view changes.
        stateView.setState(state);
        stateView.setMessage(msg);
    }
}
