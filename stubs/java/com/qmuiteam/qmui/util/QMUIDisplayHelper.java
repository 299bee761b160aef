package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for QMUI's QMUIDisplayHelper: dp/px conversion, status bar height and screen height
 * read from the context's resources.
 */
public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /** The system "status_bar_height" dimen in px, or 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
