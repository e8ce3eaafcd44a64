/*
 * Maps each Chinese character to the lowercase first letter of its pinyin by its GB2312 code
 * position; other characters pass through, with ASCII lowercased.
 */
package com.fh.baselib.utils;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母（GB2312 一级汉字按读音排序，以各声母首字的区位码为界）
 */
public class PinyinUtils {

    private static final int[] LI_SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LC_FIRST_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * 每个汉字取拼音首字母（小写），其余字符原样（字母转小写）
     */
    public static String getFirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        if (chinese == null) {
            return "";
        }
        for (char c : chinese.toCharArray()) {
            sb.append(firstLetter(c));
        }
        return sb.toString();
    }

    private static char firstLetter(char c) {
        if (c < 0x80) {
            return Character.toLowerCase(c);
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        } catch (Exception e) {
            return c;
        }
        if (bytes.length != 2) {
            return c;
        }
        // Each byte minus 160 gives the row and the column. Example: bytes 0xB0 0xA1 give 16 * 100
        // + 1 = 1601, which is at least 1601 and below 1637, so the result is 'a'.
        int secPosValue = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        // Letter i covers values from boundary i up to boundary i + 1, and the boundary table has
        // one entry more than the letters. Values outside it, and characters not encoded in two
        // bytes, are returned as they were.
        for (int i = 0; i < LC_FIRST_LETTER.length; i++) {
            if (secPosValue >= LI_SEC_POS_VALUE[i] && secPosValue < LI_SEC_POS_VALUE[i + 1]) {
                return LC_FIRST_LETTER[i];
            }
        }
        return c;
    }
}
