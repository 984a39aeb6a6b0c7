/*
 * Forwards each click on a View to the static BillTemplateActivity.onTemplateViewClick together
 * with the activity captured by create, so the activity handles the click itself.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

final class BillTemplateClickListener implements View.OnClickListener {

    private final BillTemplateActivity activity;

    private BillTemplateClickListener(BillTemplateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillTemplateActivity activity) {
        return new BillTemplateClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        BillTemplateActivity.onTemplateViewClick(activity, view);
    }
}
