/*
 * Prompt confirm listener that stores a latitude and longitude at creation and, on confirm, passes
 * them with the activity to NewStoreSignMapActivity.confirmLocation. The confirmed coordinates are
 * therefore the ones captured when the listener was built, not any later position.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.dialog.PromptDialog.OnPromptConfirmListener;

final class StoreSignLocationAction implements OnPromptConfirmListener {
    private final NewStoreSignMapActivity activity;
    /**
     * Primitive copies taken at creation, so later changes to the caller's values do not change
     * what is confirmed.
     */
    private final double latitude;
    private final double longitude;

    private StoreSignLocationAction(NewStoreSignMapActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static OnPromptConfirmListener create(NewStoreSignMapActivity activity, double latitude, double longitude) {
        return new StoreSignLocationAction(activity, latitude, longitude);
    }

    @Override // com.zalterix.cloud.dialog.PromptDialog.OnPromptConfirmListener
    public final void onConfirm() {
        NewStoreSignMapActivity.confirmLocation(this.activity, this.latitude, this.longitude);
    }
}
