/*
 * Stream Consumer that binds two lists. It casts each element it receives to CheckContentBean and
 * passes it with both lists to CommonUtils.collectCheckContent, so any other element type throws
 * ClassCastException.
 */
package com.zalterix.cloud.utils;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.CheckContentBean;

import java.util.List;

final class CheckContentCallback implements Consumer {

    private final List items;
    private final List contents;

    private CheckContentCallback(List items, List contents) {
        this.items    = items;
        this.contents = contents;
    }

    public static Consumer create(List items, List contents) {
        return new CheckContentCallback(items, contents);
    }

    @Override
    public void accept(Object o) {
        CommonUtils.collectCheckContent(items, contents, (CheckContentBean) o);
    }
}
