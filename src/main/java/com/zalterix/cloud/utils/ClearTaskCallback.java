/*
 * Single shared stateless Consumer used by CacheUtil.clearAll; it casts each element to String and
 * passes it to CacheUtil.clearPath.
 */
package com.zalterix.cloud.utils;

import com.annimon.stream.function.Consumer;

final class ClearTaskCallback implements Consumer {

    private static final ClearTaskCallback INSTANCE = new ClearTaskCallback();

    private ClearTaskCallback() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        CacheUtil.clearPath((String) o);
    }
}
