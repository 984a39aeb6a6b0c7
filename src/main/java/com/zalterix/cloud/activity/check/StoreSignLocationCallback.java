/*
 * Defers the coordinate submission until the user confirms the prompt. create binds the activity
 * with a longitude and latitude pair, and onConfirm passes all three to
 * StoreSignMapActivity.submitStoreLocation.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Captures the fix when the prompt is built; on confirm submits it as the store location.
 */
final class StoreSignLocationCallback implements PromptDialog.OnPromptConfirmListener {
    private final StoreSignMapActivity activity;
    private final double lng;
    private final double lat;

    /**
     * Coordinates go longitude first, then latitude, in create, in this constructor and in the
     * call to submitStoreLocation. Swapping them at any point would submit a transposed location.
     */
    private StoreSignLocationCallback(StoreSignMapActivity storeSignMapActivity, double lng, double lat) {
        this.activity = storeSignMapActivity;
        this.lng = lng;
        this.lat = lat;
    }

    public static PromptDialog.OnPromptConfirmListener create(StoreSignMapActivity storeSignMapActivity, double lng, double lat) {
        return new StoreSignLocationCallback(storeSignMapActivity, lng, lat);
    }

    @Override
    public void onConfirm() {
        StoreSignMapActivity.submitStoreLocation(this.activity, this.lng, this.lat);
    }
}
