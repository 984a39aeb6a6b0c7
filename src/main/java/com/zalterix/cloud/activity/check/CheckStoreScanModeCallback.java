package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.dialog.PickerDialogs.ItemSelectCallback;

/**
 * Scan-mode picker callback; passes the item array and the selected position unchanged to
 * NewCheckStoreActivity.handleItemSelected. Any range checking is left to that handler.
 */
final class CheckStoreScanModeCallback implements ItemSelectCallback {
    private final NewCheckStoreActivity activity;

    private CheckStoreScanModeCallback(NewCheckStoreActivity activity) {
        this.activity = activity;
    }

    public static ItemSelectCallback create(NewCheckStoreActivity activity) {
        return new CheckStoreScanModeCallback(activity);
    }

    @Override // com.zalterix.cloud.dialog.PickerDialogs.ItemSelectCallback
    public final void onItemSelected(String[] modes, int position) {
        NewCheckStoreActivity.handleItemSelected(this.activity, modes, position);
    }
}
