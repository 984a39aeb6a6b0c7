package com.zalterix.cloud.frgment.attendance.scheduling;

import android.view.View;

/**
 * Forwards clicks to AbnormalFragment.onSubmitClick with the fragment captured at creation, and
 * keeps a strong reference to it.
 */
final class AbnormalSubmitClickListener implements View.OnClickListener {

    private final AbnormalFragment fragment;

    private AbnormalSubmitClickListener(AbnormalFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AbnormalFragment fragment) {
        return new AbnormalSubmitClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        AbnormalFragment.onSubmitClick(this.fragment, view);
    }
}
