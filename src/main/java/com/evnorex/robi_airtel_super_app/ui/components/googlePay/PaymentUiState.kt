/*
 * Closed set of checkout states; only PaymentTokenGenerated carries data, the encoded token.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay

sealed class PaymentUiState {
    object NotStarted : PaymentUiState()
    object Available : PaymentUiState()
    class PaymentTokenGenerated(val token: String) : PaymentUiState()
    class Error : PaymentUiState()
}
