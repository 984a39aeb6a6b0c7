/*
 * Sends View clicks to SecondedStoreActivity.onClick, holding the activity given to create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SecondedStoreClickListener implements View.OnClickListener {

    private final SecondedStoreActivity activity;

    private SecondedStoreClickListener(SecondedStoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SecondedStoreActivity activity) {
        return new SecondedStoreClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The clicked view passes through with no filtering here.
        activity.onClick(v);
    }
}
