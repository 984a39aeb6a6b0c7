package com.zalterix.cloud.activity.check;

import java.io.File;

/**
 * Captures three strings when created and passes them in the same order, followed by the File, to
 * saveCompressedImage. Exceptions from that call propagate.
 */
final class ImageSelectorFileConsumer implements io.reactivex.functions.Consumer {
    private final ImageSelectorActivtiy activity;
    private final String value1;
    private final String value2;
    private final String value3;

    private ImageSelectorFileConsumer(ImageSelectorActivtiy activity, String value1, String value2, String value3) {
        this.activity = activity;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    public static io.reactivex.functions.Consumer create(ImageSelectorActivtiy activity, String value1, String value2, String value3) {
        return new ImageSelectorFileConsumer(activity, value1, value2, value3);
    }

    @Override
    public void accept(Object object) throws Exception {
        ImageSelectorActivtiy.saveCompressedImage(activity, value1, value2, value3, (File) object);
    }
}
