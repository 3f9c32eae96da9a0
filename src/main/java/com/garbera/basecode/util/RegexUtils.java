package com.garbera.basecode.util;

import java.util.regex.Pattern;

/**
 * Input rules of the account screens.
 */
public class RegexUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNoValid(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    /** Letters and digits only, between min and max characters long. */
    public static boolean isLegalPassword(String password, int min, int max) {
        return password != null && Pattern.matches("^[A-Za-z0-9]{" + min + "," + max + "}$", password);
    }

    /** Chinese characters, letters, digits and underscore, between min and max characters long. */
    public static boolean isLegalNickName(String nickName, int min, int max) {
        return nickName != null && Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z0-9_]{" + min + "," + max + "}$", nickName);
    }
}
