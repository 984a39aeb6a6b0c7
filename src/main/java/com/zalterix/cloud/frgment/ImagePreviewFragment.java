/*
 * Builds the preview page's views in code and connects three SmoothImageView callbacks, through
 * small listener classes, to its static helpers. The host calls transformIn and transformOut to
 * animate the page. It receives animation states through the TransformListener it sets, which
 * applyState forwards to. The helpers are static members of this class, so they can read the
 * fragment's private views and listener.
 */
package com.zalterix.cloud.frgment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalterix.cloud.GlideUtils;
import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.widget.SmoothImageView;

/**
 * One page of the image preview: the image under "key_path" (a file path or an address) on a black
 * backdrop. The page opened first ("is_trans_photo") grows in; a tap on the image leaves the preview.
 */
public class ImagePreviewFragment extends Fragment {

    private SmoothImageView imageView;
    private View rootView;
    private SmoothImageView.TransformListener transformListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        // The black colour becomes a ColorDrawable background. onPageSelected later fades it by
        // changing its alpha.
        root.setBackgroundColor(Color.BLACK);
        imageView = new SmoothImageView(getContext());
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Kept so onPageSelected can reach the backdrop. It stays null until the view is created,
        // and onPageSelected checks for that.
        rootView = root;
        imageView.setTransformListener(ImagePreviewStateListener.create(this));
        imageView.setPageChangeListener(ImagePreviewPageListener.create(this));
        imageView.setExitListener(ImagePreviewExitListener.create(this));
        Bundle args = getArguments();
        // With no arguments the path is null, and that null is handed to the loader.
        String path = args == null ? null : (String) args.getSerializable("key_path");
        GlideUtils.withContext(getActivity()).load(path).into(imageView);
        return root;
    }

    public void transformIn() {
        // Only the page flagged is_trans_photo grows in. Other pages appear without the animation,
        // as they also do when the view or arguments are missing.
        if (imageView != null && getArguments() != null && getArguments().getBoolean("is_trans_photo")) {
            imageView.transformIn();
        }
    }

    public void transformOut(int position) {
        if (imageView != null) {
            // With no view there is nothing to animate, so STATE_OUT is posted to the main thread.
            // The listener still learns that the page went out.
            imageView.transformOut();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> applyState(this, SmoothImageView.ImageAnimationListener.STATE_OUT));
        }
    }

    public void setOnTransformListener(SmoothImageView.TransformListener listener) {
        this.transformListener = listener;
    }

    static void applyState(ImagePreviewFragment fragment, SmoothImageView.ImageAnimationListener state) {
        if (fragment.transformListener != null) {
            fragment.transformListener.onTransformComplete(state);
        }
    }

    static void onPageSelected(ImagePreviewFragment fragment, int alpha) {
        if (fragment.rootView != null) {
            // Clamps alpha to 0..255: 300 becomes 255 and -20 becomes 0.
            fragment.rootView.getBackground().setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    static void onExitPreview(ImagePreviewFragment fragment) {
        // A null or different activity fails the instanceof test, and nothing happens.
        if (fragment.getActivity() instanceof ImagePreviewActivity) {
            ((ImagePreviewActivity) fragment.getActivity()).exitPreview();
        }
    }

    static void onPhotoTap(ImagePreviewFragment fragment, View view, float x, float y) {
        // The tap coordinates are ignored, so a tap anywhere on the image leaves the preview.
        onExitPreview(fragment);
    }
}
