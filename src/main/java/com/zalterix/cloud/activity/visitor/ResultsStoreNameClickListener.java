/*
 * Toggles the store evaluation list open or shut on each tap of the store name, and swaps the
 * arrow drawn to the right of the name to match: up once the list is hidden, down once it is
 * shown.
 */
package com.zalterix.cloud.activity.visitor;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalterix.cloud.R;

/**
 * @see VisitorEvaluationResultsActivity#initData()
 */
final class ResultsStoreNameClickListener implements View.OnClickListener {

    private final VisitorEvaluationResultsActivity activity;

    private ResultsStoreNameClickListener(VisitorEvaluationResultsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VisitorEvaluationResultsActivity activity) {
        return new ResultsStoreNameClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        Drawable drawable;
        if(activity.evListView.getVisibility() == View.VISIBLE){
            activity.evListView.setVisibility(View.GONE);
            drawable = activity.getResources().getDrawable(R.drawable.icon_arrow_up);
        }else{
            activity.evListView.setVisibility(View.VISIBLE);
            drawable = activity.getResources().getDrawable(R.drawable.icon_arrow_down);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size first; without them the arrow has no size to draw at.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.storeNameTextView.setCompoundDrawables(null, null, drawable, null);
    }
}
