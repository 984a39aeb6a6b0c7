/*
 * Click listener holding a BottomChoiceDialog. Each click is forwarded with its view to the static
 * PickerDialogs.onOwnerClick, which does all the work.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

import com.zalterix.cloud.widget.BottomChoiceDialog;

final class OwnerClickListener implements View.OnClickListener {

    private final BottomChoiceDialog owner;

    private OwnerClickListener(BottomChoiceDialog owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(BottomChoiceDialog owner) {
        return new OwnerClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        PickerDialogs.onOwnerClick(owner,v);
    }
}
