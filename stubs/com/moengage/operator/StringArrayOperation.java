// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.operator;

public class StringArrayOperation<T> extends BaseOperation<T> {
}
