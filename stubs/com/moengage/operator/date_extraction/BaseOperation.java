// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; compares the
// parts taken out of dates.
package com.moengage.operator.date_extraction;

import com.moengage.datatype.extractType.ExtractedDataType;

public class BaseOperation<T> {
    protected final Object options;

    public BaseOperation(Object options) {
        this.options = options;
    }

    /** Applies [operation] to the attribute's part, the condition and the additional value. */
    public static <V extends ExtractedDataType> boolean e(String operation, V attribute, V condition, V additional) {
        Integer value = attribute.a();
        if (operation == null) return false;
        if ("exists".equals(operation)) return value != null;
        if (value == null) return false;
        Integer first = condition.a();
        switch (operation) {
            case "is":
            case "on":
                return value.equals(first);
            case "in":
                return condition.b().contains(value);
            case "greaterThan":
            case "after":
                return first != null && value > first;
            case "lessThan":
            case "before":
                return first != null && value < first;
            case "between": {
                Integer last = additional.a();
                return first != null && last != null && value >= first && value <= last;
            }
            default:
                return false;
        }
    }
}
