/*
 * Routes clicks to the static LeaveFragment.onLeaveClick with the fragment captured at creation
 * and the clicked view. Instances come only from create, and each keeps a strong reference to the
 * fragment.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.view.View;

final class LeaveClickListener implements View.OnClickListener {

    private final LeaveFragment fragment;

    private LeaveClickListener(LeaveFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LeaveFragment fragment) {
        return new LeaveClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        LeaveFragment.onLeaveClick(this.fragment, view);
    }
}
