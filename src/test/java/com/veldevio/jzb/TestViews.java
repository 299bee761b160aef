package com.veldevio.jzb;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Finds and clicks views as a person would, for tests.
 */
public class TestViews {

    /** Clicks and lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root, itself included, whose text is text; null if none. */
    public static View findByText(View root, String text) {
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** The first view under root, itself included, that matches; null if none. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this text in the dialog shown last. */
    public static View inLatestDialog(String text) {
        return findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
