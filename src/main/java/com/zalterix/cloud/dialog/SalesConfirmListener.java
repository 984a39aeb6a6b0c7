/*
 * Click listener for DaySalesDialog's confirm button. It calls confirmSales, which checks the
 * entered figure before anything is sent.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class SalesConfirmListener implements View.OnClickListener {

    private final DaySalesDialog dialog;

    private SalesConfirmListener(DaySalesDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DaySalesDialog dialog) {
        return new SalesConfirmListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.confirmSales();
    }
}
