/*
 * Builds one ImageView per star in setNumStars and keeps countSelected. setCountSelected redraws
 * every star from that count, and each star's click handler sets the count to its own 1-based
 * position before telling the listener. The stars use the platform's built-in star drawables.
 */
package com.zalterix.cloud.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of stars. A tap on the n-th star selects the first n and tells the listener n.
 */
public class ZRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(int count);
    }

    private int numStars;
    private int countSelected;
    private OnRatingChangeListener onRatingChangeListener;

    public ZRatingBar(Context context) {
        this(context, null);
    }

    public ZRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Five stars by default; no XML attributes are read.
        setNumStars(5);
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        removeAllViews();
        // 28dp in pixels; for example, density 2 gives 56px squares.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < numStars; i++) {
            // 1-based: tapping the third star (i = 2) selects three.
            final int count = i + 1;
            ImageView star = new ImageView(getContext());
            star.setOnClickListener(v -> {
                setCountSelected(count);
                if (onRatingChangeListener != null) {
                    // The listener hears the count after the stars are redrawn; calling
                    // setCountSelected directly does not notify it.
                    onRatingChangeListener.onRatingChange(count);
                }
            });
            addView(star, new LayoutParams(size, size));
        }
        // Keeps the earlier count, but no more than the new number of stars. For example, with 4
        // selected, setNumStars(3) shows 3.
        setCountSelected(Math.min(countSelected, numStars));
    }

    public void setCountSelected(int count) {
        // The count is stored as given, not clamped. A count above the star total lights all
        // stars, and zero or less lights none.
        countSelected = count;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count ? android.R.drawable.btn_star_big_on
                    : android.R.drawable.btn_star_big_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }
}
