/*
 * Adapts AdapterView item clicks into calls on VisitorEvaluationResultsActivity, so the activity's
 * openStoreDetail method acts as the click handler without the activity implementing the listener
 * interface itself.
 */
package com.zalterix.cloud.activity.visitor;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击事件监听器
 */
final class EvaluationItemClickListener implements AdapterView.OnItemClickListener {

    private final VisitorEvaluationResultsActivity activity;

    private EvaluationItemClickListener(VisitorEvaluationResultsActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so callers get the listener only through this factory and see
     * only the listener interface type.
     */
    public static AdapterView.OnItemClickListener create(VisitorEvaluationResultsActivity activity) {
        return new EvaluationItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index, long id) {
        // Passes every click argument unchanged to the captured activity's openStoreDetail.
        activity.openStoreDetail(parent, view, index, id);
    }
}
