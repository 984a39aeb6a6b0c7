/*
 * Stream consumer that appends one JSON object per CalendarDay to the array given at creation,
 * holding only a bookdate key whose value is the day formatted with the yyyy-MM-dd pattern.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import com.annimon.stream.function.Consumer;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.utils.DateUtils;

final class DateToJsonConsumer implements Consumer {
    private final JSONArray array;

    private DateToJsonConsumer(JSONArray array) {
        this.array = array;
    }

    public static Consumer create(JSONArray array) {
        return new DateToJsonConsumer(array);
    }

    @Override
    public void accept(Object obj) {
        // An element that is not a CalendarDay fails here with a ClassCastException.
        CalendarDay day = (CalendarDay) obj;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bookdate", (Object) DateUtils.formatDate(day.getDate(), "yyyy-MM-dd"));
        array.add(jsonObject);
    }
}
