package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.AdapterView;
import com.zalterix.cloud.widget.dialog.ActionSheetDialog;
import com.zalterix.cloud.widget.dialog.ItemSelectDialog;

/**
 * Keeps the ActionSheetDialog it was built with and passes it on to onPickItemClick, so the handler
 * receives the menu that produced the selection.
 */
final class UploadIdItemClickListener implements ItemSelectDialog.ItemSelectListener {
  private final UploadIdActivity activity;

  private final ActionSheetDialog menu;

  private UploadIdItemClickListener(UploadIdActivity activity, ActionSheetDialog menu) {
    this.activity = activity;
    this.menu = menu;
  }

  public static ItemSelectDialog.ItemSelectListener create(UploadIdActivity activity,
      ActionSheetDialog menu) {
    return new UploadIdItemClickListener(activity, menu);
  }

  @Override
  public void onItemSelect(AdapterView parent, View view, int position, long id) {
    UploadIdActivity.onPickItemClick(activity, menu, parent, view, position, id);
  }
}
