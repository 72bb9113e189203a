// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; a string or a
// list of strings read from a JSON value.
package com.moengage.datatype;

import java.util.ArrayList;
import org.json.JSONArray;

public class MOEStringArray {
    private final Object value;

    public MOEStringArray(Object value, boolean caseSensitive) {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                if (item != null && item != org.json.JSONObject.NULL) list.add(new MOEString(item, caseSensitive).a());
            }
            this.value = list;
        } else {
            this.value = value == null ? null : new MOEString(value, caseSensitive).a();
        }
    }

    /** An ArrayList of String for an array, a String for a single value, or null. */
    public Object a() {
        return value;
    }
}
