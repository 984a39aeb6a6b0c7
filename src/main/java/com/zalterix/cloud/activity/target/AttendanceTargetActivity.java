/*
 * Shows monthly attendance targets as an expandable list of areas, fetched by SalesTargetPresenter
 * with "getMonthKqTgList". The presenter reports back through DoubtListView. showDoubtList
 * rebuilds the adapter and expands all groups, and showDoubtListError forwards the message and
 * state to the StateView. Group taps and leaf-area or store child taps open
 * AttendanceTargetDetailActivtiy with one id. An area child with sub-areas instead reloads this
 * list one level deeper. The static helpers work on the activity's package-private fields and
 * expect the adapter set by the most recent showDoubtList.
 */
package com.zalterix.cloud.activity.target;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.adapter.AttendanceTargetAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.AttendanceTargetBean;
import com.zalterix.cloud.salestarget.SalesTargetPresenter;
import com.zalterix.cloud.callback.doubt.DoubtListView;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 出勤目标
 */
public class AttendanceTargetActivity extends BaseActivity implements DoubtListView<AttendanceTargetBean> {

    /**
     * Rebuilt on every successful load, so after a drill-down it holds only the sub-level that was
     * requested.
     */
    AttendanceTargetAdapter adapter;

    SalesTargetPresenter presenter;

    StateView stateView;

    private ExpandableListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_target_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("出勤目标", true);
        stateView = (StateView) findView(R.id.stateView);
        listView = (ExpandableListView) findView(R.id.listView);
        presenter = new SalesTargetPresenter<>(this, this);
        // 0L requests the root level of areas.
        presenter.loadSalesTargets("getMonthKqTgList", 0L, AttendanceTargetBean.class);
    }

    @Override
    protected void initData() {
        listView.setOnGroupClickListener(AttendanceGroupClickListener.create(this));
        listView.setOnChildClickListener(AttendanceChildClickListener.create(this));
        stateView.setOnRetryListener(AttendanceClickListener.create(this));
    }

    @Override
    public void showDoubtList(List<AttendanceTargetBean> widgets) {
        adapter = new AttendanceTargetAdapter(this, widgets);
        stateView.setState(StateView.STATE_HIDDEN);
        listView.setAdapter(adapter);
        // All groups are expanded here because the group click handler consumes taps and never
        // expands a group itself.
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
     * Returning true stops ExpandableListView from toggling the group; the tap only opens the
     * detail screen. Example: a group with areauid 7 sends AREA_ID_KEY=7 and no store id, so the
     * detail screen reads storeId as 0.
     */
    static boolean callOnGroupClick(AttendanceTargetActivity activity, ExpandableListView parent, View v, int groupPosition, long id) {
        AttendanceTargetBean group = (AttendanceTargetBean) activity.adapter.getGroup(groupPosition);
        if (group != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(AttendanceTargetDetailActivtiy.AREA_ID_KEY, group.getAreauid());
            activity.openActivity(AttendanceTargetDetailActivtiy.class, bundle);
        }
        return true;
    }

    static boolean callOnChildClick(AttendanceTargetActivity activity, ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Child rows are told apart by runtime type: area rows may lead deeper, store rows always
        // open detail, and other types are ignored but still consumed.
        if (activity.adapter.getChild(groupPosition, childPosition) instanceof AttendanceTargetBean.AttendAreaBean) {
            AttendanceTargetBean.AttendAreaBean child = (AttendanceTargetBean.AttendAreaBean) activity.adapter.getChild(groupPosition,
                    childPosition);
            if (child != null) {
                // A hasnext of 0 opens the detail screen. Any other value reloads with the child's
                // areauid as the new parent, and the new list replaces the current adapter.
                if (child.getHasnext() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong(AttendanceTargetDetailActivtiy.AREA_ID_KEY, child.getAreauid());
                    activity.openActivity(AttendanceTargetDetailActivtiy.class, bundle);
                } else {
                    // 有下级区域时加载下级列表
                    activity.stateView.setState(StateView.STATE_HIDDEN);
                    activity.presenter.loadSalesTargets("getMonthKqTgList", child.getAreauid(), AttendanceTargetBean.class);
                }
            }
        } else if (activity.adapter.getChild(groupPosition, childPosition) instanceof AttendanceTargetBean.AttendStoreBean) {
            AttendanceTargetBean.AttendStoreBean child = (AttendanceTargetBean.AttendStoreBean) activity.adapter.getChild(groupPosition,
                    childPosition);
            if (child != null) {
                Bundle bundle = new Bundle();
                // Only the store id is sent, so the detail screen's areaId stays 0.
                bundle.putLong(AttendanceTargetDetailActivtiy.STORE_ID_KEY, child.getStoreuid());
                activity.openActivity(AttendanceTargetDetailActivtiy.class, bundle);
            }
        }
        return true;
    }

    /**
     * Retry reloads the root level with 0L, whatever level was shown before.
     */
    static void callOnClick(AttendanceTargetActivity activity, View view) {
        activity.presenter.loadSalesTargets("getMonthKqTgList", 0L, AttendanceTargetBean.class);
    }
}
