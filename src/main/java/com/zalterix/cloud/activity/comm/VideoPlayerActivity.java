/*
 * Plays one video from a URL passed in the launching intent and switches between a portrait layout
 * with a title bar and a full-screen landscape layout. start packs the title and URL into extras,
 * and initView reads them back before opening the video. Three places request a new orientation:
 * the player callback, the back key and restoreOrientation. Each one pairs setRequestedOrientation
 * with the matching player page type. Once the system has rotated, onConfigurationChanged resizes
 * the player and sets or clears the full-screen window flag.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.widget.video.MediaController;
import com.zalterix.cloud.widget.video.ZVideoPlayer;

public class VideoPlayerActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start and initView; a caller that builds its own intent has to
     * use these same keys.
     */
    public static final String EXTRA_URL = "extras.url";
    public static final String EXTRA_TITLE = "extras.title";
    private String url, title;
    private ZVideoPlayer videoPlayer;
    private RelativeLayout coverLayout;
    private LinearLayout examLayout;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player_layout;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        setTitleBar(title, true);
        videoPlayer = (ZVideoPlayer) findView(R.id.videoPlayer);
        coverLayout = (RelativeLayout) findView(R.id.coverLayout);
        examLayout = (LinearLayout) findView(R.id.examLayout);
        // The exam and cover areas are hidden so only the player shows, and the callback is
        // registered before openVideo so it is already in place when playback begins.
        examLayout.setVisibility(View.GONE);
        videoPlayer.setVideoPlayCallback(playCallback);
        videoPlayer.setVisibility(View.VISIBLE);
        coverLayout.setVisibility(View.GONE);
        videoPlayer.openVideo(url, 0, false);
    }

    @Override
    protected void initData() {

    }

    /**
     * Player callbacks. The started and completed events do nothing, while the others drive
     * orientation and the page type.
     */
    private ZVideoPlayer.VideoCallback playCallback = new ZVideoPlayer.VideoCallback() {
        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onPlayToggle() {
            // Toggling play here stops and hides the player instead of pausing it, then falls back
            // to portrait if landscape had been requested.
            videoPlayer.stopVideo();
            videoPlayer.setVisibility(View.GONE);
            restoreOrientation();
        }

        @Override
        public void onPlaybackCompleted() {

        }

        // Flips between modes based on the requested orientation, not the current one. From
        // landscape it goes to portrait with the shrunk player and a visible title bar; otherwise
        // it goes to landscape with the expanded player and the title bar hidden.
        @Override
        public void onScreenToggle() {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                videoPlayer.setPageType(MediaController.ScreenMode.SHRINK);
                titleBar.setVisibility(View.VISIBLE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                videoPlayer.setPageType(MediaController.ScreenMode.EXPAND);
                titleBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBackClick() {
            // Always requests portrait and the shrunk page type, whatever the current orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoPlayer.setPageType(MediaController.ScreenMode.SHRINK);
        }
    };

    /**
     * Only acts when landscape was requested, so calling it while in portrait changes nothing.
     */
    private void restoreOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoPlayer.setPageType(MediaController.ScreenMode.SHRINK);
        }
    }

    /**
     * The platform calls this when it delivers a configuration change to the activity instead of
     * recreating it. The null check covers a change that arrives before initView has found the
     * player.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayer != null) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {    //转为横屏了。
                //设置全屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();
                // In landscape the player takes the full screen width and height reported by
                // ScreenUtils, cast to whole pixels.
                float width = ScreenUtils.getScreenWidth(this);
                float height = ScreenUtils.getScreenHeight(this);
                videoPlayer.getLayoutParams().height = (int) height;
                videoPlayer.getLayoutParams().width = (int) width;
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {      //从横屏向竖屏切换时,退出全屏状态

                // Leaving landscape clears the full-screen flag through the window attributes and
                // also clears the no-limits layout flag.
                final WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                float width = ScreenUtils.getScreenWidth(this);
                // In portrait the player keeps the full width, and its height comes from
                // ScreenUtils.dpToPx applied to 200.
                float height = ScreenUtils.dpToPx(this, 200);
                videoPlayer.getLayoutParams().height = (int) height;
                videoPlayer.getLayoutParams().width = (int) width;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape returns to portrait, shrinks the player, shows the title bar and
        // consumes the key. Back in portrait finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                videoPlayer.setPageType(MediaController.ScreenMode.SHRINK);
                titleBar.setVisibility(View.VISIBLE);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
