/*
 * Scales and fades each page by its distance from the centre. A page is full size and opaque at
 * position 0 and reaches MIN_SCALE and MIN_ALPHA at 0.15 away or more.
 */
package com.veldevio.jzb.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the pages beside the one in view while the pager swipes.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            // Off screen.
            view.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // This is half the width lost to scaling. Shifting by it toward the centre keeps the
        // shrunken page's edge next to its neighbour.
        float gap = view.getWidth() * (1 - scale) / 2;
        view.setTranslationX(position < 0 ? gap : -gap);
        view.setScaleX(scale);
        view.setScaleY(scale);
        // Maps scale 0.85 to 1 linearly onto alpha 0.5 to 1. For example, position 0.1 gives scale
        // 0.9 and alpha 0.5 + 0.05/0.15 × 0.5 ≈ 0.67.
        view.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
