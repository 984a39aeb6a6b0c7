/*
 * setViewPager rebuilds the dots from the pager's adapter count, marks the current item and
 * registers a listener that re-marks the dots on each page change and forwards the position to the
 * listener set by setPageSelected. That field is read at each page change, so it can be set before
 * or after setViewPager. The dot count is fixed when setViewPager runs.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of a ViewPager, the current one filled; page changes are handed on
 * to the page-selected listener.
 */
public class CircleIndicator extends LinearLayout {

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    private OnPageSelectedListener onPageSelectedListener;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setPageSelected(OnPageSelectedListener listener) {
        this.onPageSelectedListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        // A pager without an adapter gets no dots.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // An 8dp dot with 4dp on each side spaces dots 16dp apart.
            params.leftMargin = params.rightMargin = size / 2;
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                if (onPageSelectedListener != null) {
                    onPageSelectedListener.onPageSelected(position);
                }
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each call gives every dot a fresh oval background; a position outside the dot range
            // leaves all dots grey.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.parseColor("#508CEE") : Color.parseColor("#D8D8D8"));
            getChildAt(i).setBackground(dot);
        }
    }
}
