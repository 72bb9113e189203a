// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; the comparisons
// shared by every value type.
package com.moengage.operator;

public class BaseOperation<T> {

    /** True when both values are present and equal. */
    public static <V> boolean a(V first, V second) {
        return first != null && first.equals(second);
    }
}
