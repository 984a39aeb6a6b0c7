package com.zalterix.cloud.activity.attendance.punch;

/**
 * Runnable that signals the countdown's end to the static handler for the bound task.
 */
final class FaceDetectTask implements Runnable {
    private final FaceCountdownTask activity;

    private FaceDetectTask(FaceCountdownTask activity) {
        this.activity = activity;
    }

    public static Runnable create(FaceCountdownTask activity) {
        return new FaceDetectTask(activity);
    }

    @Override
    public void run() {
        FaceCountdownTask.onCountdownEnd(activity);
    }
}
