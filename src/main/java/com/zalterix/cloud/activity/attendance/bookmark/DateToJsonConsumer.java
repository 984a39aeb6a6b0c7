package com.zalterix.cloud.activity.attendance.bookmark;

import com.a.a.a.h;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.utils.DateUtils;

/**
 * Turns one CalendarDay into a {"bookdate": ...} object and appends it to the shared array.
 */
final class DateToJsonConsumer implements h {
    private final JSONArray array;

    private DateToJsonConsumer(JSONArray array) {
        this.array = array;
    }

    public static h create(JSONArray array) {
        return new DateToJsonConsumer(array);
    }

    @Override
    public void a(Object obj) {
        CalendarDay day = (CalendarDay) obj;
        JSONObject jsonObject = new JSONObject();
        // Reformatting pads a single-digit month or day to two digits.
        jsonObject.put("bookdate", (Object) DateUtils.convertDateFormat(day.toString(), "yyy-M-d", "yyyy-MM-dd"));
        array.add(jsonObject);
    }
}
