package com.zalterix.cloud.frgment;

import com.a.a.a.aq;

import java.util.LinkedHashMap;

final class LinkedHashMapFactory implements aq {

    private static final LinkedHashMapFactory instance = new LinkedHashMapFactory();

    private LinkedHashMapFactory() {
    }

    public static aq getInstance() {
        return instance;
    }

    @Override
    public Object b() {
        return new LinkedHashMap();
    }
}
