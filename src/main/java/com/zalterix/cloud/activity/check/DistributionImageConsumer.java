package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Bound to one DistributionImageActivity. Each object passed to accept must be an ImageBean and
 * goes to uploadIfPending.
 */
final class DistributionImageConsumer implements com.annimon.stream.function.Consumer {
    private final DistributionImageActivity activity;

    private DistributionImageConsumer(DistributionImageActivity activity) {
        this.activity = activity;
    }

    public static com.annimon.stream.function.Consumer create(DistributionImageActivity activity) {
        return new DistributionImageConsumer(activity);
    }

    @Override
    public void accept(Object object) {
        DistributionImageActivity.uploadIfPending(activity, (ImageBean) object);
    }
}
