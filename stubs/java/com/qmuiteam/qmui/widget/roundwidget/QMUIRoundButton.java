package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for QMUI's QMUIRoundButton: a Button with white text on a QMUIRoundButtonDrawable,
 * green with fully round ends, darker while pressed.
 */
public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        QMUIRoundButtonDrawable bg = new QMUIRoundButtonDrawable();
        bg.setBgData(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{0xFF237804, 0xFF389E0D}));
        bg.setIsRadiusAdjustBounds(true);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setAllCaps(false);
    }
}
