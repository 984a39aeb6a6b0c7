package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * This class only forwards the click. Any behaviour change belongs in the StoreDetailActivtiy
 * method editEmployeeNum.
 */
final class StoreDetailEmployeeNumClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailEmployeeNumClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailEmployeeNumClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.editEmployeeNum(v);
    }
}
