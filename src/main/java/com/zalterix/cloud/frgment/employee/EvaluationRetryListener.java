/*
 * Retry action for the EvaluationResultsFragment StateView. It reloads class statistics and
 * restores the refresh and load-more switches set in initView. Users with position 1 or 2 reload
 * for the stored area uid and the store id saved under sp_storeid, with paging enabled. Other
 * users reload with the fragment's selected area and store uids, with paging disabled.
 */
package com.zalterix.cloud.frgment.employee;

import android.view.View;

import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.SpUtils;

final class EvaluationRetryListener implements View.OnClickListener {
    private final EvaluationResultsFragment fragment;

    private EvaluationRetryListener(EvaluationResultsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(EvaluationResultsFragment fragment) {
        return new EvaluationRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
        if (UserStore.getCurrentUser().getPostion() == 2 || UserStore.getCurrentUser().getPostion() == 1) {
            fragment.evaluationPresenter.loadClassStatistics(fragment.selectedAreaUid, SpUtils.getLong("sp_storeid"));
            fragment.refreshLayout.setEnabled(true);
            fragment.scrollView.setHasLoadMore(true);
        } else {
            fragment.evaluationPresenter.loadClassStatistics(fragment.selectedAreaUid, fragment.selectedStoreUid);
            fragment.refreshLayout.setEnabled(false);
            fragment.scrollView.setHasLoadMore(false);
        }
    }
}
