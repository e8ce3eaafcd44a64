/*
 * Builds SpannableStrings that colour search matches, either whole occurrences of a keyword or
 * single characters from a set; null text gives an empty result and null or empty keys leave the
 * text uncoloured.
 */
package com.fh.baselib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 搜索结果关键字高亮
 */
public class TextHighLight {

    /**
     * 文本中与 keyword 相同的每一段都着色
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (text == null || keyword == null || keyword.isEmpty()) {
            return s;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            // A new span object is made for each match, since setting the same span object again
            // on a Spannable only moves it.
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching again from the end of the match keeps matches from overlapping: keyword
            // "aa" in "aaa" colours only 0 to 2.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return s;
    }

    /**
     * 文本中出现在 keywords 里的每个字都着色
     */
    public static SpannableString matcherSearchTitle(int color, String text, char[] keywords) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (text == null || keywords == null) {
            return s;
        }
        for (int i = 0; i < text.length(); i++) {
            // The break stops at the first matching key, so a character listed twice in keywords
            // still gets one span.
            for (char c : keywords) {
                if (text.charAt(i) == c) {
                    s.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        return s;
    }
}
