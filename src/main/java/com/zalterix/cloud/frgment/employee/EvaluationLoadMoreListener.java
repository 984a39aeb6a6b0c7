/*
 * Load-more callback for the EvaluationResultsFragment scroll view. It requests a page of employee
 * scores for the store id saved under sp_storeid, using the pageIndex that showCsResults last
 * advanced.
 */
package com.zalterix.cloud.frgment.employee;

import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class EvaluationLoadMoreListener implements OnLoadMoreListener {
    private final EvaluationResultsFragment fragment;

    private EvaluationLoadMoreListener(EvaluationResultsFragment fragment) {
        this.fragment = fragment;
    }

    public static OnLoadMoreListener create(EvaluationResultsFragment fragment) {
        return new EvaluationLoadMoreListener(fragment);
    }

    @Override
    public void loadMore() {
        fragment.evaluationPresenter.loadUsersWithScore(0, SpUtils.getLong("sp_storeid"), fragment.pageIndex);
    }
}
