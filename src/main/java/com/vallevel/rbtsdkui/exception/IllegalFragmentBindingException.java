package com.vallevel.rbtsdkui.exception;

/**
 * A fragment was attached to a host that does not implement the callback it needs.
 */
public class IllegalFragmentBindingException extends RuntimeException {
    public IllegalFragmentBindingException(String message) {
        super(message);
    }
}
