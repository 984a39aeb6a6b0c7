/*
 * Forwards each click on a View to the static BillPayActivity.onPayViewClick, passing the activity
 * captured at creation along with the clicked view.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

final class BillPayClickListener implements View.OnClickListener {

    private final BillPayActivity activity;

    private BillPayClickListener(BillPayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillPayActivity activity) {
        return new BillPayClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        BillPayActivity.onPayViewClick(activity, view);
    }
}
