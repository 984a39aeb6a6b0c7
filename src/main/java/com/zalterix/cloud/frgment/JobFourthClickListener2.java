package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onJobFourthClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobFourthClickListener2 implements View.OnClickListener {

    private final JobFragment fragment;

    private JobFourthClickListener2(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobFourthClickListener2(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onJobFourthClick(fragment, view);
    }
}
