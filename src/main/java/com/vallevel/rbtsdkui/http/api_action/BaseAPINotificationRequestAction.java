package com.vallevel.rbtsdkui.http.api_action;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.BaseAPICatalogRequestAction;

/**
 * Base of the requests to the notification server; they turn failures into errors the way the
 * catalog requests do.
 */
public class BaseAPINotificationRequestAction extends BaseAPICatalogRequestAction {
}
