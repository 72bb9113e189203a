// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry; one leaf filter
// of a campaign's condition JSON.
package com.moengage.evaluator;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributeFilter {
    /** Attribute name. */
    public String a = "";
    /** Negated. */
    public boolean b;
    /** Case sensitive. */
    public boolean c;
    /** Condition value. */
    public Object d;
    /** Additional value (upper bound of "between"). */
    public Object e;
    /** Date format of datetime values. */
    public String f;
    /** Operation ("is", "greaterThan", "between", ...). */
    public String g = "";
    /** Data type ("string", "double", "bool", "datetime", "array_..."). */
    public String h = "";
    /** Part of a datetime compared ("day_of_the_week", ...), empty for the whole datetime. */
    public String i = "";
    /** How array elements combine: "all_of" or "any_of". */
    public String j = "any_of";

    /** Reads the filter from [json]. */
    public void e(JSONObject json) throws JSONException {
        a = json.getString("name");
        h = json.optString("data_type");
        g = json.optString("operator");
        d = json.opt("value");
        e = json.opt("value1");
        b = json.optBoolean("negate", false);
        c = json.optBoolean("case_sensitive", false);
        f = json.optString("format", null);
        i = json.optString("value_type", "");
        j = json.optString("array_filter_type", "any_of");
    }

    /** The attribute name. */
    public String b() {
        return a;
    }

    /** True when the condition names another attribute as ['name']. */
    public boolean a() {
        return d != null && d.toString().contains("['");
    }

    public Object d() {
        return d;
    }

    public void f(Object conditionValue) {
        d = conditionValue;
    }

    /** The result of the filter when the attribute value does not fit: only a negated filter passes. */
    public boolean c() {
        return b;
    }
}
