/*
 * Forwards a view click to the static CreditDetailActivity.onRetry, passing along the activity
 * captured at creation and the clicked view.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

final class CreditDetailClickListener implements View.OnClickListener {

    /**
     * This is a strong reference, so the activity stays reachable while anything still holds this
     * listener.
     */
    private final CreditDetailActivity activity;

    private CreditDetailClickListener(CreditDetailActivity activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(CreditDetailActivity activity){

        return new CreditDetailClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        CreditDetailActivity.onRetry(activity, v);
    }
}
