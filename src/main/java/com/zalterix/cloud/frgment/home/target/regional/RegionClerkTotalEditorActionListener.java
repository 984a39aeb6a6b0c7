/*
 * Routes IME editor actions to the static RegionClerkTotalRankFragment.handleEditorAction. The
 * fragment captured by create goes first, then the view, action id and key event exactly as
 * received.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.view.KeyEvent;
import android.widget.TextView;

final class RegionClerkTotalEditorActionListener implements TextView.OnEditorActionListener {

    private final RegionClerkTotalRankFragment fragment;

    private RegionClerkTotalEditorActionListener(RegionClerkTotalRankFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(RegionClerkTotalRankFragment fragment) {
        return new RegionClerkTotalEditorActionListener(fragment);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return RegionClerkTotalRankFragment.handleEditorAction(fragment, v, actionId, event);
    }
}
