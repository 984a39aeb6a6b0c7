/*
 * Handles a retry tap on the flow screen's state view: it switches the view to loading first, so
 * the error is replaced at once, then requests page 1 for the same store.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;
import com.zalterix.cloud.widget.StateView;

final class StoredValueDetailRetryListener implements View.OnClickListener {

    private final StoredValueDetailActivity activity;

    private StoredValueDetailRetryListener(StoredValueDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(StoredValueDetailActivity activity) {
        return new StoredValueDetailRetryListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadStoredFlow(1, activity.store.getStoreuid());
    }
}
