/*
 * One shared listener sends every click to the static NotTrainedFragment.onViewClick, so it holds
 * no fragment reference and getInstance always returns the same object.
 */
package com.zalterix.cloud.frgment.training;

import android.view.View;

final class NotTrainedClickListener implements View.OnClickListener {
    private static final NotTrainedClickListener instance = new NotTrainedClickListener();

    private NotTrainedClickListener() {}

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View v) {
        NotTrainedFragment.onViewClick(v);
    }
}
