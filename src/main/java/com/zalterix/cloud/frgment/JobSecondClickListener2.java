package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onJobSecondClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobSecondClickListener2 implements View.OnClickListener {

    private final JobFragment fragment;

    private JobSecondClickListener2(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobSecondClickListener2(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onJobSecondClick(fragment, view);
    }
}
