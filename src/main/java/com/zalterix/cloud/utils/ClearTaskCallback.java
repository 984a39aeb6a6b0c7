package com.zalterix.cloud.utils;

import com.a.a.a.h;

final class ClearTaskCallback implements h {

    private static final ClearTaskCallback INSTANCE = new ClearTaskCallback();

    private ClearTaskCallback() {}

    public static h getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        // One stateless instance is shared. Each received object must be a String path, which is
        // passed to clearPath.
        CacheUtil.clearPath((String) o);
    }
}
