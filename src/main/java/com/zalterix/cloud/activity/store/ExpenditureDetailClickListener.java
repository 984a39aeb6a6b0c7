/*
 * Bound to a single ExpenditureDetailsActivity at creation, so each click hands that activity and
 * the clicked view to the handler.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes retry clicks to ExpenditureDetailsActivity.onRetry.
 */
final class ExpenditureDetailClickListener implements View.OnClickListener{

    private final ExpenditureDetailsActivity activity;

    private ExpenditureDetailClickListener(ExpenditureDetailsActivity activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(ExpenditureDetailsActivity activity){

        return new ExpenditureDetailClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        // The handler is static, so the activity reference is passed in as an argument rather than
        // used as the receiver of the call.
        ExpenditureDetailsActivity.onRetry(activity, v);
    }
}
