package com.zalterix.cloud.activity.attendance.approval;

import java.io.File;

final class LeaveFormFileHandler implements io.reactivex.functions.Consumer {
  private final LeaveFormActivity activity;

  private final String fileName;

  private LeaveFormFileHandler(LeaveFormActivity activity, String fileName) {
    this.activity = activity;
    this.fileName = fileName;
  }

  public static io.reactivex.functions.Consumer create(LeaveFormActivity activity, String fileName) {
    return new LeaveFormFileHandler(activity, fileName);
  }

  /**
   * Casts the value to File, so any other type throws ClassCastException before onAttachmentCompressed runs.
   * The file name is set at creation.
   */
  @Override
  public void accept(Object value) throws Exception {
    LeaveFormActivity.onAttachmentCompressed(activity, fileName, (File) value);
  }
}
