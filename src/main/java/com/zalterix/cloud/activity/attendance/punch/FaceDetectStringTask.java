package com.zalterix.cloud.activity.attendance.punch;

/**
 * Captures the text when created, so the message shown later is the one given at that moment.
 */
final class FaceDetectStringTask implements Runnable {
    private final FaceCountdownTask activity;
    private final String text;

    private FaceDetectStringTask(FaceCountdownTask activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static Runnable create(FaceCountdownTask activity, String text) {
        return new FaceDetectStringTask(activity, text);
    }

    @Override
    public void run() {
        FaceCountdownTask.showMessage(activity, text);
    }
}
