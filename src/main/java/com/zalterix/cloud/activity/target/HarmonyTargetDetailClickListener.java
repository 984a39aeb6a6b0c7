/*
 * Relays each view click to the static HarmonyTargetDetailActivtiy.handleClick, handing it the
 * activity stored at creation and the clicked view, so all click behaviour lives in that activity.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class HarmonyTargetDetailClickListener implements View.OnClickListener {
    private final HarmonyTargetDetailActivtiy activity;

    private HarmonyTargetDetailClickListener(HarmonyTargetDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(HarmonyTargetDetailActivtiy activity) {
        return new HarmonyTargetDetailClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        HarmonyTargetDetailActivtiy.handleClick(activity,view);
    }
}
