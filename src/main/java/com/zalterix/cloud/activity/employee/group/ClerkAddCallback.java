/*
 * Bridges a stream Consumer to AddGroupActivity.addClerk. Each consumed element goes there
 * together with the JSON array supplied at creation.
 */
package com.zalterix.cloud.activity.employee.group;

import com.alibaba.fastjson.JSONArray;
import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.examination.ClerkBean;

final class ClerkAddCallback implements Consumer {
    private final JSONArray clerks;

    private ClerkAddCallback(JSONArray clerks) {
        this.clerks = clerks;
    }

    public static Consumer create(JSONArray clerks) {
        return new ClerkAddCallback(clerks);
    }

    @Override
    public void accept(Object clerk) {
        // The element is cast to ClerkBean, so an element of any other type throws
        // ClassCastException here.
        AddGroupActivity.addClerk(clerks, (ClerkBean) clerk);
    }
}
