package com.vallevel.rbtsdkui.http.api_action;

/**
 * Common base of the SDK's request actions (catalog, store, notification, discovery).
 */
public class BaseAPIRequestAction {
}
