/*
 * Implements an annimon stream Consumer that pairs a record activity with a list fixed at
 * creation. Each accepted value is handed, with both, to
 * PunchCardRecordActivity.onStateListLoaded.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.StateListOfAttendanceBean;

import java.util.List;

final class RecordDataCallback implements com.annimon.stream.function.Consumer {
    private final PunchCardRecordActivity activity;
    private final List list;

    private RecordDataCallback(PunchCardRecordActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    public static com.annimon.stream.function.Consumer create(PunchCardRecordActivity activity, List list) {
        return new RecordDataCallback(activity, list);
    }

    @Override
    public void accept(Object data) {
        // The raw Consumer receives Object, so the value is cast here. Anything other than a
        // StateListOfAttendanceBean throws ClassCastException, while null passes through the cast.
        PunchCardRecordActivity.onStateListLoaded(activity, list, (StateListOfAttendanceBean) data);
    }
}
