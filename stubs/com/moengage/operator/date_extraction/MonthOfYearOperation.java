// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.operator.date_extraction;

public class MonthOfYearOperation<T> extends BaseOperation<T> {
    public MonthOfYearOperation(Object options) {
        super(options);
    }
}
