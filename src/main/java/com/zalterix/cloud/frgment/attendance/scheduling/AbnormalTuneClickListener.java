package com.zalterix.cloud.frgment.attendance.scheduling;

import android.view.View;

/**
 * Forwards clicks to AbnormalFragment.onRetryClick with the fragment captured at creation, and
 * keeps a strong reference to it.
 */
final class AbnormalRetryClickListener implements View.OnClickListener {

    private final AbnormalFragment fragment;

    private AbnormalRetryClickListener(AbnormalFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AbnormalFragment fragment) {
        return new AbnormalRetryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        AbnormalFragment.onRetryClick(this.fragment, view);
    }
}
