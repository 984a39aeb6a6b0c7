/*
 * Click listener for AddGroupActivity's store field. It opens ChooseStoreActivity with request
 * code 0, passing a type label and a store id of 0 in the extras. The chosen store comes back to
 * AddGroupActivity.onActivityResult as "extras.StoreInfo".
 */
package com.zalterix.cloud.activity.employee.group;

import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.comm.ChooseStoreActivity;

final class StoreChooseClickListener implements View.OnClickListener {

    private final AddGroupActivity activity;

    private StoreChooseClickListener(AddGroupActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddGroupActivity activity) {
        return new StoreChooseClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.Type", "选择分组门店");
        bundle.putLong("extras.storeid", 0);
        activity.openActivityForResultWithBundle(ChooseStoreActivity.class, bundle, 0);
    }
}
