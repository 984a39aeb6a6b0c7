/*
 * Shows monthly assessment targets as an expandable list of areas, loaded through
 * SalesTargetPresenter with the method name "getMonthExamTgList". The presenter answers through
 * the DoubtListView callbacks. showDoubtList installs a new adapter and expands every group, while
 * showDoubtListError passes the message and state to the StateView. Tapping a group, a leaf area
 * or a store opens AssessmentTargetDetailActivtiy with an area or store id. Tapping an area that
 * has sub-areas reloads this same list for that area. The static helpers reach the package-private
 * adapter, presenter and stateView fields, and read the adapter that the latest showDoubtList
 * installed.
 */
package com.zalterix.cloud.activity.target;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.adapter.AssessmentTargetAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.AssessmentTargetBean;
import com.zalterix.cloud.salestarget.SalesTargetPresenter;
import com.zalterix.cloud.callback.doubt.DoubtListView;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 考核目标
 */
public class AssessmentTargetActivity extends BaseActivity implements DoubtListView<AssessmentTargetBean> {

    AssessmentTargetAdapter adapter;

    SalesTargetPresenter presenter;

    StateView stateView;

    private ExpandableListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_target_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("考核目标", true);
        stateView = (StateView) findView(R.id.stateView);
        listView = (ExpandableListView) findView(R.id.listView);
        presenter = new SalesTargetPresenter<>(this, this);
        // Parent id 0L asks for the top level; drilling down later passes a child's areauid in its
        // place.
        presenter.loadSalesTargets("getMonthExamTgList", 0L, AssessmentTargetBean.class);
    }

    @Override
    protected void initData() {
        listView.setOnGroupClickListener(AssessmentGroupClickListener.create(this));
        listView.setOnChildClickListener(AssessmentChildClickListener.create(this));
        stateView.setOnRetryListener(AssessmentClickListener.create(this));
    }

    @Override
    public void showDoubtList(List<AssessmentTargetBean> widgets) {
        adapter = new AssessmentTargetAdapter(this, widgets);
        stateView.setState(StateView.STATE_HIDDEN);
        listView.setAdapter(adapter);
        // Every group starts expanded and the group click handler consumes taps, so children stay
        // visible and a tap never toggles a group.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void showDoubtListError(String message, int state) {
        stateView.setMessage(message);
        stateView.setState(state);
    }

    /**
     * Returning true tells ExpandableListView the click is handled, so its default expand/collapse
     * does not run. Example: a group with areauid 12 sends only AREA_ID_KEY=12, so the detail
     * screen reads storeId as 0.
     */
    static boolean callOnGroupClick(AssessmentTargetActivity activity, ExpandableListView parent, View v, int groupPosition, long id) {
        AssessmentTargetBean group = (AssessmentTargetBean) activity.adapter.getGroup(groupPosition);
        if (group != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(AssessmentTargetDetailActivtiy.AREA_ID_KEY, group.getAreauid());
            activity.openActivity(AssessmentTargetDetailActivtiy.class, bundle);
        }
        return true;
    }

    static boolean callOnChildClick(AssessmentTargetActivity activity, ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Children are either area rows or store rows, told apart by their runtime type; any other
        // child does nothing but is still reported as handled.
        if (activity.adapter.getChild(groupPosition, childPosition) instanceof AssessmentTargetBean.AssessAreasBean) {
            AssessmentTargetBean.AssessAreasBean child = (AssessmentTargetBean.AssessAreasBean) activity.adapter.getChild(groupPosition,
                    childPosition);
            if (child != null) {
                // A hasnext of 0 opens the detail screen. Any other value reloads the list with
                // this child's areauid as the parent, and the result replaces the adapter through
                // showDoubtList.
                if (child.getHasnext() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong(AssessmentTargetDetailActivtiy.AREA_ID_KEY, child.getAreauid());
                    activity.openActivity(AssessmentTargetDetailActivtiy.class, bundle);
                } else {
                    // 有下级区域时加载下级列表
                    activity.stateView.setState(StateView.STATE_HIDDEN);
                    activity.presenter.loadSalesTargets("getMonthExamTgList", child.getAreauid(), AssessmentTargetBean.class);
                }
            }
        } else if (activity.adapter.getChild(groupPosition, childPosition) instanceof AssessmentTargetBean.AssessStoreBean) {
            AssessmentTargetBean.AssessStoreBean child = (AssessmentTargetBean.AssessStoreBean) activity.adapter.getChild(groupPosition,
                    childPosition);
            if (child != null) {
                Bundle bundle = new Bundle();
                // Store rows send only STORE_ID_KEY, so the detail screen sees areaId 0.
                bundle.putLong(AssessmentTargetDetailActivtiy.STORE_ID_KEY, child.getStoreuid());
                activity.openActivity(AssessmentTargetDetailActivtiy.class, bundle);
            }
        }
        return true;
    }

    /**
     * Retry always reloads from the top level with id 0, even after a drill-down into a sub-area.
     */
    static void callOnClick(AssessmentTargetActivity activity, View view) {
        activity.presenter.loadSalesTargets("getMonthExamTgList", 0L, AssessmentTargetBean.class);
    }
}
