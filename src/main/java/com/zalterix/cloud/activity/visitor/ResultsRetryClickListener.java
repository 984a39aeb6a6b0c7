/*
 * Reruns presenter2.loadClassStatistics with the activity's current userUid, areaUid and storeUid
 * when the main state view's retry is tapped, restarting the class statistics, monthly trend and
 * list loads for the level shown.
 */
package com.zalterix.cloud.activity.visitor;

import android.view.View;

/**
 * @see VisitorEvaluationResultsActivity#initData()
 */
final class ResultsRetryClickListener implements View.OnClickListener {

    private final VisitorEvaluationResultsActivity activity;

    private ResultsRetryClickListener(VisitorEvaluationResultsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VisitorEvaluationResultsActivity activity) {
        return new ResultsRetryClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.presenter2.loadClassStatistics(activity.userUid, activity.areaUid, activity.storeUid);
    }
}
