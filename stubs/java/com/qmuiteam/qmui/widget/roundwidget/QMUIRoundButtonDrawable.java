package com.qmuiteam.qmui.widget.roundwidget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for QMUI's QMUIRoundButtonDrawable: a GradientDrawable whose fill follows a
 * ColorStateList and whose corners can be made fully round (half the shorter side).
 */
public class QMUIRoundButtonDrawable extends GradientDrawable {

    private boolean mRadiusAdjustBounds;

    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }

    public void setIsRadiusAdjustBounds(boolean adjust) {
        mRadiusAdjustBounds = adjust;
        onBoundsChange(getBounds());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (mRadiusAdjustBounds) {
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2f);
        }
    }
}
