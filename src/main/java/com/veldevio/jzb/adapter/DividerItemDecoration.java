/*
 * Draws a divider from the theme between RecyclerView items, in either a vertical or a horizontal
 * list. The constructor reads the listDivider drawable from the context's theme and checks the
 * orientation. getItemOffsets reserves a gap after each item as large as the drawable, and onDraw
 * paints the drawable into that gap for every attached child, taking the vertical or horizontal
 * path by mOrientation.
 */
package com.veldevio.jzb.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 横向列表
     */
    public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;
    /**
     * 竖向列表
     */
    public static final int VERTICAL_LIST = LinearLayout.VERTICAL;

    /**
     * Single-attribute array passed to obtainStyledAttributes, so the divider is read back at
     * index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        //获取主题中默认的 android.R.attr.listDivider属性对应的Drawable对象
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        //获取drawable对象
        mDivider = a.getDrawable(0);
        //释放资源
        a.recycle();
        //设置列表方向
        setOrientation(orientation);
    }

    /**
     * 设置方向
     *
     * @param orientation 列表方向
     */
    public void setOrientation(int orientation) {
        // Only the two LinearLayout orientation values are accepted; anything else throws, so
        // mOrientation always holds one of them.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // onDraw paints under the items, into the space that getItemOffsets left free.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 画竖直方向列表的分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // Dividers span the parent's width inside its horizontal padding.
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        //每一行
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin and follows its translation.
            // For example, bottom 200, margin 8 and translationY 0.4 give top 208, and with a 2px
            // drawable, bottom 210.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 画水平方向列表的分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        //每一列
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same placement across the list: the divider starts after the child's right margin
            // plus its rounded X translation, and it is as wide as the drawable.
            final int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        // The gap goes below each item in a vertical list and to the right in a horizontal one, so
        // every item, the last included, gets room for a divider.
        if (mOrientation == VERTICAL_LIST) {
            //加分割线drawable的高度
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

}
