package com.zalterix.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zalterix.cloud.widget.ratingbar.ZRatingBar;

/**
 * The star row of ZRatingBar whose listener takes the rating as a float.
 */
public class RatingBar extends ZRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        setOnRatingChangeListener(listener == null ? null : (ZRatingBar.OnRatingChangeListener) listener::onRatingChange);
    }
}
