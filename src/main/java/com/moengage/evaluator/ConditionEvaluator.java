/*
 * Decides whether a JSON attributes object satisfies a JSON condition tree. The entry point b()
 * reads the condition's filters array and filter_operator and evaluates each filter in order. It
 * stops at the first true for "or" or the first false for "and". A filter carrying its own
 * filter_operator is a nested group, evaluated by a new ConditionEvaluator, sometimes once per
 * element of an attribute array. Any other filter is parsed into an AttributeFilter, has ['name']
 * placeholders replaced and is validated. a() then checks it, dispatching on the data type to
 * type-specific helpers and applying negation last.
 */
package com.moengage.evaluator;

import com.moengage.datatype.MOEDouble;
import com.moengage.datatype.MOEDoubleArray;
import com.moengage.datatype.MOEString;
import com.moengage.datatype.MOEStringArray;
import com.moengage.datatype.extractType.DayMonthOfYearDataType;
import com.moengage.datatype.extractType.DayOfMonthDataType;
import com.moengage.datatype.extractType.DayOfWeekDataType;
import com.moengage.datatype.extractType.HourOfDayDataType;
import com.moengage.datatype.extractType.MonthOfYearDataType;
import com.moengage.operator.BaseOperation;
import com.moengage.operator.DoubleArrayOperation;
import com.moengage.operator.DoubleOperation;
import com.moengage.operator.StringArrayOperation;
import com.moengage.operator.StringOperation;
import com.moengage.operator.date_extraction.DayMonthOfYearOperation;
import com.moengage.operator.date_extraction.DayOfMonthOperation;
import com.moengage.operator.date_extraction.DayOfWeekOperation;
import com.moengage.operator.date_extraction.HourOfDayOperation;
import com.moengage.operator.date_extraction.MonthOfYearOperation;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConditionEvaluator {
    /**
     * Condition node holding "filters" and "filter_operator"; for nested groups it is one filter
     * object taken from a parent's array.
     */
    public final JSONObject a;
    /**
     * Attributes the conditions are checked against; inside a data_type group this is one element
     * of an attribute array.
     */
    public final JSONObject b;

    public ConditionEvaluator(JSONObject condition, JSONObject attributes) {
        this.a = condition;
        this.b = attributes;
    }

    /**
     * Evaluates one parsed leaf filter by dispatching on filter.h, the data type. filter.g names
     * the operation, filter.d holds the condition value and filter.e the second value used by
     * between. Each branch computes a raw match, and the flag filter.b inverts it at the end.
     */
    public final boolean a(AttributeFilter filter, Object value) throws JSONException {
        boolean result = false;
        // Used by the bool, array_bool, array_datetime and whole-date datetime branches, which
        // hand the full comparison to FilterConditionEvaluator with the filter attached.
        FilterConditionEvaluator conditionEvaluator = new FilterConditionEvaluator();
        conditionEvaluator.a = filter;
        // a missing value only satisfies a negated filter
        if (value == null) return filter.b;
        switch (filter.h) {
            case "string":
                result = evaluateString(filter, value, result);
                break;
            case "double":
                Object conditionValue = filter.d;
                Object additionalValue = filter.e;
                String operation = filter.g;
                new DoubleOperation<>();
                // All three values are wrapped as MOEDouble, so the comparisons below go through
                // MOEDouble rather than raw JSON types.
                MOEDouble doubleAttributeValue = new MOEDouble(value);
                MOEDouble doubleConditionValue = new MOEDouble(conditionValue);
                MOEDouble doubleAdditionalValue = new MOEDouble(additionalValue);
                switch (operation) {
                    case "is":
                        result = BaseOperation.a(doubleAttributeValue, doubleConditionValue);
                        break;
                    // Strict comparisons: an attribute that compares equal to the condition fails
                    // both greaterThan and lessThan.
                    case "greaterThan": {
                        if (doubleAttributeValue.compareTo(doubleConditionValue) > 0) {
                            result = true;
                        }
                    }
                    break;
                    case "lessThan":
                        if (doubleAttributeValue.compareTo(doubleConditionValue) < 0) {
                            result = true;
                        }
                        break;
                    case "between":
                        // Range check delegated to DoubleOperation.b, with the condition value and
                        // the additional value as the two bounds.
                        result = DoubleOperation.b(doubleAttributeValue, doubleConditionValue, doubleAdditionalValue);
                        break;
                    case "in":
                        // A non-array condition leaves result false, which a negated filter then
                        // turns into true.
                        if (!(conditionValue instanceof JSONArray)) break;
                        JSONArray jsonArray = (JSONArray) conditionValue;
                        // Stops at the first equal entry: attribute 3 against [1, 3, 5] returns
                        // true on the second element without checking 5.
                        for (int cnt = 0; cnt < jsonArray.length(); cnt++) {
                            MOEDouble listValue = new MOEDouble(jsonArray.get(cnt));
                            result = BaseOperation.a(doubleAttributeValue, listValue);
                            if (result) break;
                        }
                        break;
                    case "exists":
                        // The value was already non-null on entry, so this depends only on what
                        // MOEDouble.a() yields for it.
                        if (doubleAttributeValue.a() != null) {
                            result = true;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case "bool":
                result = evaluateBool(value, conditionEvaluator);
                break;
            case "datetime":
                // An empty filter.i compares whole date values. A non-empty one names a date
                // component, such as day_of_the_week, to extract and compare.
                if (filter.i.isEmpty()) {
                    result = conditionEvaluator.b(value);
                } else {
                    result = evaluateDateExtraction(filter, value, result);
                }
                break;
            case "array_string":
                result = evaluateStringArray(filter, value, result);
                break;
            case "array_double":
                result = evaluateDoubleArray(filter, value, result);
                break;
            case "array_bool":
                result = evaluateBool(value, conditionEvaluator);
                break;
            case "array_datetime":
                result = conditionEvaluator.b(value);
                break;
            default:
                break;
        }
        // Negation runs after every data type, including unknown types whose raw result stays
        // false, so a negated filter of an unsupported type matches. A null value never reaches
        // this line because of the early return above.
        if (filter.b) result = !result;
        return result;
    }

    /**
     * Checks a numeric array attribute against a scalar condition, with filter.j as the
     * quantifier: "all_of" needs every element to match and "any_of" needs at least one. The "in"
     * operation treats both sides as lists instead, and the additional value serves only as the
     * upper bound of between.
     */
    private boolean evaluateDoubleArray(AttributeFilter filter, Object value, boolean result) throws JSONException {
        Object conditionValue = filter.d;
        Object additionalValue = filter.e;
        String operation = filter.g;
        String filterOperator = filter.j;
        MOEDoubleArray conditionDoubleArrayValue = new MOEDoubleArray(conditionValue);
        MOEDoubleArray additionalDoubleArrayValue = new MOEDoubleArray(additionalValue);
        MOEDoubleArray attributeDoubleArrayValue = new MOEDoubleArray(value);
        // a negated filter is checked against every element
        if (filter.b)
            filterOperator = "all_of";
        new DoubleArrayOperation<>();
        switch (operation) {
            case "is": {
                Object attribValue = attributeDoubleArrayValue.a();
                Object conditionValueA = conditionDoubleArrayValue.a();
                // Seeding result from the quantifier makes an empty array match under all_of and
                // fail under any_of. The loop exits at the first failing element for all_of or the
                // first matching element for any_of.
                result = filterOperator.equals("all_of");
                for (Double val : (ArrayList<Double>) attribValue) {
                    if (!val.equals(conditionValueA) && filterOperator.equals("all_of")) {
                        result = false;
                        break;
                    }
                    if (val.equals(conditionValueA) && (filterOperator.equals("any_of") || filter.b)) {
                        result = true;
                        break;
                    }
                }
                break;
            }
            case "greaterThan": {
                Object attribValue = attributeDoubleArrayValue.a();
                Object conditionValueA = conditionDoubleArrayValue.a();
                // Example: [2, 5] greaterThan 3 is false under all_of, decided at 2, and true
                // under any_of, decided at 5.
                result = filterOperator.equals("all_of");
                for (Double val : (ArrayList<Double>) attribValue) {
                    if (val <= (Double) conditionValueA && filterOperator.equals("all_of")) {
                        result = false;
                        break;
                    }
                    if (val > (Double) conditionValueA && (filterOperator.equals("any_of") || filter.b)) {
                        result = true;
                        break;
                    }
                }
                break;
            }
            case "lessThan": {
                Object attribValue = attributeDoubleArrayValue.a();
                Object conditionValueA = conditionDoubleArrayValue.a();
                result = filterOperator.equals("all_of");
                for (Double val : (ArrayList<Double>) attribValue) {
                    if (val >= (Double) conditionValueA && filterOperator.equals("all_of")) {
                        result = false;
                        break;
                    }
                    if (val < (Double) conditionValueA && (filterOperator.equals("any_of") || filter.b)) {
                        result = true;
                        break;
                    }
                }
                break;
            }
            case "between": {
                Object attribValue = attributeDoubleArrayValue.a();
                Object conditionValueA = conditionDoubleArrayValue.a();
                Object addValue = additionalDoubleArrayValue.a();
                result = filterOperator.equals("all_of");
                for (Double val : (ArrayList<Double>) attribValue) {
                    // Half-open range: with bounds 10 and 20, the value 10 is inside and 20 is
                    // outside.
                    if (val >= (Double) conditionValueA && val < (Double) addValue) {
                        if (filterOperator.equals("any_of") || filter.b) {
                            result = true;
                            break;
                        }
                    } else if (filterOperator.equals("all_of")) {
                        result = false;
                        break;
                    }
                }
                break;
            }
            case "in": {
                ArrayList<Double> attributeDoubleArrays = (ArrayList<Double>) attributeDoubleArrayValue.a();
                ArrayList<Double> conditionDoubleArrays = (ArrayList<Double>) conditionDoubleArrayValue.a();
                // all_of asks whether every attribute element is listed in the condition: [1, 2]
                // against [1, 2, 3] is true, and an empty attribute list is always true. any_of
                // needs only one listed element.
                if (filterOperator.equals("all_of")) {
                    result = conditionDoubleArrays.containsAll(attributeDoubleArrays);
                } else if (filterOperator.equals("any_of") || filter.b) {
                    for (Double doubles : attributeDoubleArrays) {
                        if (conditionDoubleArrays.contains(doubles)) {
                            result = true;
                            break;
                        }
                    }
                }
                break;
            }
            case "exists":
                // Only checks that the wrapper yields a non-null value; the elements are not
                // inspected.
                if (attributeDoubleArrayValue.a() != null) result = true;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * String-array counterpart of evaluateDoubleArray with the same quantifier handling. filter.c
     * is passed unchanged to both MOEStringArray wrappers. The condition acts as a single string
     * for the prefix, suffix, substring and equality checks.
     */
    private boolean evaluateStringArray(AttributeFilter filter, Object value, boolean result) throws JSONException {
        boolean bool = filter.c;
        Object conditionValue = filter.d;
        String operation = filter.g;
        String filterOperator = filter.j;
        MOEStringArray conditionStringArrayValue = new MOEStringArray(conditionValue, bool);
        MOEStringArray attributeStringArrayValue = new MOEStringArray(value, bool);
        // a negated filter is checked against every element
        if (filter.b)
            filterOperator = "all_of";
        new StringArrayOperation<>();
        switch (operation) {
            case "startsWith": {
                Object attribValue = attributeStringArrayValue.a();
                Object conditionValueA = conditionStringArrayValue.a();
                // As in the numeric version, an empty array matches all_of and fails any_of;
                // ["app_a", "web_b"] startsWith "app" is false for all_of and true for any_of.
                result = "all_of".equals(filterOperator);
                for (String val : (ArrayList<String>) attribValue) {
                    if (!val.startsWith(conditionValueA.toString()) && "all_of".equals(filterOperator)) {
                        result = false;
                        break;
                    }
                    if (val.startsWith(conditionValueA.toString()) && ("any_of".equals(filterOperator) || filter.b)) {
                        result = true;
                        break;
                    }
                }
                break;
            }
            case "exists":
                if (attributeStringArrayValue.a() != null) result = true;
                break;
            case "contains": {
                Object attribValue = attributeStringArrayValue.a();
                Object conditionValueA = conditionStringArrayValue.a();
                // Substring test: "checkout" contains "out", so a single such element settles
                // any_of.
                result = "all_of".equals(filterOperator);
                for (String val : (ArrayList<String>) attribValue) {
                    if (!val.contains(conditionValueA.toString()) && "all_of".equals(filterOperator)) {
                        result = false;
                        break;
                    }
                    if (val.contains(conditionValueA.toString()) && "any_of".equals(filterOperator) || filter.b) {
                        result = true;
                        break;
                    }
                }
                break;
            }
            case "in": {
                ArrayList<String> attributeStringArrays = (ArrayList<String>) attributeStringArrayValue.a();
                ArrayList<String> conditionStringArrays = (ArrayList<String>) conditionStringArrayValue.a();
                if ("all_of".equals(filterOperator)) {
                    // For all_of every attribute string must appear in the condition list; any_of
                    // stops at the first string that does.
                    result = conditionStringArrays.containsAll(attributeStringArrays);
                } else if ("any_of".equals(filterOperator) || filter.b) {
                    for (String string : attributeStringArrays) {
                        if (conditionStringArrays.contains(string)) {
                            result = true;
                            break;
                        }
                    }
                }
                break;
            }
            case "is": {
                Object attribValue = attributeStringArrayValue.a();
                Object conditionValueA = conditionStringArrayValue.a();
                result = "all_of".equals(filterOperator);
                for (String val : (ArrayList<String>) attribValue) {
                    // Equality is tested against the wrapper's raw condition object, while the
                    // other string checks compare with its toString().
                    if (!val.equals(conditionValueA) && "all_of".equals(filterOperator)) {
                        result = false;
                        break;
                    }
                    if (val.equals(conditionValueA) && ("any_of".equals(filterOperator) || filter.b)) {
                        result = true;
                        break;
                    }
                }
                break;
            }
            case "endsWith": {
                Object attribValue = attributeStringArrayValue.a();
                Object conditionValueA = conditionStringArrayValue.a();
                result = "all_of".equals(filterOperator);
                for (String val : (ArrayList<String>) attribValue) {
                    if (!val.endsWith(conditionValueA.toString()) && "all_of".equals(filterOperator)) {
                        result = false;
                        break;
                    }
                    if (val.endsWith(conditionValueA.toString()) && ("any_of".equals(filterOperator) || filter.b)) {
                        result = true;
                        break;
                    }
                }
                break;
            }
            default:
                break;
        }
        return result;
    }

    /**
     * Compares one extracted date component. filter.i selects the wrapper type, and the attribute,
     * condition and additional values are each wrapped with the same format (filter.f) and
     * operation. The shared date_extraction BaseOperation.e then applies the operation. An
     * unrecognised filter.i returns the incoming result unchanged.
     */
    private boolean evaluateDateExtraction(AttributeFilter filter, Object value, boolean result) throws JSONException {
        Object conditionValue;
        Object additionalValue;
        String operation;
        String dataType = filter.i;
        String format = filter.f;

        switch (dataType) {
            case "date_month_of_the_year": {
                conditionValue = filter.d;
                additionalValue = filter.e;
                operation = filter.g;
                new DayMonthOfYearOperation<>(null);
                DayMonthOfYearDataType attributeData = new DayMonthOfYearDataType(value, format, operation, null);
                DayMonthOfYearDataType conditionData = new DayMonthOfYearDataType(conditionValue, format, operation, null);
                DayMonthOfYearDataType additionalData = new DayMonthOfYearDataType(additionalValue, format, operation, null);
                result = com.moengage.operator.date_extraction.BaseOperation.e(operation, attributeData, conditionData, additionalData);
                break;
            }
            case "time_of_the_day": {
                conditionValue = filter.d;
                additionalValue = filter.e;
                operation = filter.g;
                new HourOfDayOperation<>(null);
                HourOfDayDataType attributeData = new HourOfDayDataType(value, format, operation, null);
                HourOfDayDataType conditionData = new HourOfDayDataType(conditionValue, format, operation, null);
                HourOfDayDataType additionalData = new HourOfDayDataType(additionalValue, format, operation, null);
                result = com.moengage.operator.date_extraction.BaseOperation.e(operation, attributeData, conditionData, additionalData);
                break;
            }
            case "day_of_the_month": {
                conditionValue = filter.d;
                additionalValue = filter.e;
                operation = filter.g;
                new DayOfMonthOperation<>(null);
                DayOfMonthDataType attributeData = new DayOfMonthDataType(value, format, operation, null);
                DayOfMonthDataType conditionData = new DayOfMonthDataType(conditionValue, format, operation, null);
                DayOfMonthDataType additionalData = new DayOfMonthDataType(additionalValue, format, operation, null);
                result = com.moengage.operator.date_extraction.BaseOperation.e(operation, attributeData, conditionData, additionalData);
                break;
            }
            case "month_of_the_year": {
                conditionValue = filter.d;
                additionalValue = filter.e;
                operation = filter.g;
                new MonthOfYearOperation<>(null);
                MonthOfYearDataType attributeData = new MonthOfYearDataType(value, format, operation, null);
                MonthOfYearDataType conditionData = new MonthOfYearDataType(conditionValue, format, operation, null);
                MonthOfYearDataType additionalData = new MonthOfYearDataType(additionalValue, format, operation, null);
                result = com.moengage.operator.date_extraction.BaseOperation.e(operation, attributeData, conditionData, additionalData);
                break;
            }
            case "day_of_the_week": {
                conditionValue = filter.d;
                additionalValue = filter.e;
                operation = filter.g;
                new DayOfWeekOperation<>(null);
                DayOfWeekDataType attributeData = new DayOfWeekDataType(value, format, operation, null);
                DayOfWeekDataType conditionData = new DayOfWeekDataType(conditionValue, format, operation, null);
                DayOfWeekDataType additionalData = new DayOfWeekDataType(additionalValue, format, operation, null);
                result = com.moengage.operator.date_extraction.BaseOperation.e(operation, attributeData, conditionData, additionalData);
                break;
            }
            default:
                break;
        }
        return result;
    }

    /**
     * Bool values are judged entirely by FilterConditionEvaluator.a, which already holds the
     * filter.
     */
    private boolean evaluateBool(Object value, FilterConditionEvaluator conditionEvaluator) throws JSONException {
        boolean result;
        result = conditionEvaluator.a(value);
        return result;
    }

    /**
     * Evaluates a scalar string attribute. Both values are wrapped in MOEString with filter.c.
     * Prefix, suffix and substring checks compare attributeValue.a() with the condition's
     * getValue().
     */
    private boolean evaluateString(AttributeFilter filter, Object value, boolean result) throws JSONException {
        boolean bool = filter.c;
        Object conditionValue = filter.d;
        String operation = filter.g;
        MOEString attributeValue = new MOEString(value, bool);
        MOEString conditionVal = new MOEString(conditionValue, bool);

        new StringOperation<>();
        switch (operation) {
            case "is":
                result = BaseOperation.a(attributeValue, conditionVal);
                break;
            case "startsWith":
                result = attributeValue.a().startsWith((String) conditionVal.getValue());
                break;
            case "endsWith":
                result = attributeValue.a().endsWith((String) conditionVal.getValue());
                break;
            case "contains":
                result = attributeValue.a().contains((String) conditionVal.getValue());
                break;
            // Matches if the attribute contains any listed string. result is reassigned on each
            // pass and the loop stops on the first hit, so "order_123" with ["abc", "123"] is true
            // at the second entry.
            case "containsInTheFollowing":
                if (!(conditionValue instanceof JSONArray)) break;
                JSONArray jsonArray1 = (JSONArray) conditionValue;
                for (int cnt = 0; cnt < jsonArray1.length(); cnt++) {
                    MOEString listValue = new MOEString(jsonArray1.get(cnt), bool);
                    if ((result = attributeValue.a().contains((String) listValue.getValue()))) {
                        break;
                    }
                }
                break;
            case "in":
                if (!(conditionValue instanceof JSONArray)) break;
                JSONArray jsonArray = (JSONArray) conditionValue;
                for (int cnt = 0; cnt < jsonArray.length(); cnt++) {
                    MOEString listValue = new MOEString(jsonArray.get(cnt), bool);
                    if ((result = BaseOperation.a(attributeValue, listValue))) {
                        break;
                    }
                }
                break;
            case "exists":
                if (attributeValue.a() != null) result = true;
                break;
            // Null or whitespace-only text counts as empty, so "  " matches.
            case "empty":
                String stringValue = attributeValue.a();
                if (stringValue == null || stringValue.trim().isEmpty()) result = true;
                break;
            // Same pattern as the other InTheFollowing checks: any list entry the attribute ends
            // with makes it match, and a non-array condition leaves it false.
            case "endsWithInTheFollowing":
                if (!(conditionValue instanceof JSONArray)) break;
                JSONArray jsonArray2 = (JSONArray) conditionValue;
                for (int cnt = 0; cnt < jsonArray2.length(); cnt++) {
                    MOEString listValue = new MOEString(jsonArray2.get(cnt), bool);
                    if ((result = attributeValue.a().endsWith((String) listValue.getValue()))) {
                        break;
                    }
                }
                break;
            case "startsWithInTheFollowing":
                if (!(conditionValue instanceof JSONArray)) break;
                JSONArray jsonArray3 = (JSONArray) conditionValue;
                for (int cnt = 0; cnt < jsonArray3.length(); cnt++) {
                    MOEString listValue = new MOEString(jsonArray3.get(cnt), bool);
                    if ((result = attributeValue.a().startsWith((String) listValue.getValue()))) {
                        break;
                    }
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Runs the whole condition tree against the attributes and throws InvalidFilterException when
     * either JSON object is null. A missing filter_operator reads as an empty string, which never
     * triggers an early exit, so the last filter's result is returned.
     */
    public final boolean b() throws InvalidFilterException, JSONException {
        boolean overallResult = false;
        if (a == null || b == null)
            throw new InvalidFilterException("Provided filters are null");
        String filterOperator = a.optString("filter_operator"),
                dataType, fieldName;
        Object conditions = a.opt("filters");
        ValidateFilter isValidFilter;
        Object value;
        AttributeFilter filter;
        if (conditions instanceof JSONArray) {
            JSONArray filterJsonArray = (JSONArray) conditions;

            // An empty filters array matches every attributes object.
            if (filterJsonArray.length() == 0) return true;
            // Length zero has already returned, so this handles exactly one filter: a custom
            // segment with id moe_all_users matches without any attribute checks.
            if (filterJsonArray.length() <= 1) {
                JSONObject filterJsonObj = filterJsonArray.getJSONObject(0);
                if ("custom_segments".equals(filterJsonObj.optString("filter_type")) && "moe_all_users".equals(filterJsonObj.optString("id")))
                    return true;
            }
            for (int cnt = 0; cnt < filterJsonArray.length(); cnt++) {
                JSONObject filterJsonObj = filterJsonArray.getJSONObject(cnt);
                boolean result = false;

                // Nested group: its own filters and filter_operator are evaluated by a recursive
                // ConditionEvaluator.
                if (filterJsonObj.has("filter_operator")) {
                    // The attribute named by "name" is read as a list of objects, with an "object"
                    // attribute wrapped as a one-element list. The group matches if any element
                    // satisfies it, and a missing attribute leaves the list empty, so the group is
                    // false.
                    if (filterJsonObj.has("data_type")) {

                        dataType = filterJsonObj.getString("data_type");
                        fieldName = filterJsonObj.getString("name");
                        JSONArray jsonArray = new JSONArray();
                        if (this.b.keySet().contains(fieldName)) {
                            if ("object".equals(dataType)) {
                                JSONObject object = this.b.getJSONObject(fieldName);
                                jsonArray = new JSONArray();
                                jsonArray.put(object);
                            } else {
                                jsonArray = this.b.getJSONArray(fieldName);
                            }
                        }
                        for (int c = 0; c < jsonArray.length(); c++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(c);
                            ConditionEvaluator conditionEvaluator = new ConditionEvaluator(filterJsonObj, jsonObject);
                            result = conditionEvaluator.b();
                            if (result) break;
                        }
                    } else {
                        // Without data_type, the nested group sees the same attributes object as
                        // its parent.
                        ConditionEvaluator conditionEvaluator = new ConditionEvaluator(filterJsonObj, b);
                        result = conditionEvaluator.b();
                    }
                } else {
                    // Leaf filter: AttributeFilter.e parses it, and its value is looked up under
                    // the key returned by filter.b(); opt gives null for a missing key.
                    filter = new AttributeFilter();
                    filter.e(filterJsonObj);
                    value = this.b.opt(filter.b());
                    if (filter.a()) {
                        // replace ['attribute'] references with the referenced attribute's value
                        String keyPattern = "\\['(.*?)'\\]";
                        Pattern pattern = Pattern.compile(keyPattern);
                        Object conditionValue = filter.d();

                        // Only the first ['name'] match in each string counts, and it replaces the
                        // whole entry. With attributes {"city": "Pune"}, the entry "['city']"
                        // becomes "Pune". Array entries are rewritten in place, while a scalar
                        // condition is replaced through filter.f.
                        if (conditionValue instanceof JSONArray) {
                            JSONArray conditionJsonArray = (JSONArray) conditionValue;
                            for (int c = 0; c < conditionJsonArray.length(); c++) {
                                String condition = conditionJsonArray.getString(c);
                                Matcher matcher = pattern.matcher(condition);
                                if (matcher.find()) {
                                    String attributeName = matcher.group(1);
                                    conditionJsonArray.put(c, b.opt(attributeName));
                                }
                            }
                        } else {
                            String condition = conditionValue.toString();
                            Matcher matcher = pattern.matcher(condition);
                            if (matcher.find()) {
                                String attributeName = matcher.group(1);
                                filter.f(b.opt(attributeName));
                            }
                        }
                    }
                    // Validation comes before evaluation. If ValidateFilter.a() throws
                    // InvalidFieldValueException, the filter takes filter.c() as its result and
                    // a() is skipped.
                    isValidFilter = new ValidateFilter(filter, value);
                    try {
                        isValidFilter.a();
                        result = a(filter, value);
                    } catch (InvalidFieldValueException e) {
                        result = filter.c();
                    }
                }
                // Each filter overwrites the running result, so only the checks below combine
                // filters. With "or", [false, true] returns true at the second; with "and", [true,
                // false] returns false at the second.
                overallResult = result;

                if (overallResult && filterOperator.equals("or")) return true;
                if (!overallResult && filterOperator.equals("and")) return false;
            }
        } else return false;
        // Reached only when no early exit fired, so this is the last filter's result.
        return overallResult;
    }
}
