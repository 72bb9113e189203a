// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.evaluator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

final class DateParser {
    private DateParser() {
    }

    /** Epoch millis of [text] in [format] or a common ISO form, or null. */
    static Long parse(String text, String format) {
        String[] patterns = {format, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            if (pattern == null || pattern.isEmpty()) continue;
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
                if (pattern.endsWith("'Z'")) parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                parser.setLenient(false);
                return parser.parse(text).getTime();
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }
}
