/*
 * Shows monthly sales targets as an expandable list of groups with area and store children, and
 * drills down through the area hierarchy. Every onResume asks SalesTargetPresenter for the root
 * list with parent id 0, so returning from a detail screen resets any drill-down. showDoubtList
 * builds a fresh adapter and expands all groups; showDoubtListError hands the error to the
 * StateView. Group clicks and leaf clicks open SalesTargetDetailActivity with an area or store id,
 * while an area child that has lower levels reloads the list for that area. Static call* methods
 * bridge the listener objects to the private handlers.
 */
package com.zalterix.cloud.activity.target;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.adapter.SalesTargetAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.SalesTargetBean;
import com.zalterix.cloud.salestarget.SalesTargetPresenter;
import com.zalterix.cloud.callback.doubt.DoubtListView;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 销售目标
 */
public class SalesTargetActivity extends BaseActivity implements DoubtListView<SalesTargetBean> {
    private ExpandableListView listView;
    StateView stateView;
    SalesTargetAdapter adapter;
    /**
     * Created with this activity as both arguments; loads are keyed by the action name
     * "getMonthSalesTgList" and a parent area id.
     */
    SalesTargetPresenter<SalesTargetBean> presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_target_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("销售目标", true);
        listView = (ExpandableListView) findView(R.id.listView);
        stateView = (StateView) findView(R.id.stateView);
        presenter = new SalesTargetPresenter<>(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than initView refreshes the list each time the screen comes
        // back into view.
        presenter.loadSalesTargets("getMonthSalesTgList", 0, SalesTargetBean.class);
    }

    @Override
    protected void initData() {
        listView.setOnGroupClickListener(SalesTargetGroupClickListener.create(this));
        listView.setOnChildClickListener(SalesTargetChildClickListener.create(this));
        stateView.setOnRetryListener(SalesTargetClickListener.create(this));
    }

    private boolean onGroupItemClick(int groupPosition) {
        SalesTargetBean group = (SalesTargetBean) adapter.getGroup(groupPosition);
        Bundle bundle = new Bundle();
        // Detail screens are told which level to show by the key used: "extras.areaId" for areas,
        // "extras.storeId" for stores.
        bundle.putLong("extras.areaId", group.getAreauid());
        openActivity(SalesTargetDetailActivity.class, bundle);
        // Returning true consumes the click, so tapping a group header opens the detail instead of
        // collapsing the group.
        return true;
    }

    //区域有下级时加载下级列表，否则进入详情
    private boolean onChildItemClick(int groupPosition, int childPosition) {
        // Children come in two kinds, areas and stores; anything else is ignored but the click is
        // still consumed.
        if (adapter.getChild(groupPosition, childPosition) instanceof SalesTargetBean.AreasBean) {
            SalesTargetBean.AreasBean area = (SalesTargetBean.AreasBean) adapter.getChild(groupPosition, childPosition);
            if (area != null) {
                // hasnext 0 marks an area with no lower level, so it opens its detail; otherwise
                // its sub-list replaces the current one.
                if (area.getHasnext() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("extras.areaId", area.getAreauid());
                    openActivity(SalesTargetDetailActivity.class, bundle);
                } else {
                    // Shows loading over the list while the sub-list is fetched; showDoubtList
                    // hides it again.
                    stateView.setState(StateView.STATE_LOADING);
                    presenter.loadSalesTargets("getMonthSalesTgList", area.getAreauid(), SalesTargetBean.class);
                }
            }
        } else if (adapter.getChild(groupPosition, childPosition) instanceof SalesTargetBean.StoresBean) {
            SalesTargetBean.StoresBean store = (SalesTargetBean.StoresBean) adapter.getChild(groupPosition, childPosition);
            if (store != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("extras.storeId", store.getStoreuid());
                openActivity(SalesTargetDetailActivity.class, bundle);
            }
        }
        return true;
    }

    @Override
    public void showDoubtList(List<SalesTargetBean> list) {
        stateView.setState(StateView.STATE_HIDDEN);
        // Each result replaces the adapter, so a drilled-down list fully replaces the previous
        // one.
        adapter = new SalesTargetAdapter(this, list);
        listView.setAdapter(adapter);
        //全部展开
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Expands every group so all children are visible without tapping, since group taps
            // navigate instead.
            listView.expandGroup(i);
        }
    }

    @Override
    public void showDoubtListError(String msg, int errorType) {
        // errorType is passed directly as the StateView state.
        stateView.setState(errorType);
        stateView.setMessage(msg);
    }

    static boolean callOnGroupClick(SalesTargetActivity activity, ExpandableListView parent, View view, int groupPosition, long id) {
        return activity.onGroupItemClick(groupPosition);
    }

    static boolean callOnChildClick(SalesTargetActivity activity, ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        return activity.onChildItemClick(groupPosition, childPosition);
    }

    static void callOnClick(SalesTargetActivity activity, View view) {
        // Retry always reloads the root list (id 0), even after a drill-down has failed.
        activity.presenter.loadSalesTargets("getMonthSalesTgList", 0, SalesTargetBean.class);
    }
}
