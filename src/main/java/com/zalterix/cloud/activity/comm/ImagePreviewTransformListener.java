/*
 * Relays the end of a SmoothImageView transform to ImagePreviewActivity.handleTransformComplete.
 * It passes the activity bound at creation and the animation listener the view reports, so the
 * activity decides what follows the transition.
 */
package com.zalterix.cloud.activity.comm;

import com.zalterix.cloud.widget.SmoothImageView;

final class ImagePreviewTransformListener implements SmoothImageView.TransformListener {
  private final ImagePreviewActivity activity;

  private ImagePreviewTransformListener(final ImagePreviewActivity activity) {
    this.activity = activity;
  }

  public static final SmoothImageView.TransformListener create(final ImagePreviewActivity activity) {
    return new ImagePreviewTransformListener(activity);
  }

  @Override
  public void onTransformComplete(final SmoothImageView.ImageAnimationListener listener) {
    ImagePreviewActivity.handleTransformComplete(activity, listener);
  }
}
