/*
 * Shows a numeric countdown as centered text, with a java.util.Timer producing ticks and a
 * Handler, created with the view, applying them on that thread. startCountDown stores the range
 * and timing, attaches a scale-and-fade animation, replaces any running Timer and schedules a task
 * that posts one message per period while count is in range. The handler reports onTick, shows the
 * number with the animation, calls onFinish at endCount and, one tick later, calls onLastTick,
 * optionally stops drawing the text and cancels the Timer. Only the handler decrements count.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时显示
 */
public class TimeDownView extends AppCompatTextView
{
    private Timer timer;
    // 定时任务
    private CountTask timerTask;

    /**
     * Null means ticks run without callbacks; every callback runs on the handler's thread.
     */
    private OnTimeDownListener listener = null;
    // 总倒计时时间 单位s
    private int count;
    /**
     * Value at which onFinish fires; the run ends on the tick after it, at endCount - 1.
     */
    private int endCount;
    private long delay;
    /**
     * Milliseconds between ticks; also the duration of each animation.
     */
    private long period;

    private AnimationSet animationSet;

    private TickHandler handler;
    /**
     * 控件显式标志
     */
    private final int STATE_ON = 1;
    private final int STATE_OFF = 0;
    /**
     * OFF makes onDraw skip the TextView drawing; every in-range tick sets it back to ON.
     */
    private int visibleFlag = STATE_ON;

    /**
     * 控件消失模式
     */
    private final int MODE_ON = 1;
    private final int MODE_OFF = 0;
    /**
     * ON stops drawing the text after the last tick; set through hideOnFinish and
     * keepVisibleOnFinish.
     */
    private int finishMode = MODE_ON;

    private boolean animationEnabled = true;

    public TimeDownView(Context context)
    {
        this(context, null);
    }

    public TimeDownView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TimeDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        if (timer == null)
        {
            timer = new Timer();
        }
        if (animationSet == null)
        {
            animationSet = new AnimationSet(true);
        }
        if (handler == null)
        {
            handler = new TickHandler();
        }
        setGravity(Gravity.CENTER);
    }

    public void startCountDown(int count)
    {
        // Counts to 0 with no initial delay, one tick per second; e.g. 3 shows 3, 2, 1, 0, calls
        // onFinish at 0 and onLastTick at -1.
        startCountDown(count, 0, 0, 1000);
    }

    public void startCountDown(int count, int endCount, long delay, long period)
    {
        this.count = count;
        this.endCount = endCount;
        this.delay = delay;
        this.period = period;
        setupAnimation();
        timer.cancel();
        // Drops ticks already posted by the previous run so they cannot decrement the new count.
        handler.removeMessages(1);
        // A cancelled Timer cannot schedule again, so each run needs a new one.
        timer = new Timer();
        timerTask = new CountTask();
        // First runs after delay milliseconds, then every period milliseconds on the Timer's own
        // thread.
        timer.schedule(timerTask, delay, period);
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        if (GONE == visibility)
        {
            // Hiding with GONE cancels the Timer; a later startCountDown makes a new one.
            timer.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (visibleFlag != STATE_OFF)
        {
            super.onDraw(canvas);
        }
    }

    public void stopCountDown()
    {
        // Messages already posted still reach the handler; only startCountDown removes them.
        timer.cancel();
    }

    public void setOnTimeDownListener(OnTimeDownListener listener)
    {
        this.listener = listener;
    }

    public void keepVisibleOnFinish()
    {
        finishMode = MODE_OFF;
    }

    public void hideOnFinish()
    {
        finishMode = MODE_ON;
    }

    public void resetAnimation()
    {
        // Also disables playAnimation for every later tick.
        animationSet.reset();
        animationEnabled = false;
    }

    private void playAnimation()
    {
        if (animationEnabled)
        {
            animationSet.startNow();
        }
    }

    private void setupAnimation()
    {
        if (animationSet == null)
        {
            animationSet = new AnimationSet(true);
        }
        // Scales from half to double size around the center while alpha drops from 1 to 0.3, both
        // over one period.
        ScaleAnimation animation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(period);
        AlphaAnimation alpha = new AlphaAnimation(1, 0.3f);
        alpha.setDuration(period);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alpha);
        animationSet.setInterpolator(new AccelerateInterpolator());
        this.setAnimation(animationSet);
    }

    public interface OnTimeDownListener
    {
        void onTick(int count);

        void onFinish(int count);

        void onLastTick(int count);
    }

    /**
     * Runs on the Timer thread and only posts a message, leaving view updates and the decrement to
     * TickHandler.
     */
    private class CountTask
            extends TimerTask
    {

        @Override
        public void run()
        {
            if (count >= endCount - 1)
            {
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * 倒计时handler
     */
    private class TickHandler
            extends Handler
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // onTick is called for every delivered message, before the range check, including the
            // final endCount - 1 tick.
            if (msg.what == 1)
            {
                if (listener != null)
                {
                    listener.onTick(count);
                }
                if (count >= endCount - 1)
                {
                    visibleFlag = STATE_ON;
                    if (count >= endCount)
                    {
                        setText(count + "");
                        playAnimation();
                        if (count == endCount)
                        {
                            // 回调结束监听
                            if (listener != null)
                            {
                                listener.onFinish(count);
                            }
                        }
                    }
                    else if (count == endCount - 1)
                    {
                        if (listener != null)
                        {
                            listener.onLastTick(count);
                        }
                        if (finishMode == MODE_ON)
                        {
                            visibleFlag = STATE_OFF;
                        }
                        invalidate();
                        // Ends the schedule; the decrement below still runs, leaving count at
                        // endCount - 2.
                        timer.cancel();
                    }
                    count--;
                }
            }
        }
    }
}
