/*
 * Stream Consumer holding one list; each element it receives is cast to CheckItemBean and passed
 * with that list to CommonUtils.collectCheckItem.
 */
package com.zalterix.cloud.utils;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.CheckItemBean;

import java.util.List;

final class CheckItemCallback implements Consumer {

    private final List items;

    private CheckItemCallback(List items) {
        this.items = items;
    }

    public static Consumer create(List items) {
        return new CheckItemCallback(items);
    }

    @Override
    public void accept(Object o) {
        CommonUtils.collectCheckItem(items, (CheckItemBean) o);
    }
}
