/*
 * Static helpers for input validation, emoji detection, decimal rounding, limiting decimal places
 * in an EditText and formatting second timestamps.
 */
package com.garberex.aks.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * String checks and formatting.
 */
public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns true when the password's length is outside 6..18; callers show the length error on
     * true.
     */
    public static boolean isPasswordLengthInvalid(String pwd) {
        return pwd.length() < 6 || pwd.length() > 18;
    }

    /**
     * 11位手机号码, 1开头
     */
    public static boolean isPhoneNumValid(String phone) {
        // matches requires the whole string to fit, so a leading "+86" or a trailing space fails,
        // as does a number whose second digit is 0-2.
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * true if the text holds an emoji or another character outside the ordinary ranges
     */
    public static boolean containsEmoji(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Characters above U+FFFF, which include most emoji, are stored as surrogate pairs in
            // D800-DFFF, outside every allowed range, so the first half already returns true.
            if (!(c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 四舍五入保留scale位小数, e.g. "12.5" -> "12.50"
     */
    public static String round(String number, int scale) {
        // Throws NumberFormatException for text BigDecimal cannot parse; toPlainString avoids
        // exponent form, and HALF_UP turns "2.345" at scale 2 into "2.35".
        return new BigDecimal(number).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Lets the field take at most decimals digits after the point.
     */
    public static void setPoint(EditText editText, final int decimals) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            // Rebuilds the text as it would be after the edit; returning "" drops the edit and
            // null keeps it. For example, with 2 decimals, typing 5 after "12.34" gives three
            // digits after the point, so the edit is dropped.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int point = result.indexOf('.');
            return point >= 0 && result.length() - point - 1 > decimals ? "" : null;
        };
        editText.setFilters(filters);
    }

    /**
     * 秒级时间戳转日期, format e.g. "yyyy-MM-dd"
     */
    public static String timeStamp2Date(String seconds, String format) {
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
