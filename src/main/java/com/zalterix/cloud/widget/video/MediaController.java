/*
 * Builds a horizontal control bar in code: play button, played time, a seek bar from 0 to 100 that
 * takes the spare width, the duration, and a screen-mode button. User actions go out through one
 * ControllerListener as play toggle, screen toggle and seek start, progress and stop. The player
 * pushes state back in through setPlayState, setScreenDirection, setProgressTime, setProgressBar
 * and playFinish. A button tap only notifies the listener; icons change when a setter is called.
 * Each listener call is skipped while no listener is set.
 */
package com.zalterix.cloud.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The control bar of ZVideoPlayer: play/pause, the played time, a seek bar (0 to 100), the
 * duration and the full-screen toggle. Taps and drags are handed to the controller listener.
 */
public class MediaController extends LinearLayout {

    public enum ScreenMode {
        SHRINK, EXPAND
    }

    public enum PlayState {
        PLAY, PAUSE
    }

    public enum SeekEvent {
        START, PROGRESS, STOP
    }

    public interface ControllerListener {
        void onPlayToggle();

        void onScreenToggle();

        void onProgressChange(SeekEvent event, int value);

        void onShowController();

        void onExitFullScreen();
    }

    private final ImageView playButton;
    private final TextView timeText;
    private final SeekBar seekBar;
    private final TextView durationText;
    private final ImageView screenButton;
    private ControllerListener listener;

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // #66000000 is black at alpha 0x66, about 40%, so the video shows through the bar.
        setBackgroundColor(Color.parseColor("#66000000"));
        // Both buttons are 40dp squares, e.g. 120px at density 3.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        playButton = new ImageView(context);
        playButton.setScaleType(ImageView.ScaleType.CENTER);
        playButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayToggle();
            }
        });
        addView(playButton, new LayoutParams(size, size));
        timeText = text(context);
        addView(timeText);
        seekBar = new SeekBar(context);
        // Progress is a percentage. Values sent to the listener and values passed to
        // setProgressBar are on this 0 to 100 scale.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser filters out changes made by setProgressBar and playFinish, so only
                // drags reach the listener as PROGRESS.
                if (fromUser && listener != null) {
                    listener.onProgressChange(SeekEvent.PROGRESS, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    // START and STOP carry the bar's percent at the moment the drag begins and
                    // ends.
                    listener.onProgressChange(SeekEvent.START, bar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onProgressChange(SeekEvent.STOP, bar.getProgress());
                }
            }
        });
        // Width 0 with weight 1 gives the seek bar all the width left after the buttons and the
        // two texts.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        durationText = text(context);
        addView(durationText);
        screenButton = new ImageView(context);
        screenButton.setScaleType(ImageView.ScaleType.CENTER);
        screenButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onScreenToggle();
            }
        });
        addView(screenButton, new LayoutParams(size, size));
        // Starts with the play icon, the SHRINK icon and 00:00 for both times.
        setPlayState(PlayState.PAUSE);
        setScreenDirection(ScreenMode.SHRINK);
        setProgressTime(0, 0);
    }

    private static TextView text(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        return text;
    }

    private static String format(int millis) {
        // Negative times show as 00:00, and minutes are not wrapped into hours. For example,
        // 3725000 ms is 3725 s, which shows as "62:05".
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Replaces any earlier listener; passing null silences every callback.
     */
    public void setMediaController(ControllerListener listener) {
        this.listener = listener;
    }

    /** PLAY shows the pause button (the video plays), PAUSE the play button. */
    public void setPlayState(PlayState state) {
        playButton.setImageResource(state == PlayState.PLAY ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void setScreenDirection(ScreenMode mode) {
        // EXPAND shows the system close icon and SHRINK the crop icon.
        screenButton.setImageResource(mode == ScreenMode.EXPAND ? android.R.drawable.ic_menu_close_clear_cancel
                : android.R.drawable.ic_menu_crop);
    }

    public void setProgressTime(int current, int duration) {
        timeText.setText(format(current));
        durationText.setText(format(duration));
    }

    public void setProgressBar(int percent, int buffer) {
        seekBar.setProgress(percent);
        // The secondary progress is drawn behind the main progress on the same 0 to 100 scale.
        seekBar.setSecondaryProgress(buffer);
    }

    /** The video has ended: the bar is full and play starts it again. */
    public void playFinish(int duration) {
        setProgressTime(duration, duration);
        // Set here because setProgressTime only updates the texts. fromUser is false for this
        // call, so no PROGRESS event is sent.
        seekBar.setProgress(100);
        setPlayState(PlayState.PAUSE);
    }
}
