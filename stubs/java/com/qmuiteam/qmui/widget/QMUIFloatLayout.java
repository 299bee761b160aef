/*
 * Children flow left-aligned with one fixed 8dp gap, and attrs are ignored. QMUI's class reads
 * separate horizontal and vertical child spacing, gravity and line limits from XML or setters.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for QMUI's QMUIFloatLayout: lays children left to right in lines, starting a new
 * line when the next child does not fit, with an 8dp gap between children and between lines.
 */
public class QMUIFloatLayout extends ViewGroup {

    public interface OnLineCountChangeListener {
        void onChange(int oldLineCount, int newLineCount);
    }

    private final int mGap;
    private int mLineCount;
    private OnLineCountChangeListener mListener;

    public QMUIFloatLayout(Context context) {
        this(context, null);
    }

    public QMUIFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnLineCountChangeListener(OnLineCountChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        int avail = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = flow(avail, false);
        setMeasuredDimension(
                resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        setLineCount(size[2]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int[] size = flow(r - l - getPaddingLeft() - getPaddingRight(), true);
        setLineCount(size[2]);
    }

    /**
     * Places the measured children in lines no wider than avail, laying them out when layout is
     * true. Returns {widest line, total height, line count}.
     */
    private int[] flow(int avail, boolean layout) {
        int lines = 0;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lines == 0) {
                lines = 1;
            } else if (x + mGap + w > avail) {
                lines++;
                y += lineHeight + mGap;
                x = 0;
                lineHeight = 0;
            } else {
                x += mGap;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
            maxWidth = Math.max(maxWidth, x);
        }
        return new int[]{maxWidth, y + lineHeight, lines};
    }

    private void setLineCount(int count) {
        if (count != mLineCount) {
            int old = mLineCount;
            mLineCount = count;
            if (mListener != null) {
                mListener.onChange(old, count);
            }
        }
    }
}
