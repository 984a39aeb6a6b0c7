/*
 * Stream consumer that appends one JSON object per ClerkBean to the array given at creation, with
 * useruid stored as a Long and username as returned by the bean; objects keep the stream's order.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import com.annimon.stream.function.Consumer;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.examination.ClerkBean;

final class ClerkToJsonConsumer implements Consumer {
    private final JSONArray array;

    private ClerkToJsonConsumer(JSONArray array) {
        this.array = array;
    }

    public static Consumer create(JSONArray array) {
        return new ClerkToJsonConsumer(array);
    }

    @Override
    public void accept(Object obj) {
        // Any element that is not a ClerkBean fails here with a ClassCastException.
        ClerkBean clerkBean = (ClerkBean) obj;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("useruid", (Object) Long.valueOf(clerkBean.getUseruid()));
        jsonObject.put("username", (Object) clerkBean.getUsername());
        array.add(jsonObject);
    }
}
