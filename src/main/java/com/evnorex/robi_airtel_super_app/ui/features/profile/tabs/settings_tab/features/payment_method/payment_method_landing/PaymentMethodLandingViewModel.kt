/*
 * A Hilt-injected view model for the payment method landing screen that exposes the injected
 * BillingRepository as a public property and declares no state or methods.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PaymentMethodLandingViewModel @Inject constructor(
    val billingRepository : BillingRepository
) : ViewModel() {

}
