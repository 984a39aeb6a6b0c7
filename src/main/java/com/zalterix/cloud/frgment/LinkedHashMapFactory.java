/*
 * Shared Supplier that returns a new empty LinkedHashMap on every get, so a collector filling it
 * keeps its keys in insertion order.
 */
package com.zalterix.cloud.frgment;

import com.annimon.stream.function.Supplier;

import java.util.LinkedHashMap;

final class LinkedHashMapFactory implements Supplier {

    private static final LinkedHashMapFactory instance = new LinkedHashMapFactory();

    private LinkedHashMapFactory() {
    }

    public static Supplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return new LinkedHashMap();
    }
}
