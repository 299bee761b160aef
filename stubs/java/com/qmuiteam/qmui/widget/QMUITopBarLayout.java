/*
 * Sizes, colors and the drawn back arrow are fixed in code, and attrs reach FrameLayout alone.
 * QMUI's bar takes its height, colors, title style and back icon from topbar theme and XML
 * attributes.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for QMUI's QMUITopBarLayout: a 56dp bar with a back arrow at the left, a title
 * (left or centred) and text buttons at the right.
 */
public class QMUITopBarLayout extends FrameLayout {

    private ImageButton mBackButton;
    private TextView mTitleView;
    private LinearLayout mRightButtons;
    private int mTitleGravity = Gravity.CENTER;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageButton addLeftBackImageButton() {
        if (mBackButton == null) {
            Path path = new Path();
            path.moveTo(15, 5);
            path.lineTo(8, 12);
            path.lineTo(15, 19);
            ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
            arrow.getPaint().setColor(Color.WHITE);
            arrow.getPaint().setStyle(Paint.Style.STROKE);
            arrow.getPaint().setStrokeWidth(2);
            arrow.getPaint().setAntiAlias(true);
            arrow.setIntrinsicWidth(dp(24));
            arrow.setIntrinsicHeight(dp(24));

            mBackButton = new ImageButton(getContext());
            mBackButton.setImageDrawable(arrow);
            mBackButton.setBackground(null);
            mBackButton.setContentDescription("back");
            addView(mBackButton, new LayoutParams(dp(48), dp(56), Gravity.LEFT | Gravity.CENTER_VERTICAL));
            updateTitlePosition();
        }
        return mBackButton;
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setTextSize(17);
            mTitleView.setTextColor(Color.BLACK);
            mTitleView.setSingleLine(true);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            updateTitlePosition();
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    public void setTitleGravity(int gravity) {
        mTitleGravity = gravity;
        updateTitlePosition();
    }

    public Button addRightTextButton(String text, int id) {
        if (mRightButtons == null) {
            mRightButtons = new LinearLayout(getContext());
            mRightButtons.setOrientation(LinearLayout.HORIZONTAL);
            addView(mRightButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(56),
                    Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        }
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setAllCaps(false);
        button.setBackground(null);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(dp(12), 0, dp(12), 0);
        mRightButtons.addView(button, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = dp(56) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateTitlePosition() {
        if (mTitleView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) mTitleView.getLayoutParams();
        int horizontal = Gravity.getAbsoluteGravity(mTitleGravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            lp.leftMargin = mBackButton != null ? dp(56) : dp(16);
        } else {
            lp.gravity = Gravity.CENTER;
            lp.leftMargin = 0;
        }
        mTitleView.setLayoutParams(lp);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
