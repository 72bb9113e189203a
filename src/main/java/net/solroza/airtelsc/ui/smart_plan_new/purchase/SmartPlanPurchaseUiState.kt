package net.solroza.airtelsc.ui.smart_plan_new.purchase

import net.solroza.airtelsc.ui.recharge_payment.PaymentThrough

/**
 * The EasyPlan confirm form: the recipient number and whether it is valid, the receipt email and
 * its switch, the gift number, the accepted terms, the error shown, how the plan is paid (balance
 * or recharge, and through which method), whether to link/save the wallet, and the loading flag.
 */
data class SmartPlanPurchaseUiState(
    val phoneNumber: String = "",
    val isValidNumber: Boolean = false,
    val email: String = "",
    val isReceiptEnabled: Boolean = false,
    val isEmailValid: Boolean = true,
    val giftNumber: String = "",
    val isTermsAccepted: Boolean = false,
    val errorMessage: String? = null,
    val purchaseUsing: PurchaseUsing = PurchaseUsing.MAIN_BALANCE,
    val paymentThrough: PaymentThrough? = null,
    val canLink: Boolean = false,
    val isLoading: Boolean = false,
    val isGiftSupported: Boolean = true
)
