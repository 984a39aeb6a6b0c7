/*
 * On a retry click, puts ParticipantsFragment into the loading state and calls its lazyLoad again,
 * which builds a fresh presenter and resends the getPlanUserList request.
 */
package com.zalterix.cloud.frgment.check;

import android.view.View;
import com.zalterix.cloud.widget.StateView;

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
        fragment.stateView.setState(StateView.STATE_LOADING);
        fragment.lazyLoad();
    }
}
