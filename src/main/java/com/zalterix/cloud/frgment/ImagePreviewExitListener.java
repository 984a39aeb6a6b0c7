/*
 * Implements the SmoothImageView exit callback by calling the static
 * ImagePreviewFragment.onExitPreview with the preview fragment captured when create built this
 * listener.
 */
package com.zalterix.cloud.frgment;

import com.zalterix.cloud.widget.SmoothImageView;

final class ImagePreviewExitListener implements SmoothImageView.ExitListener {

    private final ImagePreviewFragment fragment;

    private ImagePreviewExitListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    public static SmoothImageView.ExitListener create(ImagePreviewFragment fragment) {
        return new ImagePreviewExitListener(fragment);
    }

    @Override
    public void onExit() {
        ImagePreviewFragment.onExitPreview(fragment);
    }
}
