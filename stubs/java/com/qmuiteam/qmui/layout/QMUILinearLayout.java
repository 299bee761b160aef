/*
 * The radius comes only from setRadius, and attrs reach LinearLayout alone. QMUI's class also
 * reads radius and border attributes from XML.
 */
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * Stand-in for QMUI's QMUILinearLayout: a LinearLayout whose corners are clipped to a radius
 * through its outline (API 21 and later); radius 0 leaves it square.
 */
public class QMUILinearLayout extends LinearLayout {

    private int mRadius;

    public QMUILinearLayout(Context context) {
        this(context, null);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
                }
            });
            setClipToOutline(true);
        } else {
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            setClipToOutline(false);
        }
    }
}
