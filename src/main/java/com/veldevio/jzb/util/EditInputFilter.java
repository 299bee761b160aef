package com.veldevio.jzb.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps an amount field empty or a number with at most two decimals, such as "12", "12." or
 * "12.34", so that Double.parseDouble can always read it. An edit that would break that is
 * dropped.
 */
public class EditInputFilter implements InputFilter {

    private static final Pattern AMOUNT = Pattern.compile("(\\d+(\\.\\d{0,2})?)?");

    public EditInputFilter(Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return AMOUNT.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
    }
}
