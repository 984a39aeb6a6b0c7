package com.zalterix.cloud.activity.check;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Adds each compressed image File to the grid, with the paths and URL captured at creation.
 */
final class ProblemReplyCompressedImageConsumer implements Consumer {
    private final ProblemReplyActivity activity;
    private final String imagePath;
    private final String videoPath;
    private final String imageUrl;

    private ProblemReplyCompressedImageConsumer(ProblemReplyActivity problemReplyActivity, String imagePath, String videoPath, String imageUrl) {
        this.activity = problemReplyActivity;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.imageUrl = imageUrl;
    }

    public static Consumer create(ProblemReplyActivity problemReplyActivity, String imagePath, String videoPath, String imageUrl) {
        return new ProblemReplyCompressedImageConsumer(problemReplyActivity, imagePath, videoPath, imageUrl);
    }

    @Override
    public void accept(Object file) throws Exception {
        // Emitted items must be File instances; anything else throws ClassCastException before
        // saveCompressedImage runs.
        ProblemReplyActivity.saveCompressedImage(this.activity, this.imagePath, this.videoPath, this.imageUrl, (File) file);
    }
}
