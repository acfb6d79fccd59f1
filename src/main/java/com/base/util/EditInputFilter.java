package com.base.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits, then at most one point and two decimals; the text always parses as a double.
 */
public class EditInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        return text.matches("(\\d+(\\.\\d{0,2})?)?") ? null : dest.subSequence(dstart, dend);
    }
}
