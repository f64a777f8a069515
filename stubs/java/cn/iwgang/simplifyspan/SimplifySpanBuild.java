// Stand-in for SimplifySpan's SimplifySpanBuild (cn.iwgang.simplifyspan): builds the text with colour and size spans on the occurrences of each unit's special text.
package cn.iwgang.simplifyspan;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/**
 * Null text becomes empty, and units with empty special text are skipped. ONLY_LAST marks the last
 * match, ONLY_FIRST the first, and other modes mark every non-overlapping match. Sizes are rounded
 * and applied as dp. The context and text view are unused.
 */
public class SimplifySpanBuild {
    private final String text;
    private final SpecialTextUnit[] units;

    public SimplifySpanBuild(Context context, TextView textView, String text, SpecialTextUnit... units) {
        this.text = text == null ? "" : text;
        this.units = units;
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (SpecialTextUnit unit : units) {
            String special = unit.getSpecialText();
            if (TextUtils.isEmpty(special)) {
                continue;
            }
            for (int start : occurrences(special, unit.getConvertMode())) {
                int end = start + special.length();
                if (unit.hasSpecialTextColor()) {
                    builder.setSpan(new ForegroundColorSpan(unit.getSpecialTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (unit.getTextSize() > 0) {
                    builder.setSpan(new AbsoluteSizeSpan(Math.round(unit.getTextSize()), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    private List<Integer> occurrences(String special, int mode) {
        List<Integer> found = new ArrayList<>();
        if (mode == SpecialTextUnit.ONLY_LAST) {
            int last = text.lastIndexOf(special);
            if (last >= 0) {
                found.add(last);
            }
            return found;
        }
        int index = text.indexOf(special);
        while (index >= 0) {
            found.add(index);
            if (mode == SpecialTextUnit.ONLY_FIRST) {
                break;
            }
            index = text.indexOf(special, index + special.length());
        }
        return found;
    }
}
