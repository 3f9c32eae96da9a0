package com.garnonor.ecommerce.common.utils;

public final class NumsUtil {
    public static String toNum(int num) {

        String numStr = "0";
        if (num <= 0) {
            return "0";
        }

        if (num < 10000) {
            numStr = String.valueOf(num);
        } else if (num > 9999 && num < 99999) {
            float numF = num * 1.0f / 10000;
            numStr = String.format("%.1f万", numF);
        } else {
            float numF = num * 1.0f / 10000;
            numStr = Math.round(numF) + "万";
        }

        return numStr;

    }
}
