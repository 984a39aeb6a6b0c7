package com.zalterix.cloud.frgment.check;

import android.view.View;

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
        fragment.stateView.setState(2);
        // Calls lazyLoad directly, which makes a new presenter and repeats the request.
        fragment.lazyLoad();
    }
}
