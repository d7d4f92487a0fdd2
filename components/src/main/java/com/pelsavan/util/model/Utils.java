package com.pelsavan.util.model;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
    /**
     * The number written in the text, or null where the text is no number.
     */
    public static BigDecimal parseBigDecimal(String text) {
        // The text must not be null. Surrounding whitespace is ignored, so " 12.50 " gives 12.50
        // with scale 2.
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The date written in the text in the pattern, or null where it does not parse.
     */
    public static Calendar formatedStringToCalendar(String text, String pattern) {
        try {
            // Uses the default time zone. A new format is built on each call, so no formatter is
            // shared between threads.
            Calendar cal = Calendar.getInstance();
            // The default lenient parsing rolls out-of-range fields over, so day 31 in a 30-day
            // month becomes the 1st of the next month. Parsing may stop before the end of the
            // text, leaving the rest ignored. Fields the pattern lacks, such as the time of day,
            // come out as zero.
            cal.setTime(new SimpleDateFormat(pattern).parse(text));
            return cal;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
