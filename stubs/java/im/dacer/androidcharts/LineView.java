/*
 * Setters store the colours, the dot and popup flags, the bottom texts and the data lists, then
 * request a redraw. onMeasure gives each point 48dp of width and the view a height of 200dp.
 * onDraw maps every list onto one shared vertical scale whose range always includes zero and draws
 * a grey zero line. It then draws each list as a polyline in its colour, cycling the colours by
 * list index, with optional dots and value labels, and finally the bottom texts in grey.
 */
package im.dacer.androidcharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for AndroidCharts' LineView: draws one polyline per data list in the matching colour,
 * scaled between the lowest (or 0) and highest (or 0) value, with optional dots at the points,
 * the bottom texts under the points and, for popup mode 1 (every point) or 2 (each line's
 * highest and lowest point), the values above the points.
 */
public class LineView extends View {

    private int[] mColors = {Color.BLACK};
    private boolean mDrawDots;
    private int mShowPopup;
    private ArrayList<String> mBottomTexts = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> mDataLists = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mLinePaint.setStrokeWidth(2 * mDensity);
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setColorArray(int[] colors) {
        mColors = colors;
        invalidate();
    }

    public void setDrawDotLine(boolean drawDots) {
        mDrawDots = drawDots;
        invalidate();
    }

    public void setShowPopup(int mode) {
        mShowPopup = mode;
        invalidate();
    }

    public void setBottomTextList(ArrayList<String> texts) {
        mBottomTexts = texts != null ? texts : new ArrayList<String>();
        requestLayout();
        invalidate();
    }

    public void setDataList(ArrayList<ArrayList<Integer>> dataLists) {
        mDataLists = dataLists != null ? dataLists : new ArrayList<ArrayList<Integer>>();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.max(pointCount() * dp(48), getSuggestedMinimumWidth())
                + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(dp(200), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pointCount();
        if (count == 0) {
            return;
        }
        int max = 0;
        int min = 0;
        for (ArrayList<Integer> list : mDataLists) {
            for (int v : list) {
                max = Math.max(max, v);
                min = Math.min(min, v);
            }
        }
        if (max == min) {
            max = min + 1;
        }
        float textHeight = mTextPaint.getTextSize();
        float left = getPaddingLeft() + dp(24);
        float right = getWidth() - getPaddingRight() - dp(24);
        float top = getPaddingTop() + textHeight * 2;
        float bottom = getHeight() - getPaddingBottom() - textHeight * 2;
        float stepX = count > 1 ? (right - left) / (count - 1) : 0;
        float[] xs = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = count > 1 ? left + i * stepX : (left + right) / 2;
        }

        // Zero line, so that negative values read as below it.
        mLinePaint.setColor(Color.LTGRAY);
        float zeroY = bottom - (0 - min) * (bottom - top) / (max - min);
        canvas.drawLine(left, zeroY, right, zeroY, mLinePaint);

        for (int k = 0; k < mDataLists.size(); k++) {
            ArrayList<Integer> list = mDataLists.get(k);
            int color = mColors != null && mColors.length > 0 ? mColors[k % mColors.length] : Color.BLACK;
            mLinePaint.setColor(color);
            mTextPaint.setColor(color);
            int maxIndex = 0;
            int minIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) > list.get(maxIndex)) maxIndex = i;
                if (list.get(i) < list.get(minIndex)) minIndex = i;
            }
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < list.size(); i++) {
                int value = list.get(i);
                float x = xs[i];
                float y = bottom - (value - min) * (bottom - top) / (max - min);
                if (i > 0) {
                    canvas.drawLine(prevX, prevY, x, y, mLinePaint);
                }
                if (mDrawDots) {
                    canvas.drawCircle(x, y, dp(3), mLinePaint);
                }
                if (mShowPopup == 1 || (mShowPopup == 2 && (i == maxIndex || i == minIndex))) {
                    canvas.drawText(String.valueOf(value), x, y - dp(6), mTextPaint);
                }
                prevX = x;
                prevY = y;
            }
        }

        mTextPaint.setColor(Color.GRAY);
        float textY = getHeight() - getPaddingBottom() - textHeight / 2;
        for (int i = 0; i < mBottomTexts.size() && i < count; i++) {
            canvas.drawText(mBottomTexts.get(i), xs[i], textY, mTextPaint);
        }
    }

    private int pointCount() {
        int count = mBottomTexts.size();
        for (ArrayList<Integer> list : mDataLists) {
            count = Math.max(count, list.size());
        }
        return count;
    }

    private int dp(int dp) {
        return (int) (dp * mDensity + 0.5f);
    }
}
