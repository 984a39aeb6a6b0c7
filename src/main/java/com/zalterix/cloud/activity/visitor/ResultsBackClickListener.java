/*
 * Steps the visitor results screen back one level and reloads it via
 * presenter2.loadClassStatistics with the restored ids. Users in position 1 or 2 are returned to
 * their saved store; others walk back through activity.history, whose last entry is the level
 * currently shown, and an empty or single-entry history returns to the top level with the back
 * label hidden.
 */
package com.zalterix.cloud.activity.visitor;

import android.view.View;

import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;

/**
 * @see VisitorEvaluationResultsActivity#initData()
 */
final class ResultsBackClickListener implements View.OnClickListener {

    private final VisitorEvaluationResultsActivity activity;

    private ResultsBackClickListener(VisitorEvaluationResultsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VisitorEvaluationResultsActivity activity) {
        return new ResultsBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.areaUid = 0;
        String label = "";
        if(1 == activity.position || 2 == activity.position){
            activity.storeUid = SpUtils.getLong("sp_storeid");
        }else{
            int size = activity.history.size();
            if(size > 0){
                if(size == 1){
                    activity.areaTextView.setText("区域平均分");
                    activity.history.clear();
                    activity.storeUid = 0;
                    activity.areaUid = 0;
                    activity.backTextView.setVisibility(View.GONE);
                }else{
                    // The entry before last is the parent level to restore. Example: history [area
                    // id 10 (type 1), store id 55 (type 2)] gives areaUid 10 and storeUid 0, drops
                    // the store entry and titles the page with the area's name.
                    HomeDataBean homeDataBean = activity.history.get(size-2);
                    if(homeDataBean.getType()==1){
                        activity.areaTextView.setText("区域平均分");
                        activity.storeUid = 0;
                        activity.areaUid = homeDataBean.getId();
                    }else{
                        activity.areaTextView.setText("门店平均分");
                        activity.areaUid = 0;
                        activity.storeUid = homeDataBean.getId();
                    }
                    activity.history.remove(size-1);
                    label = homeDataBean.getName();
                }
            }else{
                activity.areaTextView.setText("区域平均分");
                activity.backTextView.setVisibility(View.GONE);
                activity.storeUid = 0;
                activity.areaUid = 0;
            }
        }
        // label stays empty on every path except the multi-entry one, so updateTitle then shows
        // the bare base title.
        activity.updateTitle(label);
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter2.loadClassStatistics(activity.userUid, activity.areaUid, activity.storeUid);
    }
}
