package com.zalterix.cloud.dialog;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
    private final PunchCardTimeDialog target;

    private ViewClickListener(PunchCardTimeDialog target) {
        this.target = target;
    }

    /**
     * Only way to build one. The listener holds the dialog and forwards every click to
     * onCloseClick, which dismisses it.
     */
    public static View.OnClickListener create(PunchCardTimeDialog target) {
        return new ViewClickListener(target);
    }

    @Override
    public void onClick(View view) {
        PunchCardTimeDialog.onCloseClick(target, view);
    }
}
