// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; the month and day as MMdd (e.g. 1225) of a date.
package com.moengage.datatype.extractType;

import java.util.Calendar;
import java.util.TimeZone;

public class DayMonthOfYearDataType extends ExtractedDataType {
    public DayMonthOfYearDataType(Object value, String format, String operation, TimeZone timeZone) {
        super(value, format, operation, timeZone);
    }

    @Override
    protected int part(Calendar calendar) {
        return calendar.get(Calendar.MONTH) * 100 + 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Also reads "MM-dd" (e.g. "12-25"). */
    @Override
    protected Integer direct(String text) {
        String[] parts = text.trim().split("-");
        try {
            if (parts.length == 2) return Integer.parseInt(parts[0]) * 100 + Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        return super.direct(text);
    }
}
