/*
 * Declares no members of its own, so all its behaviour comes from the store request base action.
 */
package com.vallevel.rbtsdkui.http.api_action.digital;

import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;

public class DigitalInitiateRequest extends BaseAPIStoreRequestAction {
}
