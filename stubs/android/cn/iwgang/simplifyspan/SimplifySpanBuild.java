// Small replacement for SimplifySpan's SimplifySpanBuild, written from MineCardActivity: plain and coloured texts in a row.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class SimplifySpanBuild {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        int start = mBuilder.length();
        mBuilder.append(unit.getText());
        // Only a colour span is set; SimplifySpan's units can also carry size, style and clicks.
        mBuilder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimplifySpanBuild append(String text) {
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
