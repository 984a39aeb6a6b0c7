package com.zalterix.cloud.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import uk.co.senab.photoview.PhotoView;

/**
 * A zoomable preview image that grows in (transformIn) and shrinks out (transformOut), telling its
 * transform listener when either is done. Dragged down while not zoomed, it follows the finger and
 * reports the backdrop alpha (255 at rest, less as it goes) to its page-change listener; let go
 * past a fifth of its height it calls its exit listener, else it springs back.
 */
public class SmoothImageView extends PhotoView {

    public enum ImageAnimationListener {
        STATE_IN, STATE_OUT
    }

    public interface TransformListener {
        void onTransformComplete(ImageAnimationListener state);
    }

    public interface PageChangeListener {
        void onPageChanged(int alpha);
    }

    public interface ExitListener {
        void onExit();
    }

    private static final long DURATION = 300;

    private TransformListener transformListener;
    private PageChangeListener pageChangeListener;
    private ExitListener exitListener;
    private float downY;
    private boolean dragging;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransformListener(TransformListener listener) {
        this.transformListener = listener;
    }

    public void setPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setExitListener(ExitListener listener) {
        this.exitListener = listener;
    }

    public void transformIn() {
        setScaleX(0.5f);
        setScaleY(0.5f);
        setAlpha(0f);
        animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION).setListener(done(ImageAnimationListener.STATE_IN));
    }

    public void transformOut() {
        animate().scaleX(0.5f).scaleY(0.5f).alpha(0f).setDuration(DURATION).setListener(done(ImageAnimationListener.STATE_OUT));
    }

    private Animator.AnimatorListener done(final ImageAnimationListener state) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                if (transformListener != null) {
                    transformListener.onTransformComplete(state);
                }
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                if (event.getPointerCount() == 1 && getScale() <= 1f && (dragging || dy > getHeight() / 20f)) {
                    dragging = true;
                    setTranslationY(Math.max(0, dy));
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChanged((int) (255 * (1 - Math.min(1f, Math.max(0, dy) / getHeight()))));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (getTranslationY() > getHeight() / 5f && exitListener != null) {
                        exitListener.onExit();
                    } else {
                        setTranslationY(0);
                        if (pageChangeListener != null) {
                            pageChangeListener.onPageChanged(255);
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
