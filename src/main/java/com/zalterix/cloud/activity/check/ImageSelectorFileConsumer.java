package com.zalterix.cloud.activity.check;

import java.io.File;

/**
 * Captures the image path, video path and image URL when created and passes them, followed by
 * the File, to saveCompressedImage. Exceptions from that call propagate.
 */
final class ImageSelectorFileConsumer implements io.reactivex.functions.Consumer {
    private final ImageSelectorActivtiy activity;
    private final String imagePath;
    private final String videoPath;
    private final String imageUrl;

    private ImageSelectorFileConsumer(ImageSelectorActivtiy activity, String imagePath, String videoPath, String imageUrl) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.imageUrl = imageUrl;
    }

    public static io.reactivex.functions.Consumer create(ImageSelectorActivtiy activity, String imagePath, String videoPath, String imageUrl) {
        return new ImageSelectorFileConsumer(activity, imagePath, videoPath, imageUrl);
    }

    @Override
    public void accept(Object object) throws Exception {
        ImageSelectorActivtiy.saveCompressedImage(activity, imagePath, videoPath, imageUrl, (File) object);
    }
}
