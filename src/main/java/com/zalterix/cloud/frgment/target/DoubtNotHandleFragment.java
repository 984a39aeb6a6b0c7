/*
 * Shows one non-paged list of target doubt entries for a single type and requests it from
 * TargetDoubtListPresenter with a second argument of 0 on every resume. initView must run first
 * because it creates the presenter and the adapter. Results come back through showTargetDoubts,
 * which fills the list, or showTargetError, which shows the state overlay. Taps go to
 * DoubtNotHandleItemClickListener, which reads the package-visible type and adapter fields.
 */
package com.zalterix.cloud.frgment.target;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.adapter.TargetDoubtAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.target.TargetDoubtBean;
import com.zalterix.cloud.salestarget.TargetDoubtListPresenter;
import com.zalterix.cloud.callback.doubt.TargetDoubtView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * 目标异议待处理
 */

public class DoubtNotHandleFragment extends LazyLoadFragment implements TargetDoubtView {

    private StateView stateView;

    private RefreshRecyclerView recyclerView;

    private SwipeRefreshLayoutAndMore refreshLayout;
    private TargetDoubtListPresenter presenter;

    /**
     * Set from the "type" argument in onCreate and stays 0 if no arguments exist. It is passed to
     * the adapter and the presenter, and the click listener reads it.
     */
    int type;


    TargetDoubtAdapter adapter;


    /**
     * Puts type under the same "type" key onCreate reads, so the value survives recreation of the
     * fragment by the system.
     */
    public static DoubtNotHandleFragment newInstance(int type) {
        DoubtNotHandleFragment fragment = new DoubtNotHandleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        // Refresh gestures and load-more are both disabled, so the list only changes when onResume
        // requests it again.
        refreshLayout.setEnabled(false);
        recyclerView.setHasLoadMore(false);
        presenter = new TargetDoubtListPresenter(getActivity(), this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built with type, which relies on onCreate having read the argument before
        // initView runs.
        adapter = new TargetDoubtAdapter(getActivity(), type);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(DoubtNotHandleItemClickListener.create(this));
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means a row handled on another screen is reflected when the
        // user returns. The second argument is 0 here, where the sibling fragments pass 1 and 2.
        presenter.loadDoubtList(type, 0);
    }


    @Override
    public void showTargetDoubts(List<TargetDoubtBean> list) {
        // The whole item list is replaced and the overlay is hidden afterwards, so an empty result
        // shows an empty list rather than a state message.
        adapter.setItems(list);
        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showTargetError(String message, int state) {
        // The state value is forwarded untouched from the presenter, and the message text is
        // applied after it.
        stateView.setState(state);
        stateView.setMessage(message);
    }
}
