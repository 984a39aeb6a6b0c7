/*
 * Wraps a VideoView in a RelativeLayout with an inflated overlay of a MediaController bar, a title
 * bar, a centre play button and a loading layer, and keeps that overlay in step with playback.
 * openVideo sets the source and starts playback. A Timer then posts a progress message every
 * second to the handler, which refreshes the controller's time and bar, while a delayed hide
 * message clears the overlay after 4000 ms unless auto-hide is off. Once the first frame renders,
 * a touch listener is attached: in EXPAND mode horizontal swipes seek and vertical swipes change
 * music volume or window brightness, each shown in a non-touchable dialog, while other modes only
 * toggle the overlay on touch. Host events go through VideoCallback, which is called without null
 * checks, so it has to be set before playback starts or the back button is pressed.
 */
package com.zalterix.cloud.widget.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.utils.DateUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ZVideoPlayer extends RelativeLayout {
    private ImageView playButton;
    private ImageView backButton;
    private View loadingLayout;
    private View titleLayout;
    private MediaController mediaController;
    private VideoView videoView;
    private Timer timer;

    private Context hostContext;
    private TextView titleText;
    private VideoCallback videoCallback;

    /**
     * The two handler message codes: scheduleAutoHide removes and re-posts hideControlsMessage,
     * and the timer task sends updateProgressMessage.
     */
    private final int hideControlsMessage = 10;
    private final int updateProgressMessage = 11;
    /**
     * Starts as SHRINK and is changed by setPageType; the touch listener enables swipe gestures
     * and consumes events only when this is EXPAND.
     */
    private MediaController.ScreenMode screenMode = MediaController.ScreenMode.SHRINK;

    /**
     * When false, scheduleAutoHide posts nothing, so the overlay stays until it is toggled or
     * hidden explicitly.
     */
    private boolean autoHideController = true;

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast; for example, 50 dp at density
     * 3.0 gives 150.5, which is cast to 150.
     */
    public static int dpToPx(Context mContext, float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * Every constructor runs initView, so the child views and listeners exist as soon as
     * construction returns.
     */
    public ZVideoPlayer(Context context) {
        super(context);
        initView(context);
    }

    public ZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }

    /**
     * Events reported to the host; the player invokes them directly from clicks, controller
     * events, the info listener and completion.
     */
    public interface VideoCallback {

        void onPlayToggle();

        void onScreenToggle();

        void onPlaybackCompleted();

        void onBackClick();

        void onVideoStarted();
    }

    public void setVideoPlayCallback(VideoCallback callback) {
        videoCallback = callback;
    }

    /**
     * Places the VideoView's surface above another media surface in the window's Z order; the
     * platform applies this only if it is called before the surface's window is attached.
     */
    public void setMediaOverlay() {
        videoView.setZOrderMediaOverlay(true);
    }

    public VideoView getSuperVideoView() {
        return videoView;
    }

    /**
     * Hands the mode to the controller and stores it for the touch listener; the back button is
     * visible only in EXPAND mode.
     */
    public void setPageType(MediaController.ScreenMode
                                    mode) {
        mediaController.setScreenDirection(mode);
        screenMode = mode;
        if (screenMode == MediaController.ScreenMode.EXPAND) {
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(GONE);
        }
    }

    public void onResetPlayer() {

    }

    /**
     * Passes start 0 and isLocalUrl true, so the path is parsed as a Uri and the loading layer
     * gets a black background.
     */
    public void playVideo(String path) {
        openVideo(path, 0, true);
    }

    /**
     * The progress timer keeps running, so progress messages continue while paused; showBtn
     * decides the controller's visibility, and any pending auto-hide is cancelled either way.
     */
    public void pausePlayback(boolean showBtn) {
        videoView.pause();
        playButton.setImageResource(R.drawable.icon_center_play);
        mediaController.setPlayState(MediaController.PlayState.PAUSE);
        setControllerVisible(showBtn);
    }

    /**
     * stopTimer before startTimer keeps a single Timer posting progress, because startTimer
     * creates a new one unconditionally.
     */
    public void play() {
        videoView.start();
        playButton.setImageResource(R.drawable.icon_center_pause);
        mediaController.setPlayState(MediaController.PlayState.PLAY);
        scheduleAutoHide();
        stopTimer();
        startTimer();
    }

    /**
     * After stopPlayback releases the player, the video has to be opened again through openVideo
     * before it can play.
     */
    public void stopVideo() {
        mediaController.setPlayState(MediaController.PlayState.PAUSE);
        setControllerVisible(true);
        stopTimer();
        videoView.pause();
        videoView.stopPlayback();
        videoView.setVisibility(GONE);
    }

    public boolean isAutoHideController() {
        return autoHideController;
    }

    public void setAutoHideController(boolean autoHideController) {
        this.autoHideController = autoHideController;
    }

    /**
     * Screen width and height are read once here and not refreshed in this class, yet the swipe
     * math divides by them. edgeSlop is 50 dp in pixels. The touch listener is not attached here
     * but by the info listener once the first frame renders.
     */
    private void initView(Context context) {
        hostContext = context;
        View root = View.inflate(context, R.layout
                .video_palyer_layout, this);
        videoView = (VideoView) root.findViewById(R.id.videoView);
        mediaController = (MediaController) root.findViewById(R.id.mediaControl);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        titleLayout = root.findViewById(R.id.titleLayout);

        backButton = (ImageView) root.findViewById(R.id.backButton);
        titleText = (TextView) root.findViewById(R.id.titleTextView);
        playButton = (ImageView) root.findViewById(R.id.playButton);

        mediaController.setMediaController(controllerListener);
        backButton.setOnClickListener(clickListener);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        edgeSlop = dpToPx(getContext(), 50f);
        audioManager = (AudioManager) getContext().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);

        // The centre play button starts hidden and is shown when the first frame renders.
        setCloseButton(false);
        updateLoadingBackground(false);
        playButton.setVisibility(View.GONE);
        loadingLayout.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
    }

    public void setVideoTitle(String title) {
        titleText.setText(title);
    }

    private void setCloseButton(boolean visibility) {
    }

    /**
     * start is a position in milliseconds handed to seekTo. isLocalUrl true parses the path as a
     * Uri, false hands the string to setVideoPath. A null or empty path only shows a toast and
     * leaves the current video as it is.
     */
    public void openVideo(String path, int start, boolean isLocalUrl) {
        //如果start>0隐藏背景设置为透明,开始播放视频默认是去加载动画的直到第一帧画面开始播放
        updateLoadingBackground(start > 0 ? true : false);
        setCloseButton(true);
        if (!TextUtils.isEmpty(path)) {
            // The prepared listener is set before the source so that it applies to this source's
            // preparation.
            videoView.setOnPreparedListener(preparedListener);
            if (!isLocalUrl) {
                videoView.setVideoPath(path);
            } else {
                Uri localVideoUri = Uri.parse(path);
                videoView.setVideoURI(localVideoUri);
            }
            videoView.setVisibility(VISIBLE);
            startPlayback(start);
        } else {
            Toast.makeText(hostContext, "播放地址无效", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the back and play buttons; the loading layer shares this listener but matches
     * neither id, so clicks on it reach no branch.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.backButton) {
                videoCallback.onBackClick();
            } else if (view.getId() == R.id.playButton) {
                if (videoView.isPlaying()) {
                    pausePlayback(true);
                } else {
                    play();
                }
            }
        }
    };

    /**
     * The timer is started only when none exists, so repeated opens reuse a running one. The
     * completion listener is reset on every start.
     */
    private void startPlayback(int start) {
        if (timer == null) {
            startTimer();
        }
        scheduleAutoHide();
        videoView.setOnCompletionListener(completionListener);
        videoView.start();
        if (start > 0) {
            videoView.seekTo(start);
        }
        mediaController.setPlayState(MediaController.PlayState.PLAY);
    }

    /**
     * Passes raw milliseconds to the controller; runs on each progress tick and right after a
     * seek.
     */
    private void updateProgress() {
        int duration = videoView.getDuration();
        int current = videoView.getCurrentPosition();
        mediaController.setProgressTime(current, duration);
    }

    /**
     * The played percentage uses integer math and is 0 while the duration is 0; for example, 45000
     * of 180000 ms gives 25. The buffer value is VideoView's buffered percentage.
     */
    private void updateBufferProgress() {
        int duration = videoView.getDuration();
        int current = videoView.getCurrentPosition();
        int buffer = videoView.getBufferPercentage();
        int percent = duration == 0 ? 0 : current * 100 / duration;
        mediaController.setProgressBar(percent, buffer);
    }

    /**
     * The loading layer is always made visible; the argument only picks its background,
     * transparent for true and black for false.
     */
    private void updateLoadingBackground(Boolean showLoading) {
        loadingLayout.setVisibility(VISIBLE);
        if (!showLoading) {
            loadingLayout.setBackgroundResource(android.R.color.black);
        } else {
            loadingLayout.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Each of controller, title and centre button is flipped on its own visibility, so if they are
     * out of step one can appear while another hides. Each part made visible restarts the
     * auto-hide delay.
     */
    private void toggleControls() {
        if (mediaController.getVisibility() == VISIBLE) {
            mediaController.setVisibility(GONE);
        } else {
            mediaController.setVisibility(VISIBLE);
            scheduleAutoHide();
        }
        if (titleLayout.getVisibility() == VISIBLE) {
            titleLayout.setVisibility(GONE);
        } else {
            titleLayout.setVisibility(VISIBLE);
            scheduleAutoHide();
        }
        if (playButton.getVisibility() == VISIBLE) {
            playButton.setVisibility(GONE);
        } else {
            playButton.setVisibility(VISIBLE);
            scheduleAutoHide();
        }
    }

    /**
     * Cancels the pending auto-hide and shows only the controller; title and centre button are
     * left as they are, and no new hide is scheduled.
     */
    private void showControls() {
        handler.removeMessages(hideControlsMessage);
        mediaController.setVisibility(VISIBLE);
    }

    /**
     * Removing first keeps at most one hide message pending, so each call restarts the 4000 ms
     * countdown.
     */
    private void scheduleAutoHide() {
        if (isAutoHideController()) {
            handler.removeMessages(hideControlsMessage);
            handler.sendEmptyMessageDelayed(hideControlsMessage, 4000);
        }
    }

    /**
     * Affects only the controller; clearing its animation first stops a running animation from
     * overriding the new visibility.
     */
    private void setControllerVisible(boolean visible) {
        handler.removeMessages(hideControlsMessage);
        mediaController.clearAnimation();
        mediaController.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Created with the callback-only constructor, so it uses the looper of the thread building the
     * view; messages posted from the timer thread are therefore handled there, where views may be
     * updated.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == updateProgressMessage) {
                updateProgress();
                updateBufferProgress();
            } else if (message.what == hideControlsMessage) {
                // The delayed message hides the controller, title and centre play button.
                mediaController.setVisibility(GONE);
                titleLayout.setVisibility(GONE);
                playButton.setVisibility(GONE);
            }
            // Returning false lets the Handler's own handleMessage run afterwards; the base method
            // does nothing.
            return false;
        }
    });

    /**
     * TimerTask runs on the timer's own thread, so it only posts a message: the first at once,
     * then every 1000 ms. A new Timer is created without cancelling the old one, which is why
     * callers stop it first or check for null.
     */
    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(updateProgressMessage);
            }
        }, 0, 1000);
    }

    /**
     * Nulling the field lets startPlayback's null check start a fresh timer on the next open.
     */
    private void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    private MediaController.ControllerListener controllerListener = new MediaController.ControllerListener() {
        @Override
        public void onPlayToggle() {
            if (videoView.isPlaying()) {
                pausePlayback(true);
            } else {
                play();
            }
        }

        @Override
        public void onScreenToggle() {
            videoCallback.onScreenToggle();
        }

        /**
         * 进度条拖动事件
         *
         * @param event
         * @param value
         */
        @Override
        public void onProgressChange(MediaController.SeekEvent event, int value) {
            // START cancels the auto-hide for the drag and STOP restarts it; any other event
            // seeks. value is a percentage, so 40 on a 300000 ms video seeks to 120000 ms.
            if (event.equals(MediaController.SeekEvent.START)) {
                handler.removeMessages(hideControlsMessage);
            } else if (event.equals(MediaController.SeekEvent.STOP)) {
                scheduleAutoHide();
            } else {
                int seek = (int) (value * videoView.getDuration() / 100);
                videoView.seekTo(seek);
                updateProgress();
            }
        }

        @Override
        public void onShowController() {
            showControls();
        }

        @Override
        public void onExitFullScreen() {
        }
    };

    /**
     * Only installs an info listener; the loading layer stays until the player reports rendering
     * start or track lagging.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Either report removes the loading layer, shows the centre button and
                    // attaches the touch listener, so gestures work only after this point. Lagging
                    // can be reported more than once, so onVideoStarted can be called again.
                    // Returning true marks the info as handled.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START || what == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING) {
                        loadingLayout.setVisibility(GONE);
                        playButton.setVisibility(VISIBLE);
                        videoView.setOnTouchListener(touchListener);
                        videoCallback.onVideoStarted();
                        setCloseButton(true);
                        return true;
                    }
                    return false;
                }
            });
        }
    };

    /**
     * Stops progress ticks and shows the controller; the controller is given the full duration as
     * the final position.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            stopTimer();
            setControllerVisible(true);
            mediaController.playFinish(videoView.getDuration());
            videoCallback.onPlaybackCompleted();
        }
    };

    //视图层滑动监听*****************************************************
    protected float touchStartX;
    /**
     * Per-touch gesture state, reset on ACTION_DOWN. The block that picks a gesture runs only
     * while none of seekGesture, volumeGesture and brightnessGesture is set, and it sets at most
     * one of them.
     */
    protected float touchStartY;
    protected float swipeDelta;
    protected int startVolume;
    protected int seekStartPosition;
    protected int seekTarget;
    protected int screenWidth;
    protected int screenHeight;
    protected int edgeSlop;
    protected AudioManager audioManager;
    /**
     * Starts at -1 and is overwritten from the window's attributes each time adjustBrightness
     * runs.
     */
    protected float brightness = -1;
    /**
     * Pixels the finger must travel from the down point before a gesture is chosen; it is also the
     * step size for brightness changes.
     */
    protected int swipeThreshold = 80;
    protected boolean touching = false;
    protected boolean volumeGesture = false;
    protected boolean seekGesture = false;
    /**
     * Set when a swipe starts within edgeSlop of the display's right or bottom edge; ACTION_UP
     * then returns without toggling the overlay.
     */
    protected boolean showVirtualKey = false;
    protected boolean brightnessGesture = false;
    /**
     * True from ACTION_DOWN until the first vertical choice, so the left-half brightness test is
     * made once per touch.
     */
    protected boolean gestureStartPending = false;

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float xTouchPosition = event.getX();
            float yTouchPosition = event.getY();
            // In EXPAND mode every event gets full gesture handling and is consumed; in other
            // modes only ACTION_DOWN toggles the overlay and events are returned unconsumed.
            if (screenMode == MediaController.ScreenMode.EXPAND) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        touchStartX = xTouchPosition;
                        touchStartY = yTouchPosition;
                        swipeDelta = 0L;
                        volumeGesture = false;
                        seekGesture = false;
                        showVirtualKey = false;
                        brightnessGesture = false;
                        gestureStartPending = true;
                        break;
                    // Dismisses all three dialogs and applies a pending seek. A plain tap and a
                    // finished gesture both reach toggleControls unless the swipe began at an
                    // edge.
                    case MotionEvent.ACTION_UP:
                        touching = false;
                        dismissProgressDialog();
                        dismissVolumeDialog();
                        dismissBrightnessDialog();
                        Log.d(ZVideoPlayer.class.getSimpleName(), "mShowVKey:" + showVirtualKey);
                        if (seekGesture) {
                            // The target computed during ACTION_MOVE is applied only here, so
                            // dragging does not seek the player until the finger lifts.
                            videoView.seekTo(seekTarget);
                            int duration = videoView.getDuration();
                            int percent = seekTarget * 100 / (duration == 0 ? 1 : duration);
                            updateProgress();
                        } else if (brightnessGesture) {
                        } else if (volumeGesture) {
                        }
                        if (showVirtualKey) {
                            return true;
                        }
                        toggleControls();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        //手指移动的时候，更新进度条
                        float delta = xTouchPosition - touchStartX;
                        float deltaY = yTouchPosition - touchStartY;
                        float absDelta = Math.abs(delta);
                        float absDeltaY = Math.abs(deltaY);
                        if (!seekGesture && !volumeGesture && !brightnessGesture) {
                            // A gesture is chosen once movement on either axis passes
                            // swipeThreshold; horizontal wins whenever its movement also reaches
                            // the threshold, so a diagonal swipe becomes a seek.
                            if (absDelta > swipeThreshold || absDeltaY > swipeThreshold) {
                                if (absDelta >= swipeThreshold) {
                                    float absEdge = Math.abs(hostContext.getResources().getDisplayMetrics().widthPixels - touchStartX);
                                    // Compares the display width minus the down x with edgeSlop,
                                    // so a horizontal swipe starting near the right edge marks
                                    // showVirtualKey instead of seeking.
                                    if (absEdge > edgeSlop) {
                                        seekGesture = true;
                                        //seek 开始
                                        seekStartPosition = videoView.getCurrentPosition();
                                    } else {
                                        showVirtualKey = true;
                                    }
                                } else { // Check for volume
                                    // The same edge test against the display height rejects
                                    // vertical swipes that start near the bottom.
                                    boolean canSwipe = Math.abs(hostContext.getResources().getDisplayMetrics().heightPixels - touchStartY)
                                            > edgeSlop;
                                    if (gestureStartPending) {
                                        // The left half of screenWidth picks brightness and the
                                        // right half volume; with screenWidth 1080, a down at x
                                        // 400 adjusts brightness and at x 700 volume.
                                        brightnessGesture = touchStartX < 0.5f * screenWidth && canSwipe;
                                        gestureStartPending = false;
                                    }
                                    if (!brightnessGesture) {
                                        volumeGesture = canSwipe;
                                        // The volume is read once the gesture is chosen, and later
                                        // moves are applied relative to it.
                                        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    }
                                    showVirtualKey = !canSwipe;
                                }
                            }
                        }
                        //可以视作两者的滑动事件是互斥的,有了判断上面表明只作了1个选择让后执行策略
                        if (seekGesture) {//快进或后退
                            int duration = videoView.getDuration();
                            // A swipe across the full screenWidth moves by the whole duration. For
                            // example, 270 px of 1080 on a 600000 ms video moves 150000 ms. The
                            // target is kept between 0 and the duration and is applied only on
                            // ACTION_UP.
                            seekTarget = (int) (seekStartPosition + (duration * delta / screenWidth));
                            if (seekTarget > duration) seekTarget = duration;
                            if (seekTarget < 0) seekTarget = 0;
                            // The dialog shows the formatted target and total times, and a forward
                            // or backward icon from the sign of delta.
                            String newTime = DateUtils.formatDuration(seekTarget);
                            String totalTime = DateUtils.formatDuration(duration);
                            showProgressDialog(delta, newTime, seekTarget, totalTime, duration);
                        } else if (volumeGesture) {// 音频
                            // Upward movement is positive. A swipe of one third of screenHeight
                            // spans the whole volume range: with max 15 and height 1920, 640 px up
                            // gives 640*15*3/1920 = 15 steps added to startVolume. Flags 0 means
                            // no system volume UI is shown.
                            float ratioDelta = -deltaY;
                            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            int soundDelta = (int) (ratioDelta * max * 3 / screenHeight);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, soundDelta + startVolume, 0);
                            // The dialog percent uses the same one-third scale: startVolume 5 of
                            // 15 with 320 px up on 1920 gives 33 + 50 = 83.
                            int soundPercent = (int) (startVolume * 100 / max + ratioDelta * 3 * 100
                                    / screenHeight);
                            showVolumeDialog(-ratioDelta, soundPercent);
                        } else if (!seekGesture && brightnessGesture) {// 亮度
                            // Brightness changes in steps: only after the finger moves more than
                            // swipeThreshold is the change applied, then touchStartY moves to the
                            // current y so the next step is measured from here. For example, 100
                            // px up on 1920 adds about 0.052.
                            if(Math.abs(deltaY) > swipeThreshold) {
                                float ratioDelta = (float) (-deltaY) / (float) screenHeight;
                                adjustBrightness(ratioDelta);
                                touchStartY = yTouchPosition;
                            }

                        }
                }
            } else {
                //弹出控制器
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleControls();
                }
            }
            return (screenMode == MediaController.ScreenMode.EXPAND) ? true : false;
        }
    };

    /**
     * hostContext has to be an Activity, or the casts fail. A window brightness of 0 or below,
     * including the default -1 meaning no override, is treated as 0.5. The result is clamped to
     * 0.01 to 1.0 and set on the window, so it overrides brightness for this window only.
     */
    private void adjustBrightness(float delta) {
        brightness = ((Activity) hostContext)
                .getWindow().getAttributes().screenBrightness;
        if (brightness <= 0.00f) {
            brightness = 0.50f;
        } else if (brightness < 0.01f)
            brightness = 0.01f;
        final WindowManager.LayoutParams lp = ((Activity) hostContext).getWindow()
                .getAttributes();
        lp.screenBrightness = brightness + delta;
        if (lp.screenBrightness > 1.0f)
            lp.screenBrightness = 1.0f;
        else if (lp.screenBrightness < 0.01f)
            lp.screenBrightness = 0.01f;
        showBrightnessDialog(lp.screenBrightness);
        ((Activity) hostContext).getWindow().setAttributes(lp);
    }

    /**
     * 进度框
     */
    protected Drawable seekProgressDrawable;
    protected ProgressBar seekProgressBar;
    protected Dialog seekDialog;
    protected TextView seekCurrentText;
    protected TextView seekDurationText;
    protected ImageView seekDirectionImage;
    /**
     * Each text colour is applied only when its field differs from its initial value.
     */
    private int durationTextColor = -11;
    private int currentTextColor = -11;

    /**
     * The dialog is built lazily and reused until dismissProgressDialog clears it, so each gesture
     * builds a fresh one. The window flags make it non-focusable and non-touchable so touches keep
     * reaching the video, and it is placed at this view's screen position with this view's size.
     */
    protected void showProgressDialog(float deltaX,
                                      String seekTime, int seekTimePosition, String totalTime,
                                      int totalTimeDuration) {
        if (seekDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(
                    R.layout.video_progress_dialog, null);
            seekProgressBar = (ProgressBar) localView
                    .findViewById(R.id.duration_progressbar);
            if (seekProgressDrawable != null) {
                seekProgressBar.setProgressDrawable(seekProgressDrawable);
            }
            seekCurrentText = (TextView) localView
                    .findViewById(R.id.tv_current);
            seekDurationText = (TextView) localView.findViewById(R.id.tv_duration);
            seekDirectionImage = (ImageView) localView.findViewById(R.id.duration_image_tip);
            seekDialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
            seekDialog.setContentView(localView);
            seekDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            seekDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            seekDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            seekDialog.getWindow().setLayout(this.getWidth(), this.getHeight());
            if(this.durationTextColor != -11) {
                this.seekDurationText.setTextColor(this.durationTextColor);
            }

            if(this.currentTextColor != -11) {
                this.seekCurrentText.setTextColor(this.currentTextColor);
            }

            WindowManager.LayoutParams localLayoutParams = seekDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            seekDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!seekDialog.isShowing()) {
            seekDialog.show();
        }

        seekCurrentText.setText(seekTime);
        seekDurationText.setText(" / " + totalTime);
        // The bar is updated only for a positive total; 30000 of 120000 ms gives 25.
        if (totalTimeDuration > 0)
            seekProgressBar.setProgress(seekTimePosition * 100 / totalTimeDuration);//百分比
        if (deltaX > 0) {
            seekDirectionImage.setBackgroundResource(R.drawable.video_forward_icon);
        } else {
            seekDirectionImage.setBackgroundResource(R.drawable.video_backward_icon);
        }
    }

    /**
     * 拖动进度框
     */
    protected void dismissProgressDialog() {
        // Nulling the dialog makes the next show rebuild it, picking up the view's current size
        // and position.
        if (seekDialog != null) {
            seekDialog.dismiss();
            seekDialog = null;
        }
    }

    /**
     * 声音
     */
    protected ImageView volumeIcon;
    protected Drawable  volumeProgressDrawable;
    protected Dialog    volumeDialog;
    protected ProgressBar volumeProgressBar;

    /**
     * Built and reused like the seek dialog but anchored top-left; the WRAP_CONTENT layout is
     * replaced by the view's width and height set through the attributes. Only the progress is
     * updated on each move.
     */
    protected void showVolumeDialog(float deltaY, int volumePercent) {

        if (volumeDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(
                    R.layout.video_volume_dialog, null);
            volumeProgressBar = (ProgressBar) localView
                    .findViewById(R.id.volume_progressbar);
            if (volumeProgressDrawable != null) {
                volumeProgressBar.setProgressDrawable(volumeProgressDrawable);
            }
            volumeDialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
            volumeDialog.setContentView(localView);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            volumeDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams localLayoutParams = volumeDialog
                    .getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            final int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            volumeDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }

        volumeProgressBar.setProgress(volumePercent);
    }

    protected void dismissVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
            volumeDialog = null;
        }
    }


    /**
     * 亮度
     */
    protected Dialog brightnessDialog;
    protected TextView brightnessText;

    /**
     * brightPercent is the 0.01 to 1.0 fraction from adjustBrightness, shown as a whole percent:
     * 0.552 becomes 55%. The dialog is anchored top-right.
     */
    protected void showBrightnessDialog(float brightPercent) {

        if (brightnessDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(
                    R.layout.video_brightness, null);
            brightnessText = (TextView) localView
                    .findViewById(R.id.app_video_brightness);
            brightnessDialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
            brightnessDialog.setContentView(localView);
            brightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            brightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            brightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            brightnessDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams localLayoutParams = brightnessDialog
                    .getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            final int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            brightnessDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }

        if(brightnessText != null){
            brightnessText.setText(((int)(100 * brightPercent)) + "%");
        }
    }

    /**
     * Nulling the dialog makes the next brightness gesture build a new one.
     */
    protected void dismissBrightnessDialog() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
            brightnessDialog = null;
        }
    }
}
