/*
 * Adapts a PopupWindow dismiss callback into a call to the static DataFragment.onMenuDismissed,
 * passing along the fragment captured when the listener was created.
 */
package com.zalterix.cloud.frgment;

import android.widget.PopupWindow;

final class DataDismissListener implements PopupWindow.OnDismissListener {

    private final DataFragment fragment;

    private DataDismissListener(DataFragment fragment) {
        this.fragment = fragment;
    }

    public static PopupWindow.OnDismissListener create(DataFragment fragment) {
        return new DataDismissListener(fragment);
    }

    @Override
    public void onDismiss() {
        DataFragment.onMenuDismissed(fragment);
    }
}
