package com.garbera.basecode.util;

/**
 * Null-safe string checks.
 */
public class StringUtils {
    /** True for null, "" and text of only whitespace. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
