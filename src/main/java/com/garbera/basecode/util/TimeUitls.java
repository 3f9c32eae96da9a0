package com.garbera.basecode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch-millisecond times as dates or as the time elapsed since then.
 */
public class TimeUitls {
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    public static String long2DateString(long time) {
        return long2DateString(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String long2DateString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", then the date. */
    public static String getDistanceTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return long2DateString(time, "yyyy-MM-dd");
    }

    /** Elapsed time for a message: today as "HH:mm", yesterday as "昨天", older as the date. */
    public static String time_ditance_now(long time) {
        String day = long2DateString(time, "yyyy-MM-dd");
        if (day.equals(long2DateString(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            return long2DateString(time, "HH:mm");
        } else if (day.equals(long2DateString(System.currentTimeMillis() - DAY, "yyyy-MM-dd"))) {
            return "昨天";
        }
        return day;
    }
}
