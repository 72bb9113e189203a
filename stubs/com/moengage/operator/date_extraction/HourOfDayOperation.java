// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.operator.date_extraction;

public class HourOfDayOperation<T> extends BaseOperation<T> {
    public HourOfDayOperation(Object options) {
        super(options);
    }
}
