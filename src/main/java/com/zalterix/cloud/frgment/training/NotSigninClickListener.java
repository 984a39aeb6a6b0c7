/*
 * Adapts View.OnClickListener to a NotSigninFragment by passing each click, with the clicked view,
 * to that fragment's onViewClick.
 */
package com.zalterix.cloud.frgment.training;

import android.view.View;

final class NotSigninClickListener implements View.OnClickListener {
    private final NotSigninFragment fragment;

    private NotSigninClickListener(NotSigninFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener create(NotSigninFragment fragment) {
        return new NotSigninClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onViewClick(v);
    }
}
