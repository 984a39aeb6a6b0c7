/*
 * Shows a tree of material classes for the position level given in the intent.
 * MaterialClassPresenter loads the flat class list once, and showMaterials keeps it and shows the
 * top-level classes, those whose parentuid is 0. Tapping a class with children replaces the list
 * with them; tapping one without children opens LearnTabActivity with its id, its title and the
 * same level.
 */
package com.zalterix.cloud.activity.learn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.ui.learn.data.LearnMaterialsAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.learn.LearnMaterialsBean;
import com.zalterix.cloud.training.MaterialClassPresenter;
import com.zalterix.cloud.callback.training.LearnMaterialsListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.List;

public class LearnDataListActivity extends BaseActivity implements LearnMaterialsListView {

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecycle;
    StateView stateView;
    LearnMaterialsAdapter adapter;
    MaterialClassPresenter presenter;
    public static final String EXTRA_POSITION = "extras.position";
    /**
     * Flat list of every class from the last load; getChildMaterials filters it, so it must be set
     * before any item is tapped.
     */
    private List<LearnMaterialsBean> materials;
    long position;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("学习", true);
        // A bundle that lacks this key yields 0; launching with no extras at all fails here.
        position = getIntent().getExtras().getLong(EXTRA_POSITION);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycle = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        refreshRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are switched off; the whole tree arrives in the one
        // request made below.
        refreshLayout.setEnabled(false);
        refreshRecycle.setHasLoadMore(false);
        adapter = new LearnMaterialsAdapter(this);
        refreshRecycle.setAdapter(adapter);
        presenter = new MaterialClassPresenter(this, this);
        presenter.loadMaterialClasses(position);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(LearnDataListItemClickListener.create(this));
        stateView.setOnRetryListener(LearnDataListClickListener.create(this));
    }

    static void onItemClick(LearnDataListActivity activity, View view, RecyclerView.ViewHolder holder, int index) {
        LearnMaterialsBean bean = (LearnMaterialsBean) activity.adapter.getItems().get(index);
        if (bean != null) {
            // 有子分类时展示子分类，否则进入分类详情
            List<LearnMaterialsBean> children = activity.getChildMaterials(bean.getMcuid());
            if (children != null && children.size() > 0) {
                // Children replace the adapter items in place; nothing here returns to the parent
                // level.
                activity.adapter.setItems(children);
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("extras.DataId", bean.getMcuid());
                // The position level is passed on unchanged along with the class id and title.
                bundle.putLong("extras.position", activity.position);
                bundle.putString("extras.Title", bean.getClassname());
                activity.openActivityWithBundle(LearnTabActivity.class, bundle);
            }
        }
    }

    static void onClick(LearnDataListActivity activity, View view) {
        // Retry shows the loading state and requests the whole class list again for the same
        // level.
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadMaterialClasses(activity.position);
    }

    @Override
    public void showMaterials(List<LearnMaterialsBean> materials) {
        this.materials = materials;

        stateView.setState(StateView.STATE_HIDDEN);
        // addAll appends the roots (classes with parentuid 0) to whatever the adapter already
        // holds.
        adapter.addAll(getChildMaterials(0));

    }

    @Override
    public void showMaterialsError(String s, int state) {
        stateView.setState(state);
        stateView.setMessage(s);
    }

    private List<LearnMaterialsBean> getChildMaterials(long position) {
        // A linear scan that keeps source order. The parameter is compared with parentuid, so 0
        // gives the top level and a class id gives its direct children; for example, id 12 returns
        // every class whose parentuid is 12, and no match gives an empty list.
        List<LearnMaterialsBean> data = new ArrayList<>();
        for(LearnMaterialsBean bean :materials){
            if(bean.getParentuid() == position)
                data.add(bean);
        }
        return data;
    }
}
