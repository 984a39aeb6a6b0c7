/*
 * Fluent wrapper around Android's CountDownTimer. The setters record the duration, the tick
 * interval and two listeners, build turns them into a private timer subclass, and start and cancel
 * drive that timer. Because build first cancels and drops any earlier timer, settings changed
 * after a build take effect only on the next build.
 */
package com.zalterix.cloud.utils;

import android.os.CountDownTimer;

public class CountdownBuilder {

    private static final long DEFAULT_TICK_MS = 1000L;

    private long interval;
    /**
     * Stays 0 unless setDuration is called, and CountDownTimer finishes at once when started with
     * no time left.
     */
    private long duration = 0L;

    private OnTickListener tickListener;
    private OnFinishListener finishListener;

    private CountdownTimer timer;


    public static CountdownBuilder create() {
        return new CountdownBuilder();
    }


    public CountdownBuilder setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public CountdownBuilder setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    public CountdownBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CountdownBuilder setOnTickListener(OnTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    public void build() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // An unset or non-positive interval becomes the duration plus one second. For example, a
        // duration of 5000 gives a tick interval of 6000, which is longer than the whole
        // countdown.
        if (interval <= 0L) {
            // The derived value is written back to the field, so a later build keeps 6000 even if
            // the duration has changed.
            interval = duration + DEFAULT_TICK_MS;
        }
        timer = new CountdownTimer(duration, interval);

        // The listeners are copied onto the timer at build time, so a listener set afterwards
        // reaches the timer only after another build.
        timer.setTickListener(tickListener);
        timer.setFinishListener(finishListener);
    }

    public void start() {
        // Builds only when no timer exists, and later calls start the same timer object again.
        if (timer == null) {
            build();
        }
        timer.start();
    }

    public void cancel() {
        // cancel keeps the timer object, so a later start reuses it instead of building a new one.
        if (timer != null) {
            timer.cancel();
        }
    }


    private static class CountdownTimer extends CountDownTimer {

        private OnFinishListener finishListener;
        private OnTickListener tickListener;


        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Both callbacks check for null, so either listener may be left unset.
            if (tickListener != null) {
                tickListener.onCountdownTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (finishListener != null) {
                finishListener.onCountdownFinish();
            }
        }


        void setFinishListener(OnFinishListener finishListener) {
            this.finishListener = finishListener;
        }

        void setTickListener(OnTickListener tickListener) {
            this.tickListener = tickListener;
        }
    }

    public interface OnFinishListener {
        void onCountdownFinish();
    }

    public interface OnTickListener {
        void onCountdownTick(long millisUntilFinished);
    }
}
