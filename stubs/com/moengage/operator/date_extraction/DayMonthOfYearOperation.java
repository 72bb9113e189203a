// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.operator.date_extraction;

public class DayMonthOfYearOperation<T> extends BaseOperation<T> {
    public DayMonthOfYearOperation(Object options) {
        super(options);
    }
}
