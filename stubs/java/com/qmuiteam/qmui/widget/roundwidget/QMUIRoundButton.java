package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for QMUI's QMUIRoundButton: a Button whose background is a QMUIRoundButtonDrawable,
 * green with fully round ends and white text unless the layout sets its own background or
 * text colour.
 */
public class QMUIRoundButton extends Button {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!hasAttr(attrs, "background")) {
            QMUIRoundButtonDrawable bg = new QMUIRoundButtonDrawable();
            bg.setBgData(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {}},
                    new int[]{0xFF237804, 0xFFBFBFBF, 0xFF389E0D}));
            bg.setIsRadiusAdjustBounds(true);
            setBackground(bg);
        }
        if (!hasAttr(attrs, "textColor")) {
            setTextColor(Color.WHITE);
        }
        if (!hasAttr(attrs, "textAllCaps")) {
            setAllCaps(false);
        }
    }

    private static boolean hasAttr(AttributeSet attrs, String name) {
        return attrs != null && attrs.getAttributeValue(ANDROID_NS, name) != null;
    }
}
