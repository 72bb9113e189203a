// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.operator;

public class StringOperation<T> extends BaseOperation<T> {
}
