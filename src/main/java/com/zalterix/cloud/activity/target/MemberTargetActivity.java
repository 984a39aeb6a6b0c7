/*
 * Lists monthly member targets by area in an ExpandableListView, loaded through
 * SalesTargetPresenter with the request name getMonthMemberTgList. The drill-down flow matches the
 * harmony list. Here, though, the load runs in onResume, so the list is fetched when the screen
 * first appears and again every time it comes back to the front, always from the top level with
 * parent 0. Group taps and last-level children open MemberTargetDetailActivtiy. Child areas with
 * lower levels reload the list for that area. The adapter is swapped on each result and read by
 * the static click handlers.
 */
package com.zalterix.cloud.activity.target;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.adapter.MemberTargetAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.MemberTargetBean;
import com.zalterix.cloud.salestarget.SalesTargetPresenter;
import com.zalterix.cloud.callback.doubt.DoubtListView;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

public class MemberTargetActivity extends BaseActivity implements DoubtListView<MemberTargetBean> {
    private ExpandableListView listView;
    StateView stateView;
    /**
     * Null until the first list arrives. Each load replaces it.
     */
    MemberTargetAdapter adapter;
    SalesTargetPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_target_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("会员目标", true);
        stateView = (StateView) findView(R.id.stateView);
        listView = (ExpandableListView) findView(R.id.listView);
        // Only the presenter is built here. The first request waits for onResume.
        presenter = new SalesTargetPresenter<>(this, this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time this screen comes back to the front, so returning from a detail screen
        // refetches the list. Because parent 0 is requested again, any drill-down is lost and the
        // top level is shown.
        presenter.loadSalesTargets("getMonthMemberTgList", 0L, MemberTargetBean.class);
    }

    @Override
    protected void initData() {
        listView.setOnGroupClickListener(MemberTargetGroupClickListener.create(this));
        listView.setOnChildClickListener(MemberTargetChildClickListener.create(this));
        stateView.setOnRetryListener(MemberTargetClickListener.create(this));
    }

    @Override
    public void showDoubtList(List<MemberTargetBean> list) {
        // A new adapter per result means a drill-down replaces the whole list instead of nesting
        // it.
        adapter = new MemberTargetAdapter(this, list);
        stateView.setState(StateView.STATE_HIDDEN);
        listView.setAdapter(adapter);
        // All groups are expanded so children show without a tap.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void showDoubtListError(String message, int status) {
        stateView.setState(status);
        stateView.setMessage(message);
    }

    static boolean handleGroupClick(MemberTargetActivity activity, ExpandableListView parent, View view, int groupPosition, long id) {
        MemberTargetBean group = (MemberTargetBean) activity.adapter.getGroup(groupPosition);
        if (group != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(MemberTargetDetailActivtiy.areaIdKey, group.getAreauid());
            activity.openActivity(MemberTargetDetailActivtiy.class, bundle);
        }
        // Always returns true, even when getGroup gives null and nothing opens. As an
        // OnGroupClickListener result, this keeps groups from toggling.
        return true;
    }

    static boolean handleChildClick(MemberTargetActivity activity, ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        if (activity.adapter.getChild(groupPosition, childPosition) instanceof MemberTargetBean.MemberAreasBean) {
            MemberTargetBean.MemberAreasBean child = (MemberTargetBean.MemberAreasBean) activity.adapter.getChild(groupPosition, childPosition);
            if (child != null) {
                // hasnext 0 is the last level, so the area's detail opens. Otherwise this area's
                // id becomes the parent for the next list request.
                if (child.getHasnext() == 0) {
                    if (child != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong(MemberTargetDetailActivtiy.areaIdKey, child.getAreauid());
                        activity.openActivity(MemberTargetDetailActivtiy.class, bundle);
                    }
                } else {
                    // 有下级区域时加载下级列表
                    activity.stateView.setState(StateView.STATE_HIDDEN);
                    activity.presenter.loadSalesTargets("getMonthMemberTgList", child.getAreauid(), MemberTargetBean.class);
                }
            }
        } else if (activity.adapter.getChild(groupPosition, childPosition) instanceof MemberTargetBean.MemberStoresBean) {
            MemberTargetBean.MemberStoresBean child = (MemberTargetBean.MemberStoresBean) activity.adapter.getChild(groupPosition, childPosition);
            if (child != null) {
                Bundle bundle = new Bundle();
                // A store child passes only storeIdKey. The detail screen then reads its area id
                // as 0 from the absent key.
                bundle.putLong(MemberTargetDetailActivtiy.storeIdKey, child.getStoreuid());
                activity.openActivity(MemberTargetDetailActivtiy.class, bundle);
            }
        }
        return true;
    }

    static void handleClick(MemberTargetActivity activity, View view) {
        // Retry reloads the top level with parent 0, the same request that onResume sends.
        activity.presenter.loadSalesTargets("getMonthMemberTgList", 0L, MemberTargetBean.class);
    }
}
