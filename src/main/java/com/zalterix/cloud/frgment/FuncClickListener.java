/*
 * Routes a View click to the static FuncFragment.onViewClick, passing the fragment stored by
 * create and the view that was clicked.
 */
package com.zalterix.cloud.frgment;

import android.view.View;

final class FuncClickListener implements View.OnClickListener {

    private final FuncFragment fragment;

    private FuncClickListener(FuncFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FuncFragment fragment) {
        return new FuncClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FuncFragment.onViewClick(fragment, view);
    }
}
