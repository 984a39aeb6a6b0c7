package com.zalterix.cloud.widget.dialog.adapter;

import android.view.View;

/**
 * How a list dialog's content appears when shown: it fades in.
 */
public class PunchTimeListAdapter {

    private static final long DURATION = 200;

    public void onShow(View content) {
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(DURATION).start();
    }
}
