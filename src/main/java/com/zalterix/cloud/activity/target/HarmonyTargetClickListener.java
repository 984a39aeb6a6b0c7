/*
 * Relays each view click to the static HarmonyTargetActivity.handleClick, together with the
 * activity captured when create built the listener.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class HarmonyTargetClickListener implements View.OnClickListener {
    private final HarmonyTargetActivity activity;

    private HarmonyTargetClickListener(HarmonyTargetActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the only way to build one.
     */
    public static View.OnClickListener create(HarmonyTargetActivity activity) {
        return new HarmonyTargetClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        HarmonyTargetActivity.handleClick(activity,view);
    }
}
