/*
 * Closes the bound TakePhotoActivity when the recorder reports it has finished. It calls finish
 * directly rather than going through a static handler.
 */
package com.zalterix.cloud.activity.comm;

import com.zalterix.cloud.widget.videoRecord.listener.RecordFinishCallback;

final class TakePhotoFinishListener implements RecordFinishCallback {
  private final TakePhotoActivity activity;

  private TakePhotoFinishListener(final TakePhotoActivity activity) {
    this.activity = activity;
  }

  public static final RecordFinishCallback create(final TakePhotoActivity activity) {
    return new TakePhotoFinishListener(activity);
  }

  @Override
  public void onFinish() {
    activity.finish();
  }
}
