/*
 * Receives PhotoView photo taps and forwards the tapped view and both tap coordinates unchanged to
 * the static ImagePreviewFragment.onPhotoTap for the fragment bound at creation.
 */
package com.zalterix.cloud.frgment;

import android.view.View;

final class ImagePreviewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    private final ImagePreviewFragment fragment;

    private ImagePreviewTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    public static uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener create(ImagePreviewFragment fragment) {
        return new ImagePreviewTapListener(fragment);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        ImagePreviewFragment.onPhotoTap(fragment, view, x, y);
    }
}
