// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; a number or
// a list of numbers read from a JSON value.
package com.moengage.datatype;

import java.util.ArrayList;
import org.json.JSONArray;

public class MOEDoubleArray {
    private final Object value;

    public MOEDoubleArray(Object value) {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Double> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Double d = MOEDouble.toDouble(array.opt(i));
                if (d != null) list.add(d);
            }
            this.value = list;
        } else {
            this.value = MOEDouble.toDouble(value);
        }
    }

    /** An ArrayList of Double for an array, a Double for a single value, or null. */
    public Object a() {
        return value;
    }
}
