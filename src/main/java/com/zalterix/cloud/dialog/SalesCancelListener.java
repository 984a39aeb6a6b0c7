/*
 * Click listener for DaySalesDialog's cancel button. It dismisses the dialog without sending any
 * request to the presenter.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class SalesCancelListener implements View.OnClickListener {

    private final DaySalesDialog dialog;

    private SalesCancelListener(DaySalesDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DaySalesDialog dialog) {
        return new SalesCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
