// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.evaluator;

/** The attribute value does not fit the filter's data type. */
public class InvalidFieldValueException extends Exception {
    public InvalidFieldValueException(String message) {
        super(message);
    }
}
