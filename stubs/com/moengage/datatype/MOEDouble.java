// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; a number
// read from a JSON value.
package com.moengage.datatype;

public class MOEDouble implements Comparable<MOEDouble> {
    private final Double value;

    public MOEDouble(Object value) {
        this.value = toDouble(value);
    }

    static Double toDouble(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** The number, or null when the value was not numeric. */
    public Double a() {
        return value;
    }

    @Override
    public int compareTo(MOEDouble other) {
        if (value == null || other.value == null) return value == other.value ? 0 : (value == null ? -1 : 1);
        return Double.compare(value, other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MOEDouble && value != null && value.equals(((MOEDouble) o).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
