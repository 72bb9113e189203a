// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; the day of the week (1 = Sunday) of a date.
package com.moengage.datatype.extractType;

import java.util.Calendar;
import java.util.TimeZone;

public class DayOfWeekDataType extends ExtractedDataType {
    public DayOfWeekDataType(Object value, String format, String operation, TimeZone timeZone) {
        super(value, format, operation, timeZone);
    }

    @Override
    protected int part(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
