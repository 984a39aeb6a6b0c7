/*
 * When a SmoothImageView transform completes, hands the reported ImageAnimationListener state to
 * the static ImagePreviewFragment.applyState along with the preview fragment captured by create.
 */
package com.zalterix.cloud.frgment;

import com.zalterix.cloud.widget.SmoothImageView;

final class ImagePreviewStateListener implements SmoothImageView.TransformListener {

    private final ImagePreviewFragment fragment;

    private ImagePreviewStateListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    public static SmoothImageView.TransformListener create(ImagePreviewFragment fragment) {
        return new ImagePreviewStateListener(fragment);
    }

    @Override
    public void onTransformComplete(SmoothImageView.ImageAnimationListener state) {
        ImagePreviewFragment.applyState(fragment, state);
    }
}
