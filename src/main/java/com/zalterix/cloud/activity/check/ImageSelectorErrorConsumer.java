/*
 * RxJava error handler that casts each object to Throwable and hands it to
 * ImageSelectorActivtiy.printError.
 */
package com.zalterix.cloud.activity.check;

final class ImageSelectorErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * Holds no state, so one instance serves every caller.
     */
    private static final ImageSelectorErrorConsumer INSTANCE = new ImageSelectorErrorConsumer();

    private ImageSelectorErrorConsumer() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        ImageSelectorActivtiy.printError((Throwable) object);
    }
}
