/*
 * Shows a pull-to-refresh list of worker data rows in an attendance approval page, built on
 * LazyLoadFragment. The layout comes from getLayoutId, and initView binds the refresh layout, list
 * and state view from it. It then attaches a LinearLayoutManager and a WorkerDataDetailAdapter
 * tied to the host activity, and hides the state view.
 */
package com.zalterix.cloud.frgment.attendance;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.WorkerDataDetailAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

public class WorkersDataApprovalFragment extends LazyLoadFragment {

    private StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    private WorkerDataDetailAdapter adapter;

    public static WorkersDataApprovalFragment newInstance() {
        return new WorkersDataApprovalFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        // These casts assume the layout holds these ids with these view types; a different view
        // type under an id fails here with ClassCastException.
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);

        // getActivity is passed to the adapter and layout manager, so initView depends on the
        // fragment being attached to an activity when it runs.
        adapter = new WorkerDataDetailAdapter(getActivity());

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    protected void lazyLoad() {

    }
}
