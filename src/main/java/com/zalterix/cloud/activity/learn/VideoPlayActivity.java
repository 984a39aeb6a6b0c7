/*
 * Plays one learning video received as a serialized bean in the intent. initView reads the bean,
 * loads its cover image and stores its path; the play listener later hides the cover and opens
 * that path in the player. The player callback switches between portrait, with title bar and exam
 * row shown, and landscape, with both hidden. onConfigurationChanged then sizes the player to the
 * whole screen or to a 200dp-high strip. The back key first leaves landscape, and only finishes
 * from portrait.
 */
package com.zalterix.cloud.activity.learn;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.widget.video.MediaController;
import com.zalterix.cloud.widget.video.ZVideoPlayer;

/**
 * 视频播放
 */

public class VideoPlayActivity extends BaseActivity {

    public static final String EXTRA_VIDEO = "Extras.Video";

    /**
     * Package-private, together with coverLayout, so the play and exam listeners can show, hide
     * and stop it.
     */
    ZVideoPlayer videoPlayer;

    RelativeLayout coverLayout;

    private ImageView playButton;

    private ImageView coverImageView;

    private Button examButton;

    private LinearLayout examLayout;

    /**
     * Holds the bean read from EXTRA_VIDEO. The exam listener takes its id and name from here.
     */
    DocAndVideoBean video;

    String videoPath;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player_layout;
    }

    @Override
    protected void initView() {
        // The extra must be present and be a DocAndVideoBean; its name becomes the title.
        video = (DocAndVideoBean)getIntent().getExtras().getSerializable(EXTRA_VIDEO);
        setTitleBar(video.getMatname(), true);

        videoPlayer = (ZVideoPlayer) findView(R.id.videoPlayer);
        coverLayout = (RelativeLayout) findView(R.id.coverLayout);
        playButton = (ImageView) findView(R.id.playButton);
        coverImageView = (ImageView) findView(R.id.coverImageView);
        examButton=(Button)findView(R.id.examButton);
        examLayout=(LinearLayout)findView(R.id.examLayout);

        ImageUtils.loadImage(this, video.getVideocover(), coverImageView, R.drawable.icon_video_cover, R.drawable.icon_video_cover);
        // playerCallback is a field initializer, so it is already assigned by the time initView
        // runs.
        videoPlayer.setVideoPlayCallback(playerCallback);
        videoPath=video.getVideopath();
    }

    @Override
    protected void initData() {
        // These listeners read videoPath and video, which initView has already stored.
        playButton.setOnClickListener(VideoPlayPlayClickListener.create(this));
        examButton.setOnClickListener(VideoPlayExamClickListener.create(this));
    }

    private ZVideoPlayer.VideoCallback playerCallback = new ZVideoPlayer.VideoCallback() {
        @Override
        public void onScreenToggle() {
            // The decision uses the requested orientation, not the current configuration. Any
            // other requested value, including unspecified, switches to landscape.
            if (getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // 切换为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                videoPlayer.setPageType(MediaController.ScreenMode.SHRINK);
                examLayout.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.VISIBLE);
            } else {
                // 切换为横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                videoPlayer.setPageType(MediaController.ScreenMode.EXPAND);
                examLayout.setVisibility(View.GONE);
                titleBar.setVisibility(View.GONE);

            }
        }

        @Override
        public void onPlayToggle() {
            // Stops playback fully and brings the cover back, so only the cover's play button
            // starts the video again. Any landscape state is then undone.
            videoPlayer.stopVideo();
            videoPlayer.setVisibility(View.GONE);
            coverLayout.setVisibility(View.VISIBLE);
            restoreOrientation();
        }

        @Override
        public void onBackClick() {
            // Returns to portrait unconditionally, unlike restoreOrientation, which checks the
            // requested orientation first.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoPlayer.setPageType(MediaController.ScreenMode.SHRINK);
            titleBar.setVisibility(View.VISIBLE);
            examLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onVideoStarted() {
        }

        @Override
        public void onPlaybackCompleted() {

        }
    };


    /**
     * 恢复屏幕方向
    */
    private void restoreOrientation(){
        // Acts only when landscape was requested; in portrait nothing changes.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoPlayer.setPageType(MediaController.ScreenMode.SHRINK);
            titleBar.setVisibility(View.VISIBLE);
            examLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Nothing to resize if the player has not been bound yet.
        if (videoPlayer == null) {
            return;
        }
        // Reads the resources' current configuration rather than newConfig.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().getDecorView().invalidate();

            // 屏幕宽度
            float width = ScreenUtils.getScreenWidth(this);
            // 屏幕高度
            float height=ScreenUtils.getScreenHeight(this);
            // Changes the existing layout params in place. Float sizes are truncated to int.
            ViewGroup.LayoutParams videoParams = videoPlayer.getLayoutParams();
            videoParams.height = (int) height;
            videoParams.width = (int) width;

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //非全屏
            //取消全屏设置
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Removes only the fullscreen bit and keeps the other window flags.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // 竖屏宽度
            float width = ScreenUtils.getScreenWidth(this);
            // 竖屏高度
            float height = ScreenUtils.dpToPx(this, 200);
            // Portrait sizing: full screen width, and a height of 200dp converted to pixels by
            // ScreenUtils.dpToPx.
            ViewGroup.LayoutParams videoParams = videoPlayer.getLayoutParams();
            videoParams.height = (int) height;
            videoParams.width = (int) width;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, back only returns to portrait and consumes the event. In portrait it
            // finishes and still hands the event to the superclass.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                videoPlayer.setPageType(MediaController.ScreenMode.SHRINK);
                titleBar.setVisibility(View.VISIBLE);
                examLayout.setVisibility(View.VISIBLE);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
