/*
 * Shows monthly evaluation targets as an expandable list of areas, loaded by SalesTargetPresenter
 * with "getMonthEvalTgList". The presenter calls back through DoubtListView. showDoubtList
 * installs a new EvaluationTargetAdapter and expands every group, and showDoubtListError updates
 * the StateView. Group taps and leaf-area or store taps open EvalutionTargetDetailActivtiy with an
 * area or store id. Area children with sub-areas reload this list one level down. The static
 * helpers, including handleClick for retry, use the package-private adapter, presenter and
 * stateView fields.
 */
package com.zalterix.cloud.activity.target;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.adapter.EvaluationTargetAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.EvaluationTargetBean;
import com.zalterix.cloud.salestarget.SalesTargetPresenter;
import com.zalterix.cloud.callback.doubt.DoubtListView;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 评价目标
 */
public class EvaluationTargetActivity extends BaseActivity implements DoubtListView<EvaluationTargetBean> {

    /**
     * Replaced by each showDoubtList call, so the click helpers always resolve rows against the
     * most recently loaded level.
     */
    EvaluationTargetAdapter adapter;

    SalesTargetPresenter presenter;

    StateView stateView;

    private ExpandableListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_target_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("评价目标", true);
        stateView = (StateView) findView(R.id.stateView);
        listView = (ExpandableListView) findView(R.id.listView);
        presenter = new SalesTargetPresenter<>(this, this);
        // The initial request uses 0L as the parent id, meaning the top level.
        presenter.loadSalesTargets("getMonthEvalTgList", 0L, EvaluationTargetBean.class);
    }

    @Override
    protected void initData() {
        listView.setOnGroupClickListener(EvaluationGroupClickListener.create(this));
        listView.setOnChildClickListener(EvaluationChildClickListener.create(this));
        stateView.setOnRetryListener(EvaluationTargetClickListener.create(this));
    }

    @Override
    public void showDoubtList(List<EvaluationTargetBean> widgets) {
        adapter = new EvaluationTargetAdapter(this, widgets);
        stateView.setState(StateView.STATE_HIDDEN);
        listView.setAdapter(adapter);
        // Groups are expanded up front; the group handler returns true, so taps never change
        // expansion afterwards.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void showDoubtListError(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * Consumes the click so ExpandableListView skips its default expand/collapse. Example: a group
     * with areauid 30 sends AREA_ID_KEY=30 only, and the detail screen gets storeId 0.
     */
    static boolean callOnGroupClick(EvaluationTargetActivity activity, ExpandableListView parent, View v, int groupPosition, long id) {
        EvaluationTargetBean group = (EvaluationTargetBean) activity.adapter.getGroup(groupPosition);
        if (group != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(EvalutionTargetDetailActivtiy.AREA_ID_KEY, group.getAreauid());
            activity.openActivity(EvalutionTargetDetailActivtiy.class, bundle);
        }
        return true;
    }

    static boolean callOnChildClick(EvaluationTargetActivity activity, ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Area and store children are different bean types. The instanceof checks pick the branch,
        // and a child of any other type falls through to return true.
        if (activity.adapter.getChild(groupPosition, childPosition) instanceof EvaluationTargetBean.EvaluationAeraBean) {
            EvaluationTargetBean.EvaluationAeraBean child = (EvaluationTargetBean.EvaluationAeraBean) activity.adapter.getChild(groupPosition,
                    childPosition);
            if (child != null) {
                // A hasnext of 0 goes to the detail screen. Any other value reloads with this
                // child's areauid, and showDoubtList then swaps in the deeper level.
                if (child.getHasnext() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong(EvalutionTargetDetailActivtiy.AREA_ID_KEY, child.getAreauid());
                    activity.openActivity(EvalutionTargetDetailActivtiy.class, bundle);
                } else {
                    // 有下级区域时加载下级列表
                    activity.stateView.setState(StateView.STATE_HIDDEN);
                    activity.presenter.loadSalesTargets("getMonthEvalTgList", child.getAreauid(), EvaluationTargetBean.class);
                }
            }
        } else if (activity.adapter.getChild(groupPosition, childPosition) instanceof EvaluationTargetBean.EvaluationStoreBean) {
            EvaluationTargetBean.EvaluationStoreBean child = (EvaluationTargetBean.EvaluationStoreBean) activity.adapter.getChild(groupPosition,
                    childPosition);
            if (child != null) {
                Bundle bundle = new Bundle();
                // Only STORE_ID_KEY is set here, leaving areaId at 0 in the detail screen.
                bundle.putLong(EvalutionTargetDetailActivtiy.STORE_ID_KEY, child.getStoreuid());
                activity.openActivity(EvalutionTargetDetailActivtiy.class, bundle);
            }
        }
        return true;
    }

    /**
     * Retry always reloads the top level with 0L, even when a sub-area list was on screen.
     */
    static void handleClick(EvaluationTargetActivity activity, View view) {
        activity.presenter.loadSalesTargets("getMonthEvalTgList", 0L, EvaluationTargetBean.class);
    }
}
