/*
 * Drills the visitor results screen one level down when a list row is tapped, writing the new
 * level into the activity's package-visible fields and restarting the statistics chain via
 * presenter2.loadClassStatistics. Each step pushes a HomeDataBean onto activity.history, type 1
 * for an area and type 2 for a store, which ResultsBackClickListener pops.
 */
package com.zalterix.cloud.activity.visitor;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.visitor.AreaAndStoreStatisticBean;
import com.zalterix.cloud.widget.StateView;

/**
 * @see VisitorEvaluationResultsActivity#initData()
 */
final class ResultsAreaItemClickListener implements AdapterView.OnItemClickListener {

    private final VisitorEvaluationResultsActivity activity;

    private ResultsAreaItemClickListener(VisitorEvaluationResultsActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(VisitorEvaluationResultsActivity activity) {
        return new ResultsAreaItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A non-null storeAdapter means the list holds store rows, so the item is read as a
        // StoreBean; a null item falls through to the area path, where it stays null and nothing
        // happens.
        if(activity.storeAdapter != null){
            AreaAndStoreStatisticBean.StoreBean bean = (AreaAndStoreStatisticBean.StoreBean) parent.getAdapter().getItem(position);
            if(bean!=null){
                activity.backTextView.setText("返回上层");
                activity.storeUid = bean.getStoreuid();
                // Resetting areaUid while keeping the store's id makes the chain end in
                // loadStoreList, since showHbList tests storeUid > 0; storeName feeds the store
                // header in showStoreInfos.
                activity.areaUid = -1;
                activity.storeName = bean.getStorename();
                activity.areaTextView.setText("门店平均分");
                activity.updateTitle(bean.getStorename());
                activity.stateView.setState(StateView.STATE_LOADING);
                activity.history.add(new HomeDataBean(activity.storeUid, bean.getStorename(), 2));
                activity.backTextView.setVisibility(View.VISIBLE);
                activity.presenter2.loadClassStatistics(activity.userUid, activity.areaUid, activity.storeUid);
                return;
            }
        }
        AreaAndStoreStatisticBean.AreaBean bean = (AreaAndStoreStatisticBean.AreaBean) parent.getAdapter().getItem(position);
        if(bean!=null){
            activity.backTextView.setText("返回上层");
            activity.areaTextView.setText("区域平均分");
            activity.areaUid = bean.getAreauid();
            activity.updateTitle(bean.getAreaname());
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.history.add(new HomeDataBean(activity.areaUid, bean.getAreaname(), 1));
            activity.backTextView.setVisibility(View.VISIBLE);
            activity.presenter2.loadClassStatistics(activity.userUid, activity.areaUid, activity.storeUid);
        }
    }
}
