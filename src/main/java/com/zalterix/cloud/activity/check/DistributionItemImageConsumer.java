package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Bound to one CheckItemBean rather than an activity. Each ImageBean passed in is handed with that
 * bean to moveImage.
 */
final class DistributionItemImageConsumer implements com.annimon.stream.function.Consumer {
    private final CheckItemBean bean;

    private DistributionItemImageConsumer(CheckItemBean bean) {
        this.bean = bean;
    }

    public static com.annimon.stream.function.Consumer create(CheckItemBean bean) {
        return new DistributionItemImageConsumer(bean);
    }

    @Override
    public void accept(Object object) {
        DistributionImageActivity.moveImage(bean, (ImageBean) object);
    }
}
