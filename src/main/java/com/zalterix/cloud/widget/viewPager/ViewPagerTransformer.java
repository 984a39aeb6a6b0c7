/*
 * Scales each page between 100% and 85% and fades it between full and half opacity, according to
 * its distance from the centre.
 */
package com.zalterix.cloud.widget.viewPager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the pages beside the current one.
 */
public class ViewPagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // The distance is capped at 1, so pages further away look like adjacent ones. For example,
        // position -0.4 gives scale 0.94 and alpha 0.8.
        float offset = Math.min(1, Math.abs(position));
        float scale = 1 - (1 - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - 0.5f * offset);
    }
}
