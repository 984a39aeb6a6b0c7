/*
 * Adapts RatingBar change events to EvaluationChildAdapter.handleRatingChange, carrying the row's
 * adapter, split ptvalue segments, item bean and holder, all captured when the row was bound.
 */
package com.zalterix.cloud.adapter.employee;

import android.widget.RatingBar;

import com.zalterix.cloud.bean.employee.EvalutionItemBean;

final class EvaluationChildRatingListener implements RatingBar.OnRatingBarChangeListener {
    private final EvaluationChildAdapter adapter;
    private final String[] ptValues;
    private final EvalutionItemBean bean;
    private final EvaluationChildAdapter.ChildItemHolder holder;

    private EvaluationChildRatingListener(EvaluationChildAdapter adapter, String[] ptValues, EvalutionItemBean bean, EvaluationChildAdapter.ChildItemHolder holder) {
        this.adapter = adapter;
        this.ptValues = ptValues;
        this.bean = bean;
        this.holder = holder;
    }

    public static RatingBar.OnRatingBarChangeListener create(EvaluationChildAdapter adapter,String[] ptValues, EvalutionItemBean bean, EvaluationChildAdapter.ChildItemHolder holder) {
        return new EvaluationChildRatingListener(adapter,ptValues, bean, holder);
    }

    /**
     * Forwards every event, including programmatic ones. The fromUser filter in handleRatingChange
     * stops a stale listener, still attached to a recycled bar, from changing its old bean when
     * getView resets the rating.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        EvaluationChildAdapter.handleRatingChange(adapter, ptValues, bean, holder, ratingBar, rating, fromUser);
    }
}
