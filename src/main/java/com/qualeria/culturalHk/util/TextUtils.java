/*
 * Null-safe string checks.
 */
package com.qualeria.culturalHk.util;

public class TextUtils {

    //整数或小数，如 "20"、"12.5"
    public static boolean isNumeric(String str) {
        // Needs digits on both sides of a dot, so ".5", "5." and "-1" all fail.
        return str != null && str.matches("[0-9]+(\\.[0-9]+)?");
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
