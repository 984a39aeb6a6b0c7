/*
 * Shows a paged, pull-to-refresh list of document items for one category and opens a tapped item
 * in DataFileActivity. The category id and position travel in the arguments set by newInstance and
 * are read back in onCreate. initView wires the views, adapter and presenter, and lazyLoad asks
 * the presenter for one page of documents. Results come back through the DocVideoListView
 * callbacks, which fill the adapter, switch load-more on or off and drive the state view.
 * pageIndex is the shared page cursor: a refresh resets it to 1, and each delivered page moves it
 * to the following page number.
 */
package com.zalterix.cloud.frgment.learn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.learn.DataFileActivity;
import com.zalterix.cloud.ui.learn.data.DataNameAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;
import com.zalterix.cloud.callback.training.DocVideoListView;
import com.zalterix.cloud.training.MaterialListPresenter;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class DocumentListFragment extends LazyLoadFragment implements DocVideoListView {

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    StateView stateView;
    private long categoryId, position;
    /**
     * Page number the next lazyLoad requests; showDocVideos sets it to one past the page it just
     * received.
     */
    int pageIndex = 1;
    DataNameAdapter adapter;
    private MaterialListPresenter presenter;

    /**
     * Stores both values in the argument bundle so they survive the fragment being re-created by
     * the framework.
     */
    public static DocumentListFragment newInstance(long id, long position) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putLong("position", position);
        DocumentListFragment fragment = new DocumentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both ids keep their default of 0.
        if (getArguments() != null) {
            categoryId = getArguments().getLong("id");
            position = getArguments().getLong("position");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DataNameAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        presenter = new MaterialListPresenter(getActivity(), this);
        // bindListeners registers on the adapter, the state view and the refresh views directly,
        // so they must already exist here.
        bindListeners();
    }

    /**
     * Refresh, load-more and retry all end up here; they differ only in whether pageIndex was
     * reset to 1 first.
     */
    @Override
    protected void lazyLoad() {
        // type 1: documents
        presenter.loadMaterialList(categoryId, position, 1, "", pageIndex);
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(() -> {
            // Resetting first makes the request fetch page 1, which showDocVideos treats as a
            // replacement of the whole list.
            pageIndex = 1;
            lazyLoad();
        });
        // No reset is needed here, because showDocVideos already advanced pageIndex to the next
        // page.
        recyclerView.setOnLoadMoreListener(() -> {
            lazyLoad();
        });
        // Switches to the loading state before asking for the same page again.
        stateView.setOnRetryListener((v -> {
            stateView.setState(StateView.STATE_LOADING);
            lazyLoad();
        }));
        adapter.setOnItemClickListener((view, holder, pos) -> {
            // pos indexes the adapter's current item list; a null entry opens nothing.
            DocAndVideoBean data = adapter.getItems().get(pos);
            if (data != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Extras.File", data);
                openActivityWithBundle(DataFileActivity.class, bundle);
            }
        });
    }

    @Override
    public void showDocVideos(List<DocAndVideoBean> data, int pageIndex) {
        // Page 1 replaces the list and any later page is appended. Example: page 1 brings 15
        // items, so pageIndex becomes 2, and a load-more then adds page 2 below them.
        if (pageIndex == 1)
            adapter.getItems().clear();
        // The cursor is taken from the page number the result reports, not from the field.
        this.pageIndex = pageIndex + 1;
        adapter.getItems().addAll(data);
        adapter.notifyDataSetChanged();
        // Example: 15 items on a page keep load-more on, while 7 items turn it off. If page 1
        // comes back empty, no items remain and the empty state shows its no-data message.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            // a page shorter than 15 items is the last one
            if (data.size() < 15) {
                recyclerView.setHasLoadMore(false);
            } else {
                recyclerView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showError(String message, int statusCode) {
        // statusCode is passed straight through as the StateView state; here the state is set
        // before the message.
        stateView.setState(statusCode);
        stateView.setMessage(message);
    }

    @Override
    public void showCount(int pageIndex) {
        // A page-1 result stops the pull-to-refresh indicator, and any other page stops the
        // load-more footer.
        if (pageIndex == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            recyclerView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }
}
