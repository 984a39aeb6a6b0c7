/*
 * Adapter item-click listener for AssessmentFragment that ignores the clicked view and holder and
 * forwards only the position to openEvaluationDetail. Instances come from the static create
 * factory because the constructor is private.
 */
package com.zalterix.cloud.frgment.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class AssessmentItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final AssessmentFragment fragment;

    private AssessmentItemClickListener(AssessmentFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(AssessmentFragment fragment) {
        return new AssessmentItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        fragment.openEvaluationDetail(position);
    }
}
