// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.operator.date_extraction;

public class DayOfMonthOperation<T> extends BaseOperation<T> {
    public DayOfMonthOperation(Object options) {
        super(options);
    }
}
