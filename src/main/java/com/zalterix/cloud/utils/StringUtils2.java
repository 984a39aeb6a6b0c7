/*
 * Static string checks and extractions, mostly for mobile numbers and ID card numbers. The private
 * constructor throws, so the class is never instantiated.
 */
package com.zalterix.cloud.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils2 {

    private StringUtils2() {
        throw new UnsupportedOperationException("");
    }

    /**
     * 判断所传字符串是否为空
     *
     * @param src 源字符串
     */
    public static boolean isBlank(CharSequence src) {
        // Only space, tab, CR and LF count as blank; any other character, including other
        // whitespace, makes the text non-blank.
        if (src == null || "".equals(src)) {
            return true;
        }

        for (int i = 0; i < src.length(); ++i) {
            char ch = src.charAt(i);
            if (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n') {
                continue;
            }
            return false;
        }
        return true;
    }

    public static boolean isEmpty(CharSequence src) {
        return src == null || src.length() == 0;
    }

    /**
     * 通过规则判断是否是正确的手机号码
     *
     * @param mobiles 要验证的字符串
     */
    public static final boolean isPhoneNumber(String mobiles) {
        // Eleven digits: a 1, then one of 3 to 9, then nine more; matches() requires the whole
        // string to fit.
        Pattern p = Pattern.compile("[1][3456789]\\d{9}");
        if (isBlank(mobiles)) {
            return false;
        }
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isChineseOrLetters(String str) {
        // Accepts ideographs from U+4E00 to U+9FA5, underscore and ASCII letters; digits, spaces
        // and the empty string fail.
        String regex = "^[\u4e00-\u9fa5_a-zA-Z]+$";
        return Pattern.compile(regex).matcher(str).matches();
    }

    public static String formatIdCardDate(String idcard, String split) {
        if (isBlank(idcard)) return "";
        if (isBlank(split)) {
            split = "/";
        }
        // The birth date sits at indexes 6 to 13: year from 6, month from 10, day from 12, so the
        // number needs at least 14 characters. A blank split was replaced by "/" above.
        String year = idcard.substring(6, 10);
        String month = idcard.substring(10, 12);
        String day = idcard.substring(12, 14);
        String s = year + split + month + split + day;
        return s;
    }

    /**
     * 从身份证号获取性别
     * 第17位,男单数,女双数
     */
    public static String getGenderFromIdCard(String idcard) {
        // Index 16 is the 17th character; an odd digit gives "男" and an even one "女".
        int intSex = Integer.parseInt(idcard.substring(16, 17));
        if (intSex % 2 != 0) {
            return "男";
        } else {
            return "女";
        }
    }

    public static boolean isNumeric(String str) {
        // The escaped dot matches only a literal '.', so "1.5" matches and "1a5" does not.
        return str.matches("^[0-9]+(\\.[0-9]+)?$");
    }
}
