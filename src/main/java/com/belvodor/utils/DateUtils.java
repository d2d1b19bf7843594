package com.belvodor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    private DateUtils() {
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to seconds since the epoch; 0 when it does not parse.
     */
    public static long date2TimeStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Seconds as a clock, e.g. 3725 gives "01:02:05".
     */
    public static String formatDurationTimeByClock(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
