/*
 * Subclass of PurchaseDummyComboRequest that declares no members, so it behaves exactly as its
 * parent.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

public class DummyProfilePurchaseComboRequest extends PurchaseDummyComboRequest {
}
