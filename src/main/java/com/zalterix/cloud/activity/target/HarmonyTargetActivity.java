/*
 * Shows a monthly target list in an ExpandableListView, where groups are areas and children are
 * sub-areas or stores. SalesTargetPresenter loads it with the request name getMonthRqdTgList and a
 * parent area id that starts at 0. Results come back through showDoubtList or showDoubtListError,
 * which this activity implements as the DoubtListView. Tapping a group or a last-level child opens
 * HarmonyTargetDetailActivtiy with an area or store id. Tapping a child area that has lower levels
 * reloads this same list for that area. The adapter field is replaced on each successful load and
 * is read by the static click handlers.
 */
package com.zalterix.cloud.activity.target;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.adapter.HarmonyTargetAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.HarmonyTargetBean;
import com.zalterix.cloud.salestarget.SalesTargetPresenter;
import com.zalterix.cloud.callback.doubt.DoubtListView;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

public class HarmonyTargetActivity extends BaseActivity implements DoubtListView<HarmonyTargetBean> {
    private ExpandableListView listView;
    StateView stateView;
    /**
     * Null until the first list arrives. It is rebuilt in showDoubtList on every load, and the
     * click handlers look up groups and children through it.
     */
    HarmonyTargetAdapter adapter;
    SalesTargetPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_target_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("融洽度目标", true);
        stateView = (StateView) findView(R.id.stateView);
        listView = (ExpandableListView) findView(R.id.listView);
        presenter = new SalesTargetPresenter<>(this, this);
        // The first request asks for the top level with parent id 0. handleClick sends exactly
        // this request again.
        presenter.loadSalesTargets("getMonthRqdTgList", 0L, HarmonyTargetBean.class);
    }

    @Override
    protected void initData() {
        listView.setOnGroupClickListener(HarmonyTargetGroupClickListener.create(this));
        listView.setOnChildClickListener(HarmonyTargetChildClickListener.create(this));
        stateView.setOnRetryListener(HarmonyTargetClickListener.create(this));
    }

    @Override
    public void showDoubtList(List<HarmonyTargetBean> list) {
        // Each result replaces the adapter outright, so after a drill-down only the tapped area's
        // list is shown.
        adapter = new HarmonyTargetAdapter(this, list);
        stateView.setState(StateView.STATE_HIDDEN);
        listView.setAdapter(adapter);
        // Every group is expanded so children are visible without a tap.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void showDoubtListError(String message, int status) {
        stateView.setMessage(message);
        stateView.setState(status);
    }

    static boolean handleGroupClick(HarmonyTargetActivity activity, ExpandableListView parent, View view, int groupPosition, long id) {
        HarmonyTargetBean group = (HarmonyTargetBean) activity.adapter.getGroup(groupPosition);
        if (group != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(HarmonyTargetDetailActivtiy.areaIdKey, group.getAreauid());
            activity.openActivity(HarmonyTargetDetailActivtiy.class, bundle);
        }
        // Returns true even when getGroup gives null and nothing opens. As an OnGroupClickListener
        // result, true consumes the tap, so ExpandableListView does not toggle the group.
        return true;
    }

    static boolean handleChildClick(HarmonyTargetActivity activity, ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // A child is either an area bean or a store bean. Any other type opens nothing but is
        // still reported as handled.
        if (activity.adapter.getChild(groupPosition, childPosition) instanceof HarmonyTargetBean.HarmonyAreaBean) {
            HarmonyTargetBean.HarmonyAreaBean child = (HarmonyTargetBean.HarmonyAreaBean) activity.adapter.getChild(groupPosition, childPosition);
            if (child != null) {
                // hasnext 0 marks an area with no lower level, so its detail opens. Any other
                // value drills down, using this area's id as the new parent.
                if (child.getHasnext() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong(HarmonyTargetDetailActivtiy.areaIdKey, child.getAreauid());
                    activity.openActivity(HarmonyTargetDetailActivtiy.class, bundle);
                } else {
                    // 有下级区域时加载下级列表
                    activity.stateView.setState(StateView.STATE_LOADING);
                    activity.presenter.loadSalesTargets("getMonthRqdTgList", child.getAreauid(), HarmonyTargetBean.class);
                }
            }
        } else if (activity.adapter.getChild(groupPosition, childPosition) instanceof HarmonyTargetBean.HarmonyStoreBean) {
            HarmonyTargetBean.HarmonyStoreBean child = (HarmonyTargetBean.HarmonyStoreBean) activity.adapter.getChild(groupPosition, childPosition);
            if (child != null) {
                Bundle bundle = new Bundle();
                // A store child passes only storeIdKey, so the detail screen reads its area id as
                // 0.
                bundle.putLong(HarmonyTargetDetailActivtiy.storeIdKey, child.getStoreuid());
                activity.openActivity(HarmonyTargetDetailActivtiy.class, bundle);
            }
        }
        return true;
    }

    static void handleClick(HarmonyTargetActivity activity, View view) {
        // Retry always restarts from the top level with parent 0, not from the area last drilled
        // into.
        activity.presenter.loadSalesTargets("getMonthRqdTgList", 0L, HarmonyTargetBean.class);
    }
}
