// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.operator;

import com.moengage.datatype.MOEDouble;

public class DoubleOperation<T> extends BaseOperation<T> {

    /** True when [value] lies between [from] and [to], both included. */
    public static boolean b(MOEDouble value, MOEDouble from, MOEDouble to) {
        if (value.a() == null || from.a() == null || to.a() == null) return false;
        return value.compareTo(from) >= 0 && value.compareTo(to) <= 0;
    }
}
