package com.zalterix.cloud.check.adapter;

import com.zalterix.cloud.bean.check.ImageBean;

import java.util.ArrayList;

/**
 * Keeps a bean and a list so the callback can pass both, with the value it receives, to
 * PicGridAdapter.onImageCallback.
 */
final class ImageListCallback implements com.a.a.a.h {
    private final ArrayList list;
    private final ImageBean bean;

    private ImageListCallback(ImageBean bean, ArrayList list) {
        this.bean = bean;
        this.list = list;
    }

    public static com.a.a.a.h create(ImageBean bean, ArrayList list) {
        return new ImageListCallback(bean, list);
    }

    @Override
    public void a(Object value) {
        PicGridAdapter.onImageCallback(bean, list, (ImageBean) value);
    }
}
