// Stand-in for SimplifySpan's SpecialTextUnit (cn.iwgang.simplifyspan.unit): a piece of text to restyle (colour, size) and which of its occurrences to restyle.
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {
    /** Convert modes: restyle the first, the last or every occurrence. */
    public static final int ONLY_FIRST = 1;
    public static final int ONLY_LAST = 2;
    public static final int ALL = 3;

    private final String specialText;
    private float textSize;
    private int specialTextColor;
    private boolean hasColor;
    private int convertMode = ONLY_FIRST;

    public SpecialTextUnit(String specialText) {
        this.specialText = specialText;
    }

    public SpecialTextUnit setTextSize(float sp) {
        textSize = sp;
        return this;
    }

    public SpecialTextUnit setSpecialTextColor(int color) {
        specialTextColor = color;
        hasColor = true;
        return this;
    }

    public SpecialTextUnit setConvertMode(int convertMode) {
        this.convertMode = convertMode;
        return this;
    }

    public String getSpecialText() {
        return specialText;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean hasSpecialTextColor() {
        return hasColor;
    }

    public int getSpecialTextColor() {
        return specialTextColor;
    }

    public int getConvertMode() {
        return convertMode;
    }
}
