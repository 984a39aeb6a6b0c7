/*
 * Forwards each click to the static HasCheckStoreFragment.handleClick with the fragment captured
 * in create, the only way to build one since the constructor is private.
 */
package com.zalterix.cloud.frgment.check;

import android.view.View;

final class HasCheckStoreClickListener implements View.OnClickListener {

    private final HasCheckStoreFragment fragment;

    private HasCheckStoreClickListener(HasCheckStoreFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HasCheckStoreFragment fragment) {
        return new HasCheckStoreClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        HasCheckStoreFragment.handleClick(fragment, v);
    }
}
