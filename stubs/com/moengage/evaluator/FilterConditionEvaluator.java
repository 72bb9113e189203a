// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; evaluates bool
// and datetime filters.
package com.moengage.evaluator;

import java.util.Calendar;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONException;

public class FilterConditionEvaluator {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The filter evaluated. */
    public AttributeFilter a;

    private static Boolean bool(Object value) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value == null) return null;
        String text = value.toString();
        if ("true".equalsIgnoreCase(text)) return true;
        if ("false".equalsIgnoreCase(text)) return false;
        return null;
    }

    /** Bool filters: the value (or, for arrays, any element) equals the condition. */
    public boolean a(Object value) throws JSONException {
        if ("exists".equals(a.g)) return value != null;
        Boolean condition = bool(a.d);
        if (condition == null) return false;
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) if (condition.equals(bool(array.get(i)))) return true;
            return false;
        }
        return condition.equals(bool(value));
    }

    private Long millis(Object value) {
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).longValue();
        String text = value.toString();
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException ignored) {
        }
        return DateParser.parse(text, a.f);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private boolean one(Object value) {
        Long time = millis(value);
        if ("exists".equals(a.g)) return time != null;
        if (time == null) return false;
        long now = System.currentTimeMillis();
        switch (a.g) {
            case "on":
            case "is": {
                Long condition = millis(a.d);
                return condition != null && startOfDay(condition) == startOfDay(time);
            }
            case "before": {
                Long condition = millis(a.d);
                return condition != null && time < condition;
            }
            case "after": {
                Long condition = millis(a.d);
                return condition != null && time > condition;
            }
            case "between": {
                Long from = millis(a.d);
                Long to = millis(a.e);
                return from != null && to != null && time >= from && time <= to;
            }
            case "inTheLast": {
                Long days = millis(a.d);
                return days != null && time <= now && time >= now - days * DAY;
            }
            case "inTheNext": {
                Long days = millis(a.d);
                return days != null && time >= now && time <= now + days * DAY;
            }
            default:
                return false;
        }
    }

    /** Datetime filters: the value (or, for arrays, any element) matches the operation. */
    public boolean b(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) if (one(array.get(i))) return true;
            return false;
        }
        return one(value);
    }
}
