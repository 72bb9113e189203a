// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; one part
// (hour, day, month...) taken out of a date value, or the parts listed in a JSON array.
package com.moengage.datatype.extractType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.json.JSONArray;

public abstract class ExtractedDataType {
    private final List<Integer> values = new ArrayList<>();
    public final String operation;

    protected ExtractedDataType(Object value, String format, String operation, TimeZone timeZone) {
        this.operation = operation;
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) add(array.opt(i), format, timeZone);
        } else {
            add(value, format, timeZone);
        }
    }

    private void add(Object value, String format, TimeZone timeZone) {
        Integer part = extract(value, format, timeZone == null ? TimeZone.getDefault() : timeZone);
        if (part != null) values.add(part);
    }

    /** The part of [calendar] this type compares. */
    protected abstract int part(Calendar calendar);

    /** Reads a part written directly (e.g. 14 for an hour), or null. */
    protected Integer direct(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Integer extract(Object value, String format, TimeZone timeZone) {
        if (value == null) return null;
        Long millis = null;
        if (value instanceof Number) {
            long n = ((Number) value).longValue();
            if (Math.abs(n) < 100000L) return (int) n;
            millis = n;
        } else {
            String text = value.toString();
            Integer part = direct(text);
            if (part != null) return part;
            millis = parse(text, format, timeZone);
        }
        if (millis == null) return null;
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(millis);
        return part(calendar);
    }

    static Long parse(String text, String format, TimeZone timeZone) {
        String[] patterns = {format, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            if (pattern == null || pattern.isEmpty()) continue;
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
                parser.setTimeZone(pattern.endsWith("'Z'") ? TimeZone.getTimeZone("UTC") : timeZone);
                parser.setLenient(false);
                return parser.parse(text).getTime();
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    /** The first part, or null when the value had none. */
    public Integer a() {
        return values.isEmpty() ? null : values.get(0);
    }

    /** Every part read (several when the value was an array). */
    public List<Integer> b() {
        return values;
    }
}
