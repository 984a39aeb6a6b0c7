/*
 * On a retry click, shows SpecialStoreFragment's loading state and calls its lazyLoad, which
 * builds a new presenter and resends getSelectiveStoreList.
 */
package com.zalterix.cloud.frgment.check;

import android.view.View;
import com.zalterix.cloud.widget.StateView;

final class SpecialStoreRetryListener implements View.OnClickListener {

    private final SpecialStoreFragment fragment;

    private SpecialStoreRetryListener(SpecialStoreFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SpecialStoreFragment fragment) {
        return new SpecialStoreRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.stateView.setState(StateView.STATE_LOADING);
        fragment.lazyLoad();
    }
}
