// Stand-in for MoEngage condition evaluator (com.moengage:conditional-evaluator): not served by the registry.
package com.moengage.evaluator;

/** The filter JSON cannot be evaluated. */
public class InvalidFilterException extends Exception {
    public InvalidFilterException(String message) {
        super(message);
    }
}
