package com.zalterix.cloud.frgment.check;

import android.view.View;

final class ParticipantsRetryListener implements View.OnClickListener {

    private final ParticipantsFragment fragment;

    private ParticipantsRetryListener(ParticipantsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ParticipantsFragment fragment) {
        return new ParticipantsRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // Calls lazyLoad directly, which makes a new presenter and repeats the request.
        fragment.stateView.setState(2);
        fragment.lazyLoad();
    }
}
