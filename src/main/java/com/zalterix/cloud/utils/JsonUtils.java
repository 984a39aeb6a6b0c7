/*
 * Wraps fastjson parsing so that any exception is logged through LogUtil and becomes a null
 * result, which callers must check for.
 */
package com.zalterix.cloud.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON text to beans (fastjson). Text that does not parse gives null.
 */
public class JsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogUtil.error("parseObject: " + e.getMessage());
            return null;
        }
    }

    /**
     * Malformed input gives null rather than an empty list, so null and empty mean different
     * things.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            LogUtil.error("parseList: " + e.getMessage());
            return null;
        }
    }
}
