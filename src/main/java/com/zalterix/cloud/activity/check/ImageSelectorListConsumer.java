package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.bean.check.ImageBean;

import java.util.ArrayList;

/**
 * Bound to one list. Each ImageBean passed in goes with that list to
 * ImageSelectorActivtiy.addImagePath.
 */
final class ImageSelectorListConsumer implements com.annimon.stream.function.Consumer {
    private final ArrayList list;

    private ImageSelectorListConsumer(ArrayList list) {
        this.list = list;
    }

    public static com.annimon.stream.function.Consumer create(ArrayList list) {
        return new ImageSelectorListConsumer(list);
    }

    @Override
    public void accept(Object object) {
        ImageSelectorActivtiy.addImagePath(list, (ImageBean) object);
    }
}
