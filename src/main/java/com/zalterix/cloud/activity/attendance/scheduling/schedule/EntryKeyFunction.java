package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import java.util.Map;

/**
 * Stateless shared instance. The argument must be a Map.Entry and is handed to onEntryKey.
 */
final class EntryKeyFunction implements com.annimon.stream.function.Function {
  private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

  private EntryKeyFunction()
  {
  }

  public static com.annimon.stream.function.Function getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object apply(Object entry)
  {
    return ScheduleActivity.onEntryKey((Map.Entry)entry);
  }
}
