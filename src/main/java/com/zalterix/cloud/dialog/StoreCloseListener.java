/*
 * Close image handler for StoreSelectDialog; it dismisses without choosing a store, so
 * OnStoreSelectedListener is not called.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class StoreCloseListener implements View.OnClickListener {

    private final StoreSelectDialog dialog;

    private StoreCloseListener(StoreSelectDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(StoreSelectDialog dialog) {
        return new StoreCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
