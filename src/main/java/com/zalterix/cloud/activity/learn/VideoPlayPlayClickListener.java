/*
 * Starts playback from the cover screen. It shows the player, hides the cover layout and opens the
 * stored video path; the activity's onPlayToggle reverses the first two steps.
 */
package com.zalterix.cloud.activity.learn;

import android.view.View;

final class VideoPlayPlayClickListener implements View.OnClickListener {

    private final VideoPlayActivity activity;

    private VideoPlayPlayClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VideoPlayActivity activity) {
        return new VideoPlayPlayClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.videoPlayer.setVisibility(View.VISIBLE);
        activity.coverLayout.setVisibility(View.GONE);
        activity.videoPlayer.openVideo(activity.videoPath,0,false);
    }
}
