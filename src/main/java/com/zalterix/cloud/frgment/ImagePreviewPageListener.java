/*
 * Passes each SmoothImageView page change, with its position, to the static
 * ImagePreviewFragment.onPageSelected for the fragment stored at creation.
 */
package com.zalterix.cloud.frgment;

import com.zalterix.cloud.widget.SmoothImageView;

final class ImagePreviewPageListener implements SmoothImageView.PageChangeListener {

    private final ImagePreviewFragment fragment;

    private ImagePreviewPageListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    public static SmoothImageView.PageChangeListener create(ImagePreviewFragment fragment) {
        return new ImagePreviewPageListener(fragment);
    }

    @Override
    public void onPageChanged(int position) {
        ImagePreviewFragment.onPageSelected(fragment, position);
    }
}
