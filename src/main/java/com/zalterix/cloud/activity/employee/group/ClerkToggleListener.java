/*
 * Adapter selection listener for AddGroupActivity. It toggles the tapped position in the
 * activity's selectedPositions and sets the matching adapter item's select flag to agree, so the
 * set and the flags change together. Instances come only from create, since the constructor is
 * private.
 */
package com.zalterix.cloud.activity.employee.group;

import com.zalterix.cloud.adapter2.ClerkChoiceAdapter;
import com.zalterix.cloud.bean.examination.ClerkBean;

final class ClerkToggleListener implements ClerkChoiceAdapter.ItemSelectListener {

    private final AddGroupActivity activity;

    private ClerkToggleListener(AddGroupActivity activity) {
        this.activity = activity;
    }

    public static ClerkChoiceAdapter.ItemSelectListener create(AddGroupActivity activity) {
        return new ClerkToggleListener(activity);
    }

    @Override
    public void onItemSelected(int position) {
        if (activity.selectedPositions.contains(position)) {
            activity.selectedPositions.remove(position);
            ((ClerkBean) activity.adapter.getItems().get(position)).setSelect(false);
        } else {
            activity.selectedPositions.add(position);
            ((ClerkBean) activity.adapter.getItems().get(position)).setSelect(true);
        }
    }
}
