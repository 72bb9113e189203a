/*
 * Declares no members; everything comes from the store request base class.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

public class CreateUserSubscriptionPayTMRequest extends BaseAPIStoreRequestAction {
}
