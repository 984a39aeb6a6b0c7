package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.dialog.PickerDialogs.ItemSelectCallback;

/**
 * Passes the picker's item array and the selected index i unchanged to
 * NewCheckStoreActivity.handleItemSelected. Any range checking is left to that handler.
 */
final class CheckStorePermissionCallback implements ItemSelectCallback {
    private final NewCheckStoreActivity activity;

    private CheckStorePermissionCallback(NewCheckStoreActivity activity) {
        this.activity = activity;
    }

    public static ItemSelectCallback create(NewCheckStoreActivity activity) {
        return new CheckStorePermissionCallback(activity);
    }

    @Override // com.zalterix.cloud.dialog.PickerDialogs.ItemSelectCallback
    public final void onItemSelected(String[] strArr, int i) {
        NewCheckStoreActivity.handleItemSelected(this.activity, strArr, i);
    }
}
