package com.zalterix.cloud.frgment.attendance.scheduling;

import android.view.View;

/**
 * Forwards clicks to AbnormalFragment.onTuneClick with the fragment captured at creation, and
 * keeps a strong reference to it.
 */
final class AbnormalTuneClickListener implements View.OnClickListener {

    private final AbnormalFragment fragment;

    private AbnormalTuneClickListener(AbnormalFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AbnormalFragment fragment) {
        return new AbnormalTuneClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        AbnormalFragment.onTuneClick(this.fragment, view);
    }
}
