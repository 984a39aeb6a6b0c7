/*
 * Turns a View click into a call to the static DataFragment.onViewClick with the fragment captured
 * at creation and the clicked view.
 */
package com.zalterix.cloud.frgment;

import android.view.View;

final class DataViewClickListener implements View.OnClickListener {

    private final DataFragment fragment;

    private DataViewClickListener(DataFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(DataFragment fragment) {
        return new DataViewClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        DataFragment.onViewClick(fragment, view);
    }
}
