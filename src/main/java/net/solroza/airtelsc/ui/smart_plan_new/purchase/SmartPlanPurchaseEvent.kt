/*
 * Defines the confirm screen's inputs as a closed set of immutable value types, so a `when` over
 * SmartPlanPurchaseEvent can be exhaustive without an else branch. Each one carries only the new
 * value of a single form field.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase

import net.solroza.airtelsc.ui.recharge_payment.PaymentThrough

/** What the user did on the EasyPlan confirm screen; SmartPlanPurchaseVM.onUiEvent folds each into the form state. */
sealed class SmartPlanPurchaseEvent {
    data class PhoneNumberSelected(val phoneNumber: String) : SmartPlanPurchaseEvent()
    data class EmailChanged(val value: String) : SmartPlanPurchaseEvent()
    data class ReceiptToggled(val value: Boolean) : SmartPlanPurchaseEvent()
    data class GiftNumberChanged(val value: String) : SmartPlanPurchaseEvent()
    data class TermsChanged(val value: Boolean) : SmartPlanPurchaseEvent()
    data class ErrorChanged(val value: String?) : SmartPlanPurchaseEvent()
    data class PurchaseUsingChanged(val value: PurchaseUsing) : SmartPlanPurchaseEvent()
    /**
     * A null payment method is allowed here, matching the nullable paymentThrough of
     * SmartPlanPurchaseUiState.
     */
    data class PaymentThroughChanged(val value: PaymentThrough?) : SmartPlanPurchaseEvent()
    data class SaveCheckedChanged(val value: Boolean) : SmartPlanPurchaseEvent()
}
