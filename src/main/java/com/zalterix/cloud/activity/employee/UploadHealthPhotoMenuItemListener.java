package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.AdapterView;
import com.zalterix.cloud.widget.dialog.ActionSheetDialog;
import com.zalterix.cloud.widget.dialog.ItemSelectDialog;

/**
 * Holds the ActionSheetDialog it was created for and passes it with each selection, so
 * onPickItemClick gets that exact menu instance alongside the item.
 */
final class UploadHealthPhotoMenuItemListener implements ItemSelectDialog.ItemSelectListener {
  private final UploadHealthPhotoActivity activity;

  private final ActionSheetDialog menu;

  private UploadHealthPhotoMenuItemListener(UploadHealthPhotoActivity activity,
      ActionSheetDialog menu) {
    this.activity = activity;
    this.menu = menu;
  }

  public static ItemSelectDialog.ItemSelectListener create(UploadHealthPhotoActivity activity,
      ActionSheetDialog menu) {
    return new UploadHealthPhotoMenuItemListener(activity, menu);
  }

  @Override
  public void onItemSelect(AdapterView parent, View view, int position, long id) {
    UploadHealthPhotoActivity.onPickItemClick(activity, menu, parent, view, position, id);
  }
}
