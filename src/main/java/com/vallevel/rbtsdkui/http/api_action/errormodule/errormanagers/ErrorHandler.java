package com.vallevel.rbtsdkui.http.api_action.errormodule.errormanagers;

/**
 * Marks the request actions that turn failures into ErrorResponse objects.
 */
public interface ErrorHandler {
}
