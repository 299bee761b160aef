package com.qmuiteam.qmui.widget.roundwidget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for QMUI's QMUIRoundButtonDrawable: a GradientDrawable whose fill follows a
 * ColorStateList and whose corners can be made fully round (half the shorter side).
 */
public class QMUIRoundButtonDrawable extends GradientDrawable {

    private ColorStateList mColors;
    private boolean mRadiusAdjustBounds;

    public void setBgData(ColorStateList colors) {
        mColors = colors;
        if (colors != null) {
            setColor(colors.getColorForState(getState(), colors.getDefaultColor()));
        }
    }

    public void setIsRadiusAdjustBounds(boolean adjust) {
        mRadiusAdjustBounds = adjust;
        adjustRadius(getBounds());
    }

    @Override
    public boolean isStateful() {
        return (mColors != null && mColors.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = super.onStateChange(state);
        if (mColors != null) {
            setColor(mColors.getColorForState(state, mColors.getDefaultColor()));
            changed = true;
        }
        return changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        adjustRadius(bounds);
    }

    private void adjustRadius(Rect bounds) {
        if (mRadiusAdjustBounds) {
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2f);
        }
    }
}
