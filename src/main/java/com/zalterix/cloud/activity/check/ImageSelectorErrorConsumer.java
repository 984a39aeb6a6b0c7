package com.zalterix.cloud.activity.check;

/**
 * Stateless, so one shared instance serves every caller. Each object passed in must be a
 * Throwable.
 */
final class ImageSelectorErrorConsumer implements a.a.f.g {
    private static final ImageSelectorErrorConsumer INSTANCE = new ImageSelectorErrorConsumer();

    private ImageSelectorErrorConsumer() {
    }

    public static a.a.f.g getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) throws Exception {
        ImageSelectorActivtiy.access$2900((Throwable) object);
    }
}
