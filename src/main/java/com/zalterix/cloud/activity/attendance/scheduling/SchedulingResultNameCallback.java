/*
 * Adapts SchedulingResultActivtiy.addOrRemoveName into a stream Consumer. It binds an activity and
 * a List, and applies each String passed to accept against that list.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import java.util.List;

import com.annimon.stream.function.Consumer;

final class SchedulingResultNameCallback implements Consumer {

    private final SchedulingResultActivtiy activity;

    /**
     * A raw List, shared by every accept call on this instance.
     */
    private final List list;

    private SchedulingResultNameCallback(SchedulingResultActivtiy activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    public static Consumer create(SchedulingResultActivtiy activity, List list) {
        return new SchedulingResultNameCallback(activity, list);
    }

    @Override
    public void accept(Object name) {
        // Input that is not a String fails this cast with ClassCastException.
        SchedulingResultActivtiy.addOrRemoveName(activity, list, (String) name);
    }
}
