/*
 * Tells the screen which confirmation or payment flow to open; each case carries no data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

sealed interface VasPaymentEvent {
    data object ShowPinlessConfirmation : VasPaymentEvent
    data object ProceedToOtp : VasPaymentEvent
    data object ShowBkashNagadConfirmation : VasPaymentEvent
    data object LaunchGooglePay : VasPaymentEvent
}
