package com.pelsavan.util.model;

import java.math.BigDecimal;
import java.util.Calendar;

public class JBOUtils {
    /**
     * The value as a JBO number, or null where it is no number.
     */
    public static oracle.jbo.domain.Number getJBONumber(Object value) {
        BigDecimal number = Utils.parseBigDecimal(value.toString());
        return number != null ? new oracle.jbo.domain.Number(number) : null;
    }

    /**
     * Only the text "true", in any letter case, gives TRUE. Any other text, such as "yes" or "1",
     * gives FALSE, never null.
     */
    public static Boolean getJBOBoolean(Object value) {
        return Boolean.valueOf(value.toString());
    }

    /**
     * The same day with the time of day cleared.
     */
    public static Calendar getNormalizedCalendar(Calendar cal) {
        // Works on a clone, so the caller's calendar keeps its time. For example, 14:35:10.250
        // becomes 00:00:00.000 on the same day.
        Calendar day = (Calendar) cal.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
