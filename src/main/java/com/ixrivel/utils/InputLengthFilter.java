/*
 * Caps an EditText at mMax characters as an Android InputFilter, trimming each insertion so the
 * text after replacement never exceeds the cap.
 */
package com.ixrivel.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputLengthFilter implements InputFilter {

    private final int mMax;

    public InputLengthFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced span is removed: with mMax 10, dest length 8 and 2
        // characters selected, keep is 10 - (8 - 2) = 4.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // Stepping back past a trailing high surrogate avoids splitting a surrogate pair.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            for (int i = 0, j = 0, iMax = source.length(); i < iMax; i++) {
                if (keep <= j + i) {

                    return source.subSequence(start, i);
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
