/*
 * Learning-material home screen with up to four entry rows, chosen by the current user's position,
 * each opening LearnDataListActivity with a position level. A keyword search hides the rows and
 * shows a paged result list fetched by MaterialListPresenter, whose callbacks showDocVideos,
 * showError and showCount fill the adapter, track paging and set the state view. pageIndex is
 * shared by all loaders: a new search sets it to 0, a refresh to 1, and every delivered page to
 * that page plus one, so load-more asks for the next page. Clearing the search text hides the
 * results and restores the rows.
 */
package com.zalterix.cloud.activity.learn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.ui.learn.data.DataTypeAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;
import com.zalterix.cloud.training.MaterialListPresenter;
import com.zalterix.cloud.callback.training.DocVideoListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class DataListOfPositionActivity extends BaseActivity implements DocVideoListView {

    ItemInfoView managerView;
    ItemInfoView regionView;
    ItemInfoView storeView;
    ItemInfoView clerkView;
    LinearLayout rootLayout;
    ClearEditText searchEdit;

    private RefreshRecyclerView refreshRecycle;
    StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    DataTypeAdapter adapter;
    /**
     * Trimmed text of the last submitted search; it stays null until a search is made and is
     * reused by refresh, load-more and retry.
     */
    String keyword;
    MaterialListPresenter presenter;

    /**
     * Next page to request for load-more; showDocVideos advances it.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_data_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("学习资料", true);

        managerView = (ItemInfoView) findView(R.id.managerView);
        regionView = (ItemInfoView) findView(R.id.regionView);
        storeView = (ItemInfoView) findView(R.id.storeView);
        clerkView = (ItemInfoView) findView(R.id.clerkView);
        rootLayout = (LinearLayout) findView(R.id.rootLayout);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycle = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        // Results start hidden, so the screen opens showing only the entry rows chosen by
        // updateItemVisibility.
        rootLayout.setVisibility(View.GONE);
        searchEdit.setHint("请输入关键字搜索");
        presenter = new MaterialListPresenter(this, this);
        refreshRecycle.setLayoutManager(new LinearLayoutManager(DataListOfPositionActivity.this));
        adapter = new DataTypeAdapter(DataListOfPositionActivity.this);
        refreshRecycle.setAdapter(adapter);
        updateItemVisibility();
    }

    @Override
    protected void initData() {
        managerView.setOnClickListener(DataListOfPositionClickListener.create(this));
        regionView.setOnClickListener(DataListOfPositionRegionClickListener.create(this));
        storeView.setOnClickListener(DataListOfPositionStoreClickListener.create(this));
        clerkView.setOnClickListener(DataListOfPositionClerkClickListener.create(this));
        refreshLayout.setOnRefreshListener(DataListOfPositionRefreshListener.create(this));
        refreshRecycle.setOnLoadMoreListener(DataListOfPositionLoadMoreListener.create(this));
        stateView.setOnRetryListener(DataListOfPositionRetryClickListener.create(this));
        searchEdit.setOnEditorActionListener(DataListOfPositionEditorActionListener.create(this));
        searchEdit.setClearListener(DataListOfPositionClearListener.create(this));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                // 如果输入框的内容为空，则隐藏掉搜索结果布局
                if (StringUtils2.isBlank(charSequence)) {
                    rootLayout.setVisibility(View.GONE);
                    // Besides hiding the results, the keyboard is closed and the rows for the
                    // user's position come back; the keyword and the loaded items are kept as they
                    // are.
                    ScreenUtils.hideKeyboard(DataListOfPositionActivity.this);
                    updateItemVisibility();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        adapter.setOnItemClickListener(DataListOfPositionItemClickListener.create(this));
    }

    static void onClick(DataListOfPositionActivity activity, View view) {
        Bundle bundle = new Bundle();
        // The manager and region rows both pass level 3, the store row passes 2 and the clerk row
        // 1, the same values updateItemVisibility compares against the user's position.
        bundle.putLong("extras.position", 3L);
        activity.openActivityWithBundle(LearnDataListActivity.class, bundle);
    }

    static void onRegionClick(DataListOfPositionActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.position", 3L);
        activity.openActivityWithBundle(LearnDataListActivity.class, bundle);
    }

    static void onStoreClick(DataListOfPositionActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.position", 2L);
        activity.openActivityWithBundle(LearnDataListActivity.class, bundle);
    }

    static void onClerkClick(DataListOfPositionActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.position", 1L);
        activity.openActivityWithBundle(LearnDataListActivity.class, bundle);
    }

    static void onRefresh(DataListOfPositionActivity activity) {
        // Refresh restarts from page 1 with the current keyword; showDocVideos clears the list
        // when page 1 arrives.
        activity.pageIndex = 1;
        activity.presenter.loadMaterialList(0L, 0L, 0, activity.keyword, 1);
    }

    static void onLoadMore(DataListOfPositionActivity activity) {
        // pageIndex is one past the last delivered page, so after page 2 arrives this requests
        // page 3.
        activity.presenter.loadMaterialList(0L, 0L, 0, activity.keyword, activity.pageIndex);
    }

    static void onRetryClick(DataListOfPositionActivity activity, View view) {
        // Retry repeats the request for the current pageIndex and keyword; a fresh search
        // (pageIndex 0) asks for page 1.
        activity.presenter.loadMaterialList(0L, 0L, 0, activity.keyword, Math.max(1, activity.pageIndex));
    }

    static boolean onEditorAction(DataListOfPositionActivity activity, TextView view, int actionId, KeyEvent event) {
        boolean handled = true;
        // 3 为软键盘的搜索动作
        if (actionId == 3 && activity.adapter != null) {
            // A search hides all entry rows, shows the results area and empties the adapter, so
            // old results vanish while the loading state is shown.
            activity.managerView.setVisibility(View.GONE);
            activity.regionView.setVisibility(View.GONE);
            activity.storeView.setVisibility(View.GONE);
            activity.clerkView.setVisibility(View.GONE);
            activity.rootLayout.setVisibility(View.VISIBLE);
            activity.keyword = activity.searchEdit.getText().toString().trim();
            ScreenUtils.hideKeyboard(activity);
            // 0 marks a fresh search; the request below still asks for page 1.
            activity.pageIndex = 0;
            activity.adapter.getItems().clear();
            activity.adapter.notifyDataSetChanged();
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.presenter.loadMaterialList(0L, 0L, 0, activity.keyword, 1);
        } else {
            // Other actions return false so the default editor handling still runs.
            handled = false;
        }
        return handled;
    }

    static void onClear(DataListOfPositionActivity activity) {
        activity.rootLayout.setVisibility(View.GONE);
        ScreenUtils.hideKeyboard(activity);
        activity.updateItemVisibility();
    }

    static void onItemClick(DataListOfPositionActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        DocAndVideoBean bean = (DocAndVideoBean) activity.adapter.getItems().get(position);
        if (bean != null) {
            // 类型 1 为文档，其余为视频
            if (bean.getMattype() == 1) {
                Bundle bundle = new Bundle();
                // The whole bean is passed serialized; for documents the key equals
                // DataFileActivity.EXTRA_FILE, which that screen requires.
                bundle.putSerializable("Extras.File", bean);
                activity.openActivityWithBundle(DataFileActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Extras.Video", bean);
                activity.openActivityWithBundle(VideoPlayActivity.class, bundle);
            }
        }
    }

    final void updateItemVisibility() {
        // Position 1 shows only the clerk row, 2 adds the store row, 3 adds the region row, and
        // any other value shows all four rows including manager.
        if (UserStore.getCurrentUser().getPostion() == 1) {
            managerView.setVisibility(View.GONE);
            regionView.setVisibility(View.GONE);
            storeView.setVisibility(View.GONE);
            clerkView.setVisibility(View.VISIBLE);
        } else if (UserStore.getCurrentUser().getPostion() == 2) {
            managerView.setVisibility(View.GONE);
            regionView.setVisibility(View.GONE);
            storeView.setVisibility(View.VISIBLE);
            clerkView.setVisibility(View.VISIBLE);
        } else if (UserStore.getCurrentUser().getPostion() == 3) {
            managerView.setVisibility(View.GONE);
            regionView.setVisibility(View.VISIBLE);
            storeView.setVisibility(View.VISIBLE);
            clerkView.setVisibility(View.VISIBLE);
        } else {
            managerView.setVisibility(View.VISIBLE);
            regionView.setVisibility(View.VISIBLE);
            storeView.setVisibility(View.VISIBLE);
            clerkView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDocVideos(List<DocAndVideoBean> materials, int pageIndex) {
        // Page 1 replaces the list, as after a refresh or a new search; later pages append.
        if (pageIndex == 1) {
            adapter.getItems().clear();
        }
        // Stores the next page to ask for: delivering page 1 sets pageIndex to 2.
        this.pageIndex = pageIndex + 1;

        adapter.getItems().addAll(materials);
        adapter.notifyDataSetChanged();

        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            // A page shorter than 15 items is taken as the last: 15 items keep load-more on, while
            // 9 items or an empty later page turn it off.
            if (materials.size() < 15) {
                refreshRecycle.setHasLoadMore(false);
            } else {
                refreshRecycle.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            // If nothing is loaded at all, the empty state is shown with 暂无数据.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }

    }

    @Override
    public void showError(String errorMessage, int id) {
        // The id from the presenter is used directly as the StateView state, with the message
        // shown beside it.
        stateView.setState(id);
        stateView.setMessage(errorMessage);
    }

    @Override
    public void showCount(int count) {
        // A count of 1 ends the pull-to-refresh spinner and any other value ends the load-more
        // footer; the adapter is redrawn in both cases.
        if (count == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshRecycle.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }
}
