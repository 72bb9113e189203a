// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; a string
// compared with or without case.
package com.moengage.datatype;

import java.util.Locale;

public class MOEString {
    private final String value;

    public MOEString(Object value, boolean caseSensitive) {
        this.value = value == null ? null : (caseSensitive ? value.toString() : value.toString().toLowerCase(Locale.ROOT));
    }

    /** The string as compared (lower case unless case sensitive). */
    public String a() {
        return value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MOEString && value != null && value.equals(((MOEString) o).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
