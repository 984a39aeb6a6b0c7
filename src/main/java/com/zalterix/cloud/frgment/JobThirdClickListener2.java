package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onJobThirdClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobThirdClickListener2 implements View.OnClickListener {

    private final JobFragment fragment;

    private JobThirdClickListener2(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobThirdClickListener2(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onJobThirdClick(fragment, view);
    }
}
