/*
 * Runs a one-second countdown. Its remaining time, total duration and listener live in static
 * fields, and callers reach the shared instance through getInstance rather than by binding. A
 * java.util.Timer runs CountTask on its own thread: each run subtracts 1000 ms and calls the
 * listener. pause cancels the timer but keeps the remaining time, so a later start continues from
 * there. stop cancels the timer, restores the full duration and notifies the listener once.
 */
package com.zalterix.cloud.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimerService extends Service {


    public final static int STATE_STOPPED = 0;

    public final static int STATE_RUNNING = 1;

    public final static int STATE_PAUSED = 2;

    public static CountDownTimerService instance;
    private final static long TICK_PERIOD_MS = 1000L;
    private static long remainingTime = 0;
    private static long totalDuration;

    private static TickListener listener;

    private int state = STATE_STOPPED;
    private Timer timer;
    private CountTask task;

    /**
     * The instance is made with new, not through the Android service lifecycle. Remaining time is
     * seeded only when it is 0. For example, with a 60000 duration three ticks leave 57000; a
     * later call passing 90000 keeps 57000, and only stop resets the count to 90000.
     */
    public static CountDownTimerService getInstance(TickListener listener, long duration) {
        if (instance == null) {
            instance = new CountDownTimerService();
        }

        setListener(listener);
        totalDuration = duration;

        if (remainingTime == 0) {
            remainingTime = totalDuration;
        }

        return instance;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public long getRemainingTime() {
        return remainingTime;
    }

    public int getState() {
        return state;
    }

    /**
     * Each call builds a fresh Timer with delay 0, so the first decrement happens right away.
     */
    public void start() {
        scheduleTimer();
        state = STATE_RUNNING;
    }

    public void pause() {
        timer.cancel();
        state = STATE_PAUSED;
    }

    /**
     * This acts only once start has created a timer. The listener is called after reset so it sees
     * the full duration.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            reset();
            listener.onTick();
        }
    }

    private void reset() {
        remainingTime = totalDuration;
        state = STATE_STOPPED;
    }

    private void scheduleTimer() {
        timer = new Timer();
        task = new CountTask();
        timer.scheduleAtFixedRate(task, 0, TICK_PERIOD_MS);
    }


    private class CountTask extends TimerTask {
        @Override
        public void run() {
            // Starting from 3000, the task ticks to 2000, 1000 and 0, then cancels.
            remainingTime -= 1000L;
            Log.d("timmer", remainingTime + "");
            listener.onTick();
            if (remainingTime == 0) {
                // This cancels only this task; the Timer object and state are left as they were.
                cancel();
            }
        }
    }

    public static void setListener(TickListener listener) {
        CountDownTimerService.listener = listener;
    }

    public interface TickListener {
        void onTick();
    }
}
