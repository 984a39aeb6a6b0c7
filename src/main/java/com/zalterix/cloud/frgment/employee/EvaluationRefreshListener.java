/*
 * Pull-to-refresh callback for EvaluationResultsFragment that restarts paging from the first page.
 */
package com.zalterix.cloud.frgment.employee;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zalterix.cloud.utils.SpUtils;

final class EvaluationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final EvaluationResultsFragment fragment;

    private EvaluationRefreshListener(EvaluationResultsFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(EvaluationResultsFragment fragment) {
        return new EvaluationRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 first matters. showCsResults clears the list only when page 1 comes back,
        // and then sets pageIndex to 2 for the next load-more.
        fragment.pageIndex = 1;
        fragment.evaluationPresenter.loadUsersWithScore(0, SpUtils.getLong("sp_storeid"), fragment.pageIndex);
    }
}
