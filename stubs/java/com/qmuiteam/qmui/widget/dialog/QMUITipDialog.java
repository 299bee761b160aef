/*
 * Builds a title-less dialog whose content is a dark, rounded, padded vertical box holding an
 * optional red cross and an optional tip text, shown on a transparent window background.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for QMUI's QMUITipDialog: a small dark rounded box with the tip word, and a red
 * "✕" above it for ICON_TYPE_FAIL.
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_FAIL = 3;

        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private String mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(String tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            float density = mContext.getResources().getDisplayMetrics().density;
            int pad = (int) (20 * density + 0.5f);

            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE6000000);
            bg.setCornerRadius(12 * density);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setBackground(bg);
            root.setPadding(pad, pad, pad, pad);

            // In this stub only ICON_TYPE_FAIL adds an icon; every other icon type shows the tip
            // text alone.
            if (mIconType == ICON_TYPE_FAIL) {
                TextView icon = new TextView(mContext);
                icon.setText("✕");
                icon.setTextSize(32);
                icon.setTextColor(0xFFFF4D4F);
                icon.setGravity(Gravity.CENTER);
                root.addView(icon);
            }
            if (mTipWord != null) {
                TextView tip = new TextView(mContext);
                tip.setText(mTipWord);
                tip.setTextSize(14);
                tip.setTextColor(Color.WHITE);
                tip.setGravity(Gravity.CENTER);
                root.addView(tip);
            }
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
    }
}
