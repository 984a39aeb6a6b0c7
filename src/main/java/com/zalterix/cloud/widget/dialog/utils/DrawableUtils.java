/*
 * Builds filled, round-cornered GradientDrawable backgrounds for dialogs; roundRectDrawable only
 * forwards to cornerDrawable, so both give the same drawable for the same color and radius.
 */
package com.zalterix.cloud.widget.dialog.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Solid backgrounds with rounded corners for dialogs.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static GradientDrawable cornerDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius is in pixels and rounds all four corners alike.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable roundRectDrawable(int color, float radius) {
        return cornerDrawable(color, radius);
    }
}
