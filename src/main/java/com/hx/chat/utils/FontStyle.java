/*
 * Holds font sizes and ARGB hex colour strings as shared constants, plus per-instance style
 * fields: size, colour and italic, bold, underline and strike flags.
 */
package com.hx.chat.utils;

public class FontStyle {
    public static final int NORMAL = 16;
    public static final int SMALL = 14;
    public static final int BIG = 18;

    public static final String BLACK = "#FF212121";
    public static final String GREY = "#FF878787";
    public static final String RED = "#FFF64C4C";
    public static final String BLUE = "#FF007AFF";

    /**
     * Instance settings; color is an int, separate from the colour strings above.
     */
    public int fontSize;
    public int color;
    public boolean isItalic; //斜体
    public boolean isBold; //加粗
    public boolean isUnderline; //下划线
    public boolean isStreak;  //删除线
}
