// Small replacement for SimplifySpan's SpecialTextUnit, written from MineCardActivity: a text with its colour.
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {
    private final String mText;
    private final int mTextColor;

    public SpecialTextUnit(String text, int textColor) {
        mText = text;
        mTextColor = textColor;
    }

    public String getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
