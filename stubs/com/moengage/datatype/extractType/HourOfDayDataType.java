// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; the hour of the day (0-23) of a date.
package com.moengage.datatype.extractType;

import java.util.Calendar;
import java.util.TimeZone;

public class HourOfDayDataType extends ExtractedDataType {
    public HourOfDayDataType(Object value, String format, String operation, TimeZone timeZone) {
        super(value, format, operation, timeZone);
    }

    @Override
    protected int part(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
}
