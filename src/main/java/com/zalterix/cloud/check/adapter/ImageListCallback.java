package com.zalterix.cloud.check.adapter;

import com.zalterix.cloud.bean.check.ImageBean;

import java.util.ArrayList;

/**
 * Keeps a bean and a list so the callback can pass both, with the value it receives, to
 * PicGridAdapter.collectPreviewPath.
 */
final class ImageListCallback implements com.annimon.stream.function.Consumer {
    private final ArrayList list;
    private final ImageBean bean;

    private ImageListCallback(ImageBean bean, ArrayList list) {
        this.bean = bean;
        this.list = list;
    }

    public static com.annimon.stream.function.Consumer create(ImageBean bean, ArrayList list) {
        return new ImageListCallback(bean, list);
    }

    @Override
    public void accept(Object value) {
        PicGridAdapter.collectPreviewPath(bean, list, (ImageBean) value);
    }
}
