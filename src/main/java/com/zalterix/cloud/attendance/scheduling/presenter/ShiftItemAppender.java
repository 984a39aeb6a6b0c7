/*
 * Turns each LeaveShiftsBean handed to it into a JSON object with "wuid" and "shiftname" and
 * appends it to an array supplied by the caller. An instance is made through of() for one forEach
 * pass. It writes into that array directly, so the caller reads the filled array after the stream
 * finishes.
 */
package com.zalterix.cloud.attendance.scheduling.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

/**
 * Appends each shift as a JSON item to the request array.
 */
final class ShiftItemAppender implements Consumer {
    private final int type;
    private final JSONArray array;

    private ShiftItemAppender(int type, JSONArray array) {
        this.type = type;
        this.array = array;
    }

    public static Consumer of(int type, JSONArray array) {
        return new ShiftItemAppender(type, array);
    }

    @Override
    public void accept(Object o) {
        // The raw Consumer receives Object, so an element that is not a LeaveShiftsBean throws
        // ClassCastException here.
        LeaveShiftsBean bean = (LeaveShiftsBean) o;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("wuid", bean.getWuid());
        jsonObject.put("shiftname", bean.getShiftName());
        // Only for type 2, "norest" is 2 when the shift is checked and 1 otherwise; a checked
        // shift gives {"wuid":…, "shiftname":…, "norest":2}. For other types the key is absent.
        if (type == 2) {
            if (bean.isChecked())
                jsonObject.put("norest", 2);
            else
                jsonObject.put("norest", 1);
        }
        array.add(jsonObject);

    }
}
