// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; checks that an
// attribute value fits the filter's data type.
package com.moengage.evaluator;

import org.json.JSONArray;

public class ValidateFilter {
    private final AttributeFilter filter;
    private final Object value;

    public ValidateFilter(AttributeFilter filter, Object value) {
        this.filter = filter;
        this.value = value;
    }

    public void a() throws InvalidFieldValueException {
        if (value == null || "exists".equals(filter.g)) return;
        String type = filter.h == null ? "" : filter.h;
        if (type.startsWith("array_") && !(value instanceof JSONArray))
            throw new InvalidFieldValueException(filter.a + " is not an array");
        if ("double".equals(type) && !(value instanceof Number) && new com.moengage.datatype.MOEDouble(value).a() == null)
            throw new InvalidFieldValueException(filter.a + " is not a number");
        if ("bool".equals(type) && !(value instanceof Boolean)
                && !"true".equalsIgnoreCase(value.toString()) && !"false".equalsIgnoreCase(value.toString()))
            throw new InvalidFieldValueException(filter.a + " is not a boolean");
    }
}
