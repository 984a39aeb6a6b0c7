/*
 * Routes IME editor actions to RegionStoreTotalFragement.handleEditorAction. It prepends the
 * fragment from create to the view, action id and key event, which pass through unchanged.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.view.KeyEvent;
import android.widget.TextView;

final class RegionStoreTotalEditorActionListener implements TextView.OnEditorActionListener {

    private final RegionStoreTotalFragement fragment;

    private RegionStoreTotalEditorActionListener(RegionStoreTotalFragement fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(RegionStoreTotalFragement fragment) {
        return new RegionStoreTotalEditorActionListener(fragment);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The handler decides the return value. Returning true marks the action as consumed, so
        // the TextView skips its default handling.
        return RegionStoreTotalFragement.handleEditorAction(fragment, v, actionId, event);
    }
}
