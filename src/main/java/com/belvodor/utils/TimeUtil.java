/*
 * Parses and formats backend time strings, using a new SimpleDateFormat on each call, and counts
 * calendar days between two dates in the default time zone by comparing their local midnights.
 */
package com.belvodor.utils;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the backend sends them: "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {
    private TimeUtil() {
    }

    /**
     * The day part, e.g. "2024-03-05 10:00:00" gives "2024-03-05"; null gives "".
     */
    public static String getDateYMD(@Nullable String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Parsing with the day-only pattern reads the leading date and ignores the time after
            // it, then formatting drops that time; a string that does not start with a date comes
            // back unchanged.
            return format.format(format.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    @Nullable
    public static Date stringToDate(@Nullable String time) {
        if (time == null) {
            return null;
        }
        try {
            // The full pattern including seconds is needed, so a date-only string such as
            // "2024-03-05" fails to parse and gives null.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Calendar days from one date to another, e.g. 23:00 to 01:00 the next day is 1; 0 if either
     * is null.
     */
    public static int differentDays(@Nullable Date from, @Nullable Date to) {
        if (from == null || to == null) {
            return 0;
        }
        // Both dates are moved to local midnight first, so only the calendar day counts; rounding
        // the gap over a 24-hour day absorbs a daylight-saving hour between them, e.g. a 23-hour
        // gap still gives 1.
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / 86400000d);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
