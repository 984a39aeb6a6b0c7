/*
 * List-dialog item listener that forwards each selection, with the activity and the
 * ActionSheetDialog captured at creation, to PunchIdUploadActivity.onItemSelected. The parent,
 * view, position and id pass through unchanged.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.cloud.widget.dialog.ActionSheetDialog;
import com.zalterix.cloud.widget.dialog.ListDialog;

final class PunchIdItemSelectListener implements ListDialog.ItemSelectListener {
  private final PunchIdUploadActivity activity;

  /**
   * Kept so the handler receives the same dialog this listener was built for, together with the
   * selection.
   */
  private final ActionSheetDialog picker;

  private PunchIdItemSelectListener(PunchIdUploadActivity activity, ActionSheetDialog picker) {
    this.activity = activity;
    this.picker = picker;
  }

  public static ListDialog.ItemSelectListener create(PunchIdUploadActivity activity, ActionSheetDialog picker) {
    return new PunchIdItemSelectListener(activity, picker);
  }

  @Override
  public void onItemSelect(AdapterView parent, View view, int position, long id) {
    PunchIdUploadActivity.onItemSelected(activity, picker, parent, view, position, id);
  }
}
