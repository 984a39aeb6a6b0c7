package com.zalterix.cloud.common;

/**
 * Scheduling-rule state shared between the rule screens.
 */
public class ScheduleState {
    /** The rules being edited are the store's saved rules. */
    public static boolean isEditRule;
    /** The last shift choice needs the transfer rules set again. */
    public static boolean needTransfer;
    /** Start date (yyyy-MM-dd) of the schedule the rules are set for. */
    public static String scheduleDate;
}
