/*
 * Handles the state view's retry tap by switching the view to loading, so the error message is
 * replaced right away, then requests page 1 with the current search keyword.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;
import com.zalterix.cloud.widget.StateView;

final class StoredValueRetryListener implements View.OnClickListener {

    private final StoredValueActivity activity;

    private StoredValueRetryListener(StoredValueActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(StoredValueActivity activity) {
        return new StoredValueRetryListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.stateView.setState(StateView.STATE_LOADING);
        this.activity.presenter.loadStoredValues(1, this.activity.keyword);
    }
}
