package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onOneTitleClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobOneTitleClickListener implements View.OnClickListener {

    private final JobFragment fragment;

    private JobOneTitleClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobOneTitleClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onOneTitleClick(fragment, view);
    }
}
